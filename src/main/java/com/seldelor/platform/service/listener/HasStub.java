package com.seldelor.platform.service.listener;

import java.rmi.RemoteException;

// interface for extracting the RemoteStub protocol object from a RemoteEventListener definition

public interface HasStub {

	/**
	 * Returns the listener's remote stub, which can be handed out in place of the local listener
	 * object.
	 */
	public RemoteEventListener getStub() throws RemoteException;
	
}
