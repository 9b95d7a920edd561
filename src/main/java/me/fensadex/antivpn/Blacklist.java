package me.fensadex.antivpn;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Blacklist {
    InputStream inputStream;

    public Blacklist(String blacklistFileName) {
        // The resource stream is read once from its current position, so each Blacklist instance
        // supports one full check.
        inputStream = App.getPlugin(App.class).getResource(blacklistFileName);
    }

    /**
     * Returns true on the first matching line. Lines that fail to parse are printed and skipped.
     */
    public boolean IPBlacklisted(String IP) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {

            //Read line by line from the blacklist file
            String line = getNextLine(reader);
            while(line != null) {
                IPRange ipRange = null;
                //Create an IP range object, if the range is invalid, then don't use that object because it is invalid.
                try {
                    ipRange = new IPRange(line);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //If the range is not null then check if the IP given can be compared.
                if(ipRange != null && ipRange.compareNoSubnet(IP)) {
                    //The IP came from a blacklisted IP range.
                    return true;
                }
                //Repeat but with a different IP range.
                line = getNextLine(reader);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        //The IP did not match any invalid IP's to kick the player joining for.
        return false;
    }

    /**
     * This method is to execute the reader.readLine() method and catch any exceptions that may happen.
     * @param reader BufferReader used to read line by line the blacklist file.
     * @return Return the next line in the file.
     */
    private String getNextLine(BufferedReader reader) {
        String line = null;
        try {
            // An IOException yields null, which ends the scan as if the file had ended.
            line = reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return line;
    }
}
