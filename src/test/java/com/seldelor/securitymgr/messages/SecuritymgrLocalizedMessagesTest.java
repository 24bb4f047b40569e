/*
 * Checks that getString and getUIString read different bundles, that the formatted UI variant
 * inserts its argument, and that a UI key asked of the messages bundle comes back marked as !key!.
 */
package com.seldelor.securitymgr.messages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SecuritymgrLocalizedMessagesTest {

    @Test
    public void textsComeFromBothBundlesAndMissingKeysAreMarked() {
        assertEquals("Initializing user security data.", SecuritymgrLocalizedMessages.getString("UserSecurityData.I.0"));
        assertEquals("Usage: SecurityAccessModifier newKey dataDirectory",
                SecuritymgrLocalizedMessages.getUIString("SecurityAccessModifier.usage"));
        // The argument's braces survive because MessageFormat inserts arguments as text and does
        // not parse them as pattern.
        assertEquals("Persistent properties: {a=b}", SecuritymgrLocalizedMessages.getFormattedUIString(
                "PersistentProperties.persistent_prop", new Object[] {"{a=b}"}));
        assertEquals("!SecurityAccessModifier.usage!", SecuritymgrLocalizedMessages.getString("SecurityAccessModifier.usage"));
    }
}
