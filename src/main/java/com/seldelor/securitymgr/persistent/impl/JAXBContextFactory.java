package com.seldelor.securitymgr.persistent.impl;

import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Named by the persistent package's jaxb.properties: builds the context for that context path
 * from this package's registry.
 */
public class JAXBContextFactory {

	public static JAXBContext createContext(String contextPath, ClassLoader classLoader, Map<String, ?> properties)
			throws JAXBException {
		return JAXBContext.newInstance(new Class[] {ObjectFactory.class}, properties);
	}
}
