/*
 * Keeps users in one hash map keyed by username and team lists in another keyed by a context
 * string. Credentials are checked by comparing a freshly built User record with the stored one, so
 * username and password must both match. Team queries match the authentication's name against team
 * members. The two-argument permission query reads the authentication from the
 * SecurityContextHolder, so one must be set before calling it.
 */
package com.torrotro.deployit.security;

import com.torrotro.deployit.security.authentication.AuthenticationFailureException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/** Keeps users and teams in memory */
public class InMemoryRepository implements UserService, TeamService {
	private final Map<String, User> users = new HashMap<>();
	private final Map<String, List<Team>> teams = new HashMap<>();

	public void create(String username, String password) {
		// Overwrites any existing user with the same name.
		users.put(username, new User(username, password));
	}

	public User read(String username) {
		return users.get(username);
	}

	public List<String> listUsernames() {
		return List.copyOf(users.keySet());
	}

	public void modifyPassword(String username, String password) {
		// Does nothing when the username is absent, since replace only acts on present keys.
		users.replace(username, new User(username, password));
	}

	public void modifyPassword(String username, String oldPassword, String newPassword) {
		// The conditional replace succeeds only if the stored User equals User(username,
		// oldPassword), so a wrong old password leaves the entry unchanged.
		if (!users.replace(username, new User(username, oldPassword), new User(username, newPassword))) {
			throw new IllegalArgumentException("Wrong password");
		}
	}

	public void delete(String username) {
		users.remove(username);
	}

	public void authenticate(String username, String password) throws AuthenticationFailureException {
		// An unknown username makes read return null, the equals test fails and the exception is
		// thrown.
		if (!new User(username, password).equals(read(username))) {
			throw new AuthenticationFailureException("Bad credentials");
		}
	}

	public List<Team> getTeamsFor(String permission, String context) {
		// Keeps only this context's teams that also appear in the permission result for the
		// current security-context authentication.
		return getTeams(context).stream().filter(getTeamsFor(SecurityContextHolder.getContext().getAuthentication(), permission)::contains).toList();
	}

	public List<Team> getTeamsFor(Authentication authentication, String permission) {
		// All-or-nothing: without the authority the result is empty; with it, every team in every
		// context that lists the name.
		boolean granted = AuthorityUtils.authorityListToSet(authentication.getAuthorities()).contains(permission);
		return teams.values().stream().flatMap(List::stream).filter(team -> granted && team.members().contains(authentication.getName())).toList();
	}

	public List<Team> getTeamsFor(Authentication authentication, List<Role> roles, String context) {
		return getTeams(context).stream().filter(team -> team.members().contains(authentication.getName()) && team.roles().stream().anyMatch(roles::contains)).toList();
	}

	public List<Team> getTeams(String context) {
		// Unknown contexts yield an empty list rather than null.
		return teams.getOrDefault(context, List.of());
	}

	public void writeTeams(List<Team> teams, String context) {
		this.teams.put(context, List.copyOf(teams));
	}
}
