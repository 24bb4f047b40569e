/*
 * Static facade over two LocalizedMessagesDelegate instances, one for message texts and one for UI
 * resource texts. Each method forwards the key, the optional format parameters and the optional
 * locale to the matching delegate and returns its result unchanged.
 */
package com.seldelor.platform.service.messages;

import com.seldelor.platform.util.LocalizedMessagesDelegate;

import java.util.Locale;

public class PlatformServiceLocalizedMessages {
	
	private static final String BUNDLE_NAME = "com.seldelor.platform.service.messages.PlatformServiceMessages"; //$NON-NLS-1$
	private static final String UI_BUNDLE_NAME = "com.seldelor.platform.service.messages.PlatformServiceResources"; //$NON-NLS-1$

	/**
	 * Both delegates are built once, when the class is initialized, and are shared by every
	 * caller.
	 */
	private static LocalizedMessagesDelegate messagesDelegate_ 
			= new LocalizedMessagesDelegate(BUNDLE_NAME);
	private static LocalizedMessagesDelegate resourcesDelegate_ 
			= new LocalizedMessagesDelegate(UI_BUNDLE_NAME);
	
	/**
	 * Private so the class is used only through its static methods.
	 */
	private PlatformServiceLocalizedMessages() {
	}

	public static String getString(String key) {
		return messagesDelegate_.getString(key);
	}

	public static String getUIString(String key) {
		return resourcesDelegate_.getString(key);
	}
	
	public static String getString(String key, Locale locale) {
		return messagesDelegate_.getString(key, locale);
	}

	public static String getUIString(String key, Locale locale) {
		return resourcesDelegate_.getString(key, locale);
	}
	
	/**
	 * The UI variants read the resources bundle and the others read the messages bundle, so
	 * calling the wrong variant looks the key up in the other bundle.
	 */
	public static String getFormattedString(String key, Object[] parms) {
		return messagesDelegate_.getFormattedString(key, parms);
	}

	public static String getFormattedUIString(String key, Object[] parms) {
		return resourcesDelegate_.getFormattedString(key, parms);
	}
	
	public static String getFormattedString(String key, Object[] parms, 
			Locale locale) {
		return messagesDelegate_.getFormattedString(key, parms, locale);
	}

	public static String getFormattedUIString(String key, Object[] parms, 
			Locale locale) {
		return resourcesDelegate_.getFormattedString(key, parms, locale);
	}

}
