package com.seldelor.securitymgr.services;

import java.util.HashSet;
import java.util.Set;

public class LdapGroup
{
	private String groupName_;

	private String distinquishedName_;

	private HashSet<Object> members_;

	public LdapGroup(String groupname, String dnName)
	{
		groupName_ = groupname;
		distinquishedName_ = dnName;
		members_ = new HashSet<Object>();
	}

	/**
		 * Get the group Name
		 * @return String: group name
		 */
	public String getGroupName()
	{
		return groupName_;
	}

	/**
		 * Set the group Name
		 * @param groupname
		 */
	public void setGroupName(String groupname)
	{
		groupName_ = groupname;
	}

	/**
	 * Get the DN Information
	 * @return String:DN Name
	 */
	public String getDistinquishedName()
	{
		return distinquishedName_;
	}

	/**
	 * Set the DN name
	 * @param dnName
	 */
	public void setDistinuishedName(String dnName)
	{
		distinquishedName_ = dnName;
	}

	/**
	 * Get the group members
	 */
	public HashSet<Object> getMembers()
	{
		return members_;
	}

	/**
	 * Set the member information
	 */
	public void setMembers(Set<Object> members)
	{
		members_ = new HashSet<Object>(members);
	}
	
	/**
	 * Add a Member to the Group
	 * @param member name
	 */
	public void addMember(Object member)
	{
		members_.add(member);
	}

	/**
	* Remove the user name from the group
	* @param member: Group member to be removed
	*/
	public void removeMember(Object member)
	{
		members_.remove(member);
	}

	/**
		 * Print the LdapGroup Information for DeBug purposes
		 */
	@Override
	public String toString()
	{
		String LdapGroupString = "LdapGroup:\n";
		LdapGroupString = LdapGroupString + "\tGroupName:\t" + groupName_ + "\n";
		LdapGroupString = LdapGroupString + "\tDistinquishedName:\t" + distinquishedName_ + "\n";
		LdapGroupString = LdapGroupString + "\tMembers:\t" + members_.toString() + "\n";
		return LdapGroupString;
	}
}
