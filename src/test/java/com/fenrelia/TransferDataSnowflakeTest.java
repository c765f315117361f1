package com.fenrelia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.SnowflakeStandIn;

/** TransferDataSnowflake through the real snowflake-jdbc driver against the Snowflake stand-in (jobs 15-25). */
class TransferDataSnowflakeTest {

    @TempDir
    static Path tmp;
    static KeyPair keys;
    static SnowflakeStandIn standIn;
    static String url;
    static TransferDataSnowflake snfl;

    static final String[] COLS = {"id", "name", "amount", "d", "ts", "flag"};
    static final String[] TYPES = {"integer", "character varying", "numeric", "date", "timestamp without time zone", "boolean"};
    static final String[] EXPS = {"-", "40", "18,4", "-", "-", "-"};
    static final String[] NULLS = {"NO", "YES", "YES", "YES", "YES", "YES"};
    static final String[] CONS = {"p", "-", "-", "-", "-", "-"};

    @BeforeAll
    static void start() throws Exception {
        keys = SnowflakeKeys.newKeyPair();
        standIn = new SnowflakeStandIn(0, Map.of("TEST_USER", "test_password"), keys.getPublic());
        url = "jdbc:snowflake://localhost:" + standIn.port() + "/?ssl=off";
        snfl = connect();
    }

    @AfterAll
    static void stop() throws Exception {
        standIn.close();
    }

    static TransferDataSnowflake connect() {
        TransferDataSnowflake t = new TransferDataSnowflake();
        assertTrue(t.initSnFlConnection_UserPassword("TEST_USER", "test_password", "TESTACCOUNT", "TEST_WH", "TEST_DB", "PUBLIC", "SYSADMIN", url, 0), t.getErrMsg());
        return t;
    }

    static List<List<String>> standInRows(String sql) throws Exception {
        List<List<String>> rows = new ArrayList<>();
        try (Connection con = standIn.openDatabase(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                List<String> row = new ArrayList<>();
                for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                    row.add(rs.getString(c));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    static void createTable(String table) {
        snfl.executeSqlCommandInSnowflake("DROP TABLE IF EXISTS \"TEST_DB\".\"PUBLIC\".\"" + table + "\"", 0);
        String sql = snfl.generateCreateTablStringFromMetaStrgVects("TEST_DB", "PUBLIC", table, 1, COLS, TYPES, EXPS, NULLS, CONS);
        assertEquals(0, snfl.createTableInSnowflake(sql, 0), snfl.getErrMsg());
    }

    @Test
    void fileLoggingWritesTheLogLines() throws Exception {
        TransferDataSnowflake t = new TransferDataSnowflake();
        String dir = tmp.resolve("sflog").toString() + "/";
        assertEquals(0, t.activateSimplFileLogAndCreateLogPathFile(dir, "_snfl.log", "MK", ";", 1, 0, 0));
        assertEquals(0, t.doSimplFileLogOneStringOneIntIfLogActive("first", "one", 7));
        assertEquals(0, t.doSimplFileLogMsgIfLogActive("second", "a", 2));
        String text = Files.readString(Path.of(t.getSimplFileLogPathFile()));
        assertTrue(text.contains(";MK;first;one;7"), text);
        assertTrue(text.contains(";MK;second;a;2"), text);
        assertEquals(-10, t.activateSimplFileLogAndCreateLogPathFile("", "x", "MK", ";", 1, 0, 0));
        assertEquals(0, t.getSimplFileLogDoTransfDatSnflk());
        assertEquals(1, t.doSimplFileLogOneStringIfLogActive("third", "off"));
    }

    @Test
    void userPasswordLoginAndTheDashRule() {
        TransferDataSnowflake t = new TransferDataSnowflake();
        assertFalse(t.initSnFlConnection_UserPassword("TEST_USER", "wrong", "TESTACCOUNT", "TEST_WH", "TEST_DB", "PUBLIC", "SYSADMIN", url, 0));
        assertTrue(t.getErrMsg().contains("Incorrect username or password"), t.getErrMsg());
        assertNull(t.getSnFlConnection());
        assertTrue(t.initSnFlConnection_UserPassword("TEST_USER", "test_password", "TESTACCOUNT", "TEST_WH", "TEST_DB", "PUBLIC", "SYSADMIN", url, 0));
        assertEquals("\"TEST_WH\"", standIn.lastLoginParameters().get("warehouse"));
        // "-" leaves the property out
        assertTrue(t.initSnFlConnection_UserPassword("TEST_USER", "test_password", "TESTACCOUNT", "-", "TEST_DB", "PUBLIC", "-", url, 0));
        assertFalse(standIn.lastLoginParameters().containsKey("warehouse"));
        assertFalse(standIn.lastLoginParameters().containsKey("roleName"));
        assertEquals("\"TEST_DB\"", standIn.lastLoginParameters().get("databaseName"));
    }

    @Test
    void keyPairLoginWithEncryptedPkcs8AndPkcs1Keys() throws Exception {
        Path p8 = SnowflakeKeys.writeEncryptedPkcs8(keys, tmp.resolve("rsa_key.p8"), "secret-pass");
        Path p1 = SnowflakeKeys.writeEncryptedPkcs1(keys, tmp.resolve("rsa_key_pkcs1.pem"), "secret-pass");
        TransferDataSnowflake t = new TransferDataSnowflake();
        assertTrue(t.initSnFlConnection_KeyPair("TEST_USER", "TESTACCOUNT", "TEST_WH", "TEST_DB", "-", "SYSADMIN", url, p8.toString(), "secret-pass", 0), t.getErrMsg());
        assertFalse(standIn.lastLoginParameters().containsKey("schemaName"));
        assertEquals("1", t.executeSqlQueryInSnowflakeGetSqlQryResult("SELECT 1", 0).get_rowsContent().get(0).get(0));
        assertTrue(t.initSnFlConnection_KeyPair("TEST_USER", "TESTACCOUNT", "TEST_WH", "TEST_DB", "PUBLIC", "SYSADMIN", url, p1.toString(), "secret-pass", 0), t.getErrMsg());
        assertFalse(t.initSnFlConnection_KeyPair("TEST_USER", "TESTACCOUNT", "TEST_WH", "TEST_DB", "PUBLIC", "SYSADMIN", url, p8.toString(), "wrong-pass", 0));
        Path other = SnowflakeKeys.writeEncryptedPkcs8(SnowflakeKeys.newKeyPair(), tmp.resolve("other.p8"), "secret-pass");
        assertFalse(t.initSnFlConnection_KeyPair("TEST_USER", "TESTACCOUNT", "TEST_WH", "TEST_DB", "PUBLIC", "SYSADMIN", url, other.toString(), "secret-pass", 0));
        assertTrue(t.getErrMsg().contains("Incorrect username or password"), t.getErrMsg());
    }

    @Test
    void createTableTextFromColumnMetadata() {
        TransferDataSnowflake t = new TransferDataSnowflake();
        assertEquals("CREATE TABLE \"TEST_DB\".\"PUBLIC\".\"T\" (\"id\" integer NOT NULL, \"name\" varchar(40) NULL, \"amount\" number(18,4) NULL,"
            + " \"d\" date NULL, \"ts\" timestamp NULL, \"flag\" boolean NULL, constraint T_pkey primary key (\"id\") not enforced);",
            t.generateCreateTablStringFromMetaStrgVects("TEST_DB", "PUBLIC", "T", 1, COLS, TYPES, EXPS, NULLS, CONS));
        assertFalse(t.generateCreateTablStringFromMetaStrgVects("TEST_DB", "PUBLIC", "T", 0, COLS, TYPES, EXPS, NULLS, CONS).contains("primary key"));
        assertEquals("-", t.generateCreateTablStringFromMetaStrgVects("TEST_DB", "PUBLIC", "T", 1, COLS, new String[] {"integer"}, EXPS, NULLS, CONS));
    }

    @Test
    void createTableAndCheckItExists() throws Exception {
        createTable("T_CREATE");
        assertEquals(List.of(List.of("id", "INTEGER", "NO"), List.of("name", "CHARACTER VARYING", "YES"), List.of("amount", "NUMERIC", "YES"),
                List.of("d", "DATE", "YES"), List.of("ts", "TIMESTAMP", "YES"), List.of("flag", "BOOLEAN", "YES")),
            standInRows("SELECT COLUMN_NAME, DATA_TYPE, IS_NULLABLE FROM INFORMATION_SCHEMA.COLUMNS"
                + " WHERE TABLE_SCHEMA = 'TEST_DB.PUBLIC' AND TABLE_NAME = 'T_CREATE' ORDER BY ORDINAL_POSITION"));
        assertEquals(1, snfl.checkTableExistsWithSqlInInfoSchemaTable("PUBLIC", "T_CREATE"));
        assertEquals(0, snfl.checkTableExistsWithSqlInInfoSchemaTable("PUBLIC", "NO_SUCH_TABLE"));
        assertEquals(1, snfl.checkTableExistsWithCurrDatBasMetadata("PUBLIC", "T_CREATE"));
        assertEquals(0, snfl.checkTableExistsWithCurrDatBasMetadata("PUBLIC", "NO_SUCH_TABLE"));
        // a CREATE TABLE that fails
        assertTrue(snfl.createTableInSnowflake("CREATE TABLE \"TEST_DB\".\"PUBLIC\".\"T_CREATE\" (\"x\" integer)", 0) < 0);
        assertTrue(snfl.getErrMsg().contains("already exists"), snfl.getErrMsg());
    }

    @Test
    void writeRowsWithNullsAndReadThemBack() throws Exception {
        createTable("T_WRITE");
        String[] data = {"1", "first", "1.5", "2024-02-29", "2024-02-29 13:14:15.5", "t",
                         "2", "\u0001", "\u0001", "\u0001", "\u0001", "\u0001"};
        assertEquals(0, snfl.writeDataInSnowFlakeTable("TEST_DB", "PUBLIC", "T_WRITE", COLS, TYPES, EXPS, data, 1), snfl.getErrMsg());
        assertEquals(List.of(List.of("1", "first", "1.5000", "2024-02-29", "2024-02-29 13:14:15.5", "TRUE"),
                Arrays.asList("2", null, null, null, null, null)),
            standInRows("SELECT * FROM \"TEST_DB.PUBLIC\".\"T_WRITE\" ORDER BY 1"));
        // the primary key is not enforced: the same key again is one more row
        assertEquals(0, snfl.writeDataInSnowFlakeTable("TEST_DB", "PUBLIC", "T_WRITE", COLS, TYPES, EXPS,
            new String[] {"1", "again", "1", "2024-01-01", "2024-01-01 00:00:00", "f"}, 1), snfl.getErrMsg());
        // values that are not a multiple of the column count
        assertTrue(snfl.writeDataInSnowFlakeTable("TEST_DB", "PUBLIC", "T_WRITE", COLS, TYPES, EXPS, new String[] {"3", "x"}, 1) < 0);
        // a row the table refuses (NULL in the NOT NULL key) writes nothing
        assertTrue(snfl.writeDataInSnowFlakeTable("TEST_DB", "PUBLIC", "T_WRITE", COLS, TYPES, EXPS,
            new String[] {"3", "x", "1", "2024-01-01", "2024-01-01 00:00:00", "f", "\u0001", "y", "1", "2024-01-01", "2024-01-01 00:00:00", "f"}, 1) < 0);
        assertEquals(3, standInRows("SELECT * FROM \"TEST_DB.PUBLIC\".\"T_WRITE\"").size());
    }

    @Test
    void sqlCommandsQueriesAndTransactions() throws Exception {
        createTable("T_SQL");
        assertEquals(2, snfl.executeSqlCommandInSnowflake("INSERT INTO TEST_DB.PUBLIC.T_SQL (\"id\", \"name\") VALUES (1, 'a'), (2, 'b')", 0));
        // not committed yet: the connection runs without autocommit
        assertEquals(0, standInRows("SELECT * FROM \"TEST_DB.PUBLIC\".\"T_SQL\"").size());
        assertEquals(1, snfl.executeSqlCommandInSnowflake("UPDATE TEST_DB.PUBLIC.T_SQL SET \"name\" = 'c' WHERE \"id\" = 2", 0));
        // a failing statement gives an error and leaves the open transaction as it was
        assertEquals(-20, snfl.executeSqlCommandInSnowflake("INSERT INTO TEST_DB.PUBLIC.NO_SUCH_TABLE VALUES (1)", 0));
        assertTrue(snfl.getErrMsg().contains("SQL compilation error"), snfl.getErrMsg());
        snfl.getSnFlConnection().commit();
        assertEquals(List.of(List.of("1", "a"), List.of("2", "c")), standInRows("SELECT \"id\", \"name\" FROM \"TEST_DB.PUBLIC\".\"T_SQL\" ORDER BY 1"));

        assertEquals("id\tname\n1\ta\n2\tc", snfl.executeSqlQueryInSnowflake("SELECT \"id\", \"name\" FROM TEST_DB.PUBLIC.T_SQL ORDER BY 1", 0));
        TransferDataSnowflake.SqlQryResult res = snfl.executeSqlQueryInSnowflakeGetSqlQryResult("SELECT \"id\", \"name\" FROM TEST_DB.PUBLIC.T_SQL ORDER BY 1", 0);
        assertEquals(2, res.get_noOfRows());
        assertEquals("1;a|2;c", res.getStringOfRowsContent(";", "|"));
        assertEquals("~", snfl.executeSqlQueryInSnowflake("SELECT * FROM TEST_DB.PUBLIC.NO_SUCH_TABLE", 0));
        assertEquals("#", new TransferDataSnowflake().executeSqlQueryInSnowflake("SELECT 1", 0));
    }

    @Test
    void listDatabasesSchemasAndTables() throws Exception {
        createTable("T_LIST");
        snfl.writeDataInSnowFlakeTable("TEST_DB", "PUBLIC", "T_LIST", COLS, TYPES, EXPS,
            new String[] {"1", "a", "1", "2024-01-01", "2024-01-01 00:00:00", "t"}, 0);
        assertEquals(0, snfl.doQueryToGetDatabasesAndSchemaNames(0));
        assertTrue(List.of(snfl.afterQery_Get_DatabaseNames()).contains("TEST_DB"));
        assertTrue(List.of(snfl.afterQery_Get_SchemaNamesForSchemaNames()).containsAll(List.of("PUBLIC", "INFORMATION_SCHEMA")));
        for (int variant = 0; variant < 2; variant++) {
            assertEquals(0, variant == 0 ? snfl.doQueryToGetTableNamesForAllDBsSchemata(0, 0) : snfl.doQueryToGetTableNamesForAllDBsSchemataImp(0, 0));
            int i = List.of(snfl.afterQery_Get_TableNamesForTableNames()).indexOf("T_LIST");
            assertEquals("TEST_DB", snfl.afterQery_Get_DBNamesForTableNames()[i]);
            assertEquals("PUBLIC", snfl.afterQery_Get_SchemaNamesForTableNames()[i]);
            assertEquals("1", snfl.afterQery_Get_RowCountsForTableNames()[i]);
            assertTrue(Long.parseLong(snfl.afterQery_Get_BytesForTableNames()[i]) > 0, snfl.afterQery_Get_BytesForTableNames()[i]);
        }
        // a database query that fails is an error, not an account without databases
        TransferDataSnowflake closed = connect();
        closed.getSnFlConnection().close();
        assertEquals(-80, closed.doQueryToGetDatabasesAndSchemaNames(0));
        assertEquals(-180, closed.doQueryToGetTableNamesForAllDBsSchemata(0, 0));
        assertEquals(-180, closed.doQueryToGetTableNamesForAllDBsSchemataImp(0, 0));
    }

    @Test
    void dryRunOnlyLogs() throws Exception {
        TransferDataSnowflake t = connect();
        assertEquals(0, t.set_doOnlyDebugLogOutput(1));   // refused while file logging is off
        assertEquals(0, t.activateSimplFileLogAndCreateLogPathFile(tmp.toString() + "/", "_dry.log", "MK", ";", 1, 0, 0));
        assertEquals(1, t.set_doOnlyDebugLogOutput(1));
        assertEquals(10, t.executeSqlCommandInSnowflake("CREATE TABLE TEST_DB.PUBLIC.T_DRY (x integer)", 0));
        assertEquals(0, t.checkTableExistsWithSqlInInfoSchemaTable("PUBLIC", "T_DRY") == 1 ? 1 : 0);
        assertTrue(Files.readString(Path.of(t.getSimplFileLogPathFile())).contains("DO ONLY DEBUG LOG"));
    }
}
