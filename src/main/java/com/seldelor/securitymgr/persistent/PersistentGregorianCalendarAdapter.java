/*
 * JAXB adapter that stores a PersistentGregorianCalendar as its year/month/day text. null marshals
 * to null, and unmarshal hands the text to the parsing constructor.
 */
package com.seldelor.securitymgr.persistent;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class PersistentGregorianCalendarAdapter extends XmlAdapter<String,PersistentGregorianCalendar> {

	@Override
	public PersistentGregorianCalendar unmarshal(String value) {
		return PersistentGregorianCalendar.convertToCalendar(value);
	}

	@Override
	public String marshal(PersistentGregorianCalendar value) {
		if (value == null) {
			return null;
		}
		return value.toString();
	}

}
