/*
 * Wraps the Google BigQuery Java client. It turns parallel string arrays into a table Schema,
 * connects with a JSON credential file, manages tables, and streams flat string arrays of row
 * values to a table in batched InsertAllRequest calls. One instance holds all shared state: the
 * client from bqGetCredentBigQueryConnectForProject, the Schema from a bqCreateAllSchema...
 * method, two commit counters, the last-entered-method info and the log file settings. Write and
 * table-create methods read the stored client and Schema, so the working order is: optional log
 * file, connect, build the schema, then create or write. Public methods return int codes instead
 * of throwing.
 */
package com.fenrelia;

import com.google.api.gax.paging.Page;
import com.google.api.services.bigquery.model.TableFieldSchema;
import com.google.api.services.bigquery.model.TableSchema;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.cloud.bigquery.BigQuery;
import com.google.cloud.bigquery.BigQueryError;
import com.google.cloud.bigquery.BigQueryException;
import com.google.cloud.bigquery.BigQueryOptions;
import com.google.cloud.bigquery.Dataset;
import com.google.cloud.bigquery.DatasetId;
import com.google.cloud.bigquery.Field;
import com.google.cloud.bigquery.FieldList;
import com.google.cloud.bigquery.InsertAllRequest;
import com.google.cloud.bigquery.InsertAllResponse;
import com.google.cloud.bigquery.Job;
import com.google.cloud.bigquery.JobInfo;
import com.google.cloud.bigquery.QueryJobConfiguration;
import com.google.cloud.bigquery.Schema;
import com.google.cloud.bigquery.StandardTableDefinition;
import com.google.cloud.bigquery.Table;
import com.google.cloud.bigquery.TableDefinition;
import com.google.cloud.bigquery.TableId;
import com.google.cloud.bigquery.TableInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every field is instance state written by the methods below. A transfer to a second project or
 * with a second table layout needs its own instance, or a new connect and schema build, which
 * replace the stored client and Schema.
 */
public class TransferDataBigQuery   // Transferring Data to BigQuery using the InsertAllRequest
{
    /**
     * Name of the last method that announced itself, read back through
     * bqGetInfoLastEntrdMethodName. A helper called inside another method overwrites it with the
     * helper's own name, and the caller's later state updates keep that name.
     */
    private String infoLastEntrdMethodName = "";
    /**
     * State text of the last recorded step. On failures it holds the error text, usually with the
     * exception message, so a caller can show why a negative code came back.
     */
    private String infoLastEntrdMethodProcStateString = "";
    /**
     * Per-row insert error text or a short success message from the last write call. The write
     * methods set it to "..." on entry, so it never shows the result of an earlier call.
     */
    private String infoLastWriteDataInsertErrorListString = "";
    /**
     * Step code paired with the state text. It keeps this initial value until the first method
     * records a state.
     */
    private int infoLastEntrdMethodProcStateInt = -99999;
    /**
     * Schema built by the last successful bqCreateAllSchema... call. All write methods and
     * bqCreateBigQryTableWithBigQrySchema read it, and while it is null those methods fail inside
     * their own catch blocks.
     */
    private Schema bqResultSchema = null;
    /**
     * Client used by every service call. bqGetCredentBigQueryConnectForProject clears it on entry
     * and stores a new one only after listing the project's datasets worked.
     */
    private BigQuery bqObj = null;
    /**
     * Number of datasets counted at the last successful connect. It is -1 before any connect and
     * after a failed one.
     */
    private int bqNumOfDatasetsInCurrBigQryProj = -1;
    /**
     * The four arrays below are the caller's own arrays from the last successful schema build,
     * stored by reference. Their length getters dereference them directly, so those getters need
     * that build to have happened.
     */
    private String[] colNamesFromCreateBigQrySchema = null;
    private String[] colDatTypsFromCreateBigQrySchema = null;
    private String[] colModiFromCreateBigQrySchema = null;
    private String[] colDescrsFromCreateBigQrySchema = null;
    /**
     * Both counters are set back to 0 at the start of every write call, so after it returns they
     * describe that call only.
     */
    private int commitCounter = 0; //  counts only the Insert-All calls without errors
    private int properCommitCounter = 0; // counts every Insert-All call, with or without errors
    /**
     * 1 while the log file is active, else 0. writeSimpleLogFileData checks it first and does
     * nothing at 0, so the many log calls in this class write nothing until a path setter has
     * succeeded.
     */
    private int simplFileLog_DoLog = 0;
    /**
     * Trimmed path of the log file, or empty while logging is inactive.
     */
    private String simplFileLog_StringPathAndFile = "";
    /**
     * Written as the second column of every log line, right after the timestamp.
     */
    private String simplFileLog_logMarkerOfBQObject = "";
    /**
     * Separator between log columns. The path setters set it to a tab whether or not activation
     * worked, and it stays empty until one of them has run.
     */
    private String simplFileLog_ValDelimiter = "";
    /**
     * The caller's log level. The write methods add the insert-error list and some extra lines
     * above 2 and log every row's values at 6 or more; it is -1 while logging is inactive.
     */
    private int simplFileLog_IntLogModus = -1;
    // ... Return values / error codes of 'bqWriteDataInBigQueryTableFract':
    // ... starting
    // ...    -1    initialisation value
    // ... ok
    // ...     0    ok
    // ... Initialisation errors:
    // ...   -11    Exception
    // ...   -12    BigQueryException
    // ... Table errors:
    // ...   -22    no columns available in table schema
    // ... Error for insert:
    // ...   -23    get error(s) in 'single insert' (last and rest of data - below Max.-Data-Len.)
    // ...   -24    get error(s) in 'rows Fraction insert'
    // ...   -25    get error(s) in 'Max.-Data-Len. insert'
    static final int BigQueryLibraryVersion = 1007;

    //  DO SOMETHING CONNECTED TO BIGQUERY /////////////////////////

    public String bqGetInfoLastEntrdMethodName() {
        return infoLastEntrdMethodName;
    }   // eof

    private void bqSetInfoLastEntrdMethodName(String lastEntrdMethodName) {
        this.infoLastEntrdMethodName = lastEntrdMethodName;
    }   // eof

    public String bqGetInfoLastEntrdMethodProcStateString() {
        return infoLastEntrdMethodProcStateString;
    }   // eof

    private void bqSetInfoLastEntrdMethodProcStateString(String lastEntrdMethodProcStateString) {
        this.infoLastEntrdMethodProcStateString = lastEntrdMethodProcStateString;
    }   // eof

    public String bqGetInfoLastWriteDataInsertErrorListString() {
        return infoLastWriteDataInsertErrorListString;
    }   // eof

    private void bqSetInfoLastWriteDataInsertErrorListString(String lastWriteDataInsertErrorListString) {
        this.infoLastWriteDataInsertErrorListString = lastWriteDataInsertErrorListString;
    }   // eof

    public int bqGetInfoLastEntrdMethodProcStateInt() {
        return infoLastEntrdMethodProcStateInt;
    }   // eof

    private void bqSetInfoLastEntrdMethodProcStateInt(int lastEntrdMethodProcStateInt) {
        this.infoLastEntrdMethodProcStateInt = lastEntrdMethodProcStateInt;
    }   // eof

    /**
     * Joins the three last-entered-method values into one line. With returnStringStart "X: " and
     * delimiter " | " it reads "X: Last entered complex method: name = 'm' | state string = 'ok' |
     * state int = '0'". An exception while joining is printed and the empty string is returned.
     */
    public String bqGetInfoStringOfAllInfoLastEntrdMethodElements(String returnStringStart, String delimiterListingString) {
        String theRetString = "";
        try {
            theRetString = returnStringStart
                    + "Last entered complex method:"
                    + " name = '" + bqGetInfoLastEntrdMethodName() + "'"
                    + delimiterListingString
                    + "state string = '" + bqGetInfoLastEntrdMethodProcStateString() + "'"
                    + delimiterListingString
                    + "state int = '" + bqGetInfoLastEntrdMethodProcStateInt() + "'";
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return theRetString;
    }   // eof

    /**
     * Replaces name, text and code together. Methods call it on entry so that state left by an
     * earlier call cannot be mistaken for the current one.
     */
    private void bqSetInfoLastEntrdMethodNameAndStateStringInt(String lastEntrdMethodName,
            String lastEntrdMethodProcStateString,
            int lastEntrdMethodProcStateInt) {
        this.bqSetInfoLastEntrdMethodName(lastEntrdMethodName);
        this.bqSetInfoLastEntrdMethodProcStateString(lastEntrdMethodProcStateString);
        this.bqSetInfoLastEntrdMethodProcStateInt(lastEntrdMethodProcStateInt);
    }   // eof

    private void bqSetInfoLastEntrdMethodStateStringInt(String lastEntrdMethodProcStateString,
            int lastEntrdMethodProcStateInt) {
        // keeps the currently stored method name
        this.bqSetInfoLastEntrdMethodProcStateString(lastEntrdMethodProcStateString);
        this.bqSetInfoLastEntrdMethodProcStateInt(lastEntrdMethodProcStateInt);
    }   // eof

    public Schema bqGetBqResultSchema() {
        return this.bqResultSchema;
    }   // eof

    public void bqSetBqResultSchema(Schema theSchema) {
        this.bqResultSchema = theSchema;
    }   // eof

    /**
     * Calls toString on the stored Schema, so before any schema build this throws
     * NullPointerException to the caller.
     */
    public String bqGetBigQuerySchemaAsString() {
        return this.bqGetBqResultSchema().toString();
    }   // eof

    public BigQuery bqGetBqObj() {
        return this.bqObj;
    }   // eof

    /**
     * Lets a caller supply a client built elsewhere. Every service method uses whatever client is
     * stored here, and the dataset count is left untouched.
     */
    public void bqSetBqObj(BigQuery bqObj) {
        this.bqObj = bqObj;
    }   // eof

    public int bqGetNumOfDatasetsInCurrConnBigQryProj() {
        return this.bqNumOfDatasetsInCurrBigQryProj;
    }   // eof

    public void bqSetNumOfDatasetsInCurrBigQryProj(int theNumber) {
        this.bqNumOfDatasetsInCurrBigQryProj = theNumber;
    }   // eof

    /**
     * Returns the stored array itself, so changes made through it by the caller show up in later
     * reads.
     */
    public String[] bqGetColNamesFromCreateBigQrySchema() {
        return this.colNamesFromCreateBigQrySchema;
    }   // eof

    private void bqSetColNamesFromCreateBigQrySchema(String[] colNamesFromCreateBigQrySchema) {
        this.colNamesFromCreateBigQrySchema = colNamesFromCreateBigQrySchema;
    }   // eof

    /**
     * The four length getters throw NullPointerException to the caller until a schema build has
     * stored the arrays. After bqCreateAllSchemaForBigQryTablFrom3StringArr the descriptions
     * length is always 1, whatever the column count.
     */
    public int bqGetLengthOfColNamesFromCreateBigQrySchema() {
        return this.colNamesFromCreateBigQrySchema.length;
    }   // eof

    public String[] bqGetColDatTypsFromCreateBigQrySchema() {
        return this.colDatTypsFromCreateBigQrySchema;
    }   // eof

    private void bqSetColDatTypsFromCreateBigQrySchema(String[] colDatTypsFromCreateBigQrySchema) {
        this.colDatTypsFromCreateBigQrySchema = colDatTypsFromCreateBigQrySchema;
    }   // eof

    public int bqGetLengthOfColDatTypsFromCreateBigQrySchema() {
        return this.colDatTypsFromCreateBigQrySchema.length;
    }   // eof

    public String[] bqGetColModiFromCreateBigQrySchema() {
        return this.colModiFromCreateBigQrySchema;
    }   // eof

    private void bqSetColModiFromCreateBigQrySchema(String[] colModiFromCreateBigQrySchema) {
        this.colModiFromCreateBigQrySchema = colModiFromCreateBigQrySchema;
    }   // eof

    public int bqGetLengthOfColModiFromCreateBigQrySchema() {
        return this.colModiFromCreateBigQrySchema.length;
    }   // eof

    public String[] bqGetColDescrsFromCreateBigQrySchema() {
        return this.colDescrsFromCreateBigQrySchema;
    }   // eof

    private void bqSetColDescrsFromCreateBigQrySchema(String[] colDescrsFromCreateBigQrySchema) {
        this.colDescrsFromCreateBigQrySchema = colDescrsFromCreateBigQrySchema;
    }   // eof

    public int bqGetLengthOfColDescrsFromCreateBigQrySchema() {
        return this.colDescrsFromCreateBigQrySchema.length;
    }   // eof

    /**
     * The counters change only through these private methods, which return the new value. Callers
     * can read the counters through the public getters but cannot set them.
     */
    private int bqSetValueOfCommitCounter(int value) {
        this.commitCounter = value;
        return this.commitCounter;
    }   // eof

    private int bqIncrementValueOfCommitCounter(int incrementValue) {
        this.commitCounter += incrementValue;
        return this.commitCounter;
    }   // eof

    public int bqGetValueOfCommitCounter() {
        return this.commitCounter;
    }   // eof

    private int bqSetValueOfProperCommitCounter(int value) {
        this.properCommitCounter = value;
        return this.properCommitCounter;
    }   // eof

    private int bqIncrementValueOfProperCommitCounter(int incrementValue) {
        this.properCommitCounter += incrementValue;
        return this.properCommitCounter;
    }   // eof

    public int bqGetValueOfProperCommitCounter() {
        return this.properCommitCounter;
    }   // eof

    public String bqGet_SimplFileLog_StringPathAndFile() {
        return this.simplFileLog_StringPathAndFile;
    }   // eof
    
    public String bqGet_SimplFileLog_LogMarkerOfBQObject() {
        return this.simplFileLog_logMarkerOfBQObject;
    }   // eof

    public int bqGet_SimplFileLog_DoLog_IntVal() {
        return this.simplFileLog_DoLog;
    }   // eof

    public int bqGet_SimplFileLog_IntLogModus() {
        return this.simplFileLog_IntLogModus;
    }   // eof

    /**
     * Changes the marker only while logging is active and returns its length, or 0 when logging is
     * inactive. A null marker is stored before length() throws, so the method then returns -1 with
     * the null already in place.
     */
    public int bqSet_SimplFileLog_logMarkerOfBQObject(String logMarkerOfBQObject) {
        // ... logMarkerOfBQObject String-length.
        //                                   if nothing to do / error: 0 or -1
        int iRetVal = -1;
        try {
            if (this.simplFileLog_DoLog == 1) {
                this.simplFileLog_logMarkerOfBQObject = logMarkerOfBQObject;
                iRetVal = logMarkerOfBQObject.length();
            } else {
                iRetVal = 0;
            }
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return iRetVal;
    }   // eof

    /**
     * Activates the log file and returns 1, or deactivates it and returns 0. DoLog is cleared
     * first, so every failure path leaves logging off, including a null path that throws in trim()
     * and ends in the outer catch.
     */
    public int bqSet_SimplFileLog_StringPathAndFile(String pathAndFileString, String logMarkerOfBQObject, int logIntLogModus) {
        // ... 1 : Log File is active, 0 : Log File is not active
        this.simplFileLog_DoLog = 0;    // set originally as not active
        try {
            // Paths shorter than three characters after trimming are refused. Surrounding blanks
            // are removed before the path is used or stored.
            if (pathAndFileString.trim().length() >= 3) {
                File chkFile = new File(pathAndFileString.trim());
                // An existing regular file is reused as it is, so new log lines are appended after
                // its earlier content.
                if (chkFile.isFile()) {
                    this.simplFileLog_StringPathAndFile = pathAndFileString.trim();
                    this.simplFileLog_logMarkerOfBQObject = logMarkerOfBQObject;
                    this.simplFileLog_IntLogModus = logIntLogModus;
                    this.simplFileLog_DoLog = 1;
                    
                } else {
                    // For a missing file the parent folders are created first, so FileWriter can
                    // create the file. A path naming a directory is not a regular file either, so
                    // it lands here too, and FileWriter's IOException switches logging off.
                    File parentDir = chkFile.getParentFile();
                    if (parentDir != null) {
                        parentDir.mkdirs();
                    }
                    // may throw FileNotFoundException
                    try (FileWriter writer = new FileWriter(chkFile);) {
                        // Reaching this line means the file now exists and is empty. The
                        // try-with-resources closes the writer right away, because each log line
                        // reopens the file in append mode.
                        this.simplFileLog_StringPathAndFile = pathAndFileString.trim();
                        this.simplFileLog_logMarkerOfBQObject = logMarkerOfBQObject;
                        this.simplFileLog_IntLogModus = logIntLogModus;
                        this.simplFileLog_DoLog = 1;    // log file is active
                    } catch (IOException e) {
                        // Failure resets all four log settings to their inactive values, so later
                        // log calls write nothing.
                        System.out.println("Java Simple Log file '" + pathAndFileString.trim() + "' could NOT be created.\n" + e.toString());
                        e.printStackTrace();
                        this.simplFileLog_StringPathAndFile = "";
                        this.simplFileLog_logMarkerOfBQObject = "";
                        this.simplFileLog_IntLogModus = -1;
                        this.simplFileLog_DoLog = 0;
                    }
                }
            } else {
                // A refused path also clears any earlier active settings, so calling this with a
                // short or blank string turns logging off.
                System.out.println("Java Simple Log path and file string '" + pathAndFileString.trim() + "' is not valid.");
                this.simplFileLog_StringPathAndFile = "";
                this.simplFileLog_logMarkerOfBQObject = "";
                this.simplFileLog_IntLogModus = -1;
                this.simplFileLog_DoLog = 0;
            }
            // Runs after both branches, so the delimiter is a tab even when activation failed.
            this.simplFileLog_ValDelimiter = "\t";
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return this.simplFileLog_DoLog;
    }   // eof

    /**
     * Same rules and return values as bqSet_SimplFileLog_StringPathAndFile. A nonzero
     * printProcessInfos only adds a console line when a new file gets created.
     */
    public int bqSet_SimplFileLog_StringPathAndFile2(String pathAndFileString, String logMarkerOfBQObject, int logIntLogModus, int printProcessInfos) {
        // ... 1 : Log File is active, 0 : Log File is not active
        this.simplFileLog_DoLog = 0;    // set originally as not active
        try {
            if (pathAndFileString.trim().length() >= 3) {
                File chkFile = new File(pathAndFileString.trim());
                if (chkFile.isFile()) {
                    this.simplFileLog_StringPathAndFile = pathAndFileString.trim();
                    this.simplFileLog_logMarkerOfBQObject = logMarkerOfBQObject;
                    this.simplFileLog_IntLogModus = logIntLogModus;
                    this.simplFileLog_DoLog = 1;
                    
                } else {
                    File parentDir = chkFile.getParentFile();
                    if (parentDir != null) {
                        parentDir.mkdirs();
                    }
                    // may throw FileNotFoundException
                    try (FileWriter writer = new FileWriter(chkFile);) {
                        if (printProcessInfos != 0) {
                            System.out.println("Java Simple Log file '" + pathAndFileString.trim() + "' created.");
                        }
                        this.simplFileLog_StringPathAndFile = pathAndFileString.trim();
                        this.simplFileLog_logMarkerOfBQObject = logMarkerOfBQObject;
                        this.simplFileLog_IntLogModus = logIntLogModus;
                        this.simplFileLog_DoLog = 1;    // log file is active
                    } catch (IOException e) {
                        System.out.println("Java Simple Log file '" + pathAndFileString.trim() + "' could NOT be created.\n" + e.toString());
                        e.printStackTrace();
                        this.simplFileLog_StringPathAndFile = "";
                        this.simplFileLog_logMarkerOfBQObject = "";
                        this.simplFileLog_IntLogModus = -1;
                        this.simplFileLog_DoLog = 0;
                    }
                }
            } else {
                System.out.println("Java Simple Log path and file string '" + pathAndFileString.trim() + "' is not valid.");
                this.simplFileLog_StringPathAndFile = "";
                this.simplFileLog_logMarkerOfBQObject = "";
                this.simplFileLog_IntLogModus = -1;
                this.simplFileLog_DoLog = 0;
            }
            this.simplFileLog_ValDelimiter = "\t";
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return this.simplFileLog_DoLog;
    }   // eof

    /**
     * Returns the current UTC time as date, a blank, then the time, with as many fraction digits
     * as the clock reports. Returns an empty string if formatting fails. Its result is the first
     * column of every log line.
     */
    private String getTimeStampStringInMicSecs() {
        // UTC timestamp in ISO local date time format, with a blank instead of 'T'
        String retString = "";
        try {
            try
            {
                // An Instant carries no calendar fields, so the formatter needs the UTC zone
                // attached. Without a zone, formatting an Instant with ISO_LOCAL_DATE_TIME throws.
                DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME.withZone(ZoneOffset.UTC);
                Instant timeStamp = Instant.now();  // returns ISO-8601 date time in UTC timezone
                retString = formatter.format(timeStamp);
                // Only the single 'T' between date and time occurs in this output, so replacing
                // all occurrences swaps just that separator.
                retString = retString.replaceAll("T", " ");
            } catch (Exception ex) {
                System.out.println("ERROR in 'getTimeStampStringInMicSecs': \n" + ex);
            }
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return retString;
    }   // eof

    /**
     * When logging is active, appends one line: timestamp, log marker, methdName, a word for
     * currMethdProcStat and then every param. All columns are separated by the delimiter, with one
     * more delimiter after the last param. The file is opened in append mode and closed on each
     * call, so no handle stays open between calls. Errors are printed and never reach the caller.
     */
    private void writeSimpleLogFileData(String methdName, int currMethdProcStat, Object... params) {
        try {
            if (this.simplFileLog_DoLog == 1) {
                String infoErrorString = "ERROR in 'writeSimpleLogFileData(...)'";
                FileOutputStream fileOutStrm = null;
                BufferedOutputStream buffOutStrm = new BufferedOutputStream(fileOutStrm);
                String logFilDelim = this.simplFileLog_ValDelimiter;
                try {
                    File myFile = new File(this.simplFileLog_StringPathAndFile);
                    String allParamsForLogging = "";
                    try {
                        // Each param is turned into its toString. A null param throws here; the
                        // catch keeps the params joined so far, and the line is still written with
                        // them.
                        for (Object obj : params)
                        {
                            allParamsForLogging = allParamsForLogging + obj.toString() + logFilDelim;
                        }
                    } catch (Exception exceptionCreatingString) { exceptionCreatingString.printStackTrace(); }
                    String currProcessStateString = "";
                    // Chooses the word for the state column: 0 continue, 1 do-catch, 2 do-brake, 3
                    // do-exit, anything else unknown. Callers pass 1 from catch blocks, 2 where a
                    // loop is left on an error, and 3 on the exiting line.
                    switch (currMethdProcStat) {
                        case 0:     currProcessStateString = "continue";    break;
                        case 1:     currProcessStateString = "do-catch";    break;
                        case 2:     currProcessStateString = "do-brake";    break;
                        case 3:     currProcessStateString = "do-exit";		break;
                        default:    currProcessStateString = "unknown";     break;
                    }
                    // Newlines inside params become " ; " so every call yields exactly one line.
                    // Params ("count", 5) end the line as count, tab, 5, tab, newline.
                    String stringData = getTimeStampStringInMicSecs() + logFilDelim
                            + this.bqGet_SimplFileLog_LogMarkerOfBQObject() + logFilDelim
                            + methdName + logFilDelim
                            + currProcessStateString + logFilDelim
                            + allParamsForLogging.replaceAll("\n", " ; ") + "\n";
                    // append=true writes after the existing content. If the file was deleted since
                    // activation it is created again, as long as its folder still exists.
                    fileOutStrm = new FileOutputStream(myFile, true);
                    buffOutStrm = new BufferedOutputStream(fileOutStrm);
                    // getBytes uses the platform default charset, so non-ASCII text is encoded
                    // however the running JVM is configured.
                    byte[] bytesToWrite = stringData.getBytes();
                    buffOutStrm.write(bytesToWrite);
                
                } catch (Exception ex) {
                    System.out.println(infoErrorString + ":");
                    ex.printStackTrace();
                } finally {
                    // all resources needed in 'try blc' must be closed/released here:
                    try {
                        buffOutStrm.close();
                        fileOutStrm.close();
                    } catch (IOException ex) {
                        System.out.println(infoErrorString + " - close");
                        ex.printStackTrace();
                    }
                }
            } // EOF 'if (this.simplFileLog_DoLog == 1)'
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
    }   // eof - writeSimpleLogFileData

    /**
     * Returns 0 after handing the string to the log writer, 1 when logging is off, and -1 only if
     * something threw before either.
     */
    public int bqDoSimplFileLogOneStringIfLogActive(String firstLogMsg, int currMethdProcStat, String oneString) {
        int iRetVal = -1;
        try {
            int logActive = this.simplFileLog_DoLog;
            if (logActive == 1) {
                // wrting log file
                writeSimpleLogFileData(firstLogMsg, currMethdProcStat, oneString);
                // return value
                iRetVal = 0;    // ok
            } else {
                iRetVal = 1;    // no logging active
            }
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return iRetVal;
    }   // eof

    /**
     * Works like bqDoSimplFileLogOneStringIfLogActive, with oneInteger logged as one more column
     * after oneString.
     */
    public int bqDoSimplFileLogOneStringOneIntIfLogActive(String firstLogMsg, int currMethdProcStat, String oneString, int oneInteger) {
        int iRetVal = -1;
        try {
            int logActive = this.simplFileLog_DoLog;
            if (logActive == 1) {
                // wrting log file
                writeSimpleLogFileData(firstLogMsg, currMethdProcStat, oneString, oneInteger);
                // return value
                iRetVal = 0;    // ok
            } else {
                iRetVal = 1;    // no logging active
            }
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return iRetVal;
    }   // eof

    /**
     * Returns the class constant BigQueryLibraryVersion unchanged.
     */
    public static int bqGetVersionBOSBigQueryLibrary() {
        return BigQueryLibraryVersion;
    }   // eof

    /**
     * These five getters read the Java version of the running JVM, either from the Runtime
     * package's manifest data or from system properties. The package getters return null when that
     * manifest data is not available.
     */
    public static String getJavaVersionString1() {
        return (Runtime.class.getPackage().getSpecificationVersion());
    }   // eof

    public static String getJavaVersionString2() {
        return (Runtime.class.getPackage().getImplementationVersion());
    }   // eof

    public static String getJavaVersionString3() {
        return (System.getProperty("java.version"));
    }   // eof

    public static String getJavaVersionString4() {
        return (System.getProperty("java.specification.version"));
    }   // eof

    public static String getJavaVersionString5() {
        return (System.getProperty("java.runtime.version"));
    }   // eof

    /**
     * Prints testString and returns the current time in milliseconds cast to int. The cast keeps
     * only the low 32 bits, so the result can be negative and wraps around rather than growing
     * steadily.
     */
    public static int bqPrintOutTestString(String testString) {
        long currTime = 0;
        try {
            System.out.println(testString);
            currTime = System.currentTimeMillis();
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return (int) currTime;
    }   // eof

    // non-public 'Schema.fromPb' is used to convert a TableSchema into a BigQuery Schema
    private static final Method SCHEMA_FROM_PB = Arrays.stream(Schema.class.getDeclaredMethods())
            .filter(method -> "fromPb".equals(method.getName()))
            .findFirst()
            .get();
    static {
        // Runs once at class load, after the static field above picked the first declared Schema
        // method named fromPb. If none exists, get() throws during class initialisation and the
        // class cannot be used at all. setAccessible opens the non-public static converter, so the
        // schema builders can call it through invoke(null, tableSchema).
        SCHEMA_FROM_PB.setAccessible(true);
    }

    /**
     * Maps one type text to a temporary field that carries only type, maximum length, precision
     * and scale. Names are compared by upper-cased prefix: INT, TIME, DATE or FLOAT pass through
     * unchanged, and BYTES stays BYTES. NUMERIC or BIGNUMERIC with parentheses keep their type
     * plus precision and scale. Everything else, including a bare NUMERIC, becomes STRING. A parse
     * failure is caught and yields STRING, so the method never returns null.
     */
    private TableFieldSchema get_One_TableFieldSchema_OnlyForDataType(String dataTypeStrg, int doLogging)
    {
        // This function is ONLY for internal usage in Library.
        // It does NOT handle table field schemas properly.
        // NOT handled here are mode and description.
        // * * *
        // The only purpose is to handle data type correctly
        // and to get appropriate values back in a TableFieldSchema.
        
        TableFieldSchema retVal_oneField = new TableFieldSchema();
        String fctNam = "get_One_TableFieldSchema_OnlyForDataType";
        try {
            try {
                // Announces this helper as the last entered method. A calling schema builder keeps
                // this name in the stored info for the rest of its run.
                bqSetInfoLastEntrdMethodNameAndStateStringInt(fctNam, "starting", 0);
                // The callers copy only type, maximum length, precision and scale onto their own
                // field, so this placeholder name never reaches a schema.
                retVal_oneField.setName("temporary_col_get_datatype");
                // The prefixes overlap: "TIMESTAMP" also matches TIME and "DATETIME" matches DATE,
                // while "BIGNUMERIC" does not match NUMERIC. The first two overlaps only feed the
                // pass-through test, so they change no result.
                boolean testForInteger = (dataTypeStrg.toUpperCase(Locale.ROOT)).startsWith("INT");   // To check for INTEGER/INT64
                boolean testForTimestm = (dataTypeStrg.toUpperCase(Locale.ROOT)).startsWith("TIMESTAMP");   // To check for TIMESTAMP
                boolean testForTime = (dataTypeStrg.toUpperCase(Locale.ROOT)).startsWith("TIME");   // To check for TIME
                boolean testForDate = (dataTypeStrg.toUpperCase(Locale.ROOT)).startsWith("DATE");   // To check for DATE
                boolean testForFloat = (dataTypeStrg.toUpperCase(Locale.ROOT)).startsWith("FLOAT");   // To check for FLOAT
                boolean testForString = (dataTypeStrg.toUpperCase(Locale.ROOT)).startsWith("STRING");   // To check for STRING
                boolean testForStringB = (dataTypeStrg.toUpperCase(Locale.ROOT)).startsWith("STRING(");   // To check for STRING(max_length)
                boolean testForNumeric = (dataTypeStrg.toUpperCase(Locale.ROOT)).startsWith("NUMERIC");   // To check for NUMERIC
                boolean testForBigNumr = (dataTypeStrg.toUpperCase(Locale.ROOT)).startsWith("BIGNUMERIC");   // To check for BIGNUMERIC
                // The test below sends a name to the STRING, BYTES and NUMERIC handling unless it
                // begins with INT, TIME, DATE or FLOAT, while STRING, NUMERIC and BIGNUMERIC
                // always go there. "BOOL", for example, matches no pass-through prefix and ends up
                // as STRING.
                boolean testForBytes = (dataTypeStrg.toUpperCase(Locale.ROOT)).startsWith("BYTES");   // To check for BYTES
                // * * *
                if ((!testForInteger && !testForTimestm && !testForTime && !testForDate && !testForFloat)
                        || testForString || testForNumeric || testForBigNumr) {
                    // STRING, NUMERIC, BIGNUMERIC, BYTES and all data types not checked above
                    if (!testForNumeric && !testForBigNumr) {
                        // BYTES keeps its name without length, precision or scale. "BYTES(10)"
                        // lands here as well, and its parenthesised part is ignored.
                        if (testForBytes) {
                            retVal_oneField.setType("BYTES");
                            if (doLogging == 1) {
                                this.writeSimpleLogFileData(fctNam, 0, "...for", retVal_oneField.getType(), "NO max Length", "NO precision", "NO scale");
                            }
                        } else {
                            // every other data type is handled as STRING
                            retVal_oneField.setType("STRING");
                            // The length is the text between the first '(' and the first ')'. In
                            // "STRING(50)" those sit at 6 and 9, so characters 7 to 8, "50", give
                            // maxLength 50. A text like "STRING(n)" makes parseLong throw, and the
                            // catch returns a plain STRING.
                            if (testForStringB && (dataTypeStrg.indexOf(")") != -1)) {
                                // A ")" exists, so the string length parameter might exist
                                int indxBracketOpen = dataTypeStrg.indexOf("(") + 1;
                                int indxBracketClose = dataTypeStrg.indexOf(")");
                                long maxLength = Long.parseLong(dataTypeStrg.subSequence(indxBracketOpen, indxBracketClose).toString(), 10);
                                // checks for STRING-Length not possible here
                                retVal_oneField.setMaxLength(maxLength);
                                if (doLogging == 1) {
                                    this.writeSimpleLogFileData(fctNam, 0, "...for", retVal_oneField.getType(), "max Length", retVal_oneField.getMaxLength());
                                }
                            } else if (doLogging == 1) {
                                this.writeSimpleLogFileData(fctNam, 0, "...for", retVal_oneField.getType(), "NO max Length", "NO precision", "NO scale");
                            }
                        }
                    } else if ((dataTypeStrg.indexOf("(") == -1) && (dataTypeStrg.indexOf(")") == -1)) {
                        // NUMERIC / BIGNUMERIC without precision and scale
                        retVal_oneField.setType("STRING");
                        // The precision set here stays on this temporary field. Callers copy
                        // precision only for NUMERIC and BIGNUMERIC types, so a bare NUMERIC or
                        // BIGNUMERIC becomes a plain STRING column.
                        retVal_oneField.setPrecision(123L);
                        if (doLogging == 1) {
                            this.writeSimpleLogFileData(fctNam, 0, "...for", retVal_oneField.getType(), "max Length", retVal_oneField.getMaxLength());
                        }
                    } else {
                        // Here the name contains '(' or ')'. Which of the two numeric types it
                        // keeps depends only on which prefix matched above.
                        if (testForNumeric) {
                            retVal_oneField.setType("NUMERIC");
                        } // EOF 'if (testForNumeric) ...'
                        else {
                            retVal_oneField.setType("BIGNUMERIC");
                        }
                        // With a comma, both precision and scale are read. In "NUMERIC(10, 2)" the
                        // '(' at 7 and the ',' at 10 cut out "10" as precision. The scale runs
                        // from past the ',' up to ')', giving "2" with or without a blank.
                        int testIndx = dataTypeStrg.indexOf(",");	// test for PRECISION and SCALE
                        if (testIndx != -1) {   // PRECISION and SCALE exists
                            int indx1 = dataTypeStrg.indexOf("(") + 1;
                            int indx2 = dataTypeStrg.indexOf(",");
                            long precision = Long.parseLong(dataTypeStrg.subSequence(indx1, indx2).toString(), 10);
                            retVal_oneField.setPrecision(precision);

                            indx1 = dataTypeStrg.indexOf(",") + 1;
                            indx2 = dataTypeStrg.indexOf(")");
                            long scale = Long.parseLong(dataTypeStrg.subSequence(indx1, indx2).toString().trim(), 10);
                            retVal_oneField.setScale(scale);
                            if (doLogging == 1) {
                                this.writeSimpleLogFileData(fctNam, 0,
                                        "...for", retVal_oneField.getType(), "precision", retVal_oneField.getPrecision(), "scale", retVal_oneField.getScale());
                            }
                        } // PRECISION and SCALE exists
                        else {  // only PRECISION
                            // Without a comma only the precision is read, from after '(' up to
                            // ')'. "NUMERIC(38)" gives precision 38 and no scale.
                            int indx1 = dataTypeStrg.indexOf("(") + 1;
                            int indx2 = dataTypeStrg.indexOf(")");
                            long precision = Long.parseLong(dataTypeStrg.subSequence(indx1, indx2).toString(), 10);
                            retVal_oneField.setPrecision(precision);
                            if (doLogging == 1) {
                                this.writeSimpleLogFileData(fctNam, 0, "...for", retVal_oneField.getType(), "precision", retVal_oneField.getPrecision(), "NO scale");
                            }
                        } // only PRECISION
                    }
                } else {
                    // Pass-through keeps the caller's spelling and case, so "int64" stays
                    // lowercase. The write methods upper-case type names before comparing them.
                    retVal_oneField.setType(dataTypeStrg);
                }
                // Reached only without an exception, so "ended" with code 0 marks a clean mapping.
                // A failure leaves the catch's error text with code -1 instead.
                bqSetInfoLastEntrdMethodNameAndStateStringInt(fctNam, "ended", 0);
            } // EOF try
            catch (Exception e) {
                System.out.println("ERROR in creation of creating data type for one field for table schema - [" + e.getMessage() + "]");
                bqSetInfoLastEntrdMethodStateStringInt("ERROR in creating data type for one field for table schema - [" + e.getMessage() + "]", -1);
                this.writeSimpleLogFileData(fctNam, 1, "ERROR in creation of creating all table schema", this.getSafeMessageText(e));
                // The STRING fallback keeps the column in the schema, so the calling build still
                // succeeds. The failure shows only in the stored state text and in the log.
                retVal_oneField.setType("STRING");
            } // EOF catch
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return retVal_oneField;
    }   // EOF 'get_One_TableFieldSchema_OnlyForDataType'

    /**
     * Builds one TableFieldSchema per column from four parallel arrays and converts the list into
     * a client Schema with the reflective fromPb. It stores that Schema and the arrays for the
     * write and table-create methods. Each field gets its name, the type details from
     * get_One_TableFieldSchema_OnlyForDataType, its mode from theColModi and its description.
     * Returns 0, -21, -31, -11, or -1 from the outer catch.
     */
    public int bqCreateAllSchemaForBigQryTablFrom4StringArr(String[] theColNams,
            String[] theColDatTyps,
            String[] theColModi,
            String[] theColDescrs) {
        // ...	return values
        // ...	-1	initialisation ...
        // ...	0	Schema createtd successful
        // ...	-11	Exception in creation of creating all table schema
        // ...	-21	arrays with column names, data types, modes and descriptions have different length
        // ...	-31	Exception in BigQuery-Schema for table
        // ...	-2	create TableFieldSchema
        // ...	-3	set Fields in TableSchema
        // ...	-4	create Result Schema from TableSchema
        int iRetVal = -1;
        try {
            this.bqSetInfoLastEntrdMethodNameAndStateStringInt("bqCreateAllSchemaForBigQryTablFrom4StringArr", "starting", iRetVal);
            this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom4StringArr", 0, "starting", iRetVal);
            String tmpStrg = "";
            // String.join throws on a null array, before the length check. The outer catch then
            // returns -1 and nothing is stored.
            this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom4StringArr", 0, "theColNams", String.join("\t", theColNams));
            this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom4StringArr", 0, "theColDatTyps", String.join("\t", theColDatTyps));
            this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom4StringArr", 0, "theColModi", String.join("\t", theColModi));
            this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom4StringArr", 0, "theColDescrs", String.join("\t", theColDescrs));
            try {   // check, if number of columns for each is equal
                // Array lengths such as [3, 3, 2, 3] skip the build and return -21. Any schema
                // stored earlier stays in place, since the store happens only on success.
                if ((theColNams.length == theColDatTyps.length)
                        && (theColNams.length == theColModi.length)
                        && (theColNams.length == theColDescrs.length)) {
                    iRetVal = -2;
                    this.bqSetInfoLastEntrdMethodStateStringInt("create TableFieldSchema", iRetVal);
                    this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom4StringArr", 0, "create TableFieldSchema", iRetVal);
                    List<TableFieldSchema> fields = new ArrayList<>();
                    
                    // Columns keep their array order. That order becomes the field order of the
                    // Schema, and therefore the order in which the write methods expect each row's
                    // values.
                    for (int cnt = 0; cnt < theColNams.length; cnt++) {
                        String dataTypeStrg = theColDatTyps[cnt];
                        int doLoggingVal = 0;
                        // Logging is passed as 0, so the helper writes no per-type lines. The
                        // helper does replace the stored method name with its own, and the later
                        // state updates in this method keep that name.
                        TableFieldSchema tmpOneField = this.get_One_TableFieldSchema_OnlyForDataType(dataTypeStrg, doLoggingVal);
                        TableFieldSchema oneField = new TableFieldSchema();
                        oneField.setName(theColNams[cnt]);
                        oneField.setType(tmpOneField.getType());
                        // A maximum length is copied only for STRING types that carry one, as from
                        // "STRING(50)". A plain STRING gets none.
                        if ((tmpOneField.getType().toUpperCase(Locale.ROOT)).startsWith("STRING")
                            && tmpOneField.getMaxLength() != null) {
                            oneField.setMaxLength(tmpOneField.getMaxLength());
                        }
                        if ((tmpOneField.getType().toUpperCase(Locale.ROOT)).startsWith("NUMERIC")
                                || (tmpOneField.getType().toUpperCase(Locale.ROOT)).startsWith("BIGNUMERIC")) {
                            if (tmpOneField.getPrecision() == null  &&  tmpOneField.getScale() == null) {
                                // in case of 'NUMERIC' in dataTypStrg without precision & scale in function 'get_One_TableFieldSchema_OnlyForDataType' ...
                                tmpOneField.setType("STRING");
                                tmpOneField.setPrecision(129L);
                            } 
                            else {
                                // Precision and scale are copied only when positive, so
                                // "NUMERIC(10, 0)" yields precision 10 and no scale.
                                if (tmpOneField.getPrecision() != null) {
                                    if (tmpOneField.getPrecision() > 0) {
                                        oneField.setPrecision(tmpOneField.getPrecision());
                                    }
                                }
                                if (tmpOneField.getScale() != null) {
                                    if (tmpOneField.getScale() > 0) {
                                        oneField.setScale(tmpOneField.getScale());
                                    }
                                }
                            }
                        }
                        oneField.setMode(theColModi[cnt]);
                        // Descriptions are set as given, including empty strings.
                        oneField.setDescription(theColDescrs[cnt]);
                        fields.add(oneField);
                    }
                    this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom4StringArr", 0, "TableFieldSchema created", fields.toString(), iRetVal);
                    iRetVal = -3;
                    this.bqSetInfoLastEntrdMethodStateStringInt("set Fields in TableSchema", iRetVal);
                    this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom4StringArr", 0, "set Fields in TableSchema", iRetVal);
                    // TableSchema is the REST model class. fromPb turns it into the client's
                    // Schema type, which the rest of this class works with.
                    TableSchema tabSchema = new TableSchema().setFields(fields);
                    iRetVal = -4;
                    this.bqSetInfoLastEntrdMethodStateStringInt("create Result Schema from TableSchema", iRetVal);
                    this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom4StringArr", 0, "create Result Schema from TableSchema", iRetVal);
                    try {
                        // invoke with a null target calls the static converter. An exception
                        // thrown inside the converter arrives as InvocationTargetException and
                        // returns -31. The schema and arrays are stored only after conversion
                        // worked, so a failed build keeps the previous ones.
                        this.bqSetBqResultSchema((Schema) SCHEMA_FROM_PB.invoke(null, tabSchema));
                        this.bqSetColNamesFromCreateBigQrySchema(theColNams);
                        this.bqSetColDatTypsFromCreateBigQrySchema(theColDatTyps);
                        this.bqSetColModiFromCreateBigQrySchema(theColModi);
                        this.bqSetColDescrsFromCreateBigQrySchema(theColDescrs);
                        iRetVal = 0;
                        this.bqSetInfoLastEntrdMethodStateStringInt("ok", iRetVal);
                        this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom4StringArr", 0, "Result Schema - OK", this.bqGetBqResultSchema().toString(), iRetVal);
                        
                    } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                        System.out.println("ERROR in creation of BigQuery-Schema for table - [" + e.getMessage() + "]");
                        e.printStackTrace();
                        iRetVal = -31;
                        this.bqSetInfoLastEntrdMethodStateStringInt("ERROR in creation of BigQuery-Schema for table - [" + e.getMessage() + "]", iRetVal);
                        this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom4StringArr", 1, "ERROR in creation of BigQuery-Schema", this.getSafeMessageText(e), iRetVal);
                    } // ENDE catch
                } else {
                    // The message lists the four lengths in parameter order, which shows which
                    // array differs.
                    tmpStrg = "ERROR - arrays for column names, data types, modus and descriptions have different length."
                            + "  ["
                            + theColNams.length + ", "
                            + theColDatTyps.length + ", "
                            + theColModi.length + ", "
                            + theColDescrs.length + "]";
                    System.out.println(tmpStrg);
                    iRetVal = -21;
                    this.bqSetInfoLastEntrdMethodStateStringInt(tmpStrg, iRetVal);
                    this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom4StringArr", 0, tmpStrg, iRetVal);
                    
                }
            } catch (Exception e) {
                System.out.println("ERROR in creation of creating all table schema - [" + e.getMessage() + "]");
                iRetVal = -11;
                this.bqSetInfoLastEntrdMethodStateStringInt("ERROR in creation of creating all table schema - [" + e.getMessage() + "]", iRetVal);
                this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom4StringArr", 1, "ERROR in creation of creating all table schema", this.getSafeMessageText(e), iRetVal);
            }
            this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom4StringArr", 3, "exiting", iRetVal);
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return iRetVal;
    }   // EOF 'bqCreateAllSchemaForBigQryTablFrom4StringArr'

    /**
     * Same flow and return codes as the four-array builder, but each field gets its mode from
     * theColModi and no description. The stored descriptions become the one-element placeholder
     * {"?"}, so their length getter returns 1 whatever the column count.
     */
    public int bqCreateAllSchemaForBigQryTablFrom3StringArr(String[] theColNams, String[] theColDatTyps, String[] theColModi) {
        // ... returns BigQuery Schema in: this.bqGetBqResultSchema()
        // ...	return values
        // ...	-1	initialisation ...
        // ...	0	Schema createtd ok
        // ...	-11	Exception in creation of creating all table schema
        // ...	-21	arrays with column names, data types and modes have different length
        // ...	-31	Exception in BigQuery-Schema for table
        // ...	-2	create TableFieldSchema
        // ...	-3	set Fields in TableSchema
        // ...	-4	create Result Schema from TableSchema
        int iRetVal = -1;
        try {
            this.bqSetInfoLastEntrdMethodNameAndStateStringInt("bqCreateAllSchemaForBigQryTablFrom3StringArr", "starting", iRetVal);
            this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom3StringArr", 0, "starting", iRetVal);
            String tmpStrg = "";
            this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom3StringArr", 0, "theColNams", String.join("\t", theColNams));
            this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom3StringArr", 0, "theColDatTyps", String.join("\t", theColDatTyps));
            this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom3StringArr", 0, "theColModi", String.join("\t", theColModi));
            try {   // check, if number of columns for each is equal
                // Only the three arrays are compared. Lengths [4, 4, 4] pass and build four
                // fields.
                if ((theColNams.length == theColDatTyps.length)
                        && (theColNams.length == theColModi.length)) {
                    iRetVal = -2;
                    this.bqSetInfoLastEntrdMethodStateStringInt("create TableFieldSchema", iRetVal);
                    this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom3StringArr", 0, "create TableFieldSchema", iRetVal);
                    List<TableFieldSchema> fields = new ArrayList<>();
                    for (int cnt = 0; cnt < theColNams.length; cnt++) {
                        String dataTypeStrg = theColDatTyps[cnt];
                        int doLoggingVal = 0;
                        TableFieldSchema tmpOneField = this.get_One_TableFieldSchema_OnlyForDataType(dataTypeStrg, doLoggingVal);
                        TableFieldSchema oneField = new TableFieldSchema();
                        oneField.setName(theColNams[cnt]);
                        oneField.setType(tmpOneField.getType());
                        if ((tmpOneField.getType().toUpperCase(Locale.ROOT)).startsWith("STRING")
                            && tmpOneField.getMaxLength() != null) {
                            oneField.setMaxLength(tmpOneField.getMaxLength());
                        }
                        if ((tmpOneField.getType().toUpperCase(Locale.ROOT)).startsWith("NUMERIC")
                                || (tmpOneField.getType().toUpperCase(Locale.ROOT)).startsWith("BIGNUMERIC")) {
                            if (tmpOneField.getPrecision() == null  &&  tmpOneField.getScale() == null) {
                                // in case of 'NUMERIC' in dataTypStrg without precision & scale in function 'get_One_TableFieldSchema_OnlyForDataType' ...
                                tmpOneField.setType("STRING");
                                tmpOneField.setPrecision(129L);
                            } 
                            else {
                                if (tmpOneField.getPrecision() != null) {
                                    if (tmpOneField.getPrecision() > 0) {
                                        oneField.setPrecision(tmpOneField.getPrecision());
                                    }
                                }
                                if (tmpOneField.getScale() != null) {
                                    if (tmpOneField.getScale() > 0) {
                                        oneField.setScale(tmpOneField.getScale());
                                    }
                                }
                            }
                        }
                        // The mode text goes to the model field unchanged; it is not checked
                        // against any list here.
                        oneField.setMode(theColModi[cnt]);
                        fields.add(oneField);
                    }
                    this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom3StringArr", 0, "TableFieldSchema created", fields.toString(), iRetVal);
                    iRetVal = -3;
                    this.bqSetInfoLastEntrdMethodStateStringInt("set Fields in TableSchema", iRetVal);
                    this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom3StringArr", 0, "set Fields in TableSchema", iRetVal);
                    TableSchema tabSchema = new TableSchema().setFields(fields);
                    iRetVal = -4;
                    this.bqSetInfoLastEntrdMethodStateStringInt("create Result Schema from TableSchema", iRetVal);
                    this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom3StringArr", 0, "create Result Schema from TableSchema", iRetVal);
                    try {
                        this.bqSetBqResultSchema((Schema) SCHEMA_FROM_PB.invoke(null, tabSchema));
                        this.bqSetColNamesFromCreateBigQrySchema(theColNams);
                        this.bqSetColDatTypsFromCreateBigQrySchema(theColDatTyps);
                        this.bqSetColModiFromCreateBigQrySchema(theColModi);
                        // Takes the place of the descriptions array, since this builder receives
                        // none.
                        String[] tmpStrg2 = { "?" };
                        this.bqSetColDescrsFromCreateBigQrySchema(tmpStrg2);
                        iRetVal = 0;
                        this.bqSetInfoLastEntrdMethodStateStringInt("ok", iRetVal);
                        this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom3StringArr", 0, "Result Schema - OK", this.bqGetBqResultSchema().toString(), iRetVal);
                        
                    } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                        System.out.println("ERROR in creation of BigQuery-Schema for table - [" + e.getMessage() + "]");
                        e.printStackTrace();
                        iRetVal = -31;
                        this.bqSetInfoLastEntrdMethodStateStringInt("ERROR in creation of BigQuery-Schema for table - [" + e.getMessage() + "]", iRetVal);
                        this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom3StringArr", 1, "ERROR in creation of BigQuery-Schema", this.getSafeMessageText(e), iRetVal);
                    } // ENDE catch
                } else {
                    tmpStrg = "ERROR - arrays for column names, data types and modus have different length."
                            + "  ["
                            + theColNams.length + ", "
                            + theColDatTyps.length + ", "
                            + theColModi.length + "]";
                    System.out.println(tmpStrg);
                    iRetVal = -21;
                    this.bqSetInfoLastEntrdMethodStateStringInt(tmpStrg, iRetVal);
                    this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom3StringArr", 0, tmpStrg, iRetVal);
                }
            } catch (Exception e) {
                System.out.println("ERROR in creation of creating all table schema - [" + e.getMessage() + "]");
                iRetVal = -11;
                this.bqSetInfoLastEntrdMethodStateStringInt("ERROR in creation of creating all table schema - [" + e.getMessage() + "]", iRetVal);
                this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom3StringArr", 1, "ERROR in creation of creating all table schema", this.getSafeMessageText(e), iRetVal);
            }
            this.writeSimpleLogFileData("bqCreateAllSchemaForBigQryTablFrom3StringArr", 3, "exiting", iRetVal);
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return iRetVal;
    }   // EOF 'bqCreateAllSchemaForBigQryTablFrom3StringArr'

    /**
     * Returns the number of top-level fields of the given Schema, or -11 if reading them throws. A
     * null schema throws already in the log line before the inner try, so the outer catch returns
     * -1 instead of -11.
     */
    public int bqGetNumberOfColumnsFromBigQrySchema(Schema theBigQrySchema) {
        // ...	return values
        // ...	-1	initialisation ...
        int iRetVal = -1;
        try {
            this.bqSetInfoLastEntrdMethodNameAndStateStringInt("bqGetNumberOfColumnsFromBigQrySchema", "starting", iRetVal);
            this.writeSimpleLogFileData("bqGetNumberOfColumnsFromBigQrySchema", 0, "starting", iRetVal);
            this.writeSimpleLogFileData("bqGetNumberOfColumnsFromBigQrySchema", 0, "theBigQrySchema", theBigQrySchema.toString());
            try {
                FieldList myFldLst = theBigQrySchema.getFields();
                iRetVal = myFldLst.size();
                this.bqSetInfoLastEntrdMethodStateStringInt("ok", iRetVal);
                this.writeSimpleLogFileData("bqGetNumberOfColumnsFromBigQrySchema", 0, "OK", iRetVal);
            } catch (Exception e) {
                System.out.println("ERROR in 'bqGetNumbOfColsFromBigQrySchema':\n" + e.getMessage());
                iRetVal = -11;
                this.bqSetInfoLastEntrdMethodStateStringInt("ERROR in 'bqGetNumbOfColsFromBigQrySchema':\n" + e.getMessage(), iRetVal);
                this.writeSimpleLogFileData("bqGetNumberOfColumnsFromBigQrySchema", 1, "ERROR - Exception", this.getSafeMessageText(e), iRetVal);
            }
            this.writeSimpleLogFileData("bqGetNumberOfColumnsFromBigQrySchema", 3, "exiting", iRetVal);
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return iRetVal;
    }   // eof - bqGetNumberOfColumnsFromBigQrySchema

    /**
     * Returns File.exists for the path, which is also true for a directory. The stored state code
     * is 0 on success regardless of the answer. A null path makes the File constructor throw,
     * giving false with code -11.
     */
    public boolean bqCheckFileExists(String pathFileString) {
        // Method to check the existence of file
        boolean bRetVal = false;
        try {
            this.bqSetInfoLastEntrdMethodNameAndStateStringInt("bqCheckFileExists", "starting", bRetVal ? 1 : 0);
            this.writeSimpleLogFileData("bqCheckFileExists", 0, "starting", bRetVal ? 1 : 0);
            this.writeSimpleLogFileData("bqCheckFileExists", 0, "pathFileString", pathFileString, bRetVal ? 1 : 0);
            try {
                File tmpFileObj = new File(pathFileString);
                bRetVal = tmpFileObj.exists();
                this.bqSetInfoLastEntrdMethodStateStringInt("ok", 0);
                this.writeSimpleLogFileData("bqCheckFileExists", 0, "ok - file exists", pathFileString, bRetVal ? 1 : 0);
            } catch (Exception e) {
                e.printStackTrace();
                this.bqSetInfoLastEntrdMethodStateStringInt("ERROR in check file exists.", -11);
                this.writeSimpleLogFileData("bqCheckFileExists", 1, "ERROR in check file exists - Exception", pathFileString, this.getSafeMessageText(e), bRetVal ? 1 : 0);
            }
            this.writeSimpleLogFileData("bqCheckFileExists", 3, "exiting", bRetVal ? 1 : 0);
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return bRetVal;
    }   // EOF 'bqCheckFileExists'

    /**
     * Connects to projectId with the credential file and counts its datasets as the check; only
     * then are the client and the count stored. Returns 0 on success and -1 for a path of five
     * characters or fewer. -2 means the file cannot be read as credentials, -3 a
     * BigQueryException, -4 any other exception. -9 means the call failed before reaching the
     * path-length check.
     */
    public int bqGetCredentBigQueryConnectForProject(String jsonCredentialPath, String projectId) {
        // ...	return values
        // ...	-9	initialisation ...
        int iRetVal = -9;   // function NOT executed, therefore info inside function messages NOT updated !!!
        try {
            this.bqSetInfoLastEntrdMethodNameAndStateStringInt("bqGetCredentBigQueryConnectForProject", "starting", iRetVal);
            this.writeSimpleLogFileData("bqGetCredentBigQueryConnectForProject", 0, "starting", iRetVal);
            this.writeSimpleLogFileData("bqGetCredentBigQueryConnectForProject", 0, "jsonCredentialPath", jsonCredentialPath);
            this.writeSimpleLogFileData("bqGetCredentBigQueryConnectForProject", 0, "projectId", projectId);
            // A null path throws here, before the client is cleared. The outer catch then returns
            // -9 and leaves any earlier client and dataset count in place.
            int jsonCredentPathLength = jsonCredentialPath.length();
            // Clearing both before the attempt means a failed connect never leaves an older client
            // in use.
            this.bqSetNumOfDatasetsInCurrBigQryProj(-1);
            this.bqSetBqObj(null);

            if (jsonCredentPathLength > 5) {
                iRetVal = -8;

                GoogleCredentials credentials;
                try {
                    iRetVal = -7;
                    this.bqSetInfoLastEntrdMethodStateStringInt("get google credentials", iRetVal);
                    this.writeSimpleLogFileData("bqGetCredentBigQueryConnectForProject", 0, "get google credentials", iRetVal);
                    // fromStream parses the JSON credential file. A missing file or unparsable
                    // content throws IOException, which gives -2.
                    credentials = GoogleCredentials.fromStream(new FileInputStream(jsonCredentialPath));
                    // only the credential type is logged, never its tokens
                    this.writeSimpleLogFileData("bqGetCredentBigQueryConnectForProject", 0, "google credentials", credentials.getClass().getName());
                    try {
                        iRetVal = -6;
                        this.bqSetInfoLastEntrdMethodStateStringInt("get number of datasets", iRetVal);
                        this.writeSimpleLogFileData("bqGetCredentBigQueryConnectForProject", 0, "get number of datasets", iRetVal);
                        // The client is built for projectId with these credentials. The dataset
                        // listing below is this method's first call to the service, and it decides
                        // success.
                        BigQuery tmpBQ = BigQueryOptions.newBuilder()
                                .setProjectId(projectId)
                                .setCredentials(credentials)
                                .setHost(System.getProperty("bigquery.host"))
                                .build()
                                .getService ();
                        Page<Dataset> allDatasets = tmpBQ.listDatasets(
                                projectId,
                                BigQuery.DatasetListOption.pageSize(100));
                        AtomicInteger cntr = new AtomicInteger();
                        // iterateAll fetches further pages of 100 as needed, so the count covers
                        // every dataset. An AtomicInteger is used because a lambda cannot change a
                        // local int.
                        allDatasets.iterateAll().forEach(oneDataset -> cntr.incrementAndGet());
                        // Stored only here, after the listing worked. Any exception above leaves
                        // bqObj null from the reset at the start.
                        this.bqSetBqObj(tmpBQ);    // in case everything went fine, save client object
                        this.bqSetNumOfDatasetsInCurrBigQryProj(cntr.get());
                        this.writeSimpleLogFileData("bqGetCredentBigQueryConnectForProject", 0, "number of datasets", "count", cntr.get());
                        iRetVal = 0;
                        this.bqSetInfoLastEntrdMethodStateStringInt("ok", iRetVal);
                        this.writeSimpleLogFileData("bqGetCredentBigQueryConnectForProject", 0, "credentialed connection OK", iRetVal);
                        
                    } catch (BigQueryException bQex) {
                        // Any service error from building the client or listing datasets lands
                        // here, not only an unknown project.
                        iRetVal = -3;
                        this.bqSetInfoLastEntrdMethodStateStringInt("'BigQueryException' occurred - Project '" + projectId + "' may not exist. - " + bQex.toString(), iRetVal);
                        this.writeSimpleLogFileData("bqGetCredentBigQueryConnectForProject", 1, "ERROR - 'BigQueryException' - Project '" + projectId + "' may not exist", bQex.toString(), iRetVal);
                        
                    } catch (Exception e) {
                        // Exceptions other than BigQueryException from the same steps give -4
                        // instead.
                        iRetVal = -4;
                        this.bqSetInfoLastEntrdMethodStateStringInt("'Exception' occurred / " + e.toString(), iRetVal);
                        this.writeSimpleLogFileData("bqGetCredentBigQueryConnectForProject", 1, "ERROR - Exception ", e.toString(), iRetVal);
                    }
                } catch (IOException e) {
                    iRetVal = -2;
                    this.bqSetInfoLastEntrdMethodStateStringInt("Credential file '" + jsonCredentialPath + "' not found or damaged.", iRetVal);
                    this.writeSimpleLogFileData("bqGetCredentBigQueryConnectForProject", 1, "ERROR - IOException", "Credential file '" + jsonCredentialPath + "' not found or damaged", iRetVal);
                }
                // ------ Authentication ends here ------
            } // EOF - length check for credential file path
            else {
                // Paths of five characters or fewer are refused without touching the file system.
                iRetVal = -1;
                String tmpStrg = "Json Credential path lenth to credential file '" +  jsonCredentialPath + "' too short [" + jsonCredentialPath.length() + "].";
                this.bqSetInfoLastEntrdMethodStateStringInt(tmpStrg, iRetVal);
                this.writeSimpleLogFileData("bqGetCredentBigQueryConnectForProject", 0, "Json Credential path lenth to credential file '" +  jsonCredentialPath + "' too short [" + jsonCredentialPath.length() + "]", iRetVal);
            }
            this.writeSimpleLogFileData("bqGetCredentBigQueryConnectForProject", 3, "exiting", iRetVal);
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return iRetVal;
    }   // EOF 'bqGetCredentBigQueryConnectForProject'

    /**
     * Returns 1 or 0 from Table.exists after looking up the dataset and then the table by name,
     * -12 on a BigQueryException and -11 on other exceptions. A missing dataset or table makes
     * getDataset or Dataset.get return null, so the chained call throws NullPointerException. This
     * method then reports -11 where bqCheckBigQueryTableExists reports 0.
     */
    public int bqCheckBigQueryTableExists_OLD(String datasetID, String tableName) {
        // ...	return values
        // ...	-9	    function NOT executed, therefore info inside function msgs. NOT updated !!!
        int iRetVal = -9;
        try {
            this.bqSetInfoLastEntrdMethodNameAndStateStringInt("bqCheckBigQueryTableExists_OLD", "starting", iRetVal);
            this.writeSimpleLogFileData("bqCheckBigQueryTableExists_OLD", 0, "starting", iRetVal);
            this.writeSimpleLogFileData("bqCheckBigQueryTableExists_OLD", 0, "datasetID", datasetID);
            this.writeSimpleLogFileData("bqCheckBigQueryTableExists_OLD", 0, "tableName", tableName);
            try {
                boolean tmpBool = this.bqGetBqObj().getDataset(datasetID).get(tableName).exists();
                if (tmpBool) {
                    iRetVal = 1;
                    this.bqSetInfoLastEntrdMethodStateStringInt("ok - table exists", iRetVal);
                    this.writeSimpleLogFileData("bqCheckBigQueryTableExists_OLD", 0, "check ok", "table exists", "result value", iRetVal);
                } else {
                    iRetVal = 0;
                    this.bqSetInfoLastEntrdMethodStateStringInt("ok - table NOT exist", iRetVal);
                    this.writeSimpleLogFileData("bqCheckBigQueryTableExists_OLD", 0, "check ok", "table NOT exist", "result value", iRetVal);
                }
            } catch (BigQueryException bQex) {
                iRetVal = -12;
                this.bqSetInfoLastEntrdMethodStateStringInt ("'BigQueryException' occurred. - " + bQex.toString(), iRetVal);
                this.writeSimpleLogFileData("bqCheckBigQueryTableExists_OLD", 1, "ERROR - 'BigQueryException'", bQex.toString(), iRetVal);
                
            } catch (Exception e) {
                iRetVal = -11;
                this.bqSetInfoLastEntrdMethodStateStringInt ("'Exception' occurred. - " + e.toString(), iRetVal);
                this.writeSimpleLogFileData("bqCheckBigQueryTableExists_OLD", 1, "ERROR - 'Exception'", e.toString(), iRetVal);
            }
            this.writeSimpleLogFileData("bqCheckBigQueryTableExists_OLD", 3, "exiting", iRetVal);
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return iRetVal;
    }   // EOF 'bqCheckBigQueryTableExists_OLD'

    /**
     * Returns 1 when the table exists and 0 when it does not. -12 means a BigQueryException; -11
     * means another exception, such as a null client before any connect. The TableId has no
     * project, so the table is looked up in the client's project.
     */
    public int bqCheckBigQueryTableExists(String datasetID, String tableName) {
        // ...	return values
        // ...	-9	    function NOT executed, therefore info inside function msgs. NOT updated !!!
        int iRetVal = -9;
        try {
            this.bqSetInfoLastEntrdMethodNameAndStateStringInt("bqCheckBigQueryTableExists", "starting", iRetVal);
            this.writeSimpleLogFileData("bqCheckBigQueryTableExists", 0, "starting", iRetVal);
            this.writeSimpleLogFileData("bqCheckBigQueryTableExists", 0, "datasetID", datasetID);
            this.writeSimpleLogFileData("bqCheckBigQueryTableExists", 0, "tableName", tableName);
            try {
                Table chkTable = this.bqGetBqObj().getTable(TableId.of(datasetID, tableName));
                // getTable returns null for a missing table, so the null test is what yields 0.
                // exists() additionally asks the service whether the returned table still exists.
                if (chkTable == null  ||  !chkTable.exists()) {
                    iRetVal = 0;
                    this.bqSetInfoLastEntrdMethodStateStringInt("FAIL - table NOT exists", iRetVal);
                    this.writeSimpleLogFileData("bqCheckBigQueryTableExists", 0, "check done", "table NOT exist", "result value", iRetVal);
                } else {
                    iRetVal = 1;
                    this.bqSetInfoLastEntrdMethodStateStringInt("ok - table exists", iRetVal);
                    this.writeSimpleLogFileData("bqCheckBigQueryTableExists", 0, "check ok", "table exists", "result value", iRetVal);
                }
            } catch (BigQueryException bQex) {
                iRetVal = -12;
                this.bqSetInfoLastEntrdMethodStateStringInt ("'BigQueryException' occurred. - " + bQex.toString(), iRetVal);
                this.writeSimpleLogFileData("bqCheckBigQueryTableExists", 1, "ERROR - 'BigQueryException'", bQex.toString(), iRetVal);
                
            } catch (Exception e) {
                iRetVal = -11;
                this.bqSetInfoLastEntrdMethodStateStringInt ("'Exception' occurred. - " + e.toString(), iRetVal);
                this.writeSimpleLogFileData("bqCheckBigQueryTableExists", 1, "ERROR - 'Exception'", e.toString(), iRetVal);
            }
            this.writeSimpleLogFileData("bqCheckBigQueryTableExists", 3, "exiting", iRetVal);
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return iRetVal;
    }   // EOF 'bqCheckBigQueryTableExists'

    /**
     * Deletes the table in the client's project. Returns 0 when it was deleted, 1 when delete
     * returned false because no such table exists, and -11 on a BigQueryException. Only
     * BigQueryException is caught inside, so a missing client's NullPointerException reaches the
     * outer catch and the method returns -1.
     */
    public int bqDeleteOneTable(String datasetName, String tableName, boolean doPrintScreenInfos) {
        // Method to delete a table within a project from a dataset
        // ...	return values
        // ...   -1	initialisation
        int iRetVal = -1;
        try {
            this.bqSetInfoLastEntrdMethodNameAndStateStringInt("bqDeleteOneTable", "starting", iRetVal);
            this.writeSimpleLogFileData("bqDeleteOneTable", 0, "starting", iRetVal);
            this.writeSimpleLogFileData("bqDeleteOneTable", 0, "datasetName", datasetName);
            this.writeSimpleLogFileData("bqDeleteOneTable", 0, "tableName", tableName);
            if (doPrintScreenInfos) {
                System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - -");
                System.out.println("bqDeleteOneTable:");
            }
            try {
                BigQuery bigquery = this.bqGetBqObj();
                TableId tableId = TableId.of(datasetName, tableName);
                boolean success = bigquery.delete(tableId);
                if (success) {
                    if (doPrintScreenInfos) {
                        System.out.println("Table '" + tableName + "' in dataset '" + datasetName + "' deleted successfully.");
                    }
                    iRetVal = 0;
                    this.bqSetInfoLastEntrdMethodStateStringInt("ok", iRetVal);
                    this.writeSimpleLogFileData("bqDeleteOneTable", 0, "delete successful", iRetVal);
                    
                } else {
                    if (doPrintScreenInfos) {
                        System.out.println("Table '" + tableName + "' in dataset '" + datasetName + "' not found.");
                    }
                    iRetVal = 1;
                    this.bqSetInfoLastEntrdMethodStateStringInt("Table '" + tableName + "' in dataset '" + datasetName + "' not found.", iRetVal);
                    this.writeSimpleLogFileData("bqDeleteOneTable", 0, "table not found", iRetVal);
                }
            } catch (BigQueryException e) {
                if (doPrintScreenInfos) {
                    System.out.println("Table '" + tableName + "' in dataset '" + datasetName + "' not deleted. \n" + e.toString());
                }
                iRetVal = -11;
                this.bqSetInfoLastEntrdMethodStateStringInt("Table '" + tableName + "' in dataset '" + datasetName + "' not deleted. \n" + e.toString(), iRetVal);
                this.writeSimpleLogFileData("bqDeleteOneTable", 1, "ERROR - 'BigQueryException'", e.toString(), iRetVal);
            }
            this.writeSimpleLogFileData("bqDeleteOneTable", 3, "exiting", iRetVal);
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return iRetVal;
    }   // EOF 'bqDeleteOneTable'

    /**
     * Behaves like bqDeleteOneTable with the same codes. It logs fewer input lines but adds the
     * table and dataset names to the not-found line.
     */
    public int bqDeleteSingleTable(String datasetName, String tableName, boolean doPrintScreenInfos) {
        // very similar to 'bqDeleteOneTable'
        // Method to delete a table within a project from a dataset
        int iRetVal = -1;
        try {
            this.bqSetInfoLastEntrdMethodNameAndStateStringInt("bqDeleteSingleTable", "starting", iRetVal);
            this.writeSimpleLogFileData("bqDeleteSingleTable", 0, "starting", iRetVal);
            if (doPrintScreenInfos) {
                System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - -");
                System.out.println("bqDeleteSingleTable:");
            }
            try {
                BigQuery bigquery = this.bqGetBqObj();
                TableId tableId = TableId.of(datasetName, tableName);
                boolean success = bigquery.delete(tableId);
                if (success) {
                    if (doPrintScreenInfos) {
                        System.out.println("Table '" + tableName + "' in dataset '" + datasetName + "' deleted successfully.");
                    }
                    iRetVal = 0;
                    this.bqSetInfoLastEntrdMethodStateStringInt("ok", iRetVal);
                    this.writeSimpleLogFileData("bqDeleteSingleTable", 0, "delete successful", iRetVal);
                    
                } else {
                    if (doPrintScreenInfos) {
                        System.out.println("Table '" + tableName + "' in dataset '" + datasetName + "' not found.");
                    }
                    iRetVal = 1;
                    this.bqSetInfoLastEntrdMethodStateStringInt("Table '" + tableName + "' in dataset '" + datasetName + "' not found.", iRetVal);
                    this.writeSimpleLogFileData("bqDeleteSingleTable", 0, "table not found", tableName, datasetName, iRetVal);
                }
            } catch (BigQueryException e) {
                if (doPrintScreenInfos) {
                    System.out.println("Table '" + tableName + "' in dataset '" + datasetName + "' not deleted. \n" + e.toString());
                }
                iRetVal = -11;
                this.bqSetInfoLastEntrdMethodStateStringInt("Table '" + tableName + "' in dataset '" + datasetName + "' not deleted. \n" + e.toString(), iRetVal);
                this.writeSimpleLogFileData("bqDeleteSingleTable", 1, "ERROR - 'BigQueryException'", e.toString(), iRetVal);
            }
            this.writeSimpleLogFileData("bqDeleteSingleTable", 3, "exiting", iRetVal);
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return iRetVal;
    }   // EOF 'bqDeleteSingleTable'

    /**
     * Wraps a name in backticks after doubling backslashes and escaping backticks, so "a`b"
     * becomes `a\`b`. A null name becomes `null`.
     */
    private static String quoteBigQueryIdentifier(String identifierName) {
        // encloses a name in backticks, escaping backslashes and backticks inside it
        return "`" + String.valueOf(identifierName).replace("\\", "\\\\").replace("`", "\\`") + "`";
    }   // eof

    /**
     * Renames a table in the client's project by running an ALTER TABLE ... RENAME TO statement as
     * a query job and waiting for it. Returns 0 when the finished job reports done without an
     * error, 1 when it does not, -12 on a BigQueryException, and -11 when the wait is interrupted.
     */
    public int bqRenameOneTable(String datasetName, String OldTableName, String NewTableName, boolean doPrintScreenInfos) {
        // very similar to 'bqTruncateOneTable'
        // Method to rename a table
        // ...	return values
        // ...   -1	initialisation
        int iRetVal = -1;
        try {
            this.bqSetInfoLastEntrdMethodNameAndStateStringInt("bqRenameOneTable", "starting", iRetVal);
            this.writeSimpleLogFileData("bqRenameOneTable", 0, "starting", iRetVal);
            this.writeSimpleLogFileData("bqRenameOneTable", 0, "datasetName", datasetName);
            this.writeSimpleLogFileData("bqRenameOneTable", 0, "OldTableName", OldTableName);
            this.writeSimpleLogFileData("bqRenameOneTable", 0, "NewTableName", NewTableName);
            if (doPrintScreenInfos) {
                System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - -");
                System.out.println("bqRenameOneTable:");
            }
            try {
                BigQuery bigquery = this.bqGetBqObj();
                String theOldDatasetTableString = quoteBigQueryIdentifier(datasetName) + ".";
                theOldDatasetTableString += quoteBigQueryIdentifier(OldTableName);
                // The new name is given as a single quoted identifier without dataset. With the
                // names ds, a and b the statement reads ALTER TABLE `ds`.`a` RENAME TO `b`.
                String theSQLDDLCommand = "ALTER TABLE " + theOldDatasetTableString + " RENAME TO " + quoteBigQueryIdentifier(NewTableName);
                this.writeSimpleLogFileData("bqRenameOneTable", 0,  "theSQLDDLCommand", theSQLDDLCommand, iRetVal);
                QueryJobConfiguration config = QueryJobConfiguration.newBuilder(theSQLDDLCommand).build();
                Job job = bigquery.create(JobInfo.of(config));
                // waitFor blocks this thread until the job completes. The job object it returns
                // replaces the local reference; it is null when the job no longer exists, and a
                // finished job that failed carries its error in the status.
                job = job.waitFor();
                if (job != null && job.isDone() && job.getStatus().getError() == null) {
                    if (doPrintScreenInfos) {
                        System.out.println("Table '" + OldTableName + "' in dataset '" + datasetName + "' renamed to table '" + NewTableName + "' successfully.");
                    }
                    iRetVal = 0;
                    this.bqSetInfoLastEntrdMethodStateStringInt("ok", iRetVal);
                    this.writeSimpleLogFileData("bqRenameOneTable", 0,  "rename successful", iRetVal);
                    
                } else {
                    if (doPrintScreenInfos) {
                        System.out.println("Table '" + OldTableName + "' in dataset '" + datasetName + "' not found / not renamed.");
                    }
                    iRetVal = 1;
                    this.bqSetInfoLastEntrdMethodStateStringInt("Table '" + OldTableName + "' in dataset '" + datasetName + "' not found / not renamed.", iRetVal);
                    this.writeSimpleLogFileData("bqRenameOneTable", 0,  "table '" + OldTableName + "' in dataset '" + datasetName + "' not found & not renamed", iRetVal);
                }
            } catch (BigQueryException e) {
                if (doPrintScreenInfos) {
                    System.out.println("Table '" + OldTableName + "' in dataset '" + datasetName + "' not renamed. \n" + e.toString());
                }
                iRetVal = -12;
                this.bqSetInfoLastEntrdMethodStateStringInt("Table '" + OldTableName + "' in dataset '" + datasetName + "' not renamed. \n" + e.toString(), iRetVal);
                this.writeSimpleLogFileData("bqRenameOneTable", 1, "ERROR - 'BigQueryException'", e.toString(), iRetVal);
                
            } catch     (InterruptedException e) {
                if (doPrintScreenInfos) {
                    System.out.println("ERROR during 'job.waitFor()' in 'bqRenameOneTable':");
                    e.printStackTrace();
                }
                iRetVal = -11;
                this.bqSetInfoLastEntrdMethodStateStringInt("ERROR during 'job.waitFor()' in 'bqRenameOneTable':\n" + e.toString(), iRetVal);
                this.writeSimpleLogFileData("bqRenameOneTable", 1, "ERROR - 'InterruptedException' during 'job.waitFor()'", e.toString(), iRetVal);
                
            }
            this.writeSimpleLogFileData("bqRenameOneTable", 3, "exiting", iRetVal);
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return iRetVal;
    }   // EOF 'bqRenameOneTable'

    /**
     * Removes all rows of a table in the client's project with TRUNCATE TABLE `ds`.`t`, run as a
     * query job; the table and its schema remain. Codes match bqRenameOneTable: 0 done, 1 not
     * done or failed, -12 for a BigQueryException and -11 for an interrupted wait.
     */
    public int bqTruncateOneTable(String datasetName, String theTableName, boolean doPrintScreenInfos) {
        // very similar to 'bqRenameOneTable'
        // Method to truncate/truncation a table
        // ...	return values
        // ...   -1	initialisation
        int iRetVal = -1;
        try {
            this.bqSetInfoLastEntrdMethodNameAndStateStringInt("bqTruncateOneTable", "starting", iRetVal);
            this.writeSimpleLogFileData("bqTruncateOneTable", 0, "starting", iRetVal);
            this.writeSimpleLogFileData("bqTruncateOneTable", 0, "datasetName", datasetName);
            this.writeSimpleLogFileData("bqTruncateOneTable", 0, "theTableName", theTableName);
            if (doPrintScreenInfos) {
                System.out.println("Do method 'bqTruncateOneTable':");
            }
            try {
                BigQuery bigquery = this.bqGetBqObj();
                String theOldDatasetTableString = quoteBigQueryIdentifier(datasetName) + ".";
                theOldDatasetTableString += quoteBigQueryIdentifier(theTableName);
                String theSQLDDLCommand = "TRUNCATE TABLE " + theOldDatasetTableString + ";";
                this.writeSimpleLogFileData("bqTruncateOneTable", 0,  "theSQLDDLCommand", theSQLDDLCommand, iRetVal);
                if (doPrintScreenInfos) {
                    // Printed without a newline, so the " ... done." below completes the same
                    // console line.
                    System.out.print("Truncation in process ... ");
                }
                QueryJobConfiguration config = QueryJobConfiguration.newBuilder(theSQLDDLCommand).build();
                Job job = bigquery.create(JobInfo.of(config));
                // Blocks until the truncation job completes, as in bqRenameOneTable.
                job = job.waitFor();
                if (job != null && job.isDone() && job.getStatus().getError() == null) {
                    if (doPrintScreenInfos) {
                        System.out.print(" ... done.\n");
                        System.out.println("Table '" + theTableName + "' in dataset '" + datasetName + "' truncated");
                    }
                    iRetVal = 0;
                    this.bqSetInfoLastEntrdMethodStateStringInt("ok", iRetVal);
                    this.writeSimpleLogFileData("bqTruncateOneTable", 0,  "table truncated - ok", iRetVal);
                    
                } else {
                    if (doPrintScreenInfos) {
                        System.out.println("Table '" + theTableName + "' in dataset '" + datasetName + "' not found / not truncated.");
                    }
                    iRetVal = 1;
                    this.bqSetInfoLastEntrdMethodStateStringInt("Table '" + theTableName + "' in dataset '" + datasetName + "' not found / not truncated.", iRetVal);
                    this.writeSimpleLogFileData("bqTruncateOneTable", 0,  "table not found and not truncated", iRetVal);
                }
            } catch (BigQueryException e) {
                if (doPrintScreenInfos) {
                    System.out.println("ERROR - Table '" + theTableName + "' in dataset '" + datasetName + "' not truncated. \n" + e.toString());
                }
                iRetVal = -12;
                this.bqSetInfoLastEntrdMethodStateStringInt("ERROR - Table '" + theTableName + "' in dataset '" + datasetName + "' not truncated. \n" + e.toString(), iRetVal);
                this.writeSimpleLogFileData("bqTruncateOneTable", 1, "ERROR - 'BigQueryException'", e.toString(), iRetVal);
                
            } catch     (InterruptedException e) {
                if (doPrintScreenInfos) {
                    System.out.println("ERROR during 'job.waitFor()' in 'bqTruncateOneTable':");
                    e.printStackTrace();
                }
                iRetVal = -11;
                this.bqSetInfoLastEntrdMethodStateStringInt("ERROR during 'job.waitFor()' in 'bqTruncateOneTable':\n" + e.toString(), iRetVal);
                this.writeSimpleLogFileData("bqTruncateOneTable", 1, "ERROR - 'InterruptedException' during 'job.waitFor()'", e.toString(), iRetVal);
                
            }
            this.writeSimpleLogFileData("bqTruncateOneTable", 3, "exiting", iRetVal);
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return iRetVal;
    }   // EOF 'bqTruncateOneTable'

    /**
     * Returns the names of all tables in datasetName: an empty array for an empty dataset, and the
     * one-element array {""} on any error, so callers tell the two apart by length. projectId is
     * only logged; DatasetId.of without a project resolves the dataset in the client's project.
     */
    public String[] bqListOfAllTablesInDatasetOfProject(String projectId, String datasetName, boolean doPrintScreenInfos) {
        // Method to list of all tables in a dataset within a project 
        String[] retVal = {""};
        try {
            int chkVal = -1;
            AtomicInteger cntr = new AtomicInteger();
            ArrayList<String> tableNamesList = new ArrayList<>();
            this.bqSetInfoLastEntrdMethodNameAndStateStringInt("bqListOfAllTablesInDatasetOfProject", "starting", chkVal);
            this.writeSimpleLogFileData("bqListOfAllTablesInDatasetOfProject", 0, "starting", chkVal);
            this.writeSimpleLogFileData("bqListOfAllTablesInDatasetOfProject", 0, "projectId", projectId);
            this.writeSimpleLogFileData("bqListOfAllTablesInDatasetOfProject", 0, "datasetName", datasetName);
            if (doPrintScreenInfos) {
                System.out.println("Do method 'bqListOfAllTablesInDatasetOfProject'");
            }
            try {
                BigQuery bigquery = this.bqGetBqObj();
                cntr.set(0);

                DatasetId datasetID = DatasetId.of(datasetName);
                Page<Table> allTables = bigquery.listTables(datasetID, BigQuery.TableListOption.pageSize(100));
                // iterateAll walks the pages of 100 one after another, so names from every page
                // are collected. The lambda can add to the list and counter because both are
                // objects created above.
                allTables.iterateAll().forEach(oneTable -> {
                    tableNamesList.add(oneTable.getTableId().getTable());
                    cntr.incrementAndGet();
                    if (doPrintScreenInfos) {
                    	System.out.print(oneTable.getTableId().getTable() + ", ");
                    }
                });

                if (cntr.get() == 0) {
                    if (doPrintScreenInfos) {
                        System.out.println("NO tables in dataset '" + datasetName + "'. [" + cntr.get() + "] ");
                    }
                }
                else {
                    if (doPrintScreenInfos) {
                        System.out.println("Number of tables in dataset '" + datasetName + "' is = " + cntr.get());
                    }
                }
                // 0 is set only after the whole listing. A failure midway therefore discards the
                // names collected so far and returns {""}.
                chkVal = 0;
                
            } catch (BigQueryException e) {
                chkVal = -12;
                if (doPrintScreenInfos) {
                    System.out.println("ERROR - 'BigQueryException' during 'bqListOfAllTablesInDatasetOfProject' to get list of tables in dataset '" + datasetName + "'. \n");
                    e.printStackTrace();
                }
                this.bqSetInfoLastEntrdMethodStateStringInt("ERROR - 'BigQueryException' in dataset '" + datasetName + "'. \n" + e.toString(), chkVal);
                this.writeSimpleLogFileData("bqListOfAllTablesInDatasetOfProject", 1, "ERROR - 'BigQueryException'", e.toString(), chkVal);
                
            } catch (Exception e) {
                // Other exceptions, such as a missing client, get the same code -12 as service
                // errors.
                chkVal = -12;
                if (doPrintScreenInfos) {
                    System.out.println("ERROR - 'Exception' during 'bqListOfAllTablesInDatasetOfProject' to get list of tables in dataset '" + datasetName + "'. \n");
                    e.printStackTrace();
                }
                this.bqSetInfoLastEntrdMethodStateStringInt("ERROR - 'Exception' in dataset '" + datasetName + "'. \n" + e.toString(), chkVal);
                this.writeSimpleLogFileData("bqListOfAllTablesInDatasetOfProject", 1, "ERROR - 'BigQueryException'", e.toString(), chkVal);
                
            }
            this.writeSimpleLogFileData("bqListOfAllTablesInDatasetOfProject", 3, "exiting", chkVal);
            if (chkVal == 0) {
                String[] tmpStrgArr = tableNamesList.toArray(new String[0]);
                return(tmpStrgArr);
            } else {
                return(new String[]{""});
            }
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return retVal;
    }   // EOF 'bqListOfAllTablesInDatasetOfProject'

    /**
     * Returns allDataLenSiz / divisor, clamped to the range from lowLimit to highLimit. The write
     * methods pass 20 and 50 times the column count as limits. With 300 values and 3 columns the
     * limits are 60 and 150, and the result is 100; with 30000 values it is capped at 150. A
     * divisor of 0 throws, is caught, and 0 is returned.
     */
    private int getIntValue_simplFileLog_MaxNumOfDataToLog(int allDataLenSiz, int divisor, int lowLimit, int highLimit) {
        int simplFileLog_MaxNumOfDataToLog = 0;
        try {
            // if allData is too large, restrict output for simple log
            // allDataLenSiz / divisor, limited to the range from lowLimit to highLimit
            // this value is used a limit of the output for simpleFileLog to avoid creating large log file
            simplFileLog_MaxNumOfDataToLog = allDataLenSiz / divisor;
            if (simplFileLog_MaxNumOfDataToLog < lowLimit) {
                simplFileLog_MaxNumOfDataToLog = lowLimit;
            }
            if (simplFileLog_MaxNumOfDataToLog > highLimit) {
                simplFileLog_MaxNumOfDataToLog = highLimit;
            }
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return simplFileLog_MaxNumOfDataToLog;
    }   // eof

    /**
     * Returns the message, or the class name with a note when the message is null, or a fixed text
     * for a null argument. Log calls in catch blocks therefore never get a null or throw here.
     */
    private static String getSafeMessageText(Throwable thrownObject)
    {
        // Defensive accessor for message text of any 'thrown object' whatsoever.
        // Null-safe, transforms any occurrence of null into a non-null
        // human readable string which hints at the cause of the problem.
        // To be used from risky call sites such as exception-catching blocks.

        if (thrownObject == null) { return "<no exception object available>"; }

        String msgText = thrownObject.getMessage();
        if (msgText == null) { return thrownObject.getClass().getName() + " (no message text available)"; }

        return msgText;
    }   // eof

    /**
     * Turns hex text into Base64, the text form the streaming insert API takes for BYTES values.
     * "0aff" gives the bytes 0x0a and 0xff and the result "Cv8=". Odd lengths and non-hex
     * characters throw IllegalArgumentException naming the column, which the write methods catch
     * and report as -11.
     */
    private String convertHexTextToBase64(String hexText, String fieldName) {
        int txtLen = hexText.length();
        // Two hex digits make one byte, so an odd count cannot be converted; "abc" throws with a
        // length of 3.
        if (txtLen % 2 != 0) {
            throw new IllegalArgumentException(
                "Column '" + fieldName + "': hexadecimal value for data type 'BYTES' " +
                "has an odd length of " + txtLen + " characters.");
        }

        byte[] rawBytes = new byte[txtLen/2];
        // Character.digit accepts 0-9, a-f and A-F and returns -1 for anything else, which the
        // check below turns into the exception.
        for (int idx = 0;  idx < txtLen;  idx += 2) {
            int hiNibble = Character.digit(hexText.charAt(idx),     16);
            int loNibble = Character.digit(hexText.charAt(idx + 1), 16);
            if (hiNibble < 0  ||  loNibble < 0) {
                throw new IllegalArgumentException(
                    "Column '" + fieldName + "': non-hexadecimal character for data type 'BYTES' " +
                    "at position " + idx + " of " + txtLen + " characters.");
            }
            // The high digit is shifted four bits and the low digit added. "a5" gives 10 * 16 + 5
            // = 165, stored as byte -91 with the same bit pattern.
            rawBytes[idx / 2] = (byte) ((hiNibble << 4)  +  loNibble);
        }

        // Standard Base64 with '=' padding, so 2 bytes give 4 characters.
        return Base64.getEncoder().encodeToString(rawBytes);
    }   // EOF 'convertHexTextToBase64'

    // FUNCTIONS FOR WRITING DATA READ IN

    public int bqWriteDataInBigQueryTable(String bqProjectId, String bqDatasetId, String bqTableName, String[] allData, int maxByteLenForStreamData) {
        // ...	return values
        // ...   -1	initialisation
        int iRetVal = -1;
        // Streams allData to the table as rows. The flat array holds one value per schema column,
        // in schema order, row after row, so row r, column c sits at r * columnCount + c. Rows
        // collect in an InsertAllRequest that is sent whenever the size estimate or the row count
        // reaches its limit, then once more for the rest. The length must be a multiple of the
        // column count, or the last row reads past the end and the call returns -11 after earlier
        // batches were sent.
        try {
            // Local switch for the console traces below; set to false, they never print.
            boolean doDebugPrintOutput = false;
            // Counters restart at 0, so after return the proper counter holds this call's number
            // of insertAll requests and the other one the number that succeeded.
            this.bqSetValueOfCommitCounter(0);
            this.bqSetValueOfProperCommitCounter(0);
            int simplFileLog_MaxNumOfDataToLog = 0;
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "starting", iRetVal);
            String hlpStrg0 = "starting\t"
                    + "(bqProjectId ; bqDatasetId ; bqTableName) =\t"
                    + "( " + bqProjectId + "\t;\t" + bqDatasetId + "\t;\t" + bqTableName + " )";
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, hlpStrg0, iRetVal);
            // Cleared to "..." so the error text read after return belongs to this call only.
            this.bqSetInfoLastWriteDataInsertErrorListString("...");
            if (this.bqGet_SimplFileLog_IntLogModus() > 2) {
                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "Last write data insert-error-list-string", "...");
            }
            // allData.length is read for the log before any check, so a null array throws here and
            // the outer catch returns -1.
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "allData.length", allData.length);
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "maxByteLenForStreamData", maxByteLenForStreamData);
            try {
                int cnt = 0;
                boolean quitOnError = false;
                int streamDataLength = 0;
                int deltaStreamLength = 0;
                int maxDeltaStreamLength = 0;

                // tempRowCounter counts rows in the current batch and is reset on every send.
                int tempRowCounter = 0;
                // A batch is also sent once it holds maximumRowsConst rows, even while the size
                // estimate is still below maxByteLenForStreamData.
                int maximumRowsConst = 49990;
                // insert rows into the table
                
                int tmpColCntr = 0;
                // A null Schema, meaning no schema was built, throws at the toString below. The
                // catch then returns -11 before anything is sent.
                Schema tmpSchm = this.bqGetBqResultSchema();
                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "tmpSchm", tmpSchm.toString());
                FieldList myFldLst = tmpSchm.getFields();
                ArrayList<String> colNams = new ArrayList<>();
                // Only the column names are taken here. Their count sets the stride through
                // allData and must be positive for any row to be written.
                for (Field elm : myFldLst) {
                    colNams.add(elm.getName());
                    tmpColCntr += 1;
                }
                if (doDebugPrintOutput) System.out.println(" -~- bqWriteDataInBigQueryTable -~- : tmpColCntr = " + tmpColCntr);
                this.bqSetInfoLastEntrdMethodStateStringInt("ArrayList column counter", tmpColCntr);
                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "Schema ArrayList column counter", tmpColCntr);
                if (tmpColCntr > 0) {
                    String[] colNamsArr = colNams.toArray(new String[0]);
                    if (doDebugPrintOutput) {
                        System.out.println(" -~- bqWriteDataInBigQueryTable -~- : bqProjectId = " + bqProjectId);
                        System.out.println(" -~- bqWriteDataInBigQueryTable -~- : bqDatasetId = " + bqDatasetId);
                        System.out.println(" -~- bqWriteDataInBigQueryTable -~- : bqTableName = " + bqTableName);
                        System.out.println(" -~- bqWriteDataInBigQueryTable -~- : colNamsArr.length = " + colNamsArr.length);
                        System.out.println(" -~- bqWriteDataInBigQueryTable -~- :    allData.length = " + allData.length);
                    }
                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "Original Column Names", String.join("\t", colNamsArr));

                    // if allData is too large, restrict output for simple log
                    simplFileLog_MaxNumOfDataToLog = getIntValue_simplFileLog_MaxNumOfDataToLog(allData.length, colNamsArr.length, 20*colNamsArr.length, 50*colNamsArr.length);
                    // print start of allData in log file in case of debugging for first lines
                    int numOfLogRowsOfAllData = allData.length / colNamsArr.length;
                    // At most five rows of raw values go to the log. With 3 columns and 100 rows
                    // that is 15 values followed by " ... \t ... ", marking that more rows exist.
                    if (numOfLogRowsOfAllData > 5) {
                        numOfLogRowsOfAllData = 5;
                    }
                    String tmpLogString = "";
                    for (int indx = 0; indx < numOfLogRowsOfAllData*colNamsArr.length; indx += 1) {
                        if (indx <= allData.length) {
                            tmpLogString += allData[indx] + "\t";
                        }
                    }
                    if (allData.length / colNamsArr.length > 5) {
                        tmpLogString += " ... \t ... ";
                    }
                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "allData (first rows)", tmpLogString);

                    // The TableId names bqProjectId explicitly, so rows go to that project even if
                    // the client was built for another one. The table-management methods instead
                    // use the client's project.
                    TableId tableId    = TableId.of(bqProjectId, bqDatasetId, bqTableName);
                    InsertAllRequest.Builder builder = null;
                    builder = InsertAllRequest.newBuilder(tableId);
                    this.bqSetInfoLastEntrdMethodStateStringInt("InsertAllRequest - newBuilder created", 0);
                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "InsertAllRequest - newBuilder created", iRetVal);
                    
                    tempRowCounter  = 0;
                    // One pass per row. indx is the row's first position in allData and advances
                    // by the column count, so with 3 columns the rows start at 0, 3, 6 and so on.
                    for (int indx = 0; indx < allData.length; indx += colNamsArr.length) {
                        if (doDebugPrintOutput) System.out.println(" -~- bqWriteDataInBigQueryTable -~- : ...inside (1)... indx = " + indx);
                        // cnt runs over the schema fields in order, so allData[indx + cnt] is this
                        // row's value for field elm. A final row with fewer values than columns
                        // reads past the end, throws, and is caught as -11.
                        myFldLst = tmpSchm.getFields();
                        Map<String, Object> rowContent = new HashMap<>();
                        tempRowCounter++;
                        deltaStreamLength = 0;
                        maxDeltaStreamLength = 0;
                        cnt = 0;
                        for (Field elm : myFldLst) {
                            // The size estimate adds, per field, the value length, the field name
                            // length, the type name length and 1. A value "42" in an INTEGER
                            // column named "id" adds 2 + 2 + 7 + 1 = 12. An empty value is then
                            // put into the row map as null.
                            deltaStreamLength += allData[indx+cnt].length() + elm.getName().toString().length() + elm.getType().toString().length() + 1; // 1 because TAB between the three [length / name / type] of elements
                            // TypeConversion only for STRING / BYTES / NUMERIC / BIGNUMERIC
                            if (allData[indx+cnt].length() == 0) {
                                // ... special / empty String-handling
                                rowContent.put(elm.getName(), null);
                            } else if (allData[indx+cnt].length() > 1) {
                                // Values of two or more characters go out as text. In BYTES
                                // columns they are read as hex instead and sent as Base64.
                                if ((elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("BYTES")) {
                                    rowContent.put(elm.getName(), convertHexTextToBase64(allData[indx+cnt], elm.getName()));
                                } else {
                                    rowContent.put(elm.getName(), allData[indx+cnt]);
                                }
                            } else if (allData[indx+cnt].charAt(0) == '\u0001') {
                                // a single character 0x01 marks an empty STRING / BYTES value, else NULL
                                if (allData[indx+cnt].length() == 1 &&
                                    ((elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("STRING") ||
                                     (elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("BYTES"))) {
                                    // ... special case
                                    rowContent.put(elm.getName(), "");
                                } else {
                                    // A lone 0x01 becomes an empty string only in STRING and BYTES
                                    // columns. In any other column it becomes null, the same as an
                                    // empty value.
                                    rowContent.put(elm.getName(), null);
                                }
                            } else {    // STRING, BYTES, INT64
                                // Any other single character goes out as text. This includes BYTES
                                // columns, where no hex conversion happens for a single character.
                                rowContent.put(elm.getName(), allData[indx+cnt]);
                            }
                            if (doDebugPrintOutput) System.out.println(" -~- bqWriteDataInBigQueryTable -~- : ...inside (2)... " + elm.getName() + " / " + allData[indx+cnt]);
                            // -- Check for allowed data types, quit on any other one
                            switch((elm.getType().toString()).toUpperCase(Locale.ROOT))
                            {
                            // The type check runs after the value went into rowContent, but the
                            // row is dropped because the loops break before addRow. Accepted are
                            // these exact upper-cased names and names beginning with STRING,
                            // NUMERIC or BIGNUMERIC. Anything else, such as DATETIME or RECORD,
                            // sets quitOnError.
                            case "INTEGER":
                            case "INT64":
                            case "FLOAT":
                            case "STRING":
                            case "TIMESTAMP":
                            case "TIME":
                            case "DATE":
                            case "BOOL":
                            case "BYTES":
                            {
                                // do nothing - no change necessary for compatible data types
                                break;
                            }
                            default:
                            {
                                // ... handle for STRING(max_length) & NUMERIC(precision[, scale]) & BIGNUMERIC
                                if (!(elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("STRING")  &&
                                    !(elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("NUMERIC")  &&
                                    !(elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("BIGNUMERIC")) {
                                    quitOnError = true;
                                }
                            } // end of default
                            } // EOF SWITCH
                            // Leaving on an unsupported type sends nothing more, and the final
                            // send is skipped. iRetVal keeps its value: -1 if no batch was sent
                            // yet, or 0 after a successful one. Batches already sent stay in the
                            // table.
                            if (quitOnError) {
                                this.bqSetInfoLastEntrdMethodStateStringInt("Quit on ERROR during datatype determination [1] - {" + (elm.getType().toString()).toUpperCase(Locale.ROOT) + "}", 0);
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 2, "Quit on ERROR - data type determination [1]", elm.getType().toString(), (elm.getType().toString()).toUpperCase(Locale.ROOT), iRetVal);
                                break;	// get out of 'for (Field elm : myFldLst)'
                            }
                            cnt++;
                        } // EOF 'for (Field elm : myFldLst)'
                        if (quitOnError) {
                            break;	// get out of 'for (int indx = 0; indx < allData.length; indx += colNamsArr.length)'
                        }
                        if (doDebugPrintOutput) System.out.println(" -~- bqWriteDataInBigQueryTable -~- : rowContent = " + rowContent);
                        //  for simple log ---------- ---------- <--1
                        if (this.bqGet_SimplFileLog_DoLog_IntVal() == 1) {
                            // At log mode 6 or more, every row's values are written tab-joined,
                            // with null values written as "null".
                            int tmpCmpVal = this.bqGet_SimplFileLog_IntLogModus();
                            // Column names are logged once, from the row map's keys. Being HashMap
                            // keys, their order can differ from the schema order.
                            if (indx == 0) {
                                //wrting all column names into log-file
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "row-Col.-names", String.join("\t", rowContent.keySet().stream().toArray(String[]::new)));
                            }
                            if (tmpCmpVal > 2  &&  tmpCmpVal < 6) {
                                // writing log file only up to value of: simplFileLog_MaxNumOfDataToLog
                                if (indx < simplFileLog_MaxNumOfDataToLog) {
                                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "rowContent", String.join("\t", rowContent.values().stream().toArray(String[]::new)));
                                }
                            } else if (tmpCmpVal >= 6) {
                                // writing data in log file
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "rowContent", String.join("\t", rowContent.values().stream().toArray(String[]::new)));
                            }
                        } //  for simple log ---------- ---------- <--2
                        // The row joins the pending batch before the limits are checked, so a
                        // batch that gets sent always includes the row that triggered it.
                        builder.addRow(rowContent);
                        // test for maximum length for insert exceeded
                        if (deltaStreamLength >= maxDeltaStreamLength) {
                            // maxDeltaStreamLength is set to 0 at each row's start, so after this
                            // line it equals the current row's estimate.
                            maxDeltaStreamLength = deltaStreamLength;
                        }
                        // increment streamDataLength
                        streamDataLength += deltaStreamLength;
                        // check, streamDataLength is near to the maximum length
                        if (streamDataLength + 2 * maxDeltaStreamLength > maxByteLenForStreamData) {
                            // Size trigger: a batch goes out once the running total plus twice the
                            // current row's estimate exceeds maxByteLenForStreamData. With rows of
                            // 26 and a limit of 100, row 1 gives 26 + 52 = 78 and waits. Row 2
                            // gives 52 + 52 = 104 > 100, so both rows are sent together.
                            BigQuery client = this.bqGetBqObj();
                            InsertAllResponse response = client.insertAll(builder.build());
                            // The proper counter counts the request before its result is known.
                            // The other counter grows only in the success branch.
                            this.bqIncrementValueOfProperCommitCounter(1);
                            // hasErrors reports per-row failures in the response. On any failure
                            // this call stops with -25, and the rest of allData is not sent.
                            if (response.hasErrors()) {
                                iRetVal = -25;
                                this.bqSetInfoLastEntrdMethodStateStringInt("Insert-All-ERROR [1]\tMax.-Data-Len. exceeded: \n" + response.getInsertErrors(), iRetVal);
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 2, "ERROR [1] - Max.-Data-Len. exceeded and Insert-All [1]", response.getInsertErrors().toString(), iRetVal);
                                System.out.println("Insert-All-ERROR [1]: \n" + response.getInsertErrors());
                                String tmpErrStrg = "";
                                try {
                                    int tmpCntr = 0;
                                    // Keys of getInsertErrors are row indexes within the sent
                                    // batch. The text gets one line per failing row, numbered from
                                    // 0 in map order, as #No:n, a tab, Resp.Err: and that row's
                                    // error list.
                                    for (Map.Entry<Long, List<BigQueryError>> entry : response.getInsertErrors().entrySet()) {
                                        tmpErrStrg += "#No:" + tmpCntr + "\tResp.Err:" + entry.getValue() + "\n";
                                        if (doDebugPrintOutput) System.out.println("No." + tmpCntr + "\t Response error: " + entry.getValue() + "\n");
                                        tmpCntr += 1;
                                    }
                                }
                                catch (BigQueryException e) { tmpErrStrg += " - BigQueryException-ERROR while checking insert error '" + e.toString() + "'"; }
                                catch (Exception e) { tmpErrStrg += " - Exception-ERROR while checking insert error '" + e.toString() + "'"; }
                                this.bqSetInfoLastWriteDataInsertErrorListString(tmpErrStrg);
                                if (bqGet_SimplFileLog_IntLogModus() > 2) {
                                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 2, "ERROR - insert-error-list-string [1]", tmpErrStrg);
                                }
                                quitOnError = true;
                                break; // get out of for (int indx = 0; indx < allData.length; indx += colNamsArr.length) {
                            } else {
                                iRetVal = 0;
                                this.bqIncrementValueOfCommitCounter(1);
                                // The response's hashCode only tags the log line; it is not an
                                // identifier from the service.
                                String hlpStrg1 = "ok [1]\t[" + iRetVal + "]\tMax.-Data-Len. exceeded\tInsert done\t" + response.hashCode();
                                String hlpStrg2 = "ok [1]\tMax.-Data-Len. exceeded\tInsert done\t" + response.hashCode() +
                                                  "\t[" + streamDataLength + " + " + (2 * maxDeltaStreamLength) +
                                                  ">" + maxByteLenForStreamData + "]";
                                this.bqSetInfoLastEntrdMethodStateStringInt(hlpStrg1, iRetVal);
                                this.bqSetInfoLastWriteDataInsertErrorListString("Max.-Data-Len. exceeded, insert ok [1]");
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, hlpStrg2, iRetVal);
                            }
                            // The counters restart and a new, empty builder begins the next batch.
                            tempRowCounter  = 0;
                            streamDataLength = 0;
                            builder = InsertAllRequest.newBuilder(tableId);
                            // max.-row-number reached this way. Then, Insert-All has to be done.
                        } else if (tempRowCounter == maximumRowsConst) {
                            // Row-count trigger, checked only when the size trigger did not fire.
                            // tempRowCounter counts rows since the last send, so no batch grows
                            // beyond maximumRowsConst rows.
                            this.bqSetInfoLastEntrdMethodStateStringInt("Number of rows is equal '" + maximumRowsConst + "'", 0);
                            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "Number of rows is equal", maximumRowsConst, iRetVal);
                            BigQuery client = this.bqGetBqObj();
                            InsertAllResponse response = client.insertAll(builder.build());
                            this.bqIncrementValueOfProperCommitCounter(1);
                            // The response's hashCode is held as the state code until the branches
                            // below record the result code.
                            this.bqSetInfoLastEntrdMethodStateStringInt("Max.-number-of-rows reached - Insert-All done", response.hashCode());
                            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "Max.-number-of-rows reached - Insert-All done", response.hashCode(), iRetVal);
                            if (response.hasErrors()) {
                                // -24 marks a failed row-count batch. Its error list text is built
                                // the same way as for a failed size-triggered batch.
                                iRetVal = -24;
                                this.bqSetInfoLastEntrdMethodStateStringInt("Max.-number-of-rows reached Insert-All-ERROR: \n" + response.getInsertErrors(), iRetVal);
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 2, "ERROR - Max.-number-of-rows reached Insert-All", response.getInsertErrors().toString(), iRetVal);
                                System.out.println("Max.-number-of-rows reached Insert-All-ERROR: \n" + response.getInsertErrors());
                                String tmpErrStrg = "";
                                try {
                                    int tmpCntr = 0;
                                    for (Map.Entry<Long, List<BigQueryError>> entry : response.getInsertErrors().entrySet()) {
                                        tmpErrStrg += "#No:" + tmpCntr + "\tResp.Err:" + entry.getValue() + "\n";
                                        if (doDebugPrintOutput) System.out.println("No." + tmpCntr + "\t Response error: " + entry.getValue() + "\n");
                                        tmpCntr += 1;
                                    }
                                }
                                catch (BigQueryException e) { tmpErrStrg += " - BigQueryException-ERROR while checking insert error '" + e.toString() + "'"; }
                                catch (Exception e) { tmpErrStrg += " - Exception-ERROR while checking insert error '" + e.toString() + "'"; }
                                this.bqSetInfoLastWriteDataInsertErrorListString(tmpErrStrg);
                                if (bqGet_SimplFileLog_IntLogModus() > 2) {
                                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 2, "ERROR - insert-error-list-string [2]", tmpErrStrg);
                                }
                                quitOnError = true;
                                break; // get out of for (int indx = 0; indx < allData.length; indx += colNamsArr.length) {
                            } else {
                                // Only the success path resets the batch here, since the error
                                // path leaves the loop right after.
                                iRetVal = 0;
                                this.bqIncrementValueOfCommitCounter(1);
                                this.bqSetInfoLastEntrdMethodStateStringInt("ok [2]", iRetVal);
                                this.bqSetInfoLastWriteDataInsertErrorListString("all inserts ok [2]");
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "all inserts ok [2]", iRetVal);
                                //new builder
                                tempRowCounter  = 0;
                                streamDataLength = 0;
                                builder = InsertAllRequest.newBuilder(tableId);
                            }
                        }
                        // Ends the row loop after a failed send from either trigger.
                        if (quitOnError) {
                            break;	// get out of 'for (int indx = 0; indx < allData.length; indx += colNamsArr.length)'
                        }
                    } // EOF 'for (int indx = 0; indx < allData.length; indx += colNamsArr.length)'
                    
                    // insert the rest not inserted inside for-loop
                    if (!quitOnError && (streamDataLength > 0)) {	// only if previous for-loop ok
                        // Sends whatever remains after the loop. streamDataLength is above 0
                        // exactly when rows are pending, since each row adds at least its field
                        // and type name lengths. With an empty allData nothing is sent and the
                        // method returns -1, not 0.
                        this.bqSetInfoLastEntrdMethodStateStringInt("Final Insert-All [" + streamDataLength + "]", 0);
                        this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "Final Insert-All", streamDataLength, iRetVal);
                        BigQuery client = this.bqGetBqObj();
                        InsertAllResponse response = client.insertAll(builder.build());
                        this.bqIncrementValueOfProperCommitCounter(1);
                        if (response.hasErrors()) {
                            // -23 marks a failed final batch. Its error list is stored the same
                            // way as for the in-loop failures.
                            iRetVal = -23;
                            this.bqSetInfoLastEntrdMethodStateStringInt("Final Insert-All-ERROR [" + streamDataLength + "]: \n" + response.getInsertErrors(), iRetVal);
                            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "ERROR - Final Insert-All", response.getInsertErrors().toString(), streamDataLength, iRetVal);
                            System.out.println("Final Insert-All-ERROR [" + streamDataLength + "]: \n" + response.getInsertErrors());
                            String tmpErrStrg = "";
                            try {
                                int tmpCntr = 0;
                                for (Map.Entry<Long, List<BigQueryError>> entry : response.getInsertErrors().entrySet()) {
                                    tmpErrStrg += "#No:" + tmpCntr + "\tResp.Err:" + entry.getValue() + "\n";
                                    if (doDebugPrintOutput) System.out.println("No." + tmpCntr + "\t Response error: " + entry.getValue() + "\n");
                                    tmpCntr += 1;
                                }
                            }
                            catch (BigQueryException e) { tmpErrStrg += " - BigQueryException-ERROR while checking insert error '" + e.toString() + "'"; }
                            catch (Exception e) { tmpErrStrg += " - Exception-ERROR while checking insert error '" + e.toString() + "'"; }
                            this.bqSetInfoLastWriteDataInsertErrorListString(tmpErrStrg);
                            if (bqGet_SimplFileLog_IntLogModus() > 2) {
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "ERROR - insert-error-list-string [3]", tmpErrStrg);
                            }
                        } else {
                            iRetVal = 0;
                            this.bqIncrementValueOfCommitCounter(1);
                            this.bqSetInfoLastEntrdMethodStateStringInt("ok [3]", iRetVal);
                            this.bqSetInfoLastWriteDataInsertErrorListString("all inserts ok");
                            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "all inserts ok [3]", iRetVal);
                        } // EOF else 
                        streamDataLength = 0;
                    } // EOF 'if (!quitOnError && (streamDataLength > 0))'
                } else {
                    // A schema without fields gives -22 without any service call.
                    iRetVal = -22;
                    this.bqSetInfoLastEntrdMethodStateStringInt("NO 'Insert-All' possible - NO columns in Schema! [" + tmpColCntr + "]", iRetVal);
                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "ERROR - NO 'Insert-All' possible", "NO columns in Schema!", tmpColCntr, iRetVal);
                } // EOF 'if (tmpColCntr > 0)'
            } catch (BigQueryException e) {
                System.out.println("ERROR for BigQuery insert:\n" + e.getMessage());
                // The state text and code stored before the failure are appended in brackets, so
                // the final state shows which step was running.
                String tmpStrg = "  [ " + bqGetInfoLastEntrdMethodProcStateString() + " ; {" + bqGetInfoLastEntrdMethodProcStateInt() +"} ]";
                iRetVal = -12;
                this.bqSetInfoLastEntrdMethodStateStringInt("ERROR for BigQuery insert:\n" + e.getMessage() + tmpStrg, iRetVal);
                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 1, "ERROR - 'BigQueryException'", tmpStrg, this.getSafeMessageText(e), iRetVal);

            } catch (Exception e) {
                // -11 covers every other exception, such as a missing schema or client, a bad hex
                // value or a short last row. Rows in batches sent before the exception stay in the
                // table.
                System.out.println("ERROR inserting data from PostgreSQL-table into BigQuery-table:\n" + e.getMessage());
                String tmpStrg = "  [ " + bqGetInfoLastEntrdMethodProcStateString() + " ; {" + bqGetInfoLastEntrdMethodProcStateInt() +"} ]";
                iRetVal = -11;
                this.bqSetInfoLastEntrdMethodStateStringInt("ERROR inserting data from source-table into BigQuery-table:\n" + e.getMessage() + tmpStrg, iRetVal);
                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 1, "ERROR - 'Exception'", tmpStrg, this.getSafeMessageText(e), iRetVal);
            }
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 3, "exiting", iRetVal);
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return iRetVal;
    }   // eof

    /**
     * Sleeps the given number of milliseconds on the calling thread, and returns at once for 0 or
     * less. An interruption is printed and ends the sleep early.
     */
    public void doTimeUnitMilliSecondsSleep(long sleepInMilSec) {
        try {
            try {
                if (sleepInMilSec > 0) {
                    TimeUnit.MILLISECONDS.sleep(sleepInMilSec);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
    }   // EOF 'doTimeUnitMilliSecondsSleep'


    // FUNCTIONS FOR WRITING DATA READ IN BY FRACTIONS OF ROWS

    public int bqWriteDataInBigQueryTableFract(String bqProjectId, String bqDatasetId, String bqTableName, String[] allData, int maxByteLenForStreamData, int rowFractionSize, int msSleepBetweenFractions) {
        // ...	return values
        // ...	-1	initialisation
        int iRetVal = -1;
        // Uses the same row layout, value mapping, size estimate and type gate as
        // bqWriteDataInBigQueryTable. The row-count trigger uses the caller's rowFractionSize
        // instead of a fixed count. After each successful row-count batch the call sleeps
        // msSleepBetweenFractions milliseconds; size-triggered batches are sent without a pause.
        // Return codes follow the class's list for this method.
        try {
            boolean doDebugPrintOutput = false;
            // As in the other write methods, both counters restart at 0, so after return they
            // refer only to this call.
            this.bqSetValueOfCommitCounter(0);
            this.bqSetValueOfProperCommitCounter(0);
            int simplFileLog_MaxNumOfDataToLog = 0;
            this.bqSetInfoLastEntrdMethodNameAndStateStringInt("bqWriteDataInBigQueryTableFract", "starting", iRetVal);
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "starting", iRetVal);
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "bqProjectId", bqProjectId);
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "bqDatasetId", bqDatasetId);
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "bqTableName", bqTableName);
            this.bqSetInfoLastWriteDataInsertErrorListString("...");
            if (this.bqGet_SimplFileLog_IntLogModus() > 2) {
                this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "Last write data insert-error-list-string", "...");
            }
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "allData.length", allData.length);
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "maxByteLenForStreamData", maxByteLenForStreamData);
            try {
                int cnt = 0;
                boolean quitOnError = false;
                int streamDataLength = 0;
                int deltaStreamLength = 0;
                int maxDeltaStreamLength = 0;
                int tempRowCounter = 0;
                // Numbers the row-count batches and the final batch in messages. Size-triggered
                // batches do not advance it.
                int fractionCounter = 0;
                
                int tmpColCntr = 0;
                // The stored schema and client are used. Rows must be ordered by the schema's
                // fields, as in bqWriteDataInBigQueryTable.
                Schema tmpSchm = this.bqGetBqResultSchema();
                this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "tmpSchm", tmpSchm.toString());
                FieldList myFldLst = tmpSchm.getFields();
                ArrayList<String> colNams = new ArrayList<>();
                for (Field elm : myFldLst) {
                    colNams.add(elm.getName());
                    tmpColCntr += 1;
                }
                if (doDebugPrintOutput) System.out.println(" -~- bqWriteDataInBigQueryTableFract -~- : tmpColCntr = " + tmpColCntr);
                this.bqSetInfoLastEntrdMethodStateStringInt("ArrayList column counter", tmpColCntr);
                this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "Schema ArrayList column counter", tmpColCntr);
                if (tmpColCntr > 0) {
                    String[] colNamsArr = colNams.toArray(new String[0]);
                    if (doDebugPrintOutput) {
                        System.out.println(" -~- bqWriteDataInBigQueryTableFract -~- : bqProjectId = " + bqProjectId);
                        System.out.println(" -~- bqWriteDataInBigQueryTableFract -~- : bqDatasetId = " + bqDatasetId);
                        System.out.println(" -~- bqWriteDataInBigQueryTableFract -~- : bqTableName = " + bqTableName);
                        System.out.println(" -~- bqWriteDataInBigQueryTableFract -~- : colNamsArr.length = " + colNamsArr.length);
                        System.out.println(" -~- bqWriteDataInBigQueryTableFract -~- :    allData.length = " + allData.length);
                    }
                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "colNamsArr", String.join("\t", colNamsArr));
                    
                    // if allData is too large, restrict output for simple log
                    simplFileLog_MaxNumOfDataToLog = getIntValue_simplFileLog_MaxNumOfDataToLog(allData.length, colNamsArr.length, 20*colNamsArr.length, 50*colNamsArr.length);
                    // print start of allData in log file in case of debugging for first lines
                    int numOfLogRowsOfAllData = allData.length / colNamsArr.length;
                    if (numOfLogRowsOfAllData > 5) {
                        numOfLogRowsOfAllData = 5;
                    }
                    String tmpLogString = "";
                    for (int indx = 0; indx < numOfLogRowsOfAllData*colNamsArr.length; indx += 1) {
                        if (indx <= allData.length) {
                            tmpLogString += allData[indx] + "\t";
                        }
                    }
                    if (allData.length / colNamsArr.length > 5) {
                        tmpLogString += " ... \t ... ";
                    }
                    // This sample line and the per-row lines below carry the name
                    // bqWriteDataInBigQueryTable. A log search for this method therefore needs
                    // both names.
                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "allData (first rows)", tmpLogString);
                    
                    TableId tableId    = TableId.of(bqProjectId, bqDatasetId, bqTableName);
                    InsertAllRequest.Builder builder = null;
                    builder = InsertAllRequest.newBuilder(tableId);
                    this.bqSetInfoLastEntrdMethodStateStringInt("InsertAllRequest - newBuilder created", 0);
                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "InsertAllRequest - newBuilder created", iRetVal);
                    
                    tempRowCounter  = 0;
                    // Same stride as in bqWriteDataInBigQueryTable: with 4 columns and 12 values
                    // the rows start at 0, 4 and 8.
                    for (int indx = 0; indx < allData.length; indx += colNamsArr.length) {
                        if (doDebugPrintOutput) System.out.println(" -~- bqWriteDataInBigQueryTableFract -~- : ...inside (1)... indx = " + indx);
                        myFldLst = tmpSchm.getFields();
                        Map<String, Object> rowContent = new HashMap<>();
                        tempRowCounter++;
                        deltaStreamLength = 0;
                        maxDeltaStreamLength = 0;
                        cnt = 0;
                        for (Field elm : myFldLst) {
                            // Same size estimate: a value "Bob" in a STRING column named "name"
                            // adds 3 + 4 + 6 + 1 = 14.
                            deltaStreamLength += allData[indx+cnt].length() + elm.getName().toString().length() + elm.getType().toString().length() + 1; // 1 because TAB between the three [length / name / type] of elements
                            if (allData[indx+cnt].length() == 0) {
                                // ... special / empty String-handling
                                rowContent.put(elm.getName(), null);
                            } else if (allData[indx+cnt].length() > 1) {
                                if ((elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("BYTES")) {
                                    // Hex text in BYTES columns is sent as Base64, as in the array
                                    // method. An odd length or bad digits end the call with -11.
                                    rowContent.put(elm.getName(), convertHexTextToBase64(allData[indx+cnt], elm.getName()));
                                } else {
                                    rowContent.put(elm.getName(), allData[indx+cnt]);
                                }
                            } else if (allData[indx+cnt].charAt(0) == '\u0001') {
                                // a single character 0x01 marks an empty STRING / BYTES value, else NULL
                                if (allData[indx+cnt].length() == 1 &&
                                    ((elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("STRING") ||
                                     (elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("BYTES"))) {
                                    // ... special case
                                    rowContent.put(elm.getName(), "");
                                } else {
                                    // A lone 0x01 outside STRING and BYTES columns becomes null,
                                    // like an empty value.
                                    rowContent.put(elm.getName(), null);
                                }
                            } else {    // STRING, BYTES, ...
                                rowContent.put(elm.getName(), allData[indx+cnt]);
                            }
                            if (doDebugPrintOutput) System.out.println(" -~- bqWriteDataInBigQueryTableFract -~- : ...inside (2)... " + elm.getName() + " / " + allData[indx+cnt]);
                            // -- Check for allowed data types, quit on any other one
                            switch((elm.getType().toString()).toUpperCase(Locale.ROOT))
                            {
                            // Same type gate as in bqWriteDataInBigQueryTable. An unsupported type
                            // ends the call without sending the pending rows.
                            case "INTEGER":
                            case "INT64":
                            case "FLOAT":
                            case "STRING":
                            case "TIMESTAMP":
                            case "TIME":
                            case "DATE":
                            case "BOOL":
                            case "BYTES":
                            {
                                // do nothing - no change necessary for compatible data types
                                break;
                            }
                            default:
                            {
                                // ... handle for STRING(max_length) & NUMERIC(precision[, scale]) & BIGNUMERIC
                                if (!(elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("STRING")  &&
                                    !(elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("NUMERIC")  &&
                                    !(elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("BIGNUMERIC")) {
                                    quitOnError = true;
                                }
                            } // end of default
                            } // EOF SWITCH
                            if (quitOnError) {
                                this.bqSetInfoLastEntrdMethodStateStringInt("Quit on ERROR during datatype determination [1] - {" + (elm.getType().toString()).toUpperCase(Locale.ROOT) + "}", 0);
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 2, "Quit on ERROR - data type determination [1]", elm.getType().toString(), (elm.getType().toString()).toUpperCase(Locale.ROOT), iRetVal);
                                break;	// get out of 'for (Field elm : myFldLst)'
                            }
                            cnt++;
                        } // EOF 'for (Field elm : myFldLst)'
                        if (quitOnError) {
                            break;	// get out of 'for (int indx = 0; indx < allData.length; indx += colNamsArr.length)'
                        }
                        if (doDebugPrintOutput) System.out.println(" -~- bqWriteDataInBigQueryTableFract -~- : rowContent = " + rowContent);
                        //  for simple log ---------- ---------- <--1
                        if (this.bqGet_SimplFileLog_DoLog_IntVal() == 1) {
                            int tmpCmpVal = this.bqGet_SimplFileLog_IntLogModus();
                            if (indx == 0) {
                                //wrting all column names into log-file
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "row-Col.-Names", String.join("\t", rowContent.keySet().stream().toArray(String[]::new)));
                            }
                            if (tmpCmpVal > 2  &&  tmpCmpVal < 6) {
                                // writing log file only up to value of: simplFileLog_MaxNumOfDataToLog
                                if (indx < simplFileLog_MaxNumOfDataToLog) {
                                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "rowContent", String.join("\t", rowContent.values().stream().toArray(String[]::new)));
                                }
                            } else if (tmpCmpVal >= 6) {
                                // writing data in log file
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "rowContent", String.join("\t", rowContent.values().stream().toArray(String[]::new)));
                            } 
                        } //  for simple log ---------- ---------- <--2
                        // The row joins the batch first, so each send includes the row that
                        // triggered it.
                        builder.addRow(rowContent);
                        // test for maximum length for insert exceeded
                        if (deltaStreamLength >= maxDeltaStreamLength) {
                            maxDeltaStreamLength = deltaStreamLength;
                        }
                        // increment streamDataLength
                        streamDataLength += deltaStreamLength;
                        // check, streamDataLength is near to the maximum length
                        if (streamDataLength + 2 * maxDeltaStreamLength > maxByteLenForStreamData) {
                            // With a running total of 9000, a current row of 600 and a limit of
                            // 10000, the text reads 9000 + 1200 > 10000, and the batch is sent.
                            String tmpInfoStringDatLen = "Max.-Data-Len. exceeded with '" + streamDataLength + " + " + (2 * maxDeltaStreamLength) + " > " + maxByteLenForStreamData + "'";
                            this.bqSetInfoLastEntrdMethodStateStringInt(tmpInfoStringDatLen, 0);
                            this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "Info Stream Data Length", tmpInfoStringDatLen);
                            BigQuery client = this.bqGetBqObj();
                            // A size-triggered send does not count as a fraction and is not
                            // followed by a sleep.
                            InsertAllResponse response = client.insertAll(builder.build());
                            this.bqIncrementValueOfProperCommitCounter(1);
                            this.bqSetInfoLastEntrdMethodStateStringInt("Max.-Data-Len. exceeded, Insert-All done", response.hashCode());
                            this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "Max.-Data-Len. exceeded, Insert-All done", response.hashCode());
                            if (response.hasErrors()) {
                                // -25 means the size-triggered batch failed. The loop stops and no
                                // final send follows.
                                iRetVal = -25;
                                this.bqSetInfoLastEntrdMethodStateStringInt("Max.-Data-Len. exceeded and Insert-All-ERROR: \n" + response.getInsertErrors(), iRetVal);
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 2, "ERROR - Max.-Data-Len. exceeded and Insert-All", response.getInsertErrors().toString(), iRetVal);
                                System.out.println("Max.-Data-Len. exceeded Insert-All-ERROR: \n" + response.getInsertErrors());
                                String tmpErrStrg = "";
                                try {
                                    int tmpCntr = 0;
                                    for (Map.Entry<Long, List<BigQueryError>> entry : response.getInsertErrors().entrySet()) {
                                        tmpErrStrg += "#No:" + tmpCntr + "\tResp.Err:" + entry.getValue() + "\n";
                                        if (doDebugPrintOutput) System.out.println("No." + tmpCntr + "\t Response error: " + entry.getValue() + "\n");
                                        tmpCntr += 1;
                                    }
                                }
                                catch (BigQueryException e) { tmpErrStrg += " - BigQueryException-ERROR while checking Max.-Data-Len. insert error '" + e.toString() + "'"; }
                                catch (Exception e) { tmpErrStrg += " - Exception-ERROR while checking Max.-Data-Len. insert error '" + e.toString() + "'"; }
                                this.bqSetInfoLastWriteDataInsertErrorListString(tmpErrStrg);
                                if (bqGet_SimplFileLog_IntLogModus() > 2) {
                                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 2, "ERROR - Max.-Data-Len. insert-error-list-string [1]", tmpErrStrg);
                                }
                                quitOnError = true;
                                break; // get out of for (int indx = 0; indx < allData.length; indx += colNamsArr.length) {
                            } else {
                                iRetVal = 0;
                                this.bqIncrementValueOfCommitCounter(1);
                                this.bqSetInfoLastEntrdMethodStateStringInt("ok [1]", iRetVal);
                                this.bqSetInfoLastWriteDataInsertErrorListString("Max.-Data-Len. inserts ok [1]");
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "Max.-Data-Len. inserts ok [1]", iRetVal);
                            } // EOF else
                            //new builder
                            tempRowCounter  = 0;
                            streamDataLength = 0;
                            builder = InsertAllRequest.newBuilder(tableId);
                        } else if (tempRowCounter == rowFractionSize) {
                            // Row-count trigger with the caller's rowFractionSize. The counter is
                            // 1 for a batch's first row, so a size of 0 or less never matches and
                            // only the size limit splits the data. With 1000 and 2500 rows the
                            // sends are 1000, 1000 and a final 500, as long as the size limit
                            // never fires.
                            fractionCounter++;
                            this.bqSetInfoLastEntrdMethodStateStringInt("Number of " + fractionCounter + "-fraction rows is equal '" + rowFractionSize + "'", 0);
                            this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "Number of " + fractionCounter + "-fraction rows is equal", rowFractionSize, iRetVal);
                            BigQuery client = this.bqGetBqObj();
                            InsertAllResponse response = client.insertAll(builder.build());
                            this.bqIncrementValueOfProperCommitCounter(1);
                            this.bqSetInfoLastEntrdMethodStateStringInt("Max.-number-of-" + fractionCounter+ "-fraction-rows reached - Insert-All done", response.hashCode());
                            this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "Max.-number-of-" + fractionCounter + "-fraction-rows reached - Insert-All done", response.hashCode(), iRetVal);
                            if (response.hasErrors()) {
                                // -24 marks a failed row-count batch. Its error list names the
                                // fraction number.
                                iRetVal = -24;
                                this.bqSetInfoLastEntrdMethodStateStringInt("Max.-number-of-" + fractionCounter + "-fraction-rows reached Insert-All-ERROR: \n" + response.getInsertErrors(), iRetVal);
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 2, "ERROR - Max.-number-of-" + fractionCounter + "-fraction-rows reached Insert-All", response.getInsertErrors().toString(), iRetVal);
                                System.out.println("Max.-number-of-fraction-rows reached Insert-All-ERROR: \n" + response.getInsertErrors());
                                String tmpErrStrg = "";
                                try {
                                    int tmpCntr = 0;
                                    for (Map.Entry<Long, List<BigQueryError>> entry : response.getInsertErrors().entrySet()) {
                                        tmpErrStrg += "#No:" + tmpCntr + "\tResp.Err:" + entry.getValue() + "\n";
                                        if (doDebugPrintOutput) System.out.println("No." + tmpCntr + "\t Response error: " + entry.getValue() + "\n");
                                        tmpCntr += 1;
                                    }
                                }
                                catch (BigQueryException e) { tmpErrStrg += " - BigQueryException-ERROR while checking " + fractionCounter + "-fraction insert error '" + e.toString() + "'"; }
                                catch (Exception e) { tmpErrStrg += " - Exception-ERROR while checking " + fractionCounter + "-fraction insert error '" + e.toString() + "'"; }
                                this.bqSetInfoLastWriteDataInsertErrorListString(tmpErrStrg);
                                if (bqGet_SimplFileLog_IntLogModus() > 2) {
                                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 2, "ERROR - " + fractionCounter + "-fraction-insert-error-list-string [2]", tmpErrStrg);
                                }
                                quitOnError = true;
                                break; // get out of for (int indx = 0; indx < allData.length; indx += colNamsArr.length) {
                            } else {
                                // Only a successful row-count batch is followed by the pause of
                                // msSleepBetweenFractions milliseconds.
                                iRetVal = 0;
                                this.bqIncrementValueOfCommitCounter(1);
                                this.bqSetInfoLastEntrdMethodStateStringInt("ok [2]", iRetVal);
                                this.bqSetInfoLastWriteDataInsertErrorListString("the " + fractionCounter + "-fraction inserts ok [2]");
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "the " + fractionCounter + "-fraction inserts ok [2]", iRetVal);
                                // sleep for some time between committing rows
                                this.doTimeUnitMilliSecondsSleep(msSleepBetweenFractions);
                            } // EOF else
                            //new builder
                            tempRowCounter  = 0;
                            streamDataLength = 0;
                            builder = InsertAllRequest.newBuilder(tableId);
                        }
                        if (quitOnError) {
                            break;	// get out of 'for (int indx = 0; indx < allData.length; indx += colNamsArr.length)'
                        }
                    }    // EOF 'for (int indx = 0; indx < allData.length; indx += colNamsArr.length)'
                    // insert the rest not inserted inside for-loop
                    if (!quitOnError && (streamDataLength > 0)) {	// only if previous for-loop ok
                        // The final send also gets a fraction number, so after three full
                        // fractions it is reported as the fourth.
                        fractionCounter++;
                        this.bqSetInfoLastEntrdMethodStateStringInt("Final " + fractionCounter + "-fraction-Insert-All [" + streamDataLength + "]", 0);
                        this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "Final " + fractionCounter + "-fraction-Insert-All", streamDataLength, iRetVal);
                        BigQuery client = this.bqGetBqObj();
                        InsertAllResponse response = client.insertAll(builder.build());
                        this.bqIncrementValueOfProperCommitCounter(1);
                        if (response.hasErrors()) {
                            // -23 marks a failed final batch.
                            iRetVal = -23;
                            this.bqSetInfoLastEntrdMethodStateStringInt("Final " + fractionCounter + "-fraction-Insert-All-ERROR [" + streamDataLength + "]: \n" + response.getInsertErrors(), iRetVal);
                            this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "ERROR - Final " + fractionCounter + "-fraction-Insert-All", response.getInsertErrors().toString(), streamDataLength, iRetVal);
                            System.out.println("Final " + fractionCounter + "-fraction-Insert-All-ERROR [" + streamDataLength + "]: \n" + response.getInsertErrors());
                            String tmpErrStrg = "";
                            try {
                                int tmpCntr = 0;
                                for (Map.Entry<Long, List<BigQueryError>> entry : response.getInsertErrors().entrySet()) {
                                    tmpErrStrg += "#No:" + tmpCntr + "\tResp.Err:" + entry.getValue() + "\n";
                                    if (doDebugPrintOutput) System.out.println("No." + tmpCntr + "\t Response error: " + entry.getValue() + "\n");
                                    tmpCntr += 1;
                                }
                            }
                            catch (BigQueryException e) { tmpErrStrg += " - BigQueryException-ERROR while checking final " + fractionCounter + "-fraction-insert error '" + e.toString() + "'"; }
                            catch (Exception e) { tmpErrStrg += " - Exception-ERROR while checking final " + fractionCounter + "-fraction-insert error '" + e.toString() + "'"; }
                            this.bqSetInfoLastWriteDataInsertErrorListString(tmpErrStrg);
                            if (bqGet_SimplFileLog_IntLogModus() > 2) {
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "ERROR - Final " + fractionCounter + "-fraction-insert-error-list-string [3]", tmpErrStrg);
                            }
                        } else {
                            iRetVal = 0;
                            this.bqIncrementValueOfCommitCounter(1);
                            this.bqSetInfoLastEntrdMethodStateStringInt("ok [3]", iRetVal);
                            this.bqSetInfoLastWriteDataInsertErrorListString("final " + fractionCounter + "-fraction-inserts ok");
                            this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "final " + fractionCounter + "-fraction-inserts ok [3]", iRetVal);
                        } // EOF else
                        streamDataLength = 0;
                    }
                } else {
                    iRetVal = -22;
                    this.bqSetInfoLastEntrdMethodStateStringInt("NO 'Insert-All' possible - NO columns in Schema! [" + tmpColCntr + "]", iRetVal);
                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 0, "ERROR - NO 'Insert-All' possible", "NO columns in Schema!", tmpColCntr, iRetVal);
                }
            } catch (BigQueryException e) {
                System.out.println("ERROR for BigQuery insert:\n" + e.getMessage());
                String tmpStrg = "  [ " + bqGetInfoLastEntrdMethodProcStateString() + " ; {" + bqGetInfoLastEntrdMethodProcStateInt() +"} ]";
                // -12 and -11 are set as in bqWriteDataInBigQueryTable, with the prior state text
                // appended.
                iRetVal = -12;
                this.bqSetInfoLastEntrdMethodStateStringInt("ERROR for BigQuery insert:\n" + e.getMessage() + tmpStrg, iRetVal);
                this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 1, "ERROR - 'BigQueryException'", tmpStrg, this.getSafeMessageText(e), iRetVal);
            } catch (Exception e) {
                System.out.println("ERROR inserting data from source-table into BigQuery-table:\n" + e.getMessage());
                String tmpStrg = "  [ " + bqGetInfoLastEntrdMethodProcStateString() + " ; {" + bqGetInfoLastEntrdMethodProcStateInt() +"} ]";
                iRetVal = -11;
                this.bqSetInfoLastEntrdMethodStateStringInt("ERROR inserting data from source-table into BigQuery-table:\n" + e.getMessage() + tmpStrg, iRetVal);
                this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 1, "ERROR - 'Exception'", tmpStrg, this.getSafeMessageText(e), iRetVal);
            }
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTableFract", 3, "exiting", iRetVal);
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return iRetVal;
    }   // eof


    /**
     * Same row layout, value mapping, size estimate, type gate and triggers as
     * bqWriteDataInBigQueryTable, but values come from an ArrayList. Row r, column c is at index r
     * * columnCount + c, and a short last row throws IndexOutOfBoundsException, reported as -11.
     * At log mode above 2 the whole list is logged. No first-rows sample and no per-row error list
     * are made.
     */
    public int bqWriteDataInBigQueryTable_ArrLst(String bqProjectId, String bqDatasetId, String bqTableName, ArrayList<String> allData, int maxByteLenForStreamData) {
        // Special method for allData as ArrayList (input param.).
        // 	Do NOT change uncareful, compare de facto similar method "bqWriteDataInBigQueryTable".
        //  ...	return values
        //  ...	-1	initialisation
        int iRetVal = -1;   // initialisation
        try {
            boolean doDebugPrintOutput = false;
            this.bqSetValueOfCommitCounter(0);
            this.bqSetValueOfProperCommitCounter(0);
            int simplFileLog_MaxNumOfDataToLog = 0;
            this.bqSetInfoLastEntrdMethodNameAndStateStringInt("bqWriteDataInBigQueryTable_ArrLst", "starting", iRetVal);
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "starting", iRetVal);
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "bqProjectId", bqProjectId);
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "bqDatasetId", bqDatasetId);
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "bqTableName", bqTableName);
            this.bqSetInfoLastWriteDataInsertErrorListString("...");
            if (this.bqGet_SimplFileLog_IntLogModus() > 2) {
                // The whole list goes into one log line, whose length grows with the input size.
                String tmpDataString = allData.toString();
                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "allData", tmpDataString);
                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "Last write data insert-error-list-string", "...");
            }
            // A null list throws at the latest here, before the inner try, so the method returns
            // -1.
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "allData.size()", allData.size());
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "maxByteLenForStreamData", maxByteLenForStreamData);
            try {
                int cnt = 0;
                boolean quitOnError = false;
                int streamDataLength = 0;
                int deltaStreamLength = 0;
                int maxDeltaStreamLength = 0;
                int tempRowCounter = 0;
                // insert rows into the table
                int maximumRowsConst = 49990;
                int tmpColCntr = 0;
                Schema tmpSchm = this.bqGetBqResultSchema();
                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "tmpSchm", tmpSchm.toString());
                FieldList myFldLst = tmpSchm.getFields();
                ArrayList<String> colNams = new ArrayList<>();
                for (Field elm : myFldLst) {
                    colNams.add(elm.getName());
                    tmpColCntr += 1;
                }
                if (doDebugPrintOutput) System.out.println(" -~- bqWriteDataInBigQueryTable_ArrLst -~- : tmpColCntr = " + tmpColCntr);
                this.bqSetInfoLastEntrdMethodStateStringInt("ArrayList column counter", tmpColCntr);
                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "Schema ArrayList column counter", tmpColCntr);
                if (tmpColCntr > 0) {
                    String[] colNamsArr = colNams.toArray(new String[0]);
                    if (doDebugPrintOutput) {
                        System.out.println(" -~- bqWriteDataInBigQueryTable_ArrLst -~- : bqProjectId = " + bqProjectId);
                        System.out.println(" -~- bqWriteDataInBigQueryTable_ArrLst -~- : bqDatasetId = " + bqDatasetId);
                        System.out.println(" -~- bqWriteDataInBigQueryTable_ArrLst -~- : bqTableName = " + bqTableName);
                        System.out.println(" -~- bqWriteDataInBigQueryTable_ArrLst -~- : colNamsArr.length = " + colNamsArr.length);
                        System.out.println(" -~- bqWriteDataInBigQueryTable_ArrLst -~- :    allData.size() = " + allData.size());
                    }
                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "colNamsArr", String.join("\t", colNamsArr));

                    // if allData is too large, restrict output for simple log
                    simplFileLog_MaxNumOfDataToLog = getIntValue_simplFileLog_MaxNumOfDataToLog(allData.size(), colNamsArr.length, 20*colNamsArr.length, 50*colNamsArr.length);
                    // The TableId again names bqProjectId explicitly, so the rows go to that
                    // project whatever project the client was built for.
                    TableId tableId    = TableId.of(bqProjectId, bqDatasetId, bqTableName);
                    InsertAllRequest.Builder builder = null;
                    builder = InsertAllRequest.newBuilder(tableId);
                    this.bqSetInfoLastEntrdMethodStateStringInt("InsertAllRequest - newBuilder created", 0);
                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "InsertAllRequest - newBuilder created", iRetVal);
                    
                    tempRowCounter = 0;
                    // Values are read by list index: with 2 columns, the third row uses indexes 4
                    // and 5.
                    for (int indx = 0; indx < allData.size(); indx += colNamsArr.length) {
                        if (doDebugPrintOutput) System.out.println(" -~- bqWriteDataInBigQueryTable -~- : ...inside (1)... indx = " + indx);
                        myFldLst = tmpSchm.getFields();
                        Map<String, Object> rowContent = new HashMap<>();
                        tempRowCounter++;
                        deltaStreamLength = 0;
                        maxDeltaStreamLength = 0;
                        cnt = 0;
                        for (Field elm : myFldLst) {
                            // Size estimate as in the array method: a value "2.5" in a FLOAT
                            // column named "price" adds 3 + 5 + 5 + 1 = 14.
                            deltaStreamLength += allData.get(indx+cnt).length() + elm.getName().toString().length() + elm.getType().toString().length() + 1; // 1 because TAB between the three [length / name / type] of elements
                            // TypeConversion only for STRING / BYTES / NUMERIC / BIGNUMERIC
                            if (allData.get(indx+cnt).length() == 0) {
                                // ... special / empty String-handling
                                rowContent.put(elm.getName(), null);
                            } else if (allData.get(indx+cnt).length() > 1) {
                                if ((elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("BYTES")) {
                                    // Hex-to-Base64 conversion applies to BYTES values of two or
                                    // more characters, as in the array methods.
                                    rowContent.put(elm.getName(), convertHexTextToBase64(allData.get(indx+cnt), elm.getName()));
                                } else {
                                    rowContent.put(elm.getName(), allData.get(indx+cnt));
                                }
                            } else if (allData.get(indx+cnt).charAt(0) == '\u0001') {
                                // a single character 0x01 marks an empty STRING / BYTES value, else NULL
                                if (allData.get(indx+cnt).length() == 1 &&
                                    ((elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("STRING") ||
                                     (elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("BYTES"))) {
                                    // ... special case
                                    rowContent.put(elm.getName(), "");
                                } else {
                                    rowContent.put(elm.getName(), null);
                                }
                            } else {    // single character values of all data types
                                // Any other single character is sent as text, in a BYTES column as
                                // well.
                                rowContent.put(elm.getName(), allData.get(indx+cnt));
                            }
                            if (doDebugPrintOutput) System.out.println(" -~- bqWriteDataInBigQueryTable -~- : ...inside (2)... " + elm.getName() + " / " + allData.get(indx+cnt));
                            // -- Check for allowed data types, quit on any other one
                            switch((elm.getType().toString()).toUpperCase(Locale.ROOT))
                            {
                            // Same type gate: only these names and names beginning with STRING,
                            // NUMERIC or BIGNUMERIC pass.
                            case "INTEGER":
                            case "INT64":
                            case "FLOAT":
                            case "STRING":
                            case "TIMESTAMP":
                            case "TIME":
                            case "DATE":
                            case "BOOL":
                            case "BYTES":
                            {
                                // do nothing - no change necessary for compatible data types
                                break;
                            }
                            default:
                            {
                                // ... handle for STRING(max_length) & NUMERIC(precision[, scale]) & BIGNUMERIC
                                if (!(elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("STRING")  &&
                                    !(elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("NUMERIC")  &&
                                    !(elm.getType().toString()).toUpperCase(Locale.ROOT).startsWith("BIGNUMERIC")) {
                                    quitOnError = true;
                                }
                            } // end of default
                            } // EOF SWITCH
                            if (quitOnError) {
                                this.bqSetInfoLastEntrdMethodStateStringInt("Quit on error during datatype determination [1] - {" + (elm.getType().toString()).toUpperCase(Locale.ROOT) + "}", 0);
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 2, "Quit on error - data type determination [1]", elm.getType().toString(), (elm.getType().toString()).toUpperCase(Locale.ROOT), iRetVal);
                                break;	// get out of 'for (Field elm : myFldLst)'
                            }
                            cnt++;
                        } // EOF 'for (Field elm : myFldLst)'
                        if (quitOnError) {
                            break;	// get out of 'for (int indx = 0; indx < allData.size(); indx += colNamsArr.length)'
                        }
                        if (doDebugPrintOutput) System.out.println(" -~- bqWriteDataInBigQueryTable -~- : rowContent = " + rowContent);
                        //  for simple log ---------- ---------- <--1
                        if (this.bqGet_SimplFileLog_DoLog_IntVal() == 1) {
                            int tmpCmpVal = this.bqGet_SimplFileLog_IntLogModus();
                            // These row log lines carry the name bqWriteDataInBigQueryTable, not
                            // this method's own name.
                            if (indx == 0) {
                                //wrting all column names into log-file
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "row-Col.-Names", String.join("\t", rowContent.keySet().stream().toArray(String[]::new)));
                            }
                            if (tmpCmpVal > 2  &&  tmpCmpVal < 6) {
                                // writing log file only up to value of: simplFileLog_MaxNumOfDataToLog
                                if (indx < simplFileLog_MaxNumOfDataToLog) {
                                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "rowContent", String.join("\t", rowContent.values().stream().toArray(String[]::new)));
                                }
                            } else if (tmpCmpVal >= 6) {
                                // writing data in log file
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable", 0, "rowContent", String.join("\t", rowContent.values().stream().toArray(String[]::new)));
                            }
                        } //  for simple log ---------- ---------- <--2
                        builder.addRow(rowContent);
                        // test for maximum length for insert exceeded
                        if (deltaStreamLength >= maxDeltaStreamLength) {
                            maxDeltaStreamLength = deltaStreamLength;
                        }
                        // increment streamDataLength
                        streamDataLength += deltaStreamLength;
                        // check, streamDataLength is near to the maximum length
                        if (streamDataLength + 2 * maxDeltaStreamLength > maxByteLenForStreamData) {
                            // Size trigger as in the array methods. The text records the numbers
                            // that were compared.
                            String tmpInfoStringDatLen = "Max.-Data-Len. exceeded with '" + streamDataLength + " + " + (2 * maxDeltaStreamLength) + " > " + maxByteLenForStreamData + "'";
                            this.bqSetInfoLastEntrdMethodStateStringInt(tmpInfoStringDatLen, 0);
                            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "Info Stream Data Length", tmpInfoStringDatLen);
                            BigQuery client = this.bqGetBqObj();
                            InsertAllResponse response = client.insertAll(builder.build());
                            this.bqIncrementValueOfProperCommitCounter(1);
                            this.bqSetInfoLastEntrdMethodStateStringInt("Max.-Data-Len. exceeded, Insert-All done", response.hashCode());
                            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "Max.-Data-Len. exceeded, Insert-All done", response.hashCode());
                            if (response.hasErrors()) {
                                iRetVal = -25;
                                this.bqSetInfoLastEntrdMethodStateStringInt("Max.-Data-Len. exceeded and Insert-All-ERROR: \n" + response.getInsertErrors(), iRetVal);
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 2, "ERROR - Max.-Data-Len. exceeded and Insert-All", response.getInsertErrors().toString(), iRetVal);
                                System.out.println("Max.-Data-Len. exceeded Insert-All-ERROR: \n" + response.getInsertErrors());
                                // This variant builds no per-row error list. The insert-error
                                // string keeps "..." or the message of the last successful batch,
                                // and the errors appear only in the state text, the log and the
                                // console.
                                quitOnError = true;
                                break; // get out of for (int indx = 0; indx < allData.size(); indx += colNamsArr.length) {
                            } else {
                                iRetVal = 0;
                                this.bqIncrementValueOfCommitCounter(1);
                                this.bqSetInfoLastEntrdMethodStateStringInt("ok [1]", iRetVal);
                                this.bqSetInfoLastWriteDataInsertErrorListString("all inserts ok [1]");
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "all inserts ok [1]", iRetVal);
                            }
                            //new builder
                            tempRowCounter  = 0;
                            streamDataLength = 0;
                            builder = InsertAllRequest.newBuilder(tableId);
                            // max.-row-number reached this way. Then, Insert-All has to be done.
                        } else if (tempRowCounter == maximumRowsConst) {
                            // Row-count trigger with maximumRowsConst, as in
                            // bqWriteDataInBigQueryTable.
                            this.bqSetInfoLastEntrdMethodStateStringInt("Number of rows is equal '" + maximumRowsConst + "'", 0);
                            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "Number of rows is equal", maximumRowsConst, iRetVal);
                            BigQuery client = this.bqGetBqObj();
                            InsertAllResponse response = client.insertAll(builder.build());
                            this.bqIncrementValueOfProperCommitCounter(1);
                            this.bqSetInfoLastEntrdMethodStateStringInt("Max.-number-of-rows reached - Insert-All done", response.hashCode());
                            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "Max.-number-of-rows reached - Insert-All done", response.hashCode(), iRetVal);
                            if (response.hasErrors()) {
                                iRetVal = -24;
                                this.bqSetInfoLastEntrdMethodStateStringInt("Max.-number-of-rows reached Insert-All-ERROR: \n" + response.getInsertErrors(), iRetVal);
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 2, "ERROR - Max.-number-of-rows reached Insert-All", response.getInsertErrors().toString(), iRetVal);
                                System.out.println("Max.-number-of-rows reached Insert-All-ERROR: \n" + response.getInsertErrors());
                                // A failed row-count batch returns -24, again without an error
                                // list.
                                quitOnError = true;
                                break; // get out of for (int indx = 0; indx < allData.size(); indx += colNamsArr.length) {
                            } else {
                                iRetVal = 0;
                                this.bqIncrementValueOfCommitCounter(1);
                                this.bqSetInfoLastEntrdMethodStateStringInt("ok [2]", iRetVal);
                                this.bqSetInfoLastWriteDataInsertErrorListString("all inserts ok [2]");
                                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "all inserts ok [2]", iRetVal);
                                //new builder
                                tempRowCounter  = 0;
                                streamDataLength = 0;
                                builder = InsertAllRequest.newBuilder(tableId);
                            }
                        }
                        if (quitOnError) {
                            break;	// get out of 'for (int indx = 0; indx < allData.size(); indx += colNamsArr.length)'
                        }
                    } // EOF 'for (int indx = 0; indx < allData.size(); indx += colNamsArr.length)'
                    // insert the rest not inserted inside for-loop
                    if (!quitOnError && (streamDataLength > 0)) {	// only if previous for-loop ok
                        // Sends the rows left after the loop. With an empty list nothing is sent
                        // and -1 is returned.
                        this.bqSetInfoLastEntrdMethodStateStringInt("Final Insert-All [" + streamDataLength + "]", 0);
                        this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "Final Insert-All", streamDataLength, iRetVal);
                        BigQuery client = this.bqGetBqObj();
                        InsertAllResponse response = client.insertAll(builder.build());
                        this.bqIncrementValueOfProperCommitCounter(1);
                        if (response.hasErrors()) {
                            iRetVal = -23;
                            // The final failure text combines the batch's size estimate with the
                            // response's error map.
                            String tmpFinalInfoString = "ERROR - Final Insert-All [" + streamDataLength + "]: \n" + response.getInsertErrors();
                            this.bqSetInfoLastEntrdMethodStateStringInt(tmpFinalInfoString, iRetVal);
                            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, tmpFinalInfoString, iRetVal);
                            System.out.println("ERROR - Final Insert-All [" + streamDataLength + "]: \n" + response.getInsertErrors());
                        } else {
                            iRetVal = 0;
                            this.bqIncrementValueOfCommitCounter(1);
                            this.bqSetInfoLastEntrdMethodStateStringInt("ok [3]", iRetVal);
                            this.bqSetInfoLastWriteDataInsertErrorListString("all inserts ok");
                            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "all inserts ok [3]", iRetVal);
                        } // EOF else
                        streamDataLength = 0;
                    }
                } else {
                    iRetVal = -22;
                    this.bqSetInfoLastEntrdMethodStateStringInt("NO 'Insert-All' possible - NO columns in Schema! [" + tmpColCntr + "]", iRetVal);
                    this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 0, "ERROR - NO 'Insert-All' possible", "NO columns in Schema", tmpColCntr, iRetVal);
                } // EOF 'if (tmpColCntr > 0)'
            } catch (BigQueryException e) {
                System.out.println("ERROR for BigQuery insert:\n" + e.getMessage());
                String tmpStrg = "  [ " + bqGetInfoLastEntrdMethodProcStateString() + " ; {" + bqGetInfoLastEntrdMethodProcStateInt() +"} ]";
                iRetVal = -12;
                this.bqSetInfoLastEntrdMethodStateStringInt("ERROR for BigQuery insert:\n" + e.getMessage() + tmpStrg, iRetVal);
                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 1, "ERROR - 'BigQueryException'", tmpStrg, this.getSafeMessageText(e), iRetVal);
            } catch (Exception e) {
                System.out.println("ERROR inserting data from PostgreSQL-table into BigQuery-table:\n" + e.getMessage());
                String tmpStrg = "  [ " + bqGetInfoLastEntrdMethodProcStateString() + " ; {" + bqGetInfoLastEntrdMethodProcStateInt() +"} ]";
                iRetVal = -11;
                this.bqSetInfoLastEntrdMethodStateStringInt("ERROR inserting data from source-table into BigQuery-table:\n" + e.getMessage() + tmpStrg, iRetVal);
                this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 1, "ERROR - 'Exception'", tmpStrg, this.getSafeMessageText(e), iRetVal);
            }
            this.writeSimpleLogFileData("bqWriteDataInBigQueryTable_ArrLst", 3, "exiting", iRetVal);
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return iRetVal;
    }   // EOF 'bqWriteDataInBigQueryTable_ArrLst'

    /**
     * Creates the table from the Schema of the last schema build. projectId is used only in
     * messages, since TableId.of(dataset, table) takes the project from the client. Each stage
     * records a progress code first, and only BigQueryException is caught inside. Any other
     * exception therefore leaves the current code as the return value: a missing client fails at
     * create and returns -6.
     */
    public int bqCreateBigQryTableWithBigQrySchema(String projectId, String datasetName, String tableName, boolean do_InfoPrint) {
        // ...	return values
        // ...	-1	initialisation
        // ...	0	table created OK
        // ...	-2	get BigQuery object
        // ...	-3	get TableId.of
        // ...	-4	get StandardTableDefinition from BigQuery Schema
        // ...	-5	get TableInfo.newBuilder with build()
        // ...	-6	create table from TableInfo
        // ...	-11	ERROR - BigQueryException
        int iRetVal = -1;
        try {
            this.bqSetInfoLastEntrdMethodNameAndStateStringInt("bqCreateBigQryTableWithBigQrySchema", "starting", iRetVal);
            this.writeSimpleLogFileData("bqCreateBigQryTableWithBigQrySchema", 0, "starting", iRetVal);
            // Timing is taken only when do_InfoPrint is set. Otherwise start and end stay 0 and
            // nothing is printed.
            long startTime=0, endTime=0;
            if (do_InfoPrint) {
                startTime = System.nanoTime();
            }
            try {
                iRetVal = -2;
                this.bqSetInfoLastEntrdMethodStateStringInt("get BigQuery object", iRetVal);
                this.writeSimpleLogFileData("bqCreateBigQryTableWithBigQrySchema", 0, "get BigQuery object", iRetVal);
                BigQuery myBgQry = this.bqGetBqObj();
                iRetVal = -3;
                this.bqSetInfoLastEntrdMethodStateStringInt("get TableId.of", iRetVal);
                this.writeSimpleLogFileData("bqCreateBigQryTableWithBigQrySchema", 0, "get TableId.of", iRetVal);
                TableId tableId = TableId.of(datasetName, tableName);
                iRetVal = -4;
                this.bqSetInfoLastEntrdMethodStateStringInt("get StandardTableDefinition from BigQuery Schema", iRetVal);
                this.writeSimpleLogFileData("bqCreateBigQryTableWithBigQrySchema", 0, "get StandardTableDefinition from BigQuery Schema", iRetVal);
                // StandardTableDefinition.of wraps the stored Schema, so the new table gets
                // exactly the fields of the last schema build.
                TableDefinition tableDefinition = StandardTableDefinition.of(this.bqGetBqResultSchema());
                iRetVal = -5;
                this.bqSetInfoLastEntrdMethodStateStringInt("get TableInfo.newBuilder with build()", iRetVal);
                this.writeSimpleLogFileData("bqCreateBigQryTableWithBigQrySchema", 0, "get TableInfo.newBuilder with build()", iRetVal);
                TableInfo tableInfo = TableInfo.newBuilder(tableId, tableDefinition).build();
                this.writeSimpleLogFileData("bqCreateBigQryTableWithBigQrySchema", 0, "tableInfo", tableInfo.toString(), iRetVal);
                iRetVal = -6;
                this.bqSetInfoLastEntrdMethodStateStringInt("create table from TableInfo", iRetVal);
                this.writeSimpleLogFileData("bqCreateBigQryTableWithBigQrySchema", 0, "create table from TableInfo", iRetVal);
                // The returned Table is not kept. If the table already exists, the service rejects
                // the create with a BigQueryException, giving -11.
                myBgQry.create(tableInfo);
                iRetVal = 0;
                this.bqSetInfoLastEntrdMethodStateStringInt("ok", iRetVal);
                this.writeSimpleLogFileData("bqCreateBigQryTableWithBigQrySchema", 0, "table create - ok", iRetVal);
                if (do_InfoPrint) {
                    endTime = System.nanoTime();
                    // (endTime - startTime) / 1e6 turns nanoseconds into milliseconds, so
                    // 2,500,000 ns print as 2.5.
                    System.out.println("Table '" + tableName + "' in project '" + projectId + "' and dataset '" + datasetName + "' created."
                        + "\n     Time required: " + ((endTime-startTime)/1e6) + " milli seconds");
                }
            } catch (BigQueryException e) {
                String tmpStrg = "ERROR: "
                     + "Table '" + tableName + "' in project '" + projectId + "' and dataset '" + datasetName + "' not created."
                     + "\n" + e.getMessage();
                System.out.println(tmpStrg);
                iRetVal = -11;
                this.bqSetInfoLastEntrdMethodStateStringInt(tmpStrg, iRetVal);
                this.writeSimpleLogFileData("bqCreateBigQryTableWithBigQrySchema", 0, tmpStrg, iRetVal);
            }
            this.writeSimpleLogFileData("bqCreateBigQryTableWithBigQrySchema", 3, "exiting", iRetVal);
        } catch (Throwable t) { t.printStackTrace(); System.out.println(t); }
        return iRetVal;
    }   // EOF 'bqCreateBigQryTableWithBigQrySchema'


}   // end 'public class TransferDataBigQuery'
