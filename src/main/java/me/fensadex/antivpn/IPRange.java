package me.fensadex.antivpn;

public class IPRange {
    String startAddress = "";
    String endAddress = "";

    String rangeText = "";

    /**
     * This constructor creates ranged ips such as from 203.0.113.10 to 203.0.113.30.
     */
    public IPRange(String startAddress, String endAddress) {
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        rangeText = startAddress + "/" + splitIP(this.endAddress)[3];
    }

    /**
     * This constructor creates single ip's or range. EX:<br>
     * If the range is "203.0.113.5/255", then the start address is 203.0.113.5 and the end address is 203.0.113.255.
     * If the range is 203.0.113.3, then the start and end address are just that IP.
     * @param rangeText IP range used to compare IP's with.
     * @throws Exception When the IP given is not a valid IP or range used for comparing.
     */
    public IPRange(String rangeText) throws Exception {
        this.rangeText = rangeText;
        // Only the dotted-four shape is checked here. Octets are not checked for being numbers
        // until a comparison parses them.
        String[] slashSplit = rangeText.split("/");
        if(slashSplit.length == 1) {
            String[] ipSplit = splitIP(slashSplit[0]);
            if(ipSplit == null) {
                throw new Exception("Invalid IP");
            }
            startAddress = slashSplit[0];
            endAddress = slashSplit[0];
        }else if(slashSplit.length == 2){
            String[] firstIP = splitIP(slashSplit[0]);
            if(firstIP == null) {
                throw new Exception("Invalid IP");
            }else {
                startAddress = slashSplit[0];
                endAddress = firstIP[0] + "." + firstIP[1] + "." + firstIP[2] + "." + slashSplit[1];
            }

        }else{
            throw new Exception("Invalid IP range");
        }

    }


    private String[] splitIP(String IPAddress) {
        // Java's split drops trailing empty strings, so "203.0.113." has three parts and is
        // rejected.
        String[] splitIPAddr = IPAddress.split("\\.");
        if(splitIPAddr.length != 4) {
            return null;
        }else {
            return splitIPAddr;
        }
    }

    /**
     * This method returns the octet by octet difference between the higher and lower addresses. <br>
     * EX: If the Ips were 203.0.113.5 and 203.0.113.55, then it would return {0, 0, 0, 50}
     * @param higherAddress The higher IP address
     * @param lowerAddress The lower IP address
     * @return Return the differences in each octet of the two IP's. If the return is null, then one of the parameters are invalid IP's.
     */
    private int[] getDifference(String higherAddress, String lowerAddress) {
        String[] splitHigherAddress = splitIP(higherAddress);
        String [] splitLowerAddress = splitIP(lowerAddress);

        if(splitHigherAddress == null || splitLowerAddress == null) {
            return null;
        }else{
            int[] difference = new int[4];
            for(int i = 0; splitLowerAddress.length > i; i++) {
                int lowerNum = Integer.valueOf(splitLowerAddress[i]);
                int HigherNum = Integer.valueOf(splitHigherAddress[i]);

                difference[i] = HigherNum - lowerNum;
            }
            return difference;
        }

    }

    public boolean compareNoSubnet(String IPAddress) {
        String[] splitIP = splitIP(IPAddress);
        if(splitIP == null) {
            return false;
        }
        String[] splitStart = splitIP(startAddress);
        String[] splitEnd = splitIP(endAddress);

        String IPNoSubnet = splitIP[0]+'.'+splitIP[1]+'.'+splitIP[2]+'.'+"0";

        if(IPNoSubnet.equals(splitStart[0]+'.'+splitStart[1]+'.'+splitStart[2]+'.'+"0") && Integer.valueOf(splitStart[3]) <= Integer.valueOf(splitIP[3])
                && (Integer.valueOf(splitIP[3]) <= Integer.valueOf(splitEnd[3]))) {
            return true;
        }else {
            return false;
        }
    }
    /**
     * This method is compares the an IP to see if it is in a range going from the start address to the endAddress
     * @param IPAddress The IP being compared
     * @return Return true if the IP can be in the range of the two other IP's in the method.
     */
    public boolean isInRange(String IPAddress){
        int[] IPMinusLower = getDifference(IPAddress, startAddress); //Gets the difference from the lower address to the IP
        int [] HigherMinusIP = getDifference(endAddress, IPAddress); //Gets the difference from the IP to the higher address

        /* The following loops iterate through every octet of the differences in IPMinusLower and HigherMinusIP. */
        for(int i = 0; i < 4; i++) {
            if (IPMinusLower[i] < 0) {
                return false;
            }
        }

        for(int i = 0; i < 4; i++) {
            if (HigherMinusIP[i] < 0) {
                return false;
            }
        }

        return true;


    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }


}
