/*
 * Looks up texts of one resource bundle by key, in the default locale unless one is given; the
 * formatting variants use the looked-up text as a MessageFormat pattern for the arguments.
 */
package com.seldelor.platform.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads the texts of one resource bundle. A key the bundle lacks gives "!key!".
 */
public class LocalizedMessagesDelegate {

	private final String bundleName_;

	public LocalizedMessagesDelegate(String bundleName) {
		bundleName_ = bundleName;
	}

	public String getString(String key) {
		return getString(key, Locale.getDefault());
	}

	public String getString(String key, Locale locale) {
		try {
			return ResourceBundle.getBundle(bundleName_, locale).getString(key);
		} catch (MissingResourceException e) {
			// MissingResourceException is thrown for a missing bundle as well as a missing key, so
			// both give the marked key instead of an exception.
			return '!' + key + '!';
		}
	}

	public String getFormattedString(String key, Object[] parms) {
		return getFormattedString(key, parms, Locale.getDefault());
	}

	public String getFormattedString(String key, Object[] parms, Locale locale) {
		return new MessageFormat(getString(key, locale), locale).format(parms);
	}
}
