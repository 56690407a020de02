package com.torrotro.deployit.security;

import java.util.List;

/**
 * A team: its name, the usernames of its members and its roles
 */
public record Team(String name, List<String> members, List<Role> roles) {
}
