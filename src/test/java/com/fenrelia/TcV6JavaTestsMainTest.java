/*
 * Runs main with no arguments and checks its printed output line by line. The lines must be a
 * banner, the running java.version, and three library version lines. Output is captured by
 * swapping System.out and restoring it in finally.
 */
package com.fenrelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class TcV6JavaTestsMainTest {

    @Test
    void mainPrintsBannerJavaVersionAndTheThreeLibraryVersions() {
        PrintStream oldOut = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            tcV6_java_tests.main(new String[0]);
        } finally {
            System.setOut(oldOut);
        }
        // \R matches any line break, so LF and CRLF output split alike; split drops trailing empty
        // strings, so a final newline does not add a sixth element.
        String[] lines = buf.toString(StandardCharsets.UTF_8).split("\\R");
        assertEquals(5, lines.length);
        assertTrue(lines[0].startsWith("JAR-file which contains Java methods"));
        assertEquals("[System-Property 'java.version' = " + System.getProperty("java.version") + "]", lines[1]);
        assertTrue(lines[2].endsWith("Snowflake     (this) Library-Version = 1004"));
        assertTrue(lines[3].endsWith("BigQuery      (this) Library-Version = 1007"));
        assertTrue(lines[4].endsWith("Spark-Iceberg (this) Library-Version = 1000"));
    }
}
