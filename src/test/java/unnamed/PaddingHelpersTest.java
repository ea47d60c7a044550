/*
 * Checks families of static helper classes by reflection, plus three utilities.
 * assertFamilyPrintsHello lists the compiled classes of package unnamed next to SampleHelpers and
 * keeps the top-level ones whose names start with a prefix. It calls each of their public static
 * void String-array methods with an empty array and expects exactly one Hello line on standard
 * output. The other tests round-trip TripleDesUtil, decode and encode small Base642 inputs, and
 * fill PlaceholderFormatter templates.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import org.junit.Test;

/** Static helpers: the padding families, the 3DES/Base64 pair and the placeholder formatter. */
public class PaddingHelpersTest {

    /** Runs every public static void(String[]) helper of the classes named with one of the prefixes: each prints one "Hello" line. */
    private static void assertFamilyPrintsHello(String... prefixes) throws Exception {
        // The folder is found from the code-source location of SampleHelpers, so the classes must
        // sit as files in a directory; a jar gives no folder to list.
        File dir = new File(new File(SampleHelpers.class.getProtectionDomain().getCodeSource().getLocation().toURI()), "unnamed");
        PrintStream stdout = System.out;
        int count = 0;
        try {
            for (String file : dir.list()) {
                String name = file.replace(".class", "");
                // Nested classes (a $ in the name) and non-class files are skipped. A prefix
                // matches only the start of a name, so one prefix can cover several classes.
                if (name.contains("$") || !file.endsWith(".class") || Arrays.stream(prefixes).noneMatch(name::startsWith)) {
                    continue;
                }
                for (Method m : Class.forName("unnamed." + name).getDeclaredMethods()) {
                    int mod = m.getModifiers();
                    if (Modifier.isPublic(mod) && Modifier.isStatic(mod) && m.getReturnType() == void.class
                            && Arrays.equals(m.getParameterTypes(), new Class<?>[] {String[].class})) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // Each method gets its own buffer and an autoflushing stream, so one
                        // method's output never leaks into the next check.
                        System.setOut(new PrintStream(out, true));
                        m.invoke(null, (Object) new String[0]);
                        assertEquals(name + "." + m.getName(), "Hello" + System.lineSeparator(), out.toString());
                        count++;
                    }
                }
            }
        } finally {
            // System.out is restored even when an assertion or an invoked method throws, so later
            // tests still print normally.
            System.setOut(stdout);
        }
        // At least one method must have run, so a prefix that matches nothing fails instead of
        // passing empty.
        assertTrue(count > 0);
    }

    @Test
    public void clockFamilyPrintsHello() throws Exception {
        assertFamilyPrintsHello("Clock");
    }

    @Test
    public void timeFamilyPrintsHello() throws Exception {
        assertFamilyPrintsHello("Time");
    }

    @Test
    public void demoFamilyPrintsHello() throws Exception {
        assertFamilyPrintsHello("Demo");
    }

    @Test
    public void sampleFamilyPrintsHello() throws Exception {
        assertFamilyPrintsHello("Sample");
    }

    @Test
    public void probeFamilyPrintsHello() throws Exception {
        assertFamilyPrintsHello("Probe", "Checkpoint");
    }

    @Test
    public void greetingFamiliesPrintHello() throws Exception {
        assertFamilyPrintsHello("Hello", "Greet", "Diagnostic", "Dummy", "Misc", "Example", "Filler", "Loop", "More",
                "Print", "Scratch", "Debug", "Date", "Utilities");
    }

    @Test
    public void tripleDesRoundTripsThroughBase64() {
        // The key has 24 characters and the third argument 8. The round trip needs only the same
        // pair on both sides.
        String key = "0123456789abcdefghijklmn";
        String sealed = TripleDesUtil.encrypt(key, "secret text", "12345678");
        assertNotEquals("secret text", sealed);
        assertEquals("secret text", TripleDesUtil.decrypt(key, sealed, "12345678"));
        assertEquals("TWFu", Base642.encode("Man".getBytes()));
        // The decoder skips the newline, and the = padding cuts the result to the two bytes M and
        // a.
        assertArrayEquals("Ma".getBytes(), Base642.decode("TW\nE="));
    }

    @Test
    public void placeholderFormatterFillsEscapesAndTakesTrailingThrowable() {
        assertEquals("a 1 b 2", PlaceholderFormatter.format("a {} b {}", 1, 2).getMessage());
        // A backslash before {} keeps that placeholder literal, so the single argument fills the
        // second one.
        assertEquals("a {} b 1", PlaceholderFormatter.format("a \\{} b {}", 1).getMessage());
        Exception e = new Exception("x");
        // A Throwable as the last argument fills no placeholder and becomes the record's
        // throwable.
        LogRecord r = PlaceholderFormatter.format("n={}", new Object[] {3, e});
        assertEquals("n=3", r.getMessage());
        assertSame(e, r.getThrowable());
    }
}
