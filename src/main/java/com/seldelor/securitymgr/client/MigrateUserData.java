/*
 * Command-line tool that loads the user store, gives each user a new encrypted password chosen by
 * role and writes the whole map back. main stores its three arguments in static fields and
 * initializes UserSecurityData. It then calls setUserdataPasswords, which reads those fields, and
 * any failure prints a message and exits with status 1.
 */
package com.seldelor.securitymgr.client;

import com.seldelor.platform.util.FIPSEncryptionException;
import com.seldelor.platform.util.FIPSUtils;
import com.seldelor.platform.util.Props;
import com.seldelor.securitymgr.messages.SecuritymgrLocalizedMessages;
import com.seldelor.securitymgr.services.UserSecurityData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Resets the encrypted passwords of all users stored in the user data.
 * Usage: MigrateUserData adminUser adminPassword operatorPassword
 */
public class MigrateUserData
{
	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Acme Corp\n"
		+ "5724-N55\n"
		+ "(C)Copyright Acme Corporation 2006, 2007, 2012.\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication \n"
		+ "or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

    /**
     * Maps user name to stored password; it is filled from UserSecurityData and saved after every
     * entry is replaced.
     */
    private static HashMap users_ = null;

    private static String adminUser = null;
    private static String adminPass = null;
    private static String operatorPass = null;

    public MigrateUserData()
    {
    }

	private static void setUserdataPasswords() throws FIPSEncryptionException 
	{
        System.out.println("Getting users...");
        users_ = (HashMap)UserSecurityData.getUsersAndPasswords();

        // Keys are copied into their own set, so the puts below replace values without touching
        // the collection being iterated.
        HashSet users = new HashSet(users_.keySet());
        Iterator iterator = users.iterator();

        while(iterator.hasNext()) {
        	String username = (String)iterator.next();
        	String password = (String)users_.get(username);
        	String internal = Props.getInternalPassword();
        	
        	System.out.println("Found user=" + username);

        	// The named admin gets the admin password, the listed internal accounts get the
        	// internal password, and everyone else gets the operator password. Example: with
        	// arguments admin a1 o1, user admin gets a1 and an ordinary user gets o1.
        	if (username.equals(adminUser)){
        		password = adminPass;
        	}
        	else if (username.equals("_discmgr") 
        			|| username.equals("_topomgr")
        			|| username.equals("_pfm")
        			|| username.equals("smartoperator")
        			|| username.equals("testoperator")){
        		password = internal;
        	}
        	else {
        		password = operatorPass;
        	}

        	// An encryption failure is rethrown and ends the loop, and since the map is saved only
        	// after the loop, nothing is written.
        	try {
                String encryptedPassword = FIPSUtils.encrypt(password);
                System.out.println("Setting password for user=" + username);
                users_.put(username, encryptedPassword);
        	} catch(FIPSEncryptionException fe) {
        		throw fe;   
        	}
        }
        
        System.out.println("Updating userdata.xml file...");
        UserSecurityData.setUsersAndPasswords(users_);
	}

	public static void main(String[] args)
	{
		// With fewer than three arguments, the usage text is printed and the tool exits with
		// status 1 before any data is touched.
		if ((args == null) || (args.length < 3)){
			System.out.println(SecuritymgrLocalizedMessages.getUIString("MigrateUserData.usage"));
			System.exit(1);
		}
		adminUser = args[0];
		adminPass = args[1];
		operatorPass = args[2];

		try {
			System.out.println("Initializing...");
			UserSecurityData.setDataDirectory(null);
			UserSecurityData.initialize();
			System.out.println("Setting new passwords...");
			setUserdataPasswords();
		} catch(Exception e) {
			System.out.println(e.getMessage());
			System.out.println(SecuritymgrLocalizedMessages.getString("MigrateUserData.E.0"));
			System.exit(1);
		}

   	}
}
