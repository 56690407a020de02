package com.torrotro.deployit.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.torrotro.deployit.security.authentication.AuthenticationFailureException;

import java.util.List;

import org.junit.Test;

public class InMemoryRepositoryTest {
	private final InMemoryRepository repository = new InMemoryRepository();

	@Test
	public void users() throws Exception {
		repository.create("ann", "a");
		assertEquals(new User("ann", "a"), repository.read("ann"));
		assertEquals(List.of("ann"), repository.listUsernames());
		repository.authenticate("ann", "a");
		assertThrows(AuthenticationFailureException.class, () -> repository.authenticate("ann", "b"));
		assertThrows(AuthenticationFailureException.class, () -> repository.authenticate("bob", "a"));
		repository.delete("ann");
		assertNull(repository.read("ann"));
	}

	@Test
	public void passwords() {
		repository.create("ann", "a");
		repository.modifyPassword("ann", "b");
		assertThrows(IllegalArgumentException.class, () -> repository.modifyPassword("ann", "a", "c"));
		repository.modifyPassword("ann", "b", "c");
		assertEquals("c", repository.read("ann").password());
		repository.modifyPassword("bob", "b");
		assertNull(repository.read("bob"));
	}
}
