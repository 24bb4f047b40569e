/*
 * Binds one group element by field access, writing grpname before the repeated username elements
 * as propOrder fixes. The member list is created on the first get, so callers add names through
 * getUsername and never receive null, even for a group without members.
 */
package com.seldelor.securitymgr.persistent.impl;

import com.seldelor.securitymgr.persistent.PersistentGroup;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of a PersistentGroup element: its name, then one username element a member.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersistentGroup", propOrder = {"grpname", "username"})
public class PersistentGroupImpl implements PersistentGroup {

	protected String grpname;
	protected List<String> username;

	public String getGrpname() {
		return grpname;
	}

	public void setGrpname(String g) {
		this.grpname = g;
	}

	public List<String> getUsername() {
		if (username == null) {
			username = new ArrayList<String>();
		}
		return username;
	}
}
