package com.torrotro.deployit.security;

/** A user of the repository */
public record User(String username, String password) {}
