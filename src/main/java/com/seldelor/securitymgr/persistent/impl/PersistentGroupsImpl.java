/*
 * Binds the groups root element by field access. The type attribute tells JAXB to build a
 * PersistentGroupImpl for each PersistentGroup child, since the list is typed by the interface.
 * The list is created on the first get, so callers add to it directly and an empty document gives
 * an empty list.
 */
package com.seldelor.securitymgr.persistent.impl;

import com.seldelor.securitymgr.persistent.PersistentGroup;
import com.seldelor.securitymgr.persistent.PersistentGroups;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the PersistentGroups root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersistentGroups")
public class PersistentGroupsImpl implements PersistentGroups {

	@XmlElement(name = "PersistentGroup", type = PersistentGroupImpl.class)
	protected List<PersistentGroup> persistentGroup;

	public List<PersistentGroup> getPersistentGroup() {
		if (persistentGroup == null) {
			persistentGroup = new ArrayList<PersistentGroup>();
		}
		return persistentGroup;
	}
}
