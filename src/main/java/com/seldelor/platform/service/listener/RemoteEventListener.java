/*
 * Remote callback contract: implementations receive each RemoteEvent through notify, which may
 * fail with a remote or unknown-event error.
 */
package com.seldelor.platform.service.listener;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.EventListener;

public interface RemoteEventListener extends Remote, EventListener {
	public void notify(RemoteEvent evt) throws RemoteException, UnknownEventException;
}
