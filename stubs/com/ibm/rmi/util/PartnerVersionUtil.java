// Stand-in for the ORB runtime's version constants, which can't be had here.
package com.ibm.rmi.util;

public class PartnerVersionUtil {
    public static final short ORB_MAJOR = 1;
}
