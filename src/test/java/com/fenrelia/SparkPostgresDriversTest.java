/*
 * Checks drivers that move PostgreSQL tables into Iceberg tables, into text files and through
 * Spark round trips. They run against PostgreSQL on localhost and local Spark. @BeforeAll creates
 * the source tables with the PostgreSQL-only drivers. pgTables and pgExecute each open and close
 * their own PostgrSqlCommon connection. Results are checked by opening a second SparkIcebTstA on
 * the drivers' warehouse and comparing counts or rows, and that session is stopped in finally.
 */
package com.fenrelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The PostgreSQL and Spark drivers: tcV6_java_tests_SpkIceb_Postgr's PostgreSQL drivers and
 * TestMyCodeSpkIcebPgSql (job 43), on PostgreSQL at localhost:5432 and local Spark.
 */
class SparkPostgresDriversTest {

    static final String PG = "jdbc:postgresql://localhost:5432/postgres_test";

    @BeforeAll
    static void postgresTestTables() {
        TestMyCodeOnlyPostgrSql drivers = new TestMyCodeOnlyPostgrSql();
        drivers.do_CreateSomePostgreSQLTables_A();
        drivers.do_CreatePostgreSQLTableLike_BrunataTest2024April();
    }

    /**
     * Lists the table names in schema public at call time, so a table the test itself created is
     * included.
     */
    static String[] pgTables() {
        PostgrSqlCommon pg = new PostgrSqlCommon();
        pg.pgConnect(PG, "postgres", "<pg-password>");
        String[] tables = pg.pgGetArrayOfPgTableNames("public");
        pg.pgCloseConnection();
        return tables;
    }

    @Test
    void postgresTablesTransferIntoIcebergWithTheSameRowCounts() throws Exception {
        // bool_tab exists only during this test, so booleans including NULL go through the
        // transfer; it is dropped in finally so other listings do not see it.
        pgExecute("DROP TABLE IF EXISTS bool_tab; CREATE TABLE bool_tab (id int, flag boolean);"
            + " INSERT INTO bool_tab VALUES (1, true), (2, false), (3, NULL)");
        SparkIcebTstA spk = null;
        try {
            tcV6_java_tests_SpkIceb_Postgr.do_PostgreSQL_SparkIceberg_Tests_A();
            spk = new SparkIcebTstA("check", "local[2]", TestMyCodeSpkIcebPgSql.sparkWarehouse);
            // Every PostgreSQL table must appear as sp_VM1_ plus its name in db_pg_transfer with
            // the same count, which Spark returns as a long.
            for (String table : pgTables()) {
                long icebergRows = spk.bySQL_PerformSqlCommand("SELECT count(*) FROM local.db_pg_transfer.sp_VM1_" + table, 0)
                    .collectAsList().get(0).getLong(0);
                assertEquals(PostgrSqlCommonTest.count(PG, "\"" + table + "\""), icebergRows, table);
            }
            // Reads ID_col1 in order and only checks that ten values came across.
            List<String> first = spk.bySQL_PerformSqlCommand("SELECT ID_col1 FROM local.db_pg_transfer.sp_VM1_test_Tabl_AUTO_create ORDER BY ID_col1", 0)
                .collectAsList().stream().map(r -> String.valueOf(r.get(0))).toList();
            assertEquals(10, first.size());
            // Row.toString gives "[1,true]"; the NULL flag must stay null and not turn into false.
            assertEquals(List.of("[1,true]", "[2,false]", "[3,null]"), spk.bySQL_PerformSqlCommand(
                "SELECT * FROM local.db_pg_transfer.sp_VM1_bool_tab ORDER BY id", 0).collectAsList().stream().map(Object::toString).toList());
        } finally {
            pgExecute("DROP TABLE bool_tab");
            if (spk != null) {
                spk.stopOfSparkSessionAndJavaSparkContext();
            }
        }
    }

    static void pgExecute(String sql) {
        PostgrSqlCommon pg = new PostgrSqlCommon();
        pg.pgConnect(PG, "postgres", "<pg-password>");
        // A negative update count fails the test, and the library's last error text becomes the
        // message.
        assertTrue(pg.doExecuteUpdateInPostgresInSchema(sql) >= 0, pg.pgGetStringErrorOccurredMessage());
        pg.pgCloseConnection();
    }

    @Test
    void postgresTablesToTextFiles() throws Exception {
        new TestMyCodeSpkIcebPgSql().test_PostgrSql_DataTransferTablesToFile_VM1();
        List<String> lines = Files.readAllLines(Path.of(TestMyCodeSpkIcebPgSql.pgTableFilesFolder, "AL_LIEG_LOG1.txt"));
        // 161 lines means one header line followed by 160 data rows.
        assertEquals(161, lines.size());
        assertTrue(lines.get(0).startsWith("LIEGID\tMANDID\tABZID\t"), lines.get(0));
        // Limit -1 keeps trailing empty fields, so a row whose last columns are empty still yields
        // 16 fields.
        assertEquals(16, lines.get(1).split("\t", -1).length);
    }

    @Test
    void roundThroughTransfDatSparkIcebg() {
        String out = SparkIcebTstATest.captured(() -> new TestMyCodeSpkIcebPgSql().Test_TransfDatSparkIcebg_Cls_3());
        assertTrue(out.contains("Insert by SQL = 0"), out);
        assertTrue(out.contains("Insert by DataFrame = 0"), out);
        // Either the padded table text or, after all spaces are removed, its compact form is
        // accepted, so column widths are not pinned.
        assertTrue(out.contains("|1  |first|1.5   |\n|2  |NULL |2.5   |\n|3  |third|3.5   |\n|4  |fourth|NULL  |")
            || out.replace(" ", "").contains("|1|first|1.5|\n|2|NULL|2.5|\n|3|third|3.5|\n|4|fourth|NULL|"), out);
        assertTrue(out.contains("Drop table = 0"), out);
    }

    @Test
    void sparkIcebergQueriesWithSparkIcebTstA() {
        new TestMyCodeSpkIcebPgSql().test_SparkIceberg_DoSomeSqlQueriesAndOtherTests2();
        SparkIcebTstA spk = new SparkIcebTstA("check2", "local[2]", TestMyCodeSpkIcebPgSql.sparkWarehouse);
        try {
            // The driver run above must leave 20000 rows in this table of its warehouse.
            assertEquals(20000L, spk.bySQL_PerformSqlCommand("SELECT count(*) FROM local.db_tests2.bigger_tests2_table", 0)
                .collectAsList().get(0).getLong(0));
        } finally {
            spk.stopOfSparkSessionAndJavaSparkContext();
        }
    }

    @Test
    void multiInsertTableDriver() throws Exception {
        tcV6_java_tests_SpkIceb_Postgr.do_Test_CreateSomePostgreSQLTables_A();
        // This driver writes into another database, postgres2, where 200 rows are expected.
        assertEquals(200, PostgrSqlCommonTest.count("jdbc:postgresql://localhost:5432/postgres2", "\"AL_LIEG_LOG_M2\""));
    }
}
