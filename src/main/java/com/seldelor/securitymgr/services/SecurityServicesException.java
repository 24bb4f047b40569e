package com.seldelor.securitymgr.services;

/**
 * SecurityServicesException.java
 * Description:
 * <p>
 * <p>Title: SecurityServicesException.java </p>
 * <p>Description: Exception message thrown by the security services</p>
 *
 */
public class SecurityServicesException extends Exception
{
    SecurityServicesException(String  message)
    {
        super(message);
    }
    
    SecurityServicesException()
    {
    	super();
    }
}
