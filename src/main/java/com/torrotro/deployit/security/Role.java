package com.torrotro.deployit.security;

/**
 * A named role of a team
 */
public record Role(String name) {
}
