package com.seldelor.securitymgr.client;

import com.seldelor.platform.util.FIPSUtils;
import com.seldelor.securitymgr.messages.SecuritymgrLocalizedMessages;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

/**
 * Replaces the existing encrypted key in userdata.xml with the encrypted
 * form of a new key.
 * Usage: java .....SecurityAccessModifier NewKey dataFilePath
 */

public class SecurityAccessModifier
{

    /**
     * Requires the new key and the directory that holds userdata.xml.
     */
    public static void main(String[] args)
    {
        if ((args == null) || (args.length < 2)){
            System.out.println(SecuritymgrLocalizedMessages.getUIString("SecurityAccessModifier.usage"));
            System.exit(1);
        }
        String newKey = args[0];
        String path = args[1];

        try {
            // Encryption happens before the file is opened, so an encryption failure leaves the
            // file untouched.
            String encryptedpassword = FIPSUtils.encrypt(newKey);
            // open the userdata.xml for reading:
            File userdata = new File(path+"/userdata.xml");
            //read the file
            InputStreamReader fr = new InputStreamReader(new FileInputStream(userdata), "UTF-8");
            if (userdata.exists()){
                BufferedReader infile = new BufferedReader(fr);
                StringBuffer newfile = new StringBuffer();
                //go through the file line by line replacing the key
                for (String line = infile.readLine();
                     line != null;
                     line =infile.readLine())
                {
                    // replaceAll treats the first argument as a regex. Every occurrence on every
                    // line is replaced.
                    newfile.append(line.replaceAll("OFj2IjCsPJFfMAxmQxLGPw==", //existing key
                                                   encryptedpassword));
                    newfile.append("\n"); // readLine drops the line break, so put it back
                }
                infile.close();
                //dump the whole file with modifications to the outfile file.
                String outfile = newfile.toString();
                // Opening the stream truncates the file, so its contents must already be fully
                // read into newfile.
                FileOutputStream fos = new FileOutputStream(userdata);
                byte[] b = outfile.getBytes("UTF-8");
                fos.write(b);
                fos.close();
            }
        } catch(Exception e) {
            System.out.println(SecuritymgrLocalizedMessages.getString("SecurityAccessModifier.E.0"));
            System.exit(1);
        }
    }
}
