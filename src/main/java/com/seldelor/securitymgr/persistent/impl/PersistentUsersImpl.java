/*
 * Binds the users root element by field access. The type attribute tells JAXB to build a
 * PersistentUserImpl for each PersistentUser child of the interface-typed list. The list is
 * created on the first get, so callers add to it directly and never see null.
 */
package com.seldelor.securitymgr.persistent.impl;

import com.seldelor.securitymgr.persistent.PersistentUser;
import com.seldelor.securitymgr.persistent.PersistentUsers;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the PersistentUsers root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersistentUsers")
public class PersistentUsersImpl implements PersistentUsers {

	@XmlElement(name = "PersistentUser", type = PersistentUserImpl.class)
	protected List<PersistentUser> persistentUser;

	public List<PersistentUser> getPersistentUser() {
		if (persistentUser == null) {
			persistentUser = new ArrayList<PersistentUser>();
		}
		return persistentUser;
	}
}
