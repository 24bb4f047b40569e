/*
 * Wraps a map together with a display name and a short description, both of which default to
 * localized UI strings. clone makes a new record that shares the same map, not a copy of it, and
 * carries over the current name and description.
 */
package com.seldelor.securitymgr.services;

import com.seldelor.securitymgr.messages.SecuritymgrLocalizedMessages;

import java.util.Map;

//////////////////////////////////////////////////////////////////////////////////
 //
 //   Title:        UserSecurityDataRecord 
 //
 //   Description:     Named record holding a map of user security data
 //
//////////////////////////////////////////////////////////////////////////////////

public class UserSecurityDataRecord
{
	
	private String desc_;
	private String name_;
	private Map value_;
	
	
	public UserSecurityDataRecord(Map value)
	{
		super();
		desc_ = SecuritymgrLocalizedMessages.getUIString("UserSecurityDataRecord.0");
		name_ = SecuritymgrLocalizedMessages.getUIString("UserSecurityDataRecord.1");
		value_ = value;
	}

	public Map getValue()
	{
		return value_;
	}

	public void setRecordShortDescription(String desc)
	{
		desc_ = desc;
	}

	public String getRecordShortDescription()
	{
		return desc_;
	}

	public String getRecordName()
	{
		return name_;
	}

	public void setRecordName(String name)
	{
		name_ = name;
	}

	@Override
	public Object clone()
	{
		// Passing value_ means the original and the copy share one map, so a change to its
		// contents shows in both.
		UserSecurityDataRecord copy = new UserSecurityDataRecord(value_);
		copy.setRecordName(name_);
		copy.setRecordShortDescription(desc_);
		return copy;
	}
}
