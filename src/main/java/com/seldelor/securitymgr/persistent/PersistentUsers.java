/*
 * Root wrapper holding the list of PersistentUser records.
 */
package com.seldelor.securitymgr.persistent;

import java.util.List;

public interface PersistentUsers {
    public List<PersistentUser> getPersistentUser();
}
