/*
 * Reports this tool's build and major version alongside those of the runtime ORB library on the
 * classpath. The static initializer probes that runtime class once, at class load. A missing class
 * leaves the runtime build level null. A missing method leaves "unknown" or major version 0.
 * Callers then ask whether the runtime is loadable and whether the major versions match.
 */
package com.ibm.tools.rmic.iiop;

import com.ibm.rmi.util.PartnerVersionUtil;

public class Version {
    public static final String PROJECT_NAME = "IBM Compiler for RMI over IIOP";
    /**
     * BUILD must be declared before FULL, since static fields initialize in textual order.
     */
    public static final String BUILD = getBuildId();
    public static final String FULL = PROJECT_NAME + " build " + BUILD;

    private static String runtimeBuildLevel; // "unknown" if can't get info
    private static short runtimeVersionMajor = 0;
    private static short inlineVersionMajor = PartnerVersionUtil.ORB_MAJOR;


    // bailouts could occur here if
    // 1) can't find com.ibm.rmi.util.Version
    // 2) it can't find certain method

    static{
        try {
            // Loading by name first turns an absent class into the caught ClassNotFoundException.
            Class.forName("com.ibm.rmi.util.Version");
            try{
                runtimeBuildLevel = com.ibm.rmi.util.Version.getBuildLevel();
            }catch(NoSuchMethodError nsme){
                runtimeBuildLevel = "unknown";
            }
            try{
                runtimeVersionMajor = com.ibm.rmi.util.Version.getVersionMajor();
            }catch(NoSuchMethodError nsme){
                // runtimeVersionMajor stays 0
            }
        } catch(ClassNotFoundException cnfe){
            // a null value for runtimeBuildLevel indicates a problem
            runtimeBuildLevel = null;
        }
    }

    private static String getBuildId() {
        return "orb626-20170207.00";
    }

    public static String asString() {
        return FULL;
    }

    public static String getBuildLevel() {
        return BUILD;
    }

    public static String getRuntimeBuildLevel() {
        return runtimeBuildLevel;
    }

    public static boolean runtimeIsLoadable() {
        // Only the ClassNotFoundException path gives null, so "unknown" still counts as loadable.
        if (runtimeBuildLevel == null) {
            return false;
        }
        return true;
    }

    public static boolean runtimeAndToolsAreCompatible() {
        // When the runtime major could not be read it stays 0, so this holds only if the inline
        // major is also 0.
        return (runtimeVersionMajor == inlineVersionMajor );
    }

    public static short getVersionMajor() {
        return inlineVersionMajor;
    }

    public static short getRuntimeVersionMajor() {
        return runtimeVersionMajor;
    }

    public static void main(String[] args) {
        System.out.println(FULL);
    }
}
