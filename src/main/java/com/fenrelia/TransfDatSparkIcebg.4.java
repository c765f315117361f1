/*
 * Runs Spark SQL statements against catalog.database.table names and turns their results into
 * strings, arrays or integer status codes, never throwing to the caller. The outer class creates
 * one error handler, one file logger, one session holder and one helper, and the inner DoSqlClass
 * copies those references so all its methods write to the same error state and log. Every
 * statement goes through doSQL_PerformSqlCommand_GetString, which runs it on the session held by
 * spkIceConn and keeps the resulting Dataset in resultOfLastPerformedSQLCommand. The SHOW, DROP
 * and existence helpers build a statement, call that method, and then read rows from the stored
 * Dataset. They therefore depend on nothing else running between the two steps.
 */
package com.fenrelia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.apache.spark.api.java.JavaSparkContext;
import org.apache.spark.sql.Dataset;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.SparkSession;

/**
 * Owns the shared collaborators that the inner classes use; the inner classes are non-static, so
 * they can only be created through an instance of this class.
 */
public class TransfDatSparkIcebg {

 /**
  * Each of these is created once per outer instance, and DoSqlClass points at these same objects,
  * so an error recorded in one method can be read back by the next method that runs.
  */
 private ErrHndlg errHndlSpIce = new ErrHndlg();
 private SimpleFileLog simplFilLog = new SimpleFileLog();
 private SpkIcebConn spkIceConn = new SpkIcebConn();
 private CommonClass CmnCls = new CommonClass();

//holds the Spark session and the Java Spark context
public class SpkIcebConn {
 
 /**
  * Both start as null; stopping them before they are set makes the stop call throw, and the method
  * below then returns -10.
  */
 private SparkSession spk = null;
 private JavaSparkContext jsc = null;
 private ErrHndlg errHndlLog;

 /**
  * Closes/shuts down the Spark session and the Java Spark context
  * Function: stopOfSparkSessionAndJavaSparkContext
  * @return 
  * 0   stopOfSparkSessionAndJavaSparkContext() was performed successfully
  * <0  stopOfSparkSessionAndJavaSparkContext() ended with error
  */
 private int stopOfSparkSessionAndJavaSparkContext()
 {
   // The code is set to -1, then -2, then 0 as each step completes, so the message recorded last
   // in the handler shows how far shutdown got.
   int iRetVal = -1; 
   String fctNam = "stopOfSparkSessionAndJavaSparkContext";

   try
   {
	   try
	   {
		   //spark session 
		   iRetVal = -1; errHndlLog.setErrFctNamCodeMsg(fctNam, iRetVal, "Start '" + fctNam + "'");
		   // The session is stopped first and the Java context second; -2 is recorded only once
		   // the session has stopped.
		   spk.stop();	   iRetVal = -2; errHndlLog.setErrFctNamCodeMsg(fctNam, iRetVal, "Continue '" + fctNam + "'");
		   jsc.stop();     iRetVal =  0; errHndlLog.setErrFctNamCodeMsg(fctNam, iRetVal, "'" + fctNam + "' successful");	   
   	   }
   	   catch(Exception e) {
   		   // Any failure overwrites the progress code with -10, so the return value alone does not
   		   // tell which of the two stops failed.
   		   e.printStackTrace(); iRetVal = -10; errHndlLog.setErrFctNamCodeMsg(fctNam, iRetVal, "ERROR [Exception] - "+ e.toString());
   	   }
   }
   catch(Throwable t)
   {
	  // A non-Exception Throwable is only printed, and the method returns whatever progress code
	  // was set when it was thrown.
	  t.printStackTrace();
	  System.out.println(t);
   }
 return iRetVal;
 }
}//end class SpkIcebConn


/**
 * Runs SQL through the shared session and keeps the last result, so list and lookup helpers can
 * read typed rows after the string-rendering step.
 */
public class DoSqlClass {
// Dataset: in-memory structure holding the result of the last SQL query

  private ErrHndlg errHndlSpIce;
  private SimpleFileLog simplFilLog; //logging
  private SpkIcebConn spkIceConn;
  private CommonClass CmnCls; //common helper class
  /**
   * Holds the Dataset of the most recent call to doSQL_PerformSqlCommand_GetString, or null after
   * a failure; each helper reads it right after that call, before any later statement replaces it.
   */
  private Dataset<Row> resultOfLastPerformedSQLCommand;
  
  // constructor  
  DoSqlClass()
  {	 
	// Copies the outer instance's references rather than creating new objects, so error codes and
	// log output are shared with the rest of the outer class.
	errHndlSpIce 	        = TransfDatSparkIcebg.this.errHndlSpIce;
    simplFilLog   	        = TransfDatSparkIcebg.this.simplFilLog;
    spkIceConn 			    = TransfDatSparkIcebg.this.spkIceConn;
    CmnCls 			        = TransfDatSparkIcebg.this.CmnCls;
  }
  
 /**
  * 
  * @return 0, if assignment was successful otherwise -1
  */
 private int clear_resultOfLastPerformedSQLCommand() 
 { int iRetVal = -1;
 
   // Always reports 0; it exists so a failed or aborted run cannot leave an older Dataset behind.
   resultOfLastPerformedSQLCommand = null;
   iRetVal = 0;
   
   return iRetVal;
 }
 
 /**
  * 
  * @param sqlCommand = (String) Command
  * @param truncateResultColumns = (Int) Integer != 0 : trunkates columns with more than <Integer> characters
  * @param doInfoPrint = (Int)  Integer >= 1 : Switch Info-Console-Log on
  * @return result of the query as "show string", "ERROR" in case of error
  * result of last query in variable 'resultOfLastPerformedSQLCommand', contains "null" in case of ERROR
  */
 private String doSQL_PerformSqlCommand_GetString(String sqlCommand, int truncateResultColumns , int doInfoPrint)
 {
   String the_resInf_Strg = null;
   int iRetVal = -1;
   int currErrCd = iRetVal;
   String fctNam = "doSQL_PerformSqlCommand_GetString";
   String shortened_sqlCommand = "";
   String shortened_the_resInf_Strg = "";
   String addInfo = "";
   // Three separate caps apply: 880 characters for the error-handler message, 1300 for the file
   // log and 1600 for echoing the SQL text.
   int iShortenedErrMsgLength = 880;
   int iShortenedLogMsgLength = 1300;
   int iShortenedSqlCmdLen = 1600;

   try
   {
	  try
	  {
          
		   addInfo = "";
           // A 2000-character command becomes its first 1600 characters plus " ...
           // [orig-len:2000]-SHORTENED "; shorter commands are echoed whole with an empty note.
           if ( sqlCommand.length() < iShortenedSqlCmdLen ) { shortened_sqlCommand = sqlCommand + ""; }
           else                                             { shortened_sqlCommand = sqlCommand.substring(0, iShortenedSqlCmdLen) + " ... "; addInfo = "[orig-len:" + sqlCommand.length() + "]-SHORTENED "; }
           shortened_sqlCommand = shortened_sqlCommand + addInfo;
		   
		   currErrCd = iRetVal; errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "Start '" + fctNam + "'");
		   // The old result is dropped before running, so a failure here never leaves the previous
		   // query's rows for the caller to read.
		   this.clear_resultOfLastPerformedSQLCommand();
		   
		   if ( doInfoPrint >= 1  )  {  System.out.println("Performing SQL-query '" + shortened_sqlCommand + "' ..."); }
           // The full, unshortened command is executed; shortening only affects what is printed
           // and logged.
           resultOfLastPerformedSQLCommand = this.spkIceConn.getSparkSession().sql(sqlCommand);
		   
           // The row count is passed as the row limit so every row is rendered, not just the
           // default first rows. Vertical layout is off, and truncateResultColumns 0 leaves cell
           // text unshortened.
           the_resInf_Strg = resultOfLastPerformedSQLCommand.showString((int)resultOfLastPerformedSQLCommand.count(), truncateResultColumns, false);

		   if ( doInfoPrint >= 1  )
		   {
            System.out.println("Result of SQL-query '" + shortened_sqlCommand + "':");
            // The console table always shows untruncated cells, whatever truncateResultColumns is;
            // count() is evaluated again for the limit and for the printed total.
            resultOfLastPerformedSQLCommand.show( (int)resultOfLastPerformedSQLCommand.count(), false );
            System.out.println("Number of result-rows = " + resultOfLastPerformedSQLCommand.count());
            
		   }
           // Example: a 1000-character result is cut to its first 880 characters plus " ..."
           // before it goes into the error handler with success code 0.
           if ( the_resInf_Strg.length() < iShortenedErrMsgLength ) { shortened_the_resInf_Strg = the_resInf_Strg; }
           else                                                     { shortened_the_resInf_Strg = the_resInf_Strg.substring(0, iShortenedErrMsgLength) + " ..."; addInfo = "[orig-len:" + the_resInf_Strg.length() + "]-SHORTENED"; }
           currErrCd = 0; errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "'INSERT-INTO'-string " + addInfo + " >>> " + shortened_the_resInf_Strg + " <<<");
               
		   addInfo = "";
	       // addInfo was cleared just above, so the log note reports only whether the result text
	       // was cut at 1300 characters.
	       if ( the_resInf_Strg.length() < iShortenedLogMsgLength ) { shortened_the_resInf_Strg = the_resInf_Strg; }
	       else                                                     { shortened_the_resInf_Strg = the_resInf_Strg.substring(0, iShortenedLogMsgLength) + " ..."; addInfo = "[orig-len:" + the_resInf_Strg.length() + "]-SHORTENED"; }
		   simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "OK", addInfo, "Result of SQL-query '" + shortened_sqlCommand + "'", shortened_the_resInf_Strg);
           
	  } //end try
	  catch(Exception e) 
	  { 
		       if ( doInfoPrint >= 1  )   {  System.out.println("ERROR occurred during executing SQL command sequence '" + shortened_sqlCommand + "'.");  }
			   // On failure the stored Dataset is nulled and the literal "ERROR" is returned;
			   // every helper in this class tests for that exact string.
			   e.printStackTrace(); resultOfLastPerformedSQLCommand = null; the_resInf_Strg = "ERROR";		
		       simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "ERROR during SQL-query '" + shortened_sqlCommand + "'", the_resInf_Strg); 
               simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", e.toString(), e.getMessage(), "(database exists?)");
               currErrCd = -10; errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "ERROR [Exception] - "+ e.toString() + " - " + errHndlSpIce.getErrMsg());         
	  } 
   
   }
   catch(Throwable t)  { t.printStackTrace(); System.out.println(t); }
 
  // The value is null only if a non-Exception Throwable escaped before a string was assigned,
  // which is why callers also check for null.
  return the_resInf_Strg; 
 }
 
 
 /**
  * 
  * @param doInfoPrint = (Int)  Integer >= 1 : Switch Info-Console-Log on
  * @return "CREATE TABLE"-statement of the requested table as string, "ERROR" in case of exception
  */
 private String doSQL_ShowCreateTableForOneTable_GetString( String catalogName, String databaseName, String tableName, int doInfoPrint )   //SHOW CREATE TABLE <CATALOG_NAME>.<DATABASE_NAME>.<TABLE_NAME>;
 {
   String the_resInf_Strg = null;
   int iRetVal =  -1;
   int currErrCd = iRetVal;
   String fctNam = "doSQL_ShowCreateTableForOneTable_GetString";

   try
   {
	  try
	  {
		   currErrCd = iRetVal; errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "Start '" + fctNam + "'");
           
           //€! 0.execute SQL query
    	   String sqlQuery = "SHOW CREATE TABLE " + catalogName + "." + databaseName + "." + tableName + ";";
           // Passing 0 for truncation keeps the statement text whole in the rendered string,
           // though the value returned below is read from the Dataset, not from that string.
           the_resInf_Strg = this.doSQL_PerformSqlCommand_GetString(sqlQuery, 0, doInfoPrint);
           
           //€! 1. if executing SQL query was ok: take value of column #0 from row #0
           if ( ( the_resInf_Strg == null ) || ( the_resInf_Strg.contentEquals("ERROR") ) )   
           {   
               resultOfLastPerformedSQLCommand = null;
			   // The failed call's error text is read before this method writes its own message,
			   // because the write replaces what the handler holds.
			   String tmpErrMsg = this.errHndlSpIce.getAsOneStringErrCodeFctNamMsg(3);         
               errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "ERROR >>>" + tmpErrMsg + "<<< - for [catalog;database;table] = [" + catalogName + ";" + databaseName + ";" + tableName + "]");
               simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", sqlQuery, "ERROR >>>" + tmpErrMsg + "<<< - for [catalog;database;table] = [" + catalogName + ";" + databaseName + ";" + tableName + "]" );
           }
           else 
           {
             // Reads the Dataset stored by the call above; SHOW CREATE TABLE yields a single row
             // whose first column holds the whole statement.
             java.util.List<Row> lstRow = resultOfLastPerformedSQLCommand.collectAsList();
             the_resInf_Strg = lstRow.get(0).getString(0);
             errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "'" + fctNam + "' successful");
 		     simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", sqlQuery, the_resInf_Strg );
           }

	  } //end try
	  catch(Exception e) 
	  { 
		       if ( doInfoPrint >= 1  )   {  System.out.println("ERROR occurred during executing '" + fctNam + "' for [catalog;database;table] = [" + catalogName + ";" + databaseName + ";" + tableName + "]");  }
			   // Any exception, including one from reading row 0, makes the method return "ERROR"
			   // like the failed-query path.
			   e.printStackTrace(); resultOfLastPerformedSQLCommand = null; the_resInf_Strg = "ERROR";		
		       simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", catalogName + "." +  databaseName + "." + tableName, e.toString()); 
               currErrCd = -10; errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "ERROR [Exception] - "+ e.toString() + " - " + errHndlSpIce.getErrMsg());         
	  } 
   
   }
   catch(Throwable t)  { t.printStackTrace(); System.out.println(t); }
 
   // Callers receive either the CREATE TABLE text, "ERROR", or null if a Throwable bypassed the
   // assignments.
   return the_resInf_Strg; 
 }
 
/**
 * Lists the names of all tables of a database
 * @param catalogName
 * @param databaseName
 * @param doInfoPrint = (Int)  Integer >= 1 : Switch Info-Console-Log on
 * @return array of table names, null in case of error
 */ 
private String[] doSQL_GetAllTablesOfDatabase_AsStrgArr( String catalogName, String databaseName, int doInfoPrint )   //SHOW TABLES IN <CATALOG_NAME>.<DATABASE_NAME>;
{
	// Stays null unless the query succeeds, so null always means failure and an empty array means
	// a database with no tables.
	String[] retArr = null;
	String the_resInf_Strg = null;
	int iRetVal =  -1;
	int currErrCd = iRetVal;
	String fctNam = "doSQL_GetAllTablesOfDatabase_AsStrgArr";

	try
	{
		try
		{
			currErrCd = iRetVal; errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "Start '" + fctNam + "'");

            //€! 0.execute SQL query
			String sqlQuery = "SHOW TABLES IN " + catalogName + "." + databaseName + ";";
			// Only the stored Dataset is used afterwards; the rendered string serves only to
			// detect "ERROR".
			the_resInf_Strg = this.doSQL_PerformSqlCommand_GetString(sqlQuery, 0, doInfoPrint);

            //€! 1.check case ERROR
			if ((the_resInf_Strg == null) || (resultOfLastPerformedSQLCommand==null) || the_resInf_Strg.contentEquals("ERROR"))
			{
				resultOfLastPerformedSQLCommand = null;
				String tmpErrMsg = this.errHndlSpIce.getAsOneStringErrCodeFctNamMsg(3);         
				errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "ERROR >>>" + tmpErrMsg + "<<< - for [catalog;database] = [" + catalogName + ";" + databaseName + "]");
				simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", "ERROR >>>" + tmpErrMsg + "<<< - for [catalog;database] = [" + catalogName + ";" + databaseName + "]" );
			}
          
			//€! 2.if executing SQL query was ok (= so, there is no ERROR), collect list and convert to Strg Arr
			else {
				// Rows come from the Dataset stored by the call above, not from the rendered
				// string.
				java.util.List<Row> lstRow = resultOfLastPerformedSQLCommand.collectAsList();
				java.util.List<String> lstStrg = new ArrayList<String>();
				for (Row oneRow : lstRow)
				{
				 	// SHOW TABLES rows are namespace, tableName and isTemporary, so column 1 is
				 	// the table name.
				 	lstStrg.add(oneRow.getString(1));
				}
				// Example: rows for tables orders and items give {"orders", "items"}, which is
				// logged as [orders, items].
				retArr = lstStrg.toArray(new String[0]); 
				currErrCd = iRetVal; errHndlSpIce.setErrFctNamCodeMsg(fctNam, 0, "'" + fctNam + "' successful");
				simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", Arrays.deepToString(retArr) );
			}
		} //end try
		catch(Exception e) 
		{ 
			if ( doInfoPrint >= 1  )   {  System.out.println("ERROR occurred during executing '" + fctNam + "' for [catalog;database] = [" + catalogName + ";" + databaseName + "]");  }
			// Resets the array to null so a failure while collecting rows never returns a partly
			// built array.
			e.printStackTrace(); resultOfLastPerformedSQLCommand = null; the_resInf_Strg = "ERROR"; retArr = null;
			currErrCd = -10;	
			errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "ERROR [Exception] - "+ "[CAT:'" + catalogName + "'] [DB:'" + databaseName + "'] - " + e.toString() + " - " + errHndlSpIce.getErrMsg());         
		} 

	}
	catch(Throwable t)  { t.printStackTrace(); System.out.println(t); }

	return retArr; 
}

/**
 * 
 * @param catalogName
 * @param databaseName
 * @param tableName
 * @param doInfoPrint = (Int)  Integer >= 1 : Switch Info-Console-Log on
 * @return  0 = table exists, -1 = table does not exist, -7 = query failed, -10 = exception
 */ 
private int doSQL_CheckTableExistsInDatabase( String catalogName, String databaseName, String tableName, int doInfoPrint )   //SHOW TABLES IN <CATALOG_NAME>.<DATABASE_NAME>;
{
	// -7 is kept when the query reports an error or a Throwable escapes; the table-found paths set
	// 0 or -1 and exceptions set -10.
	int iRetVal = -7;
	String the_resInf_Strg = null;
	
	int currErrCd = -1;
	String fctNam = "doSQL_CheckTableExistsInDatabase";
	String[] myStrArr;

	try
	{
		try
		{
			errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "Start '" + fctNam + "'");

            //€! 0.execute SQL query
			String sqlQuery = "SHOW TABLES IN " + catalogName + "." + databaseName + ";";
			// Uses the same SHOW TABLES statement as the table-listing method and checks the names
			// locally instead of querying one table.
			the_resInf_Strg = this.doSQL_PerformSqlCommand_GetString(sqlQuery, 0, doInfoPrint);

            //€! 1.check case ERROR
			if ((the_resInf_Strg == null) || (resultOfLastPerformedSQLCommand==null) || the_resInf_Strg.contentEquals("ERROR"))
			{
				resultOfLastPerformedSQLCommand = null;
				String tmpErrMsg = this.errHndlSpIce.getAsOneStringErrCodeFctNamMsg(3);         
				errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "ERROR >>>" + tmpErrMsg + "<<< - for [catalog;database] = [" + catalogName + ";" + databaseName + "]");
				simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", "ERROR >>>" + tmpErrMsg + "<<< - for [catalog;database] = [" + catalogName + ";" + databaseName + "]" );
			}
          
			//€! 2.if executing SQL query was ok (= so, there is no ERROR), collect list and convert to Strg Arr
			else {
				// Table names come from column 1 of each stored row, the same layout as in the
				// listing method.
				java.util.List<Row> lstRow = resultOfLastPerformedSQLCommand.collectAsList();
				java.util.List<String> lstStrg = new ArrayList<String>();
				for (Row oneRow : lstRow)
				{
				 	lstStrg.add(oneRow.getString(1));
				}
				myStrArr = lstStrg.toArray(new String[0]); 
				
				// The match uses String.equals, so the name must match a listed name exactly:
				// "Orders" is not found if the database lists "orders".
				boolean chkVal = Arrays.asList( myStrArr ).contains( tableName );
				// A missing table is a normal result: it is logged with status "OK" and returns
				// -1, not an error code.
				if ( chkVal != true )  {  iRetVal = -1; if ( doInfoPrint >= 1  )   {  System.out.println("Table '" + tableName + "' DOES NOT EXIST in database '" + databaseName + "', inside catalog '" + catalogName + "'.");  }
					                      simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "Table '" + tableName + "' NOT exists", "DB:'" + databaseName + "'", "CAT:'" + catalogName + "'" );
                }
				else {                    iRetVal = 0;  if ( doInfoPrint >= 1  )   {  System.out.println("Table '" + tableName + "' exists in database '" + databaseName + "', inside catalog '" + catalogName + "'.");  }  
					                      simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "Table '" + tableName + "' EXISTS", "DB:'" + databaseName + "'", "CAT:'" + catalogName + "'" );
				
				}
				errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "'" + fctNam + "' successful");
				
			}
		} //end try
		catch(Exception e) 
		{ 
			if ( doInfoPrint >= 1  )   {  System.out.println("ERROR occurred during executing '" + fctNam + "' for [catalog;database] = [" + catalogName + ";" + databaseName + "]");  }
			e.printStackTrace(); resultOfLastPerformedSQLCommand = null; the_resInf_Strg = "ERROR";
			// -10 separates an exception from the query-error case, which returns -7.
			iRetVal = -10;	
			simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", iRetVal, "CAT:'" + catalogName + "'", "DB:'" + databaseName + "'", e.toString());
			errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, "ERROR [Exception] - "+ "[CAT:'" + catalogName + "'] [DB:'" + databaseName + "'] - " + e.toString() + " - " + errHndlSpIce.getErrMsg());         
		} 

	}
	catch(Throwable t)  { t.printStackTrace(); System.out.println(t); }

	// Callers should compare with 0; both -7 and -10 mean the check could not be completed.
	return iRetVal; 
}

/**
 * 
 * @param catalogName
 * @param databaseName
 * @param tableName
 * @param doInfoPrint = (Int)  Integer >= 1 : Switch Info-Console-Log on
 * @return 0 = drop table successful <0 = drop table NOT successful
 */ 
private int doSQL_DropTableInDatabase( String catalogName, String databaseName, String tableName, int doInfoPrint )   //DROP TABLE <CATALOG_NAME>.<DATABASE_NAME>.<TABLE_NAME>;
{
	// Initial value -7 is returned only if a Throwable escapes before either branch sets the code.
	int iRetVal = -7;
	String the_resInf_Strg = null;

	int currErrCd = -1;
	String fctNam = "doSQL_DropTableInDatabase";

	try
	{
		try
		{
			errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "Start '" + fctNam + "'");

            //€! 0.execute SQL query
			String sqlQuery = "DROP TABLE " + catalogName + "." + databaseName + "." + tableName + ";";
			// The DROP result is a Dataset with no rows; only the "ERROR" marker matters here.
			the_resInf_Strg = this.doSQL_PerformSqlCommand_GetString(sqlQuery, 0, doInfoPrint);

			// A null result from the call above makes this comparison throw, which lands in the
			// catch below and returns -10.
			if ( the_resInf_Strg.contentEquals("ERROR") )   
			{ iRetVal = -1;
			  errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "DROP TABLE " + catalogName + "." + databaseName + "." + tableName + " FAILED - TABLE may NOT EXIST");
		      simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "DROP TABLE " + catalogName + "." + databaseName + "." + tableName + " FAILED - TABLE may NOT EXIST" );
			}
			else                              
			{ iRetVal = 0;
			// Success is decided only by the absence of "ERROR"; the drop statement itself raised
			// no exception.
			errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "DROP TABLE " + catalogName + "." + databaseName + "." + tableName + " successful");
			simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "DROP TABLE " + catalogName + "." + databaseName + "." + tableName + " successful" );
			}


		} //end try
		catch(Exception e) 
		{ 
			if ( doInfoPrint >= 1  )   {  System.out.println("ERROR occurred during executing '" + fctNam + "' for [catalog;database;table] = [" + catalogName + ";" + databaseName + ";" + tableName + "]");  }
			e.printStackTrace(); resultOfLastPerformedSQLCommand = null; the_resInf_Strg = "ERROR";
			// -10 marks an exception here, while -1 marks a drop statement that Spark rejected.
			iRetVal = -10;	
			simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", iRetVal, "CAT:'" + catalogName + "'", "DB:'" + databaseName + "'", "TAB:'" + tableName + "'", e.toString());
			errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, "ERROR [Exception] - "+ "[CAT:'" + catalogName + "'] [DB:'" + databaseName + "'] [TAB:'" + tableName + "'] - " + e.toString() + " - " + errHndlSpIce.getErrMsg());         
		} 

	}
	catch(Throwable t)  { t.printStackTrace(); System.out.println(t); }

	// 0 means dropped, -1 means the statement failed, -10 means an exception occurred.
	return iRetVal; 
}


/**
 * 
 * @param catalogName
 * @param doInfoPrint = (Int)  Integer >= 1 : Switch Info-Console-Log on
 * @return resulting array of databases, null in case of error
 */ 
private String[] doSQL_GetAllDatabases_AsStrgArr( String catalogName, int doInfoPrint)   //SHOW DATABASES IN <CATALOG_NAME>;
{
	// Stays null on any failure; a catalog with no databases gives an empty array instead.
	String[] retArr = null;
	String the_resInf_Strg = null;
	int iRetVal = -1;
	int currErrCd = iRetVal;
	String fctNam = "doSQL_GetAllDatabases_AsStrgArr";

	try
	{
		try
		{
			currErrCd = iRetVal; errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "Start '" + fctNam + "'");

            //€! 0.execute SQL query
			String sqlQuery = "SHOW DATABASES IN " + catalogName + ";";
			// The stored Dataset from this call is read in the success branch below.
			the_resInf_Strg = this.doSQL_PerformSqlCommand_GetString(sqlQuery, 0, doInfoPrint);

            //€! 1.check case ERROR
			if ((the_resInf_Strg == null) || (resultOfLastPerformedSQLCommand == null) || the_resInf_Strg.contentEquals("ERROR")   )
			{
				resultOfLastPerformedSQLCommand = null;
				String tmpErrMsg = this.errHndlSpIce.getAsOneStringErrCodeFctNamMsg(3);         
				errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "ERROR >>>" + tmpErrMsg + "<<< - for [catalog] = [" + catalogName + "]");
				simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", "ERROR >>>" + tmpErrMsg + "<<< - for [catalog] = [" + catalogName + "]" );
			}
          
			//€! 2.if executing SQL query was ok (= so, there is no ERROR), collect list and convert to Strg Arr
			else {
				// Rows are taken from the stored Dataset, which the error check above has
				// confirmed is not null.
				List<Row> lstRow = resultOfLastPerformedSQLCommand.collectAsList();
				List<String> lstStrg = new ArrayList<String>();
				for (Row oneRow : lstRow)
				{
				 	// SHOW DATABASES returns one namespace column, so column 0 holds each database
				 	// name.
				 	lstStrg.add(oneRow.getString(0));
				}
				retArr = lstStrg.toArray(new String[0]); 
				currErrCd = iRetVal; errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "'" + fctNam + "' successful");
				simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", Arrays.deepToString(retArr));
				
			}
		} //end try
		catch(Exception e) 
		{ 
			if ( doInfoPrint >= 1  )   {  System.out.println("ERROR occurred during executing '" + fctNam + "' for [catalog] = [" + catalogName + "]");  }
			// The array is reset to null so a failure during collection never returns partial
			// names.
			e.printStackTrace(); resultOfLastPerformedSQLCommand = null; the_resInf_Strg = "ERROR"; retArr = null;			
			simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "[CAT:'" + catalogName + "']", e.toString());
			errHndlSpIce.setErrFctNamCodeMsg(fctNam, -10, "ERROR [Exception] - "+  "[CAT:'" + catalogName + "'] - " + e.toString() + " - " + errHndlSpIce.getErrMsg());         
		} 

	}
	catch(Throwable t)  { t.printStackTrace(); System.out.println(t); }

	// Callers must treat null as failure; an empty array is a valid result.
	return retArr; 
}
 
}//end DoSqlClass 


}
