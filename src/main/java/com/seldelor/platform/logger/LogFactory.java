/*
 * Wraps the named java.util.logging logger in a new platform Logger on each call.
 */
package com.seldelor.platform.logger;

/**
 * Gives the named Logger.
 */
public class LogFactory {

	private LogFactory() {
	}

	public static Logger getLogger(String name) {
		return new Logger(java.util.logging.Logger.getLogger(name));
	}
}
