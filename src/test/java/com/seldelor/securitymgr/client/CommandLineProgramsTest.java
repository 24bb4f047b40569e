/*
 * Runs the two command-line programs on files in a temporary folder and checks what they write.
 * Expected passwords are made by encrypting the plain text again with FIPSUtils, which works only
 * because its output is repeatable. Both program tests start from the userdata.xml template found
 * beside UserSecurityData. The migration test sets the platform home and internal password through
 * system properties and clears UserSecurityData's initialized flag, so the program loads the new
 * file rather than earlier state.
 */
package com.seldelor.securitymgr.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.seldelor.platform.util.FIPSEncryptionException;
import com.seldelor.platform.util.FIPSUtils;
import com.seldelor.platform.util.Props;
import com.seldelor.securitymgr.services.UserSecurityData;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommandLineProgramsTest {

    /**
     * The encrypted password stored in the template; the modifier test expects each occurrence to
     * be replaced.
     */
    private static final String OLD_KEY = "OFj2IjCsPJFfMAxmQxLGPw==";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Resolved relative to UserSecurityData's package on the classpath, so both tests begin from
     * the same text.
     */
    private static String template() throws Exception {
        try (InputStream in = UserSecurityData.class.getResourceAsStream("data/userdata.xml")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void migrateUserDataGivesEachUserItsNewEncryptedPassword() throws Exception {
        File home = tmp.newFolder("home");
        File etc = new File(home, "etc");
        etc.mkdir();
        // Inserts two users just before the closing root tag, so the template's own users stay and
        // admin and oper have throwaway passwords for the migration to overwrite.
        String users = template().replace("</PersistentUsers>",
                "<PersistentUser><username>admin</username><password>x</password></PersistentUser>"
                + "<PersistentUser><username>oper</username><password>y</password></PersistentUser></PersistentUsers>");
        Files.write(new File(etc, "userdata.xml").toPath(), users.getBytes(StandardCharsets.UTF_8));
        System.setProperty(Props.HOME, home.getPath());
        System.setProperty(Props.INTERNAL_PASSWORD, "internalpw");
        // Cleared so the migration initializes again instead of keeping data an earlier test
        // loaded in the same JVM.
        UserSecurityData.initialized_ = false;

        // As the asserts show, admin gets adminpw and oper gets operpw.
        MigrateUserData.main(new String[] {"admin", "adminpw", "operpw"});

        UserSecurityData.setDataDirectory(etc.getPath());
        UserSecurityData.readUsers();
        assertEquals(FIPSUtils.encrypt("adminpw"), UserSecurityData.users_.get("admin").getPassword());
        // _topomgr is a template user not named in the arguments; it takes the internal password
        // set above.
        assertEquals(FIPSUtils.encrypt("internalpw"), UserSecurityData.users_.get("_topomgr").getPassword());
        assertEquals(FIPSUtils.encrypt("operpw"), UserSecurityData.users_.get("oper").getPassword());
    }

    @Test
    public void securityAccessModifierReplacesOnlyTheStoredKey() throws Exception {
        File dir = tmp.newFolder("data");
        File users = new File(dir, "userdata.xml");
        Files.write(users.toPath(), template().getBytes(StandardCharsets.UTF_8));

        // The arguments are the new key and the directory holding userdata.xml.
        SecurityAccessModifier.main(new String[] {"newKey", dir.getPath()});

        String result = read(users);
        assertFalse(result.contains(OLD_KEY));
        // The whole file must equal the template with only the old key text swapped, so layout and
        // every other value survive the rewrite.
        assertEquals(template().replace(OLD_KEY, FIPSUtils.encrypt("newKey")), result);
    }

    @Test
    public void encryptionIsRepeatableAndFailsOnNull() throws Exception {
        String encrypted = FIPSUtils.encrypt("newKey");
        assertEquals(encrypted, FIPSUtils.encrypt("newKey"));
        // newKey is 6 UTF-8 bytes, padded to one 16-byte block, and 16 bytes encode to 24 Base64
        // characters, the stored key's length.
        assertEquals(OLD_KEY.length(), encrypted.length());
        try {
            // getBytes on null throws inside encrypt's try block, and the catch wraps it as
            // FIPSEncryptionException.
            FIPSUtils.encrypt(null);
            throw new AssertionError("no FIPSEncryptionException");
        } catch (FIPSEncryptionException expected) {
        }
    }
}
