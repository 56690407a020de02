package com.torrotro.deployit.security;

import com.torrotro.deployit.security.authentication.AuthenticationFailureException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Repository keeping the users in memory
 */
public class InMemoryRepository implements UserService {
	private final Map<String, User> users = new HashMap<>();

	@Override
	public void create(String username, String password) {
		users.put(username, new User(username, password));
	}

	@Override
	public User read(String username) {
		return users.get(username);
	}

	@Override
	public List<String> listUsernames() {
		return List.copyOf(users.keySet());
	}

	@Override
	public void modifyPassword(String username, String password) {
		users.computeIfPresent(username, (name, user) -> new User(name, password));
	}

	@Override
	public void modifyPassword(String username, String oldPassword, String newPassword) {
		try {
			authenticate(username, oldPassword);
		} catch (AuthenticationFailureException e) {
			throw new IllegalArgumentException(e.getMessage());
		}
		modifyPassword(username, newPassword);
	}

	@Override
	public void delete(String username) {
		users.remove(username);
	}

	@Override
	public void authenticate(String username, String password) throws AuthenticationFailureException {
		User user = users.get(username);
		if (user == null || !user.password().equals(password)) {
			throw new AuthenticationFailureException("Bad credentials");
		}
	}
}
