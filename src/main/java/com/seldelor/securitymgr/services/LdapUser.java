package com.seldelor.securitymgr.services;

//////////////////////////////////////////////////////////////////////////////////
//
//   LdapUser describes an LDAP User
//
//
//////////////////////////////////////////////////////////////////////////////////

public class LdapUser
{
	private String userName_; //LDAP UserName

	private String distinquishedName_; // LDAP DN Name

	public LdapUser(String username, String dnName)
	{
		userName_ = username;
		distinquishedName_ = dnName;		
	}

	/**
		 * Get the User Name
		 * @return String:Username
		 */
	public String getUserName()
	{
		return userName_;
	}

	/**
		 * Set the Username
		 * @param username
		 */
	public void setUserName(String username)
	{
		userName_ = username;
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
		 * Print the LdapUser Information for DeBug purposes
		 */
	@Override
	public String toString()
	{
		String LdapUserString = "LdapUser:\n";
		LdapUserString = LdapUserString + "\tUserName:\t" + userName_ + "\n";
		LdapUserString = LdapUserString + "\tDistinquishedName:\t" + distinquishedName_ + "\n";
		return LdapUserString;
	}
}
