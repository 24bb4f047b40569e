/*
 * JAXB-bound user record with name, password, session timeout, password expiry, failed-login count
 * and free-form attributes; expiry and attributes use the adapter-backed persistent types.
 */
package com.seldelor.securitymgr.persistent;

public interface PersistentUser {
	public String getUsername();
	public void setUsername(String username);
	public int getSessionTimeout();
	public void setSessionTimeout(int session_timeout);
	public String getPassword();
	public void setPassword(String p);
	
	public PersistentGregorianCalendar getPasswordExpiry();
	public void setPasswordExpiry(PersistentGregorianCalendar p);
	
	public int getNumInvalidLogins();
	public void setNumInvalidLogins(int invalid_logins);
	
	public PersistentProperties getAttributes();
	public void setAttributes(PersistentProperties attributes);
}
