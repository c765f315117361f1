/*
 * Manual test driver for the PostgreSQL-to-Snowflake transfer, in the style of
 * TestMyCodeOnlyPostgrSql: settings are hard-wired and point at this machine (PostgreSQL on
 * localhost:5432, the Snowflake service on localhost:8085 without SSL). Each method is a short
 * fixed sequence of calls on PostgrSqlCommon and TransferDataSnowflake that prints what it gets
 * back.
 */
package com.fenrelia;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class tcV6_java_tests_SnFl2 {

	// PostgreSQL settings, as TestMyCodeOnlyPostgrSql has them.
	static final String pgDatabase                 = "postgres_test";
	static final String pgConStrg                  = "jdbc:postgresql://localhost:5432/" + pgDatabase;
	static final String pgUserName                 = "postgres";
	static final String pgPassword                 = "<pg-password>";
	static final String pgTableSchema              = "public";

	// Two Snowflake settings sets, chosen by useMyTest0OrRocketTestAccount (0 and 1). Each row:
	// user, password, account, warehouse, database, schema, role, JDBC URL, key file (encrypted
	// PKCS#8 PEM), key passphrase.
	static final String[][] snflSettings = {
		{ "TEST_USER",   "test_password",   "TESTACCOUNT",   "TEST_WH",   "TEST_DB",   "PUBLIC", "SYSADMIN",
		  "jdbc:snowflake://localhost:8085/?ssl=off", "snowflake_keys/rsa_key.p8", "test_key_passphrase" },
		{ "ROCKET_USER", "rocket_password", "ROCKETACCOUNT", "ROCKET_WH", "ROCKET_DB", "PUBLIC", "SYSADMIN",
		  "jdbc:snowflake://localhost:8085/?ssl=off", "snowflake_keys/rsa_key.p8", "test_key_passphrase" }
	};

	// The table read back by testMainForSnFlkDataTransfer_KeyPair_ReadTests1.
	static final String snflReadTestTable          = "test_Tabl_AUTO_create";

	public tcV6_java_tests_SnFl2() {
	}

	/**
	 * Reads every row of one PostgreSQL table into one flat array, row after row, with "\u0001"
	 * where a value is NULL and booleans as "true"/"false"; that is what the library's write
	 * methods expect.
	 */
	static String[] readAllRowsAsFlatStringArray(Connection con, String schema, String table) throws SQLException {
		ArrayList<String> allData = new ArrayList<String>();
		try (Statement stmt = con.createStatement();
			 ResultSet rs = stmt.executeQuery("SELECT * FROM \"" + schema.replace("\"", "\"\"") + "\".\"" + table.replace("\"", "\"\"") + "\"")) {
			ResultSetMetaData md = rs.getMetaData();
			int numOfCols = md.getColumnCount();
			while (rs.next()) {
				for (int col = 1; col <= numOfCols; col++) {
					String val = rs.getString(col);
					if (val != null && "bool".equals(md.getColumnTypeName(col))) {
						val = String.valueOf(rs.getBoolean(col));	// getString gives PostgreSQL's "t"/"f"
					}
					allData.add(val == null ? "\u0001" : val);
				}
			}
		}
		return allData.toArray(new String[0]);
	}

	/**
	 * Connects to the Snowflake settings set useMyTest0OrRocketTestAccount, with user and password
	 * (snflConnType 1) or the key pair (2). Prints the result and the error text.
	 */
	static boolean connectToSnowflake(TransferDataSnowflake snfl, int useMyTest0OrRocketTestAccount, int snflConnType) {
		String[] s = snflSettings[useMyTest0OrRocketTestAccount];
		boolean connected;
		if (snflConnType == 2) {
			connected = snfl.initSnFlConnection_KeyPair(s[0], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], 1);
		} else {
			connected = snfl.initSnFlConnection_UserPassword(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], 1);
		}
		System.out.println("Snowflake connection [settings " + useMyTest0OrRocketTestAccount + ", type " + snflConnType + "] = " + connected
				+ " - " + snfl.getErrFctNamCodeMsgAsDelimString("; ", 1));
		return connected;
	}

	/**
	 * The PostgreSQL side of a transfer only: prints the Snowflake CREATE TABLE text for every
	 * table of schema public. No Snowflake connection.
	 */
	public void testMainForSnFlkDataTransfer_OnlyTests() {
		PostgrSqlCommon pgSql = new PostgrSqlCommon();
		TransferDataSnowflake snfl = new TransferDataSnowflake();
		if (pgSql.pgConnect(pgConStrg, pgUserName, pgPassword) == null) {
			System.out.println("No PostgreSQL connection: " + pgSql.pgGetStringErrorOccurredMessage());
			return;
		}
		for (String tabNam : pgSql.pgGetArrayOfPgTableNames(pgTableSchema)) {
			int chk = pgSql.pgGetAllMetaDataStringArraysFromTable(pgDatabase, pgTableSchema, tabNam, true);
			System.out.println("Metadata of '" + tabNam + "' = " + chk);
			String createTabStrg = snfl.generateCreateTablStringFromMetaStrgVects(snflSettings[0][4], snflSettings[0][5], tabNam, 1,
					pgSql.pgGetStringColNam(), pgSql.pgGetStringColDatTyp(), pgSql.pgGetStringColDatTypExp(),
					pgSql.pgGetStringColIsNullabl(), pgSql.pgGetStringColConTyp());
			System.out.println("CREATE TABLE text for '" + tabNam + "':\n" + createTabStrg + "\n");
		}
		pgSql.pgCloseConnection();
	}

	/**
	 * Lists the databases, schemas and tables of the account and runs one query.
	 */
	public void doTest_SomeSQLQueriesOnSnowflake_V1() {
		TransferDataSnowflake snfl = new TransferDataSnowflake();
		if (!connectToSnowflake(snfl, 0, 1)) {
			return;
		}
		System.out.println("doQueryToGetDatabasesAndSchemaNames = " + snfl.doQueryToGetDatabasesAndSchemaNames(1));
		String[] dbNams = snfl.afterQery_Get_DatabaseNames();
		for (int i = 0; i < dbNams.length; i++) {
			System.out.println("    database = '" + dbNams[i] + "'");
		}
		String[] schDbNams = snfl.afterQery_Get_DatabasesForSchemaNames();
		String[] schNams = snfl.afterQery_Get_SchemaNamesForSchemaNames();
		for (int i = 0; i < schNams.length; i++) {
			System.out.println("    schema = '" + schDbNams[i] + "." + schNams[i] + "'");
		}
		System.out.println("doQueryToGetTableNamesForAllDBsSchemata = " + snfl.doQueryToGetTableNamesForAllDBsSchemata(0, 1));
		String[] tabDbNams = snfl.afterQery_Get_DBNamesForTableNames();
		String[] tabSchNams = snfl.afterQery_Get_SchemaNamesForTableNames();
		String[] tabNams = snfl.afterQery_Get_TableNamesForTableNames();
		String[] rowCnts = snfl.afterQery_Get_RowCountsForTableNames();
		String[] bytes = snfl.afterQery_Get_BytesForTableNames();
		for (int i = 0; i < tabNams.length; i++) {
			System.out.println("    table = '" + tabDbNams[i] + "." + tabSchNams[i] + "." + tabNams[i] + "' rows = " + rowCnts[i] + " bytes = " + bytes[i]);
		}
		System.out.println("Query result:\n" + snfl.executeSqlQueryInSnowflake("SELECT DATABASE_NAME FROM INFORMATION_SCHEMA.DATABASES", 1));
	}

	/**
	 * Transfers every table of PostgreSQL schema public to Snowflake.
	 */
	public void testMainForSnFlkDataTransfer1(int useMyTest0OrRocketTestAccount, int snflConnType) {
		transferAllPgTablesToSnowflake(new TransferDataSnowflake(), useMyTest0OrRocketTestAccount, snflConnType);
	}

	/**
	 * The transfer itself, on a TransferDataSnowflake the caller may have set up (file logging).
	 * Per table: metadata, CREATE TABLE text, create, read the rows, write them.
	 */
	static void transferAllPgTablesToSnowflake(TransferDataSnowflake snfl, int useMyTest0OrRocketTestAccount, int snflConnType) {
		String snflDatabase = snflSettings[useMyTest0OrRocketTestAccount][4];
		String snflSchema = snflSettings[useMyTest0OrRocketTestAccount][5];
		if (!connectToSnowflake(snfl, useMyTest0OrRocketTestAccount, snflConnType)) {
			return;
		}
		PostgrSqlCommon pgSql = new PostgrSqlCommon();
		Connection pgCon = pgSql.pgConnect(pgConStrg, pgUserName, pgPassword);
		if (pgCon == null) {
			System.out.println("No PostgreSQL connection: " + pgSql.pgGetStringErrorOccurredMessage());
			return;
		}
		for (String tabNam : pgSql.pgGetArrayOfPgTableNames(pgTableSchema)) {
			try {
				pgSql.pgGetAllMetaDataStringArraysFromTable(pgDatabase, pgTableSchema, tabNam, false);
				String createTabStrg = snfl.generateCreateTablStringFromMetaStrgVects(snflDatabase, snflSchema, tabNam, 1,
						pgSql.pgGetStringColNam(), pgSql.pgGetStringColDatTyp(), pgSql.pgGetStringColDatTypExp(),
						pgSql.pgGetStringColIsNullabl(), pgSql.pgGetStringColConTyp());
				System.out.println("createTableInSnowflake('" + tabNam + "') = " + snfl.createTableInSnowflake(createTabStrg, 1));
				String[] allData = readAllRowsAsFlatStringArray(pgCon, pgTableSchema, tabNam);
				int written = snfl.writeDataInSnowFlakeTable(snflDatabase, snflSchema, tabNam, pgSql.pgGetStringColNam(),
						pgSql.pgGetStringColDatTyp(), pgSql.pgGetStringColDatTypExp(), allData, 1);
				System.out.println("writeDataInSnowFlakeTable('" + tabNam + "') = " + written + " - " + snfl.getErrFctNamCodeMsgAsDelimString("; ", 1));
			} catch (SQLException e) {
				System.out.println("Reading table '" + tabNam + "' failed: " + e.getMessage());
			}
		}
		pgSql.pgCloseConnection();
	}

	/**
	 * Connects with the key pair and reads one table.
	 */
	public void testMainForSnFlkDataTransfer_KeyPair_ReadTests1() {
		TransferDataSnowflake snfl = new TransferDataSnowflake();
		if (!connectToSnowflake(snfl, 0, 2)) {
			return;
		}
		System.out.println("checkTableExistsWithSqlInInfoSchemaTable('" + snflReadTestTable + "') = "
				+ snfl.checkTableExistsWithSqlInInfoSchemaTable(snflSettings[0][5], snflReadTestTable));
		System.out.println("Query result:\n" + snfl.executeSqlQueryInSnowflake(
				"SELECT * FROM \"" + snflSettings[0][4] + "\".\"" + snflSettings[0][5] + "\".\"" + snflReadTestTable + "\"", 1));
	}
}
