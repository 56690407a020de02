package com.torrotro.deployit.security.authentication;

/** Thrown when a user is not authenticated */
public class AuthenticationFailureException extends Exception {
	public AuthenticationFailureException(String message) {
		super(message);
	}
}
