/*
 * Manual test driver for PostgreSQL and local Spark with Iceberg, called from
 * tcV6_java_tests_SpkIceb_Postgr. Settings are hard-wired and point at this machine: PostgreSQL as
 * in tcV6_java_tests_SnFl2, Spark on master local[*] with its warehouse in a relative folder.
 * Each method is a short fixed sequence of calls on the project's classes that prints what it gets
 * back.
 */
package com.fenrelia;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;

public class TestMyCodeSpkIcebPgSql {

	static final String sparkMaster        = "local[*]";
	static final String sparkWarehouse     = "spark_warehouse";
	static final String sparkCatalog       = "local";
	static final String sparkDatabase      = "db_pg_transfer";
	static final String pgTableFilesFolder = "pg_table_files";
	// Bunch limits of the bunch inserts: rows and bytes of one INSERT.
	static final int    maxRowsPerBunch    = 500;
	static final int    maxBytesPerBunch   = 500000;

	public TestMyCodeSpkIcebPgSql() {
	}

	/**
	 * Writes every table of PostgreSQL schema public to a tab-separated text file in the folder
	 * pg_table_files: the column names, then one line a row (NULL as an empty field).
	 */
	public void test_PostgrSql_DataTransferTablesToFile_VM1() {
		PostgrSqlCommon pgSql = new PostgrSqlCommon();
		Connection pgCon = pgSql.pgConnect(tcV6_java_tests_SnFl2.pgConStrg, tcV6_java_tests_SnFl2.pgUserName, tcV6_java_tests_SnFl2.pgPassword);
		if (pgCon == null) {
			System.out.println("No PostgreSQL connection: " + pgSql.pgGetStringErrorOccurredMessage());
			return;
		}
		new File(pgTableFilesFolder).mkdirs();
		String schema = tcV6_java_tests_SnFl2.pgTableSchema;
		for (String tabNam : pgSql.pgGetArrayOfPgTableNames(schema)) {
			File outFile = new File(pgTableFilesFolder, tabNam + ".txt");
			String[] colNams = pgSql.pgGetAllTableColmNamArrFromPgTable(tcV6_java_tests_SnFl2.pgDatabase, schema, tabNam);
			try (PrintWriter out = new PrintWriter(outFile, "UTF-8")) {
				String[] allData = tcV6_java_tests_SnFl2.readAllRowsAsFlatStringArray(pgCon, schema, tabNam);
				out.println(String.join("\t", colNams));
				for (int row = 0; row < allData.length; row += colNams.length) {
					StringBuilder line = new StringBuilder();
					for (int col = 0; col < colNams.length; col++) {
						String val = allData[row + col];
						line.append(col > 0 ? "\t" : "").append("\u0001".equals(val) ? "" : val);
					}
					out.println(line);
				}
				System.out.println("Table '" + tabNam + "': " + (allData.length / colNams.length) + " rows written to '" + outFile + "'");
			} catch (IOException | SQLException e) {
				System.out.println("Table '" + tabNam + "' not written: " + e.getMessage());
			}
		}
		pgSql.pgCloseConnection();
	}

	/**
	 * One round through TransfDatSparkIcebg: file logging, session, database, table from column
	 * arrays, rows inserted by SQL and by DataFrame in bunches, a SELECT, drop, stop.
	 */
	public void Test_TransfDatSparkIcebg_Cls_3() {
		TransfDatSparkIcebg tdsi = new TransfDatSparkIcebg();
		System.out.println("File log = " + tdsi.TDSI_simplFilLog_activateAndCreateLogPathFile("spark_logs" + File.separator, "_TDSI_Cls_3.log", "Cls3", ";", 1, 0, 1));
		System.out.println("Session = " + tdsi.TDSI_spkIceConn_doInitSpkIcebConnToCatalogLocal_2("TDSI_Cls_3", sparkMaster, sparkWarehouse));
		String tabNam = "tdsi_cls_3_table";
		String[] colNams = { "id", "name", "amount" };
		String[] colDatTyps = { "int", "string", "double" };
		String[] colModi = { "true", "false", "false" };
		String[] sqlRows = { "1", "first", "1.5", "2", "\u0001", "2.5" };
		String[] dfRows = { "3", "third", "3.5", "4", "fourth", "\u0001" };
		System.out.println("Create database = " + tdsi.TDSI_DoSQL_CreateDatabaseInCatalog(sparkCatalog, sparkDatabase, 1));
		tdsi.TDSI_DoSQL_DropTableInDatabase(sparkCatalog, sparkDatabase, tabNam, 1);
		String createTabStrg = tdsi.TDSI_DoSQL_GetCreatTabStrgSparkIcebNoCmnts(sparkCatalog, sparkDatabase, tabNam, 1, colNams, colDatTyps, colModi);
		System.out.println(createTabStrg + "\n" + tdsi.TDSI_DoSQL_PerformSqlCommand_GetString(createTabStrg, 0, 1));
		System.out.println("Insert by SQL = " + tdsi.TDSI_DoSQL_InsertValuesInTableInBunches(sparkCatalog, sparkDatabase, tabNam, colNams, colDatTyps, sqlRows, maxRowsPerBunch, maxBytesPerBunch, 1));
		System.out.println("DataFrame schema = " + tdsi.TDSI_doDF_CreateTableSchemaNoComments_ForTabCreateAndInsert(colNams, colDatTyps, colModi, 1));
		System.out.println("Insert by DataFrame = " + tdsi.TDSI_doDF_InsertValuesInTableInBunches(sparkCatalog, sparkDatabase, tabNam, colNams, colDatTyps, dfRows, maxRowsPerBunch, maxBytesPerBunch, 1, 1));
		System.out.println(tdsi.TDSI_DoSQL_PerformSqlCommand_GetString("SELECT * FROM " + sparkCatalog + "." + sparkDatabase + "." + tabNam + " ORDER BY id", 0, 1));
		System.out.println("Drop table = " + tdsi.TDSI_DoSQL_DropTableInDatabase(sparkCatalog, sparkDatabase, tabNam, 1));
		System.out.println("Stop = " + tdsi.TDSI_spkIceConn_stopOfSparkSessionAndJavaSparkContext());
	}

	/**
	 * With SparkIcebTstA: catalogs and databases, a database filled by
	 * doCreateAndFillTablesInOneDatabase, a few SELECTs, stop.
	 */
	public void test_SparkIceberg_DoSomeSqlQueriesAndOtherTests2() {
		SparkIcebTstA spkIcebObj = new SparkIcebTstA("SpkIceb_Tests2", sparkMaster, sparkWarehouse);
		spkIcebObj.bySQL_ShowCatalogs(1);
		spkIcebObj.bySQL_ShowDatabases(1);
		spkIcebObj.bySQL_CreateDatabase("db_tests2", 1);
		spkIcebObj.doCreateAndFillTablesInOneDatabase(sparkCatalog, "db_tests2", "tests2", 1);
		spkIcebObj.bySQL_PerformSqlCommand("SELECT * FROM " + sparkCatalog + ".db_tests2.bigger_tests2_table_A LIMIT 5;", 1);
		spkIcebObj.bySQL_PerformSqlCommand("SELECT COUNT(*) FROM " + sparkCatalog + ".db_tests2.bigger_tests2_table;", 1);
		spkIcebObj.bySQL_PerformSqlCommand("SELECT * FROM " + sparkCatalog + ".db_tests2.bigger_tests2_table_std LIMIT 5;", 1);
		spkIcebObj.stopOfSparkSessionAndJavaSparkContext();
	}

	/**
	 * Transfers every table of PostgreSQL schema public into the Iceberg table tablePrefix + table
	 * name (column arrays from PostgrSqlCommon's metadata, CREATE TABLE text, rows inserted in
	 * bunches), then prints each table's row count.
	 */
	public void test_TransfDatSpkIcebg_And_PostgrSql_VM1(String tablePrefix) {
		PostgrSqlCommon pgSql = new PostgrSqlCommon();
		Connection pgCon = pgSql.pgConnect(tcV6_java_tests_SnFl2.pgConStrg, tcV6_java_tests_SnFl2.pgUserName, tcV6_java_tests_SnFl2.pgPassword);
		if (pgCon == null) {
			System.out.println("No PostgreSQL connection: " + pgSql.pgGetStringErrorOccurredMessage());
			return;
		}
		TransfDatSparkIcebg tdsi = new TransfDatSparkIcebg();
		System.out.println("Session = " + tdsi.TDSI_spkIceConn_doInitSpkIcebConnToCatalogLocal_2("PostgrSql_VM1", sparkMaster, sparkWarehouse));
		System.out.println("Create database = " + tdsi.TDSI_DoSQL_CreateDatabaseInCatalog(sparkCatalog, sparkDatabase, 1));
		String schema = tcV6_java_tests_SnFl2.pgTableSchema;
		String[] pgTabNams = pgSql.pgGetArrayOfPgTableNames(schema);
		for (String tabNam : pgTabNams) {
			try {
				pgSql.pgGetAllMetaDataStringArraysFromTable(tcV6_java_tests_SnFl2.pgDatabase, schema, tabNam, false);
				String[] colNams = pgSql.pgGetStringColNam();
				String[] colDatTyps = pgSql.pgGetStringColDatTyp();
				// PostgreSQL's is_nullable "NO" is the builder's mode "true" (NOT NULL).
				String[] colModi = new String[colNams.length];
				for (int i = 0; i < colModi.length; i++) {
					colModi[i] = "NO".equals(pgSql.pgGetStringColIsNullabl()[i]) ? "true" : "false";
				}
				String icebTabNam = tablePrefix + tabNam;
				tdsi.TDSI_DoSQL_DropTableInDatabase(sparkCatalog, sparkDatabase, icebTabNam, 0);
				String createTabStrg = tdsi.TDSI_DoSQL_GetCreatTabStrgSparkIcebNoCmnts(sparkCatalog, sparkDatabase, icebTabNam, 1, colNams, colDatTyps, colModi);
				System.out.println(createTabStrg + "\n" + tdsi.TDSI_DoSQL_PerformSqlCommand_GetString(createTabStrg, 0, 0));
				String[] allData = tcV6_java_tests_SnFl2.readAllRowsAsFlatStringArray(pgCon, schema, tabNam);
				System.out.println("Insert '" + icebTabNam + "' = " + tdsi.TDSI_DoSQL_InsertValuesInTableInBunches(sparkCatalog, sparkDatabase, icebTabNam,
						colNams, colDatTyps, allData, maxRowsPerBunch, maxBytesPerBunch, 0));
			} catch (SQLException e) {
				System.out.println("Reading table '" + tabNam + "' failed: " + e.getMessage());
			}
		}
		for (String tabNam : pgTabNams) {
			System.out.println("Rows of '" + tablePrefix + tabNam + "':\n" + tdsi.TDSI_DoSQL_PerformSqlCommand_GetString(
					"SELECT COUNT(*) AS row_count FROM " + sparkCatalog + "." + sparkDatabase + "." + tablePrefix + tabNam, 0, 0));
		}
		tdsi.TDSI_spkIceConn_stopOfSparkSessionAndJavaSparkContext();
		pgSql.pgCloseConnection();
	}
}
