package com.seldelor.platform.logger;

import java.util.logging.Level;

/**
 * Logger that hands on to java.util.logging; debug is logged at FINE.
 */
public class Logger {

	private final java.util.logging.Logger logger_;

	Logger(java.util.logging.Logger logger) {
		logger_ = logger;
	}

	public void info(String msg) {
		logger_.info(msg);
	}

	public void debug(String msg) {
		logger_.fine(msg);
	}

	public void debug(String msg, Throwable t) {
		logger_.log(Level.FINE, msg, t);
	}
}
