package com.torrotro.deployit.security;

/** A named role */
public record Role(String name) {}
