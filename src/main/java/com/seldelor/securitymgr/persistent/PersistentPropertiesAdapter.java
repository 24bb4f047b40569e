/*
 * JAXB adapter that stores PersistentProperties as their brace-wrapped text. null marshals to
 * null, and unmarshal parses the text through the string constructor.
 */
package com.seldelor.securitymgr.persistent;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class PersistentPropertiesAdapter extends XmlAdapter<String,PersistentProperties> {

	@Override
	public PersistentProperties unmarshal(String value) {
		return new PersistentProperties(value);
	}

	@Override
	public String marshal(PersistentProperties value) {
		if (value == null) {
			return null;
		}
		return value.printToString();
	}

}
