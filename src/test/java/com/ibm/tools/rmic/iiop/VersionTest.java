/*
 * Tests the tools' Version class: main prints the project name and build level, the class agrees
 * with the runtime Version class on the class path, and, when runtime classes cannot be found, it
 * reports the runtime as absent instead of failing.
 */
package com.ibm.tools.rmic.iiop;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import org.junit.Test;

public class VersionTest {
    @Test
    public void mainPrintsNameAndBuild() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // An autoflushing stream makes sure main's output reaches the buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            Version.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String full = Version.PROJECT_NAME + " build orb626-20170207.00";
        assertEquals(full + System.lineSeparator(), printed.toString());
        assertEquals(full, Version.asString());
        assertEquals("orb626-20170207.00", Version.getBuildLevel());
    }

    @Test
    public void runtimeOnClassPathIsCompatible() {
        assertTrue(Version.runtimeIsLoadable());
        assertEquals(com.ibm.rmi.util.Version.getBuildLevel(), Version.getRuntimeBuildLevel());
        assertEquals(Version.getVersionMajor(), Version.getRuntimeVersionMajor());
        assertTrue(Version.runtimeAndToolsAreCompatible());
    }

    @Test
    public void missingRuntimeIsReported() throws Exception {
        URL classes = Version.class.getProtectionDomain().getCodeSource().getLocation();
        // With a null parent, only bootstrap classes and this code location are visible, so no
        // runtime class can come from the test class path.
        ClassLoader noRuntime = new URLClassLoader(new URL[] {classes}, null) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (name.startsWith("com.ibm.rmi.")) {
                    throw new ClassNotFoundException(name);
                }
                return super.findClass(name);
            }
        };
        // This Class object differs from the compiled-in Version, so its methods are called
        // through reflection.
        Class<?> tool = Class.forName(Version.class.getName(), true, noRuntime);
        assertEquals(false, tool.getMethod("runtimeIsLoadable").invoke(null));
        assertNull(tool.getMethod("getRuntimeBuildLevel").invoke(null));
        assertEquals(false, tool.getMethod("runtimeAndToolsAreCompatible").invoke(null));
    }
}
