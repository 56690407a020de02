package com.torrotro.deployit.security;

import java.util.List;

/** A team of users with roles */
public record Team(String name, List<String> members, List<Role> roles) {}
