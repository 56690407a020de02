package com.torrotro.deployit.security;

import com.torrotro.deployit.security.authentication.AuthenticationFailureException;

import java.util.List;

/**
 * Interface to modify the users data in the repository
 */
public interface UserService {

	/**
	 * Create a user into the repository
	 * @param username
	 * @param password
	 */
	void create(String username, String password);

	/**
	 * Get a single user from the repository.
	 * @param username
	 * @return the user
	 */
	User read(String username);


	/**
	 * @return a list of all the usernames
	 */
	List<String> listUsernames();
	
	/**
	 * Update the password 
	 * @param username
	 * @param password
	 */
	void modifyPassword(String username, String password);
	
	/**
	 * Update the password by verifying the old password
	 * @param username
	 * @param oldPassword
	 * @param newPassword 
	 * @throws IllegalArgumentException if the old password is invalid
	 */
	void modifyPassword(String username, String oldPassword, String newPassword) throws IllegalArgumentException;

	/**
	 * Remove a user from the repository
	 * @param username
	 */
	void delete(String username);


	/**
	 * Authenticate the user 
	 * @param username
	 * @param password
	 * @throws AuthenticationFailureException when the user is not authenticated
	 */
	void authenticate(String username, String password) throws AuthenticationFailureException;


}
