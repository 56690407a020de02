/*
 * Walks one repository through user creation, authentication, both password changes, deletion,
 * then team storage and each team query, with every step depending on state left by the previous
 * one.
 */
package com.torrotro.deployit.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.torrotro.deployit.security.authentication.AuthenticationFailureException;

import java.util.List;

import org.junit.Test;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

public class InMemoryRepositoryTest {
	@Test
	public void usersAndTeams() throws Exception {
		InMemoryRepository repository = new InMemoryRepository();
		repository.create("ann", "a");
		repository.create("bob", "b");
		repository.authenticate("ann", "a");
		assertThrows(AuthenticationFailureException.class, () -> repository.authenticate("ann", "b"));
		// Sets the password to "b" without checking the old one, so the next call, which claims
		// "a", must fail.
		repository.modifyPassword("ann", "b");
		assertThrows(IllegalArgumentException.class, () -> repository.modifyPassword("ann", "a", "c"));
		repository.modifyPassword("ann", "b", "c");
		assertEquals(new User("ann", "c"), repository.read("ann"));
		repository.delete("bob");
		// Only ann remains after bob is removed.
		assertEquals(List.of("ann"), repository.listUsernames());
		Team mine = new Team("ops", List.of("ann"), List.of(new Role("deployer")));
		Team other = new Team("dev", List.of("bob"), mine.roles());
		repository.writeTeams(List.of(mine, other), "app");
		assertEquals(List.of(mine, other), repository.getTeams("app"));
		// The token carries the single authority "deploy".
		var ann = new TestingAuthenticationToken("ann", null, "deploy");
		// "admin" is not among ann's authorities, so no team is returned.
		assertEquals(List.of(), repository.getTeamsFor(ann, "admin"));
		// Only ops lists ann, and its deployer role is in the requested roles.
		assertEquals(List.of(mine), repository.getTeamsFor(ann, mine.roles(), "app"));
		// The permission-only query reads this authentication, so it must be set first.
		SecurityContextHolder.getContext().setAuthentication(ann);
		assertEquals(List.of(mine), repository.getTeamsFor("deploy", "app"));
	}
}
