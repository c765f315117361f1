/*
 * Exercises SparkIcebTstA on a two-thread local Spark session whose warehouse sits in a class-wide
 * JUnit temp folder. The tests run in a fixed order because each relies on state the previous one
 * left: test 1 creates the five db_win_* databases, test 2 fills them, and test 3 queries them.
 * column0 returns a query's first column as strings. captured swaps System.out to collect printed
 * text and is also used by the other test classes. The last test starts a separate JVM for a
 * driver that ends its own process.
 */
package com.fenrelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import org.apache.spark.sql.Row;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * SparkIcebTstA on a local warehouse and the SparkIcebTstA drivers of tcV6_java_tests_SpkIceb_Postgr
 * (job 41 and part of job 43). The drivers build on each other's databases, so the order is fixed.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SparkIcebTstATest {

    /**
     * The folder is static so it lasts for the whole class, as the single shared session and its
     * warehouse need.
     */
    @TempDir
    static Path tmp;
    static SparkIcebTstA spk;
    static final String[] WIN_DBS = {"db_win_one", "db_win_two", "db_win_three", "db_win_nova", "db_win_nova2"};

    @BeforeAll
    static void open() {
        // The session is built once here and stopped in @AfterAll, so every test shares its
        // catalogs and data.
        spk = new SparkIcebTstA("tst_a", "local[2]", tmp.resolve("wh").toString());
    }

    @AfterAll
    static void stop() {
        spk.stopOfSparkSessionAndJavaSparkContext();
    }

    static List<String> column0(String sql) {
        // toString turns counts and other values into text, which is why expected values are
        // written as strings such as "10000"; a null first column would throw
        // NullPointerException.
        return spk.bySQL_PerformSqlCommand(sql, 0).collectAsList().stream().map(r -> r.get(0).toString()).collect(Collectors.toList());
    }

    /**
     * The previous stream is restored in finally, so a throwing runnable cannot leave System.out
     * redirected; the autoflushing stream and the decode both use UTF-8.
     */
    static String captured(Runnable run) {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            run.run();
        } finally {
            System.setOut(old);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    @Test
    @Order(1)
    void catalogsAndDatabaseRoundTrip() {
        // Row.toString renders a one-column row in brackets, so the local catalog appears as
        // "[local]".
        assertTrue(spk.bySQL_ShowCatalogs(0).collectAsList().stream().map(Row::toString).collect(Collectors.toList()).contains("[local]"));
        assertTrue(spk.bySQL_CreateDatabase("db_rt", 0));
        assertTrue(spk.bySQL_CheckDatabaseExists("db_rt", 0));
        assertTrue(spk.bySQL_deleteDatabase("db_rt", 0));
        assertFalse(spk.bySQL_CheckDatabaseExists("db_rt", 0));

        // After this driver none of the five names may exist, which the loop checks; the next
        // driver must then create all of them.
        tcV6_java_tests_SpkIceb_Postgr.DatabaseCreateDelete_Test_for_main(spk);
        for (String db : WIN_DBS) {
            assertFalse(spk.bySQL_CheckDatabaseExists(db, 0), db);
        }
        tcV6_java_tests_SpkIceb_Postgr.doCreateMyTestingDatabases_for_main(spk);
        assertTrue(spk.bySQL_ShowDatabases(0).collectAsList().stream().map(r -> r.getString(0)).collect(Collectors.toList()).containsAll(List.of(WIN_DBS)));
    }

    @Test
    @Order(2)
    void createAndFillTheTestTablesInEveryTestDatabase() {
        tcV6_java_tests_SpkIceb_Postgr.do_Test_CreateFillTablesInTestDatabases(spk);
        for (String word : new String[] {"one", "two", "three", "nova", "nova2"}) {
            String db = "local.db_win_" + word + ".bigger_" + word + "_table";
            // In every database the four tables hold 10000, 20000, 30000 and 15000 rows, for the
            // suffixes _A, none, _B and _std.
            assertEquals(List.of("10000"), column0("SELECT count(*) FROM " + db + "_A"));
            assertEquals(List.of("20000"), column0("SELECT count(*) FROM " + db));
            assertEquals(List.of("30000"), column0("SELECT count(*) FROM " + db + "_B"));
            assertEquals(List.of("15000"), column0("SELECT count(*) FROM " + db + "_std"));
        }
        // Column 1 of the property row is the value, confirming that the driver set snappy as the
        // Parquet codec.
        assertEquals("snappy", spk.bySQL_PerformSqlCommand("SHOW TBLPROPERTIES local.db_win_one.bigger_one_table_A"
            + " ('write.parquet.compression-codec')", 0).collectAsList().get(0).getString(1));
        String out = captured(() -> tcV6_java_tests_SpkIceb_Postgr.do_Test_ShowTabDatOfIcebergTabs(spk));
        assertTrue(out.contains("Database 'db_win_nova2':"), out);
    }

    @Test
    @Order(3)
    void tableChecksAnswerForTheCatalogAsked() {
        assertTrue(spk.bySQL_ShowTablesInCatalogInDatabase("local", "db_win_one", 0));
        assertTrue(spk.bySQL_CheckForTablNameInDatabase("db_win_one", "bigger_one_table_B", 0));
        assertFalse(spk.bySQL_CheckForTablNameInDatabase("db_win_one", "no_such_table", 0));
        // The return codes pinned here are 0 for found, -30 for a missing table, -20 for a missing
        // database and -10 for a missing catalog.
        assertEquals(0, spk.bySQL_CheckTablExistsInCatalogInDatabase("local", "db_win_nova2", "bigger_nova2_table_B", 0));
        assertEquals(-30, spk.bySQL_CheckTablExistsInCatalogInDatabase("local", "db_win_nova2", "no_such_table", 0));
        assertEquals(-20, spk.bySQL_CheckTablExistsInCatalogInDatabase("local", "no_such_db", "t", 0));
        assertEquals(-10, spk.bySQL_CheckTablExistsInCatalogInDatabase("no_such_catalog", "db_win_one", "t", 0));
        // the same database name in spark_catalog, whose tables differ from local's
        spk.bySQL_PerformSqlCommand("CREATE DATABASE IF NOT EXISTS spark_catalog.db_win_one", 0);
        // The lookup stays within the catalog named: the table exists under local, yet
        // spark_catalog gives -30.
        assertEquals(-30, spk.bySQL_CheckTablExistsInCatalogInDatabase("spark_catalog", "db_win_one", "bigger_one_table_B", 0));
        spk.bySQL_PerformSqlCommand("DROP DATABASE spark_catalog.db_win_one", 0);

        // The assertion runs inside the capture so that the printed DDL is collected; -7 comes
        // back when the statement was shown, and -90 when the table is missing.
        String ddl = captured(() -> assertEquals(-7, spk.bySQL_ShowCreateTable_Statement("local", "db_win_one", "bigger_one_table_B", 0)));
        assertTrue(ddl.contains("CREATE TABLE local.db_win_one.bigger_one_table_B"), ddl);
        assertEquals(-90, spk.bySQL_ShowCreateTable_Statement("local", "db_win_one", "no_such_table", 0));
        String out = captured(() -> tcV6_java_tests_SpkIceb_Postgr.do_Test_CheckSomeTableExists(spk));
        assertTrue(out.contains("'local.db_win_nova2.bigger_nova2_table_B' delivers '0'"), out);
        assertTrue(out.contains("'local.db_win_nova2.bigger_nova2_table_C' delivers '0'"), out);
    }

    @Test
    @Order(4)
    void randomStringFiles() throws Exception {
        Path f1 = tmp.resolve("r1.txt");
        Path f2 = tmp.resolve("r2.txt");
        Path f3 = tmp.resolve("r3.txt");
        spk.outputToFileWriteTestOf_createRandomString1(f1.toString(), 50);
        spk.outputToFileWriteTestOf_createRandomString2(f2.toString(), 60);
        spk.outputToFileWriteTestOf_createRandomStringRange(f3.toString(), 70);
        List<String> l1 = Files.readAllLines(f1);
        assertEquals(1000, l1.size());
        // Each of the 1000 lines is a space, digits, a tab and 50 characters from space to tilde,
        // with only the backslash excluded.
        assertTrue(l1.stream().allMatch(l -> l.matches(" \\d+\t[ -\\[\\]-~]{50}")), l1.get(0));
        // The second writer uses only uppercase letters, 60 per line.
        assertTrue(Files.readAllLines(f2).stream().allMatch(l -> l.matches(" \\d+\t[A-Z]{60}")));
        assertEquals(1000, Files.readAllLines(f3).size());
        // the driver writes its three files under Windows-style names into the working folder
        tcV6_java_tests_SpkIceb_Postgr.doSomeOutputToFileWriteTestsForRandomStrings(spk);
        // Of the driver's three files only the second is checked, and only for its 1000 lines.
        assertEquals(1000, Files.readAllLines(Path.of("C:\\Temp\\Outputs_for_'createRandomString2'.txt")).size());
    }

    @Test
    @Order(5)
    void secondDdlTestDriverBuildsItsDataFrame() {
        String out = captured(() -> {
            try {
                // Runnable cannot throw the checked ParseException, so it is wrapped; the
                // unchecked wrapper still fails the test.
                spk.bySQL_DDL_Test_CreateFillShortTestTables2("local", "db_win_nova2", 0);
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
        });
        assertTrue(out.contains("schema5.size() = 7"), out);
        assertTrue(out.contains("StructField(dec_num,DecimalType(38,20),true)"), out);
    }

    @Test
    @Order(6)
    void firstDdlTestDriverAndDefaultConstructorRunInAChildJvm() throws Exception {
        // Under Maven Surefire the test classpath is in this property; otherwise the JVM's own
        // classpath is used.
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // The child runs the same JDK's java binary, with two JDK-internal packages opened to
        // classpath code for Spark.
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "--add-opens=java.base/sun.nio.ch=ALL-UNNAMED", "--add-opens=java.base/java.nio=ALL-UNNAMED",
            "-cp", cp, SparkIcebTstADdlRun.class.getName())
            .redirectErrorStream(true).start();
        // The output is read to end of stream before waitFor, which returns once the child has
        // exited.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The entry class calls System.exit(1) after the driver, so status 0 shows the driver
        // ended the JVM itself before returning.
        assertEquals(0, p.waitFor(), out);
        assertTrue(out.contains("spark.sql.catalog.local.warehouse"), out);
        // This warehouse path comes from the default constructor, whose settings the driver
        // prints.
        assertTrue(out.contains("/home/appuser/warehouse"), out);
        assertTrue(out.contains("theDataset_1_X.schema()"), out);
        assertTrue(out.contains("EARLY EXIT"), out);
    }
}
