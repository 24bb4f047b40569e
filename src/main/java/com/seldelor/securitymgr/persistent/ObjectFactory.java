/*
 * JAXB registry that tells the binding runtime how to build the persistent user and group types.
 * Each no-argument factory returns the concrete Impl class behind its interface. The two element
 * methods wrap a root value in a JAXBElement named PersistentUsers or PersistentGroups, with an
 * empty namespace.
 */
package com.seldelor.securitymgr.persistent;

import com.seldelor.securitymgr.persistent.impl.PersistentGroupImpl;
import com.seldelor.securitymgr.persistent.impl.PersistentGroupsImpl;
import com.seldelor.securitymgr.persistent.impl.PersistentUserImpl;
import com.seldelor.securitymgr.persistent.impl.PersistentUsersImpl;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static Void _useJAXBProperties = null;
    private final static QName _PersistentUsers_QNAME = new QName("", "PersistentUsers");
    private final static QName _PersistentGroups_QNAME = new QName("", "PersistentGroups");
    
    public ObjectFactory() {
    }
    
    public PersistentGroups createPersistentGroups() {
        return new PersistentGroupsImpl();
    }

    public PersistentUsers createPersistentUsers() {
        return new PersistentUsersImpl();
    }

    public PersistentUser createPersistentUser() {
        return new PersistentUserImpl();
    }

    public PersistentGroup createPersistentGroup() {
        return new PersistentGroupImpl();
    }

    @XmlElementDecl(namespace = "", name = "PersistentGroups")
    public JAXBElement<PersistentGroups> createPersistentGroups(PersistentGroups value) {
        // The raw Class cast lets the Impl class serve as the declared type of an element typed by
        // the interface. The value must be a PersistentGroupsImpl, or the cast throws
        // ClassCastException, and the null scope marks a global element.
        return new JAXBElement<PersistentGroups>(_PersistentGroups_QNAME,(Class) PersistentGroupsImpl.class, null,
                ((PersistentGroupsImpl) value));
    }

    @XmlElementDecl(namespace = "", name = "PersistentUsers")
    public JAXBElement<PersistentUsers> createPersistentUsers(PersistentUsers value) {
        // Same as for groups: a value that is not a PersistentUsersImpl fails the cast.
        return new JAXBElement<PersistentUsers>(_PersistentUsers_QNAME, (Class) PersistentUsersImpl.class, null,
                ((PersistentUsersImpl) value));
    }
    
}
