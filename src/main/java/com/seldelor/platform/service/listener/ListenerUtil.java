/*
 * Builds short text descriptions of listeners, classes and events for debugging. Every class name
 * passes through printClassName, which strips the package prefix.
 */
package com.seldelor.platform.service.listener;

import java.rmi.MarshalledObject;

// debugging helpers for printing listeners and events


public class ListenerUtil {
	
	public static String printListener(RemoteEventListener rel) {
		if (rel == null)
			return "null";
		
		String clsName = printClassName(rel);
		// getInterfaces lists only interfaces the concrete class declares itself, so IF can stay
		// empty when they come from a superclass.
		Class[] ifs = rel.getClass().getInterfaces();
		String ifName = "";
		if ((ifs != null) && (ifs.length > 0)) {
			ifName = printClassName(ifs[0]);
		}
		
		int hashCode = rel.hashCode();
		
		return "{REL=" + clsName + ",IF=" + ifName + ",hc=" + hashCode + "," + rel + "}";
	}
	
	public static String printClassName(Object obj) {
		if (obj == null)
			return "null";
		return printClassName(obj.getClass());
	}
	
	public static String printClassName(Class c) {
		if (c == null)
			return "null";
		
		String clsName = c.getName();
		// For "java.lang.String" this yields "String"; a name with no dot is returned unchanged.
		int dot = clsName.lastIndexOf(".");
		if (dot > 0) {
			clsName = clsName.substring(dot + 1);
		}
		return clsName;
	}
	
	public static String printRemoteEvent(RemoteEvent evt) {
		if (evt == null) 
			return "null";
		
		MarshalledObject mo = evt.getRegistrationObject();
		Object obj = null;
		try {
			// Any failure to unmarshal, including a null handback, leaves obj null and the method
			// returns null.
			obj = mo.get();
		} catch (Exception e) {
			
		}
		if (obj == null) 
			return null;
		
		return printClassName(obj);
	}


}
