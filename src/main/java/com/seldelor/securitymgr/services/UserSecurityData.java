/*
 * Keeps users and groups in memory and saves them to two XML files with JAXB. Each is held twice:
 * as runtime objects in users_ and groups_, and as persistent trees in pusers_ and pgroups_, which
 * are the only data written back to disk. Each mutator changes both forms and then rewrites the
 * whole affected file, so a change made to one form alone is lost or never saved.
 * setDataDirectory, or initialize, must run before any read or write, because it is what sets the
 * two file names. Every method is static synchronized, so all calls share one class-wide lock.
 */
package com.seldelor.securitymgr.services;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.util.Props;
import com.seldelor.securitymgr.client.AdminGroup;
import com.seldelor.securitymgr.client.User;
import com.seldelor.securitymgr.messages.SecuritymgrLocalizedMessages;
import com.seldelor.securitymgr.persistent.ObjectFactory;
import com.seldelor.securitymgr.persistent.PersistentGregorianCalendar;
import com.seldelor.securitymgr.persistent.PersistentGroup;
import com.seldelor.securitymgr.persistent.PersistentGroups;
import com.seldelor.securitymgr.persistent.PersistentProperties;
import com.seldelor.securitymgr.persistent.PersistentUser;
import com.seldelor.securitymgr.persistent.PersistentUsers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * User Security Data
 * <p/>
 * <p/>
 * <p>Title: UserSecurityData </p>
 * <p>Description: Contains the user security information
 * User Information may also contain additonal properties
 * </p>
 */
public class UserSecurityData
{
    public static Logger log_ = LogFactory.getLogger("com.seldelor.securitymgr.UserSecurityData");

    /**
     * Creates the persistent records added by newUser and newGroup; initialize recreates it if it
     * has been set to null.
     */
    protected static ObjectFactory objF_ = new ObjectFactory();

    /**
     * Stays null until setDataDirectory runs; both file names are built from it.
     */
    static String dataDirectory_ = null;

    /**
     * Set only after a load succeeds, so initialize loads the files once per class and skips the
     * load on later calls.
     */
    public static boolean initialized_ = false;

    /**
     * Created only in initialize; no other method here reads or writes it.
     */
    public static Map sessions_;

    /**
     * Persistent user tree that writeUsers serializes in full, so a user record missing here is
     * dropped from the file on the next write.
     */
    static PersistentUsers pusers_;

    static PersistentGroups pgroups_;

    /**
     * Keyed by user name; AdminGroup members are these same User instances, and readUsers builds
     * new ones, so groups built before it keep the earlier instances.
     */
    public static Map<String, User> users_;

    public static Map groups_;  // group name to AdminGroup

    /**
     * Null until setDataDirectory runs; a null name makes the File constructor throw.
     */
    static String usersFileName_;

    static String groupsFileName_;

    public synchronized static void initialize()
    {
        log_.info(SecuritymgrLocalizedMessages.getString("UserSecurityData.I.0"));

        // Runs before the initialized_ check, so a repeat call still restores the factory.
        if (UserSecurityData.objF_ == null)
        {
            UserSecurityData.objF_ = new ObjectFactory();
        }
        if (initialized_)
        {
            // already initialized - no need to reinitialize external data again
            return;
        }

        // Default location is Props.getHome() plus "/etc"; with a home of "/opt/app" the users
        // file becomes "/opt/app/etc/userdata.xml".
        if (dataDirectory_ == null)
        {
            UserSecurityData.setDataDirectory(Props.getHome() + "/etc");
        }

        // Must follow setDataDirectory, because the loader opens the two file names built there.
        initializeUsersAndGroups();

        //  thread-safe session map
        sessions_ = Collections.synchronizedMap(new Hashtable());

        // If loading threw, this line is never reached, so the next call to initialize tries the
        // load again.
        initialized_ = true;
    }

    /**
     * Loads both trees, falling back to the bundled templates when a file does not exist, then
     * builds users_ first and groups_ second, because group members are looked up by name in
     * users_.
     */
    public synchronized static void initializeUsersAndGroups()
    {
        log_.info("Initializing users and groups");

        InputStream fin_groups = null;
        InputStream fin_users = null;
        File groups_file = null;
        File users_file = null;

        log_.debug("Groups file name = " + groupsFileName_);
        log_.debug("Users file name = " + usersFileName_);

        try
        {
            log_.debug("UserSecurityData:Data directory = " + dataDirectory_);

            groups_file = new File(groupsFileName_);
            users_file = new File(usersFileName_);
            if (groups_file.exists())
            {
                log_.debug("UserSecurityData:" + groupsFileName_ + " exists. Using that to initialize groups");
                fin_groups = new FileInputStream(groups_file);
            } else
            {
                log_.debug("UserSecurityData:Reading group data from template data/groupdata.xml");
                // A relative resource name resolves against this class's package, so the template
                // is looked for under com/seldelor/securitymgr/services/data.
                fin_groups = UserSecurityData.class.getResourceAsStream("data/groupdata.xml");
            }
            if (users_file.exists())
            {
                fin_users = new FileInputStream(users_file);
                log_.debug("UserSecurityData:" + usersFileName_ + " exists. Using that to initialize users");
            } else
            {
                log_.debug("UserSecurityData:Reading user data from template data/userdata.xml");
                fin_users = UserSecurityData.class.getResourceAsStream("data/userdata.xml");
            }


            // One context and one unmarshaller serve both documents; each root comes back wrapped
            // in a JAXBElement, and getValue unwraps the tree.
            JAXBContext jc = JAXBContext.newInstance("com.seldelor.securitymgr.persistent");
            Unmarshaller u = jc.createUnmarshaller();
            JAXBElement<PersistentGroups> elementPersistentGroups
                = (JAXBElement<PersistentGroups>) u.unmarshal(fin_groups);
            pgroups_ = elementPersistentGroups.getValue();

            JAXBElement<PersistentUsers> elementPersistentUsers = (JAXBElement<PersistentUsers>) u.unmarshal(fin_users);
            pusers_ = elementPersistentUsers.getValue();
        } catch (Exception e)
        {
            // Any I/O or parse failure becomes unchecked; groups are parsed first, so pgroups_ may
            // already be replaced when the users file fails.
            throw new RuntimeException(e);
        } finally
        {
            // Errors while closing are only logged, so they never hide the result of the load.
            try
            {
                if (fin_groups != null)
                {
                    fin_groups.close();
                }
                if (fin_users != null)
                {
                    fin_users.close();
                }
            } catch (Exception e)
            {
                log_.debug("Exception:", e);
            }
        }

        // A new map replaces the old one instead of clearing it.
        users_ = Collections.synchronizedMap(new Hashtable());
        User u;

        ListIterator li = pusers_.getPersistentUser().listIterator();
        while (li.hasNext())
        {
            PersistentUser pu = (PersistentUser) li.next();

            u = new User(pu.getUsername(), pu.getPassword());

            // Properties and expiry are copied only when the record holds them; otherwise the User
            // keeps whatever its constructor set.
            if (pu.getAttributes() != null)
            {
                u.setProperties(pu.getAttributes().convert());
            }
            if (pu.getPasswordExpiry() != null)
            {
                u.setPasswordExpiry(pu.getPasswordExpiry().convert());
            }
            u.setSessionTimeout(pu.getSessionTimeout());
            // The stored count is rebuilt by calling increment once per failed login; a count of 3
            // makes three calls, and 0 or less makes none.
            for (int i = 0; i < pu.getNumInvalidLogins(); i++)
            {
                u.incrementNumberInvalidLoginAttempts();
            }

            // If two records share a user name, the later one wins in the map.
            users_.put(u.getName(), u);
        }

        groups_ = Collections.synchronizedMap(new Hashtable());
        AdminGroup ag;

        ListIterator groupIt = pgroups_.getPersistentGroup().listIterator();
        while (groupIt.hasNext())
        {
            PersistentGroup pg = (PersistentGroup) groupIt.next();

            ag = new AdminGroup(pg.getGrpname());

            ListIterator memberIt = pg.getUsername().listIterator();
            while (memberIt.hasNext())
            {
                String usrname = (String) memberIt.next();

                // A member name with no matching user is left out of the AdminGroup but stays in
                // pgroups_, so writeGroups still writes it back.
                if (users_.containsKey(usrname))
                {
                    ag.addMember(users_.get(usrname));
                }
            }

            groups_.put(ag.getName(), ag);
        }
    }

    /**
     * Adds the user to users_ and appends a new persistent record, then saves. An existing name
     * replaces the map entry but still appends a second record with that name. The saved expiry is
     * whatever the new User holds, and the invalid-login count starts at 0.
     */
    public synchronized static void newUser(String uname, String pword, int sessionTimeout, Properties attrs)
    {
        User newu = new User(uname, pword, attrs);
        newu.setSessionTimeout(sessionTimeout);

        UserSecurityData.users_.put(uname, newu);
        PersistentUser newpu = objF_.createPersistentUser();
        newpu.setUsername(uname);
        newpu.setPassword(pword);
        newpu.setPasswordExpiry(new PersistentGregorianCalendar(newu.getPasswordExpiry()));
        newpu.setAttributes(new PersistentProperties(attrs));
        newpu.setSessionTimeout(sessionTimeout);
        newpu.setNumInvalidLogins(0);

        pusers_.getPersistentUser().add(newpu);

        UserSecurityData.writeUsers();
    }

    /**
     * Reloads only the users file, with no template fallback; a read failure is only logged, and
     * users_ is then rebuilt from the pusers_ tree already held.
     */
    public synchronized static void readUsers()
    {
        log_.debug("Reading users");
        InputStream fin_users = null;
        File users_file = null;
        // The map is replaced before reading, so it is always rebuilt, even when the file could
        // not be parsed.
        users_ = Collections.synchronizedMap(new Hashtable());
        try
        {
            users_file = new File(usersFileName_);
            fin_users = new FileInputStream(users_file);
             JAXBContext jc = JAXBContext.newInstance("com.seldelor.securitymgr.persistent");
            Unmarshaller u = jc.createUnmarshaller();
            JAXBElement<PersistentUsers> elementPersistentUsers = (JAXBElement<PersistentUsers>) u.unmarshal(fin_users);
            pusers_ = elementPersistentUsers.getValue();
        } catch (Exception e)
        {
            log_.debug("Exception:", e);
        } finally
        {
            try
            {
                if (fin_users != null)
                {
                    fin_users.close();
                }
            } catch (Exception e)
            {
                log_.debug("Exception:", e);
            }
        }

        User u;
        ListIterator li = pusers_.getPersistentUser().listIterator();
        while (li.hasNext())
        {
            PersistentUser pu = (PersistentUser) li.next();
            u = new User(pu.getUsername(), pu.getPassword());
            if (pu.getAttributes() != null)
            {
                u.setProperties(pu.getAttributes().convert());
            }
            if (pu.getPasswordExpiry() != null)
            {
                u.setPasswordExpiry(pu.getPasswordExpiry().convert());
            } else
            {
                // When the record has no expiry, the record gets a new calendar while the User
                // keeps its own; the record change reaches disk only on the next writeUsers.
                pu.setPasswordExpiry(new PersistentGregorianCalendar());
            }
            u.setSessionTimeout(pu.getSessionTimeout());
            for (int i = 0; i < pu.getNumInvalidLogins(); i++)
            {
                u.incrementNumberInvalidLoginAttempts();
            }

            users_.put(u.getName(), u);
        }
    }

    /**
     * Returns a new map of user name to password; the keys are copied into a set first, so the
     * loop walks a snapshot rather than the shared map.
     */
    public synchronized static Map<String, String> getUsersAndPasswords()
    {
        HashSet<String> users = new HashSet<String>(UserSecurityData.users_.keySet());
        HashMap<String, String> map = new HashMap<String, String>();
        for (Iterator<String> i = users.iterator(); i.hasNext();)
        {
            String username = i.next();
            User u = UserSecurityData.users_.get(username);
            String password = u.getPassword();
            map.put(username, password);
        }
        return map;
    }

    /**
     * For each name in the map, sets the password on the matching User if one exists and on every
     * persistent record with that name, with no early break, then saves once at the end.
     */
    public synchronized static void setUsersAndPasswords(Map map)
    {
        HashSet users = new HashSet(map.keySet());
        for (Iterator i = users.iterator(); i.hasNext();)
        {
            String username = (String) i.next();
            User u = UserSecurityData.users_.get(username);
            String password = (String) map.get(username);

            if (u != null)
            {
                u.setPassword(password);
            }

            ListIterator li = pusers_.getPersistentUser().listIterator();
            while (li.hasNext())
            {
                PersistentUser pu = (PersistentUser) li.next();

                if (pu.getUsername().equals(username))
                {
                    pu.setPassword(password);
                    // The record was already changed in place; set stores the same object back at
                    // the cursor.
                    li.set(pu);
                }
            }
        }

        UserSecurityData.writeUsers();
    }

    /**
     * Removes the user from users_ and the first matching record, then saves users only; the
     * AdminGroup objects and pgroups_ still list that user.
     */
    public synchronized static void removeUser(String name)
    {
        UserSecurityData.users_.remove(name);

        ListIterator li = pusers_.getPersistentUser().listIterator();
        while (li.hasNext())
        {
            PersistentUser pu = (PersistentUser) li.next();
            if (pu.getUsername().equals(name))
            {
                li.remove();
                break;
            }
        }

        UserSecurityData.writeUsers();
    }

    /**
     * Expects username to be a key of users_, since the User is used without a null check;
     * replaces the user's properties in memory and in the first matching record.
     */
    public synchronized static void setAttributes(String username, Properties attrs)
    {
        User usr = UserSecurityData.users_.get(username);
        usr.setProperties(attrs);

        ListIterator li = pusers_.getPersistentUser().listIterator();
        while (li.hasNext())
        {
            PersistentUser pu = (PersistentUser) li.next();

            if (pu.getUsername().equals(username))
            {
                pu.setAttributes(new PersistentProperties(attrs));
                li.set(pu);
                break;
            }
        }

        UserSecurityData.writeUsers();
    }

    /**
     * A null dir falls back to Props.getHome() plus "/etc". With "/data" the files become
     * "/data/groupdata.xml" and "/data/userdata.xml". Nothing is reloaded here.
     */
    public synchronized static void setDataDirectory(String dir)
    {
        if (dir == null)
        {
            dataDirectory_ = Props.getHome() + "/etc";
        } else
        {
            dataDirectory_ = dir;
        }

        groupsFileName_ = dataDirectory_ + "/groupdata.xml";
        usersFileName_ = dataDirectory_ + "/userdata.xml";
    }

    /**
     * reset true sets the count to zero in both forms; false adds one to each, so a record at 2
     * becomes 3. Only the first record with the name changes.
     */
    public synchronized static void setFailedLogins(String username, boolean reset)
    {
        User usr = UserSecurityData.users_.get(username);
        if (reset)
        {
            usr.resetNumberInvalidLoginAttempts();
        } else
        {
            usr.incrementNumberInvalidLoginAttempts();
        }

        ListIterator li = pusers_.getPersistentUser().listIterator();
        while (li.hasNext())
        {
            PersistentUser pu = (PersistentUser) li.next();

            if (pu.getUsername().equals(username))
            {
                if (reset)
                {
                    pu.setNumInvalidLogins(0);
                } else
                {
                    pu.setNumInvalidLogins(pu.getNumInvalidLogins() + 1);
                }

                li.set(pu);
                break;
            }
        }

        UserSecurityData.writeUsers();
    }

    /**
     * A null password is ignored. The record's expiry is copied from the User after its password
     * is set, so the saved expiry matches what the User holds after setPassword.
     */
    public synchronized static void setPassword(String username, String password)
    {
        if (password == null)
        {
            return;
        }

        User u = UserSecurityData.users_.get(username);
        u.setPassword(password);

        ListIterator li = pusers_.getPersistentUser().listIterator();
        while (li.hasNext())
        {
            PersistentUser pu = (PersistentUser) li.next();
            if (pu.getUsername().equals(username))
            {
                pu.setPassword(password);
                pu.setPasswordExpiry(new PersistentGregorianCalendar(u.getPasswordExpiry()));
                li.set(pu);
                break;
            }
        }

        UserSecurityData.writeUsers();
    }

    /**
     * A null calendar is ignored; otherwise the same calendar goes to the User and is wrapped into
     * the first matching record.
     */
    public synchronized static void setPwdExpiration(String username, GregorianCalendar pwdExpiration)
    {
        if (pwdExpiration == null)
        {
            return;
        }

        User u = UserSecurityData.users_.get(username);
        u.setPasswordExpiry(pwdExpiration);

        ListIterator li = pusers_.getPersistentUser().listIterator();
        while (li.hasNext())
        {
            PersistentUser pu = (PersistentUser) li.next();

            if (pu.getUsername().equals(username))
            {
                pu.setPasswordExpiry(new PersistentGregorianCalendar(pwdExpiration));
                li.set(pu);
                break;
            }
        }

        UserSecurityData.writeUsers();
    }

    /**
     * Sets the timeout on the User and on the first matching record, then saves; username must
     * exist in users_.
     */
    public synchronized static void setSessionTimeout(String username, int sessionTimeout)
    {
        User u = UserSecurityData.users_.get(username);
        u.setSessionTimeout(sessionTimeout);

        ListIterator li = pusers_.getPersistentUser().listIterator();
        while (li.hasNext())
        {
            PersistentUser pu = (PersistentUser) li.next();

            if (pu.getUsername().equals(username))
            {
                pu.setSessionTimeout(sessionTimeout);
                li.set(pu);
                break;
            }
        }

        UserSecurityData.writeUsers();
    }

    /**
     * Overwrites the whole users file from pusers_ in formatted XML, making a new JAXB context on
     * each call. The factory wraps the tree in its root element before marshalling. Any failure is
     * rethrown unchecked.
     */
    public synchronized static void writeUsers()
    {
        File users_file = null;
        OutputStream fout_users = null;
        try
        {
            JAXBContext jc = JAXBContext.newInstance("com.seldelor.securitymgr.persistent");
            users_file = new File(usersFileName_);
            // Opening a FileOutputStream truncates the existing file, so a failure during marshal
            // can leave it partly written.
            fout_users = new FileOutputStream(users_file);
            Marshaller m = jc.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,Boolean.TRUE);

            ObjectFactory factory = new ObjectFactory();
            JAXBElement<PersistentUsers> elements = factory.createPersistentUsers(pusers_);
            m.marshal(elements, fout_users);

        } catch (Exception e)
        {
            throw new RuntimeException(e);
        } finally
        {
            try
            {
                if (fout_users != null)
                {
                    fout_users.close();
                }
            } catch (Exception e)
            {
                log_.debug("Exception:", e);
            }
        }
    }

    /**
     * Does nothing if the user is unknown. Each name in grps must be a key of groups_, since the
     * lookup is cast and used without a check. The name is added to each listed persistent group
     * that does not already hold it, then groups are saved.
     */
    public synchronized static void addMembership(String name, Set grps)
    {
        if (!users_.containsKey(name))
        {
            return;
        }
        for (Iterator i = grps.iterator(); i.hasNext();)
        {
            ((AdminGroup) groups_.get(i.next())).addMember(users_.get(name));
        }

        ListIterator li = pgroups_.getPersistentGroup().listIterator();
        while (li.hasNext())
        {
            PersistentGroup pg = (PersistentGroup) li.next();

            if (grps.contains(pg.getGrpname())
                    && !pg.getUsername().contains(name))
            {
                // A fresh list iterator starts before the first element, so add inserts at index
                // 0; adding "c" to ["a","b"] gives ["c","a","b"].
                pg.getUsername().listIterator().add(name);
            }
        }

        writeGroups();
    }

    /**
     * Returns the names of every group in groups_ whose isMember accepts the User found under
     * username.
     */
    public synchronized static Set getGroupMembership(String username)
    {
        User user = users_.get(username);
        Set returnVal = new HashSet();
        Set keys = groups_.keySet();
        for (Iterator i = keys.iterator(); i.hasNext();)
        {
            String groupname = (String) i.next();
            if (((AdminGroup) groups_.get(groupname)).isMember(user))
            {
                returnVal.add(groupname);
            }
        }
        return returnVal;
    }

    /**
     * Puts an empty AdminGroup under the name and inserts a new record at the front of the
     * persistent list, then saves. An existing name replaces the group in the map and adds a
     * second record with that name.
     */
    public synchronized static void newGroup(String grpname)
    {
        groups_.put(grpname, new AdminGroup(grpname));

        PersistentGroup newg = UserSecurityData.objF_.createPersistentGroup();
        newg.setGrpname(grpname);
        pgroups_.getPersistentGroup().listIterator().add(newg);
        UserSecurityData.writeGroups();
    }

    /**
     * Reloads only the groups file, with failures only logged, then rebuilds groups_ from
     * pgroups_. A member name not found in users_ makes readUsers run again before one retry; this
     * can happen once per unknown name.
     */
    public synchronized static void readGroups()
    {
        log_.debug("UserSecurityData:Reading groups");
        InputStream fin_groups = null;
        File groups_file = null;
        groups_ = Collections.synchronizedMap(new Hashtable());
        try
        {
            groups_file = new File(groupsFileName_);
            fin_groups = new FileInputStream(groups_file);
             JAXBContext jc = JAXBContext.newInstance("com.seldelor.securitymgr.persistent");
            Unmarshaller u = jc.createUnmarshaller();
            JAXBElement<PersistentGroups> elementPersistentGroups
                = (JAXBElement<PersistentGroups>) u.unmarshal(fin_groups);
            pgroups_ = elementPersistentGroups.getValue();
        } catch (Exception e)
        {
            log_.debug("Exception:", e);
        } finally
        {
            try
            {
                if (fin_groups != null)
                {
                    fin_groups.close();
                }
            } catch (Exception e)
            {
                log_.debug("Exception:", e);
            }
        }

        AdminGroup ag;
        ListIterator li = pgroups_.getPersistentGroup().listIterator();
        while (li.hasNext())
        {
            // for each persistent group
            PersistentGroup pg = (PersistentGroup) li.next();

            // create a group with that name
            ag = new AdminGroup(pg.getGrpname());

            // add all the members to the new group
            ListIterator memberIt = pg.getUsername().listIterator();
            while (memberIt.hasNext())
            {
                String usrname = (String) memberIt.next();

                if (users_.containsKey(usrname))
                {
                    ag.addMember(users_.get(usrname));
                } else
                {
                    // now the user doesn't exist in the map - there might be a new user that
                    // has been created - read user data and try again
                    readUsers();

                    if (users_.containsKey(usrname))
                    {
                        ag.addMember(users_.get(usrname));
                    }
                }
            }

            // now add this group to the class-scoped map
            groups_.put(ag.getName(), ag);
        }
    }

    /**
     * Removes the group from the map and the first record with that name, then saves groups.
     */
    public synchronized static void removeGroup(String name)
    {
        groups_.remove(name);

        ListIterator li = pgroups_.getPersistentGroup().listIterator();
        while (li.hasNext())
        {
            PersistentGroup pg = (PersistentGroup) li.next();

            if (pg.getGrpname().equals(name))
            {
                li.remove();
                break;
            }
        }

        UserSecurityData.writeGroups();
    }

    /**
     * Does nothing if the user is unknown; every name in grps must be a key of groups_.
     * List.remove drops only the first occurrence of the name in each matching record.
     */
    public synchronized static void removeMembership(String name, Set grps)
    {
        if (!users_.containsKey(name))
        {
            return;
        }
        for (Iterator i = grps.iterator(); i.hasNext();)
        {
            ((AdminGroup) groups_.get(i.next())).removeMember(users_.get(name));
        }

        ListIterator li = pgroups_.getPersistentGroup().listIterator();
        while (li.hasNext())
        {
            PersistentGroup pg = (PersistentGroup) li.next();

            if (grps.contains(pg.getGrpname()))
            {
                pg.getUsername().remove(name);
            }
        }

        writeGroups();
    }

    /**
     * Overwrites the whole groups file from pgroups_, the same way writeUsers writes the users
     * file.
     */
    public synchronized static void writeGroups()
    {
        File groups_file = null;
        OutputStream fout_groups = null;
        try
        {
            JAXBContext jc = JAXBContext.newInstance("com.seldelor.securitymgr.persistent");
            groups_file = new File(groupsFileName_);
            fout_groups = new FileOutputStream(groups_file);
            Marshaller m = jc.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,Boolean.TRUE);

            ObjectFactory factory = new ObjectFactory();
            JAXBElement<PersistentGroups> elements = factory.createPersistentGroups(pgroups_);
            m.marshal(elements, fout_groups);
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        } finally
        {
            try
            {
                if (fout_groups != null)
                {
                    fout_groups.close();
                }
            } catch (Exception e)
            {
                log_.debug("Exception:", e);
            }
        }
    }
}
