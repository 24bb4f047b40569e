package com.seldelor.securitymgr.services;

//////////////////////////////////////////////////////////////////////////////////
//	Exception for resource errors
//////////////////////////////////////////////////////////////////////////////////

public final class ResourceException extends Exception
{
	/**
		 * Constructor to throw the exception based on a defined string
		 * @param desc: Input string to throw as exception
		 */
	ResourceException(String desc)
	{
		super(desc);
	}
}
