/*
 * Wraps a Snowflake JDBC connection handled by SnFlConn, together with an error record,
 * simple-file-log settings and cached arrays for database, schema and table metadata. The nested
 * SqlQryResult holds one query result as column names plus rows of strings, with counters kept
 * beside the lists. Both init methods strip double quotes from every argument, wrap warehouse,
 * database and schema in one pair of quotes, call SnFlConn, and then copy its error state into the
 * local ErrHndlg. Each public step first records "START" under its own function name and later
 * overwrites it, so the error getters always describe the most recent call. The debug-log flag is
 * accepted only while the file-log flag is set, so that flag must be set first.
 */
package com.fenrelia;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;

public class TransferDataSnowflake {

	// ============================================================================================
	// ==Div==
	
	private int numberOfDataTypeReconitionErrors;

    // ==SimplFileLog==
	private int    SimplFileLogDoTransfDatSnflk;   // To use or not to use SimplFileLog 
	/**
	 * Starts as an empty string in the constructor and changes only through
	 * setSimplFileLogPathFile, which stores the value as given, with no checks.
	 */
	private String SimplFileLogPathFile        ; // File into which the log entries will be written
	/**
	 * Starts as null; only the private setSimplFileLogFile can change it, so outside callers can
	 * read it but never replace it.
	 */
	private File   SimplFileLogFile            ;
	/**
	 * The constructor sets a tab character; setSimplFileLogDelim may replace it with any string,
	 * null included.
	 */
	private String SimplFileLogFilDelim        ;
	private String SimplFileLogMarker          ;
	/**
	 * Not set in the constructor, so it keeps the Java default of 0 until setSimplFileLogLogModus
	 * stores a value.
	 */
	private int    SimplFileLogLogModus        ;
	/**
	 * Written only by set_doOnlyDebugLogOutput, which forces 0 while SimplFileLogDoTransfDatSnflk
	 * is 0.
	 */
	private int    doOnlyDebugLogOutput        ; // To add or not 'only-debug-log' to the 'normal log'
	
	// ============================================================================================
	// ==Error object==
	private ErrHndlg errFctNamCodeMsg = new ErrHndlg();

	// ============================================================================================
	// ==snFldLoadedPropConnection==
	private SnFlConn snFlPropConn = new SnFlConn();

 	// ============================================================================================
	// ==Databases and schema-names for databases as objects==
	private int theGetDatabasesAndSchemaNamesWasDone;
	/**
	 * The database and schema counters start at 0 and the three arrays below start as null, so any
	 * reader must expect null until they are filled.
	 */
	private int numberOfDatabases;
	private int numberOfSchemaNamesForDBSchematas;
	private String theDatabases              []; // List of all databases values
	private String theDatabasesForSchemaNames[]; // List of all DBs, i.e. the DB-name for each DBSchema-name-value
	private String theSchemaNamesForSchemaNames[]; // List of all DBSchema-name values

 	// ============================================================================================
	// ==Tablenames with Databases and Schemanames==
	private int theGetTableNamesDBsSchemataWasDone; // process of retrieving the related informations was already done, successfully or not
	/**
	 * Starts at 0, and the five table arrays below start as null; row counts and byte sizes are
	 * kept as strings, not numbers.
	 */
	private int numberOfTablesSchemaNamsDatabases ; // number of retrieved entries for related tables
	private String theTableNamesForTableNames[]; // Simple tablenames
	private String theSchemaNamesForTableNames[]; // Schemanames for tables
	private String theDBNamesForTableNames    []; // Database for DBNamesSchematas
	private String theRowCountsForTableNames  [];
	private String theBytesForTableNames      [];
	
	// ============================================================================================
	// ==Loop Stops==
	private int quitCurrentMethodImmediately; 


	// ===========================================================================================
	//                                     ==SqlQryResult==
	// ===========================================================================================
	// Class in order to be able to structure and handle in one object the result of a SELECT-query.
	// This class can be used also for other 'DQL-queries'
	public class SqlQryResult {
		/**
		 * Stays 0 from construction until set_constructionErrorValue stores something; nothing
		 * else in this class reads or changes it.
		 */
		int constructionErrorValue ; 
		/**
		 * noOfCols and noOfRows are raised only by the append methods; the lists handed out by
		 * get_columnNames and get_rowsContent are the live fields, so items added straight to
		 * those lists leave the counters behind.
		 */
		int noOfCols;
		int noOfRows;
		ArrayList<String> columnNames   ;   
		ArrayList<ArrayList<String>> rowsContent  ;
		
		/**
		 * Starts empty: both counters at 0 and both lists empty but not null, so the count and
		 * check methods never see a null list.
		 */
		SqlQryResult (){
			constructionErrorValue = 0;
			noOfCols = 0;
		    noOfRows = 0;
		    columnNames = new ArrayList<String>();
		    rowsContent = new ArrayList<ArrayList<String>>();
		}; 

		// ===========================================================================================
		public int set_constructionErrorValue(int val) {
			// Hands back the value just stored, so a caller can set it and test it in a single
			// expression.
			constructionErrorValue = val;
			return constructionErrorValue;
		}
        
		// ===========================================================================================
		public int get_constructionErrorValue() {
			return constructionErrorValue;
		}
        

		// ===========================================================================================
		public int get_noOfCols() {
			return noOfCols;
		}
        
		// ===========================================================================================
		public int get_noOfRows() {
			return noOfRows;
		}
        
		// ===========================================================================================
		public ArrayList<String> get_columnNames() {
			return columnNames;
		}
        
		// ===========================================================================================
		public int getFromColumnNamesNumberOfColumns()  {
			// Counts the list by walking it, giving the same number as columnNames.size(); iRetVal
			// starts at -1, but both branches reset it to 0, so the result is never negative.
			int iRetVal = -1;
			if ( columnNames.isEmpty() ) {
				iRetVal = 0;
			} else {
				iRetVal = 0;
				for( @SuppressWarnings("unused") String elm : columnNames ) {
					iRetVal++;
				}
			}
	    	return iRetVal;
		} // getFromColumnNamesNumberOfColumns


		// ===========================================================================================
		public int getFromRowsContentNumberOfRows()  {
			// Counts rows the same way; this reflects the real list length even when noOfRows has
			// drifted from it.
			int iRetVal = -1;
			if ( rowsContent.isEmpty() ) {
				iRetVal = 0;
			} else {
				iRetVal = 0;
				for( @SuppressWarnings("unused") ArrayList<String> elm : rowsContent ) {
					iRetVal++;
				}
			}
	    	return iRetVal;
		} // getFromRowsContentNumberOfRows


		// ===========================================================================================
		public ArrayList<ArrayList<String>> get_rowsContent() {
			return rowsContent;
		}
        
		// ===========================================================================================
		public void appendColumnNameIncNoOfCols(String colNam) {
			   // Adding the name and raising noOfCols together keeps the counter equal to the list
			   // length, as long as the list is changed only through this method.
			   columnNames.add(colNam);
			   noOfCols++;
		}
	        
		// ===========================================================================================
		public void appendOneRowIncNoOfRows(ArrayList<String> oneRow) {
			// The row list is stored by reference, so later changes to the caller's list show up
			// in this result.
			rowsContent.add(oneRow);
			noOfRows++;
		}
	        
		// ===========================================================================================
		public int checkNoOfColumnNamesIsEqualToNoOfCols() {
			// Return codes: -10 when the list is empty, 0 when list length equals noOfCols, -1
			// when the list is shorter, 1 when longer. Example: three names appended, then a
			// fourth added straight through get_columnNames().add(...), gives 4 > 3 and so 1. The
			// starting value -7 is always overwritten.
			int iRetVal = -7;
			// An empty list yields -10 even when noOfCols is also 0, so an empty result never
			// counts as consistent here.
			if (columnNames.isEmpty()) {
				iRetVal = -10;
			} else {
				int tmpCntr = 0;
				for (String elm: columnNames ) {tmpCntr++;}
				if ( tmpCntr == noOfCols ) {
					iRetVal = 0;
				} else if (tmpCntr < noOfCols ) {
					iRetVal = -1;
				} else {
					iRetVal = 1;
				}
			}
			return iRetVal;
		}


		// ===========================================================================================
		public int checkNoOfRowsContentIsEqualToNoOfRows() {
			// Uses the same codes as the column check: -10 empty, 0 equal, -1 fewer rows than
			// noOfRows, 1 more; -7 is always overwritten.
			int iRetVal = -7;
			if (  rowsContent.isEmpty()  ) {
				iRetVal = -10;
			} else {
				int tmpCntr = 0;
				for ( @SuppressWarnings("unused") ArrayList<String> elm: rowsContent ) {tmpCntr++;}
				if ( tmpCntr == noOfRows ) {
					iRetVal = 0;
				} else if (tmpCntr < noOfRows ) {
					iRetVal = -1;
				} else {
					iRetVal = 1;
				}
			}
			return iRetVal;
		}


		// ===========================================================================================
		public String getStringOfColumnNames(String delimStrg) {
			// Joins the names with delimStrg and adds nothing after the last one; an empty list
			// gives "".
			String retStrg = "";
			if (columnNames.isEmpty()) {
				// nothing
			} else {
				// one line
				int tmpCntr = get_noOfCols();
				for (String elm: columnNames ) {
					if (tmpCntr > 1) {
					   retStrg = retStrg + elm + delimStrg;
					} else {
					   retStrg = retStrg + elm;
					}
					tmpCntr--;
				}
			}
			return retStrg;
		}


		// ===========================================================================================
		public String getStringOfRowsContent(String delimStrg, String nextRowDelimStrg) {
			// Joins the cells of each row with delimStrg and puts nextRowDelimStrg between rows
			// but not after the last. Example: rows [a,b] and [c] with "," and "\n" give "a,b\nc".
			String retStrg = "";
			if (rowsContent.isEmpty()) {
				// nothing
			} else {
				// one line
				int tmpCntr = get_noOfRows();
				for (ArrayList<String> oneRow: rowsContent ) {
					int tmpCntr2 = 0;
					// Each row's length is counted on its own first, because rows may differ in
					// length; the countdown then keeps the delimiter off the row's last cell.
					for (@SuppressWarnings("unused") String elm: oneRow ) {tmpCntr2++;}
					for (String elm: oneRow ) {
						if (tmpCntr2 > 1) {
						   retStrg = retStrg + elm + delimStrg;
						} else {
						   retStrg = retStrg + elm;
						}
						tmpCntr2--;
					}
					if (tmpCntr > 1) {
					   retStrg = retStrg + nextRowDelimStrg; 
				    }
					tmpCntr--;
				}
			}
			return retStrg;
		}


		// ===========================================================================================
		public void printTable(String delimStrg, String nextRowDelimStrg) {
			// Prints the header line and then all rows; an empty result prints two empty lines.
			System.out.println(getStringOfColumnNames(delimStrg));
			System.out.println(getStringOfRowsContent(delimStrg, nextRowDelimStrg));
		}


	} // class SqlQryResult
	

	// ============================================================================================
	// ============================================================================================
	// ============================================================================================
	// ============================================================================================
	// ============================================================================================
	// ============================================================================================
	// ============================================================================================
	// ============================================================================================
	// ============================================================================================
	// ============================================================================================



	// ============================================================================================
	// ==Constructor==
	TransferDataSnowflake () {
		// Div 
		numberOfDataTypeReconitionErrors = -1;
				
		// SimplFileLog
		SimplFileLogDoTransfDatSnflk = 0;
		// The constructor leaves every log setting off or empty, so logging does nothing until the
		// setters below are used.
		SimplFileLogPathFile         = "";
		SimplFileLogFile             = null;
		// Tab is the default delimiter until setSimplFileLogDelim changes it.
		SimplFileLogFilDelim         ="\t";
		SimplFileLogMarker           ="";
		doOnlyDebugLogOutput         =  0; // To add or not 'only-debug-log' to the 'normal log'
		
		// Databases and schema-names for databases as objects
		theGetDatabasesAndSchemaNamesWasDone = 0;
		// All metadata counters start at 0 and their arrays at null, so "done" flags, counts and
		// arrays agree before anything is fetched.
		numberOfDatabases = 0;
		numberOfSchemaNamesForDBSchematas = 0;
		theDatabases               = null;  
		theDatabasesForSchemaNames = null;  
		theSchemaNamesForSchemaNames = null; 
		
		// Tablenames with Databases and Schemanames
		theGetTableNamesDBsSchemataWasDone = 0; 
		// Table-metadata state starts empty in the same way.
		numberOfTablesSchemaNamsDatabases = 0; 
		theTableNamesForTableNames   =null;
		theSchemaNamesForTableNames  =null; 
		theDBNamesForTableNames      =null;
		theRowCountsForTableNames    =null;
		theBytesForTableNames        =null;
		
		// ==Loop Stops==
		quitCurrentMethodImmediately = 0; // By default the boolean is 'false', coded with '0'
	}


	// ==Constructor==
	// ============================================================================================


	// ============================================================================================
	// ==Error handling
	private void setErrFctNamCodeMsg(String erFctNam, int erCd, String erMg) {
        // Any Throwable from the error object is printed and swallowed, so recording an error
        // never throws into the calling method.
        try {   
        	errFctNamCodeMsg.setErrFctNamCodeMsg(erFctNam, erCd, erMg);
        } catch(Throwable t) {
        	t.printStackTrace();
            System.out.println(t);
        }
	}

    // ============================================================================================
    // ===getErrFctNamCodeMsgAsDelimString (int withDescription)===
	public String getErrFctNamCodeMsgAsDelimString(String delimiter, int withDescription) {

        // The "-" placeholder is overwritten in every branch; it is returned only if the branch
        // chain is skipped, which cannot happen here.
        String retStrg = "-";
        try {   
        	// withDescription picks the label style: 1 to 6 give short, bracketed or long labels,
        	// and any other value gives bare fields. Example: delimiter ";" with 0 gives
        	// "name;code;message", while 2 gives
        	// "[ErrFctNam];name;[ErrCde];code;[ErrMsg];message".
        	if(      withDescription == 1 ) { retStrg = "ErrFctNam: " + errFctNamCodeMsg.getErrFctNam() + delimiter + "ErrCde: " + errFctNamCodeMsg.getErrCode() + delimiter + "ErrMsg: " + errFctNamCodeMsg.getErrMsg();}
        	else if( withDescription == 2 ) { retStrg = "[ErrFctNam]" + delimiter + errFctNamCodeMsg.getErrFctNam() + delimiter + "[ErrCde]" + delimiter + errFctNamCodeMsg.getErrCode() + delimiter + "[ErrMsg]" + delimiter + errFctNamCodeMsg.getErrMsg();}
        	else if( withDescription == 3 ) { retStrg = "Error-Function-Name: " + errFctNamCodeMsg.getErrFctNam() + delimiter + "Error-Code: " + errFctNamCodeMsg.getErrCode() + delimiter + "Error-Messsage: " + errFctNamCodeMsg.getErrMsg();}
        	else if( withDescription == 4 ) { retStrg = "[Error-Function-Name]" + delimiter  +  errFctNamCodeMsg.getErrFctNam() + delimiter + "[Error-Code]" + delimiter + errFctNamCodeMsg.getErrCode() + delimiter + "[Error-Messsage]" + delimiter + errFctNamCodeMsg.getErrMsg();}
        	else if( withDescription == 5 ) { retStrg = "ErFtNm: " + errFctNamCodeMsg.getErrFctNam() + delimiter + "ErCd: " + errFctNamCodeMsg.getErrCode() + delimiter + "ErMs: " + errFctNamCodeMsg.getErrMsg();}
        	else if( withDescription == 6 ) { retStrg = "[ErFtNm]" + delimiter + errFctNamCodeMsg.getErrFctNam() + delimiter + "[ErCd]" + delimiter + errFctNamCodeMsg.getErrCode() + delimiter + "[ErMs]" + delimiter + errFctNamCodeMsg.getErrMsg();}
        	else { retStrg = errFctNamCodeMsg.getErrFctNam() + delimiter + errFctNamCodeMsg.getErrCode() + delimiter + errFctNamCodeMsg.getErrMsg(); }
        } catch(Throwable t) {
            // On failure the caller gets null, and the error record is overwritten with this
            // method's own failure, so the earlier error is lost.
            retStrg = null;
            t.printStackTrace();
            System.out.println(t);
            setErrFctNamCodeMsg("getErrFctNamCodeMsgAsDelimString", -1, "ERROR " + "[Throwable] - " + t.getMessage()) ;
        }
        return retStrg ;
	}

	/**
	 * These three getters read the shared error record directly, so they report whatever the last
	 * method stored.
	 */
	public String getErrFctNam(){ return errFctNamCodeMsg.getErrFctNam(); }
	public int   getErrCode()   { return errFctNamCodeMsg.getErrCode() ; }
	public String getErrMsg()   { return errFctNamCodeMsg.getErrMsg();   }


	
	// ============================================================================================
	// ==transferErrCodeAndErrMsgFromSnFlPropConn==
	private void transferErrCodeAndErrMsgFromSnFlPropConn(){
		// Takes over the error object of snFlPropConn, so after this call the getters report the
		// outcome recorded by SnFlConn instead of this class's START entry.
		errFctNamCodeMsg.setErrHndlgObjByObj(snFlPropConn.getErrObjFromSnFlConn());
	}


	
	// ==Error handling
	// ============================================================================================


	// ============================================================================================
	// ==Loop Stops==

	// ==set_quitCurrentMethodImmediately==
	public void set_quitCurrentMethodImmediately(int setValue) {
		// Stores any int without range checks; 0 is the default set by the constructor.
		quitCurrentMethodImmediately = setValue;		
	} // set_quitCurrentMethodImmediately
		

	// ==get_quitCurrentMethodImmediately==
	public int get_quitCurrentMethodImmediately() {
		return quitCurrentMethodImmediately;
	} // get_quitCurrentMethodImmediately

	// ==Loop Stops==
	// ============================================================================================


	// ============================================================================================
	// ==Snowflake Connection==
	// ============================================================================================
	// ==initSnFlConnection_UserPassword==
	public boolean initSnFlConnection_UserPassword(
			 String userName
			,String password
			,String account
			,String warehouse
			,String database
			,String schema
			,String role
			,String jdbc_URL
			,int doInfoPrints
			){

		// Stays false if any step throws, so false means either a failed connection or an
		// exception; getErrCode tells which.
		boolean tmpBool = false;
		final String fctNam = "initSnFlConnection_UserPassword";
		
		try {   
			// START is recorded first; a later Throwable replaces it with code -1 and the
			// exception message.
			setErrFctNamCodeMsg(fctNam, 0, "START");
			// A null argument makes replace throw a NullPointerException here; the catch below
			// turns it into a false result and error code -1.
			String loc_userName = userName.replace(String.valueOf('"'), "");
			String loc_password = password.replace(String.valueOf('"'), "");
			String loc_account  = account.replace(String.valueOf('"'), "");
			String loc_warehouse= warehouse.replace(String.valueOf('"'), "");
			String loc_database = database.replace(String.valueOf('"'), "");
			String loc_schema   = schema.replace(String.valueOf('"'), "");
			String loc_role = role.replace(String.valueOf('"'), "");
			String loc_jdbc_URL = jdbc_URL.replace(String.valueOf('"'), "");
			
			// The quotes are stripped first and added again, so the value always ends up with
			// exactly one pair. Example: WH and "WH" both become "WH" with quotes. Username,
			// account, role and URL stay unquoted.
			loc_warehouse = "\"" + loc_warehouse + "\"";
			loc_database  = "\"" + loc_database  + "\"";
			loc_schema    = "\"" + loc_schema    + "\"";
	
			// Either way the start entry lists the quoted warehouse, database and schema, and a
			// placeholder in place of the password value.
			if (doInfoPrints>0) {
				this.doSimplFileLogMsgIfLogActive(fctNam,"START",  "Username", loc_userName, "Password", "[no-PW-shown]", "Account", loc_account, "Warehouse", loc_warehouse, "Database", loc_database, "Schema", loc_schema, "Role", loc_role, "JDBC-URL", loc_jdbc_URL);
			} else {
				this.doSimplFileLogMsgIfLogActive(fctNam,"START",  "Username", loc_userName, "Password", "[no-PW-shown]", "Account", loc_account, "Warehouse", loc_warehouse, "Database", loc_database, "Schema", loc_schema, "Role", loc_role, "JDBC-URL", loc_jdbc_URL);
				
			}
			
			// Tests the original argument, before quote removal, so a password beginning with a
			// double quote followed by enc does not match; the result is only a log note, and the
			// connection attempt goes on.
			if (password.startsWith("enc") == true) {
				this.doSimplFileLogMsgIfLogActive(fctNam,"'password' starts with 'enc' !!!");
			}
			
			// Receives the cleaned values; its boolean becomes this method's result unless
			// something throws.
			tmpBool = snFlPropConn.InitConnection_Standard(
					 loc_userName              // String userName            // user-name for connection
					,loc_password              // String password            // User-password for connection
					,loc_account               // String account             // Account
					,loc_warehouse             // String warehouse           // Warehouse-name
					,loc_database              // String database            // Database-name
					,loc_schema                // String schema              // Schema-Name
					,loc_role                  // String role                // Role
					,loc_jdbc_URL              // String jdbc_URL            // JDBC-URL
					,doInfoPrints
					);
			// Must run after the init call and before the log line, because that line reads the
			// code and message just taken over from snFlPropConn.
			transferErrCodeAndErrMsgFromSnFlPropConn();
			this.doSimplFileLogMsgIfLogActive(fctNam,tmpBool,  this.getErrCode(), this.getErrMsg() );
		} catch(Throwable t) {
			// Any Throwable, from quote removal, logging or the connection itself, ends here and
			// forces a false result.
			tmpBool =false;
            t.printStackTrace();
            System.out.println(t);
            setErrFctNamCodeMsg(fctNam, -1, "ERROR " + "[Throwable] - " + t.getMessage()) ;
		}
		return tmpBool;
	} // boolean initSnFlConnection_UserPassword(..)


	// ============================================================================================
	// ==initSnFlConnection_KeyPair==
	public boolean initSnFlConnection_KeyPair(
			 String userName
			,String account
			,String warehouse
			,String database
			,String schema
			,String role
			,String jdbc_URL
			,String privateKeyFilePathName
			,String privateKeyPassphrase
			,int doInfoPrints
			){

		// false until InitConnection_KeyPair returns; an exception keeps it false.
		boolean tmpBool = false;
		final String fctNam = "initSnFlConnection_KeyPair";
		
		try {   
			setErrFctNamCodeMsg(fctNam, 0, "START");
			
			// As in the password variant, a null argument throws here and ends in the catch with
			// error code -1.
			String loc_userName = userName.replace(String.valueOf('"'), "");
			String loc_account =  account.replace(String.valueOf('"'), "");
			String loc_warehouse= warehouse.replace(String.valueOf('"'), "");
			String loc_database = database.replace(String.valueOf('"'), "");
			String loc_schema = schema.replace(String.valueOf('"'), "");
			String loc_role = role.replace(String.valueOf('"'), "");
			String loc_jdbc_URL = jdbc_URL.replace(String.valueOf('"'), "");
			
			String loc_privateKeyFilePathName  =  privateKeyFilePathName.replace(String.valueOf('"'), "");
			String loc_privateKeyPassphrase    =  privateKeyPassphrase.replace(String.valueOf('"'), "");
			
			// The same strip-then-quote rule applies: warehouse, database and schema always get
			// exactly one pair of double quotes.
			loc_warehouse = "\"" + loc_warehouse + "\"";
			loc_database = "\"" + loc_database + "\"";
			loc_schema = "\"" + loc_schema + "\"";
			
			// The role is logged as passed in, with quotes intact, while the other fields show
			// their cleaned values; the passphrase is replaced by a placeholder.
			doSimplFileLogMsgIfLogActive(fctNam,"START",  "Username", loc_userName, "Account", loc_account, "warehouse", loc_warehouse, "Database", loc_database, "Schema", loc_schema, "Role", role, "JDBC-URL", loc_jdbc_URL, "privateKeyFilePathName", loc_privateKeyFilePathName, "privateKeyPassphrase", "[not-shown]" );
			// Tests the raw passphrase before quote removal; the result is only a log note.
			if (privateKeyPassphrase.startsWith("enc") == true) {
				doSimplFileLogMsgIfLogActive(fctNam,"'privateKeyPassphrase' starts with 'enc' !!!");
			}
			
			// Both length checks only write warnings to the log; a path or passphrase of length 0
			// or 1 is still passed to the connection call.
			if (privateKeyFilePathName.length() < 2) {
				doSimplFileLogMsgIfLogActive(fctNam,"Length of 'privateKeyFilePathName' is shorter than 2"  , "This causes very likely an error");
			}
			if (privateKeyPassphrase.length() < 2) {
				doSimplFileLogMsgIfLogActive(fctNam,"Length of 'privateKeyPassphrase' is shorter than 2"    , "This causes very likely an error");
			}
			
			// The key-file path and passphrase are passed after quote removal only, without quotes
			// added.
			tmpBool = snFlPropConn.InitConnection_KeyPair(
				 loc_userName                    // String userName            // user-name for connection
				,loc_account                     // String account             // Account
				,loc_warehouse                   // String warehouse           // Warehouse-name
				,loc_database                    // String database            // Database-name
				,loc_schema                      // String schema              // Schema-Name
				,loc_role                        // String role                // Role
				,loc_jdbc_URL                    // String jdbc_URL            // JDBC-URL
				,loc_privateKeyFilePathName      // privateKeyFilePathName
				,loc_privateKeyPassphrase        // privateKeyPassphrase
				,doInfoPrints
				);
			
			// Same order as the password variant: take over SnFlConn's error state first, then log
			// it together with the result.
			transferErrCodeAndErrMsgFromSnFlPropConn();
			this.doSimplFileLogMsgIfLogActive(fctNam,tmpBool,  this.getErrCode(), this.getErrMsg() );
		} catch(Throwable t) {
			tmpBool =false;
            t.printStackTrace();
            System.out.println(t);
            setErrFctNamCodeMsg(fctNam, -1, "ERROR " + "[Throwable] - " + t.getMessage()) ;
		}
		return tmpBool;
	} // boolean initSnFlConnection_KeyPair(..)

	
	
	
	// ============================================================================================
	// ==getSnFlConnection==
	public Connection getSnFlConnection() {
		// This class keeps no Connection of its own; it returns whatever snFlPropConn holds, so
		// both init methods act on this same object.
		return snFlPropConn.getConnection();
	} // getSnFlConnection
	

	
	// ============================================================================================
	// ==setNumberOfDataTypeReconitionErrors==
	private void setNumberOfDataTypeReconitionErrors(int noOfErrs) {
			// Stores the count as given; the constructor sets -1, so -1 means nothing has been
			// stored yet.
			numberOfDataTypeReconitionErrors = noOfErrs;
	} // setNumberOfDataTypeReconitionErrors
	

	// ============================================================================================
	// ==getNumberOfDataTypeReconitionErrors==
	public int getNumberOfDataTypeReconitionErrors() {
		// Returns -1 until setNumberOfDataTypeReconitionErrors has been called.
		return numberOfDataTypeReconitionErrors;
	} // getNumberOfDataTypeReconitionErrors

	
	// ============================================================================================
	// ==SimplFileLogDoTransfDatSnflk==
	// ============================================================================================
	// ==setSimplFileLogDoTransfDatSnflk==
	private void setSimplFileLogDoTransfDatSnflk(int doLog) {
		// Normalizes the flag: 0 stays 0 and any other value, e.g. 5 or -3, becomes 1, so readers
		// can rely on 0 or 1 only.
		if (doLog == 0) {
			SimplFileLogDoTransfDatSnflk = 0;
		} else {
			SimplFileLogDoTransfDatSnflk = 1;
		}
	} // setSimplFileLogDoTransfDatSnflk

	// ============================================================================================
	// ==getSimplFileLogDoTransfDatSnflk==
	public int getSimplFileLogDoTransfDatSnflk() { return SimplFileLogDoTransfDatSnflk;}

	
	// ==SimplFileLogDoTransfDatSnflk==
	// ============================================================================================

	// ============================================================================================
	// ==SimplFileLogPathFile==
	// ======================================================================================================================================================
	// ==setSimplFileLogPathFile==
	public void setSimplFileLogPathFile(String PathFile) {
		// Stores the path as given; no file is created or checked, and the File field is not
		// updated from it.
		SimplFileLogPathFile = PathFile;
	} // setSimplFileLogPathFile

	// ============================================================================================
	// ==getSimplFileLogPathFile==
	public String getSimplFileLogPathFile() {return SimplFileLogPathFile;}
	
	// ==SimplFileLogPathFile==
	// ============================================================================================


	// ============================================================================================
	// ==SimplFileLogFile==
	// ======================================================================================================================================================
	// ==setSimplFileLogFile==
	private void setSimplFileLogFile(File lgFl) {
		// Private, so only this class can attach a File; the constructor leaves it null.
		SimplFileLogFile = lgFl;
	} // setSimplFileLogFile
	


	// ============================================================================================
	// ==getSimplFileLogFile==
	public File getSimplFileLogFile() {return SimplFileLogFile;}
	
	// ==SimplFileLogFile==
	// ============================================================================================


	// ============================================================================================
	// ==SimplFileLogFilDelim==
	// ======================================================================================================================================================
	// ==setSimplFileLogDelim==
	public void setSimplFileLogDelim(String delim) {
		// Any string is accepted, null or empty included.
		SimplFileLogFilDelim = delim;
	} // setSimplFileLogDelim
	


	// ============================================================================================
	// ==getSimplFileLogDelim==
	public String getSimplFileLogDelim() {return SimplFileLogFilDelim;}
	
	// ==SimplFileLogFilDelim==
	// ============================================================================================


	// ============================================================================================
	// ==SimplFileLogMarker==
	// ======================================================================================================================================================
	// ==setSimplFileLogLogMarker==
	public void setSimplFileLogLogMarker(String logMarker) {
		// Stored as given; the constructor starts it as an empty string.
		SimplFileLogMarker = logMarker;
	} // setSimplFileLogLogMarker
	


	// ============================================================================================
	// ==getSimplFileLogLogMarker==
	public String getSimplFileLogLogMarker() {return SimplFileLogMarker;}
	
	// ==SimplFileLogMarker==
	// ============================================================================================

	
	// ============================================================================================
	// ==SimplFileLogLogModus==
	// ======================================================================================================================================================
	// ==setSimplFileLogLogModus==
	public void setSimplFileLogLogModus(int logModus) {
		// No range check; any int is kept.
		SimplFileLogLogModus = logModus;
	} // setSimplFileLogLogModus
	


	// ============================================================================================
	// ==getSimplFileLogLogModus==
	public int getSimplFileLogLogModus() {return SimplFileLogLogModus;}
	
	// ==SimplFileLogLogModus==
	// ============================================================================================
	


	// ============================================================================================
	// ==set_doOnlyDebugLogOutput==
	public int set_doOnlyDebugLogOutput(int setVal) {

		try {   
			// The requested value is accepted only while the file-log flag is above 0; otherwise 0
			// is stored. The stored value is returned, so a caller can see a refusal. Example:
			// flag 0 and setVal 1 store and return 0.
			if (getSimplFileLogDoTransfDatSnflk() > 0) {
				doOnlyDebugLogOutput = setVal;
			} else {
				doOnlyDebugLogOutput = 0;
			}
		} catch(Throwable t) {
			// Any Throwable is printed and -1 is returned instead of the stored value.
			t.printStackTrace();
            System.out.println(t);
            return -1;
		}
		return doOnlyDebugLogOutput;
	} // set_doOnlyDebugLogOutput


	// ============================================================================================
	// ==get_doOnlyDebugLogOutput==
	public int get_doOnlyDebugLogOutput() {return doOnlyDebugLogOutput;}

	// ==set_doOnlyDebugLogOutput==
	// ============================================================================================

}
