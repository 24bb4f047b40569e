package com.seldelor.platform.util;

/**
 * Thrown when FIPSUtils cannot encrypt a text.
 */
public class FIPSEncryptionException extends Exception {
	private static final long serialVersionUID = 1L;

	public FIPSEncryptionException(String message, Throwable cause) {
		super(message, cause);
	}
}
