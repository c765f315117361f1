package com.fenrelia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.SparkSession;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The TDSI_* facade of TransfDatSparkIcebg on one local Spark session with Iceberg (jobs 31, 33-40). */
class TransfDatSparkIcebgTest {

    @TempDir
    static Path tmp;
    static TransfDatSparkIcebg tdsi;
    static final String CAT = "local";
    static final String DB = "tdsi_db";

    @BeforeAll
    static void openSession() {
        tdsi = new TransfDatSparkIcebg();
        assertEquals(0, tdsi.TDSI_simplFilLog_activateAndCreateLogPathFileSimpl(tmp.toString() + "/", "tdsi.log", "T", ";", 1, 0));
        // before a session exists the config logger reports an error instead of throwing
        assertTrue(tdsi.TDSI_simplFilLog_doLogAllConfValsOfSparkSessionIfLogActive("before init") < 0);
        assertEquals(0, tdsi.TDSI_spkIceConn_doInitSpkIcebConnToCatalogLocal_2("tdsi_test", "local[2]", tmp.resolve("wh").toString()));
        assertEquals(0, tdsi.TDSI_DoSQL_CreateDatabaseInCatalog(CAT, DB, 0));
    }

    @AfterAll
    static void stopSession() {
        assertEquals(0, tdsi.TDSI_spkIceConn_stopOfSparkSessionAndJavaSparkContext());
    }

    static SparkSession spark() {
        return tdsi.TDSI_OnlyForJava_spkIceConn_getSparkSession();
    }

    static List<String> rows(String table) {
        return spark().sql("SELECT * FROM " + CAT + "." + DB + "." + table).collectAsList().stream()
            .map(Row::toString).sorted().collect(Collectors.toList());
    }

    static void createTable(String table, String[] cols, String[] types, String[] modes) {
        tdsi.TDSI_DoSQL_DropTableInDatabase(CAT, DB, table, 0);
        String sql = tdsi.TDSI_DoSQL_GetCreatTabStrgSparkIcebNoCmnts(CAT, DB, table, 1, cols, types, modes);
        assertNotEquals("ERROR", tdsi.TDSI_DoSQL_PerformSqlCommand_GetString(sql, 0, 0));
    }

    @Test
    void fileLoggingWritesDelimitedLines() throws Exception {
        TransfDatSparkIcebg log = new TransfDatSparkIcebg();
        String dir = tmp.resolve("logs").toString() + "/";
        assertEquals(0, log.TDSI_simplFilLog_activateAndCreateLogPathFileSimpl(dir, "simple.log", "MK", ";", 1, 0));
        assertEquals(dir + "simple.log", log.TDSI_simplFilLog_getPathFile());
        assertEquals(0, log.TDSI_simplFilLog_doOneStringOneIntIfLogActive("first", "one", 7));
        assertEquals(0, log.TDSI_simplFilLog_doOneStrgOneStrgArrayIfLogActive("first", "arr", new String[] {"x", "y", "z"}, 2));
        List<String> lines = Files.readAllLines(Path.of(dir, "simple.log"));
        assertTrue(lines.get(0).endsWith(";MK;first;one;7;"), lines.get(0));
        assertTrue(lines.get(1).endsWith(";MK;first;arr;array-size:[3]-output-limited-to-[2];x;y;"), lines.get(1));

        assertEquals(0, log.TDSI_simplFilLog_activateAndCreateLogPathFile(dir, "_ts.log", "MK", ";", 1, 0, 0));
        assertTrue(log.TDSI_simplFilLog_getPathFile().matches(".*/\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d_ts\\.log"));
        assertEquals(0, log.TDSI_simplFilLog_activateAndCreateLogPathFileV2(dir, "v2.log", "MK", ";", 1, -1, 0));
        assertEquals(dir + "v2.log", log.TDSI_simplFilLog_getPathFile());
        assertEquals(0, log.TDSI_simplFilLog_doTwoStringsIfLogActive("first", "a", "b"));
        assertTrue(Files.readString(Path.of(dir, "v2.log")).endsWith(";MK;first;a;b;\n"));

        // a path that is too short switches logging off; the writers then report 1, write nothing
        // and leave the error record as it was
        assertEquals(-10, log.TDSI_simplFilLog_activateAndCreateLogPathFileSimpl("", "x", "MK", ";", 1, 0));
        assertEquals(0, log.TDSI_simplFilLog_getDoTransfDat());
        assertEquals(1, log.TDSI_simplFilLog_doOneStringIfLogActive("first", "after"));
        assertEquals(-10, log.TDSI_errHndlSpIce_getErrCode());
        assertEquals("activateAndCreateLogPathFileSimpl", log.TDSI_errHndlSpIce_getErrFctNam());
    }

    @Test
    void databasesCreateListAndExist() {
        assertEquals(0, tdsi.TDSI_DoSQL_CreateDatabaseInCatalog(CAT, "tdsi_db2", 0));
        assertTrue(List.of(tdsi.TDSI_DoSQL_GetAllDatabases_AsStrgArr(CAT, 0)).containsAll(List.of(DB, "tdsi_db2")));
        assertEquals(0, tdsi.TDSI_DoSQL_CheckDatabaseExistsInCatalog(CAT, "tdsi_db2", 0));
        assertEquals(-1, tdsi.TDSI_DoSQL_CheckDatabaseExistsInCatalog(CAT, "no_such_db", 0));
        assertEquals(0, tdsi.TDSI_DoSQL_CheckDatabaseExistsInCurrConnCatalog("tdsi_db2", CAT, 0));
    }

    @Test
    void createTableTextFromColumnArrays() {
        String[] cols = {"id", "name", "amount"};
        String[] types = {"int", "string", "double"};
        String[] modes = {"true", "false", "false"};
        assertEquals("CREATE TABLE local.tdsi_db.txt_t (id INT NOT NULL COMMENT 'the id', name STRING COMMENT 'the name', amount DOUBLE COMMENT 'amt') USING ICEBERG;",
            tdsi.TDSI_DoSQL_GetCreatTabStrgSparkIcebWitCmnts(CAT, DB, "txt_t", 1, cols, types, modes, new String[] {"the id", "the name", "amt"}));
        String sql = tdsi.TDSI_DoSQL_GetCreatTabStrgSparkIcebNoCmnts(CAT, DB, "txt_t", 1, cols, types, modes);
        assertEquals("CREATE TABLE local.tdsi_db.txt_t (id INT NOT NULL, name STRING, amount DOUBLE) USING ICEBERG;", sql);
        tdsi.TDSI_DoSQL_DropTableInDatabase(CAT, DB, "txt_t", 0);
        tdsi.TDSI_DoSQL_PerformSqlCommand_GetString(sql, 0, 0);
        assertFalse(spark().table("local.tdsi_db.txt_t").schema().apply("id").nullable());
        // unequal array lengths give "-"
        assertEquals("-", tdsi.TDSI_DoSQL_GetCreatTabStrgSparkIcebNoCmnts(CAT, DB, "t", 1, cols, types, new String[] {"true"}));
        assertArrayEquals(new String[] {"BIGINT", "INT", "DOUBLE", "BOOLEAN", "STRING"},
            tdsi.TDSI_DoSQL_GetDataTypeStrgArrForSparkIcebTable(new String[] {"bigint", "int", "float", "boolean", "decimal(10,2)"}));
    }

    @Test
    void createTableFromDataFrameSchemaKeepsRequiredColumns() {
        String[] cols = {"id", "name"};
        String[] types = {"int", "string"};
        assertEquals(0, tdsi.TDSI_doDF_CreateTableSchemaNoComments_ForTabCreateAndInsert(cols, types, new String[] {"REQUIRED", "NULLABLE"}, 0));
        assertEquals("id INT NOT NULL,name STRING", tdsi.TDSI_doDF_GetInternalStoredTableSchemaAsString(0));
        tdsi.TDSI_DoSQL_DropTableInDatabase(CAT, DB, "df_t", 0);
        assertEquals(0, tdsi.TDSI_doDF_CreateTable_via_EmptyDataFrame(CAT, DB, "df_t", 0));
        assertEquals(0, tdsi.TDSI_DoSQL_CheckTableExistsInDatabase(CAT, DB, "df_t", 0));

        assertEquals(0, tdsi.TDSI_doDF_CreateTableSchemaWithComments_ForTabCreateAndInsert(cols, types, new String[] {"true", "false"}, new String[] {"key", "text"}, 0));
        assertEquals("id INT NOT NULL COMMENT 'key',name STRING COMMENT 'text'", tdsi.TDSI_doDF_GetInternalStoredTableSchemaAsString(0));
        tdsi.TDSI_DoSQL_DropTableInDatabase(CAT, DB, "df_c", 0);
        assertEquals(0, tdsi.TDSI_doDF_CreateTable_via_EmptyDataFrame(CAT, DB, "df_c", 0));
        assertTrue(tdsi.TDSI_DoSQL_ShowCreateTableForOneTable_GetString(CAT, DB, "df_c", 0).contains("id INT COMMENT 'key'"));
    }

    @Test
    void unknownTypeIsRefusedByBothSchemaBuilders() {
        String[] cols = {"id", "big"};
        String[] modes = {"true", "false"};
        // a precision over 38, and a decimal type that does not parse
        for (String badType : new String[] {"decimal(40,2)", "decimal(10)"}) {
            String[] types = {"int", badType};
            assertNotEquals(0, tdsi.TDSI_doDF_CreateTableSchemaNoComments_ForTabCreateAndInsert(cols, types, modes, 0));
            assertEquals(1, tdsi.TDSI_doDF_get_numbOfDataTypReconitionErrs());
            assertNotEquals(0, tdsi.TDSI_doDF_CreateTableSchemaWithComments_ForTabCreateAndInsert(cols, types, modes, new String[] {"a", "b"}, 0));
            assertEquals(1, tdsi.TDSI_doDF_get_numbOfDataTypReconitionErrs());
        }
    }

    @Test
    void insertBySqlWithNullsAndBunches() {
        String[] cols = {"id", "name", "amount"};
        String[] types = {"int", "string", "double"};
        createTable("sql_t", cols, types, new String[] {"true", "false", "false"});
        assertEquals(0, tdsi.TDSI_DoSQL_InsertValuesInTable(CAT, DB, "sql_t", cols, types,
            new String[] {"1", "it's", "1.5", "2", "\u0001", "\u0001"}, 0));
        assertEquals(List.of("[1,it´s,1.5]", "[2,null,null]"), rows("sql_t"));
        // values not a multiple of the column count
        assertEquals(-100004, tdsi.TDSI_DoSQL_InsertValuesInTable(CAT, DB, "sql_t", cols, types, new String[] {"3", "x"}, 0));
        // a failing statement
        assertEquals(-1, tdsi.TDSI_DoSQL_InsertValuesInTable(CAT, DB, "no_such_table", cols, types, new String[] {"3", "x", "1"}, 0));
    }

    static final String[] BUNCH_VALUES = {"aaaaaaaa", "bbbbbbbb", "cccccccc", "ddddd", "e", "ffffffff"};
    static final List<String> BUNCH_ROWS = List.of("[aaaaaaaa]", "[bbbbbbbb]", "[cccccccc]", "[ddddd]", "[e]", "[ffffffff]");

    @Test
    void bunchInsertBySqlWritesEveryRow() {
        createTable("sql_b", new String[] {"s"}, new String[] {"string"}, new String[] {"false"});
        assertEquals(0, tdsi.TDSI_DoSQL_InsertValuesInTableInBunches(CAT, DB, "sql_b", new String[] {"s"}, new String[] {"string"}, BUNCH_VALUES, 2, 7, 0));
        assertEquals(BUNCH_ROWS, rows("sql_b"));
    }

    @Test
    void insertByDataFrameWithNullsFloatAndBunches() {
        String[] cols = {"id", "name", "f"};
        String[] types = {"int", "string", "float"};
        String[] modes = {"true", "false", "false"};
        createTable("df_i", cols, types, modes);
        assertEquals(0, tdsi.TDSI_doDF_CreateTableSchemaNoComments_ForTabCreateAndInsert(cols, types, modes, 0));
        assertEquals(0, tdsi.TDSI_doDF_InsertValuesInTable(CAT, DB, "df_i", cols, types, new String[] {"1", "a", "2.5", "2", "\u0001", "\u0001"}, 0, 0));
        assertEquals(0, tdsi.TDSI_doDF_InsertValuesInTableInBunches(CAT, DB, "df_i", cols, types, new String[] {"3", "c", "0.25"}, 1, 100, 0, 0));
        assertEquals(List.of("[1,a,2.5]", "[2,null,null]", "[3,c,0.25]"), rows("df_i"));

        createTable("df_b", new String[] {"s"}, new String[] {"string"}, new String[] {"false"});
        assertEquals(0, tdsi.TDSI_doDF_CreateTableSchemaNoComments_ForTabCreateAndInsert(new String[] {"s"}, new String[] {"string"}, new String[] {"false"}, 0));
        assertEquals(0, tdsi.TDSI_doDF_InsertValuesInTableInBunches(CAT, DB, "df_b", new String[] {"s"}, new String[] {"string"}, BUNCH_VALUES, 2, 7, 0, 0));
        assertEquals(BUNCH_ROWS, rows("df_b"));
    }

    @Test
    void insertByDataFrameOfDatetimeAndDecimalWithThousandsSeparator() {
        String[] cols = {"ts", "amount"};
        String[] types = {"datetime", "decimal(10,2)"};
        String[] modes = {"false", "false"};
        createTable("df_dt", cols, new String[] {"timestamp", "decimal(10,2)"}, modes);
        assertEquals(0, tdsi.TDSI_doDF_CreateTableSchemaNoComments_ForTabCreateAndInsert(cols, types, modes, 0));
        assertEquals("ts TIMESTAMP,amount DECIMAL(10,2)", tdsi.TDSI_doDF_GetInternalStoredTableSchemaAsString(0));
        assertEquals(0, tdsi.TDSI_doDF_InsertValuesInTable(CAT, DB, "df_dt", cols, types, new String[] {"2024-01-02 03:04:05", "1,234.50"}, 0, 0));
        assertEquals(List.of("[2024-01-02 03:04:05,1234.50]"), rows("df_dt"));
    }

    @Test
    void dataFrameBunchInsertStopsAtAValueThatDoesNotConvert() {
        String[] cols = {"id", "name"};
        String[] types = {"int", "string"};
        createTable("df_e", cols, types, new String[] {"false", "false"});
        assertEquals(0, tdsi.TDSI_doDF_CreateTableSchemaNoComments_ForTabCreateAndInsert(cols, types, new String[] {"false", "false"}, 0));
        assertEquals(-100110, tdsi.TDSI_doDF_InsertValuesInTableInBunches(CAT, DB, "df_e", cols, types, new String[] {"abc", "x"}, 10, 1000, 0, 0));
        assertTrue(tdsi.TDSI_errHndlSpIce_getErrMsg().contains("FAILED data convert"), tdsi.TDSI_errHndlSpIce_getErrMsg());
        assertEquals(List.of(), rows("df_e"));
    }

    @Test
    void tablesListExistShowCreateAndDrop() {
        createTable("tab_a", new String[] {"id"}, new String[] {"bigint"}, new String[] {"false"});
        assertTrue(List.of(tdsi.TDSI_DoSQL_GetAllTablesOfDatabase_AsStrgArr(CAT, DB, 0)).contains("tab_a"));
        assertEquals(0, tdsi.TDSI_DoSQL_CheckTableExistsInDatabase(CAT, DB, "tab_a", 0));
        assertTrue(tdsi.TDSI_DoSQL_ShowCreateTableForOneTable_GetString(CAT, DB, "tab_a", 0).contains("CREATE TABLE local.tdsi_db.tab_a"));
        assertEquals(0, tdsi.TDSI_DoSQL_DropTableInDatabase(CAT, DB, "tab_a", 0));
        assertEquals(-1, tdsi.TDSI_DoSQL_CheckTableExistsInDatabase(CAT, DB, "tab_a", 0));
        assertEquals(-1, tdsi.TDSI_DoSQL_DropTableInDatabase(CAT, DB, "tab_a", 0));
        assertEquals("C[-1];F[doSQL_DropTableInDatabase];M[DROP TABLE local.tdsi_db.tab_a FAILED - TABLE may NOT EXIST]",
            tdsi.TDSI_errHndlSpIce_getAsOneStringErrCodeFctNamMsg(4));
        assertEquals("ERROR", tdsi.TDSI_DoSQL_PerformSqlCommand_GetString("SELECT * FROM local.tdsi_db.no_such_table", 0, 0));
    }

    @Test
    void versions() {
        assertEquals(1000, TransfDatSparkIcebg.TDSI_GetVersionOfSSpkIcebLibrary());
        assertEquals(System.getProperty("java.version"), TransfDatSparkIcebg.TDSI_spkIceHlp_getJavaVersionStringStatic(3));
        assertEquals(System.getProperty("java.version"), tdsi.TDSI_spkIceHlp_getJavaVersionString(3));
        String version = spark().version();
        assertEquals(version, tdsi.TDSI_comn_GetStringSparkVersionViaSparkSqlCommandLine(0));
        assertEquals(version.replace('.', ';') + ";", tdsi.TDSI_comn_GetReduxStringSparkVersionViaSparkSqlCommandLine(0));
    }

    @Test
    void utilitiesAndChecks() throws Exception {
        Path file = Files.writeString(tmp.resolve("f.txt"), "x");
        assertEquals(0, tdsi.TDSI_comn_CheckPathExists(tmp.toString()));
        assertEquals(-1, tdsi.TDSI_comn_CheckPathExists(file.toString()));
        assertEquals(0, tdsi.TDSI_comn_CheckFileExistsAndIsNoPath(file.toString()));
        assertEquals(-1, tdsi.TDSI_comn_CheckFileExistsAndIsNoPath(tmp.toString()));
        assertEquals(0, tdsi.TDSI_comn_CheckStringCharsLettersNumbersUnderscore("ab_1"));
        assertEquals(-1, tdsi.TDSI_comn_CheckStringCharsLettersNumbersUnderscore("a-b"));
        assertEquals("a , b", tdsi.TDSI_comn_getDelimStringOfStringArrayForUse(",", new String[] {"a", "b", "c"}, 2));
        assertEquals(3, tdsi.TDSI_comn_getLongestSubStringLenghtOfStringArr(new String[] {"a", "bbb", "cc"}));
        assertEquals(6, tdsi.TDSI_comn_getLongSumOfAllSubStringLengthsOfStringArr(new String[] {"a", "bbb", "cc"}));
        long start = System.nanoTime();
        tdsi.TDSI_spkIceHlp_doTimeUnitMilliSecondsSleep(50);
        assertTrue(System.nanoTime() - start >= 50_000_000L);
    }
}
