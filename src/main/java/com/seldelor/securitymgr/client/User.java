package com.seldelor.securitymgr.client;

import com.seldelor.securitymgr.auth.Session;

import java.io.Serializable;
import java.security.Principal;
import java.util.GregorianCalendar;
import java.util.Properties;

/**
 * A user account: name, password, attributes, password expiry, session timeout and the count of
 * invalid logins. Two users with the same name are the same principal.
 */
public class User implements Principal, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A new password expires this many days after the user is created.
	 */
	public static final int PASSWORD_EXPIRY_DAYS = 90;

	private String name_;
	private String password_;
	private Properties properties_;
	private GregorianCalendar passwordExpiry_;
	/**
	 * In minutes; -1 means the session never expires.
	 */
	private int sessionTimeout_ = Session.SESSION_TIMEOUT_MINS;
	private int numInvalidLogins_ = 0;

	public User(String name, String password) {
		this(name, password, new Properties());
	}

	public User(String name, String password, Properties attrs) {
		name_ = name;
		password_ = password;
		properties_ = attrs;
		passwordExpiry_ = new GregorianCalendar();
		passwordExpiry_.add(GregorianCalendar.DAY_OF_MONTH, PASSWORD_EXPIRY_DAYS);
	}

	public String getName() {
		return name_;
	}

	public String getPassword() {
		return password_;
	}

	public void setPassword(String password) {
		password_ = password;
	}

	public void setProperties(Properties attrs) {
		properties_ = attrs;
	}

	public GregorianCalendar getPasswordExpiry() {
		return passwordExpiry_;
	}

	public void setPasswordExpiry(GregorianCalendar expiry) {
		passwordExpiry_ = expiry;
	}

	public int getSessionTimeout() {
		return sessionTimeout_;
	}

	public void setSessionTimeout(int minutes) {
		sessionTimeout_ = minutes;
	}

	public void incrementNumberInvalidLoginAttempts() {
		numInvalidLogins_++;
	}

	public void resetNumberInvalidLoginAttempts() {
		numInvalidLogins_ = 0;
	}

	public boolean equals(Object o) {
		return (o instanceof User) && name_.equals(((User) o).name_);
	}

	public int hashCode() {
		return name_.hashCode();
	}
}
