/*
 * Lists the databases, schemas and base tables of a Snowflake account through INFORMATION_SCHEMA
 * queries and keeps them in index-aligned String arrays. executeSqlQueryInSnowflakeGetSqlQryResult
 * copies a ResultSet row by row into a SqlQryResult. Both caching methods first use it to list
 * databases, then build one UNION ALL query over every database and parse the tab-and-newline text
 * returned by executeSqlQueryInSnowflake. Every cached array ends with a "." entry beyond its
 * stored count. The WasDone markers move through negative stage values, so an interrupted run
 * shows where it stopped. The methods return 0 on success or the negative code of the step that
 * failed.
 */
package com.fenrelia;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/*
 * Runs Snowflake SQL queries and fills the cached database, schema and table name lists.
 */
public class TransferDataSnowflake {

	private int doOnlyDebugLogOutput;
	/**
	 * Receives the method name, code and message at the start of each query and on the
	 * no-connection, debug-only and SQLException paths of
	 * executeSqlQueryInSnowflakeGetSqlQryResult.
	 */
	private ErrHndlg errFctNamCodeMsg = new ErrHndlg();

	// cached databases and their schemas
	private int theGetDatabasesAndSchemaNamesWasDone;
	/**
	 * Counts real database names only; theDatabases holds one more element, the trailing ".", so 3
	 * databases give an array of length 4. It is 0 when none are found.
	 */
	private int numberOfDatabases;
	/**
	 * Number of database/schema pairs parsed, without the sentinel; -1 means
	 * doQueryToGetTableNamesForAllDBsSchemata skipped the schema query and left both schema arrays
	 * null.
	 */
	private int numberOfSchemaNamesForDBSchematas;
	private String[] theDatabases;
	/**
	 * Index-aligned with theSchemaNamesForSchemaNames: element i names the database of schema i,
	 * in the query's ORDER BY database, schema order.
	 */
	private String[] theDatabasesForSchemaNames;
	private String[] theSchemaNamesForSchemaNames;
	
	// cached tables of all databases and schemas
	private int theGetTableNamesDBsSchemataWasDone;
	/**
	 * Number of base tables cached; the five arrays below are index-aligned, each with this many
	 * entries plus a trailing ".", and hold "-" where a parsed field was empty.
	 */
	private int numberOfTablesSchemaNamsDatabases;
	private String[] theTableNamesForTableNames;
	private String[] theSchemaNamesForTableNames;
	private String[] theDBNamesForTableNames;
	/**
	 * Row counts and byte sizes are kept as the returned text and are not converted to numbers
	 * here.
	 */
	private String[] theRowCountsForTableNames;
	private String[] theBytesForTableNames;

	/*
	 * Method:  executeSqlQueryInSnowflakeGetSqlQryResult
	 * To execute some SQL-query in Snowflake-DB
	 * Given:   String-sqlQueryString
	 *          int-doInfoPrints (0/1)
	 * Done:    Do execute done on given option,
	 *          ResultSet will be made into SqlQryResult and returned as resRetVal
	 * Returned:
	 *          SqlQryResult-object (null if no connection is available)
	 */
	public SqlQryResult executeSqlQueryInSnowflakeGetSqlQryResult(String sqlQueryString, int doInfoPrints) {
		// Code written into the error record and the info print: -1 while the query runs, -30 when
		// no connection exists; it is never returned.
		int localErrVal         = -7;
		// Stays null only on the no-connection path; every other path returns an object whose
		// construction error value gives the outcome: 10 debug-only, -20 SQLException, -10 other
		// Exception, -99 Throwable.
		SqlQryResult resRetVal  = null;
		String methodNameStrg   = "executeSqlQueryInSnowflakeGetSqlQryResult";

		try {  // general try-catch
			// here try-catch for specific things
			localErrVal   = -1;
			// A nonzero value skips the database entirely and only logs the query.
			int doOnlyDebugLogOutput = get_doOnlyDebugLogOutput();
			try {   // code-block to execute => getting here Result-Set back and put it into array-list
				// Logged before any database work, so the query text is recorded even when the
				// connection is missing or execution fails.
				errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, localErrVal, "START\t'"+sqlQueryString+"'");
				doSimplFileLogMsgIfLogActive(methodNameStrg, "START", "SQL-Query-CMD", "'"+sqlQueryString+"'");
				if (doOnlyDebugLogOutput == 0) {
					// measurement
					long startExecuteSqlTime = System.nanoTime();
					// Both timestamps are taken here and endExecuteSqlTime is overwritten once
					// executeQuery returns, so the duration covers the connection lookup,
					// statement creation and execution but not the row copy.
					long endExecuteSqlTime   = System.nanoTime();

					Connection tmpConn = getSnFlConnection();
					if (tmpConn!=null) {
						Statement stmt = tmpConn.createStatement();
						ResultSet resSt = stmt.executeQuery(sqlQueryString);
						// when going here we should have the result of and-query in ResultSet resSt

						// measure - execution of SQL-Query
						endExecuteSqlTime = System.nanoTime();

						ResultSetMetaData rsmd = resSt.getMetaData();
						int columnsNumber      = rsmd.getColumnCount();
						int doColNams          = 1;               // helpVariable to trigger, that array of column-names will created only in first case
						resRetVal              = new SqlQryResult();
						// Column names come from the metadata on the first row only, so a query
						// returning no rows yields a SqlQryResult with no rows and no column
						// names.
						while (resSt.next()) {
							// prepare resultSet for copying Column-Names if needed
							if (doColNams==1) {
								for (int i = 1; i<=columnsNumber; i++) {
									resRetVal.appendColumnNameIncNoOfCols(rsmd.getColumnName(i));
								}
								doColNams = 0;
							}
							// do copy from one row of reqSt to result-row
							ArrayList<String> oneRow = new ArrayList<String>(); 
							for (int i = 1; i <= columnsNumber; i++) {
								// JDBC columns are 1-based, and getString returns null for SQL
								// NULL, so a row may contain null entries.
								oneRow.add(resSt.getString(i));
							}
							resRetVal.appendOneRowIncNoOfRows(oneRow);
						}

						// informative
						double durationTimeSec = (double)(endExecuteSqlTime - startExecuteSqlTime) / 1000000000.0;   // duration in sec, 10^9 = 1000000000
						if (doInfoPrints>0) {
							System.out.println("...execute SQL-Query-command, localErrVal = '"+localErrVal+"'");
						}
						if (doInfoPrints>0) {
							System.out.println("...Time-Duration for SQL-Query execution = "+durationTimeSec+" sec.");
						}
						// The ResultSet is read through before this call, since closing a
						// Statement also closes its ResultSet.
						stmt.close();

						if (doInfoPrints>0) {
							// Info-only prints comparing each counter with the count taken from
							// the stored content; they do not change the result.
							System.out.println("Check of counter-number-of-colums ["+resRetVal.get_noOfCols()+"] vs. number-of-colums ["+resRetVal.getFromColumnNamesNumberOfColumns()+"] --> result '"+
													resRetVal.checkNoOfColumnNamesIsEqualToNoOfCols()+"'");
							System.out.println("Check of counter-number-of-rows ["+resRetVal.get_noOfRows()+"] vs. number-of-colums ["+resRetVal.getFromRowsContentNumberOfRows()+"] --> result '"+
													resRetVal.checkNoOfRowsContentIsEqualToNoOfRows()+"'");
						}
					} else {  // NO connection found to DB
						// Only this branch leaves resRetVal null, so callers must check for null
						// before using the result.
						localErrVal     = -30;
						String tmpStrg1 = "no connection available - do 'initSnFlConnection'";
						errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg,  localErrVal, "ERROR\t"+tmpStrg1);
						doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", tmpStrg1);
					}
				} else {
					// Debug-only mode returns a result marked 10 without touching any connection.
					resRetVal = new SqlQryResult();
					resRetVal.set_constructionErrorValue(10);
					doSimplFileLogMsgIfLogActive(methodNameStrg, "OK", resRetVal.get_constructionErrorValue(), "DO ONLY DEBUG LOG", "'"+sqlQueryString+"'");
					errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, resRetVal.get_constructionErrorValue(), "DO ONLY DEBUG LOG\t'"+sqlQueryString+"'");
				}
			} catch(SQLException ex) {
				// Catch & print and work on that exception - executing the and-query
				resRetVal = new SqlQryResult();
				resRetVal.set_constructionErrorValue(-20);
				// The full stack trace is captured as text so it can go into both the error record
				// and the file log.
				StringWriter sw = new StringWriter();
				ex.printStackTrace(new PrintWriter(sw));
				errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, resRetVal.get_constructionErrorValue(), "ERROR (SQLException)\t"+sw.toString());
				doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", sw.toString());
			} catch (Exception ex) {
				// Catch & print and work on that exception - executing the and-query
				resRetVal = new SqlQryResult();
				resRetVal.set_constructionErrorValue(-10);
				StringWriter sw = new StringWriter();
				ex.printStackTrace(new PrintWriter(sw));
				setErrFctNamCodeMsg(methodNameStrg, resRetVal.get_constructionErrorValue(), "ERROR (Exception)\t"+sw.toString());
				doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", sw.toString());
			}
		} catch (Throwable t) {
			// Throwable also covers Errors that the inner Exception catch lets through; here the
			// trace goes to the console and the error record, not to the file log.
			t.printStackTrace();
			System.out.println(t);
			resRetVal           = new SqlQryResult();
			resRetVal.set_constructionErrorValue(-99);
			setErrFctNamCodeMsg(methodNameStrg, resRetVal.get_constructionErrorValue(), "ERROR [Throwable] - "+t.getMessage());
		}

		return (resRetVal);
	}
	/*
	 * Method:  doQueryToGetDatabasesAndSchemaNames
	 * Queries all databases in snowflake-db and the schemas of each of them and caches the result
	 *
	 * Given:   int-value (0   - no info prints
	 *                     > 0 - do result-prints
	 * Returned:
	 *          0   (or negative values)
	 */
	public int doQueryToGetDatabasesAndSchemaNames(int doSomeInfoPrints) {
		// iRetVal is reassigned to a stage code before each step (-100, -90 ... -10), so an
		// Exception caught below returns the last step reached; a failed parse of the schema rows,
		// for example, returns -30.
		int iRetVal          = -1;
		String methodNameStrg= "doQueryToGetDatabasesAndSchemaNames";
		try {
			try {
				iRetVal = -100;
				String get_DBs_Query         = "";
				String get_Schemas_Query     = "";
				int theNoOfRows              = 0;
				SqlQryResult res             = null;
				// Stage marker: -3 before the database query, -2 once databases are listed, -1
				// before the schema query, 1 after the cache is filled; a failure leaves the last
				// negative value and the earlier cached arrays.
				theGetDatabasesAndSchemaNamesWasDone = -3;
				int theNoOfDBs               = 0;
				int theNoOfSchmatas          = 0;
				iRetVal = -90;
				get_DBs_Query = "SELECT DATABASE_NAME FROM INFORMATION_SCHEMA.DATABASES;";
				// Without a connection this returns null, so res.printTable or res.get_noOfRows
				// throws a NullPointerException and the method returns -90 or -80 through the
				// catch.
				res = executeSqlQueryInSnowflakeGetSqlQryResult(get_DBs_Query, doSomeInfoPrints);
				if (doSomeInfoPrints>0) {
					res.printTable("\t", "\n");
				}
				iRetVal   = -80;
				theNoOfRows = res.get_noOfRows();
				// Zero rows still counts as success: the cache is marked done with counts 0 and
				// null arrays, and 0 is returned.
				if (theNoOfRows<=0) {   // no databases, no schema to show
					iRetVal = -70;
					if (doSomeInfoPrints>0) {
						System.out.println("NO DATABASE FOUND !!! ==> Not one schema exists !!!");
					}
					theGetDatabasesAndSchemaNamesWasDone = 1;
					numberOfDatabases            =  0;
					numberOfSchemaNamesForDBSchematas      =  0;
					theDatabases                 = null;
					theSchemaNamesForSchemaNames = null;
					theDatabasesForSchemaNames   = null;
					iRetVal    = 0;
					doSimplFileLogMsgIfLogActive(methodNameStrg, "OK", iRetVal, "No databases found for query '"+get_DBs_Query+"'");
				} else {      // at first: get overall list of databases (necessary in all cases)
					iRetVal = -60;
					theGetDatabasesAndSchemaNamesWasDone = -2;
					ArrayList<String> allDBNams        = new ArrayList<String>();
					ArrayList<ArrayList<String>> allDBs = res.get_rowsContent();
					for (ArrayList<String> oneRow:allDBs) {
						// Only the first column, DATABASE_NAME, is taken from each row.
						allDBNams.add(oneRow.get(0));
					}

					// at second: get for all databases the schema-content
					iRetVal = -50;
					// double quotes inside a quoted identifier are escaped by doubling them
					get_Schemas_Query = "SELECT CATALOG_NAME AS DATABASE, SCHEMA_NAME, SCHEMA_OWNER FROM \""+allDBNams.get(0).replace("\"", "\"\"")+"\".INFORMATION_SCHEMA.SCHEMATA ";
					int tmpCntr = 0;
					for (String elm:allDBNams) {
						// Index 0 is already in the opening SELECT, so only later databases add a
						// UNION ALL branch; the "." entry is appended after this loop, so it never
						// reaches the query.
						if (tmpCntr!=0) {
							get_Schemas_Query += "UNION ALL SELECT CATALOG_NAME AS DATABASE, SCHEMA_NAME, SCHEMA_OWNER FROM \""+elm.replace("\"", "\"\"")+"\".INFORMATION_SCHEMA.SCHEMATA ";
						}
						tmpCntr++;
					}
					get_Schemas_Query += "ORDER BY DATABASE, SCHEMA_NAME, SCHEMA_OWNER ASC;";
					if (doSomeInfoPrints>0) {
						System.out.println("The UNION-Query to get all schemas for all databases:");
						System.out.println(get_Schemas_Query);
					}
					theGetDatabasesAndSchemaNamesWasDone = -1;
					iRetVal = -40;
					// Unlike the query above, this call returns text, with rows separated by
					// newlines and fields by tabs, which the splits below rely on.
					String resStr  = executeSqlQueryInSnowflake(get_Schemas_Query, doSomeInfoPrints);
					String toSplit = "\n";
					String[] resRowsArr = resStr.split(toSplit);
					iRetVal  =-30;
					toSplit  = "\t";
					tmpCntr  = 0;
					ArrayList<String> theDBs = new ArrayList<String>();
					ArrayList<String> theSchematas = new ArrayList<String>();
					for (String oneRow:resRowsArr) {
						if (tmpCntr!=0) {  // first row holds the column names; empty values become "-"
							String[] oneRowArr = oneRow.split(toSplit);
							// Only the database and schema fields are kept and SCHEMA_OWNER is
							// dropped; a line that splits into fewer than two fields throws, and
							// the method returns -30.
							if (oneRowArr[0].length()>=1) {
								theDBs.add(oneRowArr[0]);
							} else {
								theDBs.add("-");
							}
							if (oneRowArr[1].length()>=1) {
								theSchematas.add(oneRowArr[1]);
							} else {
								theSchematas.add("-");
							}
						}
						tmpCntr++;
					}
					iRetVal = -20;
					// Counts are taken before the "." entries are appended, so 5 schema rows give
					// a stored count of 5 and arrays of length 6.
					theNoOfSchmatas = theSchematas.size();
					theDBs.add(".");
					theSchematas.add(".");
					theNoOfDBs = allDBNams.size();
					allDBNams.add(".");
					iRetVal = -10;
					// All cache fields are assigned together only after parsing succeeds, so an
					// earlier exception leaves the previous cache in place.
					theGetDatabasesAndSchemaNamesWasDone = 1;
					numberOfDatabases            = theNoOfDBs;
					numberOfSchemaNamesForDBSchematas      = theNoOfSchmatas;
					theDatabases                 = allDBNams.toArray(new String[0]);
					theDatabasesForSchemaNames   = theDBs.toArray(new String[0]);
					theSchemaNamesForSchemaNames = theSchematas.toArray(new String[0]);
					doSimplFileLogMsgIfLogActive(methodNameStrg, "OK", "No-Of-DBs", theNoOfDBs, "No-Of-Schematas", theNoOfSchmatas);
					iRetVal = 0;
				}
			} catch (Exception ex) {
				StringWriter sw = new StringWriter();
				ex.printStackTrace(new PrintWriter(sw));
				setErrFctNamCodeMsg(methodNameStrg, iRetVal, "ERROR (Exception)\t"+sw.toString());
				doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", sw.toString());
			}
		} catch (Throwable t) {
			iRetVal = -500;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(methodNameStrg, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return(iRetVal);
	}

	/*
	 * Method:  doQueryToGetTableNamesForAllDBsSchemata
	 * Queries all base tables in all schemata and all databases in snowflake-db and caches the result
	 *
	 * Given:   int-value-doNotGetSchematasSeparate (0   - query the schemas of all databases first
	 *                     > 0 - skip the schema query, the count of schemas is set to -1)
	 *          int-value-doSomeInfoPrints (0   - no info prints
	 *                     > 0 - do result-prints)
	 * Returned:
	 *          0   (or negative values)
	 */
	public int doQueryToGetTableNamesForAllDBsSchemata(int doNotGetSchematasSeparate, int doSomeInfoPrints) {
		int iRetVal          = -1;
		String methodNameStrg= "doQueryToGetTableNamesForAllDBsSchemata";
		try {
			try {
				// Uses stage codes -200 to -70 the same way as the schema method, so the returned
				// value names the failing step.
				iRetVal = -200;
				String get_DBs_Query         = "";
				String get_Schemas_Query     = "";
				String get_Tables_Query      = "";
				int theNoOfRows              = 0;
				SqlQryResult res             = null;
				// Table stage marker: -7 start, -6 databases listed, -5 before the schema query,
				// -4 schema cache filled, -3 before the table query, 1 done.
				theGetTableNamesDBsSchemataWasDone = -7;
				int theNoOfDBs               = 0;
				int theNoOfSchmatas          = 0;
				iRetVal = -190;
				get_DBs_Query = "SELECT DATABASE_NAME FROM INFORMATION_SCHEMA.DATABASES;";
				res = executeSqlQueryInSnowflakeGetSqlQryResult(get_DBs_Query, doSomeInfoPrints);
				if (doSomeInfoPrints>0) {
					res.printTable("\t", "\n");
				}
				iRetVal   = -180;
				theNoOfRows = res.get_noOfRows();
				if (theNoOfRows<=0) {   // no databases, no schema to show
					iRetVal = -170;
					if (doSomeInfoPrints>0) {
						System.out.println("NO DATABASE FOUND !!! ==> Not one schema exists !!!");
					}
					// Both markers are set to done and every array of both caches is cleared, so
					// an empty result also resets the schema cache filled by the other method.
					theGetTableNamesDBsSchemataWasDone = 1;
					theGetDatabasesAndSchemaNamesWasDone = 1;
					numberOfTablesSchemaNamsDatabases  = 0;
					numberOfDatabases              = 0;
					numberOfSchemaNamesForDBSchematas        = 0;
					theDatabases                   = null;
					theSchemaNamesForSchemaNames   = null;
					theDatabasesForSchemaNames     = null;
					theTableNamesForTableNames     = null;
					theSchemaNamesForTableNames    = null;
					theDBNamesForTableNames        = null;
					theRowCountsForTableNames      = null;
					theBytesForTableNames          = null;
					iRetVal    = 0;
					doSimplFileLogMsgIfLogActive(methodNameStrg, "OK", iRetVal, "No databases found for query '"+get_DBs_Query+"'");
				} else {      // at first: get overall list of databases (necessary in all cases)
					iRetVal = -160;
					theGetTableNamesDBsSchemataWasDone = -6;
					ArrayList<String> allDBNams        = new ArrayList<String>();
					ArrayList<ArrayList<String>> allDBs = res.get_rowsContent();
					for (ArrayList<String> oneRow:allDBs) {
						allDBNams.add(oneRow.get(0));
					}
					theNoOfDBs = allDBNams.size();
					// The "." is appended here, before the schema loop, which is why that loop
					// skips it by value.
					allDBNams.add(".");

					int tmpCntr      = 0;
					String resStr    = "";
					String toSplit   = "";
					String[] resRowsArr = null;
					if (doNotGetSchematasSeparate==0) {   
						// (main-usual way) at second: get for all databases the schema-content
						iRetVal = -150;
						// double quotes inside a quoted identifier are escaped by doubling them
						get_Schemas_Query = "SELECT CATALOG_NAME AS DATABASE, SCHEMA_NAME, SCHEMA_OWNER FROM \""+allDBNams.get(0).replace("\"", "\"\"")+"\".INFORMATION_SCHEMA.SCHEMATA ";
						tmpCntr = 0;
						for (String elm:allDBNams) {
							// Matched by value, so any entry equal to "." is left out of the UNION
							// branches.
							if (elm.contentEquals(".")) { // allDBNams.add(".") is that one where name is getting "."
								// do nothing
							} else {                      // all definite db names in allDBNams are there
								if (tmpCntr!=0) {
									get_Schemas_Query += "UNION ALL SELECT CATALOG_NAME AS DATABASE, SCHEMA_NAME, SCHEMA_OWNER FROM \""+elm.replace("\"", "\"\"")+"\".INFORMATION_SCHEMA.SCHEMATA ";
								}
							}
							tmpCntr++;
						}
						get_Schemas_Query += "ORDER BY DATABASE, SCHEMA_NAME, SCHEMA_OWNER ASC;";
						if (doSomeInfoPrints>0) {
							System.out.println("The UNION-Query to get all schemas for all databases:");
							System.out.println(get_Schemas_Query);
						}
						theGetTableNamesDBsSchemataWasDone = -5;
						iRetVal = -140;
						resStr  = executeSqlQueryInSnowflake(get_Schemas_Query, doSomeInfoPrints);
						toSplit = "\n";
						resRowsArr = resStr.split(toSplit);
						iRetVal  =-130;
						toSplit  = "\t";
						tmpCntr  = 0;
						ArrayList<String> theDBs = new ArrayList<String>();
						ArrayList<String> theSchematas = new ArrayList<String>();
						for (String oneRow:resRowsArr) {
							if (tmpCntr!=0) {
								String[] oneRowArr = oneRow.split(toSplit);
								if (oneRowArr[0].length()>=1) {
									theDBs.add(oneRowArr[0]);
								} else {
									theDBs.add("-");
								}
								if (oneRowArr[1].length()>=1) {
									theSchematas.add(oneRowArr[1]);
								} else {
									theSchematas.add("-");
								}
							}
							tmpCntr++;
						}
						iRetVal = -120;
						theNoOfSchmatas = theSchematas.size();
						theDBs.add(".");
						theSchematas.add(".");
						iRetVal = -110;
						theGetTableNamesDBsSchemataWasDone = -4;
						// The schema cache of doQueryToGetDatabasesAndSchemaNames is refreshed as
						// part of this run.
						theGetDatabasesAndSchemaNamesWasDone = 1;
						numberOfDatabases            = theNoOfDBs;
						numberOfSchemaNamesForDBSchematas      = theNoOfSchmatas;
						theDatabases                 = allDBNams.toArray(new String[0]);
						theDatabasesForSchemaNames   = theDBs.toArray(new String[0]);
						theSchemaNamesForSchemaNames = theSchematas.toArray(new String[0]);
					} else {   // schemas are not queried separately
						// Marker 2 records that databases were cached without schemas;
						// theNoOfSchmatas stays 0, which is what the next log line reports.
						theGetDatabasesAndSchemaNamesWasDone = 2;
						numberOfDatabases            = theNoOfDBs;
						numberOfSchemaNamesForDBSchematas      = -1;
						theDatabases                 = allDBNams.toArray(new String[0]);
						theDatabasesForSchemaNames   = null;
						theSchemaNamesForSchemaNames = null;
					}
					doSimplFileLogMsgIfLogActive(methodNameStrg, "OK (intermediate)", "No-Of-DBs", theNoOfDBs, "No-Of-Schematas", theNoOfSchmatas);

					// at third: get for all databases and schemata a list of all tables available there -- TABLE_CATALOG (database)  TABLE_SCHEMA (schema)  TABLE_TYPE (type)   TABLE_NAME (name)   ROW_COUNT (number)   BYTES (size in bytes)
					iRetVal = -100;
					get_Tables_Query = "SELECT TABLE_CATALOG AS DATABASE, TABLE_SCHEMA AS SCHEMA, TABLE_NAME, ROW_COUNT, BYTES FROM \""+allDBNams.get(0).replace("\"", "\"\"")+"\".INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE = 'BASE TABLE' ";
					// Starts at 1 because index 0 is in the opening SELECT and stops before
					// theNoOfDBs, where the "." sits; 3 databases give the opening SELECT plus two
					// UNION ALL branches.
					for (tmpCntr = 1; tmpCntr<theNoOfDBs; tmpCntr++) {
						get_Tables_Query += "UNION ALL SELECT TABLE_CATALOG AS DATABASE, TABLE_SCHEMA AS SCHEMA, TABLE_NAME, ROW_COUNT, BYTES FROM \""+allDBNams.get(tmpCntr).replace("\"", "\"\"")+"\".INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE = 'BASE TABLE' ";
					}
					// Sorting by database, schema and name keeps the five arrays grouped in the
					// same order as the schema arrays.
					get_Tables_Query += "ORDER BY DATABASE, SCHEMA, TABLE_NAME, ROW_COUNT ASC;";
					if (doSomeInfoPrints>0) {
						System.out.println("The UNION-Query to get all tables for all databases and their schematas:");
						System.out.println(get_Tables_Query);
					}
					iRetVal = -100;
					theGetTableNamesDBsSchemataWasDone = -3;
					// Same tab-and-newline text as the schema query; the first line is the header
					// and the tmpCntr test skips it.
					resStr  = executeSqlQueryInSnowflake(get_Tables_Query, doSomeInfoPrints);
					toSplit = "\n";
					resRowsArr = resStr.split(toSplit);
					iRetVal  =-90;
					toSplit  = "\t";
					tmpCntr  = 0;
					ArrayList<String> theDBsForTables      = new ArrayList<String>();
					ArrayList<String> theSchematasForTables= new ArrayList<String>();
					ArrayList<String> theTableNamsForTables= new ArrayList<String>();
					ArrayList<String> theRowCountsForTables= new ArrayList<String>();
					ArrayList<String> theBytesForTables    = new ArrayList<String>();
					for (String oneRow:resRowsArr) {
						if (tmpCntr!=0) {
							String[] oneRowArr = oneRow.split(toSplit);
							// Five fields are read per line, so a line that splits into fewer than
							// five throws and the method returns -90; empty fields become "-" to
							// keep all arrays the same length.
							if (oneRowArr[0].length()>=1) {
								theDBsForTables.add(oneRowArr[0]);
							} else {
								theDBsForTables.add("-");
							}
							if (oneRowArr[1].length()>=1) {
								theSchematasForTables.add(oneRowArr[1]);
							} else {
								theSchematasForTables.add("-");
							}
							if (oneRowArr[2].length()>=1) {
								theTableNamsForTables.add(oneRowArr[2]);
							} else {
								theTableNamsForTables.add("-");
							}
							if (oneRowArr[3].length()>=1) {
								theRowCountsForTables.add(oneRowArr[3]);
							} else {
								theRowCountsForTables.add("-");
							}
							if (oneRowArr[4].length()>=1) {
								theBytesForTables.add(oneRowArr[4]);
							} else {
								theBytesForTables.add("-");
							}
						}
						tmpCntr++;
					}
					iRetVal   = -80;
					// The count is taken before the sentinel is appended, as in the schema parse.
					int theNumberOfTables = theTableNamsForTables.size();
					theDBsForTables.add(".");
					theSchematasForTables.add(".");
					theTableNamsForTables.add(".");
					theRowCountsForTables.add(".");
					theBytesForTables.add(".");
					iRetVal = -70;
					// Set only after all five arrays are built; on failure the marker stays at -3
					// and the table arrays keep their earlier contents, while the schema cache may
					// already have been replaced at -4.
					theGetTableNamesDBsSchemataWasDone = 1;
					numberOfTablesSchemaNamsDatabases  = theNumberOfTables;
					theDBNamesForTableNames      = theDBsForTables.toArray(new String[0]);
					theSchemaNamesForTableNames  = theSchematasForTables.toArray(new String[0]);
					theTableNamesForTableNames   = theTableNamsForTables.toArray(new String[0]);
					theRowCountsForTableNames    = theRowCountsForTables.toArray(new String[0]);
					theBytesForTableNames        = theBytesForTables.toArray(new String[0]);
					iRetVal = 0;
				}
			} catch (Exception ex) {
				StringWriter sw = new StringWriter();
				ex.printStackTrace(new PrintWriter(sw));
				setErrFctNamCodeMsg(methodNameStrg, iRetVal, "ERROR (Exception)\t"+sw.toString());
				doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", sw.toString());
			}
		} catch (Throwable t) {
			// -500 is returned, while -1 is the code written into the error record.
			iRetVal = -500;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(methodNameStrg, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return(iRetVal);
	}
}
