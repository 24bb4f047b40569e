/*
 * Tracks a principal under a random id and a last-use time; callers refresh the time with
 * resetSession and test expiry with isAlive against the user's own timeout.
 */
package com.seldelor.securitymgr.auth;

import com.seldelor.securitymgr.client.User;

import java.io.Serializable;
import java.security.Principal;
import java.security.SecureRandom;
import java.util.Random;

public class Session implements Serializable {
	
	long         id_;
	Principal    principal_;
	long         lastUsed_;
	static Random       random_ = new SecureRandom();
    
    public static int SESSION_TIMEOUT_MINS = 240;
	
	public Session(Principal p) {
		principal_ = p;
		// A random long drawn from the shared SecureRandom, which may be negative; toString
		// returns it as well.
		id_ = random_.nextLong();
		lastUsed_ = System.currentTimeMillis();
	}
	
	public void resetSession() {
		lastUsed_ = System.currentTimeMillis();
	}
	
	
	public boolean isAlive(){
		// a timeout of -1 means the session never expires
		User usr = (User)principal_;
		// The principal must be a User, or the cast above throws. With 240 minutes the limit is
		// 60*1000*240 = 14,400,000 ms, and the long arithmetic avoids int overflow.
		int timeoutmins = usr.getSessionTimeout();
		if (timeoutmins == -1) {
		    return true;
		}
		if (System.currentTimeMillis() - lastUsed_ < 60L*1000*timeoutmins ) {
		    return true;
		}
		else {
		    return false;
		}
	}
	
	
	public Principal getPrincipal() {
		return principal_;
	}
	
	public String toString() {
		return Long.toString(id_);
	}
	
	public long getId() {
		return id_;
	}
	
	
}
