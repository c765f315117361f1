/*
 * JUnit tests that run PostgrSqlCommon against the local PostgreSQL database postgres_test. A
 * shared static instance connects once in connectAndCreate, which builds schema pgc_test with
 * tables a_tab and b_tab and the table public.pgc_meta; dropAndClose removes them and closes that
 * connection. Most tests work on this shared connection. failuresGivePlaceholdersAndMessages and
 * count use instances of their own, so a failed or closed connection there leaves the shared one
 * untouched.
 */
package com.fenrelia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.ResultSet;
import java.sql.Statement;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** PostgrSqlCommon on the local server (jobs 11-13) and the TestMyCodeOnlyPostgrSql drivers (job 14). */
class PostgrSqlCommonTest {

    static final String URL = "jdbc:postgresql://localhost:5432/postgres_test";
    /**
     * Static so that connectAndCreate, every test and dropAndClose share one connection; rows put
     * into a_tab by one test stay there for the others.
     */
    static PostgrSqlCommon pg = new PostgrSqlCommon();

    @BeforeAll
    static void connectAndCreate() {
        assertNotNull(pg.pgConnect(URL, "postgres", "<pg-password>"));
        // Dropping first means a pgc_test left behind by an earlier aborted run cannot make the
        // CREATE SCHEMA below fail; CASCADE also removes its tables.
        pg.doExecuteUpdateInPostgresInSchema("DROP SCHEMA IF EXISTS pgc_test CASCADE");
        // DDL statements report an update count of 0, so 0 here means success.
        assertEquals(0, pg.doExecuteUpdateInPostgresInSchema("CREATE SCHEMA pgc_test"));
        assertEquals(0, pg.doExecuteUpdateInPostgresInSchema("CREATE TABLE pgc_test.b_tab (id integer PRIMARY KEY)"));
        pg.doExecuteUpdateInPostgresInSchema("DROP TABLE IF EXISTS public.pgc_meta");
        assertEquals(0, pg.doExecuteUpdateInPostgresInSchema("CREATE TABLE public.pgc_meta (id integer PRIMARY KEY,"
            + " name varchar(40) NOT NULL, amount numeric(18,4), note text)"));
        assertEquals(0, pg.doExecuteUpdateInPostgresInSchema("COMMENT ON COLUMN public.pgc_meta.name IS 'the name'"));
        assertEquals(0, pg.doExecuteUpdateInPostgresInSchema("CREATE TABLE pgc_test.a_tab (x bigint)"));
    }

    @AfterAll
    static void dropAndClose() {
        pg.doExecuteUpdateInPostgresInSchema("DROP SCHEMA IF EXISTS pgc_test CASCADE");
        pg.doExecuteUpdateInPostgresInSchema("DROP TABLE IF EXISTS public.pgc_meta");
        assertEquals(0, pg.pgCloseConnection());
    }

    @Test
    void listsDatabasesTablesAndColumns() {
        assertTrue(pg.pgGetVectorListOfDatabases().contains("postgres_test"));
        // b_tab is created before a_tab, yet both listings expect a_tab first, so table names must
        // come back sorted by name.
        assertEquals(java.util.List.of("a_tab", "b_tab"), pg.pgGetVectorListOfTables("pgc_test"));
        assertArrayEquals(new String[] {"a_tab", "b_tab"}, pg.pgGetArrayOfPgTableNames("pgc_test"));
        // An unknown schema gives an empty array, while a closed connection gives the placeholder
        // "?".
        assertArrayEquals(new String[0], pg.pgGetArrayOfPgTableNames("no_such_schema"));
        assertArrayEquals(new String[] {"id", "name", "amount", "note"},
            pg.pgGetAllTableColmNamArrFromPgTable("postgres_test", "public", "pgc_meta"));
    }

    @Test
    void columnMetadataArrays() {
        assertEquals(0, pg.pgGetAllMetaDataStringArraysFromTable("postgres_test", "public", "pgc_meta", true));
        assertArrayEquals(new String[] {"1", "2", "3", "4"}, pg.pgGetStringColNumb());
        assertArrayEquals(new String[] {"id", "name", "amount", "note"}, pg.pgGetStringColNam());
        assertArrayEquals(new String[] {"integer", "character varying", "numeric", "text"}, pg.pgGetStringColDatTyp());
        // "-" stands where a column has no length or precision; numeric(18,4) comes back as "18,4"
        // and varchar(40) as "40".
        assertArrayEquals(new String[] {"-", "40", "18,4", "-"}, pg.pgGetStringColDatTypExp());
        assertArrayEquals(new String[] {"NO", "NO", "YES", "YES"}, pg.pgGetStringColIsNullabl());
        assertArrayEquals(new String[] {"-", "the name", "-", "-"}, pg.pgGetStringColDescr());
        // "p" is PostgreSQL's constraint type for a primary key; only id carries it.
        assertArrayEquals(new String[] {"p", "-", "-", "-"}, pg.pgGetStringColConTyp());
        assertEquals(0, pg.pgCheckForErrorOccurredMessage());
        // the key of a table in a schema outside the search path
        assertEquals(0, pg.pgGetAllMetaDataStringArraysFromTable("postgres_test", "pgc_test", "b_tab", false));
        // The second metadata call replaces the arrays of the first, so they now hold the single
        // column of b_tab.
        assertArrayEquals(new String[] {"p"}, pg.pgGetStringColConTyp());
    }

    @Test
    void updatesInSchemaReturnCountsAndErrors() throws Exception {
        assertEquals(2, pg.doExecuteUpdateInPostgresInSchema("INSERT INTO pgc_test.a_tab VALUES (1), (2)"));
        // Two rows are counted whether inserted or updated.
        assertEquals(2, pg.doExecuteUpdateInPostgresInSchema("UPDATE pgc_test.a_tab SET x = x + 10"));
        // A failed statement gives a negative code and keeps the server's message, which names the
        // missing table.
        assertTrue(pg.doExecuteUpdateInPostgresInSchema("INSERT INTO pgc_test.no_such_table VALUES (1)") < 0);
        assertTrue(pg.pgGetStringErrorOccurredMessage().contains("no_such_table"));
        try (Statement st = pg.pgGetCurrentPgConnection().createStatement();
             ResultSet rs = st.executeQuery("SELECT sum(x) FROM pgc_test.a_tab")) {
            rs.next();
            // The rows 1 and 2, each raised by 10, give 11 + 12 = 23, provided no other test has
            // written to a_tab.
            assertEquals(23, rs.getInt(1));
        }
    }

    @Test
    void failuresGivePlaceholdersAndMessages() {
        PostgrSqlCommon bad = new PostgrSqlCommon();
        // A failed connect returns null instead of throwing.
        assertNull(bad.pgConnect("jdbc:postgresql://localhost:5432/no_such_db", "postgres", "x"));
        assertTrue(bad.pgGetStringErrorOccurredMessage().contains("no_such_db"), bad.pgGetStringErrorOccurredMessage());
        PostgrSqlCommon closed = new PostgrSqlCommon();
        closed.pgConnect(URL, "postgres", "<pg-password>");
        assertEquals(0, closed.pgCloseConnection());
        assertArrayEquals(new String[] {"?"}, closed.pgGetArrayOfPgTableNames("public"));
        assertEquals(java.util.List.of("?"), closed.pgGetVectorListOfDatabases());
        // After close, the metadata call returns -11 and the arrays are reset to the single
        // placeholder "?".
        assertEquals(-11, closed.pgGetAllMetaDataStringArraysFromTable("postgres_test", "pgc_test", "b_tab", false));
        assertArrayEquals(new String[] {"?"}, closed.pgGetStringColDatTypExp());
        assertTrue(closed.pgCheckForErrorOccurredMessage() > 0);
    }

    @Test
    void testTableDriversCreateAndFillTheirTables() throws Exception {
        TestMyCodeOnlyPostgrSql drivers = new TestMyCodeOnlyPostgrSql();
        drivers.do_CreateSomePostgreSQLTables_A();
        drivers.do_CreatePostgreSQLTableLike_BrunataTest2024April();
        drivers.do_CreatePostgreSQLTableWithMultiInsert_BrunataTest2024April();
        assertEquals(10, count(URL, "\"test_Tabl_AUTO_create\""));
        // The drivers make 10 rows in test_Tabl_AUTO_create, 160 in AL_LIEG_LOG1 and 200 in
        // AL_LIEG_LOG_M2; the last lives in database postgres2.
        assertEquals(160, count(URL, "\"AL_LIEG_LOG1\""));
        assertEquals(200, count("jdbc:postgresql://localhost:5432/postgres2", "\"AL_LIEG_LOG_M2\""));
    }

    /**
     * The caller passes the table name already quoted, so mixed-case names keep their case. The
     * finally block closes this helper's own connection even when the query fails.
     */
    static int count(String url, String table) throws Exception {
        PostgrSqlCommon p = new PostgrSqlCommon();
        try (Statement st = p.pgConnect(url, "postgres", "<pg-password>").createStatement();
             ResultSet rs = st.executeQuery("SELECT count(*) FROM public." + table)) {
            rs.next();
            return rs.getInt(1);
        } finally {
            p.pgCloseConnection();
        }
    }
}
