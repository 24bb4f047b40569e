/*
 * Root wrapper holding the list of PersistentGroup records.
 */
package com.seldelor.securitymgr.persistent;

import java.util.List;

public interface PersistentGroups {

	public List<PersistentGroup> getPersistentGroup();
	
}
