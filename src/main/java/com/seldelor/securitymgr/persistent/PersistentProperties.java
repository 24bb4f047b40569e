/*
 * Properties subclass that also keeps a one-line text form, {name=value,...}. The text is built
 * when copying a Properties and kept as given when parsing, so the object can be stored as an XML
 * string through its adapter.
 */
package com.seldelor.securitymgr.persistent;

import com.seldelor.securitymgr.messages.SecuritymgrLocalizedMessages;

import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

public class PersistentProperties extends Properties {
	
	/**
	 * Text form returned by printToString; the no-argument constructor leaves it null, and later
	 * setProperty calls do not update it.
	 */
	public String attString_;
	
	public PersistentProperties() {
		super();
	}
	
	public PersistentProperties(Properties p) {
		super();
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		Enumeration e = p.propertyNames();
		while (e.hasMoreElements()) {
			String pname = (String)e.nextElement();
			String pvalue = p.getProperty(pname);
			// Every pair but the first gets a leading comma, because until then the buffer holds
			// only the brace. Example: a=1 and b=2 give {a=1,b=2}, in enumeration order.
			if (sb.length() > 1) {
				sb.append(",");
			}
			sb.append(pname);
			sb.append("=");
			sb.append(pvalue);
			setProperty(pname, p.getProperty(pname)); //create a copy
		}
		sb.append("}");
		attString_ = sb.toString();
	}
	
	public PersistentProperties(String s) {
		super();
		System.out.println(SecuritymgrLocalizedMessages.getFormattedUIString("PersistentProperties.persistent_prop", new Object[]{s}));
		attString_ = s;
		// The first and last characters are dropped as braces, so s must be at least one character
		// long. A token such as "name=" splits to one part and maps to ""; a token with two '='
		// signs is skipped.
		String actualStr = s.substring(1, s.length()-1);
		StringTokenizer stk = new StringTokenizer(actualStr, ",");
		while (stk.hasMoreElements()) {
			String prop = (String)stk.nextElement();
			prop = prop.trim();
			String[] parts = prop.split("=");
			if (parts.length == 2) {
				setProperty(parts[0],parts[1]);
			}
			else if (parts.length == 1) {
				setProperty(parts[0], "");
			}
		}
	}
	
	/**
	 * Copies the entries into a plain Properties, leaving behind the text form.
	 */
	public Properties convert() {
        Properties returnVal = new Properties();
		Enumeration e = this.propertyNames();
		while (e.hasMoreElements()) {
			String pname = (String)e.nextElement();
			if (pname != null)
			    returnVal.setProperty(pname, getProperty(pname));
		}
		return returnVal;
	}
	
	public static PersistentProperties parseToProperties(String s) {
		return new PersistentProperties(s);
	}
	
	public String printToString() {
		return attString_;
	}
	
}
