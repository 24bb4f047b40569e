package com.seldelor.securitymgr.delegation;

import com.seldelor.securitymgr.client.SecurityController;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** 
 * The interface to implement in order to provide security data delegation.
 *
 */
public interface DelegationHandler  extends SecurityController, Remote{

	/**
	 * Gets the DelegationHandler's name.
	 *  
	 */
	public String getDelegationHandlerName() throws RemoteException;
	
	
}
