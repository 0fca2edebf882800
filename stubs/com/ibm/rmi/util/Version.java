// Stand-in for the ORB runtime's version class, which can't be had here.
package com.ibm.rmi.util;

public class Version {
    public static String getBuildLevel() {
        return "stub-runtime-1.0";
    }

    public static short getVersionMajor() {
        return PartnerVersionUtil.ORB_MAJOR;
    }
}
