/*
 * Binds one user element by field access, writing its children in the propOrder sequence. The
 * name, password and both int fields map to text directly. The password expiry and the attributes
 * pass through adapters that turn them into their text forms, year/month/day and {k=v,...}. The
 * getters and setters only store and return fields; no value is checked or converted here.
 */
package com.seldelor.securitymgr.persistent.impl;

import com.seldelor.securitymgr.persistent.PersistentGregorianCalendar;
import com.seldelor.securitymgr.persistent.PersistentGregorianCalendarAdapter;
import com.seldelor.securitymgr.persistent.PersistentProperties;
import com.seldelor.securitymgr.persistent.PersistentPropertiesAdapter;
import com.seldelor.securitymgr.persistent.PersistentUser;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * JAXB binding of a PersistentUser element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersistentUser", propOrder = {"username", "password", "passwordExpiry",
		"sessionTimeout", "numInvalidLogins", "attributes"})
public class PersistentUserImpl implements PersistentUser {

	protected String username;
	protected String password;
	// On writing, the adapter passes a null calendar through as null instead of calling toString
	// on it; on reading, it parses the year/month/day text.
	@XmlJavaTypeAdapter(PersistentGregorianCalendarAdapter.class)
	protected PersistentGregorianCalendar passwordExpiry;
	// An int field stays 0 when its element is absent; -1 is the never-expiring value User uses
	// and must round-trip unchanged.
	protected int sessionTimeout;
	protected int numInvalidLogins;
	// Reading builds a new PersistentProperties from the braces text, and writing uses
	// printToString, so the two forms must stay in step.
	@XmlJavaTypeAdapter(PersistentPropertiesAdapter.class)
	protected PersistentProperties attributes;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getSessionTimeout() {
		return sessionTimeout;
	}

	public void setSessionTimeout(int session_timeout) {
		this.sessionTimeout = session_timeout;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String p) {
		this.password = p;
	}

	public PersistentGregorianCalendar getPasswordExpiry() {
		return passwordExpiry;
	}

	public void setPasswordExpiry(PersistentGregorianCalendar p) {
		this.passwordExpiry = p;
	}

	public int getNumInvalidLogins() {
		return numInvalidLogins;
	}

	public void setNumInvalidLogins(int invalid_logins) {
		this.numInvalidLogins = invalid_logins;
	}

	public PersistentProperties getAttributes() {
		return attributes;
	}

	public void setAttributes(PersistentProperties attributes) {
		this.attributes = attributes;
	}
}
