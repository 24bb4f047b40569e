/*
 * Drives UserSecurityData's static state against a temporary data directory. Before each test the
 * directory is set and users and groups are loaded, which with no data files gives the five
 * internal template users and no groups. Tests change data through the static methods, then
 * inspect the stored bindings in pusers_ or call readUsers or readGroups to rebuild the in-memory
 * maps from disk, so each check covers both writing and reading. Since all of this state is
 * static, every test depends on the Before method to reset it.
 */
package com.seldelor.securitymgr.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldelor.securitymgr.client.User;
import com.seldelor.securitymgr.persistent.PersistentUser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UserSecurityDataTest {

    /**
     * The users the templates give an empty data directory; comparing key sets against it shows no
     * other user was left behind.
     */
    private static final HashSet<String> INTERNAL = new HashSet<String>(
            Arrays.asList("_discmgr", "_topomgr", "_pfm", "smartoperator", "testoperator"));

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File dir;

    @Before
    public void loadTemplates() throws Exception {
        dir = tmp.newFolder("etc");
        UserSecurityData.setDataDirectory(dir.getPath());
        UserSecurityData.initializeUsersAndGroups();
    }

    /**
     * Searches the persistent bindings rather than users_, since attributes and the invalid login
     * count can only be read there; gives null when no entry has the name.
     */
    private static PersistentUser stored(String name) {
        for (PersistentUser pu : UserSecurityData.pusers_.getPersistentUser()) {
            if (pu.getUsername().equals(name)) {
                return pu;
            }
        }
        return null;
    }

    private void write(String file, String xml) throws Exception {
        Files.write(new File(dir, file).toPath(), xml.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void initializeLoadsTemplatesThenTheDataDirectoryFiles() throws Exception {
        // Cleared so the test sees initialize set the flag and create the session table.
        UserSecurityData.initialized_ = false;
        UserSecurityData.initialize();
        assertTrue(UserSecurityData.initialized_);
        assertNotNull(UserSecurityData.sessions_);
        assertEquals(INTERNAL, UserSecurityData.users_.keySet());
        // The templates hold no groups.
        assertTrue(UserSecurityData.groups_.isEmpty());

        write("userdata.xml", "<PersistentUsers><PersistentUser><username>alice</username><password>pw</password>"
                + "<passwordExpiry>2030/1/31</passwordExpiry><sessionTimeout>15</sessionTimeout>"
                + "<numInvalidLogins>2</numInvalidLogins><attributes>{role=admin}</attributes>"
                + "</PersistentUser></PersistentUsers>");
        // ghost is named as a member but has no user entry; loading must not fail on it.
        write("groupdata.xml", "<PersistentGroups><PersistentGroup><grpname>ops</grpname>"
                + "<username>alice</username><username>ghost</username></PersistentGroup></PersistentGroups>");
        UserSecurityData.initializeUsersAndGroups();

        // The written users file replaces the templates entirely, leaving alice alone.
        assertEquals(Collections.singleton("alice"), UserSecurityData.users_.keySet());
        User alice = UserSecurityData.users_.get("alice");
        assertEquals("pw", alice.getPassword());
        assertEquals(15, alice.getSessionTimeout());
        // The file's 2030/1/31 is January 31, so the text month is one-based while
        // GregorianCalendar's month field is zero-based.
        assertEquals(new GregorianCalendar(2030, 0, 31), alice.getPasswordExpiry());
        assertEquals("admin", stored("alice").getAttributes().getProperty("role"));
        assertEquals(Collections.singleton("ops"), UserSecurityData.getGroupMembership("alice"));
    }

    @Test
    public void newUserIsWrittenAndRemoveUserDeletesIt() {
        Properties attrs = new Properties();
        attrs.setProperty("dept", "it");
        // 30 is the session timeout in minutes.
        UserSecurityData.newUser("bob", "secret", 30, attrs);
        // Rebuilding from disk shows newUser wrote the file, not just the map.
        UserSecurityData.readUsers();
        User bob = UserSecurityData.users_.get("bob");
        assertEquals("secret", bob.getPassword());
        assertEquals(30, bob.getSessionTimeout());
        assertEquals("it", stored("bob").getAttributes().getProperty("dept"));
        // An expiry is stored though the call passes none.
        assertNotNull(stored("bob").getPasswordExpiry());

        UserSecurityData.removeUser("bob");
        UserSecurityData.readUsers();
        assertFalse(UserSecurityData.users_.containsKey("bob"));
        // Removing bob leaves exactly the template users.
        assertEquals(INTERNAL, UserSecurityData.users_.keySet());
    }

    @Test
    public void userSettingsAreWrittenInTheirTextForms() throws Exception {
        Properties attrs = new Properties();
        attrs.setProperty("a", "1");
        attrs.setProperty("b", "");
        // Each setter writes userdata.xml, which is read back below before any reload.
        UserSecurityData.setPassword("_pfm", "newpw");
        UserSecurityData.setPwdExpiration("_pfm", new GregorianCalendar(2031, 1, 28));
        UserSecurityData.setSessionTimeout("_pfm", -1);
        UserSecurityData.setAttributes("_pfm", attrs);

        String xml = new String(Files.readAllBytes(new File(dir, "userdata.xml").toPath()), StandardCharsets.UTF_8);
        // Month index 1 is February, written as 2031/2/28.
        assertTrue(xml, xml.contains("<passwordExpiry>2031/2/28</passwordExpiry>"));
        // Properties keep no fixed order, so both orders pass; the empty value of b writes as b=
        // with nothing after it.
        assertTrue(xml, xml.matches("(?s).*<attributes>\\{(a=1,b=|b=,a=1)\\}</attributes>.*"));

        UserSecurityData.readUsers();
        User u = UserSecurityData.users_.get("_pfm");
        assertEquals("newpw", u.getPassword());
        assertEquals(new GregorianCalendar(2031, 1, 28), u.getPasswordExpiry());
        // -1, the never-expiring timeout, survives the round trip.
        assertEquals(-1, u.getSessionTimeout());
        // convert turns the stored properties back into a Properties equal to the one set.
        assertEquals(attrs, stored("_pfm").getAttributes().convert());
    }

    @Test
    public void failedLoginsAreCountedAndReset() {
        // Each false call adds one failed attempt to the stored count, and true resets it to zero.
        UserSecurityData.setFailedLogins("_pfm", false);
        UserSecurityData.setFailedLogins("_pfm", false);
        assertEquals(2, stored("_pfm").getNumInvalidLogins());
        UserSecurityData.setFailedLogins("_pfm", true);
        assertEquals(0, stored("_pfm").getNumInvalidLogins());
    }

    @Test
    public void groupsAndMembershipsAreKeptAndReRead() {
        UserSecurityData.newGroup("ops");
        UserSecurityData.newGroup("dev");
        UserSecurityData.newUser("carol", "pw", 10, new Properties());
        UserSecurityData.addMembership("carol", Collections.singleton("ops"));
        UserSecurityData.addMembership("_pfm", new HashSet<String>(Arrays.asList("ops", "dev")));
        // nobody has no user entry; the call is expected to pass without an exception.
        UserSecurityData.addMembership("nobody", Collections.singleton("ops"));
        // Membership comes back as a set of group names, here both groups.
        assertEquals(new HashSet<String>(Arrays.asList("ops", "dev")), UserSecurityData.getGroupMembership("_pfm"));

        UserSecurityData.removeMembership("_pfm", Collections.singleton("dev"));
        UserSecurityData.removeGroup("dev");

        // carol is on disk but unknown in memory: readGroups must re-read the users, after
        // which _pfm, added to the group before, must still count as a member
        UserSecurityData.users_.remove("carol");
        UserSecurityData.readGroups();
        // Only ops survives the re-read, so removeGroup wrote the groups file.
        assertEquals(Collections.singleton("ops"), UserSecurityData.groups_.keySet());
        assertEquals(Collections.singleton("ops"), UserSecurityData.getGroupMembership("_pfm"));
        assertEquals(Collections.singleton("ops"), UserSecurityData.getGroupMembership("carol"));
        // _topomgr was never added, so it gets an empty set rather than null.
        assertTrue(UserSecurityData.getGroupMembership("_topomgr").isEmpty());
    }

    @Test
    public void usersAndPasswordsAreReadAndRewrittenInBulk() {
        Map<String, String> map = UserSecurityData.getUsersAndPasswords();
        assertEquals(INTERNAL, map.keySet());
        // Every internal user carries the same encrypted password from the template, and the map
        // gives it as stored.
        assertEquals("OFj8RjUeMIIlPAizDkBXEz==", map.get("_pfm"));

        // A map naming only _pfm changes only _pfm; the other users keep their stored passwords.
        UserSecurityData.setUsersAndPasswords(Collections.singletonMap("_pfm", "changed"));
        UserSecurityData.readUsers();
        assertEquals("changed", UserSecurityData.users_.get("_pfm").getPassword());
        assertEquals("OFj8RjUeMIIlPAizDkBXEz==", UserSecurityData.users_.get("_discmgr").getPassword());
    }

    @Test
    public void failedWritesAreReported() {
        // The subfolder does not exist, so every write fails, and both the users and the groups
        // writers must report it by throwing.
        UserSecurityData.setDataDirectory(new File(dir, "missing").getPath());
        try {
            UserSecurityData.setPassword("_pfm", "lost");
            fail("users write failure was dropped");
        } catch (RuntimeException expected) {
        }
        try {
            UserSecurityData.newGroup("lost");
            fail("groups write failure was dropped");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void recordCloneKeepsNameAndDescription() {
        // An empty map is enough to build a record whose name and description are set afterwards.
        UserSecurityDataRecord record = new UserSecurityDataRecord(Collections.emptyMap());
        record.setRecordName("name");
        record.setRecordShortDescription("desc");
        // clone returns Object, so the copy is cast; its name and description must match the
        // original's.
        UserSecurityDataRecord copy = (UserSecurityDataRecord) record.clone();
        assertEquals("name", copy.getRecordName());
        assertEquals("desc", copy.getRecordShortDescription());
    }
}
