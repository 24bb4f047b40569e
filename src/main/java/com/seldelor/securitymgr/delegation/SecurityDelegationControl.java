package com.seldelor.securitymgr.delegation;

import com.ibm.cdb.platform.bean.ExportableWithRuntimeStatistics;

import java.rmi.RemoteException;

/**
 * Interface designed to provide support for delegation of security data.
 * 
 */
public interface SecurityDelegationControl extends ExportableWithRuntimeStatistics {

	/**
	 * Sets up (begins) delegation between componentName and this component.
	 * 
	 * @param componentName  The componentName identifying the object implementing DelegationHandler.
	 * @param mode	Mode of setting up the delegation.
	 *  
	 * @throws RemoteException. An exception will be thrown if an error occurs setting up the delegation.  
	 */
	public void setUpDelegation(String componentName, int mode) throws RemoteException;
	
	/**
	 * Tears down delegation between components. 
	 * See setUpDelegation() for descriptions about components and delegation.
	 *
	 * @param componentName  The componentName identifying the object implementing DelegationHandler.
	 * @param mode	Specifies which delegation is to be torn down.
	 * 
	 * @throws RemoteException. An exception will be thrown if an error occurs tearing down the delegation.   
	 */
	public void tearDownDelegation(String componentName, int mode) throws RemoteException;
	
	
	/**
	 * Checks if delegation is active.
	 * See setUpDelegation() for descriptions about components and delegation.
	 * 
	 * @param componentName  The componentName identifying the object implementing DelegationHandler.
	 * @param mode	Specifies which delegation is to be checked.
	 * 
	 * @throws RemoteException. An exception will be thrown if an error occurs checking the delegation.   
	 */
	public boolean isDelegationActive(String componentName, int mode) throws RemoteException;
	
}
