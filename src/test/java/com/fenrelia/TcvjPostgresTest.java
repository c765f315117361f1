/*
 * Tests the static tcvj JDBC wrapper against the local PostgreSQL database. connect() loads the
 * driver, opens one shared connection and recreates table tcvj_t, which every test then reads or
 * writes. release() drops the table and closes the connection. tcvj reports results as ints,
 * strings and fixed-width text instead of exceptions. Failures leave a message in getLastError
 * and, for null returns, a flag in WasLastNullAnError.
 */
package com.fenrelia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** tcvj's static JDBC bridge on the local PostgreSQL server (jobs 2-10). */
class TcvjPostgresTest {

    static final String URL = "jdbc:postgresql://localhost:5432/postgres_test";
    static Connection con;

    @BeforeAll
    static void connect() {
        // loadJDBCDriver returns 1 on success and 0 on failure, as the bad-driver test below
        // shows.
        assertEquals(1, tcvj.loadJDBCDriver("org.postgresql.Driver"));
        con = tcvj.getConnection(URL, "postgres", "<pg-password>", "", "", "");
        assertNotNull(con, tcvj.getLastError());
        // The table is dropped first so a table left by an aborted run cannot make CREATE fail;
        // this result is not checked.
        tcvj.sendSQL(con, "DROP TABLE IF EXISTS tcvj_t", 0);
        // A DDL statement yields fifteen zeros: a ten-digit row count and a five-digit column
        // count, both zero.
        assertEquals("000000000000000", tcvj.sendSQL(con,
            "CREATE TABLE tcvj_t (id integer PRIMARY KEY, name varchar(20), amount numeric(12,3),"
            + " d date, t time, ts timestamp, flag boolean, dbl double precision)", 0));
    }

    @AfterAll
    static void release() {
        tcvj.sendSQL(con, "DROP TABLE IF EXISTS tcvj_t", 0);
        // releaseConnection returns 1 on success.
        assertEquals(1, tcvj.releaseConnection(con));
    }

    @Test
    void connectionNamesAndVersions() {
        assertEquals("postgres_test", tcvj.getDBName(con));
        assertTrue(tcvj.getDatabaseNameAndVersion(con).startsWith("Database: PostgreSQL, Version: "));
        // The expected text pins an exact driver version, so a different PostgreSQL driver jar
        // fails this assertion.
        assertEquals("Driver: PostgreSQL JDBC Driver, Version: 42.7.4", tcvj.getDriverNameAndVersion(con));
        assertEquals("\"", tcvj.getIdentifierQuoteString(con));
    }

    @Test
    void badUrlAndBadDriverRecordTheError() {
        // A failed connect returns null, sets the null-error flag to 1 and leaves a non-empty
        // message.
        assertNull(tcvj.getConnection("jdbc:postgresql://localhost:5432/no_such_db", "postgres", "x", "", "", ""));
        assertEquals(1, tcvj.WasLastNullAnError());
        assertTrue(tcvj.getLastError().length() > 0);
        assertEquals(0, tcvj.loadJDBCDriver("no.such.Driver"));
        assertTrue(tcvj.getLastError().contains("ClassNotFoundException"));
    }

    @Test
    void queryWithBindsTypedGettersAndNulls() throws Exception {
        // All eight columns are bound through typed setters that return 0 on success; date and
        // timestamp arrive as text in dotted day-first and dash-dot layouts.
        PreparedStatement ins = tcvj.prepareStatement(con, "INSERT INTO tcvj_t VALUES (?,?,?,?,?,?,?,?)");
        assertEquals(0, tcvj.setInt(ins, 1, 7));
        assertEquals(0, tcvj.setString(ins, 2, "seven"));
        assertEquals(0, tcvj.setBigDecimal(ins, 3, "1234.5"));
        assertEquals(0, tcvj.setDate(ins, 4, "29.02.2024"));
        assertEquals(0, tcvj.setTime(ins, 5, "13:14:15"));
        assertEquals(0, tcvj.setTimestamp(ins, 6, "2024-02-29-13.14.15.500000"));
        assertEquals(0, tcvj.setBoolean(ins, 7, true));
        assertEquals(0, tcvj.setDouble(ins, 8, 2.5));
        // executeUpdate returns the row count, 1 here, and the same statement is then rebound and
        // reused for a second row.
        assertEquals(1, tcvj.executeUpdate(ins));
        tcvj.setInt(ins, 1, 8);
        assertEquals(0, tcvj.setNULL(ins, 2, 449));   // VARCHAR
        assertEquals(0, tcvj.setNULL(ins, 3, 485));   // DECIMAL
        assertEquals(0, tcvj.setNULL(ins, 4, 385));   // DATE
        assertEquals(0, tcvj.setNULL(ins, 5, 389));   // TIME
        assertEquals(0, tcvj.setNULL(ins, 6, 393));   // TIMESTAMP
        assertEquals(0, tcvj.setNULL(ins, 7, 17));    // BOOLEAN (raw JDBC code 16 after the decrement)
        assertEquals(0, tcvj.setNULL(ins, 8, 481));   // FLOAT
        assertEquals(1, tcvj.executeUpdate(ins));
        assertEquals(1, tcvj.releaseStatement(ins));

        PreparedStatement q = tcvj.prepareStatement(con, "SELECT * FROM tcvj_t WHERE id >= ? ORDER BY id");
        tcvj.setInt(q, 1, 7);
        ResultSet rs = tcvj.executeQuery(q);
        assertEquals(8, tcvj.getColumnCount(rs));
        // The description is semicolon-separated, starting with an empty field followed by table
        // name, column count and column name.
        assertEquals(";tcvj_t;8;id;496;11;10;0;0", tcvj.describeCol(rs, 1));
        assertTrue(tcvj.describeCol(rs, 3).contains(";amount;484;"));
        // rsFetch returns 0 when a row was read and 1 at the end of the result.
        assertEquals(0, tcvj.rsFetch(rs));
        assertEquals(7, tcvj.getInt(rs, 1));
        assertEquals(7L, tcvj.getLong(rs, 1));
        assertEquals("seven", tcvj.getString(rs, 2));
        // With precision 12 and scale 3 the value bound as "1234.5" comes back with three
        // decimals.
        assertEquals("1234.500", tcvj.getBigDecimal(rs, 3, 12, 3));
        assertEquals("2024-02-29", tcvj.getDate(rs, 4));
        assertEquals("13:14:15", tcvj.getTime(rs, 5));
        // The fraction .500000 comes back shortened to .5.
        assertEquals("2024-02-29 13:14:15.5", tcvj.getTimestamp(rs, 6));
        assertTrue(tcvj.getBoolean(rs, 7));
        assertEquals(2.5, tcvj.getDouble(rs, 8));
        // wasNull reflects only the last getter, here the non-null double.
        assertEquals(0, tcvj.wasNull(rs));
        assertEquals(0, tcvj.rsFetch(rs));
        // A NULL column gives null with the error flag at 0, unlike the out-of-range read below,
        // which sets it to 1.
        assertNull(tcvj.getString(rs, 2));
        assertEquals(0, tcvj.WasLastNullAnError());
        assertEquals(1, tcvj.wasNull(rs));
        assertNull(tcvj.getBigDecimal(rs, 3, 12, 3));
        assertNull(tcvj.getDate(rs, 4));
        // For NULL the primitive getters give 0.0 and false, so only wasNull tells them apart from
        // real values.
        assertEquals(0.0, tcvj.getDouble(rs, 8));
        assertEquals(1, tcvj.wasNull(rs));
        assertFalse(tcvj.getBoolean(rs, 7));
        assertEquals(1, tcvj.wasNull(rs));
        assertEquals(1, tcvj.rsFetch(rs));
        // reading a column that does not exist is an error, not a NULL
        assertNull(tcvj.getString(rs, 99));
        assertEquals(1, tcvj.WasLastNullAnError());
        assertEquals(1, tcvj.releaseResultset(rs));
        assertEquals(1, tcvj.releaseStatement(q));
    }

    @Test
    void updatesCommitAndRollback() {
        // With autocommit off, row 100 is rolled back and not found, while row 101 is committed
        // and found once.
        assertEquals(0, tcvj.setAutoCommit(con, false));
        PreparedStatement ins = tcvj.prepareStatement(con, "INSERT INTO tcvj_t (id, name) VALUES (?, 'tx')");
        tcvj.setInt(ins, 1, 100);
        // executeStatement returns 0 when the statement produced an update count and 1 when it
        // produced a result set, as the SELECT below shows.
        assertEquals(0, tcvj.executeStatement(ins));
        assertEquals(1, tcvj.getUpdateCount(ins));
        assertEquals(0, tcvj.rollback(con));
        // The first ten characters of sendSQL's result are the zero-padded row count; 10 caps the
        // rows returned.
        assertEquals("0000000000", tcvj.sendSQL(con, "SELECT id FROM tcvj_t WHERE id = 100", 10).substring(0, 10));
        tcvj.setInt(ins, 1, 101);
        assertEquals(1, tcvj.executeUpdate(ins));
        assertEquals(0, tcvj.commit(con));
        assertEquals(0, tcvj.setAutoCommit(con, true));
        assertEquals("0000000001", tcvj.sendSQL(con, "SELECT id FROM tcvj_t WHERE id = 101", 10).substring(0, 10));
        // a failing statement gives -1 and the driver's message
        assertEquals(-1, tcvj.executeUpdate(ins));
        assertTrue(tcvj.getLastError().contains("duplicate key"));

        PreparedStatement sel = tcvj.prepareStatement(con, "SELECT name FROM tcvj_t WHERE id = 101");
        assertEquals(1, tcvj.executeStatement(sel));
        ResultSet rs = tcvj.getResultSet(sel);
        assertEquals(0, tcvj.rsFetch(rs));
        assertEquals("tx", tcvj.getString(rs, 1));
        tcvj.releaseResultset(rs);
        tcvj.releaseStatement(sel);
        tcvj.releaseStatement(ins);
    }

    @Test
    void batchReportsCountsAndFailures() {
        Statement st = tcvj.createStatement(con);
        assertEquals(0, tcvj.addBatch(st, "INSERT INTO tcvj_t (id) VALUES (200)"));
        assertEquals(0, tcvj.addBatch(st, "UPDATE tcvj_t SET name = 'none' WHERE id = -1"));
        assertEquals(0, tcvj.addBatch(st, "INSERT INTO tcvj_t (id) VALUES (201), (202)"));
        assertEquals("ok,3;2,2,0;2,3,2;", tcvj.executeBatch(st));
        tcvj.addBatch(st, "INSERT INTO tcvj_t (id) VALUES (203)");
        // Id 200 already exists from the first batch, so this statement fails; the report then
        // starts with "ex," and carries the driver message.
        tcvj.addBatch(st, "INSERT INTO tcvj_t (id) VALUES (200)");
        String report = tcvj.executeBatch(st);
        assertTrue(report.startsWith("ex,"), report);
        assertTrue(report.contains("3,") && report.contains("duplicate key"), report);
        tcvj.releaseStatement(st);
    }

    @Test
    void sendSqlFormatsRowsAndErrors() {
        tcvj.sendSQL(con, "INSERT INTO tcvj_t (id, name) VALUES (300, 'abc'), (301, NULL)", 0);
        String res = tcvj.sendSQL(con, "SELECT id, name FROM tcvj_t WHERE id >= 300 AND id < 400 ORDER BY id", 1);
        // With a limit of 1 only the first of the two rows appears. The result holds a ten-digit
        // row count of 1 and a five-digit column count of 2. Each column then contributes a
        // 128-wide name, a five-digit width and five fixed characters. Last come the values,
        // padded to widths 11 and 20.
        assertEquals(String.format("%010d%05d%-128s%05d01208%-128s%05d01208%-11s%-20s", 1, 2, "id", 11, "name", 20, "300", "abc"), res);
        // a result read in part leaves no open cursor behind (fetched a row at a time, in a transaction)
        Connection part = tcvj.getConnection(URL + "?defaultRowFetchSize=1", "postgres", "<pg-password>", "", "", "");
        assertEquals(0, tcvj.setAutoCommit(part, false));
        tcvj.sendSQL(part, "SELECT id, name FROM tcvj_t WHERE id >= 300 AND id < 400 ORDER BY id", 1);
        // pg_cursors lists the open portals of this session, so a portal left by the partly read
        // statement would make the count nonzero.
        assertEquals(String.format("%010d%05d%-128s%05d01208%-20s", 1, 1, "count", 20, "0"),
            tcvj.sendSQL(part, "SELECT count(*) FROM pg_cursors WHERE statement LIKE 'SELECT id%'", 1));
        assertEquals(1, tcvj.releaseConnection(part));
        // The delete reports two rows and zero columns in fifteen characters.
        assertEquals("000000000200000", tcvj.sendSQL(con, "DELETE FROM tcvj_t WHERE id >= 300 AND id < 400", 0));
        // Errors come back as text starting with ":EXCEPTION:" instead of being thrown.
        assertTrue(tcvj.sendSQL(con, "SELECT * FROM no_such_table", 1).startsWith(":EXCEPTION:"));
    }

    @Test
    void metadataListings() {
        // Listings are fixed-width, with names padded to 128 characters; table entries add a
        // one-character type after the name.
        assertTrue(tcvj.getCatalogs(con).contains(String.format("%-128s", "postgres_test")));
        assertTrue(tcvj.getSchemas(con, null).contains(String.format("%-128s", "public")));
        assertTrue(tcvj.getTables(con, null, "public").contains(String.format("%-128sT", "tcvj_t")));
        String cols = tcvj.getColumns(con, null, "public", "tcvj_t");
        // Each column entry is 5+128+1+30+5+10+5+5 = 189 characters, so eight columns give 1512.
        assertEquals(8 * 189, cols.length());
        assertEquals(String.format("%05d%-128s%01d%-30s%05d%10d%05d%05d", 1, "id", 0, "int4", 496, 10, 0, 1), cols.substring(0, 189));
        // The third entry is amount, whose precision 12 and scale 3 fill the size and scale
        // fields.
        assertEquals(String.format("%05d%-128s%01d%-30s%05d%10d%05d%05d", 3, "amount", 1, "numeric", 484, 12, 3, 0), cols.substring(2 * 189, 3 * 189));
    }

    @Test
    void versionsRevisionAndMemory() {
        assertEquals(6001, tcvj.getC2JavaVersion());
        assertEquals("1", tcvj.getC2JavaRevision());
        // getMemoryUsage is positive for selector 2 and 0 for selector 0 and for the unknown
        // selector 99.
        assertTrue(tcvj.getMemoryUsage(2) > 0);
        assertEquals(0, tcvj.getMemoryUsage(0));
        assertEquals(0, tcvj.getMemoryUsage(99));
    }

    @Test
    void verticaCopyWithoutTheVerticaDriverFails() {
        // Without the Vertica driver on the classpath, the start returns null and names the
        // missing class; chunk and finish on null return -1, leaving the null-error flag at 1.
        assertNull(tcvj.verticaCopyStart(con, "COPY t FROM STDIN"));
        assertTrue(tcvj.getLastError().contains("com.vertica.jdbc.VerticaConnection"));
        assertEquals(-1, tcvj.verticaCopyChunk(null, new byte[] {1}));
        assertEquals(-1, tcvj.verticaCopyFinish(null));
        assertEquals(1, tcvj.WasLastNullAnError());
    }
}
