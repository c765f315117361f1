/*
 * Manual test driver with static entry points: PostgrSqlCommon's listings written to a log file,
 * and the PostgreSQL-to-Snowflake transfer of tcV6_java_tests_SnFl2 with TransferDataSnowflake's
 * own file logging switched on. Settings are those of tcV6_java_tests_SnFl2.
 */
package com.fenrelia;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class tcV6_java_tests_SnFl {

	public tcV6_java_tests_SnFl() {
	}

	/**
	 * Runs PostgrSqlCommon's listings (databases, tables of public, column names and metadata of
	 * each table) and appends each result line, tagged with suffix, to the file logPathFile.
	 */
	public static void testMainForPostgrSqlCommonCls2(String logPathFile, String suffix) {
		PostgrSqlCommon pgSql = new PostgrSqlCommon();
		try (PrintWriter log = new PrintWriter(new FileWriter(logPathFile, true))) {
			if (pgSql.pgConnect(tcV6_java_tests_SnFl2.pgConStrg, tcV6_java_tests_SnFl2.pgUserName, tcV6_java_tests_SnFl2.pgPassword) == null) {
				log.println(suffix + "\tNo PostgreSQL connection: " + pgSql.pgGetStringErrorOccurredMessage());
				return;
			}
			for (String dbNam : pgSql.pgGetVectorListOfDatabases()) {
				log.println(suffix + "\tdatabase\t" + dbNam);
			}
			String schema = tcV6_java_tests_SnFl2.pgTableSchema;
			for (String tabNam : pgSql.pgGetArrayOfPgTableNames(schema)) {
				log.println(suffix + "\ttable\t" + tabNam);
				for (String colNam : pgSql.pgGetAllTableColmNamArrFromPgTable(tcV6_java_tests_SnFl2.pgDatabase, schema, tabNam)) {
					log.println(suffix + "\tcolumn\t" + tabNam + "\t" + colNam);
				}
				int chk = pgSql.pgGetAllMetaDataStringArraysFromTable(tcV6_java_tests_SnFl2.pgDatabase, schema, tabNam, false);
				log.println(suffix + "\tmetadata\t" + tabNam + "\t" + chk);
				String[] colNam = pgSql.pgGetStringColNam();
				for (int i = 0; i < colNam.length; i++) {
					log.println(suffix + "\tmetadata\t" + tabNam + "\t" + pgSql.pgGetStringColNumb()[i] + "\t" + colNam[i] + "\t"
							+ pgSql.pgGetStringColDatTyp()[i] + "\t" + pgSql.pgGetStringColDatTypExp()[i] + "\t"
							+ pgSql.pgGetStringColIsNullabl()[i] + "\t" + pgSql.pgGetStringColDescr()[i] + "\t" + pgSql.pgGetStringColConTyp()[i]);
				}
			}
			pgSql.pgCloseConnection();
		} catch (IOException e) {
			System.out.println("Log file '" + logPathFile + "' not written: " + e.getMessage());
		}
	}

	/**
	 * Switches on TransferDataSnowflake's file logging for logPathFile (its folder and name, the
	 * suffix as log marker), then runs the transfer of tcV6_java_tests_SnFl2.testMainForSnFlkDataTransfer1.
	 */
	public static void testMainForSnowflakeDataTransfer2(String logPathFile, String suffix, int useMyTest0OrRocketTestAccount, int snflConnType) {
		TransferDataSnowflake snfl = new TransferDataSnowflake();
		File logFile = new File(logPathFile).getAbsoluteFile();
		int chk = snfl.activateSimplFileLogAndCreateLogPathFile(logFile.getParent() + File.separator, logFile.getName(), suffix, ";", 1, 0, 1);
		System.out.println("activateSimplFileLogAndCreateLogPathFile = " + chk + " - " + snfl.getSimplFileLogPathFile());
		tcV6_java_tests_SnFl2.transferAllPgTablesToSnowflake(snfl, useMyTest0OrRocketTestAccount, snflConnType);
	}
}
