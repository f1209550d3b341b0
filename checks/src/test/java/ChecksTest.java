/*
 * Runs the Checks main class in a child java process of the running JDK and asserts on its exit
 * code and merged output. The first test gives it only the module's classes and expects 101. The
 * second compiles empty marker classes into a temporary folder and adds that folder to the class
 * path: first with only javax.media.jai.JAI (expect 102), then also with BMPImageWriteParam
 * (expect 0), so the two compile steps must stay in that order.
 */
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.tools.ToolProvider;

import junit.framework.TestCase;

/**
 * Runs Checks as a user does: a separate java process on the module's classes.
 */
public class ChecksTest extends TestCase {

    private String[] run(String classPath) throws Exception {
        // Using java.home runs the same runtime as the test, and merging stderr into stdout lets
        // one read collect every message.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classPath, "Checks")
                .redirectErrorStream(true).start();
        // Reading to the end before waitFor keeps the child from blocking on a full output pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new String[] { String.valueOf(p.waitFor()), out };
    }

    private String classes() throws Exception {
        return new File(Checks.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    }

    public void testWithoutJai() throws Exception {
        String[] r = run(classes());
        assertEquals("101", r[0]);
        assertTrue(r[1], r[1].contains("JAI no instalado: error 101"));
    }

    /** Marker classes compiled into a temporary folder reach the 102 and 0 branches. */
    public void testImageIoAndAllPresent() throws Exception {
        Path dir = Files.createTempDirectory("checks");
        Path jai = dir.resolve("JAI.java");
        Files.writeString(jai, "package javax.media.jai; public class JAI {}");
        Path bmp = dir.resolve("BMPImageWriteParam.java");
        Files.writeString(bmp, "package com.sun.media.imageio.plugins.bmp; public class BMPImageWriteParam {}");
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.toString(), jai.toString()));
        String[] r = run(classes() + File.pathSeparator + dir);
        assertEquals("102", r[0]);
        assertTrue(r[1], r[1].contains("JAI instalado") && r[1].contains("JAI Image I/O no instalado: error 102"));
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.toString(), bmp.toString()));
        r = run(classes() + File.pathSeparator + dir);
        assertEquals("0", r[0]);
        assertTrue(r[1], r[1].contains("Todo OK"));
    }
}
