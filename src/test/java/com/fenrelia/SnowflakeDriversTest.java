package com.fenrelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import stubs.SnowflakeStandIn;

/**
 * The Snowflake drivers tcV6_java_tests_SnFl2 and tcV6_java_tests_SnFl: PostgreSQL on localhost:5432
 * to the Snowflake stand-in on its default port 8085, with the drivers' hard-wired settings.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SnowflakeDriversTest {

    static SnowflakeStandIn standIn;
    static final String PG = "jdbc:postgresql://localhost:5432/postgres_test";

    @BeforeAll
    static void start() throws Exception {
        new TestMyCodeOnlyPostgrSql().do_CreateSomePostgreSQLTables_A();
        new TestMyCodeOnlyPostgrSql().do_CreatePostgreSQLTableLike_BrunataTest2024April();
        KeyPair keys = SnowflakeKeys.newKeyPair();
        SnowflakeKeys.writeEncryptedPkcs8(keys, Path.of(tcV6_java_tests_SnFl2.snflSettings[0][8]), tcV6_java_tests_SnFl2.snflSettings[0][9]);
        standIn = new SnowflakeStandIn(8085, Map.of("TEST_USER", "test_password", "ROCKET_USER", "rocket_password"), keys.getPublic());
    }

    @AfterAll
    static void stop() throws Exception {
        standIn.close();
    }

    /**
     * Collects the first column of every row as text; try-with-resources closes result set,
     * statement and connection in reverse order.
     */
    static List<String> standInColumn(String sql) throws Exception {
        List<String> values = new ArrayList<>();
        try (var con = standIn.openDatabase(); var st = con.createStatement(); var rs = st.executeQuery(sql)) {
            while (rs.next()) {
                values.add(rs.getString(1));
            }
        }
        return values;
    }

    /**
     * count(*) returns one row, so the expected value is a one-element list holding the PostgreSQL
     * count as a string. The schema is addressed as one quoted identifier that joins the database
     * name and PUBLIC.
     */
    static void assertSameRows(String database, String table) throws Exception {
        assertEquals(List.of(String.valueOf(PostgrSqlCommonTest.count(PG, "\"" + table + "\""))),
            standInColumn("SELECT count(*) FROM \"" + database + ".PUBLIC\".\"" + table + "\""), table);
    }

    @Test
    @Order(1)
    void postgresSideOnlyPrintsTheCreateTableTexts() {
        String out = SparkIcebTstATest.captured(() -> new tcV6_java_tests_SnFl2().testMainForSnFlkDataTransfer_OnlyTests());
        assertTrue(out.contains("CREATE TABLE \"TEST_DB\".\"PUBLIC\".\"AL_LIEG_LOG1\" (\"LIEGID\" number(9,0) NOT NULL"), out);
    }

    @Test
    @Order(2)
    void transferWithUserPasswordAndWithKeyPair() throws Exception {
        new tcV6_java_tests_SnFl2().testMainForSnFlkDataTransfer1(0, 1);
        new tcV6_java_tests_SnFl2().testMainForSnFlkDataTransfer1(1, 2);
        // Both databases must match PostgreSQL, so each of the two transfers must have written
        // both tables; the table name becomes the failure message.
        for (String db : new String[] {"TEST_DB", "ROCKET_DB"}) {
            assertSameRows(db, "test_Tabl_AUTO_create");
            assertSameRows(db, "AL_LIEG_LOG1");
        }
        // Builds the expected rows on the PostgreSQL side as '|'-joined text sorted by that text,
        // so values are compared and not just counts.
        List<String> pgText = new ArrayList<>();
        PostgrSqlCommon pg = new PostgrSqlCommon();
        try (var st = pg.pgConnect(PG, "postgres", "<pg-password>").createStatement();
             var rs = st.executeQuery("SELECT \"LIEGID\" || '|' || \"LOGTXT\" || '|' || \"LOGTIM\" FROM public.\"AL_LIEG_LOG1\" ORDER BY 1")) {
            while (rs.next()) {
                pgText.add(rs.getString(1));
            }
        } finally {
            // The finally closes the connection held inside pg even when the query throws.
            pg.pgCloseConnection();
        }
        assertEquals(pgText, standInColumn("SELECT \"LIEGID\" || '|' || \"LOGTXT\" || '|' || CAST(\"LOGTIM\" AS TIME(6))"
            + " FROM \"TEST_DB.PUBLIC\".\"AL_LIEG_LOG1\" ORDER BY 1"));
    }

    @Test
    @Order(3)
    void queriesAndKeyPairReadTests() {
        String out = SparkIcebTstATest.captured(() -> {
            new tcV6_java_tests_SnFl2().doTest_SomeSQLQueriesOnSnowflake_V1();
            new tcV6_java_tests_SnFl2().testMainForSnFlkDataTransfer_KeyPair_ReadTests1();
        });
        assertTrue(out.contains("    database = 'ROCKET_DB'"), out);
        assertTrue(out.contains("    table = 'TEST_DB.PUBLIC.AL_LIEG_LOG1' rows = 160"), out);
        assertTrue(out.contains("checkTableExistsWithSqlInInfoSchemaTable('test_Tabl_AUTO_create') = 1"), out);
    }

    @Test
    @Order(4)
    void staticDriversWriteTheirLogFiles() throws Exception {
        // Deleting the log first keeps lines from an earlier run from satisfying the assertions.
        Path log = Path.of("snfl_logs", "pg_listing.log");
        Files.createDirectories(log.getParent());
        Files.deleteIfExists(log);
        tcV6_java_tests_SnFl.testMainForPostgrSqlCommonCls2(log.toString(), "_A");
        List<String> lines = Files.readAllLines(log);
        assertTrue(lines.contains("_A\ttable\tAL_LIEG_LOG1"), lines.toString());
        assertTrue(lines.contains("_A\tmetadata\tAL_LIEG_LOG1\t1\tLIEGID\tnumeric\t9,0\tNO\t-\t-"), lines.toString());

        // The transfer log is then looked up in the folder by its suffix rather than by the exact
        // path passed here.
        tcV6_java_tests_SnFl.testMainForSnowflakeDataTransfer2(Path.of("snfl_logs", "_transfer.log").toString(), "_B", 0, 1);
        try (Stream<Path> files = Files.list(log.getParent())) {
            Path transferLog = files.filter(f -> f.getFileName().toString().endsWith("_transfer.log")).findFirst().orElseThrow();
            assertTrue(Files.readString(transferLog).contains(";_B;writeDataInSnowFlakeTable;"));
        }
        // the tables were there from the first transfer, so the rows are added once more, also
        // where the key (not enforced) repeats
        for (String table : List.of("AL_LIEG_LOG1", "test_Tabl_AUTO_create")) {
            // After test 2 the table AL_LIEG_LOG1 holds 160 rows, as test 3's output shows;
            // settings rows 0 and 1 target TEST_DB again, so 320 are expected here.
            assertEquals(List.of(String.valueOf(2 * PostgrSqlCommonTest.count(PG, "\"" + table + "\""))),
                standInColumn("SELECT count(*) FROM \"TEST_DB.PUBLIC\".\"" + table + "\""));
        }
    }
}
