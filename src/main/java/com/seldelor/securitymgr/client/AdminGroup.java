/*
 * Keeps a group name and a set of member users. User equality goes by name alone, so adding a
 * second User with a taken name changes nothing, and checks or removals match by name.
 */
package com.seldelor.securitymgr.client;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * A named group of users.
 */
public class AdminGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name_;
	private Set<User> members_ = new HashSet<User>();

	public AdminGroup(String name) {
		name_ = name;
	}

	public String getName() {
		return name_;
	}

	public void addMember(User user) {
		members_.add(user);
	}

	public void removeMember(User user) {
		members_.remove(user);
	}

	public boolean isMember(User user) {
		return members_.contains(user);
	}
}
