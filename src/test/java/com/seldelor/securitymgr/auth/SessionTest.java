/*
 * Checks that a session lives until its user's timeout has passed since last use, that
 * resetSession revives it, and that -1 keeps it alive at any age.
 */
package com.seldelor.securitymgr.auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldelor.securitymgr.client.User;

import org.junit.Test;

public class SessionTest {

    @Test
    public void sessionLivesUntilTheUsersTimeout() {
        User user = new User("alice", "pw");
        user.setSessionTimeout(5);
        Session session = new Session(user);
        assertTrue(session.isAlive());

        // Six minutes back is one past the five-minute timeout.
        session.lastUsed_ -= 6 * 60 * 1000;
        assertFalse(session.isAlive());
        session.resetSession();
        assertTrue(session.isAlive());

        // Changed after the session exists, so the timeout is read from the user on each check.
        user.setSessionTimeout(-1);
        session.lastUsed_ = 0;
        assertTrue(session.isAlive());
    }
}
