/*
 * Runs table-existence checks, update commands and text-returning queries against a Snowflake
 * database over JDBC, and every public method follows the same path. It reads the debug-only flag
 * through get_doOnlyDebugLogOutput and writes a START entry to errFctNamCodeMsg and to the file
 * log. It then either uses the connection from getSnFlConnection or, when the flag is non-zero,
 * skips the database and returns a fake success value. The connection must already be set up, as
 * the no-connection message naming initSnFlConnection shows. Outcomes come back as integer codes
 * (1/0 or row counts, 10 for debug-only, negatives for failures) or, for queries, a tab-separated
 * text table or a one-character failure marker.
 */
package com.fenrelia;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class TransferDataSnowflake
{
    private int     doOnlyDebugLogOutput;
    /**
     * Every method passes its name, its current code and a message to this object at start and
     * again at each outcome, so it holds the status of the most recent call step.
     */
    private ErrHndlg  errFctNamCodeMsg = new ErrHndlg ();

    /**
     * checkTableExistsWithSqlInInfoSchemaTable
     * check if SQL-table exists (with the help of the INFORMATION_SCHEMA.TABLES from SnowFlake); return = 1 if table exists;
     * return = 0 if table not exists; negativ return means error
     */
    public int checkTableExistsWithSqlInInfoSchemaTable (String                         theSchema
                                                        ,String                         theTableName
                                                        )
    {
        // -7 is only the code shown in the START record; every later path assigns 1, 0, 10, -20,
        // -10 or -500, so -7 is never returned.
        int     iRetVal                               = -7;

        String  methodNameStrg                        = "checkTableExistsWithSqlInInfoSchemaTable";

        try {
	        // The flag is read once per call, so a change made during the call does not affect it.
	        int doOnlyDebugLogOutput    = get_doOnlyDebugLogOutput ();

	        try
	        {
	            // remove quotes
	        	String tmpSchema            = theSchema.replace(String.valueOf('"'), "");
               	String tmpTabNam            = theTableName.replace(String.valueOf('"'), "");    
               
	            // The START record keeps the raw, still-quoted names, while the query uses the
	            // stripped ones.
	            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "START\t" + theSchema + "\t" + theTableName);
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "START", "CHECK SQL-TABLE existance", theSchema + "\t" + theTableName);
	            
	            if (doOnlyDebugLogOutput == 0)
	            {
		            Connection tmpConn      = getSnFlConnection ();
		    
		            // count(*) always yields exactly one row, even when nothing matches, so the
		            // next() call below always lands on a row and chkVal is the number of matching
		            // tables. The names are bound as parameters and compared by plain equality, so
		            // they must be given in the exact case in which they are stored.
		            String	stmntStrg       = "SELECT count(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = ?" + 
		            						  " AND TABLE_NAME = ? LIMIT 1;";
		            
		            PreparedStatement prepStatement = tmpConn.prepareStatement( stmntStrg );
		            prepStatement.setString (1, tmpSchema);
		            prepStatement.setString (2, tmpTabNam);
		            ResultSet resultSet             = prepStatement.executeQuery ();
		            resultSet.next ();
		            int chkVal                 = resultSet.getInt (1);
		         
		            // Any non-zero count counts as existing; a count of 2 also gives 1.
		            if (chkVal != 0)
		            {
		                iRetVal = 1;
		                errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "Table '" + theTableName + "' exists.");
		                doSimplFileLogMsgIfLogActive (methodNameStrg, "SQL-TABLE-EXISTS", "Table '" + theTableName + "' exists.");
		            }
		            else
		            {
		                iRetVal = 0;
		                errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "Table '" + theTableName + "' NOT exists.");
		                doSimplFileLogMsgIfLogActive (methodNameStrg, "SQL-TABLE-EXISTS", "Table '" + theTableName + "' NOT exists.");
		            }
	         }
	         else
	         {
	        	 // In debug-only mode no query runs and 10 is returned, not 1: a caller testing
	        	 // for == 1 sees "not existing", while a caller testing for > 0 sees "exists".
	        	 iRetVal        = 10;
	             errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "FAKE - Table '" + theTableName + "' exists.");
	             doSimplFileLogMsgIfLogActive (methodNameStrg, "FAKE - SQL-TABLE-EXISTS", "FAKE - Table '" + theTableName + "' exists.");
	         }
 
	        }
	        catch (SQLException ex)
		    {
	            // SQLException is a subclass of Exception, so its handler must come first to get
	            // its own code -20 instead of -10.
	            iRetVal        = -20;
	            
	            // The stack trace is rendered into a string so that the full trace lands in both
	            // the error record and the file log.
	            StringWriter    sw      = new StringWriter();
	            ex.printStackTrace (new PrintWriter(sw));
	            
	            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "ERROR (SQLException)\t" + sw.toString());
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", sw.toString());
		    } 
	        catch (Exception ex)
		    {
	            iRetVal        = -10;
	            
	            StringWriter    sw      = new StringWriter();
	            ex.printStackTrace (new PrintWriter(sw));
	            
	            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "ERROR (Exception)\t" + sw.toString());
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", sw.toString());
		    }
        
        } 
        catch (Throwable t) 
        {
            // Reached only for non-Exception throwables such as Errors, or for anything thrown by
            // get_doOnlyDebugLogOutput, because the inner handlers catch every Exception. It
            // records code -1 while the method returns -500.
            iRetVal        = -500;
            t.printStackTrace();
            System.out.println(t);
            
            setErrFctNamCodeMsg (methodNameStrg, -1, "ERROR [Throwable] - " + t.getMessage());
        }
        
        return  iRetVal;    
        
    }  // checkTableExistsWithSqlInInfoSchemaTable    
    
    
    /**
     * checkTableExistsWithCurrDatBasMetadata - check if table exists (with the help of the current DatabaseMetaData from SnowFlake); return = 1 if table exists;
     * return = 0 if table not exists; negativ return means error
     */
    public int checkTableExistsWithCurrDatBasMetadata (String                         theSchemaName
                                                      ,String                         theTableName
            										 )
    {
        // -7 appears only in the START record; all paths below overwrite it before returning.
        int     iRetVal                               = -7;

        String  methodNameStrg                        = "checkTableExistsWithCurrDatBasMetadata";


        try {
	        int doOnlyDebugLogOutput    = get_doOnlyDebugLogOutput ();

	        try 
	        {
	            // remove quotes
	        	String tmpSchema            = theSchemaName.replace(String.valueOf('"'), "");
               	String tmpTabNam            = theTableName.replace(String.valueOf('"'), "");    
               	
	            // Unlike the INFORMATION_SCHEMA variant, this method logs the quote-stripped
	            // names.
	            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "START\t" + tmpSchema + "\t" + tmpTabNam);
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "START", "SQL-TABLE-EXISTS",  tmpSchema + "\t" + tmpTabNam);
	            
	            if (doOnlyDebugLogOutput == 0)
		        {		    
		            Connection tmpConn          = getSnFlConnection ();
		            
		            DatabaseMetaData dbMetDat   = tmpConn.getMetaData ();
		            
		            // A null catalog means the catalog is not used to narrow the search. Schema
		            // and table name are JDBC search patterns, so '_' matches any single character
		            // and '%' any run: "MY_TAB" also matches "MYXTAB". Only the type TABLE is
		            // requested, so views with that name do not count.
		            ResultSet resultSet         = dbMetDat.getTables (null, tmpSchema, tmpTabNam, new String[] { "TABLE" });

		            // One metadata row is enough to report existence; any further rows are not
		            // read.
		            if (resultSet.next ())             
		            {
		                iRetVal = 1;
		                errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "Table '" + tmpTabNam + "' exists in schema '" + tmpSchema + "'.");
		                doSimplFileLogMsgIfLogActive (methodNameStrg, "TABLE-EXISTS", "Table '" + tmpTabNam + "' exists in schema '" + tmpSchema + "'.");
		            }
		            else
		            {
		                iRetVal = 0;
		                errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "NO Table '" + tmpTabNam + "' exists in schema '" + tmpSchema + "'.");
		                doSimplFileLogMsgIfLogActive (methodNameStrg, "NO TABLE-EXISTS", "NO Table '" + tmpTabNam + "' exists in schema '" + tmpSchema + "'.");
		            }
		        }
		        else
		        {
		        	// In debug-only mode the database is not consulted and 10 is returned as a
		        	// fake "exists".
		        	iRetVal        = 10;
		            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "FAKE Table '" + tmpTabNam + "' exists in schema '" + tmpSchema + "'.");
		            doSimplFileLogMsgIfLogActive (methodNameStrg, "FAKE - TABLE-EXISTS", "FAKE Table '" + tmpTabNam + "' exists in schema '" + tmpSchema + "'.");
		        }
	        
	        
	        }
	        catch (SQLException ex)
		    {
	            iRetVal        = -20;
	            
	            StringWriter    sw      = new StringWriter();
	            ex.printStackTrace (new PrintWriter(sw));
	            
	            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "ERROR (SQLException)\t" + sw.toString());
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", sw.toString());
		    } 
	        catch (Exception ex)
		    {
	            iRetVal        = -10;
	            
	            StringWriter    sw      = new StringWriter();
	            ex.printStackTrace (new PrintWriter(sw));
	            
	            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "ERROR (Exception)\t" + sw.toString());
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", sw.toString());
		    }
        
        } 
        catch (Throwable t) 
        {
            iRetVal        = -500;
            t.printStackTrace();
            System.out.println(t);
            
            setErrFctNamCodeMsg (methodNameStrg, -1, "ERROR [Throwable] - " + t.getMessage());
        }
        
        return  iRetVal;    
        
    }  // checkTableExistsWithCurrDatBasMetadata    
    
    
    /**
     * executeSqlCommandInSnowflake 
     * execute SQL command in SNOWFLAKE-database
     * return the result of the SQL-command execution (0 or the number of affected rows)
     * return negativ if SQL-command execution leads in error
     */
    public int executeSqlCommandInSnowflake (String sqlCommandString,
    		                                 int    doInfoPrints
					                        ) 
    {
        // -1 appears in the START record. Every path below assigns a new value before the return.
        int     iRetVal                               = -1;

        String  methodNameStrg                        = "executeSqlCommandInSnowflake";

        
        try {
	        int doOnlyDebugLogOutput    = get_doOnlyDebugLogOutput ();

	        try 
	        {
	        
		        errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "START\t'" + sqlCommandString + "'");
		        doSimplFileLogMsgIfLogActive (methodNameStrg, "START", "SQL-EXECUTE-CMD", "'" + sqlCommandString + "'");
		        
		        // With the debug-only flag set, the command is only logged and never sent to the
		        // database.
		        if (doOnlyDebugLogOutput == 0)
		        {    
		            // The start time is taken before the connection is fetched and the statement
		            // created, so the measured duration includes both. The end time is preset to
		            // the same value and replaced after execution.
		            long                startExecuteSqlTime   = System.nanoTime ();
		            long                endExecuteSqlTime     = System.nanoTime ();
		                
		            Connection tmpConn      = getSnFlConnection ();
		            
		            // A missing connection is reported as -30 without throwing.
		            if (tmpConn != null)
		            {
		                Statement stmt = tmpConn.createStatement ();
		                
		                if (doInfoPrints > 0)  System.out.println ("...execute SQL-command '" + sqlCommandString + "'...");
		                
		                // executeUpdate returns the affected row count for INSERT, UPDATE or
		                // DELETE and 0 for statements that return nothing, such as DDL.
		                iRetVal = stmt.executeUpdate (sqlCommandString);
		                
		                endExecuteSqlTime         = System.nanoTime ();
		                
		                // The nanosecond difference is converted to seconds; 2,500,000,000 ns
		                // gives 2.5.
		                double                       durationTimeSec          = (endExecuteSqlTime - startExecuteSqlTime) / 1e9;
		                
		                if (doInfoPrints > 0)        System.out.println ("...execute SQL-command integer value  = '" + iRetVal + "'");
		                if (doInfoPrints > 0)        System.out.println ("...Time-Duration for SQL-command execution = " + durationTimeSec + " sec.");
		                

		                stmt.close ();
		                
		                // The result is logged as OK when it is 0, or when it is positive and the
		                // upper-cased command contains INSERT, UPDATE or DELETE anywhere in its
		                // text. Example: "delete from t where id < 5" returning 3 is OK. A
		                // positive result for a command without those words is logged as ERROR. In
		                // every case the value itself is returned unchanged.
		                if (   (iRetVal == 0) 
		                	|| (   (iRetVal > 0) 
		                		&& (   (sqlCommandString.toUpperCase ().indexOf ("INSERT") >= 0) 
		                	        || (sqlCommandString.toUpperCase ().indexOf ("UPDATE") >= 0) 
		                	        || (sqlCommandString.toUpperCase ().indexOf ("DELETE") >= 0)  		
		                	       )
		                	   )
		                   )
		                {
		                	doSimplFileLogMsgIfLogActive (methodNameStrg, "OK", iRetVal, "duration [sec.]", durationTimeSec);
		                	errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "OK\tduration [sec.]\t" + durationTimeSec + "\t" + sqlCommandString);
		                }
		                else
		                {
		                	doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", iRetVal, "duration [sec.]", durationTimeSec);
		                	errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "ERROR\tduration [sec.]\t" + durationTimeSec + "\t" + sqlCommandString);
		                }
		            }
		            else
		            {
		                // -30 marks "no connection", separate from -20 (SQLException) and -10
		                // (other Exception).
		                iRetVal   = -30;
		                
		                String tmpStrg1   = "no connection available - do 'initSnFlConnection'";
		                
		                errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "ERROR\t" + tmpStrg1);
		                doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", tmpStrg1);
		            }
		        }   // if doOnlyDebugLogOutput...
		        else
		        {
		        	// 10 is returned as a fake success, and only the command text is logged.
		        	iRetVal        = 10;
		            doSimplFileLogMsgIfLogActive (methodNameStrg, "OK", iRetVal, "DO ONLY DEBUG LOG", "'" + sqlCommandString + "'");
		            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,  "DO ONLY DEBUG LOG\t'" + sqlCommandString + "'");
		        }
		    } 
		    catch (SQLException ex)
		    {
	            iRetVal        = -20;
	            
	            StringWriter    sw      = new StringWriter();
	            ex.printStackTrace (new PrintWriter(sw));
	            
	            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "ERROR (SQLException)\t" + sw.toString());
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", sw.toString());
		    } 
		    catch (Exception ex)
		    {
	            iRetVal        = -10;
	            
	            StringWriter    sw      = new StringWriter();
	            ex.printStackTrace (new PrintWriter(sw));
	            
	            // This handler records through setErrFctNamCodeMsg, not through the
	            // errFctNamCodeMsg object used by the SQLException handler above.
	            setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "ERROR (Exception)\t" + sw.toString());
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", sw.toString());
		    }
        
        } 
        catch (Throwable t) 
        {
            iRetVal        = -500;
            t.printStackTrace();
            System.out.println(t);
            
            // The Throwable record uses code -1, while the caller receives -500.
            setErrFctNamCodeMsg (methodNameStrg, -1, "ERROR [Throwable] - " + t.getMessage());
        }
        
        
        return iRetVal;
    }



    /**
     * executeSqlQueryInSnowflake 
     * execute SQL-query command in SNOWFLAKE-database
     * return not-empty-String result, an empty result-string lead to an ERROR
     * char = '*' means - doOnlyDebugLogOutput
     * char = '=' means - Exception
     * char = '~' means - SQLException
     * char = '#' means - no connection available
     * char = null means - Throwable
     */
    public String executeSqlQueryInSnowflake (String sqlQueryString,
                                              int    doInfoPrints
                                             ) 
    {
        // "-" is replaced on every path below: by the result text, or by '*', '#', '~', '=' or
        // null.
        String        sRetVal                               = "-";
        
        String        methodNameStrg                        = "executeSqlQueryInSnowflake";
        
        try {
        	// lenOfResStrg is the numeric code passed to the status records: -1 at START, the
        	// result length on success, 10 in debug-only mode, and -30, -20 or -10 on failures.
        	int lenOfResStrg    = -1;
	        int doOnlyDebugLogOutput    = get_doOnlyDebugLogOutput ();

	        try 
	        {        
		        errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, lenOfResStrg,   "START\t'" + sqlQueryString + "'");
		        doSimplFileLogMsgIfLogActive (methodNameStrg, "START", "SQL-Query-CMD", "'" + sqlQueryString + "'");

		        if (doOnlyDebugLogOutput == 0)
		        {
		            long          startExecuteSqlTime   = System.nanoTime ();
		            long          endExecuteSqlTime     = System.nanoTime ();
		            ResultSet     resSt                 = null;
		            
		            Connection    tmpConn               = getSnFlConnection ();
		            
		            if (tmpConn != null)
		            {
		                Statement stmt = tmpConn.createStatement ();

		                // executeQuery requires a statement that returns a result set; an update
		                // command throws SQLException here and yields "~".
		                resSt = stmt.executeQuery (sqlQueryString);

		                // The end time is taken right after executeQuery and before any rows are
		                // read, so the reported duration leaves out fetching and formatting the
		                // rows.
		                endExecuteSqlTime              = System.nanoTime ();

		                ResultSetMetaData rsmd         = resSt.getMetaData ();
		                int columnsNumber              = rsmd.getColumnCount ();

		                // The header line of column names is written only once, just before the
		                // first data row. A result without rows therefore produces no header at
		                // all and leaves the string empty.
		                int doColNams                  = 1;      // if = 1 (true) than get column-names first
		                String  columnValue            = "";
		                
		                // The result starts empty so that it can be built up from here; this
		                // replaces the "-" start value.
		                sRetVal                        = "";
		                while (resSt.next ())
		                { 
		                    if ( doColNams == 1 )
		                    {
		                        for (int i = 1; i <= columnsNumber; i++)
		                        {
		                            if (i > 1) sRetVal = sRetVal + "\t";
		                            sRetVal = sRetVal + rsmd.getColumnName (i);
		                            doColNams = 0;
		                        }
		                        sRetVal = sRetVal + "\n";
		                    }
		                    for (int i = 1; i <= columnsNumber; i++)
		                    {
		                        if (i > 1) sRetVal = sRetVal + "\t";
		                        // getString returns null for SQL NULL, and the string
		                        // concatenation then writes the literal text "null" into the row.
		                        columnValue = resSt.getString (i);
		                        sRetVal = sRetVal + columnValue;
		                    }
		                    sRetVal = sRetVal + "\n";
		                }
		                
		                // Only the final newline is removed. Example: columns ID and NAME with
		                // rows (1,a) and (2,b) give "ID\tNAME\n1\ta\n2\tb".
		                if (sRetVal.endsWith ("\n")) sRetVal = sRetVal.substring (0, sRetVal.length () - 1);
		                
		                lenOfResStrg = sRetVal.length ();
		                
		                double                       durationTimeSec          = (endExecuteSqlTime - startExecuteSqlTime) / 1e9;
		                
		                if (doInfoPrints > 0)        System.out.println ("...execute SQL-Query-command, string-length of result-string = '" + lenOfResStrg + "'");
		                if (doInfoPrints > 0)        System.out.println ("...Time-Duration for SQL-Query execution = " + durationTimeSec + " sec.");
		                
		                stmt.close ();
		                
		                // Zero rows leave an empty string of length 0, which is logged as ERROR;
		                // the empty string is still returned, not a marker character.
		                if (lenOfResStrg > 0)
		                {
		                	doSimplFileLogMsgIfLogActive (methodNameStrg, "OK", lenOfResStrg, "duration [sec.]", durationTimeSec);
		                	errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, lenOfResStrg,   "OK\tduration [sec.]\t" + durationTimeSec + "\t" + sqlQueryString);
		                	
		                	// On success the whole result text is written to the file log as well.
		                	doSimplFileLogMsgIfLogActive (methodNameStrg, "OK", "Result-String", sRetVal);
		                }
		                else
		                {
		                	doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", lenOfResStrg, "duration [sec.]", durationTimeSec);
		                	errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, lenOfResStrg,   "ERROR\tduration [sec.]\t" + durationTimeSec + "\t" + sqlQueryString);
		                	
		                	doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", "Result-String", sRetVal);
		                }
		            }
		            else
		            {
		                // '#' marks a missing connection; the code -30 goes only to the status
		                // record and the log.
		                sRetVal      = "#"; 
		                lenOfResStrg = -30;
		                
		                String tmpStrg1   = "no connection available - do 'initSnFlConnection'";
		                
		                errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, lenOfResStrg,   "ERROR\t" + tmpStrg1);
		                doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", tmpStrg1);
		            }
		        }
		        else
		        {
		            // '*' is the debug-only result; no query is sent to the database.
		            sRetVal        = "*";
		            lenOfResStrg = 10;
		            
		            doSimplFileLogMsgIfLogActive (methodNameStrg, "OK", lenOfResStrg, "DO ONLY DEBUG LOG", "'" + sqlQueryString + "'");
		            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, lenOfResStrg,   "DO ONLY DEBUG LOG\t'" + sqlQueryString + "'");
		        }
		    } 
		    catch (SQLException ex)
		    {
		        // '~' marks a SQLException. This handler must precede the general Exception
		        // handler to be reached.
		        sRetVal        = "~";
		        
	            lenOfResStrg        = -20;
	            
	            StringWriter    sw      = new StringWriter();
	            ex.printStackTrace (new PrintWriter(sw));
	            
	            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, lenOfResStrg,   "ERROR (SQLException)\t" + sw.toString());
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", sw.toString());
		    } 
		    catch (Exception ex)
		    {
		        // '=' marks any other Exception, for example a NullPointerException when
		        // sqlQueryString is null and the query cannot run.
		        sRetVal        = "=";
		        
		        lenOfResStrg        = -10;
	            
	            StringWriter    sw      = new StringWriter();
	            ex.printStackTrace (new PrintWriter(sw));
	            
	            setErrFctNamCodeMsg (methodNameStrg, lenOfResStrg,   "ERROR (Exception)\t" + sw.toString());
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", sw.toString());
		    }
        
        } 
        catch (Throwable t) 
        {
            // null is returned only for a non-Exception throwable, or for anything thrown by
            // get_doOnlyDebugLogOutput, so callers must check for null before using the result.
            sRetVal        = null;
            t.printStackTrace();
            System.out.println(t);
            
            setErrFctNamCodeMsg (methodNameStrg, -1, "ERROR [Throwable] - " + t.getMessage());
        }
        
        
        return sRetVal;
    }

}   // TransferDataSnowflake
