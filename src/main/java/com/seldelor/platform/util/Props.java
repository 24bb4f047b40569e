/*
 * Reads the platform home and the internal password from the system properties named by the two
 * constants; each getter gives null while its property is unset.
 */
package com.seldelor.platform.util;

/**
 * Platform settings, read from system properties.
 */
public class Props {

	public static final String HOME = "com.seldelor.home";
	public static final String INTERNAL_PASSWORD = "com.seldelor.internal.password";

	private Props() {
	}

	public static String getHome() {
		return System.getProperty(HOME);
	}

	public static String getInternalPassword() {
		return System.getProperty(INTERNAL_PASSWORD);
	}
}
