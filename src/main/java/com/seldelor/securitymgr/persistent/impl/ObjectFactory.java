/*
 * Registers the two root elements with JAXB, and JAXBContextFactory builds its context from this
 * class alone. Each create method wraps a users or groups binding in an element named
 * PersistentUsers or PersistentGroups in the empty namespace, so those bindings can be written and
 * read as document roots.
 */
package com.seldelor.securitymgr.persistent.impl;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB registry of the bound classes, declaring the two root elements.
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _PersistentUsers_QNAME = new QName("", "PersistentUsers");
	private final static QName _PersistentGroups_QNAME = new QName("", "PersistentGroups");

	@XmlElementDecl(namespace = "", name = "PersistentUsers")
	public JAXBElement<PersistentUsersImpl> createPersistentUsers(PersistentUsersImpl value) {
		// A null scope makes this a global element declaration, matching the annotation above.
		return new JAXBElement<PersistentUsersImpl>(_PersistentUsers_QNAME, PersistentUsersImpl.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "PersistentGroups")
	public JAXBElement<PersistentGroupsImpl> createPersistentGroups(PersistentGroupsImpl value) {
		return new JAXBElement<PersistentGroupsImpl>(_PersistentGroups_QNAME, PersistentGroupsImpl.class, null, value);
	}
}
