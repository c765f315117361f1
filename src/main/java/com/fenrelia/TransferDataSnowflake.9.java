/*
 * Reads the catalogue of a Snowflake account and creates tables in it.
 * doQueryToGetTableNamesForAllDBsSchemataImp first lists all databases and can then build one
 * UNION ALL query over each database's INFORMATION_SCHEMA.SCHEMATA. It always builds a second one
 * over each INFORMATION_SCHEMA.TABLES, splits the text results and stores them in parallel string
 * arrays on the instance, each ended by a "." element. createTableInSnowflake runs one DDL
 * statement on the connection from getSnFlConnection and times it. Both methods record their
 * outcome through the error-record helpers and the file log, and return an int status code instead
 * of throwing.
 */
package com.fenrelia;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class TransferDataSnowflake {
    private int doOnlyDebugLogOutput = 0;
    private ErrHndlg errFctNamCodeMsg =  new ErrHndlg(); // for storing information of the last called function !!!

    /**
     * Zero until a catalogue read reaches a result. It becomes 1 when schema names were also read
     * and 2 when they were skipped. The no-database case also sets 1.
     */
    private int theGetDatabasesAndSchemaNamesWasDone = 0;
    /**
     * Count of real database names, without the trailing "." element: for three databases
     * theDatabases has four entries and this holds 3.
     */
    private int numberOfDatabases = 0;
    /**
     * Number of database/schema pairs read; it is 0 when no database exists and -1 when the schema
     * query was skipped.
     */
    private int numberOfSchemaNamesForDBSchematas = 0;
    private String[] theDatabases;  // will have the length numberOfDatabases + 1 and containing a last element= (String)"."
    /**
     * Parallel to theSchemaNamesForSchemaNames: entry i of both arrays forms one database/schema
     * pair, and an empty column is stored as "-". Both are null when schemas were skipped or no
     * database exists.
     */
    private String[] theDatabasesForSchemaNames; // will have the length numberOfSchemaNamesForDBSchematas + 1 and containing a last element= (String)"."
    private String[] theSchemaNamesForSchemaNames; // [schema]; will have the length numberOfSchemaNamesForDBSchematas + 1 and containing a last element= (String)"."

    /**
     * Progress marker of the table read: -7 at start, then -6, -5, -4 and -3 as stages pass, and 1
     * once all arrays are stored. After an exception it keeps the last negative stage.
     */
    private int theGetTableNamesDBsSchemataWasDone = 0;
    private int numberOfTablesSchemaNamsDatabases = 0;
    /**
     * The five table arrays are parallel: index i across them describes one base table, in the
     * sort order of the query. Empty columns become "-", and all values stay text, including row
     * counts and byte sizes.
     */
    private String[] theTableNamesForTableNames; // will have the length numberOfTablesSchemaNamsDatabases + 1 and containing a last element= (String)"."
    private String[] theSchemaNamesForTableNames; // will have the length numberOfTablesSchemaNamsDatabases + 1 and containing a last element= (String)"."
    private String[] theDBNamesForTableNames;  // will have the length numberOfTablesSchemaNamsDatabases + 1 and containing a last element= (String)"."
    private String[] theRowCountsForTableNames;  // will have the length numberOfTablesSchemaNamsDatabases + 1 and containing a last element= (String)"."
    private String[] theBytesForTableNames;  // will have the length numberOfTablesSchemaNamsDatabases + 1 and containing a last element= (String)"."



    // **********************************************************************
    public int doQueryToGetTableNamesForAllDBsSchemataImp(int doNotGetSchematasSeparate, int doSomeInfoPrints) {
        // Returns 0 on success, including when no database exists. On failure it returns the last
        // stage code reached, from -200 to -70: a failure in the table query returns -100, and one
        // while parsing schema rows returns -130. -500 means a Throwable that is not an Exception.
        // A doNotGetSchematasSeparate of 0 reads schema names too, and any other value skips them.
        int iRetVal = -1;
        String methodNameStrg = "doQueryToGetTableNamesForAllDBsSchemata";
        try {
            try {
                iRetVal = -200;
                int theNoOfRows = 0;
                SqlQryResult res = null;
                // Set before any query, so a run that fails anywhere leaves a negative marker
                // instead of an earlier 1.
                theGetTableNamesDBsSchemataWasDone = -7;
                String get_DBs_Query = "";
                String get_Schemas_Query = "";
                String get_Tables_Query = "";
                int theNoOfDBs = 0;
                int theNoOfSchmatas = 0;
                iRetVal = -190;
                get_DBs_Query = "SELECT DATABASE_NAME FROM INFORMATION_SCHEMA.DATABASES;";
                // The database list comes back as a structured SqlQryResult of column lists, while
                // the later schema and table queries are read as one tab- and newline-separated
                // String.
                res = executeSqlQueryInSnowflakeGetSqlQryResult(get_DBs_Query , doSomeInfoPrints); // this return a SqlQryResult !!!
                if (doSomeInfoPrints > 0) {
                    res.printTable("\t","\n");
                }
                iRetVal = -180;
                theNoOfRows = res.get_noOfRows();
                // Zero rows is not an error: all counts are set to 0 and all name arrays to null
                // before returning 0.
                if (theNoOfRows <= 0) {
                    iRetVal = -170; // NO DATABASE FOUND !!!
                    if (doSomeInfoPrints > 0) {
                        System.out.println("NO DATABASE FOUND !!! ==> Not one schema exists !!!");
                    }
                    // Both done flags become 1 so the empty catalogue counts as a completed read.
                    theGetTableNamesDBsSchemataWasDone = 1;
                    theGetDatabasesAndSchemaNamesWasDone = 1;
                    numberOfTablesSchemaNamsDatabases = 0;
                    numberOfDatabases = 0;
                    numberOfSchemaNamesForDBSchematas = 0;
                    theDatabases = null;
                    theSchemaNamesForSchemaNames = null;
                    theDatabasesForSchemaNames = null;
                    //
                    theTableNamesForTableNames = null;
                    theSchemaNamesForTableNames = null;
                    theDBNamesForTableNames = null;
                    theRowCountsForTableNames = null;
                    theBytesForTableNames = null;
                    //
                    iRetVal = 0;
                    doSimplFileLogMsgIfLogActive(methodNameStrg,
                            "OK",iRetVal, "No databases found for query '" + get_DBs_Query + "'");
                } else {
                    iRetVal = -160;
                    theGetTableNamesDBsSchemataWasDone = -6;
                    // --- here we have some DATABASES !!! ---
                    ArrayList<String> allDBNams = new ArrayList<String>();
                    // Column 0 of each row is DATABASE_NAME, the only selected column.
                    ArrayList<ArrayList<String>> allDBs = res.get_rowsContent();
                    for (ArrayList<String> oneRow : allDBs) {
                          allDBNams.add(oneRow.get(0));
                    }
                    // Counted before the "." sentinel is appended, so theNoOfDBs excludes it.
                    theNoOfDBs = allDBNams.size();
                    allDBNams.add(".");
                    // ---- now get all SCHEMATAS for all DATABASES ---
                    int tmpCntr = 0;
                    String resStr = "";
                    String toSplit = "";
                    String[] resRowsArr = null;
                    if (doNotGetSchematasSeparate == 0) {
                        // do GET schematas for databases
                        iRetVal = -150;
                        // The first database opens the query and the loop adds a UNION ALL branch
                        // for every later one, skipping index 0 and the "." sentinel. With
                        // databases A and B the text is the SELECT from
                        // "A".INFORMATION_SCHEMA.SCHEMATA, then UNION ALL SELECT from "B", then
                        // the ORDER BY. The double quotes make each name a quoted identifier, used
                        // exactly as returned.
                        get_Schemas_Query = "SELECT CATALOG_NAME AS DATABASE, SCHEMA_NAME, SCHEMA_OWNER FROM \"" + allDBNams.get(0) + "\".INFORMATION_SCHEMA.SCHEMATA ";
                        tmpCntr = 0;
                        for (String elm : allDBNams) {
                            if (tmpCntr != 0) {
                                if (!elm.contentEquals(".")) {
                                    get_Schemas_Query = get_Schemas_Query + "UNION ALL SELECT CATALOG_NAME AS DATABASE, SCHEMA_NAME, SCHEMA_OWNER FROM \"" + elm + "\".INFORMATION_SCHEMA.SCHEMATA ";
                                }
                            }
                            tmpCntr = tmpCntr + 1;
                        }
                        // The ORDER BY after a UNION ALL sorts the combined rows, so the arrays
                        // come out grouped by database and then by schema.
                        get_Schemas_Query = get_Schemas_Query + "ORDER BY DATABASE, SCHEMA_NAME, SCHEMA_OWNER ASC;";
                        if (doSomeInfoPrints > 0) {
                            System.out.println("The UNION-Query to get all schemas for all databases:");
                            System.out.println(get_Schemas_Query);
                        }
                        theGetTableNamesDBsSchemataWasDone = -5;
                        iRetVal = -140;
                        resStr = executeSqlQueryInSnowflake(get_Schemas_Query , doSomeInfoPrints);

                        // parse result to the databases and the schematas
                        // every result row has 3 cols = DATABASE, SCHEMA_NAME, SCHEMA_OWNER; the first row is skipped
                        toSplit = "\n";
                        // Rows are separated by newlines and columns by tabs. Only the database
                        // and schema columns are kept; SCHEMA_OWNER is selected but dropped.
                        resRowsArr = resStr.split(toSplit);
                        iRetVal = -130;
                        toSplit = "\t";
                        tmpCntr = 0;
                        ArrayList<String> theDBs = new ArrayList<String>();
                        ArrayList<String> theSchematas = new ArrayList<String>();
                        for (String oneRow: resRowsArr) {
                            if (tmpCntr != 0) {
                                String[] oneRowArr = oneRow.split(toSplit);
                                // An empty column is stored as "-", so every row fills one index
                                // in both lists and they stay the same length.
                                if (oneRowArr[0].length() >= 1) {
                                    theDBs.add(oneRowArr[0]);
                                } else {
                                    theDBs.add("-");
                                }
                                if (oneRowArr[1].length() >= 1) {
                                    theSchematas.add(oneRowArr[1]);
                                } else {
                                    theSchematas.add("-");
                                }
                            }
                            tmpCntr = tmpCntr + 1;
                        }
                        iRetVal = -120;
                        // Counted before the sentinels, as for databases; each array below gets
                        // one extra "." element.
                        theNoOfSchmatas = theSchematas.size();
                        theDBs.add(".");
                        theSchematas.add(".");
                        iRetVal = -110;
                        theGetTableNamesDBsSchemataWasDone = -4;
                        //
                        theGetDatabasesAndSchemaNamesWasDone = 1; // with SCHEMATAS !
                        numberOfDatabases = theNoOfDBs;
                        numberOfSchemaNamesForDBSchematas = theNoOfSchmatas;
                        // allDBNams already ends with ".", so theDatabases has length
                        // numberOfDatabases + 1.
                        theDatabases = allDBNams.toArray(new String[0]);
                        theDatabasesForSchemaNames = theDBs.toArray(new String[0]);
                        theSchemaNamesForSchemaNames = theSchematas.toArray(new String[0]);
                    } else {
                        // Without schemas only the database list is stored. The schema arrays are
                        // cleared and the count is set to -1, while theNoOfSchmatas stays 0 for
                        // the log line below.
                        theGetDatabasesAndSchemaNamesWasDone = 2; // without SCHEMATAS !
                        numberOfDatabases = theNoOfDBs;
                        numberOfSchemaNamesForDBSchematas = -1;
                        theDatabases = allDBNams.toArray(new String[0]);
                        theDatabasesForSchemaNames = null;
                        theSchemaNamesForSchemaNames = null;
                    }
                    // The table query runs in both branches; the schema flag only decides whether
                    // the schema arrays are filled.
                    doSimplFileLogMsgIfLogActive(methodNameStrg,
                            "OK (intermediate)",
                            "No-Of-DBs",theNoOfDBs,
                            "No-Of-Schematas",theNoOfSchmatas);
                    // ---- now get all TABLES for all DATABASES and their SCHEMATAS ---
                    iRetVal = -100;
                    // one UNION ALL query over the INFORMATION_SCHEMA.TABLES of every database
                    get_Tables_Query = "SELECT TABLE_CATALOG AS DATABASE_TAB, TABLE_SCHEMA AS SCHEMA_TAB, TABLE_NAME, ROW_COUNT, BYTES FROM \"" + allDBNams.get(0) + "\".INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE = 'BASE TABLE' ";
                    // The loop starts at 1 because database 0 opened the query. It stops before
                    // theNoOfDBs, so the "." sentinel at that index never becomes a branch. Only
                    // rows with TABLE_TYPE 'BASE TABLE' are selected, so views are left out.
                    for (tmpCntr = 1; tmpCntr < theNoOfDBs; tmpCntr++) {
                        get_Tables_Query = get_Tables_Query + "UNION ALL SELECT TABLE_CATALOG AS DATABASE_TAB, TABLE_SCHEMA AS SCHEMA_TAB, TABLE_NAME, ROW_COUNT, BYTES FROM \"" + allDBNams.get(tmpCntr) + "\".INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE = 'BASE TABLE' ";
                    }
                    // The sort covers the whole union, so rows of one database and schema sit
                    // together, ordered by table name.
                    get_Tables_Query = get_Tables_Query + "ORDER BY DATABASE_TAB, SCHEMA_TAB, TABLE_NAME, ROW_COUNT ASC;";
                    if (doSomeInfoPrints > 0) {
                        System.out.println("The UNION-Query to get all tables for all databases and their schematas:");
                        System.out.println(get_Tables_Query);
                    }
                    iRetVal = -100;
                    theGetTableNamesDBsSchemataWasDone = -3;
                    resStr = executeSqlQueryInSnowflake(get_Tables_Query , doSomeInfoPrints);
                    // now we got all the tables for all the databases / schemas
                    // every result row has 5 cols
                    // DATABASE_TAB, SCHEMA_TAB, TABLE_NAME, ROW_COUNT, BYTES
                    toSplit = "\n";
                    // Parsed like the schema result. Each kept row feeds the same index of all
                    // five lists at once, which keeps them aligned.
                    resRowsArr = resStr.split(toSplit);
                    // Now store TABLES for databases/ schemas
                    iRetVal = -90;
                    toSplit = "\t";
                    tmpCntr = 0;
                    ArrayList<String> theDBsForTables = new ArrayList<String>();
                    ArrayList<String> theSchematasForTables = new ArrayList<String>();
                    ArrayList<String> theTableNamsForTables = new ArrayList<String>();
                    ArrayList<String> theRowCountsForTables = new ArrayList<String>();
                    ArrayList<String> theBytesForTables = new ArrayList<String>();
                    for (String oneRow: resRowsArr) {
                        if (tmpCntr != 0) {
                            String[] oneRowArr = oneRow.split(toSplit);
                            // An empty value, such as a missing row count or byte size, becomes
                            // "-" so the five lists stay equal in length.
                            if (oneRowArr[0].length() >= 1) {
                                theDBsForTables.add(oneRowArr[0]); 
                            } else {
                                theDBsForTables.add("-");
                            }        
                            if (oneRowArr[1].length() >= 1) {
                                theSchematasForTables.add(oneRowArr[1]); 
                            } else {
                                theSchematasForTables.add("-");
                            }
                            if (oneRowArr[2].length() >= 1) {
                                theTableNamsForTables.add(oneRowArr[2]); 
                            } else {
                                theTableNamsForTables.add("-");
                            }
                            if (oneRowArr[3].length() >= 1) {
                                theRowCountsForTables.add(oneRowArr[3]); 
                            } else {
                                theRowCountsForTables.add("-");
                            }
                            if (oneRowArr[4].length() >= 1) {
                                theBytesForTables.add(oneRowArr[4]); 
                            } else {
                                theBytesForTables.add("-");
                            }
                        }
                        tmpCntr = tmpCntr + 1;
                    }
                    iRetVal = -80;
                    // Counted before the sentinels are added: with 42 tables each array below
                    // holds 43 entries.
                    int theNumberOfTables = theTableNamsForTables.size();
                    theDBsForTables.add(".");
                    theSchematasForTables.add(".");
                    theTableNamsForTables.add(".");
                    theRowCountsForTables.add(".");
                    theBytesForTables.add(".");
                    iRetVal = -70;
                    // Only the table state is replaced here, after all parsing succeeded. The
                    // database and schema fields were already replaced before the table query ran.
                    theGetTableNamesDBsSchemataWasDone = 1;
                    numberOfTablesSchemaNamsDatabases = theNumberOfTables;
                    theDBNamesForTableNames            = theDBsForTables.toArray(new String[0]);
                    theSchemaNamesForTableNames        = theSchematasForTables.toArray(new String[0]);
                    theTableNamesForTableNames         = theTableNamsForTables.toArray(new String[0]);
                    theRowCountsForTableNames          = theRowCountsForTables.toArray(new String[0]);
                    theBytesForTableNames              = theBytesForTables.toArray(new String[0]);
                    //
                    iRetVal = 0;
                }
            } catch (Exception ex) {
                // The stack trace is turned into text for the error record and the log. iRetVal is
                // not changed here, so the caller gets the stage code at which the exception
                // occurred.
                StringWriter sw = new StringWriter();
                ex.printStackTrace(new PrintWriter(sw));
                setErrFctNamCodeMsg(methodNameStrg,iRetVal, "ERROR (Exception)\t" + sw.toString());
                doSimplFileLogMsgIfLogActive(methodNameStrg,"ERROR", sw.toString());
            }
        } catch (Throwable t) {
            // Reached only for throwables that are not Exceptions, or for ones thrown inside the
            // inner catch block.
            iRetVal = -500;
            t.printStackTrace();
            System.out.println(t);
            setErrFctNamCodeMsg(methodNameStrg,-1,"ERROR [Throwable] - " + t.getMessage());
        }        
        return iRetVal;
    }

    
    // **********************************************************************
    public int createTableInSnowflake(String createTableSQL, int doInfoPrints) {
        // Returns the executeUpdate result when it ran, 10 in debug-only mode where no SQL runs,
        // -30 without a connection, -20 on an SQLException, -10 on any other exception and -500 on
        // another Throwable.
        int iRetVal = -1;
        String methodNameStrg = "createTableInSnowflake";
        try {
            // A local copy is read through the getter and shadows the field of the same name.
            int doOnlyDebugLogOutput = get_doOnlyDebugLogOutput();
        try {             
            // A START record with code -1 and the statement is stored before any work, and every
            // later branch overwrites it with the outcome.
            errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg,iRetVal,"START\t" + createTableSQL);
            doSimplFileLogMsgIfLogActive(methodNameStrg,"START","SQL-CREATE-TABLE",createTableSQL);
            // A non-zero value switches to a dry run: the statement is only logged and nothing is
            // sent to the database.
            if (doOnlyDebugLogOutput == 0) {
                // Both times are taken before the connection is fetched. The end time is taken
                // again after executeUpdate, so the duration also covers getting the connection
                // and creating the statement.
                long startCreateTableTime = System.nanoTime();
                long endCreateTableTime   = System.nanoTime();        
                Connection tmpConn = getSnFlConnection();
                if (tmpConn != null) {
                    Statement stmt= tmpConn.createStatement(); // get a statement from the connection
                    iRetVal = stmt.executeUpdate(createTableSQL);
                    endCreateTableTime = System.nanoTime();
                    // Nanoseconds to seconds: a difference of 1,500,000,000 ns gives 1.5 sec.
                    double durationTimeSec = ((double) (endCreateTableTime - startCreateTableTime)) / 1e9;
                    if (doInfoPrints > 0) {System.out.println("...create-table-result integer value  = '" +  iRetVal + "'");}
                    if (doInfoPrints > 0) {
                        System.out.println("...Time-Duration for 'Create Table' = " + durationTimeSec + " sec.");
                    }
                    stmt.close(); // close statement
                    // JDBC executeUpdate returns 0 for statements that return nothing, such as
                    // CREATE TABLE. Any other count is logged and recorded as ERROR but is still
                    // returned.
                    if (iRetVal == 0) {
                            doSimplFileLogMsgIfLogActive(methodNameStrg,"OK",iRetVal, "duration [sec.]", durationTimeSec);
                            errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg,iRetVal,"OK\tduration [sec.]\t" + durationTimeSec + "\t" + createTableSQL);
                    } else {
                            doSimplFileLogMsgIfLogActive(methodNameStrg,"ERROR",iRetVal, "duration [sec.]", durationTimeSec);
                            errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg,iRetVal,"ERROR\tduration [sec.]\t" + durationTimeSec + "\t" + createTableSQL);
                    }
                } else {
                    // No SQL runs when getSnFlConnection gives null. The message tells the caller
                    // to call initSnFlConnection first.
                    iRetVal = -30;
                    String tmpStrg1 = "no connection available - do 'initSnFlConnection'";
                    errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg,iRetVal,"ERROR\t" + tmpStrg1);
                    doSimplFileLogMsgIfLogActive(methodNameStrg,"ERROR", tmpStrg1);
                }
            } else {
                // ===== do only the debug-message in log-msg !!! =====
                iRetVal = 10;
                doSimplFileLogMsgIfLogActive(methodNameStrg,"OK",iRetVal, "DO ONLY DEBUG LOG", createTableSQL);
                errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg,iRetVal,"DO ONLY DEBUG LOG");
            }
        } catch (SQLException ex) {
            // SQLException is caught ahead of Exception because it is a subclass; this order keeps
            // -20 distinct from -10.
            iRetVal = -20;
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg,iRetVal,"ERROR (SQLException)\t" + sw.toString());
            doSimplFileLogMsgIfLogActive(methodNameStrg,"ERROR", sw.toString());
        } catch (Exception ex) {
            iRetVal = -10;
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            setErrFctNamCodeMsg(methodNameStrg,iRetVal,"ERROR (Exception)\t" + sw.toString());
            doSimplFileLogMsgIfLogActive(methodNameStrg,"ERROR", sw.toString());
        }
        } catch (Throwable t) {
            iRetVal = -500;
            t.printStackTrace();
            System.out.println(t);
            setErrFctNamCodeMsg(methodNameStrg,-1,"ERROR [Throwable] - " + t.getMessage());
        }        
        return iRetVal; // return the error-status of this process
    }


    
} // public class TransferDataSnowflake
