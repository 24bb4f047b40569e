/*
 * Checked exception that RemoteEventListener.notify may throw, with an optional reason.
 */
package com.seldelor.platform.service.listener;

public class UnknownEventException extends Exception {
	private static final long serialVersionUID = 1L;
	public UnknownEventException(){}
	public UnknownEventException(String reason){
		super(reason);
	}
}
