/*
 * Creates one LocalizedMessagesDelegate per bundle when the class loads, and routes every static
 * call to one of them in the default locale. getString reads the messages bundle, while both UI
 * methods read the resources bundle. A key asked of the wrong bundle therefore comes back as !key!
 * rather than failing.
 */
package com.seldelor.securitymgr.messages;

import com.seldelor.platform.util.LocalizedMessagesDelegate;

/**
 * Static access to the security manager's two bundles: plain messages through getString, UI
 * resources through the UI variants.
 */
public class SecuritymgrLocalizedMessages {

	private static final String BUNDLE_NAME = "com.seldelor.securitymgr.messages.SecuritymgrMessages"; //$NON-NLS-1$
	private static final String UI_BUNDLE_NAME = "com.seldelor.securitymgr.messages.SecuritymgrResources"; //$NON-NLS-1$

	/**
	 * Static and created once; each lookup still asks ResourceBundle, which caches loaded bundles
	 * itself.
	 */
	private static LocalizedMessagesDelegate messagesDelegate_
			= new LocalizedMessagesDelegate(BUNDLE_NAME);
	private static LocalizedMessagesDelegate resourcesDelegate_
			= new LocalizedMessagesDelegate(UI_BUNDLE_NAME);

	private SecuritymgrLocalizedMessages() {
	}

	public static String getString(String key) {
		return messagesDelegate_.getString(key);
	}

	public static String getUIString(String key) {
		return resourcesDelegate_.getString(key);
	}

	public static String getFormattedUIString(String key, Object[] parms) {
		return resourcesDelegate_.getFormattedString(key, parms);
	}
}
