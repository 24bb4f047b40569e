/*
 * JAXB-bound group record: a group name and the list of its members' user names.
 */
package com.seldelor.securitymgr.persistent;

import java.util.List;

public interface PersistentGroup {
	public String getGrpname();
	public void setGrpname(String g);
	
	public List<String> getUsername();
	
}
