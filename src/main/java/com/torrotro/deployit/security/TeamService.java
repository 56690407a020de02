package com.torrotro.deployit.security;

import java.util.List;

import org.springframework.security.core.Authentication;

/**
 *  Interface to access the teams for the security context 
 */
public interface TeamService {
	/**
	 * Read the teams and filter by the teams associated with the logged in user for the provided security context
	 * and the simple permission is defined on the Token.
	 * @param permission
	 * @param context
	 */
	List<Team> getTeamsFor(String permission, String context);
	/**
	 * Read the teams and filter by the teams associated with the logged in user
	 * and the simple permission is defined on the Token. This method takes the authentication which
	 * can be provided by the SecurityContextHolder.getContext().getAuthentication() method.
	 * @param authentication
	 * @param permission
	 */
	List<Team> getTeamsFor(Authentication authentication, String permission);
	/**
	 * Read the teams and filter by the teams associated with the logged in user for the provided security context
	 * and the given roles. This method takes the authentication which
	 * can be provided by the SecurityContextHolder.getContext().getAuthentication() method.
	 * @param authentication
	 * @param roles
	 * @param context
	 */
	List<Team> getTeamsFor(Authentication authentication, List<Role> roles, String context);

	/**
	 * Get all the teams for the security context
	 * @param context
	 */
	List<Team> getTeams(String context);
	
	/**
	 * Update all teams in the repository with a single transaction
	 * @param teams
	 * @param context
	 */
	void writeTeams(List<Team> teams, String context);

}
