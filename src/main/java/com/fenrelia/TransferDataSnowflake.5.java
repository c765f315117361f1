/*
 * Helper routines for a data-transfer class: they append delimited, timestamped log lines to a
 * file when logging is switched on, hand out the result arrays of database, schema and table
 * queries, sleep, and report library and Java runtime versions. Every public method catches
 * Throwable itself, prints it and records a function name, code and message instead of throwing,
 * so callers read integer return codes and the error holder. The logging methods first ask
 * getSimplFileLogDoTransfDatSnflk whether logging is on. The query getters hand back arrays only
 * while the matching count is above zero.
 */
package com.fenrelia;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.util.concurrent.TimeUnit;

public class TransferDataSnowflake {
	
	/**
	 * Shared holder for the function name, code and message of the last recorded event. The
	 * special log method reads its previous contents and folds them into the entry it stores next,
	 * so each call sees the state left by the one before.
	 */
	private ErrHndlg errFctNamCodeMsg = new ErrHndlg();
	
	
	
	/**
	 * Writes one entry only when getSimplFileLogDoTransfDatSnflk returns exactly 1, delegating to
	 * doSimplFileLogMsgIfLogActive and passing its code through. Any other switch value gives 1
	 * with nothing written. A Throwable returns -500 while the error record gets code -1.
	 */
	public int doSimplFileLogOneStringOneDoubleIfLogActive(String firstLogMsg, String oneString, double oneDouble) {
		int iRetVal = -1;
		String fctNam = "doSimplFileLogOneStringOneDoubleIfLogActive";
		try {
			int logActive = getSimplFileLogDoTransfDatSnflk();
			if (logActive == 1) {
				iRetVal = doSimplFileLogMsgIfLogActive(firstLogMsg, oneString, oneDouble);
			}
			else {
				iRetVal = 1;
			}
		}
		catch (Throwable t) {
			iRetVal = -500;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return iRetVal;
	}	// public int doSimplFileLogOneStringOneDoubleIfLogActive(String firstLogMsg, String oneString, double oneDouble)
	
	
	/**
	 * Appends one record to the log file and stores the previous error state with the outcome.
	 * Return codes: 1 logging off, 0 written and closed, -10 no log file, -30 write failed, -20
	 * close failed, -50 other exception, -500 Throwable.
	 */
	public int doSpecSimpleFileLogMsgForQuitCurrMethImmediately(String firstLogMsg, String strVal1, String strVal2) {
		int iRetVal = -1;
		String fctNam = "doSpecSimpleFileLogMsgForQuitCurrMethImmediately";
		try {
			int doInfoPrintsInErrCase = 0;
			int logActive = getSimplFileLogDoTransfDatSnflk();
			try {
				if (logActive == 1) {
					// Read before anything is written, because every branch below overwrites the
					// holder and the old name and message must go into the new entry.
					String oldErrFctNam = this.errFctNamCodeMsg.getErrFctNam();
					
					File theLogFile = getSimplFileLogFile();
					 
					if (theLogFile != null) {
						String tFLDl = getSimplFileLogDelim();
						
						String currErrMsg = "[" + oldErrFctNam + "]\t" + this.errFctNamCodeMsg.getErrMsg() + "\t";
						int currErrCod = this.errFctNamCodeMsg.getErrCode();
						
						Instant currDateTime = Instant.now();
						String dateTimeStrg = currDateTime.toString();
						// Drops the trailing Z and turns the T separator into a tab, so date and
						// time land in separate tab-delimited columns.
						dateTimeStrg = dateTimeStrg.replaceAll("Z", "").replaceAll("T", "\t");
						
						// Instant.toString() omits the fraction when it is zero
						if (dateTimeStrg.length() < 20) {
							// A whole-second instant gives yyyy-MM-dd, a tab, then HH:mm:ss, which
							// is 19 characters. The padding keeps the time at millisecond width. A
							// printed fraction has at least three digits, so longer strings are
							// left alone.
							dateTimeStrg = dateTimeStrg + ".000";
						}
						
						String allParamsForLogging = "";
						// The log marker also separates the two values inside the last column:
						// strVal1 "a" and strVal2 "b" become a, marker, b.
						allParamsForLogging = strVal1 + getSimplFileLogLogMarker() + strVal2;
						
						String stringData = "";
						
						// Line breaks are flattened so each record stays on one line. With a CR/LF
						// pair, "x\r\ny" becomes "x ; y", since each LF turns into " ; " and each
						// CR is dropped.
						if (allParamsForLogging.contains("\n\r") || allParamsForLogging.contains("\r\n")) {
							stringData = dateTimeStrg + tFLDl + getSimplFileLogLogMarker() + tFLDl + firstLogMsg + tFLDl + allParamsForLogging.replaceAll("\n", " ; ").replaceAll("\r", "") + "\n";
						}
						else if (allParamsForLogging.contains("\n")) {	//Contains newline but no CR/LF pair
							// Only LF without a pair: "x\nyz" becomes "x ; yz". A CR that occurs
							// in the same text but not beside an LF stays in place.
							stringData = dateTimeStrg + tFLDl + getSimplFileLogLogMarker() + tFLDl + firstLogMsg + tFLDl + allParamsForLogging.replaceAll("\n", " ; ") + "\n";
						}
						else {
							// Reached with bare CRs or no breaks at all; each CR becomes " ; ",
							// and text without breaks passes unchanged.
							stringData = dateTimeStrg + tFLDl + getSimplFileLogLogMarker() + tFLDl + firstLogMsg + tFLDl + allParamsForLogging.replaceAll("\r", " ; ") + "\n";
						}
						
						FileOutputStream fileOutStrm = null;
						BufferedOutputStream buffOutStrm = null;
						
						try {
							//Second parameter "true" - append
							fileOutStrm = new FileOutputStream(theLogFile, true);
							buffOutStrm = new BufferedOutputStream(fileOutStrm);
							// getBytes uses the platform default charset, so the byte count can
							// differ from stringData.length(), which is the figure the success
							// message reports.
							byte[] bytesToWrite = stringData.getBytes();
							buffOutStrm.write(bytesToWrite);
							// Set before the streams close; a failing close in the finally block
							// replaces it with -20.
							iRetVal = 0;
							// On success the holder takes this function's name but keeps the
							// previous code. Its message chains the old name and message, the
							// return code, a note and the record's character count, joined by the
							// log delimiter.
							this.errFctNamCodeMsg.setErrFctNamCodeMsg(fctNam, currErrCod, currErrMsg + tFLDl + iRetVal + tFLDl + "all message data bytes written" + tFLDl + stringData.length());
						}
						catch (Exception ex) {
							if (doInfoPrintsInErrCase > 0) {
								System.out.println(fctNam + " - ERROR while writing data:");
							}
							ex.printStackTrace();
							iRetVal = -30;
							// The failure entry carries the exception text, then the previous code
							// wrapped in double braces, then the previous message.
							this.errFctNamCodeMsg.setErrFctNamCodeMsg(fctNam, iRetVal, "ERROR\twhile writing data [" + ex.toString() + "]" + tFLDl + " // // " + tFLDl + "{{" + currErrCod + "}}" + tFLDl + currErrMsg);
						}
						finally {
							try {
								// Closing the buffered stream flushes its pending bytes, so a
								// write error can surface here as an IOException and yield -20
								// rather than -30.
								if (buffOutStrm != null) {
									buffOutStrm.close();
								}
								if (fileOutStrm != null) {
									fileOutStrm.close();
								}
							}
							catch (IOException ex) {
								if (doInfoPrintsInErrCase > 0) {
									System.out.println(fctNam +" - ERROR during close of file stream(s):");
								}
								ex.printStackTrace();
								iRetVal = -20;
								this.errFctNamCodeMsg.setErrFctNamCodeMsg(fctNam, iRetVal, "I/O-ERROR\tduring closing file stream(s)" + tFLDl + " // // " + tFLDl + "{{" + currErrCod + "}}" + tFLDl + currErrMsg);
							}	// End of 'finally closing catch of a file read/write procedure'.
						}	// End of 'finally' of a file read/write procedure.
					}	// End of 'if (theLogFile != null)'.
					else {
						// Logging is on but getSimplFileLogFile gave null. The holder gets a fresh
						// message, and the previous error state is not chained in.
						iRetVal = -10;
						this.errFctNamCodeMsg.setErrFctNamCodeMsg(fctNam, iRetVal, "ERROR\tNO File object\tbut logging is set active!");
					}
				}	// End of 'logActive'.
				else {
					iRetVal = 1;
				}
			}	// End of 'try' to determine if logging is set active.
			catch (Exception ex) {
				// Catches exceptions raised outside the write block, such as from the file,
				// delimiter or marker getters. The error goes through setErrFctNamCodeMsg rather
				// than the holder directly.
				iRetVal = -50;
				String infStrg = "ERROR (Exception)\t" + ex.toString();
				setErrFctNamCodeMsg(fctNam, iRetVal, infStrg);
			}
		}
		catch (Throwable t) {
			iRetVal = -500;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return iRetVal;
	}	// public int doSpecSimpleFileLogMsgForQuitCurrMethImmediately(String firstLogMsg, String strVal1, String strVal2)

	
	
	
	
	/**
	 * Results of the database and schema query. Both schema arrays share
	 * numberOfSchemaNamesForDBSchematas as their count gate.
	 */
	private int theGetDatabasesAndSchemaNamesWasDone;
	private int numberOfDatabases;
	private int numberOfSchemaNamesForDBSchematas;
	private String[] theDatabases;
	private String[] theDatabasesForSchemaNames;
	private String[] theSchemaNamesForSchemaNames;
	public int afterQuery_GetDatabasesAndSchemaNamesWasDone() {	return this.theGetDatabasesAndSchemaNamesWasDone;	}
	public int afterQuery_Get_numberOfDatabases() {	return this.numberOfDatabases;	}
	public int afterQuery_Get_numberOfSchemaNamesForDBSchematas() {	return this.numberOfSchemaNamesForDBSchematas;	}
	/**
	 * Returns the stored array itself, not a copy, and only while the count is above zero. A count
	 * of 0 or less yields null even if the field holds an array. The other afterQery getters
	 * follow the same rule with their own count.
	 */
	public String[] afterQery_Get_DatabaseNames() {
		String fctNam = "afterQery_Get_DatabaseNames";
		String[] retArr = null;
		try {
			int tmpVal = afterQuery_Get_numberOfDatabases();
			if (tmpVal > 0) {
				retArr = this.theDatabases;
			}
		}
		catch (Throwable t) {
			retArr = null;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return retArr;
	}
	public String[] afterQery_Get_DatabasesForSchemaNames() {
		String fctNam = "afterQery_Get_DatabasesForSchemaNames";
		String[] retArr = null;
		try {
			int tmpVal = afterQuery_Get_numberOfSchemaNamesForDBSchematas();
			if (tmpVal > 0) {
				retArr = this.theDatabasesForSchemaNames;
			}
		}
		catch (Throwable t) {
			retArr = null;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return retArr;
	}
	public String[] afterQery_Get_SchemaNamesForSchemaNames() {
		String fctNam = "afterQery_Get_SchemaNamesForSchemaNames";
		String[] retArr = null;
		try {
			int tmpVal = afterQuery_Get_numberOfSchemaNamesForDBSchematas();
			if (tmpVal > 0) {
				retArr = this.theSchemaNamesForSchemaNames;
			}
		}
		catch (Throwable t) {
			retArr = null;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return retArr;
	}
	
	
	/**
	 * Results of the table query: five arrays gated by the single count
	 * numberOfTablesSchemaNamsDatabases, with row counts and byte sizes kept as strings.
	 */
	private int theGetTableNamesDBsSchemataWasDone;
	private int numberOfTablesSchemaNamsDatabases;
	private	String[] theTableNamesForTableNames;
	private	String[] theSchemaNamesForTableNames;
	private	String[] theDBNamesForTableNames;
	private	String[] theRowCountsForTableNames;
	private	String[] theBytesForTableNames;
	public int afterQuery_GetTableNamesDBsSchemataWasDone() {	return this.theGetTableNamesDBsSchemataWasDone;	}
	public int afterQuery_Get_numberOfTablesSchemaNamsDatabases() {	return this.numberOfTablesSchemaNamsDatabases;	}
	public String[] afterQery_Get_TableNamesForTableNames() {
		String fctNam = "afterQery_Get_TableNamesForTableNames";
		String[] retArr = null;
		try {
			int tmpVal = afterQuery_Get_numberOfTablesSchemaNamsDatabases();
			if (tmpVal > 0) {
				retArr = this.theTableNamesForTableNames;
			}
		}
		catch (Throwable t) {
			retArr = null;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return retArr;
	}
	public String[] afterQery_Get_SchemaNamesForTableNames() {
		String fctNam = "afterQery_Get_SchemaNamesForTableNames";
		String[] retArr = null;
		try {
			int tmpVal = afterQuery_Get_numberOfTablesSchemaNamsDatabases();
			if (tmpVal > 0) {
				retArr = this.theSchemaNamesForTableNames;
			}
		}
		catch (Throwable t) {
			retArr = null;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return retArr;
	}
	public String[] afterQery_Get_DBNamesForTableNames() {
		String fctNam = "afterQery_Get_DBNamesForTableNames";
		String[] retArr = null;
		try {
			int tmpVal = afterQuery_Get_numberOfTablesSchemaNamsDatabases();
			if (tmpVal > 0) {
				retArr = this.theDBNamesForTableNames;
			}
		}
		catch (Throwable t) {
			retArr = null;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return retArr;
	}
	public String[] afterQery_Get_RowCountsForTableNames() {
		String fctNam = "afterQery_Get_RowCountsForTableNames";
		String[] retArr = null;
		try {
			int tmpVal = afterQuery_Get_numberOfTablesSchemaNamsDatabases();
			if (tmpVal > 0) {
				retArr = this.theRowCountsForTableNames;
			}
		}
		catch (Throwable t) {
			retArr = null;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return retArr;
	}
	public String[] afterQery_Get_BytesForTableNames() {
		String fctNam = "afterQery_Get_BytesForTableNames";
		String[] retArr = null;
		try {
			int tmpVal = afterQuery_Get_numberOfTablesSchemaNamsDatabases();
			if (tmpVal > 0) {
				retArr = this.theBytesForTableNames;
			}
		}
		catch (Throwable t) {
			retArr = null;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return retArr;
	}
	
	
	/**
	 * A duration of zero or less returns at once. An interrupt is caught and printed; the sleep
	 * clears the thread's interrupt status when it throws, so it is not set after this returns.
	 */
	public void doTimeUnitMilliSecondsSleep(long sleepInMilSec) {
		String fctNam = "doTimeUnitMilliSecondsSleep";
		try {
			try {
				TimeUnit.MILLISECONDS.sleep(sleepInMilSec);
			}
			catch (InterruptedException e) {
				System.err.println("ERROR in 'doTimeUnitMilliSecondsSleep' of class 'TransferDataSnowflake'.");
				e.printStackTrace();
			}
		}
		catch (Throwable t) {
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
	}
	
	
	public int getLengthOfJavaStringArray(String[] theStrgArr) {
		// A null argument raises NullPointerException to the caller, since nothing here catches
		// it.
		return theStrgArr.length;
	}
	
	
	public static int snfGetVersionBOSSnowflakeLibrary() {
		// A constant: every call returns the same number.
		int version = 1004;
		return version;
	}	// End of method 'snfGetVersionBOSSnowflakeLibrary'.
	
	
	
	public static String getJavaVersionString1() {
		// Specification version declared for the runtime's java.lang package; Package reports null
		// when none is declared.
		String versionString = Runtime.class.getPackage().getSpecificationVersion();
		return versionString;
	}	// End of method 'getJavaVersionString1'.
	
	
	
	public static String getJavaVersionString2() {
		// Implementation version declared for the same package, null when none is declared.
		String versionString = Runtime.class.getPackage().getImplementationVersion();
		return versionString;
	}	// End of method 'getJavaVersionString2'.
	
	
	
	public static String getJavaVersionString3() {
		// Read from the standard system properties; getProperty returns null for an unset key.
		String versString = System.getProperty("java.version");
		return versString;
	}	// End of method 'getJavaVersionString3'.
	
	
	
	public static String getJavaVersionString4() {
		String versString = System.getProperty("java.specification.version");
		return versString;
	}	// End of method 'getJavaVersionString4'.
	
	
	
	public static String getJavaVersionString5() {
		String versString = System.getProperty("java.runtime.version");
		return versString;
	}	// End of method 'getJavaVersionString5'.
	
	
	
	/**
	 * Prints the string and returns the current epoch milliseconds narrowed to int, so only the
	 * low 32 bits reach the caller; -500 marks a Throwable.
	 */
	public static int bqPrintOutTestString(String testString) {
		long currTime = 0;
		
		try {
			System.out.println(testString);
			currTime = System.currentTimeMillis();
		}
		catch (Throwable t) {
			currTime = -500;
			t.printStackTrace();
			System.out.println(t);
		}
		return (int)currTime;
	}	// public static int bqPrintOutTestString(String testString)
	
	
	
}	// End of public class 'TransferDataSnowflake'.
