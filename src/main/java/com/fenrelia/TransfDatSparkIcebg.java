/*
 * Holds a shared error record and a simple text-file logger that prepare a log file whose name can
 * carry a UTC time stamp. The outer class creates one ErrHndlg and hands that same instance to
 * SimpleFileLog, so whatever a logger set-up call records (function name, numeric code, message)
 * can be read back through errHndlSpIce. A caller first runs one of the
 * activateAndCreateLogPathFile variants: each clears the logger state, checks the inputs, builds
 * the path, creates directories and the file, and only on success stores the file, path, logging
 * flag, delimiter and marker. Status is returned as an int code (0 for success, negative for
 * failure) and is also written to the shared error record.
 */
package com.fenrelia;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.apache.spark.SparkConf;
import org.apache.spark.api.java.JavaSparkContext;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.SparkSession;
import org.apache.spark.sql.types.StructType;
import scala.Tuple2;
import java.util.HashMap;
import java.util.Map;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import java.util.ArrayList;
import java.util.Arrays;
import org.apache.spark.sql.Dataset;
import org.apache.spark.sql.types.DataType;
import org.apache.spark.sql.types.DataTypes;
import org.apache.spark.sql.types.MapType;
import org.apache.spark.sql.types.Metadata;
import org.apache.spark.sql.types.StructField;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import org.apache.spark.sql.RowFactory;
import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * The helper objects are created by field initializers when an instance is built, so every
 * instance owns its own error record and logger.
 */
public class TransfDatSparkIcebg {
	
	static final int SparkIcebergLibraryVersion = 1000;

	// Common variables
	private int doOnlyDebugLogOutput = 0;
	/**
	 * Fields are initialized in textual order, so this instance exists before the SimpleFileLog
	 * constructor on the next lines reads it; moving this declaration below simplFilLog would give
	 * the logger a null error handler.
	 */
	private ErrHndlg errHndlSpIce = new ErrHndlg();
	private SpkIcebHelp spkIceHlp = new SpkIcebHelp();
	private SimpleFileLog simplFilLog = new SimpleFileLog();
	private SpkIcebConn spkIceConn = new SpkIcebConn();
	private CommonClass CmnCls = new CommonClass();
	private DoSqlClass DoSqlCls = new DoSqlClass();
	private DatFramClass DaFrCls = new DatFramClass();


	// Error handling object
	public class ErrHndlg {
		
		/**
		 * The three fields together form the last recorded status: the function that wrote it, its
		 * code (0 means success in the logger methods, negative means failure) and a free-text
		 * message.
		 */
		private String errFctNam ;
		private int    errCode ;
		private String errMsg ;
		
		public ErrHndlg() {
			try {
				errFctNam = "";
				errCode = -1;  // => per default an error code -1, i.e. an error is assumed
				errMsg = "";
			} catch(Throwable t){ t.printStackTrace(); System.out.println(t);}
		}
		/**
		 * Overwrites all three fields in one call, which is how the logger methods record each
		 * stage, for example "Start-1" with code -1 and then "OK" with code 0.
		 */
		public void setErrFctNamCodeMsg(String erFctNam, int erCd, String erMg) {
			try {
				errFctNam = erFctNam;
				errCode = erCd;
				errMsg = erMg;
			} catch(Throwable t){ t.printStackTrace(); System.out.println(t);}
		}
		public void setErrFctNam(String erFctNam) {
			try {
			errFctNam = erFctNam; 
			} catch(Throwable t){ t.printStackTrace(); System.out.println(t);}
		}
		public String getErrFctNam() {
			return errFctNam; 
		}
		public void setErrCode(int erCd) {
			try {
			errCode = erCd; 
			} catch(Throwable t){ t.printStackTrace(); System.out.println(t);}
		}
		public int getErrCode() { 
			return errCode; 
		}
		public void setErrMsg(String erMg) { 
			errMsg = erMg;
		}
		public String getErrMsg() { 
			return errMsg;
		}
		
		/**
		 * Chooses a label style by formatOption; any value other than 1 to 4 falls through to the
		 * long sentence form. For example, code 0, function "f" and message "OK" with option 4
		 * give C[0];F[f];M[OK].
		 */
		private String getAsOneStringErrCodeFctNamMsg(int formatOption) {
			/**
			 * Return a string that contains all found error details (error no, error function and error message)
			 * as one string.
			 * 
			 * @param formatOption integer that defines formatting of error string
			 */
			String retStrg = "";
			try {
				if(formatOption ==1) {
					retStrg = "ErrCode:'" + errCode + "'; Fct:'" + errFctNam + "'; Msg:'" + errMsg + "'";
				} else if(formatOption ==2) {
					retStrg = "ErCd:'" + errCode + "'; Fc:'" + errFctNam + "'; Mg:'" + errMsg + "'";
				} else if(formatOption ==3) {
					retStrg = "C:'" + errCode + "'; F:'" + errFctNam + "'; M:'" + errMsg + "'";
				} else if(formatOption ==4) {
					retStrg = "C[" + errCode + "];F[" + errFctNam + "];M[" + errMsg + "]";
				} else {
					retStrg = "ErrCode '" + errCode + "' in Function:'" + errFctNam + "' with Message:'" + errMsg + "'";
				}
			} catch(Throwable t){ t.printStackTrace(); System.out.println(t);}
			return retStrg;
		}
		/**
		 * Restores the constructor defaults, so after clearing, the record again reports code -1
		 * ("error assumed") rather than success.
		 */
		private void clearAllErrInfs_ErrCodeFctNamMsg() {
			setErrFctNamCodeMsg("",-1,"");
		}          }

	
	// Simple text (file) logger object
	public class SimpleFileLog {
		
		/**
		 * The same object as the outer class's errHndlSpIce, so status written here is visible to
		 * the outer class.
		 */
		private ErrHndlg errHndlLog;

		/**
		 * Only 0 or 1 is ever stored here, because setDoTransfDat collapses every non-zero
		 * argument to 1.
		 */
		private int DoTransfDat = 0;
		private String PathFile = "";
		/**
		 * Stays null until a set-up call has confirmed that the file exists on disk; every failure
		 * path resets it to null.
		 */
		private java.io.File File = null;
		/**
		 * Tab is the default and is also put back by the set-up methods when an empty delimiter is
		 * passed.
		 */
		private String FilDelim = "\t";
		private String Marker = "";
		
		/**
		 * An inner (non-static) class, so it can only be created through an outer instance, and it
		 * takes that instance's error handler.
		 */
		SimpleFileLog(){
			// Constructor
			errHndlLog = errHndlSpIce;   // Error object from outer class
		}

		/**
		 *  Get/Set Logging Parameters
		 */
		private int setDoTransfDat(int doLog) {
			// Any non-zero mode becomes 1. For example, a logging mode of 4 passed by a set-up
			// method is stored and returned as 1, so the separate values 1 to 6 are not kept.
			if(doLog == 0) {
				DoTransfDat = 0;
			} else {
				DoTransfDat = 1;
			}
			return DoTransfDat;
		}
		private int getDoTransfDat() {
			return DoTransfDat;
		}
	    private void setPathFile(String PathFile) {
	    	this.PathFile = PathFile;
	    }
	    private String getPathFile() {
	    	return PathFile;
	    }
	    private void setFile(java.io.File lgFl) {
	    	File = lgFl;
	    }
	    private java.io.File getFile() {
	    	return File;
	    }
	    private int setDelim(String delim) {
	    	int iRetVal = -7;
	    	FilDelim = delim;
			// The field was assigned from the argument just before this check, so the comparison
			// is between the argument and itself and yields 0 for any non-null delimiter.
			if(FilDelim.equalsIgnoreCase(delim)){
				iRetVal = 0;
			} else {
				iRetVal = -1;
	    	}
	    	return iRetVal;
	    }
	    private String getDelim() {
	    	return FilDelim;
	    }
	    private int setLogMarker(String logMarker) {
	    	int iRetVal = -7;
	    	Marker = logMarker;
	    	// As in setDelim, the marker is compared with the value just stored, so a non-null
	    	// marker returns 0.
	    	if(Marker.equalsIgnoreCase(logMarker)){
				iRetVal = 0;
			} else {
				iRetVal = -1;
	    	}    	
	    	return iRetVal;
	    }
	    private String getLogMarker() {
	    	return Marker;
	    }

	  
		/**
		 * Simple file logger object: 
		 *   1. Open or Initialising simple file logging
		 */
	    private int activateAndCreateLogPathFile(String path,String fileNameWithoutStartingTimestamp,String fileLogMarker,String fileLogDelimiter,int loggingModus,int timeStampType,int doInfoPrints) {
			int iRetVal = -1; // => per default an error code -1, i.e. an error is assumed
			try{
				/**
				 * Function activates and (if not found yet) creates an appropriate 
				 * Logging-PathFile and two indicator objects accordingly.  
				 * @param path                             provided path to which the current, time-stamped log-file 
				 *                                         shall be created
				 * @param fileNameWithoutStartingTimestamp provided file name string without or before current time stamp
				 *                                         which has to be added without any delimiter directly 
				 *                                         in front of the file name 
				 * @param fileLogMarker                    string that shall be used as marker to identify the success
				 *                                         of an operation for which a log entry shall get logged later
				 * @param fileLogDelimiter                 actual delimeter to be used in following log entry lines
				 * @param loggingModus                     integer: 1-6:log all, 0:deactivate further task/compare-logging
				 * @param timeStampType                    define which time stamp is to be used within Java-File-Name
				 * @param doInfoPrints                     integer: 1:do more infor prints, 0/else:do not do many
				 */
				String sFctNam = "activateAndCreateLogPathFile";
				errHndlLog.setErrFctNamCodeMsg(sFctNam,-1,"Start-1");
				// All logger state is cleared before validation, so any call that fails leaves
				// logging switched off instead of keeping an earlier file.
				setFile(null);
				setPathFile("");
				setDoTransfDat(0);				
				String locErrMsg = sFctNam + " - ERROR";
				// Both strings must be at least two characters long; otherwise the method returns
				// -10 and creates no file.
				if( path.length()>1 && fileNameWithoutStartingTimestamp.length()>1 ){
					errHndlLog.setErrFctNamCodeMsg(sFctNam,-1,"Start-2");
					String filNamTimeStmp = getCurrentDateTimeStampStringForFileNames();
					// Only the full 19-character form yyyy-MM-dd_HH-mm-ss (UTC) is accepted.
					// Anything else, including the empty string the helper returns after an
					// exception, leads to -20.
					if( filNamTimeStmp.length()==19 ){
						if(doInfoPrints>0) {
							System.out.println("Java-Log-File-Name-Timestamp [original] = " + filNamTimeStmp);
						}
						int tmpTiStLen = filNamTimeStmp.length();
						// Shortens the 19-character stamp. Type 0 keeps seconds; type 1 drops 3
						// characters to yyyy-MM-dd_HH-mm (16); type 2 drops 6 to yyyy-MM-dd_HH
						// (13); every other value, including negatives, drops 9 to yyyy-MM-dd
						// (10).
						if( timeStampType==0 ) {
						} else if( timeStampType==1 ) {
							// Cut off the seconds
							filNamTimeStmp = filNamTimeStmp.substring(0,(tmpTiStLen-3)); 
						} else if( timeStampType==2 ) {
							filNamTimeStmp = filNamTimeStmp.substring(0,(tmpTiStLen-6)); 
						} else {
							filNamTimeStmp = filNamTimeStmp.substring(0,(tmpTiStLen-9)); 
						}
						if(doInfoPrints>0) {
							System.out.println("Java-Log-File-Name-Timestamp [adopted]  = " + filNamTimeStmp);
						}
						// No separator is inserted between the parts. With path "/logs/", type 2
						// and name "run.log", the result is "/logs/" followed by the 13-character
						// stamp and then "run.log".
						String logPathFile = path + filNamTimeStmp + fileNameWithoutStartingTimestamp;
						java.io.File theFile = null;
						// When the combined path is 15 characters or shorter, nothing is created
						// and iRetVal stays -1, so the final block reports failure using the
						// generic message "<name> - ERROR".
						if( logPathFile.length()>15 ){
				    		try {
				    			// Create Java-Log-File 
				    			theFile = new java.io.File(logPathFile);
				    			// Creates missing parent directories first, because createNewFile
				    			// throws IOException when the parent directory does not exist.
				    			theFile.getAbsoluteFile().getParentFile().mkdirs(); 
								if( !theFile.exists() ) {
									theFile.createNewFile();
								}
								// Checked again after creation, so an existing file from an
								// earlier run is reused and kept as it is, not recreated.
								if( theFile.exists() ) {
									if(doInfoPrints>0) {
										System.out.println("File-Object exists: [" + theFile + "].");
									}
									iRetVal = 0; 
									errHndlLog.setErrFctNamCodeMsg(sFctNam,iRetVal,"OK\tFile-Object exists\t[" + theFile + "]");
									setFile(theFile); 
									setPathFile(logPathFile); 
									// Set some further variables used for loging
									if( loggingModus>=1 && loggingModus<=6 ) {
										// Stored through setDoTransfDat, so any mode from 1 to 6
										// ends up as flag value 1, and a mode outside that range
										// gives 0.
										setDoTransfDat(loggingModus);
									} else {
										setDoTransfDat(0);
									}
									if( fileLogDelimiter.length()<1 ) {
										setDelim("\t");
									} else {
										setDelim(fileLogDelimiter); 
									}
									setLogMarker(fileLogMarker); 
								} else {
									System.out.println("ERROR - Creation of Log-File FAILED [" + theFile + "].");
									// -40 means no exception was thrown but the file still does
									// not exist after createNewFile.
									iRetVal = -40;
									locErrMsg = "ERROR\tCreation of Log-File\tFAILED\t[" + theFile + "]";
								}
							} catch(IOException e){
								System.err.println("ERROR - IOException - creating log-file '" + logPathFile + "'.");
								e.printStackTrace();
								// -30 marks an I/O failure during directory or file creation; the
								// catch keeps the method from throwing and lets the shared failure
								// block below reset the state.
								iRetVal = -30;
								locErrMsg = "IO-ERROR\tCreating Log-File FAILED\t["+logPathFile+"]";
							}
						}
					} else {
						// -20 is returned when the time stamp does not have the expected length.
						setDoTransfDat(0);
						setPathFile("");
						iRetVal = -20;
						locErrMsg = "ERROR\tfile name time stamp length\t'" + filNamTimeStmp.length() + " / '" + filNamTimeStmp + "'\tnot sufficient\tlogging deactivated";
					}
				} else {
					setDoTransfDat(0);
					setPathFile("");
					iRetVal = -10;
					locErrMsg = "ERROR\tpath length\t['" + path.length() + " / '" + path + "']\tand/or file name without time stamp\t[" + fileNameWithoutStartingTimestamp.length() + " / '" + fileNameWithoutStartingTimestamp + "']\ttoo short - logging deactivated";
				}
				// The single place where failure status is written: the error record receives the
				// final code and message, and the file, path, flag and marker are cleared again.
				if( iRetVal != 0 ) {
					errHndlLog.setErrFctNamCodeMsg(sFctNam,iRetVal,locErrMsg);
					setFile(null);
					setPathFile("");
					setDoTransfDat(0);
					setLogMarker("");
					System.out.println(sFctNam + " - " + locErrMsg + "\n");
				}
			} catch(Throwable t){ t.printStackTrace(); System.out.println(t);}
			// An unexpected Throwable is only printed, and the method returns whatever code had
			// been reached at that point, so a caller must treat any non-zero value as failure.
			return iRetVal;
		}

	    
	    
	    /**
	     * Works like activateAndCreateLogPathFile, except that a negative stamp type leaves out
	     * the time stamp and uses fileNameStartPart as the whole file name.
	     */
	    private int activateAndCreateLogPathFileV2(String path,String fileNameStartPart,String fileLogMarker,String fileLogDelimiter,int loggingModus,int filNamTimeStampTypeOrNoTimStmp,int doInfoPrints) {
			int iRetVal = -1;
			try{
				/**
				 * Function activates and (if not found yet) creates an appropriate 
				 * Logging-PathFile and two indicator objects accordingly.  
				 * @param path                             provided path to which the current, time-stamped log-file 
				 *                                         shall be created
				 * @param fileNameStartPart                provided file name string at start of log file name; 
				 *                                         this string is directly attached to a current (or none) 
				 *                                         time stamp. Means, everything has to be added within this 
				 *                                         parameter that shall be come after the file name time 
				 *                                         stamp, any information therefore is to be done via this
				 *                                         function parameter.
				 * @param fileLogMarker                    string that shall be used as marker to identify the success
				 *                                         of an operation for which a log entry shall get logged later
				 * @param fileLogDelimiter                 actual delimeter to be used in following log entry lines
				 * @param loggingModus                     integer: 1-6:log all, 0:deactivate further task/compare-logging
				 * @param filNamTimeStampTypeOrNoTimStmp   define which time stamp is to be used within Java-File-Name;
				 *                                         set to negative value for taking over fileNameStartPart as
				 *                                         total file name to be used
				 * @param doInfoPrints                     integer: 1:do more infor prints, 0/else:do not do many
				 */
				String sFctNam = "activateAndCreateLogPathFileV2";
				errHndlLog.setErrFctNamCodeMsg(sFctNam,-1,"Start-1");
				setFile(null);
				setPathFile("");
				setDoTransfDat(0);				
				String locErrMsg = sFctNam + " - ERROR";
				if( path.length()>1 && fileNameStartPart.length()>1 ){
					errHndlLog.setErrFctNamCodeMsg(sFctNam,-1,"Start-2");
					// Check the given file name time stamp type
					String filNamTimeStmp = "";
					// Two internal markers steer the rest of the method: -2 means a valid stamp is
					// still to be shortened and used, -3 means no stamp is used. Neither marker is
					// a success value.
					if( filNamTimeStampTypeOrNoTimStmp>=0 ) {
						// Time stamp type is zero or bigger than zero: determine current time stamp and
						// limit the digits of the full time stamp string if necessary
						filNamTimeStmp = getCurrentDateTimeStampStringForFileNames();
						if( filNamTimeStmp.length()==19 ){
							// -2 is not the final result. It only lets the stamp-trimming block
							// and the file-creation block run; success is still set later as 0.
							iRetVal = -2;  // Everything ok
						} else {
							setDoTransfDat(0);
							setPathFile("");
							iRetVal = -20;
							locErrMsg = "ERROR\tfile name time stamp length\t'" + filNamTimeStmp.length() + " / '" + filNamTimeStmp + "'\tnot sufficient\tlogging deactivated";
						}
					} else { 
						// Time stamp type is negative: do not set a (non-existing) time stamp
						// => The total file name is assumed to be already in fileNameStartPart variable
						iRetVal = -3;  // Everything ok
					}
					// This block runs only for non-negative types, and the cutting rules match the
					// first variant (0 keeps 19 characters, 1 gives 16, 2 gives 13, anything
					// larger gives 10).
					if( iRetVal==-2 ) {
						// Process and set corresponding time stamp
						if( doInfoPrints>0 ) {
							System.out.println("Java-Log-File-Name-Timestamp [original] = " + filNamTimeStmp);
						}
						int tmpTiStLen = filNamTimeStmp.length();
						if( filNamTimeStampTypeOrNoTimStmp==0 ) {
						} else if( filNamTimeStampTypeOrNoTimStmp==1 ) {
							// Cut off the seconds
							filNamTimeStmp = filNamTimeStmp.substring(0,(tmpTiStLen-3)); 
						} else if( filNamTimeStampTypeOrNoTimStmp==2 ) {
							filNamTimeStmp = filNamTimeStmp.substring(0,(tmpTiStLen-6)); 
						} else {
							filNamTimeStmp = filNamTimeStmp.substring(0,(tmpTiStLen-9)); 
						}
						if(doInfoPrints>0) {
							System.out.println("Java-Log-File-Name-Timestamp [adopted]  = " + filNamTimeStmp);
						}
					}
					// A failed stamp check (-20) skips file creation and goes straight to the
					// failure block.
					if( iRetVal==-2 || iRetVal==-3 ){
						String logPathFile = path + filNamTimeStmp + fileNameStartPart;
						java.io.File theFile = null;
						// If the combined path is too short, iRetVal stays at -2 or -3, and the
						// final block reports that code with the generic error message.
						if( logPathFile.length()>15 ){
				    		try {
				    			// Create Java-Log-File 
				    			theFile = new java.io.File(logPathFile);
				    			theFile.getAbsoluteFile().getParentFile().mkdirs(); 
								if( !theFile.exists() ) {
									theFile.createNewFile();
								}
								if( theFile.exists() ) {
									if(doInfoPrints>0) {
										System.out.println("File-Object exists: [" + theFile + "].");
									}
									iRetVal = 0; 
									errHndlLog.setErrFctNamCodeMsg(sFctNam,iRetVal,"OK\tFile-Object exists\t[" + theFile + "]");
									setFile(theFile); 
									setPathFile(logPathFile); 
									// Set some further variables used for loging
									if( loggingModus>=1 && loggingModus<=6 ) {
										setDoTransfDat(loggingModus);
									} else {
										setDoTransfDat(0);
									}
									if( fileLogDelimiter.length()<1 ) {
										setDelim("\t");
									} else {
										setDelim(fileLogDelimiter); 
									}
									setLogMarker(fileLogMarker); 
								} else {
									System.out.println("ERROR - Creation of Log-File FAILED [" + theFile + "].");
									iRetVal = -40;
									locErrMsg = "ERROR\tCreation of Log-File\tFAILED\t[" + theFile + "]";
								}
							} catch(IOException e){
								System.err.println("ERROR - IOException - creating log-file '" + logPathFile + "'.");
								e.printStackTrace();
								iRetVal = -30;
								locErrMsg = "IO-ERROR\tCreating Log-File FAILED\t["+logPathFile+"]";
							}
						}
					} 
				} else {
					setDoTransfDat(0);
					setPathFile("");
					iRetVal = -10;
					locErrMsg = "ERROR\tpath length\t['" + path.length() + " / '" + path + "']\tand/or file start part\t[" + fileNameStartPart.length() + " / '" + fileNameStartPart + "']\ttoo short - logging deactivated";
				}
				// Every non-zero outcome, including the internal markers -2 and -3, ends here with
				// the state reset and logging off.
				if( iRetVal != 0 ) {
					errHndlLog.setErrFctNamCodeMsg(sFctNam,iRetVal,locErrMsg);
					setFile(null);
					setPathFile("");
					setDoTransfDat(0);
					setLogMarker("");
					System.out.println(sFctNam + " - " + locErrMsg + "\n");
				}
			} catch(Throwable t){ t.printStackTrace(); System.out.println(t);}
			return iRetVal;
		}

	    /**
		 * Simple file logger object: 
		 *   2. Open or Initialising simple file logging
		 */
	    private int activateAndCreateLogPathFileSimpl(String path,String totalFileName,String fileLogMarker,String fileLogDelimiter,int loggingModus,int doInfoPrints) {
			// Adds no time stamp. The file name is path plus totalFileName exactly as given.
			int iRetVal = -1; // => per default an error code -1, i.e. an error is assumed
			try{
				/**
				 * Function activates and (if not found yet) creates an appropriate 
				 * Logging-PathFile and two indicator objects accordingly.  
				 * In this function no file name time stamp is attached to the final file name.
				 *  
				 * @param path                   provided path to which the log-file 
				 *                               shall be created
				 * @param totalFileName          provided total file name string
				 * @param fileLogMarker          string that shall be used as marker to identify the success
				 *                               of an operation for which a log entry shall get logged later
				 * @param fileLogDelimiter       actual delimeter to be used in following log entry lines
				 * @param loggingModus           integer: 1-6:log all, 0:deactivate further task/compare-logging
				 * @param doInfoPrints           integer: 1:do more infor prints, 0/else:do not do many
				 */
				String sFctNam = "activateAndCreateLogPathFileSimpl";
				errHndlLog.setErrFctNamCodeMsg(sFctNam,-1,"Start-1");
				setFile(null);
				setPathFile("");
				setDoTransfDat(0);				
				String locErrMsg = sFctNam + " - ERROR";
				// The limits are looser than in the stamped variants: path longer than 1 character
				// and file name longer than 2.
				if( path.length()>1 && totalFileName.length()>2 ){
					errHndlLog.setErrFctNamCodeMsg(sFctNam,-1,"Start");
					String logPathFile = path + totalFileName;
					java.io.File theFile = null;
					if( logPathFile.length()>3 ){
			    		try {
			    			// Create Java-Log-File 
			    			theFile = new java.io.File(logPathFile);
			    			// Missing directories are created before the file, as in the other
			    			// set-up methods.
			    			theFile.getAbsoluteFile().getParentFile().mkdirs(); 
							if( !theFile.exists() ) {
								theFile.createNewFile();
							}
							if( theFile.exists() ) {
								if(doInfoPrints>0) {
									System.out.println("File-Object exists: [" + theFile + "].");
								}
								iRetVal = 0; 
								errHndlLog.setErrFctNamCodeMsg(sFctNam,iRetVal,"OK\tFile-Object exists\t[" + theFile + "]");
								setFile(theFile); 
								setPathFile(logPathFile); 
								// Set some further variables used for loging
								if( loggingModus>=1 && loggingModus<=6 ) {
									setDoTransfDat(loggingModus);
								} else {
									setDoTransfDat(0);
								}
								if( fileLogDelimiter.length()<1 ) {
									setDelim("\t");
								} else {
									setDelim(fileLogDelimiter); 
								}
								setLogMarker(fileLogMarker); 
							} else {
								System.out.println("ERROR - FAILING Creation of Log-File '" + theFile + "'.");
								iRetVal = -40;
								locErrMsg = "ERROR\tFAILED\tCreation of Log-File\t[" + theFile + "]";
							}
						} catch(IOException e){
							System.err.println("ERROR - IOException - creating log-file '" + logPathFile + "'.");
							e.printStackTrace();
							iRetVal = -30;
							locErrMsg = "IO-ERROR\tCreating Log-File FAILED\t["+logPathFile+"]";
						}
					}
				} else {
					setDoTransfDat(0);
					setPathFile("");
					iRetVal = -10;
					locErrMsg = "ERROR\tpath length\t['" + path.length() + " / '" + path + "']\tand/or total file name \t[" + totalFileName.length() + " / '" + totalFileName + "']\tnot ok - logging deactivated";
				}
				if( iRetVal != 0 ) {
					errHndlLog.setErrFctNamCodeMsg(sFctNam,iRetVal,locErrMsg);
					setFile(null);
					setPathFile("");
					setDoTransfDat(0);
					setLogMarker("");
					System.out.println(sFctNam + " - " + locErrMsg + "\n");
				}
			} catch(Throwable t){ t.printStackTrace(); System.out.println(t);}
			return iRetVal;
		}

		
	    /**
	     * Returns the current instant in UTC as a string safe for file names, or an empty string
	     * if formatting throws. Callers use the length of 19 to tell these two cases apart.
	     */
	    private String getCurrentDateTimeStampStringForFileNames() {
			String dateTimeStrg = "";
			try{
			    boolean bDoSomeInfoPrints = false; 
			    // Instant is always UTC, so the stamp does not follow the local time zone of the
			    // machine.
			    Instant currDateTime = Instant.now();
				dateTimeStrg = currDateTime.toString();
				// Instant.toString yields ISO-8601 such as yyyy-MM-ddTHH:mm:ss plus optional
				// fraction digits and Z. Removing Z, turning T into _ and colons into -
				// (characters not allowed in some file systems), then keeping the first 19
				// characters drops the fraction and leaves yyyy-MM-dd_HH-mm-ss.
				dateTimeStrg = dateTimeStrg.replaceAll("Z","").replaceAll("T", "_").replaceAll(":","-").substring(0,19);
				if(bDoSomeInfoPrints) {
					System.out.println("Timestamp = " + dateTimeStrg);
				}
			} catch(Throwable t){ t.printStackTrace(); System.out.println(t);}
			return dateTimeStrg;
		}

        
        /**
         * Writes one record: fctNam and firstLogMsg come first and every element of params
         * follows, each turned into text. Returns 0 on success, 1 when logging is off, -10 when
         * getFile gives no file, -30 when writing fails, -20 when closing fails, -50 for other
         * exceptions; -1 to -5 remain only if a Throwable escapes to the outer catch.
         */
        private int doArbitraryLogIfLogIsActive (String fctNam, String firstLogMsg, Object... params) {
            int iRetVal = -1; 
            try {
                // TODO determine number of log(s) from params.length - create String of Objects etc.
                int doInfoPrintsInErrCase = 0;
                String currErrMsg;
                // Only the exact value 1 turns logging on; any other value takes the "not active"
                // branch and returns 1.
                int logActive = getDoTransfDat();
                try {
                    if (logActive == 1) {
                        File theLogFile = null;
                        theLogFile = getFile();
                        if (theLogFile != null) {
                            String logFilDelim;
                            logFilDelim = getDelim();
                            // The codes -2 to -5 are set step by step so a later failure reports
                            // how far the method got, both in iRetVal and in the message handed to
                            // errHndlLog.
                            iRetVal = -2;
                            currErrMsg = "logging active and log file available (1)";
                            Instant currDateTime = Instant.now();
                            String dateTimeStrg = currDateTime.toString();
                            // Instant.toString gives an ISO-8601 UTC text; dropping "Z" and
                            // turning "T" into a tab gives the date and the time as two
                            // tab-separated columns.
                            dateTimeStrg = dateTimeStrg.replaceAll("Z","").replaceAll("T", "\t");
                            // Instant.toString leaves out the fraction when it is zero, so a
                            // whole-second instant gives 10 date characters, a tab and 8 time
                            // characters, 19 in all; appending ".000" makes the time column show
                            // milliseconds like the other rows.
                            if (dateTimeStrg.length() < 20) {
                                dateTimeStrg = dateTimeStrg += ".000";
                            }
                            iRetVal = -3;
                            currErrMsg = "logging active and log file available (2)";
                            String allParamsForLogging = "";
                            try {
                                // Every value, the last included, is followed by the delimiter, so
                                // the values part always ends with one; a null element is written
                                // as "null" rather than failing.
                                for(Object obj: params){
                                    if (obj != null) {
                                        allParamsForLogging = allParamsForLogging + obj.toString() + logFilDelim;
                                    } else {
                                        allParamsForLogging = allParamsForLogging + "null" + logFilDelim;
                                    }
                                }
                            } catch (Exception exceptionCreatingString) {
                                System.err.println("ERROR in '" + fctNam + "' during creating string from parameters ['" + firstLogMsg + "']");
                                exceptionCreatingString.printStackTrace();
                                // nothing else possible
                            }
                            // Newlines are replaced only in the values part, so each call normally
                            // stays one line in the file; fctNam and firstLogMsg are taken
                            // unchanged.
                            String stringData = dateTimeStrg + logFilDelim + getLogMarker() + logFilDelim + fctNam + logFilDelim  + firstLogMsg + logFilDelim + allParamsForLogging.replaceAll("\n", " ; ") + "\n";
                            FileOutputStream fileOutStrm = null;
                            BufferedOutputStream buffOutStrm = null;
                            try {
                                iRetVal = -4;
                                currErrMsg = "logging active and log file available (3)";
                                // The second argument opens the file in append mode, so each call
                                // opens, appends one record and closes, and no stream is kept
                                // between calls.
                                fileOutStrm = new FileOutputStream(theLogFile, true);
                                buffOutStrm = new BufferedOutputStream(fileOutStrm);
                                // Writing string as bytes
                                byte bytesToWrite[] = stringData.getBytes();
                                iRetVal = -5;
                                currErrMsg = "logging active and log file available (4)";
                                buffOutStrm.write(bytesToWrite);
                                currErrMsg = "logging done";
                                iRetVal = 0;
                            } catch (Exception ex) {
                                if (doInfoPrintsInErrCase > 0) {
                                    System.out.println("doMsgIfLogActive - ERROR while writing data:");
                                }
                                ex.printStackTrace();
                                errHndlLog.setErrFctNamCodeMsg(fctNam, iRetVal, "ERROR\twhile writing data [" + ex.toString() + "]"
                                    + logFilDelim + " // // " + logFilDelim + "{{" + iRetVal + "}}" + logFilDelim + currErrMsg);
                                iRetVal = -30;
                            } finally {
                                try {
                                    if (buffOutStrm != null) {
                                        buffOutStrm.close();
                                    }
                                    if (fileOutStrm != null) {
                                        fileOutStrm.close();
                                    }
                                } catch (IOException ex) {
                                    if (doInfoPrintsInErrCase > 0) {
                                        System.out.println("doMsgIfLogActive - ERROR during close of file stream(s):");
                                    }
                                    ex.printStackTrace();
                                    errHndlLog.setErrFctNamCodeMsg(fctNam, iRetVal, "I/O-ERROR\tduring closing file stream(s)"
                                        + logFilDelim + " // // " + logFilDelim + "{{" + iRetVal + "}}" + logFilDelim + currErrMsg);
                                    // A close failure replaces the earlier code, so a successful
                                    // write followed by a failed close still returns -20.
                                    iRetVal = -20;
                                }

                            }
                        } else {
                            iRetVal = -10;
                            errHndlLog.setErrFctNamCodeMsg(fctNam, iRetVal, "ERROR\tNO File object" + "\t" + "but logging is set active!");
                        }
                    } else {
                        // Positive 1 keeps "not active" apart from both success (0) and the
                        // negative failure codes; the error record keeps what the caller recorded.
                        iRetVal = 1;
                    }
                } catch (Exception ex) {
                    iRetVal = -50;
                    String infStrg = "ERROR (Exception)\t" + ex.toString();
                    errHndlLog.setErrFctNamCodeMsg(fctNam, iRetVal, infStrg);
                }
            } catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }
        
        /**
         * Passes firstLogMsg into the function-name column and oneString into the message column,
         * with no further values.
         */
        private int doOneStringIfLogActive (String firstLogMsg, String oneString) {
            return doArbitraryLogIfLogIsActive(firstLogMsg, oneString);
        }

        /**
         * Same column shift as the single-string wrapper; the int is boxed and written as the only
         * value.
         */
        private int doOneStringOneIntIfLogActive (String firstLogMsg, String oneString, int oneInteger) {
            return doArbitraryLogIfLogIsActive(firstLogMsg, oneString, oneInteger);
        }
        
        /**
         * The long is boxed and written as the only value after oneString.
         */
        private int doOneStringOneLongIfLogActive (String firstLogMsg, String oneString, long oneLong) {
            return doArbitraryLogIfLogIsActive(firstLogMsg, oneString, oneLong);
        }

        /**
         * The float is boxed and printed with Float.toString as the only value.
         */
        private int doOneStringOneFloatIfLogActive (String firstLogMsg, String oneString, float oneFloat) {
            return doArbitraryLogIfLogIsActive(firstLogMsg, oneString, oneFloat);
        }

        /**
         * The double is boxed and printed with Double.toString as the only value.
         */
        private int doOneStringOneDoubleIfLogActive (String firstLogMsg, String oneString, double oneDouble) {
            return doArbitraryLogIfLogIsActive(firstLogMsg, oneString, oneDouble);
        }

        /**
         * Both strings land in the message and first-value columns after firstLogMsg.
         */
        private int doTwoStringsIfLogActive (String firstLogMsg, String theFirstString, String theSecondString) {
            return doArbitraryLogIfLogIsActive(firstLogMsg, theFirstString, theSecondString);
        }
        
        /**
         * Joins elements with the delimiter and writes "[NULL]" for null elements; a positive
         * limit returns right after that many elements with no trailing delimiter. Example: ["a",
         * null, "c"] with limit 2 gives "a" delim "[NULL]"; with limit 0 it gives all three. A
         * null array throws from the length read, which sits outside the try.
         */
        private String helpLog_createDelimSepStringFromObjectArr (Object[] aObjArr, int maxNoOfObjArrElmnts) {
            String resStrg = "";
            String logFilDelim = getDelim();
            int cnt = 0;
            int strArrLen = aObjArr.length;
            try {
                for (cnt = 0; cnt < strArrLen; cnt++) {
                    if (aObjArr[cnt] != null) {
                        resStrg += aObjArr[cnt];                        
                    } else {
                        resStrg += "[NULL]";
                    }
                    // The limit is checked before the delimiter is added, so a cut-off result
                    // never ends with the delimiter; a limit larger than the array never matches
                    // and the loop simply ends.
                    if (maxNoOfObjArrElmnts > 0) {
                        if (maxNoOfObjArrElmnts == cnt+1) {
                            return resStrg;
                        }
                    }
                    // The delimiter goes between elements only, so an empty array gives "" and a
                    // one-element array gives that element alone.
                    if (cnt < (strArrLen-1)) {
                        resStrg = resStrg + logFilDelim;                 
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return resStrg;
        }

        /**
         * Same joining and limit rule as the Object version, but a null element becomes "null"
         * through string concatenation rather than "[NULL]".
         */
        private String helpLog_createDelimSepStringFromStringArr (String[] aStringArr, int maxNoOfStrgArrElmnts) {
            String resStrg = "";
            String logFilDelim = getDelim();
            int cnt = 0;
            int strArrLen = aStringArr.length;
            try {
                for (cnt = 0; cnt < strArrLen; cnt++) {
                    resStrg = resStrg + aStringArr[cnt];
                    if (maxNoOfStrgArrElmnts > 0) {
                        if (maxNoOfStrgArrElmnts == cnt+1) {
                            return resStrg;
                        }
                    }
                    if (cnt < (strArrLen-1)) {
                        resStrg = resStrg + logFilDelim;                 
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return resStrg;
        }

        /**
         * Checks the log switch itself before building the joined array text, so nothing is built
         * while logging is off; then firstLogMsg goes into the function-name column, theLogString
         * into the message, followed by a size tag and the joined elements. Returns 1 when off,
         * -10 on an exception (a null array included), otherwise the code of the inner logging
         * call.
         */
        private int doOneStrgOneStrgArrayIfLogActive (String firstLogMsg, String theLogString, String[] aStringArr, int maxNoOfStrgArrElmnts) {
            // TODO give the info about array length to the createStrg-fct. - outputAbbreviation (xy...)
            int iRetVal = -7;
            String fctNam = "doOneStrgOneStrgArrayIfLogActive";
            
            try {
                try {
                    int logActive = getDoTransfDat();
                    if (logActive == 1) {
                        String tmpDelimSepStrg = "-_-";
                        // Example: 5 elements with limit 2 logs
                        // "array-size:[5]-output-limited-to-[2]" and the first two elements; limit
                        // 5 or more, or 0 or less, logs "array-size:[5]" and all five.
                        if (maxNoOfStrgArrElmnts > 0) {
                            if (maxNoOfStrgArrElmnts < aStringArr.length) {
                                tmpDelimSepStrg = helpLog_createDelimSepStringFromStringArr(aStringArr, maxNoOfStrgArrElmnts);
                                iRetVal = doArbitraryLogIfLogIsActive(firstLogMsg, theLogString, "array-size:[" + aStringArr.length + "]-output-limited-to-[" + maxNoOfStrgArrElmnts + "]", tmpDelimSepStrg); 
                            } else { // array not longer than the limit - normal handling
                                tmpDelimSepStrg = helpLog_createDelimSepStringFromStringArr(aStringArr, aStringArr.length);
                                iRetVal = doArbitraryLogIfLogIsActive(firstLogMsg, theLogString, "array-size:[" + aStringArr.length + "]", tmpDelimSepStrg); 
                            }
                        } else {  // negative or zero value for maxNoOfStrgArrElmnts means OUTPUT NO RESTRICTION
                            tmpDelimSepStrg = helpLog_createDelimSepStringFromStringArr(aStringArr, aStringArr.length);
                            iRetVal = doArbitraryLogIfLogIsActive(firstLogMsg, theLogString, "array-size:[" + aStringArr.length + "]", tmpDelimSepStrg); 
                        }
                    } else {
                        iRetVal = 1;
                    }
                } catch (Exception ex) {
                    // After recording the failure, one more record is attempted with line breaks
                    // turned into spaces so the exception text stays on one line.
                    iRetVal = -10;
                    ex.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam, iRetVal, "ERROR\tlogging array data [" 
                                                                    + ex.toString() + "]");
                    doArbitraryLogIfLogIsActive(fctNam, "ERROR", ex.toString().replaceAll("\n", " ").replaceAll("\r", " "));
                }
            } catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }

        /**
         * Same flow and limit rule as the string-array variant, with the label "INT-VAL" and the
         * int value written before the size tag.
         */
        private int doOneStrgOneIntOneStrgArrayIfLogActive (String firstLogMsg, String theLogString, int oneInt, String[] aStringArr, int maxNoOfStrgArrElmnts) {
            // TODO give the info about array length to the createStrg-fct. - outputAbbreviation (xy...)
            int iRetVal = -7;
            String fctNam = "doOneStrgOneIntOneStrgArrayIfLogActive";
            
            try {
                try {
                    int logActive = getDoTransfDat();
                    if (logActive == 1) {
                        String tmpDelimSepStrg = "-_-";
                        if (maxNoOfStrgArrElmnts > 0) {
                            if (maxNoOfStrgArrElmnts < aStringArr.length) {
                                tmpDelimSepStrg = helpLog_createDelimSepStringFromStringArr(aStringArr, maxNoOfStrgArrElmnts);
                                iRetVal = doArbitraryLogIfLogIsActive(firstLogMsg, theLogString, "INT-VAL", oneInt, "array-size:[" + aStringArr.length + "]-output-limited-to-[" + maxNoOfStrgArrElmnts + "]", tmpDelimSepStrg); 
                            } else { // array not longer than the limit - normal handling
                                tmpDelimSepStrg = helpLog_createDelimSepStringFromStringArr(aStringArr, aStringArr.length);
                                iRetVal = doArbitraryLogIfLogIsActive(firstLogMsg, theLogString, "INT-VAL", oneInt, "array-size:[" + aStringArr.length + "]", tmpDelimSepStrg); 
                            }
                        } else {  // negative or zero means OUTPUT NO RESTRICTION
                            tmpDelimSepStrg = helpLog_createDelimSepStringFromStringArr(aStringArr, aStringArr.length);
                            iRetVal = doArbitraryLogIfLogIsActive(firstLogMsg, theLogString, "INT-VAL", oneInt, "array-size:[" + aStringArr.length + "]", tmpDelimSepStrg); 
                        }
                    } else {
                        iRetVal = 1;
                    }
                } catch (Exception ex) {
                    iRetVal = -10;
                    ex.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam, iRetVal, "ERROR\tlogging array data [" 
                                                                    + ex.toString() + "]");
                    doArbitraryLogIfLogIsActive(fctNam, "ERROR", ex.toString().replaceAll("\n", " ").replaceAll("\r", " "));
                }
            } catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }

        /**
         * Same flow and limit rule as the string-array variant, with the label "DBL-VAL" and the
         * double value written before the size tag.
         */
        private int doOneStrgOneDoubleOneStrgArrayIfLogActive (String firstLogMsg, String theLogString, double oneDouble, String[] aStringArr, int maxNoOfStrgArrElmnts) {
            // TODO give the info about array length to the createStrg-fct. - outputAbbreviation (xy...)
            int iRetVal = -7;
            String fctNam = "doOneStrgOneDoubleOneStrgArrayIfLogActive";
            
            try {
                try {
                    int logActive = getDoTransfDat();
                    if (logActive == 1) {
                        String tmpDelimSepStrg = "-_-";
                        if (maxNoOfStrgArrElmnts > 0) {
                            if (maxNoOfStrgArrElmnts < aStringArr.length) {
                                tmpDelimSepStrg = helpLog_createDelimSepStringFromStringArr(aStringArr, maxNoOfStrgArrElmnts);
                                iRetVal = doArbitraryLogIfLogIsActive(firstLogMsg, theLogString, "DBL-VAL", oneDouble, "array-size:[" + aStringArr.length + "]-output-limited-to-[" + maxNoOfStrgArrElmnts + "]", tmpDelimSepStrg); 
                            } else { // array not longer than the limit - normal handling
                                tmpDelimSepStrg = helpLog_createDelimSepStringFromStringArr(aStringArr, aStringArr.length);
                                iRetVal = doArbitraryLogIfLogIsActive(firstLogMsg, theLogString, "DBL-VAL", oneDouble, "array-size:[" + aStringArr.length + "]", tmpDelimSepStrg); 
                            }
                        } else {  // negative or zero means OUTPUT NO RESTRICTION
                            tmpDelimSepStrg = helpLog_createDelimSepStringFromStringArr(aStringArr, aStringArr.length);
                            iRetVal = doArbitraryLogIfLogIsActive(firstLogMsg, theLogString, "DBL-VAL", oneDouble, "array-size:[" + aStringArr.length + "]", tmpDelimSepStrg); 
                        }
                    } else {
                        iRetVal = 1;
                    }
                } catch (Exception ex) {
                    iRetVal = -10;
                    ex.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam, iRetVal, "ERROR\tlogging array data [" 
                                                                    + ex.toString() + "]");
                    doArbitraryLogIfLogIsActive(fctNam, "ERROR", ex.toString().replaceAll("\n", " ").replaceAll("\r", " "));
                }
            } catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }

        /**
         * Writes a start record, then one record per Spark configuration entry numbered from 1,
         * then an end record; the returned code is that of the last logging call. A null session
         * gives -200, an exception gives -100.
         */
        private int doLogAllConfValsOfSparkSessionIfLogActive(SparkSession spk, String firstLogMsg) {
            int iRetVal = -7;
            String fctNam = "doLogAllConfValsOfSparkSessionIfLogActive";
            try {
                try {
                    if (spk != null) {
                        iRetVal = doArbitraryLogIfLogIsActive(fctNam, firstLogMsg, "Do Log all Spark-Configurations...");
                        int locCnt = 0;
                        // getAll returns every key/value pair of the session's SparkConf as an
                        // array of Tuple2, key in _1 and value in _2.
                        Tuple2<String, String>[] configuration = spk.sparkContext().getConf().getAll();
                        for(Tuple2<String, String> item : configuration) {                     
                            locCnt++;                      
                            iRetVal = doArbitraryLogIfLogIsActive(fctNam, "No#", locCnt, "Config-Value pair", item._1(), item._2);
                        }
                        iRetVal = doArbitraryLogIfLogIsActive(fctNam, firstLogMsg, "...DONE logging of all Spark-Configurations.");
                        // This separator goes to standard output on every non-null session,
                        // whether or not file logging is active.
                        System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - - -");
                    } else {
                        doArbitraryLogIfLogIsActive(fctNam, "ERROR", "Spark-Session is 'null'");
                        iRetVal = -200;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam, -100, "ERROR in '" + fctNam + "' - " + e.toString());
                    doArbitraryLogIfLogIsActive(fctNam, "ERROR", e.toString().replaceAll("\n", " ").replaceAll("\r", " "));
                    iRetVal = -100;
                }
            } catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }}    

    
    /**
     * Prints Spark schemas and rows to standard output, sleeps and reads version strings,
     * reporting progress codes to the outer ErrHndlg.
     */
    public class SpkIcebHelp {
        private ErrHndlg errHndlLog;
        
        SpkIcebHelp () {
            // Binds to the outer instance's handler so status from these helpers joins the rest.
            errHndlLog = errHndlSpIce;
        }
        
        /**
         * Codes -1 and -2 mark start and midpoint and 0 marks success, so a handler left at -1 or
         * -2 shows where printing stopped; any exception, a null sT included, records -10.
         */
        public void printStructTypeSchema (StructType sT) {
            String fctNam = "printStructTypeSchema";
            try {
                try {
                    errHndlLog.setErrFctNamCodeMsg(fctNam, -1, "Start 'printStructTypeSchema'");
                    String tmpStr = sT.toString();
                    // one StructField per line
                    tmpStr = tmpStr.replace("StructType(", " ").replace("))", ")");
                    // replaceAll takes a regular expression; the group holds no special
                    // characters, so it matches the literal ",StructField".
                    tmpStr = tmpStr.replaceAll("(,StructField)",",\n StructField");
                    errHndlLog.setErrFctNamCodeMsg(fctNam, -2, "Continuing 'printStructTypeSchema'");
                    System.out.println(tmpStr);
                    errHndlLog.setErrFctNamCodeMsg(fctNam, 0, "'printStructTypeSchema' successful");
                } catch (Exception e) {
                    e.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam, -10, "ERROR in '" + fctNam + "' - " + e.toString());
                }
            } catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
        }

        /**
         * Prints each Row with its own toString, one per line; a null list fails in the loop and
         * records -10.
         */
        public void printListOfRows (List<Row> lR) {
            String fctNam = "printListOfRows";
            try {
                try {
                    errHndlLog.setErrFctNamCodeMsg(fctNam, -1, "Start 'printListOfRows'");
                    for (Row rw : lR) {
                        System.out.println(rw);
                    }
                    errHndlLog.setErrFctNamCodeMsg(fctNam, 0, "'printListOfRows' successful");
                } catch (Exception e) {
                    e.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam, -10, "ERROR in '" + fctNam + "' - " + e.toString());
                }
            } catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
        }

        /**
         * Sleeps sec_time whole seconds one at a time, printing a dot each second and, when asked,
         * ".n" with a running count; returns the number of seconds slept. Example: 3 with counting
         * prints "..1..2..3" and a newline, then returns 3. Zero or negative sleeps not at all and
         * returns 0.
         */
        private int doTimeUnitSleepInSecsWithProgressDots (int sec_time, boolean doCountNumbOutput) {
            int iRetVal = 0;
            String fctNam = "doTimeUnitSleepInSecsWithProgressDots";
            try {
                try {
                    int cnt=sec_time;
                    int cnt2=0;
                    while (cnt > 0) {
                        System.out.print("."); 
                        if (doCountNumbOutput)  System.out.print("." + (cnt2+1));
                        TimeUnit.MILLISECONDS.sleep(1000);
                        cnt--;
                        cnt2++;
                    }
                    System.out.print("\n");
                    iRetVal = cnt2;
                } catch (InterruptedException e) {
                    // On interrupt the count of seconds already slept is dropped and -1 is
                    // returned; other exceptions leave the return at 0.
                    iRetVal = -1;
                    errHndlLog.setErrFctNamCodeMsg(fctNam, -10, "ERROR [InterruptedException] in '" + fctNam + "' - " + e.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam, -10, "ERROR [Exception] in '" + fctNam + "' - " + e.toString());
                }
            } catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }

        /**
         * Sleeps for the given milliseconds; TimeUnit.sleep returns at once for zero or negative
         * values. An interrupt is printed and recorded with code -10, and the method returns
         * normally.
         */
        private void doTimeUnitMilliSecondsSleep(long sleepInMilSec) {
            String fctNam = "doTimeUnitMilliSecondsSleep";
            try {
                try {
                    TimeUnit.MILLISECONDS.sleep(sleepInMilSec);
                } catch (InterruptedException e) {
                    System.err.println("ERROR in 'doTimeUnitMilliSecondsSleep' of class 'SpkIcebHelp'.");
                    e.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam, -10, "ERROR [InterruptedException] in '" + fctNam + "' - " + e.toString());
                }
            } catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
        }

        /**
         * Throws a NullPointerException for a null array.
         */
        private int getLengthOfJavaStringArray(String[] theStrgArr) {
            return theStrgArr.length;
        }

        /**
         * Prints the message prefixed by the current epoch milliseconds and returns that same
         * value, or -1 if printing throws.
         */
        private long printOutTestString(String testString) {
            long currTime = 0;
            try {
                currTime = System.currentTimeMillis();
                System.out.println("[" + currTime + "] : " + testString);
            } catch (Throwable t) {
                currTime = -1;
                t.printStackTrace();
                System.out.println(t);
            }
            return currTime;
        }
        
        /**
         * Selects a version text by number: 1 and 2 read the specification and implementation
         * versions of Runtime's package, 3 reads "java.version", 4 "java.specification.version",
         * any other value "java.runtime.version". The result may be null when the package lacks
         * that attribute or the property is unset; "" is returned only when a Throwable occurs
         * before assignment.
         */
        private String getJavaVersionString (int versionType) {
            String retStrg = "";
            try {
                /*                 
                 *                 java.specification.version   → (Java Runtime Environment) specification version
                 *                 java.runtime.version         → Java Runtime Environment version
                 *                 java.version                 → Java Runtime Environment version
                 *                 Runtime.class.getPackage().getSpecificationVersion()
                 *                 Runtime.class.getPackage().getImplementationVersion()
                 */ 
                if (versionType == 1) {
                    retStrg = Runtime.class.getPackage().getSpecificationVersion();            
                } else if (versionType == 2) {
                    retStrg = Runtime.class.getPackage().getImplementationVersion();
                } else if (versionType == 3) {
                    retStrg = System.getProperty("java.version");
                } else if (versionType == 4) {
                    retStrg = System.getProperty("java.specification.version");
                } else {
                    retStrg = System.getProperty("java.runtime.version");
                }
            } catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return retStrg;
        }} // class  SpkIcebHelp
    
    
    /**
     * Holds Spark configuration, session and Java context references, all starting as null, plus a
     * warehouse path, and reports to the outer ErrHndlg.
     */
    public class SpkIcebConn {
        private SparkConf spConf = null;
        private SparkSession spk = null;
        private JavaSparkContext jsc = null;
        /**
         * Starts as the empty string.
         */
        private String warehousePathFromInit = "";
        private ErrHndlg errHndlLog;
        
        SpkIcebConn () {
            // Binds to the outer instance's handler, as SpkIcebHelp does.
            errHndlLog = errHndlSpIce;
        }
        
        /**
         * Returns the stored path as is, the empty string by default.
         */
        private String getString_warehousePathFromInit () {
            return warehousePathFromInit;
        }

        /**
         * Hardcodes the app name and master local[*], which runs Spark inside this JVM with one
         * worker thread per available core. Both the Iceberg catalog named local and
         * spark.sql.warehouse.dir point at warehousePath. iRetVal marks the stage reached: -1
         * while filling the conf, -2 while building the session, -3 while wrapping the context, -4
         * or -5 around the optional dump, and 0 at the end. For example, if getOrCreate throws,
         * the method logs and returns -2.
         */
        private int doInitSpkIcebConnToCatalogLocal_1(String warehousePath, boolean doPrintAllConfValuesOfSparkSessionObject ) {
            int iRetVal = -1;
            // The logged name differs from the method name, so log entries from this method appear
            // under this label.
            String fctNam = "doInitSpkIcebConnA";
            try {
                try {
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Start '"+fctNam+"'");
                    warehousePathFromInit = warehousePath;
                    spConf = new SparkConf();
                    spConf.set("spark.hadoop.hive.cli.print.header", "true");
                    // Registers the Iceberg SQL extensions. This class must be loadable when the
                    // session is built, otherwise creation fails and the stage code stays -2.
                    spConf.set("spark.sql.extensions", "org.apache.iceberg.spark.extensions.IcebergSparkSessionExtensions");
                    // Replaces Spark's built-in catalog with Iceberg's session catalog backed by
                    // Hive. The next keys define a separate Hadoop-type catalog named local.
                    spConf.set("spark.sql.catalog.spark_catalog", "org.apache.iceberg.spark.SparkSessionCatalog");
                    spConf.set("spark.sql.catalog.spark_catalog.type", "hive");
                    spConf.set("spark.sql.catalog.local", "org.apache.iceberg.spark.SparkCatalog");
                    // The hadoop type keeps Iceberg table metadata as files under the warehouse
                    // directory, with no metastore service involved.
                    spConf.set("spark.sql.catalog.local.type", "hadoop");
                    spConf.set("spark.sql.catalog.local.warehouse", warehousePath);
                    spConf.set("spark.sql.warehouse.dir", warehousePath);
                    // Makes unqualified table names in SQL resolve against the local catalog
                    // instead of spark_catalog.
                    spConf.set("spark.sql.defaultCatalog", "local");
                    iRetVal = -2;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    // getOrCreate returns an already active session in this JVM if there is one,
                    // so a repeated init may not yield a session built with exactly these
                    // settings.
                    spk = SparkSession.builder()
                            .appName("local_spark_connect")
                            .master("local[*]")
                            .config(spConf)
                            .enableHiveSupport()
                            .getOrCreate();
                    iRetVal = -3;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    // JavaSparkContext here only wraps the session's context. No second context is
                    // started, and stopping either one stops both.
                    jsc = new JavaSparkContext(spk.sparkContext());
                    // The level applies to the shared context, so Spark INFO output is suppressed
                    // for everything run through spk as well.
                    jsc.setLogLevel("WARN");
                    iRetVal = -4;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    // When true, lists every key and value Spark actually holds, numbered from 1.
                    // This shows whether the keys set above were taken.
                    if(doPrintAllConfValuesOfSparkSessionObject){
                        iRetVal = -5;
                        errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                        System.out.println("All configurations:");
                        int locCnt = 0;
                        Tuple2<String, String>[] configuration = spk.sparkContext().getConf().getAll();
                        for (Tuple2<String,String> item: configuration) {
                            locCnt++;
                            System.out.println("  " + locCnt + " : " + item);
                        }
                        System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - - -");
                    }
                    iRetVal = 0;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"'"+fctNam+"' successful");
                } catch (Exception e) {
                    // Exceptions are logged with the stage code reached and are not rethrown.
                    // Callers learn of a failure only through the negative return value.
                    e.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"ERROR [Exception] - "+e.toString());
                }
            } catch(Throwable t) {
                // Reached for Errors, which the inner catch does not take, and also when the
                // logging call inside the inner catch throws. Nothing goes to errHndlLog here, and
                // iRetVal keeps its last stage value.
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }
        /**
         * Same configuration and stage codes as the method above, but the app name and master URL
         * come from the caller, for example local[2] or a cluster master URL. There is no
         * configuration dump, so success goes straight from -3 to 0.
         */
        private int doInitSpkIcebConnToCatalogLocal_2(String appName,String masterID,String warehousePath) {
            int iRetVal = -1;
            String fctNam = "doInitSpkIcebConnB";
            try {
                try {
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Start '"+fctNam+"'");
                    warehousePathFromInit = warehousePath;
                    spConf = new SparkConf();
                    spConf.set("spark.hadoop.hive.cli.print.header", "true");
                    spConf.set("spark.sql.extensions", "org.apache.iceberg.spark.extensions.IcebergSparkSessionExtensions");
                    spConf.set("spark.sql.catalog.spark_catalog", "org.apache.iceberg.spark.SparkSessionCatalog");
                    spConf.set("spark.sql.catalog.spark_catalog.type", "hive");
                    spConf.set("spark.sql.catalog.local", "org.apache.iceberg.spark.SparkCatalog");
                    spConf.set("spark.sql.catalog.local.type", "hadoop");
                    spConf.set("spark.sql.catalog.local.warehouse", warehousePath);
                    spConf.set("spark.sql.warehouse.dir", warehousePath);
                    spConf.set("spark.sql.defaultCatalog", "local");
                    iRetVal = -2;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    spk = SparkSession.builder()
                            .appName(appName)
                            .master(masterID)
                            .config(spConf)
                            .enableHiveSupport()
                            .getOrCreate();
                    iRetVal = -3;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    jsc = new JavaSparkContext(spk.sparkContext());
                    jsc.setLogLevel("WARN");
                    iRetVal = 0;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"'"+fctNam+"' successful");
                } catch (Exception e) {
                    e.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"ERROR [Exception] - "+e.toString());
                }
            } catch(Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }
        /**
         * Generalises the setup to any catalog name by building the keys through concatenation.
         * With catalogName iceberg, the warehouse key becomes spark.sql.catalog.iceberg.warehouse,
         * and iceberg becomes the default catalog. Stage codes run -1, -2, -3, 0.
         */
        private int doInitSpkIcebConnToCatalog(String appName,String masterID,String warehousePath,String catalogName) {
            int iRetVal = -1;
            String fctNam = "doInitSpkIcebConnToCatalog";
            try {
                try {
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Start '"+fctNam+"'");
                    warehousePathFromInit = warehousePath;
                    spConf = new SparkConf();
                    spConf.set("spark.hadoop.hive.cli.print.header", "true");
                    spConf.set("spark.sql.extensions", "org.apache.iceberg.spark.extensions.IcebergSparkSessionExtensions");
                    spConf.set("spark.sql.catalog.spark_catalog", "org.apache.iceberg.spark.SparkSessionCatalog");
                    spConf.set("spark.sql.catalog.spark_catalog.type", "hive");
                    // catalogName is used as given, so it must be a valid catalog identifier for
                    // these keys to be read as one catalog.
                    String tmpConfStrg = "spark.sql.catalog."+catalogName;
                    spConf.set(tmpConfStrg, "org.apache.iceberg.spark.SparkCatalog");
                    tmpConfStrg = "spark.sql.catalog."+catalogName+".type";
                    spConf.set(tmpConfStrg, "hadoop");
                    tmpConfStrg = "spark.sql.catalog."+catalogName+".warehouse";
                    spConf.set(tmpConfStrg, warehousePath);
                    spConf.set("spark.sql.warehouse.dir", warehousePath);
                    spConf.set("spark.sql.defaultCatalog", catalogName);
                    iRetVal = -2;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    spk = SparkSession.builder()
                            .appName(appName)
                            .master(masterID)
                            .config(spConf)
                            .enableHiveSupport()
                            .getOrCreate();
                    iRetVal = -3;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    jsc = new JavaSparkContext(spk.sparkContext());
                    jsc.setLogLevel("WARN");
                    iRetVal = 0;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"'"+fctNam+"' successful");
                } catch (Exception e) {
                    e.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"ERROR [Exception] - "+e.toString());
                }
            } catch(Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }
        /**
         * Performs the extended setup without catching Throwable itself, leaving that to the
         * caller. It logs under the fctNam it is handed, so entries appear under the caller's
         * name. Unlike the earlier methods, it does not call enableHiveSupport and sets no
         * spark.sql.warehouse.dir or Hive type for spark_catalog. It can also cap cores and
         * executor memory.
         */
        private int doInitSpkIcebConnToCatalogExtnd_Inner(String fctNam,String appName,String masterID,String warehousePath,String catalogName,int numOfMaxCores,int executMemInGB) {
            int iRetVal = -1;
            String infoPrintFctNam = "doInitSpkIcebConnToCatalogExtnd_Inner";
            // Hardcoded to 0, so every console trace below is skipped. Set it to a nonzero value
            // to print each step.
            int iDoInfoPrints = 0;
            try {
                errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Start '"+fctNam+"'");
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> START");
                }
                // Sets the log4j root logger to WARN before Spark starts, so startup INFO lines
                // are also suppressed, not only those after setLogLevel.
                Logger.getRootLogger().setLevel(Level.WARN);
                warehousePathFromInit = warehousePath;
                spConf = new SparkConf();
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> conf's object fill");
                }
                spConf.set("spark.sql.extensions", "org.apache.iceberg.spark.extensions.IcebergSparkSessionExtensions");
                spConf.set("spark.sql.catalog.spark_catalog", "org.apache.iceberg.spark.SparkSessionCatalog");
                spConf.set("spark.hadoop.hive.cli.print.header", "true");
                String tmpConfStrg = "spark.sql.catalog."+catalogName;
                spConf.set(tmpConfStrg,"org.apache.iceberg.spark.SparkCatalog");
                tmpConfStrg = "spark.sql.catalog."+catalogName+".type";
                spConf.set(tmpConfStrg,"hadoop");
                tmpConfStrg = "spark.sql.catalog."+catalogName+".warehouse";
                spConf.set(tmpConfStrg,warehousePath);
                spConf.set("spark.sql.defaultCatalog",catalogName);
                // Sets the same key as a few lines above, and the later value wins. spark_catalog
                // therefore ends up as an Iceberg SparkCatalog rather than SparkSessionCatalog.
                spConf.set("spark.sql.catalog.spark_catalog","org.apache.iceberg.spark.SparkCatalog");
                // Values below 1 leave the key unset, so Spark's default applies. For example, 4
                // sets spark.cores.max to the string 4.
                if(numOfMaxCores>=1) {
                    spConf.set("spark.cores.max",String.valueOf(numOfMaxCores));
                }
                // Converted to Spark's size syntax by appending g, so 8 becomes 8g. Zero or a
                // negative value leaves executor memory at Spark's default.
                if(executMemInGB>=1) {
                    spConf.set("spark.executor.memory",(executMemInGB + "g"));
                }
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> conf's object filled");
                }
                iRetVal = -2;
                errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> before SparkSession-build");
                }
                spk = SparkSession.builder().appName(appName).master(masterID).config(spConf).getOrCreate();
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> after SparkSession-build");
                }
                iRetVal = -3;
                errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> before setting SparkSession-sparkContext to 'WARN'");
                }
                // The level is set on the context both here and again after wrapping it; both
                // calls reach the same underlying SparkContext.
                spk.sparkContext().setLogLevel("WARN");
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> after setting SparkSession-sparkContext setLogLevel to 'WARN'");
                }
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> before creating JavaSparkContext");
                }
                jsc = new JavaSparkContext(spk.sparkContext());
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> after creating JavaSparkContext");
                }
                jsc.setLogLevel("WARN");
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> before setting JavaSparkContext setLogLevel to 'WARN'");
                }
                iRetVal = 0;
                errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"'"+fctNam+"' successful");
            } catch (Exception e) {
                // Prints the stage code and the exception to stdout as well as logging them. The
                // method still returns the negative stage code instead of throwing.
                System.out.println("ERROR [Exception] - ['"+iRetVal+"']");
                e.printStackTrace();
                System.out.println(" - - - ");
                System.out.println(e);
                errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"ERROR [Exception] - "+e.toString());
            }
            return iRetVal;
        }
        /**
         * Adds a Throwable catch around the inner method. The starting -7 is returned only when
         * the inner call throws something other than an Exception, because the assignment is then
         * never reached. A caught Exception already comes back as -1, -2 or -3.
         */
        private int doInitSpkIcebConnToCatalogExtnd(String appName,String masterID,String warehousePath,String catalogName,int numOfMaxCores,int executMemInGB) {
            int iRetVal = -7;
            String fctNam = "doInitSpkIcebConnToCatalogExtnd";
            try {
                iRetVal = doInitSpkIcebConnToCatalogExtnd_Inner(fctNam, appName, masterID, warehousePath, catalogName, numOfMaxCores, executMemInGB);
            } catch(Throwable t) {
                System.out.println("ERROR [Throwable] - ['"+iRetVal+"']");
                t.printStackTrace();
                System.out.println(" - - - ");
                System.out.println(t);
            }
            return iRetVal;
        }
        /**
         * Applies the same settings as the inner/outer pair above, in one method with both
         * catches, and also logs the Throwable case to errHndlLog. The code returned on an Error
         * is the stage reached. It is -7 only before the conf is filled; an Error inside
         * getOrCreate returns -2.
         */
        private int doInitSpkIcebConnToCatalogExtnd2(String appName,String masterID,String warehousePath,String catalogName,int numOfMaxCores,int executMemInGB) {
            int iRetVal = -7;
            String fctNam = "doInitSpkIcebConnToCatalogExtnd2";
            try {
                int iDoInfoPrints = 0;
                try {
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Start '"+fctNam+"'");
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> START");
                    }
                    Logger.getRootLogger().setLevel(Level.WARN);
                    warehousePathFromInit = warehousePath;
                    spConf = new SparkConf();
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> conf's object fill");
                    }
                    spConf.set("spark.sql.extensions", "org.apache.iceberg.spark.extensions.IcebergSparkSessionExtensions");
                    spConf.set("spark.sql.catalog.spark_catalog", "org.apache.iceberg.spark.SparkSessionCatalog");
                    spConf.set("spark.hadoop.hive.cli.print.header", "true");
                    String tmpConfStrg = "spark.sql.catalog."+catalogName;
                    spConf.set(tmpConfStrg,"org.apache.iceberg.spark.SparkCatalog");
                    tmpConfStrg = "spark.sql.catalog."+catalogName+".type";
                    spConf.set(tmpConfStrg,"hadoop");
                    tmpConfStrg = "spark.sql.catalog."+catalogName+".warehouse";
                    spConf.set(tmpConfStrg,warehousePath);
                    spConf.set("spark.sql.defaultCatalog",catalogName);
                    spConf.set("spark.sql.catalog.spark_catalog","org.apache.iceberg.spark.SparkCatalog");
                    if(numOfMaxCores>=1) {
                        spConf.set("spark.cores.max",String.valueOf(numOfMaxCores));
                    }
                    if(executMemInGB>=1) {
                        spConf.set("spark.executor.memory",(executMemInGB + "g"));
                    }
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> conf's object filled");
                    }
                    iRetVal = -2;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> before SparkSession-build");
                    }
                    // With traces on, prints the inputs and the filled conf before the session is
                    // built. This helps tell whether a failure at -2 comes from the arguments.
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> appName = '"+appName+"'");
                        System.out.println( fctNam + " --> masterID = '"+masterID+"'");
                        System.out.println( fctNam + " --> warehousePath = '"+warehousePath+"'");
                        System.out.println( fctNam + " --> catalogName = '"+catalogName+"'");
                        System.out.println( fctNam + " --> spConf : " + spConf.toString()+"'");
                        System.out.println( fctNam + " --> spConf : " + spConf +"'");
                        System.out.println( fctNam + " --> spConf : " + spConf.getAll().toString()+"'");
                    }
                    spk = SparkSession.builder().appName(appName).master(masterID).config(spConf).getOrCreate();
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> after SparkSession-build");
                    }
                    iRetVal = -3;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> before setting SparkSession-sparkContext to 'WARN'");
                    }
                    spk.sparkContext().setLogLevel("WARN");
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> before creating JavaSparkContext");
                    }
                    jsc = new JavaSparkContext(spk.sparkContext());
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> after creating JavaSparkContext");
                    }
                    jsc.setLogLevel("WARN");
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> done set JavaSparkContext setLogLevel to 'WARN'");
                    }
                    iRetVal = 0;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"'"+fctNam+"' successful");
                } catch (Exception e) {
                    System.out.println("ERROR [Exception] - ['"+iRetVal+"'] - "+fctNam);
                    e.printStackTrace();
                    System.out.println(" - - - ");
                    System.out.println(e);
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"ERROR [Exception] - "+e.toString());
                }
            } catch(Throwable t) {
                System.out.println("ERROR [Throwable] - ['"+iRetVal+"'] - "+fctNam);
                t.printStackTrace();
                System.out.println(" - - - ");
                System.out.println(t);
                errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"ERROR [Throwable] - "+t.toString());
            }
            return iRetVal;
        }

        /**
         * Returns the conf object as filled by the last init, or null before any init.
         */
        private SparkConf getSparkConf(){
            return spConf;
        }
        /**
         * Re-applies WARN on every call, so the level is WARN whenever a caller receives the
         * session. spk must be set by a prior init, or this throws NullPointerException.
         */
        private SparkSession getSparkSession(){
            spk.sparkContext().setLogLevel("WARN");
            return spk;
        }
        /**
         * Like getSparkSession, it resets the level to WARN on each call, and it needs jsc set by
         * a prior successful init.
         */
        private JavaSparkContext getJavaSparkContext(){
            jsc.setLogLevel("WARN");
            return jsc;
        }
        /**
         * Reads from the running context's configuration, which includes values Spark added at
         * startup, not only those set in spConf. SparkConf.get with one argument throws
         * NoSuchElementException when the key is absent.
         */
        private String get_ConfigParamVal_from_SparkSession(String theSparkSessionParameter){
            String retStrg = spk.sparkContext().getConf().get(theSparkSessionParameter);
            return retStrg;
        }
        /**
         * Prints the live configuration numbered from 1. It logs fixed codes instead of stage
         * codes: -1 at start, -2 on success and -10 on an exception.
         */
        private void printAllConfValsOfSparkSession(){
            String fctNam = "printAllConfValsOfSparkSession";
            try {
                try {
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-1,"Start '"+fctNam+"'");
                    System.out.println("All configurations:");
                    int locCnt = 0;
                    Tuple2<String, String>[] configuration = spk.sparkContext().getConf().getAll();
                    for (Tuple2<String,String> item: configuration) {
                        locCnt++;
                        System.out.println("  " + locCnt + " : " + item);
                    }
                    System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - - -");
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-2,"'"+fctNam+"' successful");
                } catch (Exception e) {
                    e.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-10,"ERROR [Exception] - "+e.toString());
                }
            } catch(Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
        }
        /**
         * Copies each live key and value into a new HashMap while also printing them numbered. An
         * Exception makes it return null, so callers must check for null. A Throwable caught by
         * the outer block returns whatever entries were copied so far. HashMap keeps no insertion
         * order, so iterating the result need not match the printed order.
         */
        private Map<String, String> getAllConfValsOfSparkSessionAsMap(){
            Map<String, String> retMap = new HashMap<>();
            String fctNam = "getAllConfValsOfSparkSessionAsMap";
            try {
                try {
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-1,"Start '"+fctNam+"'");
                    int locCnt = 0;
                    Tuple2<String, String>[] configuration = spk.sparkContext().getConf().getAll();
                    for (Tuple2<String,String> item: configuration) {
                        locCnt++;
                        System.out.println("  " + locCnt + " : " + item);

                        // _1 is the configuration key and _2 its value. Keys from one SparkConf
                        // are unique, so no entry is overwritten.
                        retMap.put(item._1(),item._2());
                    }
                    System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - - -");
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-2,"'"+fctNam+"' successful");
                } catch (Exception e) {
                    e.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-10,"ERROR [Exception] - "+e.toString());
                    retMap = null;
                }
            } catch(Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return retMap;
        }
        /**
         * Prints entries numbered from 1 in the map's own iteration order. A null map throws
         * inside the try and is logged with code -10, so passing the null result of the method
         * above prints nothing.
         */
        private void printAllConfValsOfSparkSessionFromMapObj(Map<String, String> theMap){
            String fctNam = "printAllConfValsOfSparkSessionFromMapObj";
            try {
                try {
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-1,"Start '"+fctNam+"'");
                    int theMapCnt = 0;
                    for(Map.Entry<String, String> entry: theMap.entrySet()){
                        theMapCnt++;
                        System.out.println(" " + theMapCnt + ".  Key = " + entry.getKey() + " , Value = " + entry.getValue());
                    }
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-2,"'"+fctNam+"' successful");
                } catch (Exception e) {
                    e.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-10,"ERROR [Exception] - "+e.toString());
                }
            } catch(Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
        }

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
 }} // class  SpkIcebConn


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
		
		
		/**
	 	 * Checks if a database exists on spark iceberg catalog using the 'SHOW DATABASES IN [catalog];' command.
		 * @param catalogName name of the catalog on which has to be checked if database exists
		 * @param databaseName name of the database to check
		 * @param doInfoPrint level for informative print (no print, 0/1/.../n print (n = more = chatty/talky/verbose))
		 * @return 0: database exits
		 * 		   -1: database not exists
		 * 		   -10: error in query execution
		 * 		   -7: main/default value
		 */
		private int doSQL_CheckDatabaseExistsInCatalog(String catalogName, String databaseName, int doInfoPrint){
			// Stays -7 when the query result is unusable (null or "ERROR"), because that branch
			// never assigns a code; -1 is returned only when the listing was read and the name was
			// absent.
			int iRetVal = -7; //default, means not enough informations, yet
			String the_resInf_Strg = null;
			int currErrCd = -1;
			String fctNam = "doSQL_CheckDatabaseExistsInCatalog";
			
			try{
				try{

						this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "Start '" + fctNam + "'");

						
						// The catalog name is inserted into the statement exactly as given, with
						// no quoting.
						String sqlQuery = "SHOW DATABASES IN " + catalogName + ";";

		        
						System.out.println("    [Do query '" + sqlQuery + "']");

						the_resInf_Strg = doSQL_PerformSqlCommand_GetString(sqlQuery, 0, doInfoPrint);

		    	
						// All three guards are needed: a null string would fail contentEquals, and
						// a null dataset would fail collectAsList even when the returned string
						// looks fine.
						if((the_resInf_Strg != null) && (this.resultOfLastPerformedSQLCommand != null) && !(the_resInf_Strg.contentEquals("ERROR"))){

							// collectAsList brings every row to the driver; the listing of
							// databases is expected to be small.
							List<org.apache.spark.sql.Row> lstRow = this.resultOfLastPerformedSQLCommand.collectAsList();
		    					    	
							List<String> lstStrg = new ArrayList<>();
							for (org.apache.spark.sql.Row oneRow : lstRow) {
								// Only the first column of each row is read; if that column is not
								// a string, getString throws and the catch returns -10.
								lstStrg.add(oneRow.getString(0));
    	    				}

							String[] myStrArr = lstStrg.toArray(new String[0]);

							// List.contains uses equals, so the match is exact and case-sensitive,
							// e.g. "Sales" against a listed "sales" yields -1.
							boolean chkVal = Arrays.asList(myStrArr).contains(databaseName);

							if(chkVal){
								iRetVal = 0;
								if(doInfoPrint >= 1){
									System.out.println("Database '" + databaseName + "' exists in catalog '" + catalogName + "'.");
								}
								//call the simple File logger
								this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "Database '" + databaseName + "' EXISTS", "CAT:'" + catalogName + "'");
							}else{
								iRetVal = -1;
								if(doInfoPrint >= 1){
									System.out.println("Database '" + databaseName + "' DOES NOT EXIST in catalog '" + catalogName + "'.");
								}
								//call the simple File logger
								this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "Database '" + databaseName + "' NOT exists", "CAT:'" + catalogName + "'");
							}


							this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "'" + fctNam + "' successful");

						}else{
							
							// clear the member variable containing the dataset with the results of the last performed sql command (should be null for the error cases...)
							this.resultOfLastPerformedSQLCommand = null;

							//get the return string from the errorhandler object
							String tmpErrMsg = this.errHndlSpIce.getAsOneStringErrCodeFctNamMsg(3);
	        			
							this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "ERROR >>>" + tmpErrMsg + "<<< - for [catalog] = [" + catalogName + "]");

							//call the simple File logger
							this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "ERROR >>>" + tmpErrMsg + "<<< - for [catalog] = [" + catalogName + "]");
	
						}

				}catch(Exception e){
					// Any exception, including from row reading or logging, ends here with code
					// -10 and an error entry that carries both catalog and database names.
					if (doInfoPrint >= 1){
						System.out.println("ERROR occurred during executing '" + fctNam + "' for [catalog] = [" + catalogName + "]");
					}
					e.printStackTrace();
					
					// clear the member variable containing the dataset with the results of the last performed sql command (should be null for the error cases...)
					this.resultOfLastPerformedSQLCommand = null;

					the_resInf_Strg = "ERROR";
					iRetVal = -10;
					
					//call the simple File logger
					this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "[CAT:'" + catalogName + "'] [DB:'" + databaseName + "']", e.toString());							

					this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, -10, "ERROR [Exception] - [CAT:'" + catalogName + "'] [DB:'" + databaseName + "'] - " + e.toString() + " - " + this.errHndlSpIce.getErrMsg());
	      
				}
	
       
		    }catch(Throwable t){
		         t.printStackTrace();
		         System.out.println(t);
		    }
    
		    return iRetVal;
		}
		
		
		
	
		/**
	 	 * Checks if a database exists in the catalog, which is preferred by the given spark connection, using the 'SHOW DATABASES;' command.
		 * @param databaseName name of the database to check
		 * @param catalogNameForInfoPrint name of the catalog on which has to be checked if database exists (only for proper infos and logs, if it is not the prefered catalog in the current spark connection....)
		 * @param doInfoPrint level for informative print (no print, 0/1/.../n print (n = more = chatty/talky/verbose))
		 * @return 0: database exits
		 * 		   -1: database not exists
		 * 		   -10: error in query execution
		 * 		   -7: main/default value
		 */
		private int doSQL_CheckDatabaseExistsInCurrConnCatalog(String databaseName, String catalogNameForInfoPrint, int doInfoPrint){
			// Same contract as the catalog-specific check, but the query lists databases of the
			// session's current catalog, and catalogNameForInfoPrint only appears in printed and
			// logged text.
			int iRetVal = -7; //default, means not enough informations, yet
			String the_resInf_Strg = null;
			int currErrCd = -1;
			String fctNam = "doSQL_CheckDatabaseExistsInCurrConnCatalog";
			
			try{
				try{

						this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "Start '" + fctNam + "'");

						
						// Without "IN catalog" the answer depends on which catalog the Spark
						// session currently uses, not on catalogNameForInfoPrint.
						String sqlQuery = "SHOW DATABASES;";

		        
						// Unlike the catalog-specific check, the query is printed only when
						// doInfoPrint is at least 1.
						if(doInfoPrint >= 1){
							System.out.println("    [Do query '" + sqlQuery + "']");
						}

						the_resInf_Strg = doSQL_PerformSqlCommand_GetString(sqlQuery, 0, doInfoPrint);

		    	
						// Same guards as in the catalog variant; failing any of them leaves the
						// result at -7.
						if((the_resInf_Strg != null) && (this.resultOfLastPerformedSQLCommand != null) && !(the_resInf_Strg.contentEquals("ERROR"))){

							List<org.apache.spark.sql.Row> lstRow = this.resultOfLastPerformedSQLCommand.collectAsList();
		    					    	
							List<String> lstStrg = new ArrayList<>();
							for (org.apache.spark.sql.Row oneRow : lstRow) {
								lstStrg.add(oneRow.getString(0));
    	    				}

							String[] myStrArr = lstStrg.toArray(new String[0]);

							// Exact, case-sensitive equals match against the first-column values.
							boolean chkVal = Arrays.asList(myStrArr).contains(databaseName);

							if(chkVal){
								iRetVal = 0;
								if(doInfoPrint >= 1){
									System.out.println("Database '" + databaseName + "' exists in catalog '" + catalogNameForInfoPrint + "'.");
								}
								//call the simple File logger
								this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "Database '" + databaseName + "' EXISTS", "CAT:'" + catalogNameForInfoPrint + "'");
							}else{
								iRetVal = -1;
								if(doInfoPrint >= 1){
									System.out.println("Database '" + databaseName + "' DOES NOT EXIST in catalog '" + catalogNameForInfoPrint + "'.");
								}
								//call the simple File logger
								this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "Database '" + databaseName + "' NOT exists", "CAT:'" + catalogNameForInfoPrint + "'");
							}


							this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "'" + fctNam + "' successful");

						}else{

							// clear the member variable containing the dataset with the results of the last performed sql command (should be null for the error cases...)
							this.resultOfLastPerformedSQLCommand = null;

							//get the return string from the errorhandler object
							String tmpErrMsg = this.errHndlSpIce.getAsOneStringErrCodeFctNamMsg(3);
	        			
							this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "ERROR >>>" + tmpErrMsg + "<<< - for [catalog] = [" + catalogNameForInfoPrint + "]");
	
							//call the simple File logger
							this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "ERROR >>>" + tmpErrMsg + "<<< - for [catalog] = [" + catalogNameForInfoPrint + "]");
	
						}

				}catch(Exception e){
					if(doInfoPrint >= 1){
						System.out.println("ERROR occurred during executing '" + fctNam + "' for [catalog] = [" + catalogNameForInfoPrint + "]");
					}
					e.printStackTrace();
					
					// clear the member variable containing the dataset with the results of the last performed sql command (should be null for the error cases...)
					this.resultOfLastPerformedSQLCommand = null;

					the_resInf_Strg = "ERROR";
					// -10 marks an exception in any step, from running the query to writing the
					// log.
					iRetVal = -10;
					
					//call the simple File logger
					this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "[CAT:'" + catalogNameForInfoPrint + "'] [DB:'" + databaseName + "']", e.toString());							

					this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, -10, "ERROR [Exception] - [CAT:'" + catalogNameForInfoPrint + "'] [DB:'" + databaseName + "'] - " + e.toString() + " - " + this.errHndlSpIce.getErrMsg());					

				}
	
       
		    }catch(Throwable t){
		         t.printStackTrace();
		         System.out.println(t);
		    }
    
		    return iRetVal;
		}		
		

		/**
		 * Creates a database on spark iceberg catalog using the 'CREATE DATABASE' command.
		 * @param catalogName name of the catalog where the database has to be created
		 * @param databaseName name of the database to create
		 * @param doInfoPrint level for informative print (no print, 0/1/.../n print (n = more = chatty/talky/verbose))
		 * @return 0: database creation command executed
		 * 		   -1: database creation command failed (can be a normal 'false' result, if the database already exists there...)
		 * 		   -10: error in query execution
		 * 		   -7: main/default value
		 */
		private int doSQL_CreateDatabaseInCatalog(String catalogName, String databaseName, int doInfoPrint) {
		    // Success is judged only by the returned string: anything other than "ERROR" counts as
		    // created (0), "ERROR" counts as failed (-1); the dataset field is not read here.
		    int iRetVal = -7; //default, means not enough information, yet
		    String the_resInf_Strg = null;
		    int currErrCd = -1;
		    String fctNam = "doSQL_CreateDatabaseInCatalog";
	
		    try {
		        try {
		            // Set error handler with function name and code
		            this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "Start '" + fctNam + "'");

		            // Construct the SQL query to create the database
		            String sqlQuery = "CREATE DATABASE " + catalogName + "." + databaseName + ";";

		            // Execute the SQL command
		            the_resInf_Strg = doSQL_PerformSqlCommand_GetString(sqlQuery, 0, doInfoPrint);

		            // A null result string makes contentEquals throw NullPointerException, which
		            // the catch turns into -10.
		            if (the_resInf_Strg.contentEquals("ERROR")) {
		                iRetVal = -1; // Database creation failed, may already exist
		                // The recorded message text mentions IF NOT EXISTS, while the statement
		                // sent is a plain CREATE DATABASE.
		                this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "CREATE DATABASE IF NOT EXISTS " + catalogName + "." + databaseName + " FAILED - DATABASE may NOT EXIST");

		                // Log the failure
		                this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "CREATE DATABASE IF NOT EXISTS " + catalogName + "." + databaseName + " FAILED - DATABASE may NOT EXIST");
		            } else {
		                iRetVal = 0; // Database creation successful
		                this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "CREATE DATABASE IF NOT EXISTS " + catalogName + "." + databaseName + " successful");

		                // Log the success
		                this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "CREATE DATABASE IF NOT EXISTS " + catalogName + "." + databaseName + " successful");
		            }
		        } catch (Exception e) {
		            // Catch exceptions related to the query execution
		            if (doInfoPrint >= 1) {
		                System.out.println("ERROR occurred during executing '" + fctNam + "' for [catalog;database] = [" + catalogName + ";" + databaseName + "]");
		            }
		            e.printStackTrace();
			    		
		            // Only the exception path clears the dataset field; the -1 and 0 paths leave
		            // it as the command left it.
		            this.resultOfLastPerformedSQLCommand = null;
		            the_resInf_Strg = "ERROR";
		            iRetVal = -10;
		
		            // Log the exception
		            this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "[CAT:'" + catalogName + "'] [DB:'" + databaseName + "']", e.toString());							

		            // Set an error message
		            this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, -10, "ERROR [Exception] - [CAT:'" + catalogName + "'] [DB:'" + databaseName + "'] - " + e.toString() + " - " + this.errHndlSpIce.getErrMsg());
		        }
		    } catch (Throwable t) {
		        // Catch any other general exceptions
		        t.printStackTrace();
		        System.out.println(t);
		    }
	
		    // Outside the Throwable case, the value is 0, -1 or -10; -7 remains only if an Error
		    // interrupted before assignment.
		    return iRetVal;
		}

		
		

		/**
		 * Helper function for forSQL_GetDataTypeStrgArrForSparkIcebTable.
		 * Takes the Java-equivalent data type ('bigint', 'int', 'double', 'byte', 'short', 'float', 'boolean', 'string') string and transforms it into the Spark named data type string. 
		 * Participating Spark named data types are: BIGINT, INT, DOUBLE, BOOLEAN, STRING
		 * @param oneDatType one Java-equivalent data type string (e.g. "bigint")
		 * @return one Spark named data type string (e.g. "BIGINT")
		 */
		private String help_getOneColumnDatTypeForCreateTable(String oneDatType) {
			// Returned unchanged when the input is null, because contains then throws, the catch
			// prints the trace and no type is chosen.
			String retStrg = "";
		
			try{
				// Order matters: "bigint" contains "int", so it must be tested first, e.g.
				// "bigint" gives BIGINT rather than INT.
				if (oneDatType.contains("bigint")) {
					retStrg = "BIGINT";
				} else if (oneDatType.contains("int") || oneDatType.contains("byte") || oneDatType.contains("short")) {
					retStrg = "INT";
				} else if (oneDatType.contains("double") || oneDatType.contains("float")) {
					retStrg = "DOUBLE";
				} else if (oneDatType.contains("boolean")) {
					retStrg = "BOOLEAN";
				} else { // Default to STRING for other types
					// Everything unmatched becomes STRING, e.g. "decimal(10,2)", "date" or an
					// already uppercase "BIGINT".
					retStrg = "STRING";
				}
			}catch(Throwable t){
				t.printStackTrace();
				System.out.println(t);
			}//end of TryCatch
		
			return retStrg;
		}
		

		
		
		
		
		//evaluate the input 'oneModus' and transfer/translate it to a String-value to add to output in the main function
		/**
		 * Helper function for the create-table-string construction.
		 * Takes the "Modus" string information ("true" for mandatory value, "false" for value could be null) and transforms it into the Spark modus string. 
		 * @param oneModus one String-interpreted "Modus" value
		 * @return one Spark modus string
		 */
		private String help_getOneColumnModusForCreateTable(String oneModus) {
			String retStrg = "";
			
			try{
				// Case-sensitive substring test: "true" gives " NOT NULL" with a leading space so
				// it can be appended straight after the type, while "false", "TRUE" or "" give
				// nothing and the column stays nullable.
				if (oneModus.contains("true")) {
					retStrg = " NOT NULL";
				}
			}catch(Throwable t){
				t.printStackTrace();
				// A null modus lands here and yields the empty string, i.e. a nullable column.
				System.out.println(t);
			}//end of TryCatch
		
			return retStrg;
		}

		
		

		
		
		/**
		 * Transforms a Java-equivalent data type string array (e.g. from ICEBERG and already given there...) into a Spark named data type string array. 
		 * Participating Spark named data types are: BIGINT, INT, DOUBLE, BOOLEAN, STRING
		 * @param colDatTyps a (ICEBERG-given) string array containing Java-equivalent data types (e.g. {"int" ,,, , "bigint", ,,, "string", ,,, "double", ,,, "boolean"} )
		 * @return a Spark named data type string array  (e.g. {"INT" ,,, , "BIGINT", ,,, "STRING", ,,, "DOUBLE", ,,, "BOOLEAN"} ), null on error
		 */
		private String[] forSQL_GetDataTypeStrgArrForSparkIcebTable(String[] colDatTyps){
			
			//create the final String List
		    List<String> resultDatTyps = new ArrayList<>();
		    
		    // The output array keeps the input order and length, one mapped type per input entry.
		    String fctNam = "forSQL_GetDataTypeStrgArrForSparkIcebTable";
 
		    try{
			    
			    try {
			      // A null input array throws here, and the catch turns the result into null.
			      int len_colDatTyps = colDatTyps.length;
			      // An empty input skips the loop and produces an empty array, still logged as OK.
			      if (len_colDatTyps > 0) {
			        for (int cnt = 0; cnt < len_colDatTyps; cnt++) {
			          // Each entry goes through the same contains-based mapping, so
			          // {"int","bigint","float"} becomes {"INT","BIGINT","DOUBLE"}; a null entry
			          // maps to "" rather than failing the whole array.
			          resultDatTyps.add(this.help_getOneColumnDatTypeForCreateTable(colDatTyps[cnt]));
			        }
			      }  
			      
			      //call the simple File logger
			      this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", resultDatTyps);			      
			      
			    } catch (Exception ex) {
			    	
			      // Null is the error signal for callers; the check below turns it into a null
			      // return instead of calling toArray on null.
			      resultDatTyps = null;
			      
			      this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, -999, "ERROR in '" + fctNam + "' - " + ex.toString());
			      
			      //call the simple File logger
			      this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", ex.toString() + " - " + this.errHndlSpIce.getErrMsg());
			    }
			    
			   }catch(Throwable t){
			      t.printStackTrace();
			      System.out.println(t);
			   }
		    
		    if (resultDatTyps == null) {
		    	return null;
		    }
		    return resultDatTyps.toArray(new String[0]);
		}


		
		/*
		 * The given String contains the whole resultSet as one string representation. '+', '|' and new-line chars are replaced by '_',
		 * then the '_' chars are counted and compared with the length of the string.
		 * For an empty resultTable the string consists only of such chars, e.g.:
		 *
		 * 		|total_count|
         *		+-----------+
         *		|          0|
         *		+-----------+
		 */
		/**
 		 * Checks for special characters in given string, indicating if the given "theResultString" is most probably an empty table or if it contains any data.
		 * @param theResultString the input string (probably the result of a select command on a real, non-empty db table)
		 * @param checkForEmptyResultTable (1: check for no data at all, 0: check if there only the data titles are...)
		 * @param doInfoPrint level for informative print (no print, 0/1/.../n print (n = more = chatty/talky/verbose))
		 * @return 0, or (length of the check string) minus (value of '_' count); -10 on error
		 */
		private int forSQL_CheckGivenStringForSpecialChars(String theResultString, int checkForEmptyResultTable, int doInfoPrint) {
			
			// Stays -7 only if an Error skips both assignments.
			int iRetVal = -7; //default, means not enough information, yet
	
			String fctNam = "forSQL_CheckGivenStringForSpecialChars";
	  
			try{
				try {
					
					// Only '+', '|', LF and CR become '_'; dashes, spaces, digits and letters
					// still count toward the difference. Example: "|ab|" becomes "_ab_", length 4
					// with two '_' chars, so mode 1 returns 2.
					String chkStrg = theResultString.replace('+', '_').replace('|', '_').replace('\n', '_').replace('\r', '_');
					int tmpLen = chkStrg.length();
					int cntr = 0;
					// Underscores already present in the input are counted as well, so a column
					// title such as "total_count" lowers the difference by one.
					for (char ch : chkStrg.toCharArray()) {
						if (ch == '_') {
							cntr++;
						}
					}
			      
					if(doInfoPrint >= 1){
						System.out.println(" - INFO: Check-String ('+', '|' and new-line chars replaced by '_') has length of '" + chkStrg.length() + "' contains '" + cntr + "' '_'-chars and is '" + chkStrg + "'");
					}

					// Any value of 1 or more selects the strict mode, in which 0 means every
					// character was one of the replaced ones.
					if (checkForEmptyResultTable >= 1) {

						if (tmpLen == cntr) {
							iRetVal = 0; //the given string seems to have no data in it, neither only the table descriptions "under" the '+'... (ONLY on an empty table I expect '+' == '_'...)
						} else {
							// A positive count of remaining characters, e.g. "|x|" gives length 3
							// minus 2 = 1.
							iRetVal = tmpLen - cntr;
						}
			      
					} else {

						if (tmpLen >= cntr) {
							iRetVal = 0;
						} else {
							iRetVal = tmpLen - cntr;
						}
			      
					}					
					
				} catch (Exception ex) {
					
					// A null theResultString throws in replace and is reported as -10.
					iRetVal = -10;
					
					this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, "ERROR in '" + fctNam + "' - " + ex.toString() + " - " + this.errHndlSpIce.getErrMsg());
					
					//call the simple File logger
					this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", iRetVal, ex.toString());
					
				}
				
			}catch(Throwable t){
				t.printStackTrace();
				System.out.println(t);
			}
	   
			return iRetVal;
		}



		
		
		/**
		 * Construct 'create table' statement for given db/schema/table/colName-Strings (for WITH column COMMENTS)
		 * 
		 * @param catalogName Name of the catalog where to create the db table
		 * @param databaseName Name of the database/schema where to create the db table
		 * @param tableName Name of the db table to be created
		 * @param usingIceberg 1: table will be created as iceberg table, 0: without the 'using iceberg' statement
		 * @param colNams Names of the table columns
		 * @param colDatTyps Data type names (for Spark/Iceberg) for the columns
		 * @param colModi Value 'modus' for the columns ("true" for mandatory... better 'not null'?)
		 * @param colComnts Comments for the columns
		 * @return Generated 'create table' statement. '-' indicates error for array-length differences [colNams,colDatTyps,colModi,colComnts], '*' an exception
		 */
		private String doSQL_GetCreatTabStrgSparkIcebWitCmnts(String catalogName, String databaseName, String tableName, 
																			   int usingIceberg, String[] colNams, String[] colDatTyps, String[] colModi, String[] colComnts) {
			// An empty string stays the result only if an Error interrupts; otherwise the caller
			// receives a full statement, "-" or "*".
			String retStrg = ""; 
	
			String fctNam = "doSQL_GetCreatTabStrgSparkIcebWitCmnts";
			int currErrCd = -1;

			try{
				
				try {
					
				  this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "Start '" + fctNam + "'");

				  // A null array throws on length here and the result becomes "*".
				  int len_colNams = colNams.length;
				  int len_colDatTyps = colDatTyps.length;
				  int len_colModi = colModi.length;
				  int len_colComnts = colComnts.length;
				  
				  // All four arrays must have the same length, because index cnt is used in each;
				  // zero columns pass this check and produce "CREATE TABLE c.d.t ()" plus the
				  // suffix.
				  if (len_colNams == len_colDatTyps && len_colNams == len_colModi && len_colNams == len_colComnts) {
					  
					  //CREATE TABLE (
					  //[colNam] [colDatTyp] [isNullAble] [comment]
					  //, [colNam] [colDatTyp] [isNullAble] [comment]
					  //) USING ICEBERG [;]
					  
					  retStrg = "CREATE TABLE " + catalogName + "." + databaseName + "." + tableName + " (";
				        
					  //add multiple columns
					  for (int cnt = 0; cnt < len_colNams; cnt++) {
							  // Progress codes record how far construction got: with three columns
							  // the handler sees -1, -2 and -3 per column, then -4 before closing,
							  // then 0 on success.
							  currErrCd = (-1) - cnt;
							  errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "...constructing create-table-string [before step '" + cnt + "']... '" + retStrg + "' ...");
				        	  
							  retStrg = retStrg + colNams[cnt] + " ";
							  // Expects lowercase Java-style names; an already mapped "BIGINT"
							  // contains none of the lowercase keys and is emitted as STRING.
							  retStrg = retStrg + this.help_getOneColumnDatTypeForCreateTable(colDatTyps[cnt]);
							  // The added space separates the type or NOT NULL from the COMMENT
							  // clause. Example: {"id","name"}, {"bigint","string"},
							  // {"true","false"}, {"key","it's"} with usingIceberg 1 gives "CREATE
							  // TABLE c.d.t (id BIGINT NOT NULL COMMENT 'key', name STRING COMMENT
							  // 'it`s') USING ICEBERG;".
							  retStrg = retStrg + this.help_getOneColumnModusForCreateTable(colModi[cnt]) + " ";
							  //replace ' by ` --> iceberg/spark does NOT like comments with quotes within....
							  retStrg = retStrg + "COMMENT '" + colComnts[cnt].replace("'", "`") + "'";
		
				        	  // The comma goes only between columns, never after the last.
				        	  if (cnt < (len_colNams - 1)) {
				        	      retStrg = retStrg + ", ";
							  }
		
							  errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "...constructing create-table-string [after step '" + cnt + "']... '" + retStrg + "' ...");
					  }
				        
					  //close the command string ")", ";"; check for adding the statement "USING ICEBERG"
					  
					  currErrCd = currErrCd - 1;
					  errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "...constructing create-table-string [for iceberg '" + usingIceberg + "']... '" + retStrg + "' ...");
			        	  
					  // Closing parenthesis must come before the optional USING ICEBERG clause and
					  // the trailing semicolon.
					  retStrg = retStrg + ")";
				        
					  // Only exactly 1 adds the clause; 0, 2 or negative values all leave it out.
					  if (usingIceberg == 1) {
				    	  	retStrg = retStrg + " USING ICEBERG";
				      }
			        
					  retStrg = retStrg + ";";

					  // 0 in the handler marks a completed statement, distinguishing it from the
					  // negative progress codes left behind by an interrupted build.
					  currErrCd = 0;
					  errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "CREATE-TABLE-string [for iceberg '" + usingIceberg + "'] is: '" + retStrg + "'");
					  this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "CREATE-TABLE-string [for iceberg '" + usingIceberg + "'] is: '" + retStrg + "'");
						    
				  } else {
					  
					  // "-" signals a length mismatch; the lengths of all four arrays are recorded
					  // so the mismatching one can be found.
					  retStrg = "-";
					  errHndlSpIce.setErrFctNamCodeMsg(fctNam, -1, "ERROR in '" + fctNam + "' - String array lengths NOT EQUAL " + "[colNams,colDatTyps,colModi,colComnts]=[" + len_colNams + "," + len_colDatTyps + "," + len_colModi + "," + len_colComnts + "]");
					  this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "ERROR in '" + fctNam + "' - String array lengths NOT EQUAL " + "[colNams,colDatTyps,colModi,colComnts]=[" + len_colNams + "," + len_colDatTyps + "," + len_colModi + "," + len_colComnts + "]");
				  
				  }
				  		        
			  	}catch(Exception ex){
			        
			  		// "*" signals an exception, such as a null array or a null comment entry,
			  		// which fails on replace.
			  		retStrg = "*";
			  		errHndlSpIce.setErrFctNamCodeMsg(fctNam, -999, "ERROR in '" + fctNam + "' - " + ex.toString() + " - " + this.errHndlSpIce.getErrMsg());
			  		this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", ex.toString());
			  		
			  	}//end of TryCatch, getCreatTab
			  		    
				  
			}catch(Throwable t){
		         t.printStackTrace();
		         System.out.println(t);
		    }//end of TryCatch, getCreatTab
		    
		    return retStrg; 
		}
		
		
		
		/**
		 * Construct 'create table' statement for given db/schema/table/colName-Strings (for WITHOUT column COMMENTS)
		 * 
		 * @param catalogName Name of the catalog where to create the db table
		 * @param databaseName Name of the database/schema where to create the db table
		 * @param tableName Name of the db table to be created
		 * @param usingIceberg 1: table will be created as iceberg table, 0: without the 'using iceberg' statement
		 * @param colNams Names of the table columns
		 * @param colDatTyps Data type names (for Spark/Iceberg) for the columns
		 * @param colModi Value 'modus' for the columns ("true" for mandatory... better 'not null'?)
		 * @return Generated 'create table' statement. '-' indicates error for array-length differences, '*' an exception
		 */
		private String doSQL_GetCreatTabStrgSparkIcebNoCmnts(String catalogName, String databaseName, String tableName, 
					   												 				   int usingIceberg, String[] colNams, String[] colDatTyps, String[] colModi) {
			// Same construction and return conventions as the commented variant, minus the COMMENT
			// clause and the colComnts array.
			String retStrg = ""; 
	
			String fctNam = "doSQL_GetCreatTabStrgSparkIcebNoCmnts";
			int currErrCd = -1;

			try{
				
				try {
					
				  this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "Start '" + fctNam + "'");

				  int len_colNams = colNams.length;
				  int len_colDatTyps = colDatTyps.length;
				  int len_colModi = colModi.length;
				  
				  // Only three arrays have to agree in length here.
				  if (len_colNams == len_colDatTyps && len_colNams == len_colModi) {
					  	  
					  //CREATE TABLE (
					  //[colNam] [colDatTyp] [isNullAble]
					  //, [colNam] [colDatTyp] [isNullAble]
					  //) USING ICEBERG [;]

					  retStrg = "CREATE TABLE " + catalogName + "." + databaseName + "." + tableName + " (";

					  //add multiple columns
					  for (int cnt = 0; cnt < len_colNams; cnt++) {
						  	  // Same progress code scheme: -1 - cnt per column, one more decrement
						  	  // before closing, 0 when done.
						  	  currErrCd = (-1) - cnt; 
						  	  errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "...constructing create-table-string [before step '" + cnt + "']... '" + retStrg + "' ...");
				        	  
				        	  retStrg = retStrg + colNams[cnt] + " ";
				        	  retStrg = retStrg + this.help_getOneColumnDatTypeForCreateTable(colDatTyps[cnt]);
				        	  // No trailing space is added, since nothing follows the nullability
				        	  // text. Example: {"id"}, {"int"}, {"true"} with usingIceberg 0 gives
				        	  // "CREATE TABLE c.d.t (id INT NOT NULL);".
				        	  retStrg = retStrg + this.help_getOneColumnModusForCreateTable(colModi[cnt]);
		
				        	  // Comma only between columns, so a single column has none.
				        	  if (cnt < (len_colNams - 1)) {
				        	      retStrg = retStrg + ", ";
				        	  }
						      
						      errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "...constructing create-table-string [after step '" + cnt + "']... '" + retStrg + "' ...");
				        }
				        
				        //close the command string ")", ";"; check for adding the statement "USING ICEBERG"
					  currErrCd = currErrCd - 1;
					  errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "...constructing create-table-string [for iceberg '" + usingIceberg + "']... '" + retStrg + "' ...");
			        	  
					  retStrg = retStrg + ")";
				        
					  if (usingIceberg == 1){
				    	  // The clause is added only when usingIceberg equals 1.
				    	  retStrg = retStrg + " USING ICEBERG";
					  }
			        
					  retStrg = retStrg + ";";

					  currErrCd = 0;
					  errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "CREATE-TABLE-string [for iceberg '" + usingIceberg + "'] is: '" + retStrg + "'");
					  this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "CREATE-TABLE-string [for iceberg '" + usingIceberg + "'] is: '" + retStrg + "'");
					  

				  } else {
					  
					  // "-" means the array lengths differ; no partial statement is returned.
					  retStrg = "-";
					  errHndlSpIce.setErrFctNamCodeMsg(fctNam, -1, "ERROR in '" + fctNam + "' - String array lengths NOT EQUAL " + "[colNams,colDatTyps,colModi]=[" + len_colNams + "," + len_colDatTyps + "," + len_colModi + "]");
					  this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "ERROR in '" + fctNam + "' - String array lengths NOT EQUAL " + "[colNams,colDatTyps,colModi]=[" + len_colNams + "," + len_colDatTyps + "," + len_colModi + "]");
				  
				  }
				  		        
			  	}catch(Exception ex){
			        
			  		// "*" means an exception, for example a null array, occurred while building.
			  		retStrg = "*";
			  		errHndlSpIce.setErrFctNamCodeMsg(fctNam, -999, "ERROR in '" + fctNam + "' - " + ex.toString() + " - " + this.errHndlSpIce.getErrMsg());
			  		this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", ex.toString());
			  		
			  	}//end of TryCatch, getCreatTab
			  		    
				  
			}catch(Throwable t){
		         t.printStackTrace();
		         System.out.println(t);
		    }//end of TryCatch, getCreatTab
		    
		    return retStrg; 
		}

		private String help_GetCommaSepStrgForColNames_for_InsertValuesInTable(String[] colNams) {
			String retStrg = "";
			int strArrLen = colNams.length;
			
			try {
				for(int cnt=0;cnt<strArrLen;cnt++) {
					retStrg = retStrg + colNams[cnt];
					if (cnt<strArrLen-1) {
						retStrg = retStrg + ", ";
					}
				}
			} catch (Throwable t) { t.printStackTrace(); System.out.println(t);}					
			return retStrg;
		}

	
		private String help_getOneSQLDataValueForInsert(String theData, String theDatType) {
			String retStrg = "";
			
			try {
				// a single '\u0001' character marks a NULL value
				if (theData.length() == 1 && theData.charAt(0) == '\u0001') {
					retStrg = null;
				}
				
				if (retStrg != null) {
				
					if (  !theDatType.contains("bigint")
					   && !theDatType.contains("int")
					   && !theDatType.contains("byte")
					   && !theDatType.contains("short")
					   && !theDatType.contains("double")
					   && !theDatType.contains("float")
					   && !theDatType.contains("boolean")
					   ) {
						if (
							   theDatType.contains("string")
							|| theDatType.contains("varchar(")
							|| theDatType.contains("char")
							|| theDatType.contains("timestamp")
							|| theDatType.contains("date") 
						    || theDatType.contains("decimal(") 
						    || theDatType.contains("time") 
						) {
							retStrg = help_getQuotedSQLStringLiteral(theData);
						} else {
							retStrg = help_getQuotedSQLStringLiteral(theData);
						}						
					} else if (help_isPlainSQLNumOrBoolLiteral(theData)) {
						retStrg = theData ;
					} else {
						retStrg = help_getQuotedSQLStringLiteral(theData);
					}
				}	
				
			} catch (Throwable t) { t.printStackTrace(); System.out.println(t);}					
			return retStrg;
		}

		private String help_getQuotedSQLStringLiteral(String theData) {
			return "'" + theData.replace("\\", "\\\\").replace("'", "´") + "'";
		}

		private boolean help_isPlainSQLNumOrBoolLiteral(String theData) {
			String tmpStrg = theData.trim();
			if (tmpStrg.equalsIgnoreCase("true") || tmpStrg.equalsIgnoreCase("false")) {
				return true;
			}
			try {
				new java.math.BigDecimal(tmpStrg);
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}

	
		private int doSQL_InsertValuesInTable(String catalogName, String databaseName, String tableName
				                             ,String[]  colNams   // all columns
				                             ,String[]  colDatTyps    // all columns
				                             ,String[]  allValsStrgArr // all values for all columns (one row = #columns)
				                             ,int   doInfoPrint) {
			//+-------------------------------------------------------------------------------------------------------+
			//| Do INSERT INTO <table> SQL for given parameters, i.e. column names and data values                    |
			//|                                                                                                       |
			//| ONE row = #colNams  [number of columns]                                                               |
			//| ==> restrictions                                                                                      |
			//|     #allValsStrgArr % #colNams must be '0' !!!                                                        |
			//|     #colNams        must be equal to #colDatTyps                                                      |
			//+-------------------------------------------------------------------------------------------------------+
			int		iRetVal            = -100001;
			String  fctNam             = "doSQL_InsertValuesInTable";
			final int iShortenedErrMsgLength = 880 ;
			final int iShortenedLogMsgLength = 1400 ;

			try {
				try {
					int 	 lenColNams   = colNams.length;
					int 	 lenColDatTyps= colDatTyps.length;
					int 	 lenAllVals   = allValsStrgArr.length;
					if (lenColNams > 0) {
						if (lenColNams == lenColDatTyps) {
							int		tmpModulo = lenAllVals % lenColNams;
							if (tmpModulo == 0) {
								iRetVal = -100010;
								errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, "START method...");
								String	insertSQLVals = "" ;
								String 	theColNamsStrg = help_GetCommaSepStrgForColNames_for_InsertValuesInTable(colNams) ;
								int 	allValPart = 0; 
								int 	allValSubPart  ;
								iRetVal = -100020;
								while (allValPart < lenAllVals) {
									insertSQLVals = insertSQLVals + "(";
									for (int i=0; i<lenColNams; i++) {
										allValSubPart = allValPart + i;
										insertSQLVals = insertSQLVals + help_getOneSQLDataValueForInsert(allValsStrgArr[allValSubPart], colDatTyps[i]) ;
										if (i<lenColNams-1) {
											insertSQLVals = insertSQLVals + ", " ;
										}
									}
									insertSQLVals = insertSQLVals + ")";
									allValPart = allValPart + lenColNams;
									if (allValPart < lenAllVals) {
										insertSQLVals = insertSQLVals + ", " ;
									}
								}
								iRetVal = -100030;
								String  sqlCmd = "INSERT INTO " + catalogName + "." + databaseName + "." + tableName
												   + " (" + theColNamsStrg + ") VALUES " + insertSQLVals + ";";
								iRetVal = -100040;
								String 	shortendsqlCmd ;
								if (sqlCmd.length()<iShortenedErrMsgLength) {
									shortendsqlCmd = sqlCmd ;
								} else {
									shortendsqlCmd = sqlCmd.substring(0, iShortenedErrMsgLength) + " ..." ;
								}							
								errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, "'INSERT-INTO'-string >>> " + shortendsqlCmd + " <<<");
								if (sqlCmd.length()<iShortenedLogMsgLength) {
									shortendsqlCmd = sqlCmd ;
								} else {
									shortendsqlCmd = sqlCmd.substring(0, iShortenedLogMsgLength)  + " ..." ;
								}							
								simplFilLog.doArbitraryLogIfLogIsActive(fctNam
										           , "OK"
										           , "'INSERT-INTO'-string >>> " + shortendsqlCmd + " <<<");
								String 	infoStrg = "" ;
								String 	the_resInf_Strg = doSQL_PerformSqlCommand_GetString(sqlCmd, 0, doInfoPrint) ;
								if (the_resInf_Strg.contentEquals("ERROR")) {
									iRetVal    	 =  -1;
									infoStrg = "ERROR do SQL-command - {" + errHndlSpIce.getAsOneStringErrCodeFctNamMsg(1) + "}" ;
								} else {
									iRetVal    	 =  0;
									infoStrg = "'INSERT INTO ...' successful done" ;
								}
								errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, infoStrg);
								simplFilLog.doArbitraryLogIfLogIsActive(fctNam
										                              , "ERROR", infoStrg);
							} else {
								iRetVal    	 =  -100004;
								String tmpMsg = "ERROR - number of values-array-data [" + lenAllVals + "] is NOT a multiple of the number of column values [" + lenColNams + "], modulo value is '" + tmpModulo + "'"   ;
								errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg  );
								simplFilLog.doArbitraryLogIfLogIsActive(fctNam
										  , "ERROR", tmpMsg.replace("ERROR - ", "")   );
							}
						} else {
							iRetVal    	 =  -100003;
							String tmpMsg = "ERROR - number of column names [" + lenColNams + "] and number of data types are NOT equal [" + lenColDatTyps + "]"   ;
							errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg  );
							simplFilLog.doArbitraryLogIfLogIsActive(fctNam
															  , "ERROR", tmpMsg.replace("ERROR - ", "")   );
						}
					} else {
						iRetVal    	 =  -100002;
						String tmpMsg = "ERROR - number of column names [" + lenColNams + "] is '0' or lesser"   ;
						errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg  );
						simplFilLog.doArbitraryLogIfLogIsActive(fctNam
															  , "ERROR", tmpMsg.replace("ERROR - ", "")   );
					}
				} catch (Exception ex) {
					String tmpMsg = "ERROR (Exception) - [" + iRetVal + "] - " + ex.toString() + " - " + errHndlSpIce.getErrMsg()   ;
					errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg  );
					simplFilLog.doArbitraryLogIfLogIsActive(fctNam
													      , "ERROR", tmpMsg   );
				}
			} catch (Throwable t) { t.printStackTrace(); System.out.println(t);}					
			return iRetVal;
		}

		private int doSQL_InsertValuesInTableInBunches(String catalogName, String databaseName, String tableName
                                                     ,String[]  colNams   // all columns
                                                     ,String[]  colDatTyps    // all columns
                                                     ,String[]  allValsStrgArr // all values for all columns (one row = #columns)
                                                     ,int      maxRowsPerBunch // max number of  rows in one INSERT INTO command
                                                     ,int      maxBytesPerBunch     // max number of bytes in one INSERT INTO command (# of bytes = sum of lengths of the value strings)
                                                     ,int   doInfoPrint) {
//+-------------------------------------------------------------------------------------------------------+
//| Do INSERT INTO <table> SQL for given parameters, i.e. column names and data values                    |
//|                                                                                                       |
//| ONE row = #colNams  [number of columns]                                                               |
//| ==> restrictions                                                                                      |
//|     #allValsStrgArr % #colNams must be '0' !!!                                                        |
//|     #colNams        must be equal to #colDatTyps                                                      |
//+-------------------------------------------------------------------------------------------------------+
			int		iRetVal            	 =  -100001;
			String  fctNam             	 = "doSQL_InsertValuesInTable";

			final boolean	doTestingWithLoggingCompleteCommandValues 	= false ;
			// useful if it should be checked, whether really ALL values are used for INSERT or if some other errors are occurred, i.e. e.g. the bunch calculation itself or something else (also no exception in method ...)

			final int iShortenedErrMsgLength = 880 ;
			final int iShortenedLogMsgLength = 1700 ;

			try {
				try {
					String   addInfo = "";
					int 	 lenColNams   	 = colNams.length;
					int 	 lenColDatTyps	 = colDatTyps.length;
					int 	 lenNoOfAllVals  = allValsStrgArr.length;
					simplFilLog.doArbitraryLogIfLogIsActive(fctNam
													 , "lenColNams", lenColNams, "lenColDatTyps", lenColDatTyps, "lenAllVals", lenNoOfAllVals
													 , "maxRowsPerBunch", maxRowsPerBunch, "maxBytesPerBunch", maxBytesPerBunch);
					if (lenColNams > 0 && lenNoOfAllVals > 0) {
						if (maxRowsPerBunch > 0 && maxBytesPerBunch > 0) {
							if (lenColNams == lenColDatTyps) {
								int		tmpModulo = lenNoOfAllVals % lenColNams;
								if (tmpModulo == 0) {
									iRetVal = -100010;
									errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, "START method...");
									String 	theColNamsStrg = help_GetCommaSepStrgForColNames_for_InsertValuesInTable(colNams) ;
									long 	maxBytesPerRow 					   = 0 ;
									long 	numbOfBunches 					   = 0 ;
									long    numbOfBunches_per_maxBytesPerBunch = 0 ;
									int     numbOfAllRows					   = lenNoOfAllVals/lenColNams ;
									
									int     tmpRowsIntVal = numbOfAllRows/maxRowsPerBunch ;
									double  tmpRowsDblVal = (double)numbOfAllRows/maxRowsPerBunch ;
									
									// [0] number of columns, [1] max bytes per bunch (both passed in),
									// [2] longest row in bytes, [3] number of bunches for the max bytes (both filled by the calculation)
									long[]  theMethodParamsAndResults = new long[4] ;
									theMethodParamsAndResults[0] = lenColNams ;
									theMethodParamsAndResults[1] = maxBytesPerBunch ;
									theMethodParamsAndResults[2] = 0 ;   // set(!) in calculation method
									theMethodParamsAndResults[3] = 0 ;
									long noOfBunchesCntr  = -1 ;
									long tmpBytesLongVal = CmnCls.comn_getLongSumOfAllSubStringLengthsOfStringArrWithRowMaxBytesCalc(allValsStrgArr, theMethodParamsAndResults ) ;
									if (tmpBytesLongVal>0) {
										maxBytesPerRow 			 = theMethodParamsAndResults[2] ;
										numbOfBunches_per_maxBytesPerBunch = theMethodParamsAndResults[3] ;
										if (tmpRowsDblVal > tmpRowsIntVal ) {
											numbOfBunches = tmpRowsIntVal + 1 ;
										} else {
											numbOfBunches = tmpRowsIntVal ;
										}
										
										if (numbOfBunches <= numbOfBunches_per_maxBytesPerBunch) {
											numbOfBunches = numbOfBunches_per_maxBytesPerBunch ;
										}

										simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "Bunches check", "all-rows", numbOfAllRows, "numb-of-bunches", numbOfBunches, tmpRowsIntVal, tmpRowsDblVal
												                               , "calc-max.bytes-per-row", maxBytesPerRow, "calc-bunches-per-max.bytes", numbOfBunches_per_maxBytesPerBunch
																			   );
										iRetVal = -100020;
										noOfBunchesCntr  = numbOfBunches ;
										boolean   doListAdd = true ;
										int       cntr_allValsStrgArr = 0 ;
										while (cntr_allValsStrgArr<lenNoOfAllVals) {
											List<String> tmpValsList = new ArrayList<>() ;
											long	 currNoOfBytesForValsList = 0 ;
											int      currNoOfRows = 0 ;
											while (doListAdd) {
												for (int tmpOneRowCounter=0;tmpOneRowCounter<lenColNams;tmpOneRowCounter++) {
													tmpValsList.add(allValsStrgArr[cntr_allValsStrgArr]) ;
													currNoOfBytesForValsList = currNoOfBytesForValsList + allValsStrgArr[cntr_allValsStrgArr].length() ;
													cntr_allValsStrgArr++ ;
												}
												currNoOfRows++ ;
												if (currNoOfRows>=maxRowsPerBunch || currNoOfBytesForValsList>=maxBytesPerBunch) {
													break ;   // Start processing of values ...
												}
												
												if (cntr_allValsStrgArr>=lenNoOfAllVals) {
													doListAdd = false ;
													break ;
												}
											}
											if (tmpValsList.size()>0) {
												String[] 	loc_allValsStrgArr = tmpValsList.toArray(new String[0]) ;
												int      	loc_lenAllVals   = loc_allValsStrgArr.length;
												String 		infoStrg = "" ;
												iRetVal = -100030;
												infoStrg = "bunch-array (countdown) No# '" + noOfBunchesCntr + "'\tlength='"
														+ loc_lenAllVals 
														+ "'\tof total bunches '" + numbOfBunches + "'"   ;
												errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, infoStrg);
												simplFilLog.doArbitraryLogIfLogIsActive(fctNam
														                              , "INFO", infoStrg);
												String	insertSQLVals = "" ;
												int 	allValPart = 0; 
												int 	allValSubPart  ;
												while (allValPart < loc_lenAllVals) {
													insertSQLVals = insertSQLVals + "(";
													for (int i=0; i<lenColNams; i++) {
														allValSubPart = allValPart + i;
														insertSQLVals = insertSQLVals + help_getOneSQLDataValueForInsert(loc_allValsStrgArr[allValSubPart], colDatTyps[i]) ;
														if (i<lenColNams-1) {
															insertSQLVals = insertSQLVals + ", " ;
														}
													}
													insertSQLVals = insertSQLVals + ")";
													allValPart = allValPart + lenColNams;
													if (allValPart < loc_lenAllVals) {
														insertSQLVals = insertSQLVals + ", " ;
													}
												}
												iRetVal = -100040;
												String  sqlCmd = "INSERT INTO " + catalogName + "." + databaseName + "." + tableName
															   + " (" + theColNamsStrg + ") VALUES " + insertSQLVals + ";";
												String 	shortendsqlCmd ;
												addInfo = "" ;
												iRetVal = -100050;
												if (sqlCmd.length()<iShortenedErrMsgLength) {
													shortendsqlCmd = sqlCmd ;
												} else {
													shortendsqlCmd = sqlCmd.substring(0, iShortenedErrMsgLength) + " ... " ;
													addInfo = "[orig-len:" + sqlCmd.length() + "]-SHORTENED " ;
												}							
												errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, "'INSERT-INTO'-string >>> " + shortendsqlCmd + addInfo + " <<<");
												if (doTestingWithLoggingCompleteCommandValues) {
													simplFilLog.doArbitraryLogIfLogIsActive(fctNam
													           , "OK"
													           , "'INSERT-INTO'-string >>> " + sqlCmd + " <<<");
												} else {												
													addInfo = "" ;
													if (sqlCmd.length()<iShortenedLogMsgLength) {
														shortendsqlCmd = sqlCmd ;
													} else {
														shortendsqlCmd = sqlCmd.substring(0, iShortenedLogMsgLength)  + " ... " ;
														addInfo = "[orig-len:" + sqlCmd.length() + "]-SHORTENED " ;
													}							
													simplFilLog.doArbitraryLogIfLogIsActive(fctNam
													           , "OK"
													           , "'INSERT-INTO'-string >>> " + shortendsqlCmd + addInfo + " <<<");
												}
												infoStrg = "" ;
												String 	the_resInf_Strg = doSQL_PerformSqlCommand_GetString(sqlCmd, 0, doInfoPrint) ;
												if (the_resInf_Strg.contentEquals("ERROR")) {
													iRetVal    	 =  -1;
													infoStrg = "ERROR do SQL-command - {" + errHndlSpIce.getAsOneStringErrCodeFctNamMsg(1) 
															+ "}\tbunch-array (countdown) No# '" + noOfBunchesCntr + "'\tlength='"
															+ loc_lenAllVals 
															+ "'\tof total bunches '" + numbOfBunches + "'"  ;
													simplFilLog.doArbitraryLogIfLogIsActive(fctNam
														                              , "ERROR", infoStrg);
												} else {
													iRetVal    	 =  0;  // successful processing of the bunch(es)
													infoStrg = "'INSERT INTO ...' successful done" ;
													simplFilLog.doArbitraryLogIfLogIsActive(fctNam
																	, "OK", infoStrg);
												}
												errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, infoStrg);
											} else {
												iRetVal    	 =  -100006;
												String 	infoStrg = "No data for bunch (countdown) No# '" + noOfBunchesCntr + "' of total bunches '" + numbOfBunches + "'";
												errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, infoStrg);
												simplFilLog.doArbitraryLogIfLogIsActive(fctNam
														                              , "ERROR", infoStrg);
											}
											noOfBunchesCntr-- ;
											if (iRetVal<0 || !doListAdd) {
												break ;
											}	
										}
									}
									if (iRetVal != 0 ) {
										String tmpMsg = "" ;
										if (tmpBytesLongVal<=0) {
											if (tmpBytesLongVal==0) {
												tmpMsg = "ERROR - no data in data array [" + lenNoOfAllVals + "] - calculate the sum of all sub-strings lengths is useful [" + tmpBytesLongVal + "," + theMethodParamsAndResults[0] + "," + theMethodParamsAndResults[1] + "," + theMethodParamsAndResults[2] + "," + theMethodParamsAndResults[3] + "]"   ;
											} else {
												tmpMsg = "ERROR - too many/long data array [" + lenNoOfAllVals + "] - calculate the sum of all sub-strings lengths is not possible [" + tmpBytesLongVal + "," + theMethodParamsAndResults[0] + "," + theMethodParamsAndResults[1] + "," + theMethodParamsAndResults[2] + "," + theMethodParamsAndResults[3] + "]"   ;
											}
											errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg);
											simplFilLog.doArbitraryLogIfLogIsActive(fctNam
																	, "ERROR", tmpMsg.replace("ERROR - ", "")  );
										} else {
											String 	infoStrg = "bunch (countdown) No# '" + noOfBunchesCntr + "' of total bunches '" + numbOfBunches + "'";
											errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, "Error\t" + infoStrg);
											simplFilLog.doArbitraryLogIfLogIsActive(fctNam
																	, "ERROR", infoStrg);
										}
									}
								} else {
									iRetVal    	 =  -100005;
									String tmpMsg = "ERROR - number of values-array-data [" + lenNoOfAllVals + "] is NOT a multiple of the number of column values [" + lenColNams + "], modulo value is '" + tmpModulo + "'"   ;
									errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg  );
									simplFilLog.doArbitraryLogIfLogIsActive(fctNam
											  , "ERROR", tmpMsg.replace("ERROR - ", "")   );
								}
							} else {
								iRetVal    	 =  -100004;
								String tmpMsg = "ERROR - number of column names [" + lenColNams + "] and number of data types are NOT equal [" + lenColDatTyps + "]"   ;
								errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg  );
								simplFilLog.doArbitraryLogIfLogIsActive(fctNam
																  , "ERROR", tmpMsg.replace("ERROR - ", "")   );
							}
						} else {
							iRetVal    	 =  -100003;
							String tmpMsg = "ERROR - number max. rows prer bunch [" + maxRowsPerBunch + "] and/or number max bytes per bunch [" + maxBytesPerBunch + "] is '0' or lesser"   ;
							errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg  );
							simplFilLog.doArbitraryLogIfLogIsActive(fctNam
															  , "ERROR", tmpMsg.replace("ERROR - ", "")   );
						}
					} else {
						iRetVal    	 =  -100002;
						String tmpMsg = "ERROR - number of column names [" + lenColNams + "] and/or number of insert values [" + lenNoOfAllVals + "] is '0' or lesser"   ;
						errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg  );
						simplFilLog.doArbitraryLogIfLogIsActive(fctNam
															  , "ERROR", tmpMsg.replace("ERROR - ", "")   );
					}
				} catch (Exception ex) {
					String tmpMsg = "ERROR (Exception) - [" + iRetVal + "] - " + ex.toString() + " - " + errHndlSpIce.getErrMsg()   ;
					errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg  );
					simplFilLog.doArbitraryLogIfLogIsActive(fctNam
													      , "ERROR", tmpMsg   );
				}
			} catch (Throwable t) { t.printStackTrace(); System.out.println(t);}					
			return iRetVal;
		}}//end DoSqlClass 

	public class DatFramClass {		
		private	ErrHndlg			errHndlSpIce		 ;
		private SimpleFileLog 		simplFilLog			;
		private SpkIcebConn			spkIceConn			;
		private CommonClass 		CmnCls				;

		private 	StructType 		 	forDFusage_TableSchema 			  ;
		private String 		 	forDFusage_TableSchema_AsString ;
		private int				numbOfDataTypReconitionErrs 	;  	// no. of errors in datatype determination
		

		DatFramClass()
		{
			errHndlSpIce        = TransfDatSparkIcebg.this.errHndlSpIce;
			simplFilLog         = TransfDatSparkIcebg.this.simplFilLog;
			spkIceConn          = TransfDatSparkIcebg.this.spkIceConn;
			CmnCls              = TransfDatSparkIcebg.this.CmnCls;			
			
			forDFusage_TableSchema           = new StructType();
			forDFusage_TableSchema_AsString  = "";
			numbOfDataTypReconitionErrs      = 0;
		}

		
		
		/**
		 * Sets the schema to null rather than to an empty StructType, so the getter returns null
		 * until the next set. Always returns 0.
		 */
		private  int      clear_forDFusage_TableSchema()
		{
			int iRetVal         = -1;
			
			forDFusage_TableSchema = null;
			iRetVal                = 0;
			
			return iRetVal;
		}
		
		private  StructType     get_forDFusage_TableSchema()              {return  forDFusage_TableSchema;}

		private  int            set_forDFusage_TableSchema( StructType  the_forDFusage_TableSchema )
		{
			int iRetVal          = -1;
			
			forDFusage_TableSchema       =  the_forDFusage_TableSchema;
			iRetVal                      =  0;
			
			return iRetVal;
		}
		
		/**
		 * Returns the length of the stored string; passing null throws a NullPointerException
		 * here.
		 */
		private  int      set_forDFusage_TableSchema_AsString( String  strVal )
		{
			forDFusage_TableSchema_AsString = strVal;
			return forDFusage_TableSchema_AsString.length();
		}
		
		private  String   get_forDFusage_TableSchema_AsString()     {return  forDFusage_TableSchema_AsString;}

		
		
		private  int      set_numbOfDataTypReconitionErrs( int numbVal )
		{
			numbOfDataTypReconitionErrs = numbVal;
			return  numbOfDataTypReconitionErrs;
		}
		
		private  int      get_numbOfDataTypReconitionErrs()          {return  numbOfDataTypReconitionErrs;}

		
		

		/**
		 * Maps one SQL-style type string to a Spark DataType by substring tests in a fixed order,
		 * so the first matching branch wins. A decimal with precision over 38 or scale over
		 * precision returns a String-to-String MapType as a failure marker, and so does any
		 * exception, such as a decimal without a scale.
		 */
		private  DataType  help_CreateTableSchema_getDataTypeElmnt( String oneColDatTyp )
		{
			
			DataType       dataType            = DataTypes.StringType;

			String fctNam                      = "help_CreateTableSchema_getDataTypeElmnt";
			
			// Carries the label of the branch reached, so the error messages in the decimal and
			// exception paths can name it.
			String errDuringDatTypRecog        = "";
			int    ErrorDuringDataTypeRecognition = 0;
			
			
			try
			{
				
				try
				{
					// Must stay before the int test, because "bigint" also contains "int" and
					// would otherwise become IntegerType.
					if (  oneColDatTyp.contains("bigint")     ||  oneColDatTyp.contains("BIGINT")   )
					{
						errDuringDatTypRecog        = "bigint";
						dataType                    = DataTypes.LongType;						
					}
					else if (  oneColDatTyp.contains("int")       ||  oneColDatTyp.contains("INTEGER")   || 
							   oneColDatTyp.contains("integer")   ||  oneColDatTyp.contains("INT")                                 )
					{
						// Reached by any string containing "int", including "smallint" and
						// "tinyint", so those become IntegerType before the short and byte tests
						// are tried.
						errDuringDatTypRecog        = "int";
						dataType                    = DataTypes.IntegerType;						
					}
					else if (  oneColDatTyp.contains("byte")      ||  oneColDatTyp.contains("BYTE")                  )
					{
						errDuringDatTypRecog        = "byte";
						dataType                    = DataTypes.ByteType;						
					}
					else if (  oneColDatTyp.contains("short")     ||  oneColDatTyp.contains("SHORT")                 )
					{
						errDuringDatTypRecog        = "short";
						dataType                    = DataTypes.ShortType;						
					}
					else if (  oneColDatTyp.contains("double")    ||  oneColDatTyp.contains("DOUBLE")   || 
							   oneColDatTyp.contains("float")     ||  oneColDatTyp.contains("FLOAT")                                  )
					{
						errDuringDatTypRecog        = "double";
						dataType                    = DataTypes.DoubleType;						
					}
					else if (  oneColDatTyp.contains("timestamp") ||  oneColDatTyp.contains("TIMESTAMP")  ||
							   oneColDatTyp.contains("datetime")  ||  oneColDatTyp.contains("DATETIME")              )
					{
						// Checked before the date and string branches, so "timestamp" and
						// "datetime" never fall through to the "date" or "time" match further down.
						errDuringDatTypRecog        = "timestamp";
						dataType                    = DataTypes.TimestampType;						
					}
					else if (  oneColDatTyp.contains("date")      ||  oneColDatTyp.contains("DATE")                  )
					{
						errDuringDatTypRecog        = "date";
						dataType                    = DataTypes.DateType;						
					}
					else if (  oneColDatTyp.contains("boolean")   ||  oneColDatTyp.contains("BOOLEAN")               )
					{
						errDuringDatTypRecog        = "boolean";
						dataType                    = DataTypes.BooleanType;						
					}
					else if (  oneColDatTyp.contains("string")    ||  oneColDatTyp.contains("STRING")   ||
							   oneColDatTyp.contains("varchar")   ||  oneColDatTyp.contains("VARCHAR")  ||
							   oneColDatTyp.contains("char")      ||  oneColDatTyp.contains("CHAR")     ||
							   oneColDatTyp.contains("time")      ||  oneColDatTyp.contains("TIME")                                   )
					{
						// Also catches a bare "time", which becomes StringType.
						errDuringDatTypRecog        = "String {'" + oneColDatTyp + "'}" ;
						dataType                    = DataTypes.StringType;						
					}
					else if (  oneColDatTyp.contains("decimal(")  ||  oneColDatTyp.contains("DECIMAL(") ||	
							   oneColDatTyp.contains("numeric(")  ||  oneColDatTyp.contains("NUMERIC(")               )
					{
						//  DECIMAL(precision,scale)
						//  The precision can be up to 38, the scale must less or equal to precision.
						
						errDuringDatTypRecog        = "decimal";
						
						// Uses the first "(" and ")". For "decimal(10, 2)" the inner part is "10,
						// 2", which splits into precision 10 and scale 2, giving
						// DecimalType(10,2). Input without a comma, such as "decimal(10)", fails
						// at index 1 and reaches the exception handler below, which returns the
						// failure marker.
						int    innerPart_begin      =  oneColDatTyp.indexOf("(");
						int    innerPart_end        =  oneColDatTyp.indexOf(")");
						String innerPart_strg       =  oneColDatTyp.substring(innerPart_begin+1, innerPart_end);
						
						String  []  prec_and_scale_strg = innerPart_strg.split("\\,");
						int     precision           =  Integer.parseInt(prec_and_scale_strg[0].trim());
						int     scale               =  Integer.parseInt(prec_and_scale_strg[1].trim());
						
						if ( precision > 38 )
						{
							// The codes add up. For "decimal(40,39)", precision 40 gives 10 and is
							// clamped to 38, then scale 39 exceeds 38 and adds 100, giving 110.
							// Any nonzero code yields the map marker, so the clamped values only
							// appear in the message.
							ErrorDuringDataTypeRecognition = 10;
							errDuringDatTypRecog        =  errDuringDatTypRecog +
									                       " {precision '"+ precision + "' > 38 (MAX.!)}";
							precision                   =  38;
						}
						
						
						if ( scale > precision )
						{
							ErrorDuringDataTypeRecognition += 100;
							errDuringDatTypRecog        =  errDuringDatTypRecog +
									                       " {scale = '" + scale + "' > '" + precision + " = precision'}";
							
							scale                       =  precision;
						}
						
						
						if ( ErrorDuringDataTypeRecognition == 0 )
						{
							dataType                    = DataTypes.createDecimalType( precision, scale );
						}
						else
						{
							//  a map type marks a failed recognition for the caller
							dataType                    = DataTypes.createMapType( DataTypes.StringType, DataTypes.StringType );								
							// Records code -20 in the shared handler and logs the same text
							// without its prefix. The returned map type is what the caller checks
							// for.
							String tmpMsg = "ERROR (decimal-data-type-recognition) - [during data type >>> " + errDuringDatTypRecog + " <<< / {" + oneColDatTyp + "}] - ";
							errHndlSpIce.setErrFctNamCodeMsg( fctNam, -20, tmpMsg);
							simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", "decimal-data-type-recognition", tmpMsg.replace("ERROR (decimal-data-type-recognition) - ", "") );
						}
					}
					else
					{
						// An unmatched string, or "decimal" without a parenthesis, silently
						// becomes StringType with no error recorded.
						errDuringDatTypRecog        = " >unknown< {treated as 'String'}";
						dataType                    = DataTypes.StringType;						
					}
		
				} 
                catch (Exception ex)
                {
    				// Parse and index errors from the decimal branch end up here. They are
    				// recorded as code -10 and return the failure marker, so the caller refuses
    				// the column instead of building it as a string.
    				dataType = DataTypes.createMapType( DataTypes.StringType, DataTypes.StringType );
    				String tmpMsg = "ERROR (Exception) - [during data type >>> " + errDuringDatTypRecog + " <<< / {" + oneColDatTyp + "}] - " + ex.toString() + " - " + errHndlSpIce.getErrMsg();
    				errHndlSpIce.setErrFctNamCodeMsg( fctNam, -10, tmpMsg);
    				simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", "Exception", tmpMsg.replace("ERROR (Exception) - ", "") );
   		        }

			}
	        catch (   Throwable t )
	        {
	        	// Catches Errors as well as exceptions, so this method always returns a value
	        	// instead of propagating.
	        	t.printStackTrace();
	        	System.out.println(t);
            }	
			
			
			return dataType;
		}  // private  DataType  help_CreateTableSchema_getDataTypeElmnt( String oneColDatTyp )
		
		
		
		


		/**
		 *  DataFrame:  Create an empty dataFrame-StructType and add the necessary column-definitions (colNams[], colDatTyps[], colModi[], colComnts[]) for CREATE TABLE.
		 *  Returns 0 on success, a negative error code otherwise.
  	     */
		private  int      doDF_CreateTableSchemaWithComments_ForTabCreateAndInsert( String[]   colNams, 
                                                                                  String[]   colDatTyps,
		                                                                          String[]   colModi,
		                                                                          String[]   colComnts,
		                                                                          int        doInfoPrint
		                                                                        )
		{
			// Stays -1 if an argument array is null, since the length read below throws before any
			// stage code is set.
			int    iRetVal = -1;

			String fctNam  = "doDF_CreateTableSchemaWithComments_ForTabCreateAndInsert";
			String tmpInf  = "";
			
			
			try
			{
				
				// Resets all three results, so nothing from a previous build survives a failing
				// one.
				set_forDFusage_TableSchema(new StructType());
				set_forDFusage_TableSchema_AsString("");
				
				set_numbOfDataTypReconitionErrs(0);
			
				
				try
				{
	
					int  len_colNams       =  colNams.length;
					int  len_colDatTyps    =  colDatTyps.length;
					int  len_colModi       =  colModi.length;
					int  len_colComnts     =  colComnts.length;		
					
									
					// All four arrays must have the same length, because every loop below indexes
					// them with the same idx.
					if (    ( len_colNams == len_colDatTyps )
						 && ( len_colNams == len_colModi    )
						 && ( len_colNams == len_colComnts  )	  )
					{
						
						iRetVal         = -2;

						int       idx   = 0;
					
						
						// From here on the schema is null and stays null unless the final stage
						// succeeds, so callers should check the return code before using the
						// getter.
						clear_forDFusage_TableSchema();

									
						
						//  0 == doInfoPrint keine Info	
						//  1 == doInfoPrint Info-Meldungen
						//  2 == doInfoPrint Debug-Ausgaben mit wichtigen Info	
						//  3 == doInfoPrint Debug-Ausgaben mit ALLEN Info				
						if ( doInfoPrint >= 1 )
						{
							System.out.println( "Start ... create DataFrame table schema with comments '" + fctNam + "'..." );
		
							tmpInf = CmnCls.comn_getDelimStringOfStringArrayForUse( ", ", colNams, 0);
							System.out.println( "Column names      = " + tmpInf );

							tmpInf = CmnCls.comn_getDelimStringOfStringArrayForUse( ", ", colDatTyps, 0);
							System.out.println( "Column data types = " + tmpInf );

							tmpInf = CmnCls.comn_getDelimStringOfStringArrayForUse( ", ", colModi, 0);
							System.out.println( "Column modi       = " + tmpInf );

							tmpInf = CmnCls.comn_getDelimStringOfStringArrayForUse( ", ", colComnts, 0);
							System.out.println( "Column comments   = " + tmpInf );
						} // if ( doInfoPrint >= 1 )
						
						
						
						
						
						//  build boolean column-modi list
						
						int errorOccurred   = 0; 

						iRetVal             = -3;
						
						idx                 = 0;
						
						// Holds one flag per column. It is filled in order and left partly unset
						// when the loop breaks.
						boolean [ ] the_colModi = new boolean [len_colNams];
						
						
						for ( idx = 0; idx < len_colNams; idx++)
						{
							// The true-like words are tested first, so a value containing both
							// sets, such as "true/false", counts as true. Matching is by
							// substring, so mixed case such as "True" matches neither set and
							// fails.
							if (    (colModi[idx].contains("true"))    ||  (colModi[idx].contains("TRUE"))
								 || (colModi[idx].contains("REQUIRED")) ||  (colModi[idx].contains("required")) )
							{
								the_colModi[idx] = true;
							}
							else if (    (colModi[idx].contains("false"))    ||  (colModi[idx].contains("FALSE"))
									  || (colModi[idx].contains("NULLABLE")) ||  (colModi[idx].contains("nullable")) )
							{
								the_colModi[idx] = false;
							}
							else
							{
								// The break keeps idx on the failing column, which the -30 message
								// below reports.
								errorOccurred++;
								break;
							}
							
							if ( doInfoPrint >= 3 )
							{
								// At debug level 3 this overwrites the handler's last message with
								// trace text, even when nothing has failed.
								String tmpMsg = "Column-Modi for index '" + idx + "'\t'" + the_colModi[idx] + "'\t'" + colModi[idx] + "'\t";
								errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg);
								simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "...", tmpMsg );
							}
										

						} // for ( idx = 0; idx < len_colNams; idx++)


						if  ( errorOccurred == 0 )
						{

							iRetVal             = -4;
							
							
							// A fresh instance of the helper's failure marker. Spark data types
							// compare by value, so equals detects the marker.
							MapType  type       = DataTypes.createMapType( DataTypes.StringType, DataTypes.StringType );			
							
							DataType []  the_colDatTyps = new DataType[len_colNams];
							for ( idx = 0; idx < len_colNams; idx++)
							{
								the_colDatTyps[idx] = help_CreateTableSchema_getDataTypeElmnt( colDatTyps[idx] );
								// Stops at the first decimal the helper rejected, leaving idx on
								// that column for the -40 message.
								if (  type.equals( the_colDatTyps[idx] ) )
								{
									errorOccurred++;
									break;
								}
							} // for ( idx = 0; idx < len_colNams; idx++)
							
							// Stored before branching, so the getter shows 1 after a type failure
							// and 0 after success.
							set_numbOfDataTypReconitionErrs( errorOccurred );
														
							
							
							if  ( errorOccurred == 0 )
							{

								iRetVal = -5;
								
								List<StructField>    strcFlds = new ArrayList<>();

								StructField  strcFldArr   [] = new StructField[len_colNams];		
								for( idx = 0; idx < len_colNams; idx++ ) 
								{
				                    //  If it is necessary to test whether data in column idx is not nullable (or if it is nullable) use : the_colModi[idx]  
									
									strcFldArr[idx] = new StructField( colNams[idx], the_colDatTyps[idx], !the_colModi[idx], Metadata.empty()).withComment( colComnts[idx] );
									
									// The negated flag goes into Spark's nullable argument, and
									// withComment puts the column comment into the field's
									// metadata, which toDDL later emits.
									strcFlds.add      ( new StructField( colNams[idx], the_colDatTyps[idx], !the_colModi[idx], Metadata.empty()).withComment( colComnts[idx] )    );
									
									if ( doInfoPrint >= 3 )
									{
										String tmpMsg = "StructField for index '" + idx + "'\t" + colNams[idx] + "\t" + the_colDatTyps[idx] + "\t" + the_colModi[idx] + " \t";
										errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg);
										simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "...", tmpMsg );
									}
									
								
									if ( strcFldArr[idx] == null )
									{
										errorOccurred++;
										break;
									}
								} // for( idx = 0; idx < len_colNams; idx++ ) 
								
								
								if  ( errorOccurred == 0 )
								{
									iRetVal = -6;

									// Builds the schema from the array, so column order matches
									// the input arrays.
									StructType schema      =  new StructType( strcFldArr   );
									
									set_forDFusage_TableSchema(schema);
									// A placeholder that the toDDL result replaces at once; it
									// survives only if the next step throws.
									set_forDFusage_TableSchema_AsString("-");

									iRetVal = -60;

									if ( schema != null )
									{
										// toDDL renders the columns as a DDL column list. It is
										// stored and logged as the success record.
										set_forDFusage_TableSchema_AsString(schema.toDDL());
										iRetVal = 0;
										simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "OK", "DDL-String is", schema.toDDL() );
										if ( doInfoPrint >= 1 )
										{
											System.out.println("table schema for DataFrame with comments created" );
											System.out.println("toDDL()    = " + get_forDFusage_TableSchema().toDDL() );								
										}									
									}
								
									
									
									
									if  ( iRetVal == 0 )
									{
										// The only path that returns 0.
										return iRetVal;
									}
									else
									{
										simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", "Create-Table-Schema with comments FAILED" );
										if ( doInfoPrint >= 1 )
										{
											System.out.println("table schema for DataFrame with comments NOT created" );
											System.out.println( get_forDFusage_TableSchema() );
											System.out.println("toDDL()    = " + get_forDFusage_TableSchema().toDDL() );
										}
										return iRetVal;
									}


								}
								else
								{
									iRetVal              = -50;
									String  errTyp       = "StructField-creation-failed";

									String  tmpInfos     = CmnCls.comn_getDelimSepStrgFromObjParamListForUse( null, colNams[idx], the_colDatTyps[idx], the_colModi[idx], colComnts[idx] );
									String  tmpMsg       = "ERROR (" + errTyp + ") - for index '" + idx + "' the StructField-element can't be created\t" + tmpInfos;
									errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg);
									simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", errTyp, tmpMsg.replace("ERROR (" + errTyp + ") - ", "") );
									if ( doInfoPrint >= 1 )
									{
										System.out.println("ERROR - '" + fctNam + "' - table schema for DataFrame with comments: '" + errTyp + "'");
										System.out.println("        for index '" + idx + "' the StructField-element can't be created");
										System.out.println("        " + tmpInfos);
									}
									return iRetVal;
								}


							}
							else
							{
								iRetVal              = -40;
								String  errTyp       = "Column-DatTyp-recognition-failed";
								// idx names the first column whose type the helper marked as
								// failed; the string types never fail here.
								String  tmpMsg       = "ERROR (" + errTyp + ") - for index '" + idx + "' the column data type '" + colDatTyps[idx] + "' can't be converted to spark/iceberg data type";
								errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg);
								simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", errTyp, tmpMsg.replace("ERROR (" + errTyp + ") - ", "") );
								if ( doInfoPrint >= 1 )
								{
									System.out.println("ERROR - '" + fctNam + "' - table schema for DataFrame with comments: '" + errTyp + "'");
									System.out.println("        for index '" + idx + "' the column data type '" + colDatTyps[idx] + "' can't be converted to spark/iceberg data type");
								}
								return iRetVal;
							}

						}
						else
						{
							iRetVal              = -30;
							String  errTyp       = "Column-Modi-recognition-failed";
							// idx is the first column whose modi matched neither word set.
							String  tmpMsg       = "ERROR (" + errTyp + ") - for index '" + idx + "' the column modi string '" + colModi[idx] + "' can't be converted to 'true' or 'false'";
							
							errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg);
							simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", errTyp, tmpMsg.replace("ERROR (" + errTyp + ") - ", "") );
							if ( doInfoPrint >= 1 )
							{
								System.out.println("ERROR - '" + fctNam + "' - table schema for DataFrame with comments: '" + errTyp + "'");
								System.out.println("        for index '" + idx + "' the column modi string '" + colModi[idx] + "' can't be converted to 'true' or 'false'");
							}
	
							return iRetVal;
						}
							

					} // if ( ( len_colNams == len_colDatTyps ) && ( len_colNams == len_colModi ) && ( len_colNams == len_colComnts ) )
					else
					{
						// On this path the schema stays the empty StructType from the reset rather
						// than null, and the handler is given code -10 while the method returns
						// -20.
						iRetVal = -20;
						String  tmpInfos     = CmnCls.comn_getDelimSepStrgFromObjParamListForUse( null, "Number of elements in column-names/-data types/-modi/-comments arrays are not equal", colNams.length, colDatTyps.length, colModi.length, colComnts.length );
						String  errTyp       = "Column_Lengths_not_equal";
						String  tmpMsg       = "ERROR (" + errTyp + ")";
						
						errHndlSpIce.setErrFctNamCodeMsg( fctNam, -10, CmnCls.comn_getDelimSepStrgFromObjParamListForUse( null, tmpMsg, tmpInfos ) );
		
						simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", errTyp, tmpMsg.replace("ERROR (" + errTyp + ") - ", "") );
						if ( doInfoPrint >= 1 )
						{
							System.out.println("ERROR - '" + fctNam + "' - table schema for DataFrame with comments: '" + errTyp + "'");
							System.out.println("        " + tmpInfos );
						}
					} // else --> if ( ( len_colNams == len_colDatTyps ) && ( len_colNams == len_colModi ) && ( len_colNams == len_colComnts ) )
					

					
					
				} 
                catch (Exception ex)
                {
					// iRetVal still holds the code of the stage that was running, so an exception
					// while building fields returns -5 and one during DDL creation returns -6 or
					// -60.
					errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, "ERROR (Exception) - [" + iRetVal + "] - " + ex.toString() + " - " + errHndlSpIce.getErrMsg() );
					simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", "Exception", errHndlSpIce.getErrMsg(), iRetVal, ex.toString() );
					if ( doInfoPrint >= 1 )
					{
						System.out.println("ERROR (Exception) - '" + fctNam + "' - table schema for DataFrame with comments: ");
						System.out.println( ex.toString() );
					}
   		        }
				
	        } // try
	        catch ( Throwable t )
	        {
	        	t.printStackTrace();
	        	System.out.println(t);
            } // catch ( Throwable t )
		
			
			// Reached after an exception, a Throwable, or a length mismatch, returning the code
			// set last.
			return iRetVal;
		} // private  int      doDF_CreateTableSchemaWithComments_ForTabCreateAndInsert( String[] colNams, String[] colDatTyps, String[] colModi, String[] colComnts, int doInfoPrint )
        
        /**
         * Returns 0 on success, -20 if the array lengths differ, -30 for an unknown mode string,
         * -40 for an unknown data type and -50 for a failed StructField. If an exception occurs,
         * it returns the stage code that was current at that moment (-1 to -6 or -60). Null arrays
         * are not checked: a null array throws at its length read while iRetVal is -1, and the
         * inner catch reports that code.
         */
        private int doDF_CreateTableSchemaNoComments_ForTabCreateAndInsert
                                                  (String[] colNams, String[] colDatTyps, String[] colModi, int doInfoPrint)  // '[int ...]': 0 - no log, 1 - log ERRORs and general INFOs, 3 - log ALL INFOs for debugging
        {
            // iRetVal is moved forward before each stage, so the caught-exception path reports how
            // far the build got. For example, a null element in colModi throws from contains()
            // while the code is -3.
            int iRetVal = -1;
            String fctNam = "doDF_CreateTableSchemaNoComments_ForTabCreateAndInsert";
            String tmpInf = "";
            try {
                // Resets the stored schema, its DDL string and the error count first, so a failed
                // build never leaves the previous schema behind.
                set_forDFusage_TableSchema(new StructType());                       // if an error occurs the StructType is empty when 'forDFusage_TableSchema' is used      
                set_forDFusage_TableSchema_AsString("");
                // The error count is written again right after the type stage, so a failure at
                // the mode stage leaves it at 0.
                set_numbOfDataTypReconitionErrs(0);                                 // for this fct it must be '0' - if NO error occurred in the DatTypRecognition functions
                try {
                    // all 3 arrays must have same size!
                    int len_colNams = colNams.length;
                    int len_colDatTyps = colDatTyps.length;
                    int len_colModi = colModi.length;
                    // In the mismatch case the method does not return here; it falls through both
                    // catch blocks and returns -20 at the end. For example, 3 names, 3 types and 2
                    // modes take this branch.
                    if ( (len_colNams != len_colDatTyps) || (len_colNams != len_colModi)) {
                        iRetVal = -20;
                        tmpInf = CmnCls.comn_getDelimSepStrgFromObjParamListForUse ( null, "Number of elements in column-names/-data types/-modi arrays are not equal", colNams.length, colDatTyps.length, colModi.length);
                        String errTyp = "Column_Lengths_not_equal";
                        String tmpMsg = "ERROR (" + errTyp + ")";
                        errHndlSpIce.setErrFctNamCodeMsg(fctNam, -10, CmnCls.comn_getDelimSepStrgFromObjParamListForUse(null, tmpMsg, tmpInf));
                        // Strips the "ERROR (...) - " prefix so the log line carries only the
                        // message body; the error type is already passed as a separate argument.
                        simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", errTyp, tmpMsg.replace("ERROR (" + errTyp + ") - ", ""));
                        if (doInfoPrint >= 1) {
                            System.out.println("ERROR - '" + fctNam + "' - table schema for DataFrame without comments: '" + errTyp + "'");
                            System.out.println("        " + tmpInf);
                        }
                    } else  {
                        // idx is declared outside the loops so that, after a break, it still holds
                        // the index of the failing column for the error messages below.
                        int idx = 0;
                        int errorOccurred = 0;
                        iRetVal = -2;
                        // This reset is called only when the array lengths match, after the empty
                        // defaults set at the start.
                        clear_forDFusage_TableSchema();                                             // clear all before create the new table schema 
                        if (doInfoPrint >= 1) {
                            System.out.println("Start ... create DataFrame table schema without comments '" + fctNam + "'...");
                            tmpInf = CmnCls.comn_getDelimStringOfStringArrayForUse(", ", colNams, 0);
                            System.out.println("Column names      = " + tmpInf);
                            tmpInf = CmnCls.comn_getDelimStringOfStringArrayForUse(", ", colDatTyps, 0);
                            System.out.println("Column data types = " + tmpInf);
                            tmpInf = CmnCls.comn_getDelimStringOfStringArrayForUse(", ", colModi, 0);
                            System.out.println("Column modi       = " + tmpInf);
                        }
                        // conversion of colModi from String to the booleans required for the StructType
                        iRetVal = -3;
                        // With empty arrays (length 0), every loop is skipped and the method
                        // builds an empty StructType and returns 0.
                        boolean[] the_colModi = new boolean[len_colNams];
                        for (idx = 0; idx < len_colNams; idx++) {
                            // Matching is by substring and the true-tokens are tested first.
                            // {"true", "NULLABLE"} gives {true, false}, and a value that contains
                            // both "true" and "false" becomes true. The negation of the resulting
                            // boolean is passed as StructField's third argument (nullable).
                            if ((colModi[idx].contains("true")) || (colModi[idx].contains("TRUE")) || (colModi[idx].contains("REQUIRED")) || (colModi[idx].contains("required"))) {
                                the_colModi[idx] = true;
                            } else if ((colModi[idx].contains("false")) || (colModi[idx].contains("FALSE")) || (colModi[idx].contains("NULLABLE")) || (colModi[idx].contains("nullable"))) {
                                the_colModi[idx] = false;
                            } else {
                                // The first unrecognized mode stops the loop, so at most one error
                                // is counted and idx points at that column.
                                errorOccurred += 1;
                                break;
                            }
                            if (doInfoPrint >= 3) {
                                String tmpMsg = "Column-Modi for index '" + idx + "'\t'" + the_colModi[idx] + "'\t'" + colModi[idx] + "'\t";
                                errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                                simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "...", tmpMsg);
                            }
                        }
                        if (errorOccurred == 0) {
                            iRetVal = -4;
                            // conversion of colDatTyps from String to DataType 
                            MapType type = DataTypes.createMapType(DataTypes.StringType, DataTypes.StringType);
                            DataType[] the_colDatTyps = new DataType[len_colNams];
                            for (idx = 0; idx < len_colNams; idx++) {
                                // Each type name is converted independently; the loop stops at the
                                // first one matched as the marker, which leaves idx on that column
                                // for the -40 message.
                                the_colDatTyps[idx] = help_CreateTableSchema_getDataTypeElmnt(colDatTyps[idx]);
                                if (type.equals(the_colDatTyps[idx])) {
                                    errorOccurred += 1;
                                    break;
                                } 
                            }
                            set_numbOfDataTypReconitionErrs(errorOccurred); // store the amount of errors, also when it is zero
                            if (errorOccurred == 0) {
                                iRetVal = -5;
                                // creates the table schema StructType - NO comments - from an array of StructField-elements
                                List<StructField>   strcFlds    = new ArrayList<StructField>();         // for debug
                                // The array is what builds the schema; strcFlds receives an
                                // identical field for each column but is not read afterwards.
                                StructField[]       strcFldArr  = new StructField[len_colNams];
                                for (idx = 0; idx < len_colNams; idx++) {
                                    // warning: StructField [name, colType, nullable, Metadata]
                                    strcFldArr[idx] = new StructField(colNams[idx], the_colDatTyps[idx], !the_colModi[idx], Metadata.empty()); 
                                    strcFlds.add(     new StructField(colNams[idx], the_colDatTyps[idx], !the_colModi[idx], Metadata.empty()));  // for debug
                                    if (doInfoPrint >= 3) {
                                        String tmpMsg = "StructField for index '" + idx + "'\t" + colNams[idx] + "\t" + the_colDatTyps[idx] + "\t" + the_colModi[idx] + " \t";
                                        errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                                        simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "...", tmpMsg);
                                    }
                                    // A failure here breaks with idx on that column, which the -50
                                    // branch then uses to report the name, type and mode.
                                    if (strcFldArr[idx] == null) { 
                                        errorOccurred = 1;
                                        break;
                                    } 
                                }   // END: for (idx = 0; idx < len_colNams; idx++) 
                                if (errorOccurred == 0) {
                                    iRetVal = -6;
                                    // The schema is stored before its DDL string is produced. If
                                    // toDDL() fails, the schema stays stored with the string "-",
                                    // and the exception path reports -60.
                                    StructType schema = new StructType(strcFldArr);
                                    set_forDFusage_TableSchema(schema);                             // at least store the schema for use                                    
                                    set_forDFusage_TableSchema_AsString("-");
                                    iRetVal = -60;
                                    if (schema != null) {
                                        // Only after toDDL() succeeds does the stored string
                                        // change from "-" to the DDL, and iRetVal become 0.
                                        set_forDFusage_TableSchema_AsString(schema.toDDL());
                                        iRetVal = 0;
                                        simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "DDL-String is", schema.toDDL());
                                        if (doInfoPrint >= 1) {
                                            System.out.println("table schema for DataFrame without comments created");
                                            System.out.println("toDDL()    = " + get_forDFusage_TableSchema().toDDL());
                                        }
                                    }
                                    if (iRetVal != 0) {
                                        simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "Create-Table-Schema without comments FAILED");
                                        if (doInfoPrint >= 1) {
                                            System.out.println("table schema for DataFrame without comments NOT created");
                                            System.out.println(get_forDFusage_TableSchema());
                                            System.out.println("toDDL()    = " + get_forDFusage_TableSchema().toDDL());
                                        }
                                    }
                                    // Returns from inside the try, so the final return is reached
                                    // only on the mismatch path or after an exception.
                                    return iRetVal;
                                }
                                else {
                                    iRetVal = -50;
                                    String errTyp = "StructField-creation-failed";
                                    // idx and the converted arrays still hold the failing column's
                                    // values because the loop ended with break.
                                    tmpInf = CmnCls.comn_getDelimSepStrgFromObjParamListForUse ( null, colNams[idx], the_colDatTyps[idx], the_colModi[idx]);
                                    String tmpMsg = "ERROR (" + errTyp + ") - for index '" + idx + "' the StructField-element can't be created" + "\t" + tmpInf;
                                    errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                                    simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", errTyp, tmpMsg.replace("ERROR (" + errTyp + ") - ", ""));
                                    if (doInfoPrint >= 1) {
                                        System.out.println("ERROR - '" + fctNam + "' - table schema for DataFrame without comments: '" + errTyp + "'");
                                        System.out.println("        for index '" + idx + "' the StructField-element can't be created");
                                        System.out.println("        " + tmpInf);
                                    }
                                    return iRetVal;
                                }
                            }
                            else {
                                // Reached when the type loop breaks; idx names the column whose
                                // type string is echoed in the message.
                                iRetVal = -40;
                                String errTyp = "Column-DatTyp-recognition-failed";
                                String tmpMsg = "ERROR (" + errTyp + ") - for index '" + idx + "' the column data type '" + colDatTyps[idx] + "' can't be converted to spark/iceberg data type";
                                errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                                simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", errTyp, tmpMsg.replace("ERROR (" + errTyp + ") - ", ""));
                                if (doInfoPrint >= 1) {
                                    System.out.println("ERROR - '" + fctNam + "' - table schema for DataFrame without comments: '" + errTyp + "'");
                                    System.out.println("        for index '" + idx + "' the column data type '" + colDatTyps[idx] + "' can't be converted to spark/iceberg data type");
                                }
                                return iRetVal;
                            }
                        }
                        else {
                            // Reached when the mode loop breaks. The type stage never runs, so no
                            // data type conversion is attempted.
                            iRetVal = -30;
                            String errTyp = "Column-Modi-recognition-failed";
                            String tmpMsg = "ERROR (" + errTyp + ") - for index '" + idx + "' the column modi string '" + colModi[idx] + "' can't be converted to 'true' or 'false'";
                            errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", errTyp, tmpMsg.replace("ERROR (" + errTyp + ") - ", ""));
                            if (doInfoPrint >= 1) {
                                System.out.println("ERROR - '" + fctNam + "' - table schema for DataFrame without comments: '" + errTyp + "'");
                                System.out.println("        for index '" + idx + "' the column modi string '" + colModi[idx] + "' can't be converted to 'true' or 'false'");
                            }
                            return iRetVal;
                        }
                    }
                } catch (Exception ex) {
                    // Adds the stage code and the handler's previous message to the exception
                    // text, so both the step and any earlier context are recorded.
                    errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, "ERROR (Exception) - [" + iRetVal + "] - " + ex.toString() + " - " + errHndlSpIce.getErrMsg()); 
                    simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "Exception", iRetVal, errHndlSpIce.getErrMsg(), ex.toString());
                    if (doInfoPrint >= 1) { System.out.println("ERROR (Exception) - '" + fctNam + "' - table schema for DataFrame with comments: "); System.out.println(ex.toString()); }
                }
            } catch (Throwable t) {
                // The outer catch handles Throwables that are not Exceptions, and anything thrown
                // while logging in the inner catch. It only prints, and iRetVal keeps its last
                // stage value.
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }
        //   doDF_CreateTableSchemaNoComments_ForTabCreateAndInsert  END:

        /*
         * ###################################################################
         * function to return the DataFrame table schema stored as string
         * 
         * parameter
         * :in: doInfoPrint        0 - NO info print, 1 - INFO + ERROR message, 3 - message also for each Transf-ActionStep
         * parameter     
         * :ret: OK - the DDL without comments 
         *              ERROR - the string "-" 
         */
        private String doDF_GetInternalStoredTableSchemaAsString(int doInfoPrint)           // '[int ...]': 0 - no log, 1 - log ERRORs and general INFOs, 3 - log ALL INFOs for debugging
        {
            // "-" is returned only if reading the stored string throws; otherwise the stored value
            // is returned as it is, even when it is empty.
            String sRetStrg = "-";
            String fctNam = "doDF_GetInternalStoredTableSchemaAsString";
            try {
                // Reads the string kept by the schema build, so it reflects the last call of
                // doDF_CreateTableSchemaNoComments_ForTabCreateAndInsert.
                sRetStrg = get_forDFusage_TableSchema_AsString();
                simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "DDL-String from internal table schema", sRetStrg);
                if (doInfoPrint >= 1) { 
                    System.out.println("'" + fctNam + "' - stored table schema in 'forDFusage_TableSchema':"); 
                    // This print calls toDDL() again on the stored schema object, not on the
                    // stored string.
                    System.out.println("toDDL()    = " + get_forDFusage_TableSchema().toDDL());
                }
            } catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return sRetStrg;
        }

        // ######################################################################## 
        //                      o p e r a t i o n s   o n   T a b l e s  START:
        // ######################################################################## 

        // ###################
        // ### a c t i o n s 
        // ###################        

        // #######################################################################  doDF_CreateTable_via_EmptyDataFrame  START: 
        /*
         * ###################################################################
         * function to create an empty table (only the table itself) 
         * with an empty DF and the already stored table schema for the DF
         * 
         * parameter   
         * :in: catalogName        the catalog to use
         *      datBasNam          the database to use. This database must exist
         *      tablNam            the new table to create
         * parameter 
         * :in: doInfoPrint        0 - NO info print, 1 - INFO + ERROR message, 3 - message also for each Transf-ActionStep
         * parameter     
         * :ret: OK (0) - the table is created or replaced
         *              ERROR (negative) - the step at which the creation failed
         */
        private int doDF_CreateTable_via_EmptyDataFrame(String catalogName, String datBasNam, String tablNam, int doInfoPrint)     // '[int ...]': 0 - no log, 1 - log ERRORs and general INFOs, 3 - log ALL INFOs for debugging
        {
            // Uses the schema stored by doDF_CreateTableSchemaNoComments_ForTabCreateAndInsert, so
            // that method should return 0 first. Returns 0 on success, -2 if building the
            // DataFrame fails, -3 if printing fails, and -4 if the write fails.
            int iRetVal = -1;
            String fctName = "doDF_CreateTable_via_EmptyDataFrame";
            // Builds a three-part identifier, for example "cat", "db" and "t" give "cat.db.t".
            // Nothing is checked, so a null part becomes the text "null".
            String composedDbTabName = catalogName + "." + datBasNam + "." + tablNam;
            try {
                try {
                    iRetVal = -2;
                    List<Row> emptyData = new ArrayList<Row>();
                    // An empty row list with the stored schema gives a DataFrame that has the
                    // columns but no data. Only the schema is carried into the new table.
                    Dataset<Row> theDF = spkIceConn.getSparkSession().createDataFrame(emptyData, get_forDFusage_TableSchema());
                    if (doInfoPrint >= 1) {
                        // Code -3 is set only when printing is enabled, because show() and
                        // printSchema() run only then.
                        iRetVal = -3;
                        System.out.println("Empty DataSet 'theDF':");
                        theDF.show();
                        System.out.println("Schema of Empty DataSet 'theDF':");
                        theDF.printSchema();
                    }
                    iRetVal = -4;
                    // createOrReplace() creates the table, or replaces an existing table with the
                    // same name, with this schema and no rows. The Iceberg format is chosen
                    // explicitly through using("iceberg").
                    theDF.writeTo(composedDbTabName).using("iceberg").createOrReplace();
                    // Set only after the write returns, so any exception leaves -4 as the result.
                    iRetVal = 0;
                    errHndlSpIce.setErrFctNamCodeMsg ( fctName, iRetVal, "OK\tempty-table-created\t'" + composedDbTabName + "'");
                    simplFilLog.doArbitraryLogIfLogIsActive(fctName, "OK", iRetVal, "empty-table-created", composedDbTabName);
                } catch (Exception ex) {
                    // The exception is reported with the stage code and the full table name, and
                    // the method then returns that stage code.
                    errHndlSpIce.setErrFctNamCodeMsg(fctName, iRetVal, "ERROR (Exception) - [" + iRetVal + "] - " + ex.toString() + " - " + errHndlSpIce.getErrMsg()); 
                    simplFilLog.doArbitraryLogIfLogIsActive(fctName, "ERROR", "Exception", iRetVal, errHndlSpIce.getErrMsg(), ex.toString());
                    if (doInfoPrint >= 1) { System.out.println("ERROR (Exception) - '" + fctName + "' - for table " + composedDbTabName + ": "); System.out.println(ex.toString()); }
                }
            } catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }
        // #######################################################################  doDF_CreateTable_via_EmptyDataFrame - E N D:
        // ######################################################################## 
        //                      o p e r a t i o n s   o n    T a b l e s  E N D: 
        // ######################################################################## 

        // ######################################################################## 
        //         h e l p e r   a n d   c a l c u l a t i o n    f u n c t i o n s 
        // ######################################################################## 

        // #######################################################################  help_ConvertObjectToListOfClassDatTyp START:
        /*
         * function to convert an 'Object' to a List<DatTyp> (a list of data type class elements)
         * 
         * parameter    
         * :in: theObj              the object to convert, expected to be a List
         *      theDatTypClass      the DATA TYPE CLASS for which a element List<DatTyp> should be created
         *
         * parameter 
         * :out: lstRetVal          a list of the given class 
         *       null               ERROR (theObj is not a List)
         */
        private <DatTyp> List<DatTyp> help_ConvertObjectToListOfClassDatTyp (Object theObj, Class<DatTyp> theDatTypClass) {
            // Returns null when theObj is not a List, including when theObj is null, since
            // instanceof is false for null.
            List<DatTyp> lstRetVal = new ArrayList<DatTyp>();
            try {
                // Each element is cast with Class.cast, so null elements are kept as null. The
                // first element of another type throws ClassCastException, which the catch below
                // prints. For example, [1, "a"] with Integer.class returns [1].
                if (theObj instanceof List<?>) { for (Object objElmnt: (List<?>)theObj) lstRetVal.add( theDatTypClass.cast(objElmnt)); }
                else                           lstRetVal = null; 
            } catch (Throwable t) {
            t.printStackTrace();
            System.out.println(t);
            }
            // After a failed cast the list holds only the elements converted before the failing
            // one, so a non-null result does not prove that every element was converted.
            return lstRetVal;
        }
        //   help_ConvertObjectToListOfClassDatTyp END:   
        // ######################################################################## 
        //           h e l p e r   a n d   c a l c u l a t i o n   E N D: 
        // ######################################################################## 

    

        //
        // This method creates the needed data type from the value-string.
        //   Values as 'null' needs special treatment!
        //   The  object type must be exactly  the same like the column-data-type in the target table
        //
        private Object help_getOneDataValueAsObject(String oneData, String oneColDatTyp, int localLogLevel ) {
            // The result is one of: null for a null-marker cell, a typed value, the raw String, or
            // a two-item List<String> of "ERROR" and a message. It starts as an empty String, so
            // if a Throwable escapes before any assignment, the caller receives "".
            Object objRetVal = "";
            String fctNam = "help_getOneDataValueAsObject";
            // Holds the label of the branch being tried ("bigint", "decimal", "null" and so on) so
            // that any exception or error message can name the data type it failed on.
            String errDuringDataRecog = "";
            // Error flags for the decimal branch, added together as decimal digits: 10 precision
            // capped, 100 scale capped, 1000 too many digits, 2000 empty part around the dot, 3000
            // no dot at all.
            int ErrorDuringDataTypeRecognition = 0;

            try {
                // Per-value logging appears only at log level 4 and above; the insert method logs
                // columns at level 3 and whole rows at level 2.
                if(localLogLevel > 3) {
                    simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "...", oneData, oneColDatTyp);
                }

                // Any exception in parsing, such as NumberFormatException, DateTimeParseException,
                // an index error or a NullPointerException for a null cell, is caught below and
                // turned into the 'ERROR' list instead of reaching the caller.
                try {
                    //
                    // The first step is to check for value 'null'
                    //   It's a single very special character (the SOH = Start-Of-Heading) (binary 0001)
                    //
                    if (oneData.length() == 1) {
                        // A cell consisting only of the single character 0x01 means SQL null for
                        // any column type; any longer string, even one that begins with 0x01, is
                        // parsed as data.
                        char tmpOneCharNull01 = 0x01;
                        if (oneData.charAt(0) == tmpOneCharNull01) {
                            errDuringDataRecog = "null";
                            // With the result now null, the whole type dispatch below is skipped
                            // and null is returned, so the row field stays empty whatever the
                            // column type.
                            objRetVal = null;
                        }
                    }

                    //
                    // Handling the data types
                    //
                    if (objRetVal != null) {
                        //
                        // First of all we need the exact dat.typ (bigint, int, byte, short, double, timestamp, date, bool)
                        // Here catch also method-param-errors and return an object of type 'List<String>' (instead of All others)!
                        //   First item is 'ERROR' then
                        // Sequence is important - has to be set look "contains()" method !
                        //
                        if      ( oneColDatTyp.contains("bigint") ) {
                            // contains() matches substrings, and "bigint" also contains "int", so
                            // bigint must be tested first or it would be parsed as Integer and
                            // overflow for large values.
                            errDuringDataRecog = "bigint";
                            // parseLong accepts only an optional sign and digits: "12.0", " 5" or
                            // "" throw and end up as the 'ERROR' list.
                            objRetVal = Long.parseLong(oneData);
                        }
                        else if ( oneColDatTyp.contains("int") ) {
                            errDuringDataRecog = "int";
                            // Values outside the int range, e.g. "3000000000", throw
                            // NumberFormatException here and become an error instead of wrapping
                            // around.
                            objRetVal = Integer.parseInt(oneData);
                        }
                        else if ( oneColDatTyp.contains("byte") ) {
                            errDuringDataRecog = "byte";
                            // The byte range is -128 to 127, so "200" fails here.
                            objRetVal = Byte.parseByte(oneData);
                        }
                        else if ( oneColDatTyp.contains("short") ) {
                            errDuringDataRecog = "short";
                            // The short range is -32768 to 32767; anything outside throws and is
                            // reported as an error.
                            objRetVal = Short.parseShort(oneData);
                        }
                        else if ( oneColDatTyp.contains("double") ) {
                            errDuringDataRecog = "double";
                            // parseDouble expects a dot as the decimal sign: "1.5" and "1e3"
                            // parse, while "1,5" throws.
                            objRetVal = Double.parseDouble(oneData);
                        }
                        else if ( oneColDatTyp.contains("float") ) {
                            errDuringDataRecog = "float";
                            // The schema builder maps float to DoubleType, which needs a Double.
                            objRetVal = Double.parseDouble(oneData);
                        }
                        else if ( oneColDatTyp.contains("timestamp") || oneColDatTyp.contains("datetime") ) {
                            errDuringDataRecog = "timestamp";
                            // Tested before "date" and before the string branch's "time", so a
                            // timestamp or datetime column never falls into either, as in the
                            // schema helper; Timestamp.valueOf needs the JDBC form yyyy-mm-dd
                            // hh:mm:ss with optional fractional seconds, otherwise it throws
                            // IllegalArgumentException.
                            objRetVal = Timestamp.valueOf(oneData);
                        }
                        else if ( oneColDatTyp.contains("date") ) {
                            errDuringDataRecog = "date";
                            // The pattern has fixed widths, so month and day must have two digits
                            // each; single-digit parts or a trailing time part make parse throw.
                            objRetVal = LocalDate.parse(oneData,DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH));
                        }
                        else if ( oneColDatTyp.contains("boolean") ) {
                            //
                            // Here we convert 'true' 'false' as string into boolean type
                            //
                            errDuringDataRecog = "boolean";
                            // parseBoolean never throws: only "true" in any letter case gives
                            // true, and every other text, including "1" or "yes", gives false.
                            objRetVal = Boolean.parseBoolean(oneData);
                        }
                        else if ( oneColDatTyp.contains("string") ||
                                  oneColDatTyp.contains("varchar") ||
                                  oneColDatTyp.contains("char") ||
                                  oneColDatTyp.contains("time") ) {
                            //
                            // Here for value NULL inside string-data and column data types for example
                            //    'string' or 'varchar' or 'char' or 'time' (others then timestamp)
                            //
                            errDuringDataRecog = "string {"+oneColDatTyp+"}";
                            // Reached for string-like types and for any type naming "time" but not
                            // "timestamp"; the text is returned unchanged, with no trimming or
                            // length check against the declared size.
                            if (oneData.length() == 1) {
                                //
                                // only for the one byte long string data
                                //
                                char tmpOneCharNull01 = 0x01;
                                if (oneData.charAt(0) == tmpOneCharNull01) {
                                    //
                                    // the current row-field value have 'null' in this case
                                    //
                                    objRetVal = null;
                                }
                                else {
                                    // One-character values other than the null marker are kept as
                                    // ordinary strings.
                                    objRetVal = oneData;
                                }
                            }
                            else {
                                // Longer strings, including the empty string, are passed through
                                // as they are.
                                objRetVal = oneData;
                            }
                        }
                        else if ( oneColDatTyp.contains("decimal(") ) {
                                // like decimal(15,2)
                            errDuringDataRecog = "decimal";

                            //
                            // Try to change the decimal values
                            //   Read precision and scale from the data type, e.g. DECIMAL(precision,scale) = DECIMAL(38, 18)
                            //   The precision is capped at 38 and the scale at the precision (both marked as error).
                            //   Then the fractional part is cut so that at most 38 digits remain in total.
                            //
                            // START of try to convert
                            int innerPart_begin = oneColDatTyp.indexOf("(");
                            // The bounds come from the first "(" and the first ")" of the type
                            // text; a type like "decimal(15,2" has no ")" and substring throws,
                            // which the catch below turns into a -10 error.
                            int innerPart_end = oneColDatTyp.indexOf(")");
                            String innerPart_strg = oneColDatTyp.substring(innerPart_begin+1, innerPart_end);
                            // "15,2" splits into "15" and "2", and trim() tolerates spaces as in
                            // "decimal(38, 18)".
                            String[] prec_and_scale_strg = innerPart_strg.split(",");
                            int precision = Integer.parseInt(prec_and_scale_strg[0].trim());
                            // A type with only one number, e.g. "decimal(10)", has no second
                            // element, so this line throws and the value is reported through the
                            // exception path.
                            int scale = Integer.parseInt(prec_and_scale_strg[1].trim());
                            // Only precision up to 38 is accepted; larger values are capped, and
                            // flag 10 is set so that this cell ends on the error path below.
                            if (precision > 38) {
                                ErrorDuringDataTypeRecognition = 10;
                                errDuringDataRecog = errDuringDataRecog + " {precision '"+precision+"' > 38 (MAX.!)}";
                                precision = 38; //but execution goes on for this concrete value
                            }
                            if (scale > precision) {
                                // Flags add up: "decimal(40,45)" first sets 10 and caps precision
                                // to 38, then 45 > 38 adds 100, giving 110.
                                ErrorDuringDataTypeRecognition = ErrorDuringDataTypeRecognition + 100;
                                errDuringDataRecog = errDuringDataRecog + " {scale = '"+scale+"' > '"+precision+" = precision'}";
                                scale = precision; //but execution goes on for this concrete value
                            }

                            // A comma alone is the decimal separator: "1234,5" becomes "1234.5".
                            // Beside a dot it separates thousands and is dropped: "1,234.5"
                            // becomes "1234.5".
                            String oneData_withDot = oneData.contains(".") ? oneData.replace(",", "") : oneData.replace(",", ".");
                            if (oneData_withDot.contains(".")) {
                                //
                                // Split the value along the dot into integer-part and fractional-part.
                                //
                                //   If an error is happen then return only an object of type List<String>
                                //   a.) First list-item is 'ERROR'
                                //   b.) Second list-item is the error-reason
                                // Also perform errHndlSpIce an normale printout of the error-reason
                                //   then return the type with List<String>
                                //

                                String[] oneData_withDot_arry = oneData_withDot.split("\\.",-1);
                                // The limit -1 keeps empty pieces: "12." gives ["12",""] and ".5"
                                // gives ["","5"], and both fail the emptiness check below with
                                // flag 2000; for "1.2.3" only "1" and "2" are used.
                                String oneData_intPart = oneData_withDot_arry[0];
                                // Index 1 always exists here, since the string contains a dot and
                                // the split keeps the empty piece after it.
                                String oneData_fractPart = oneData_withDot_arry[1];
                                String theNew_oneData_toConvert = null;

                                if( (oneData_intPart != null && !oneData_intPart.isEmpty() )
                                    &&
                                    (oneData_fractPart != null && !oneData_fractPart.isEmpty() ) ) {
                                        //
                                        // remove ONLY the right part (fract-part) to fitting into the new array len
                                        //
                                        int totalLengthOf_oneData = oneData_intPart.length() + oneData_fractPart.length();
                                        // Digits beyond 38 are cut from the right of the fraction:
                                        // a 30-digit integer part plus a 12-digit fraction gives
                                        // 42 - 38 = 4, so the fraction keeps 8 digits and the
                                        // total is 38.
                                        int partLengthToRemove = oneData_intPart.length() + oneData_fractPart.length() - 38;
                                        // If the surplus is larger than the fraction, e.g. 40
                                        // integer digits and 2 fraction digits (surplus 4),
                                        // nothing is cut and the total stays 42, so the length
                                        // check below fails.
                                        if (partLengthToRemove > 0 && partLengthToRemove <= oneData_fractPart.length()) {
                                            oneData_fractPart = 
                                                oneData_fractPart.substring(0, oneData_fractPart.length()-partLengthToRemove);
                                            totalLengthOf_oneData = oneData_intPart.length() + oneData_fractPart.length();
                                        }
                                        // The declared scale is not applied to the value; only the
                                        // 38-digit total limits the digits that are kept, so
                                        // "1.2345" for decimal(15,2) keeps all four fraction
                                        // digits.
                                        if (totalLengthOf_oneData <= 38) {
                                            //
                                            // Finally concat them again and create big-decimal
                                            //
                                            theNew_oneData_toConvert = oneData_intPart+"."+oneData_fractPart;
                                        }
                                        else {
                                            //
                                            // needed smaller total string-len
                                            //
                                            ErrorDuringDataTypeRecognition = ErrorDuringDataTypeRecognition + 1000;
                                        }

                                        //
                                        // convert if no error
                                        //
                                        if(ErrorDuringDataTypeRecognition == 0 && theNew_oneData_toConvert != null) {
                                            // Reached only if no flag was set at all, so a capped
                                            // precision or scale (flag 10 or 100) sends even a
                                            // value that fits down the error path; a sign such as
                                            // "-1.5" parses, while text like "1a.5" throws and is
                                            // caught below.
                                            objRetVal = new BigDecimal(theNew_oneData_toConvert);
                                        }
                                        else {
                                            //
                                            // here the big-decimal-conversion would fail with exception on format ! 
                                            //   therefore return only an object of type List<String>
                                            // First list-item is 'ERROR' then
                                            //

                                            //
                                            //  < STRG RETURN >
                                            //
                                                String tmpMsg = "ERROR (Err:['"+ErrorDuringDataTypeRecognition+"']"+
                                                                " - [int,fract]-len-FAIL ["+oneData_intPart.length()+","+oneData_fractPart.length()+"])"+
                                                                " - [during data '"+oneData+"' and data type '"+errDuringDataRecog+"' / {"+oneColDatTyp+"}]"+
                                                                " - ";
                                                //
                                                // Create message for normally print
                                                //
                                                errHndlSpIce.setErrFctNamCodeMsg(fctNam, -40, tmpMsg);
                                                // The same message goes to the error holder with
                                                // code -40 and to the file log, and it becomes the
                                                // second list item.
                                                simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg);
                                                // The error result is a list of exactly two strings,
                                                // "ERROR" and the message; the insert method
                                                // recognises it only by its ArrayList class.
                                                List<String> tmpList = new ArrayList<String>();
                                                tmpList.add("ERROR");
                                                tmpList.add(tmpMsg);
                                                objRetVal = tmpList;
                                        }
                                }
                                else {
                                    //
                                    //  string-split failed
                                    //
                                    ErrorDuringDataTypeRecognition = ErrorDuringDataTypeRecognition + 2000;

                                    //
                                    //  < STRG RETURN >
                                    //
                                        String tmpMsg = "ERROR (Err:['"+ErrorDuringDataTypeRecognition+"']"+
                                                        " ; string-split failed)"+
                                                        " - [during data '"+oneData+"' and data type '"+errDuringDataRecog+"' / {"+oneColDatTyp+"}]"+
                                                        " - ";
                                        //
                                        // Create message for normally print
                                        //
                                        errHndlSpIce.setErrFctNamCodeMsg(fctNam, -30, tmpMsg);
                                        // Code -30 marks an empty integer or fraction part around
                                        // the separator.
                                        simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg);
                                        // The same two-item "ERROR" list, here carrying the
                                        // 2000-series flag in its message.
                                        List<String> tmpList = new ArrayList<String>();
                                        tmpList.add("ERROR");
                                        tmpList.add(tmpMsg);
                                        objRetVal = tmpList;
                                }
                            }
                            else {
                                //
                                //  NO-DOT-or-comma-in-data-value
                                //   therefore return only an object of type List<String>
                                // First list-item is 'ERROR' then
                                //

                                ErrorDuringDataTypeRecognition = ErrorDuringDataTypeRecognition + 3000;

                                //
                                //  < STRG RETURN >
                                //
                                    String tmpMsg = "ERROR (Err:['"+ErrorDuringDataTypeRecognition+"']"+
                                                    " ; NO-DOT-or-comma-in-data-value)"+
                                                    " - [during data '"+oneData+"' and data type '"+errDuringDataRecog+"' / {"+oneColDatTyp+"}]"+
                                                    " - ";
                                    //
                                    // Create message for normally print
                                    //
                                    errHndlSpIce.setErrFctNamCodeMsg(fctNam, -20, tmpMsg);
                                    // Code -20 marks a decimal value with neither dot nor comma,
                                    // so a whole number such as "42" is rejected for a decimal
                                    // column and must be written as "42.0".
                                    simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg);
                                    // Again the two-item "ERROR" list, with flag 3000 plus any
                                    // precision or scale flags in its message.
                                    List<String> tmpList = new ArrayList<String>();
                                    tmpList.add("ERROR");
                                    tmpList.add(tmpMsg);
                                    objRetVal = tmpList;
                            }
                            // END of try to convert
                        }
                        else {
                            //
                            // NO data type recognized
                            //   then simply treat the value as string
                            //
                            errDuringDataRecog = " >unknown< {'"+oneColDatTyp+"'}";
                            // A type name matching no branch falls back to the raw string; if the
                            // schema expects another type for that column, the mismatch shows up
                            // only when the DataFrame is built.
                            objRetVal = oneData;
                        }
                    }

                } catch (Exception ex) {
                        // Every exception from the branches above ends here, with code -10; the
                        // message also appends whatever message the error holder held before.
                        List<String> tmpList = new ArrayList<String>();
                        tmpList.add("ERROR");
                        String tmpMsg = "ERROR (Exception) - [during data type '"+errDuringDataRecog+"' / {"+oneColDatTyp+"}] - " +
                                        ex.toString() + " - " + errHndlSpIce.getErrMsg();
                        tmpList.add(tmpMsg);
                        //
                        // Create message for normally print
                        //
                        errHndlSpIce.setErrFctNamCodeMsg(fctNam, -10, tmpMsg);
                        simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg);
                        // The result is replaced by the list even if a partial value had been
                        // assigned before the exception.
                        objRetVal = tmpList;  //return of the structure exactly two strings
                }

                // The closing log line records the input, the type text and the final object,
                // including null or the error list.
                if(localLogLevel > 3) {
                    simplFilLog.doArbitraryLogIfLogIsActive(fctNam,"... ...", oneData, oneColDatTyp, objRetVal);
                }

            } catch (Throwable t) {
                // Non-Exception throwables, such as Errors from the logger, are only printed; the
                // method then returns the result as it stood at that moment.
                t.printStackTrace();
                System.out.println(t);
            }

            // Exactly one result per call, so the caller must check for null, for the error list
            // and for the typed value, in that order.
            return objRetVal;
        }



        /**
         * Insert the dataset into the table. 
         *   Possible error codes [-100001 - ... ]
         *
         * @param catalogName :     name of the catalog
         * @param databaseName :    name of the name space (schema=database)
         * @param tableName :       name of the Spark-Iceberg-table without an name space (schema=database).
         * @param colNams :         the column names
         * @param colDatTyps :      the column data types, one per column name
         * @param allValsStrgArr :  all values as strings, row after row
         * @param localLogLevel :   Logging-Level (0=off, N=depth)
         * @param doInfoPrint :   Flag, if any info-message should printout or not. Normally for debug
         * @return int : Error code (0 or lesser)
         */
        private int doDF_InsertValuesInTable(String catalogName, 
                                            String databaseName, 
                                            String tableName, 
                                            String[] colNams, 
                                            String[] colDatTyps,
                                            String[] allValsStrgArr,
                                            int localLogLevel, int doInfoPrint) {

            // Initial code; it is also what the exception handler returns if anything fails before
            // the first stage marker is set, e.g. a null argument array.
            int iRetVal = -100001;
            String fctNam = "doDF_InsertValuesInTable";

            try {
                try {
                    // Counts failed cells; it never goes above 1 because the first failure stops
                    // both loops.
                    int errStat = 0;
                    // Holds the position and column details of the failing cell, used only in the
                    // final error message.
                    String errMsgInside = "";

                    //CHECK: tableSchema must not be 'null'
                    if ( get_forDFusage_TableSchema() != null ) {
                        //CHECK: no of col.names and col.datatyp MUST be exactly the same and greater as '0'
                        int lenColNams = colNams.length;
                        // A null colNams or colDatTyps throws a NullPointerException in these
                        // length reads, which the catch below reports with -100001.
                        int lenColDatTyps = colDatTyps.length;
                        int lenAllVals = allValsStrgArr.length;
                        // Zero columns would make the modulo below divide by zero, so this check
                        // must come first.
                        if (lenColNams > 0) {
                            if (lenColNams == lenColDatTyps ) {
                                //CHECK: no of inserting data values (complete len nos. - all values) must be divideable by the len of cols
                                int tmpModulo = lenAllVals % lenColNams;
                                // Values are laid out row after row: 2 columns and 6 values give 3
                                // rows, while 5 values leave remainder 1 and return -100005; an
                                // empty value array passes and leads to an empty append.
                                if (tmpModulo == 0) {
                                        //
                                        // Now perform the conversion of the values to the needed data type based
                                        //   Collect all rows and columns in a double object arry
                                        //   Perform the match with the data type and the string data into the certainly object array
                                        //   If the object array have a complete row then add to the collection-list
                                        //
                                    iRetVal = -100010;
                                    // From here on iRetVal marks the stage reached, so an
                                    // exception reports where it happened: -100010 set-up, -100020
                                    // conversion, -100030 DataFrame and write.
                                    errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, "START method...");
                                    // Rows are only collected here; nothing reaches the table
                                    // until every cell of every row has converted.
                                    List<Row> dataList = new ArrayList<>();

                                    errStat = 0;
                                    // 1-based row number, used only in the log entries.
                                    int rowCntr = 0;
                                    Object[] objArr = null;
                                    int allValSubPart = 0;

                                        // This stage code is also the return value when a cell
                                        // fails to convert.
                                        iRetVal = -100020;
                                        // Steps by the column count: with 3 columns, allValPart is
                                        // 0, 3, 6, ... and each pass takes one row.
                                        for(int allValPart=0; allValPart<lenAllVals; allValPart += lenColNams) {
                                            //
                                            // Initialize new row
                                            //   and step forward of all values exactly to the column amount each time
                                            //
                                            ++rowCntr;
                                            // A new array for each row means the Row created below
                                            // never shares storage with the array filled for the
                                            // next row.
                                            objArr = new Object[colNams.length]; //recreate to setup 'null' in any case
                                            //
                                            // convert all columns of this row
                                            //   and check for error data
                                            //   and for  NULL     values
                                            //
                                            for(int i=0; i<lenColNams; ++i) {
                                                //
                                                // for all columns: add value to arry based on data type from string value
                                                //

                                                allValSubPart = allValPart + i;  //if all rows has passed before  + in this row all columns one by one
                                                // With 3 columns, row 2 (allValPart 3), column 1
                                                // reads value index 4.
                                                objArr[i] =
                                                    help_getOneDataValueAsObject(allValsStrgArr[allValSubPart],
                                                                                colDatTyps[i],
                                                                                localLogLevel);

                                                //CHECK:  data type must be fitting to the 'object' value
                                                if (objArr[i] != null && objArr[i].getClass().toString().contains("java.util.ArrayList") ) {
                                                    // Only the helper's error list is an ArrayList;
                                                    // every successful result is a scalar, a String or
                                                    // null, so the class-name check singles out failed
                                                    // cells.
                                                    ++errStat;
                                                    // Only the first failing cell is recorded, because
                                                    // the loops stop right after it.
                                                    errMsgInside = "col.idx ["+i+"] ; col.name '"+colNams[i]+"' ; col.DatTyp '"+colDatTyps[i]+"'";
                                                }

                                                //CHECK: countered Error-Status must be 0
                                                if (errStat != 0) {
                                                    // Leaves the column loop; the check after the loop
                                                    // then leaves the row loop, so one bad cell aborts
                                                    // the whole insert.
                                                    break; //for-loop
                                                }

                                                //
                                                // Logging, if active
                                                //   for-loop for columns
                                                //
                                                if(localLogLevel > 2) {
                                                    // A null cell has no class to log, so it is logged
                                                    // with a placeholder instead of getClass(), which
                                                    // would throw.
                                                    if(objArr[i] != null) {
                                                        simplFilLog.doArbitraryLogIfLogIsActive(fctNam,
                                                                                        "...for-row-No#"    ,rowCntr,
                                                                                        "index"             ,i,
                                                                                        "value"             ,allValsStrgArr[allValSubPart],
                                                                                        "string-data-type"  ,colDatTyps[i],
                                                                                        "recognized-data-type",objArr[i].getClass().toString()
                                                                                        );
                                                    }
                                                    else {
                                                        simplFilLog.doArbitraryLogIfLogIsActive(fctNam,
                                                                                        "...for-row-No#"    ,rowCntr,
                                                                                        "index"             ,i,
                                                                                        "value"             ,allValsStrgArr[allValSubPart],
                                                                                        "string-data-type"  ,colDatTyps[i],
                                                                                        "recog-data-type","NONE - 'null'-value"
                                                                                        );
                                                    }
                                                }
                                            }   // end of for(int i=0; i<lenColNams; ++i) {

                                            //CHECK: countered Error-Status must be 0
                                            if (errStat != 0) {
                                                // Stops before the incomplete row is added to
                                                // dataList.
                                                break; //for-loop
                                            }

                                            //
                                            // Logging, if active
                                            //   for all complete rows
                                            //
                                            if(localLogLevel > 1) {
                                                // Row-level logging starts at log level 2 and writes
                                                // the whole converted row as one delimited string.
                                                simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "create-row-No#", rowCntr);
                                                // The second argument is passed as 0 to the logger's
                                                // row formatter.
                                                String tmpStrg = simplFilLog.helpLog_createDelimSepStringFromObjectArr(objArr,0);
                                                simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "row-values", tmpStrg);
                                            }

                                            //
                                            // Add converted new row (objects in the columns) into collection list
                                            //
                                            dataList.add(RowFactory.create(objArr));
                                        }

                                    //
                                    // CHECK: errStat==0 MUST !
                                    //
                                    if(errStat != 0) {
                                        //
                                        //
                                        //  < ERROR RETURN >
                                        //
                                            String tmpMsg = "ERROR - FAILED data convert and data type recognition";
                                            // tmpInfos, built from tmpMsg and errMsgInside, goes
                                            // to the error holder and to the log, while the
                                            // console gets the two parts separately.
                                            String tmpInfos = CmnCls.comn_getDelimSepStrgFromObjParamListForUse(null, tmpMsg, errMsgInside);
                                            //
                                            // Create message for normally print
                                            //
                                            errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpInfos);
                                            // The log copy has its "ERROR - " prefix removed,
                                            // because the log entry is already tagged "ERROR".
                                            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpInfos.replace("ERROR - ",""));
                                            if (doInfoPrint >= 1) {
                                                System.out.println(tmpMsg);
                                                System.out.println("     "+errMsgInside);
                                            }

                                        // Returns -100020; no DataFrame is built and the table is
                                        // untouched.
                                        return iRetVal;
                                    }

                                        //
                                        // Create the dataframe from the collected rows with the table schema
                                        //   and append it to the Iceberg table with 'writeTo()'
                                        //
                                    iRetVal = -100030;
                                    if(localLogLevel > 2) {
                                        simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "before-'createDataFrame'", "");
                                    }
                                    // The schema is fetched again here and must match the object
                                    // classes in each Row column by column; a mismatch, such as a
                                    // String left for an unknown type in a numeric column, throws
                                    // and is reported with -100030.
                                    Dataset<Row> theDataset = spkIceConn.getSparkSession().createDataFrame(dataList, get_forDFusage_TableSchema());
                                    if(localLogLevel > 2) {
                                        simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "after-'createDataFrame'", "");
                                    }

                                    //
                                    //   simply - with one operation - append to table
                                    //   errors are handled by the common method-catch-block
                                    //
                                    theDataset.writeTo(catalogName + "." + databaseName + "." + tableName).append();

                                    // Set only after append() returned without an exception; all
                                    // rows go in one append, so a failed write reports -100030 for
                                    // the whole batch.
                                    iRetVal = 0;
                                    if(localLogLevel > 2) {
                                        simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "after-'theDataset.writeTo(...)'", "");
                                    }

                                    //PROMPT Repeate: PROMPT Repeate: PROMPT Repeate: 
                                    if (doInfoPrint >= 1) {
                                        // With doInfoPrint 1 or more, the schema is printed after
                                        // a successful write.
                                        System.out.println("Print schema of dataset 'theDataset':");
                                        // Prints the schema of the DataFrame built with the table
                                        // schema above.
                                        theDataset.printSchema();
                                    }

                                    //PROMPT More: PROMPT More: PROMPT More: 
                                    if (doInfoPrint >= 2) {
                                        // With doInfoPrint 2 or more, the rows are also shown.
                                        System.out.println("Show content of dataset 'theDataset' (max. 20 rows):");
                                        // Shows at most 20 rows, and false keeps long cell values
                                        // from being truncated.
                                        theDataset.show(20, false);
                                    }

                                    //SUCCESS RETURN: SUCCESS RETURN:
                                    return iRetVal;



                                }
                                else { //lenAllVals % lenColNams
                                    //
                                    //  < ERROR RETURN >
                                    //
                                        iRetVal = -100005;
                                        // For example, 7 values for 3 columns give modulo 1 and
                                        // this -100005 error.
                                        String tmpMsg = "ERROR - number of values-array-data ["+lenAllVals+"]"+
                                                        " is NOT a multiple of the number of column values ["+lenColNams+"]"+
                                                        ", modulo value is '"+tmpModulo+"'";
                                        //
                                        // Create message for normally print
                                        //
                                        errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                                        simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg.replace("ERROR - ",""));
                                        if (doInfoPrint >= 1) {
                                            System.out.println(tmpMsg);
                                        }

                                    return iRetVal;
                                }
                            }
                            else {
                                //
                                //  < ERROR RETURN >
                                //
                                    iRetVal = -100004;
                                    // Each column name needs exactly one type text; -100004 is
                                    // returned when the two array lengths differ.
                                    String tmpMsg = "ERROR - number of column names ["+lenColNams+"] and number"+
                                                    " of data types are NOT equal ["+lenColDatTyps+"]";
                                    //
                                    // Create message for normally print
                                    //
                                    errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                                    simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg.replace("ERROR - ",""));
                                    if (doInfoPrint >= 1) {
                                        System.out.println(tmpMsg);
                                    }

                                return iRetVal;
                            }
                        }
                        else {
                            //
                            //  < ERROR RETURN >
                            //
                                iRetVal = -100003;
                                // An array length cannot be negative, so in practice this -100003
                                // case covers only an empty colNams.
                                String tmpMsg = "ERROR - number of column names ["+lenColNams+"] is '0' or lesser";
                                //
                                // Create message for normally print
                                //
                                errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                                simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg.replace("ERROR - ",""));
                                if (doInfoPrint >= 1) {
                                    System.out.println(tmpMsg);
                                }

                            return iRetVal;
                        }
                    }
                    else {
                        //
                        //  < ERROR RETURN >
                        //
                            iRetVal = -100002;
                            // -100002 is returned when get_forDFusage_TableSchema() gives null,
                            // before any argument array is read.
                            String tmpMsg = "ERROR - table-schema-NOT-exists - is 'null'";
                            //
                            // Create message for normally print
                            //
                            errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg.replace("ERROR - ",""));
                            if (doInfoPrint >= 1) {
                                System.out.println(tmpMsg);
                            }

                        return iRetVal;
                    }

                } catch (Exception ex) {
                    //
                    //
                    //  < EXCEPTION RETURN >
                    //
                        String tmpMsg = "ERROR (Exception) - [" + iRetVal + "] - " +
                                        ex.toString() + " - " + errHndlSpIce.getErrMsg();
                        //
                        // Create message for normally print
                        //
                        errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                        // Returns the last stage code reached, so a failing createDataFrame or
                        // writeTo comes back as -100030.
                        simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg);
                        if (doInfoPrint >= 1) {
                            System.out.println(tmpMsg);
                        }

                    // Exceptions never reach the caller; only the negative code and the stored
                    // error message describe them.
                    return iRetVal;
                }


            } catch (Throwable t) {
                // Non-Exception throwables are printed only; the method then falls through to the
                // return below.
                t.printStackTrace();
                System.out.println(t);
            }

            // Reached only after a Throwable and returns whatever stage code was last set.
            return iRetVal;
        }

        /** Method to create and insert table bunch-wise
         *  	created data for insert has to be e.g. '0','a-0','wert-0','1','a-1','wert-1','2','a-2','wert-2' ...
         *
         *	Method can handle only "flat" structures, i.e. one level of columns!
         *  */
        private int doDF_InsertValuesInTableInBunches(
                String catalogName,
                String databaseName,
                String tableName,
                String[] colNams,
                String[] colDatTyps,
                String[] allValsStrgArr,		// all values always as String, row after row
                int maxRowsPerBunch,
                int maxBytesPerBunch,
                int localLogLevel,
                int doInfoPrint
        ) {
            // Returned unchanged if anything throws before the first validation finishes, for
            // example a null colNams, colDatTyps or allValsStrgArr failing on .length.
            int iRetVal = -100001;
            String fctNam = "doDF_InsertValuesInTableInBunches";
            try {
                try {
                    // errStat counts conversion or list-add failures in the current bunch; any
                    // nonzero value stops row building and then the bunch loop.
                    int errStat = 0;
                    String errMsgInside = "";

                    // check schema-table exists
                    if (get_forDFusage_TableSchema() != null) {
                        // The three lengths drive all validation: values must split into whole
                        // rows of lenColNams entries, each matched by one type in colDatTyps.
                        int lenColNams = colNams.length;
                        int lenColDatTyps = colDatTyps.length;
                        int numbOfAllVals = allValsStrgArr.length;

                        // check for lenColNams are gt. 0
                        if (lenColNams > 0) {
                            // check for lenColNams = lenColDatTyps
                            if (lenColNams == lenColDatTyps) {
                                // check for maxRowsPerBunch > 0 and maxBytesPerBunch > 0
                                if (maxRowsPerBunch > 0 && maxBytesPerBunch > 0 ) {
                                    // ok - check for allValsStrgArr are modulo = 0
                                    int tmpModulo = (numbOfAllVals%lenColNams);
                                    // An empty value array passes this check because 0 % n is 0,
                                    // so it reaches the bunch calculation with zero rows.
                                    if (tmpModulo == 0) {
                                        // Prepare execution

                                        // switch from iRetVal for check to real usage
                                        iRetVal = -100010;
                                        errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, "START method...");
                                        long maxBytesPerRow = 0;
                                        long numbOfBunches = 0;
                                        long numbOfBunches_per_maxBytesPerBunch = 0;

                                        // Whole rows only; the modulo check above guarantees no
                                        // leftover values. Example: 12 values and 3 columns give 4
                                        // rows.
                                        int numbOfAllRows = numbOfAllVals/lenColNams;
                                        // Integer division truncates; comparing it with the double
                                        // quotient below tells whether a partial last bunch is
                                        // needed.
                                        long tmpRowsIntVal = (numbOfAllRows / maxRowsPerBunch);
                                        double tmpRowsDblVal = numbOfAllRows / (double)maxRowsPerBunch;

                                        // Start execution

                                        // Declarations and initializations
                                        // **************************************
                                        long[] theMethodParamsAndResults = { 0, 0, 0, 0 };
                                        // Input and output array for the length summing call: slot
                                        // 0 passes the column count and slot 1 the byte limit,
                                        // while slots 2 and 3 are read back afterwards into
                                        // maxBytesPerRow and numbOfBunches_per_maxBytesPerBunch.
                                        theMethodParamsAndResults[0] = lenColNams;
                                        theMethodParamsAndResults[1] = maxBytesPerBunch;
                                        theMethodParamsAndResults[2] = 0;
                                        theMethodParamsAndResults[3] = 0;
                                        // Counts down from the planned bunch total for the log
                                        // only; the outer loop runs until every value has been
                                        // consumed, so it may go below 0.
                                        long noOfBunchesCntr = -1;									// later set to the number of bunches and decremented
                                        List<Row> dataList = new ArrayList<Row>();

                                        // get data-based necessary values
                                        // ********************************
                                        long tmpBytesLongVal = CmnCls.comn_getLongSumOfAllSubStringLengthsOfStringArrWithRowMaxBytesCalc(allValsStrgArr, theMethodParamsAndResults);
                                        if (tmpBytesLongVal > 0) {
                                            maxBytesPerRow = theMethodParamsAndResults[2];
                                            numbOfBunches_per_maxBytesPerBunch = theMethodParamsAndResults[3];


                                            // calc. finally number of bunches
                                            // if (totalrows dblval gt. totalrows intval) then noBunches = intval+1  else noBunches= intval
                                            // if (because of to many bytes) noBunches changes to higher value also noBunches has to have this value
                                            if (tmpRowsDblVal > tmpRowsIntVal) {
                                                // Ceiling of rows divided by maxRowsPerBunch.
                                                // Example: 10 rows and maxRowsPerBunch 4 give an
                                                // integer value of 2 and a double of 2.5, so 3
                                                // bunches; with 8 rows both are 2, so the else
                                                // branch keeps 2.
                                                numbOfBunches = tmpRowsIntVal + 1;
                                            } else {
                                                numbOfBunches = tmpRowsIntVal;
                                            }
                                            // If the byte-based bunch count is at least the
                                            // row-based one it replaces it, so the countdown
                                            // allows enough bunches for the tighter of the two
                                            // limits. Example: 3 bunches by rows but 5 by bytes
                                            // gives 5.
                                            if (numbOfBunches <= numbOfBunches_per_maxBytesPerBunch) {
                                                // take higher value and then stop by maxBytesPerBunch
                                                numbOfBunches = numbOfBunches_per_maxBytesPerBunch;
                                            }
                                            // Logs both bunch counts and the per-row byte maximum,
                                            // so a bunch count that looks wrong can be traced back
                                            // to its inputs.
                                            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "Bunches check", "all-rows", numbOfAllRows, "numb-of-bunches", numbOfBunches, tmpRowsIntVal, tmpRowsDblVal, "calc-max.bytes-per-row", maxBytesPerRow, "calc-bunches-per-max.bytes", numbOfBunches_per_maxBytesPerBunch);


                                            // process bunches to insert rows, each bunch stops either at number of max rows per bunch or max bytes per bunch is reached out
                                            iRetVal = -100020;
                                            // Initial countdown value; only reached when the
                                            // length sum returned a positive value.
                                            noOfBunchesCntr = numbOfBunches;						// setting to correct number of bunches
                                            // Shared across bunches; once an error sets it to
                                            // false, the inner loop can no longer add rows, and
                                            // the check after the write ends the outer loop.
                                            boolean doListAdd = true;								// true = add rows to List, false = not add rows to list anymore
                                            // Running total of summed string lengths over all
                                            // written bunches, kept as BigInteger so the total
                                            // cannot overflow however many bunches are written.
                                            java.math.BigInteger totalNoOfBytesForValsList = new BigInteger("0");
                                            long currNoOfBytesForValsList = 0;
                                            long totalNoOfRowCntr = 0;
                                            // Index of the next unread entry in allValsStrgArr; it
                                            // carries over between bunches, so each bunch
                                            // continues exactly where the previous one stopped.
                                            int cntr_allValsStrgArr = 0;							// always contains number of processed values
                                            while (cntr_allValsStrgArr < numbOfAllVals) {			// process all bunches until every value is consumed
                                                // A new list per bunch makes each append contain
                                                // only that bunch's rows, never rows already
                                                // written.
                                                dataList = new ArrayList<Row>();						// initial (re)set for first, all and last bunches
                                                iRetVal = -100020;
                                                // Reset per bunch, so a failure is always judged for
                                                // the bunch being built.
                                                errStat = 0;											// status: 0 = ok	 other = NON-ok	--> flag to stop processing
                                                int currNoOfRows = 0;								// number of rows currently to be inserted
                                                int allValPart = 0;									// (allValsStrgArr) part-counter of processed and to be inserted "0" or lenColNams etc.
                                                // Byte counter for this bunch only; compared with
                                                // maxBytesPerBunch after each complete row.
                                                currNoOfBytesForValsList = 0;						// current bytes value for rows

                                                // loop over rows until maxRowsPerBunch or maxBytesPerBunch is reached out
                                                // ************************************************************************
                                                while (doListAdd) {
                                                    // Each pass adds exactly one full row. After it is
                                                    // added, the loop ends once the row count reaches
                                                    // maxRowsPerBunch, the summed lengths reach
                                                    // maxBytesPerBunch or all values are consumed, so a
                                                    // bunch always holds at least one row and can exceed
                                                    // maxBytesPerBunch by up to one row's length.
                                                    currNoOfRows ++;								// number of processed rows starting with 1
                                                    // Counts rows over all bunches; used only in log
                                                    // output and the final summary.
                                                    totalNoOfRowCntr += 1;						// number of total processed rows within bunches starting with 1
                                                    // vars used in column-loop
                                                    // -> values to be set in the following column-loop

                                                    Object	objArr[] = new Object[colNams.length];				// used by 'RowFactory.create'

                                                    // loop over columns of current row, storing/grouping values for Row creation
                                                    // type-check the column values (from allValsStrgArr) and convert to Row
                                                    // *****************************************************************************************
                                                    for (int i=0;i<lenColNams;i++) {
                                                        // Converts the raw string to an object of the type
                                                        // named in colDatTyps[i] for the same column index,
                                                        // so column order in colNams, colDatTyps and the
                                                        // table schema must agree.
                                                        objArr[i] = help_getOneDataValueAsObject(allValsStrgArr[cntr_allValsStrgArr], colDatTyps[i], localLogLevel);
                                                        if (objArr[i] != null && objArr[i].getClass().toString().contains("java.util.ArrayList")) {
                                                            errStat++;
                                                            errMsgInside = "col.idx [" + i + "] ; col.name '" + colNams[i] + "' ; col.DatTyp '" + colDatTyps[i] + "'";
                                                            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "...for bunch-countdown-No#", noOfBunchesCntr, "col-index", i, errMsgInside);
                                                            iRetVal = -100110;
                                                        }
                                                        // Leaves the column loop on the first failing
                                                        // column; doListAdd set to false then also ends the
                                                        // row loop and blocks further rows.
                                                        if (errStat != 0) {
                                                            doListAdd = false;
                                                            break;
                                                        }
                                                        // At level 3 and above every single value is logged
                                                        // with its declared and recognized type; a null
                                                        // conversion result is logged as 'null'-value
                                                        // instead of calling getClass on it.
                                                        if (localLogLevel > 2) {
                                                            if (objArr[i] != null) {
                                                                simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "...for bunch-countdown-No#", noOfBunchesCntr, "for-total-row-No#", totalNoOfRowCntr, "for-curr-row-No#", currNoOfRows, "col-index", i, "col-name", colNams[i], "col-data-type", colDatTyps[i], "recog-data-type", objArr[i].getClass().toString(), "the-value", allValsStrgArr[cntr_allValsStrgArr]);
                                                            } else {
                                                                simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "...for bunch-countdown-No#", noOfBunchesCntr, "for-total-row-No#", totalNoOfRowCntr, "for-curr-row-No#", currNoOfRows, "col-index", i, "col-name", colNams[i], "col-data-type", colDatTyps[i], "recog-data-type", "NONE - 'null'-value", "the-value", "'null'-value");
                                                            }
                                                        }
                                                        // Bunch size is measured in String.length, i.e.
                                                        // characters of the raw input rather than encoded
                                                        // bytes. A null entry in allValsStrgArr makes length
                                                        // throw here, which ends in the catch block with the
                                                        // current stage code.
                                                        currNoOfBytesForValsList = currNoOfBytesForValsList + allValsStrgArr[cntr_allValsStrgArr].length();
                                                        // Advanced once per value whether or not conversion
                                                        // succeeded, keeping it aligned to column
                                                        // boundaries.
                                                        cntr_allValsStrgArr += 1;							// increment to next data from 'allValsStrgArr'
                                                    } // for (int i=0;i<lenColNams;i++) {
                                                    // Propagates the column-level failure out of the row
                                                    // loop before a partial row can be created.
                                                    if (errStat != 0) {
                                                        doListAdd = false;
                                                        break;
                                                    }
                                                    // Level 4 and above logs the whole converted row as
                                                    // one delimited string before it becomes a Row.
                                                    if (localLogLevel > 3) {
                                                        simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "for bunch-countdown-No#", noOfBunchesCntr, "create-curr-row-No#", currNoOfRows, "{"+errStat+"}");
                                                        String tmpStrg = simplFilLog.helpLog_createDelimSepStringFromObjectArr(objArr, 0);
                                                        simplFilLog.doArbitraryLogIfLogIsActive(fctNam,"row-values", tmpStrg);
                                                    }

                                                    // generate single row to list of "to insert" rows
                                                    iRetVal = -100030;
                                                    // The Row takes the values positionally, matching
                                                    // the schema used when the DataFrame is created.
                                                    Row tmpRow = RowFactory.create(objArr);

                                                    // insert row to "to be inserted" rows (creates List)
                                                    iRetVal = -100040;
                                                    boolean tmpChkAddToDataList = dataList.add(tmpRow);
                                                    if ( tmpChkAddToDataList ) {
                                                        // Each successfully added row is logged with its
                                                        // values only at level 2 and above.
                                                        if (localLogLevel > 1) {
                                                            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "for bunch-countdown-No#", noOfBunchesCntr, "OK-add-curr-row-No#", currNoOfRows, tmpChkAddToDataList);
                                                            String tmpStrg = simplFilLog.helpLog_createDelimSepStringFromObjectArr(objArr, 0);
                                                            simplFilLog.doArbitraryLogIfLogIsActive(fctNam,"row-values", tmpStrg);
                                                        }
                                                    } else {
                                                        errStat ++;
                                                        iRetVal = -100050;
                                                        if (localLogLevel > 0) {
                                                            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "for bunch-countdown-No#", noOfBunchesCntr, "ERROR-add-curr-row-No#", currNoOfRows, tmpChkAddToDataList, "{"+errStat+"}");
                                                            String tmpStrg = simplFilLog.helpLog_createDelimSepStringFromObjectArr(objArr, 0);
                                                            simplFilLog.doArbitraryLogIfLogIsActive(fctNam,"row-values", tmpStrg);
                                                        }
                                                    }

                                                    allValPart = allValPart + lenColNams;
                                                    // An add failure ends row building for this bunch;
                                                    // the error block after the loop then records the
                                                    // failure and leaves the bunch loop.
                                                    if (errStat != 0) {
                                                        if (localLogLevel > 1) {
                                                            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "exit row-creation while-loop", "{"+errStat+"}");
                                                        }
                                                        doListAdd = false;
                                                        break;
                                                    }
                                                    // check if one of the conditions for max.rows-per-bunch or max.bytes-per-bunch is reached or no more work (and rows) available
                                                    if (currNoOfRows >= maxRowsPerBunch || currNoOfBytesForValsList >= maxBytesPerBunch || cntr_allValsStrgArr >= numbOfAllVals) {
                                                        // current bunch is full and finished or completely ready
                                                        break;									// terminate while-loop
                                                    }
                                                }	// while doListAdd
                                                // On any failure the bunch is not written, the
                                                // message is stored and logged, and the outer loop
                                                // ends; bunches appended earlier stay in the table.
                                                if (errStat != 0) {
                                                    String tmpMsg = "ERROR - FAILED data convert and data type recognition";
                                                    // Builds the stored message from the generic text
                                                    // and the column details collected in errMsgInside.
                                                    String tmpInfos = CmnCls.comn_getDelimSepStrgFromObjParamListForUse(null, tmpMsg, errMsgInside);
                                                    errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpInfos);
                                                    simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpInfos.replace("ERROR - ", ""), "["+iRetVal+"]");
                                                    if (doInfoPrint >= 1) {
                                                        System.out.println(tmpMsg);
                                                        System.out.println("     "+errMsgInside);
                                                    }
                                                    // Leaves the bunch loop, so the final status branch
                                                    // below logs the termination with the failing stage
                                                    // code.
                                                    break;
                                                }


                                                // **********************************************
                                                //    Create dataset and dataframe from rows (has to be existing table)
                                                // **************************************************

                                                // generate Dataset (list of type-specific rows)
                                                iRetVal = -100060;
                                                // Log lines around createDataFrame make it visible
                                                // in the log whether a failure happened in DataFrame
                                                // creation or later.
                                                if (localLogLevel > 2) {
                                                    simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "before-'createDataFrame'", "");
                                                }
                                                Dataset<Row> theDataset =
                                                        spkIceConn.getSparkSession().createDataFrame(dataList, get_forDFusage_TableSchema());
                                                if (localLogLevel > 2) {
                                                    simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "after-'createDataFrame'", "");
                                                }


                                                // **************************************
                                                //      Insert rows to table
                                                // **************************************

                                                // insert data via API-method directly into table
                                                iRetVal = -100070;
                                                // The target name is catalog, database and table
                                                // joined with dots without quoting; the Spark append
                                                // writes into an existing table and adds rows, it
                                                // does not create or replace it.
                                                theDataset.writeTo(catalogName+"."+databaseName+"."+tableName).append();

                                                // Adds this bunch's character count to the running
                                                // total only after the append returned, so the total
                                                // reflects written bunches.
                                                totalNoOfBytesForValsList = totalNoOfBytesForValsList.add( new BigInteger(String.valueOf(currNoOfBytesForValsList)) );

                                                // Success code for this bunch; a later bunch resets
                                                // iRetVal to -100020 at its start.
                                                iRetVal = 0;
                                                if (localLogLevel > 2) {
                                                    simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "after-'theDataset.writeTo(...)'", "");
                                                }

                                                if (localLogLevel > 0) {
                                                    simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "DONE - bunch-countdown-No#", noOfBunchesCntr);
                                                }

                                                // At print level 2 and above the schema of each
                                                // written bunch is printed to standard output.
                                                if (doInfoPrint >= 2) {
                                                    System.out.println("Print schema of dataset 'theDataset':");
                                                    theDataset.printSchema();
                                                }

                                                // Safety exit for the bunch loop when a bunch ended
                                                // with a negative code or row building was stopped.
                                                if (iRetVal < 0 || doListAdd == false) {
                                                    break;
                                                }

                                                // Counts down the bunch just written; the loop stops
                                                // as soon as every value has been consumed.
                                                noOfBunchesCntr = noOfBunchesCntr - 1;
                                                if ( cntr_allValsStrgArr >= numbOfAllVals ) {
                                                    // Summary log line with the planned bunch count,
                                                    // total rows and total characters written.
                                                    simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "DataFrame-Insert DONE", "No#-of-done-bunches", numbOfBunches, "No#-of-total-rows", totalNoOfRowCntr, "total-bytes-processed", totalNoOfBytesForValsList.toString());
                                                    break;
                                                }

                                            } // while (cntr_allValsStrgArr < numbOfAllVals) {
                                        }

                                        // Success is judged only by errStat; when no bunch was
                                        // processed because the length sum was not positive, this
                                        // branch still runs with the earlier stage code.
                                        if (errStat == 0) {
                                            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "Method done", "["+iRetVal+"]");
                                            if (doInfoPrint >= 2) {
                                                // dataList is replaced for every bunch, so this
                                                // preview shows only the last bunch's rows, at most
                                                // 20 of them and untruncated.
                                                Dataset<Row> theDataset =
                                                        spkIceConn.getSparkSession().createDataFrame(dataList, get_forDFusage_TableSchema());
                                                System.out.println("Show content of dataset 'theDataset' (max. 20 rows):");
                                                theDataset.show(20, false);
                                            }
                                        } else {
                                            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "Terminating method", "["+iRetVal+"]");
                                        }
                                    } else {
                                        // Rejected before any write. Example: 10 values for 3
                                        // columns leaves a remainder of 1.
                                        iRetVal = -100006;
                                        String tmpMsg = "ERROR - number of values-array-data ["+numbOfAllVals+"] is NOT a multiple of the number of column values ["+lenColNams+"], modulo value is '"+tmpModulo+"'";
                                        errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                                        simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg.replace("ERROR - ", ""));
                                        if (doInfoPrint >= 1) {
                                            System.out.println(tmpMsg);
                                        }
                                    }
                                } else {
                                    // Rejected when either limit is 0 or negative; unlike the
                                    // sibling branches, nothing is printed to the console here
                                    // regardless of doInfoPrint.
                                    iRetVal = -100005;
                                    String tmpMsg = "ERROR - number max. rows prer bunch ["+maxRowsPerBunch+"] and/or number max bytes per bunch ["+maxBytesPerBunch+"] is '0' or lesser";
                                    errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                                    simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg.replace("ERROR - ", ""));
                                }
                            } else {
                                // Each column needs exactly one type string, because conversion
                                // indexes colDatTyps by the column index.
                                iRetVal = -100004;
                                String tmpMsg = "ERROR - number of column names ["+lenColNams+"] and number of data types are NOT equal ["+lenColDatTyps+"]";
                                errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                                simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg.replace("ERROR - ", ""));
                                if (doInfoPrint >= 1) {
                                    System.out.println(tmpMsg);
                                }
                            }
                        } else {
                            // Zero columns are rejected here, which also keeps the modulo and
                            // division above from dividing by zero.
                            iRetVal = -100003;
                            String tmpMsg = "ERROR - number of column names ["+lenColNams+"] is '0' or lesser";
                            errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg.replace("ERROR - ", ""));
                            if (doInfoPrint >= 1) {
                                System.out.println(tmpMsg);
                            }
                        }
                    } else {
                        // Without a schema no DataFrame can be created, so the method stops before
                        // touching the values.
                        iRetVal = -100002;
                        String tmpMsg = "ERROR - table-schema-NOT-exists - is 'null'";
                        errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                        simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg.replace("ERROR - ", ""));
                        if (doInfoPrint >= 1) {
                            System.out.println(tmpMsg);
                        }
                    }
                } catch (Exception ex) {
                    // The message combines the stage code, the exception text and the previously
                    // stored handler message, so the last successful stage's message is kept for
                    // context.
                    String tmpMsg = "ERROR (Exception) - ["+iRetVal+"] - "+ex.toString()+" - "+errHndlSpIce.getErrMsg();
                    errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                    simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg);
                    if (doInfoPrint >= 1) {
                        System.out.println(tmpMsg);
                    }
                }
            } catch(Throwable t) {
                // Catches Errors as well as exceptions, prints them and still returns the current
                // stage code rather than propagating.
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }}
    //   public class DatFramClass {...}     E N D:


    /**
     * Inner helper class whose checks return 0 for pass, -1 for fail and -7 when an exception
     * occurred, always also recording the outcome in the shared handler and log.
     */
    public class CommonClass {

        private ErrHndlg			errHndlSpIce;
        private SimpleFileLog		simplFilLog;

        /**
         * Copies the enclosing instance's handler and logger, so messages from these checks land
         * in the same error state the outer class reads; the outer fields must already be set when
         * this runs.
         */
        CommonClass() {
            this.errHndlSpIce = TransfDatSparkIcebg.this.errHndlSpIce;
            this.simplFilLog = TransfDatSparkIcebg.this.simplFilLog;
        }

        /**
         * All methods reach the handler through this getter, so swapping the source of error state
         * means changing this one method.
         */
        private ErrHndlg get_ErrHndlg() {
            return this.errHndlSpIce;
        }
        private SimpleFileLog get_SimpleFileLog() {
            return this.simplFilLog;
        }

        /** Method to check if given path exists.
         *
         * */
        private int comn_CheckPathExists(String pathToCheck) {
            // -7 is returned only if an exception is caught; for example a null path makes the
            // File constructor throw.
            int iRetVal = -7;
            String fctNam = "comn_CheckPathExists";
            try {
                try {
                    File fl = new File(pathToCheck);
                    // Both conditions are required, so an existing regular file at the path
                    // returns -1 just as a missing path does.
                    if (fl.exists() && fl.isDirectory()) {
                        iRetVal = 0;
                        get_ErrHndlg().setErrFctNamCodeMsg(fctNam, iRetVal, "path exists\t'"+pathToCheck+"'");
                        get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "path exists", pathToCheck);
                    } else {
                        iRetVal = -1;
                        get_ErrHndlg().setErrFctNamCodeMsg(fctNam, iRetVal, "path NOT exists\t'"+pathToCheck+"'");
                        get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "path NOT exists", pathToCheck);
                    }
                } catch (Exception ex) {
                    String tmpMsg = "ERROR (Exception) - ["+iRetVal+"] - "+ex.toString()+" - "+errHndlSpIce.getErrMsg();
                    get_ErrHndlg().setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                    get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg);
                }
            } catch(Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }


        /** Method to check if given path and single file exists.
         *
         * */
        private int comn_CheckFileExistsAndIsNoPath(String pathWithFileToCheck) {
            // Same codes as the path check: 0 file found, -1 not found, -7 on exception.
            int iRetVal = -7;
            // Log and handler entries appear under this function name, not under the method's
            // declared name.
            String fctNam = "comn_CheckFileExists";
            try {
                try {
                    File fl = new File(pathWithFileToCheck);
                    // isFile returns false for directories as well as for missing paths, so a
                    // directory yields -1.
                    if (fl.isFile()) {
                        iRetVal = 0;
                        get_ErrHndlg().setErrFctNamCodeMsg(fctNam, iRetVal, "file exists\t'"+pathWithFileToCheck+"'");
                        get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "file exists", pathWithFileToCheck);
                    } else {
                        iRetVal = -1;
                        get_ErrHndlg().setErrFctNamCodeMsg(fctNam, iRetVal, "file NOT exists\t'"+pathWithFileToCheck+"'");
                        get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "file NOT exists", pathWithFileToCheck);
                    }
                } catch (Exception ex) {
                    String tmpMsg = "ERROR (Exception) - ["+iRetVal+"] - "+ex.toString()+" - "+errHndlSpIce.getErrMsg();
                    get_ErrHndlg().setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                    get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg);
                }
            } catch(Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }


        /** Method to check if given string only contains letters, numbers or "_" characters
         * returns 0 if only allowed chars contains, at least one not allowed char returns -1
         * */
        private int comn_CheckStringCharsLettersNumbersUnderscore(String checkString) {
            int iRetVal = -7;
            String fctNam = "comn_CheckStringCharsLettersNumbersUnderscore";
            try {
                try {
                    // The star quantifier accepts an empty string, which therefore returns 0; only
                    // ASCII letters and digits match, so accented or other non-ASCII letters give
                    // -1.
                    String REGEX = "^[a-zA-Z0-9_]*$";
                    Pattern thePattern = Pattern.compile(REGEX);
                    // A null checkString makes matcher throw, which is caught and leaves the
                    // return value at -7.
                    Matcher theMatcher = thePattern.matcher(checkString);
                    // matches requires the whole string to fit the pattern, so one disallowed
                    // character anywhere yields -1.
                    boolean reslt = theMatcher.matches();
                    if (reslt == false) {
                        iRetVal = -1;
                        get_ErrHndlg().setErrFctNamCodeMsg(fctNam, iRetVal, "string '"+checkString+"' contains not only letters, numbers and underscores");
                        get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, checkString, "string '"+checkString+"' contains not only letters, numbers and underscores");
                    } else {
                        iRetVal = 0;
                        get_ErrHndlg().setErrFctNamCodeMsg(fctNam, iRetVal, "string '"+checkString+"' contains only letters, numbers and underscores");
                        get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, checkString, "string '"+checkString+"' contains only letters, numbers and underscores");
                    }
                } catch (Exception ex) {
                    // Same exception handling as the other checks: the stored message includes the
                    // handler's previous message, and the method returns -7.
                    String tmpMsg = "ERROR (Exception) - ["+iRetVal+"] - "+ex.toString()+" - "+errHndlSpIce.getErrMsg();
                    get_ErrHndlg().setErrFctNamCodeMsg(fctNam, iRetVal, tmpMsg);
                    get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "ERROR", tmpMsg);
                }
            } catch(Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }

        /**
         * Appends each parameter's toString followed by the delimiter, so the result always ends
         * with a delimiter. For example, optional delimiter "|" with params ("a", 1) gives "a | 1
         * | ", and with no optional delimiter it gives "a\t1\t".
         */
        private String comn_getDelimSepStrgFromObjParamListForUse(String optionalDelimStrgIfNoLoggingDelimExists, Object ...params)
        {
        String strgRetVal = null;
        String fctNam = "comn_getDelimSepStrgFromObjParamListForUse"; // function-name for error-handling
        try
        {
            // Starts from a tab, then takes the logging delimiter only when getDoTransfDat()
            // reports 1.
            String theDelim = "\t";
            int logActive = get_SimpleFileLog().getDoTransfDat();
            if (logActive == 1)
            {
                theDelim = get_SimpleFileLog().getDelim();
            }
            
            // The logging delimiter only decides whether to fall back to a tab. If it is empty, or
            // the optional delimiter is null or empty, a tab is used; otherwise the optional
            // delimiter wins, so a non-empty logging delimiter never reaches the result.
            if (
                    (theDelim != null && theDelim.isEmpty()) || 
                    (optionalDelimStrgIfNoLoggingDelimExists == null || optionalDelimStrgIfNoLoggingDelimExists.isEmpty())
            )
            {
                theDelim = "\t";
            }
            else
            {
                theDelim = optionalDelimStrgIfNoLoggingDelimExists;
            }
            
            // Any delimiter other than a tab is padded with one space on each side, e.g. "|"
            // becomes " | ", which the example above relies on.
            if (!theDelim.equals("\t"))
            {
                String tmpDelim = " " + theDelim + " ";
                theDelim = tmpDelim;
            }

            try
            {
                String allParamsForLogging = "";
                // A failing toString, as for a null element or a null params array, stops the loop
                // and records code -10. The text built up to that point is still returned after
                // the newline replacement below.
                try {
                    for (Object obj : params) 
                    {
                        allParamsForLogging = allParamsForLogging + obj.toString() + theDelim;
                    }
                } 
                catch (Exception exceptionCreatingString) 
                {
                    System.err.println("ERROR in '" + fctNam + "' during creating string from parameters");
                    exceptionCreatingString.printStackTrace();
                    errHndlSpIce.setErrFctNamCodeMsg(fctNam, -10, "ERROR [exceptionCreatingString] - " + exceptionCreatingString.toString() + " - " + errHndlSpIce.getErrMsg());
                }
                // Each line feed becomes " ; " so the result stays on one log line; carriage
                // returns are left in place.
                strgRetVal = allParamsForLogging.replaceAll("\n", " ; ");
            }
            catch (Exception ex) 
            {
                strgRetVal = "-";
                String infStrg = "ERROR (Exception)\t" + ex.toString() + " - " + errHndlSpIce.getErrMsg();
                get_ErrHndlg().setErrFctNamCodeMsg(fctNam, -20, infStrg);
            }
            
        } 
        catch (Throwable t) 
        {
            // The Throwable path returns an empty string, unlike the "-" returned when building
            // the string fails with an Exception.
            strgRetVal = "";
            t.printStackTrace();
            System.out.println(t);
        }
        return strgRetVal;
        } /* END of private String comn_getDelimSepStrgFromObjParamListForUse(String optionalDelimStrgIfNoLoggingDelimExists, Object ...params) */


        /**
         * Joins array elements with the same delimiter choice as the parameter join, but places
         * the delimiter only between elements. For example, {"a","b","c"} with optional ";" and
         * max 2 gives "a ; b", and with max 0 gives "a ; b ; c". A null array ends in the catch
         * and returns "-".
         */
        private String comn_getDelimStringOfStringArrayForUse(String optDelStrgIfNoLogDelimExists, String[] theStringArr, int maxNoOfStrgArrElmnts)
        {
        String strgRetVal = null;
        String fctNam = "comn_getDelimStringOfStringArrayForUse"; // function-name for error-handling
        try 
        {
            try 
            {
                String theDelim = "\t";
                int logActive = get_SimpleFileLog().getDoTransfDat();
                if (logActive == 1)
                {
                    theDelim = get_SimpleFileLog().getDelim();
                }

                if (
                        (theDelim != null && theDelim.isEmpty()) || 
                        (optDelStrgIfNoLogDelimExists == null || optDelStrgIfNoLogDelimExists.isEmpty())
                )
                {
                    theDelim = "\t";
                }
                else
                {
                    theDelim = optDelStrgIfNoLogDelimExists;
                }

                if (!theDelim.equals("\t"))
                {
                    String tmpDelim = " " + theDelim + " ";
                    theDelim = tmpDelim;
                }

                // An empty array yields an empty string, since the loop body never runs.
                strgRetVal = "";
                int strArrLen = theStringArr.length;
                for (int cnt=0; cnt < strArrLen; cnt++)
                {
                    strgRetVal = strgRetVal + theStringArr[cnt];
                    // A positive limit stops right after that many elements, before the delimiter
                    // would be added, so a cut result has no trailing delimiter. Zero or a
                    // negative limit takes every element.
                    if (maxNoOfStrgArrElmnts > 0 && maxNoOfStrgArrElmnts == (cnt + 1))
                    {
                        break;
                    }
                    // Skips the delimiter after the last element when the limit is not reached
                    // first.
                    if (cnt < strArrLen - 1)
                    {
                        strgRetVal = strgRetVal + theDelim;
                    }
                }
                get_ErrHndlg().setErrFctNamCodeMsg(fctNam, 0, "OK");
            } 
            catch (Exception ex) 
            {
                strgRetVal = "-";
                ex.printStackTrace();
                get_ErrHndlg().setErrFctNamCodeMsg(fctNam, -10, "ERROR - creating delimited string [" + ex.toString() + "] - " + errHndlSpIce.getErrMsg());
                get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "ERROR", -10, "creating delimited string", ex.toString());
            }

        } 
        catch (Throwable t) 
        {
            t.printStackTrace();
            System.out.println(t);
        }
         return strgRetVal;
         } /* END of private String comn_getDelimStringOfStringArrayForUse(String optDelStrgIfNoLogDelimExists, String[] theStringArr, int maxNoOfStrgArrElmnts)  */


         /**
          * Returns the length of the longest element: {"ab","xyz",""} gives 3 and an empty array
          * gives 0. A null array or element throws inside the loop and yields -10.
          */
         private int comn_getLongestSubStringLenghtOfStringArr(String[] theStrgArr)
         {
         int iRetVal = -7;
         String fctNam = "comn_getLongestSubStringLenghtOfStringArr"; // function-name for error-handling
         try 
         {
             try 
             {
                 iRetVal = 0;
                 int tmpVal = 0;
                 for (String elmnt : theStrgArr)
                 {
                     tmpVal = elmnt.length();
                     // Using >= rather than > does not change the result; equal lengths leave the
                     // maximum as it was.
                     if (tmpVal >= iRetVal)
                     {
                         iRetVal = tmpVal;
                     }
                 }

             } 
             catch (Exception ex) 
             {
                 iRetVal = -10;
                 ex.printStackTrace();
                 String errMsg = "find longest sub-string in string array";
                 get_ErrHndlg().setErrFctNamCodeMsg(fctNam, iRetVal, "ERROR" + "\t" + errMsg + " [" + ex.toString() + "] - " + errHndlSpIce.getErrMsg());
                 get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "ERROR", iRetVal, errMsg, errHndlSpIce.getErrMsg(), ex.toString());
             }

         } 
         catch (Throwable t) 
         {
             t.printStackTrace();
             System.out.println(t);
         }
          return iRetVal;
          } /* END of private int comn_getLongestSubStringLenghtOfStringArr(String[] theStrgArr) */


          /**
           * Totals all element lengths in a BigInteger, so the sum cannot overflow. {"ab","xyz"}
           * gives 5, an empty array gives 0, and a null array or element gives -10.
           */
          private BigInteger comn_getBigIntegerSumOfAllSubStringLengthsOfStringArr(String[] theStrgArr)
          {
          BigInteger lRetVal = BigInteger.valueOf(-7);
          String fctNam = "comn_getBigIntegerSumOfAllSubStringLengthsOfStringArr"; // function-name for error-handling
        try 
        {
            try 
            {
                lRetVal = BigInteger.valueOf(0);
                
                for (String elmnt : theStrgArr)
                {
                    lRetVal = lRetVal.add(BigInteger.valueOf(elmnt.length()));
                }

            } 
            catch (Exception ex) 
            {
                int iErrVal = -10;
                lRetVal = BigInteger.valueOf(iErrVal);
                ex.printStackTrace();
                String errMsg = "get sum of all sub-string lengths in string array";
                get_ErrHndlg().setErrFctNamCodeMsg(fctNam, iErrVal, "ERROR - " + errMsg + " - [" + ex.toString() + "] - " + errHndlSpIce.getErrMsg());
                get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "ERROR", iErrVal, errMsg, errHndlSpIce.getErrMsg(), ex.toString());
            }

        } 
        catch (Throwable t) 
        {
            t.printStackTrace();
            System.out.println(t);
        }
         return lRetVal;
         } /* END of private BigInteger comn_getBigIntegerSumOfAllSubStringLengthsOfStringArr(String[] theStrgArr) */


         /**
          * Totals element lengths in a long and refuses to overflow: if the next length would
          * reach Long.MAX_VALUE it records and returns -99 immediately. A null array or element
          * gives -10.
          */
         private long comn_getLongSumOfAllSubStringLengthsOfStringArr(String[] theStrgArr)
         {
         long lRetVal = -7;
         String fctNam = "comn_getLongSumOfAllSubStringLengthsOfStringArr"; // function-name for error-handling
         // Counts elements already added, so in an error message it equals the index of the
         // element being processed.
         BigInteger cntr = BigInteger.ZERO;
         long nextLenVal = 0;
        try 
        {
            try 
            {
                lRetVal = 0;
                long deltaMaxToCurr = 0;
                
                for (String elmnt : theStrgArr)
                {
                    nextLenVal = elmnt.length();
                    // Compares the next length against the remaining headroom, so the check never
                    // has to compute an overflowing sum. Using >= also rejects a total that would
                    // land exactly on Long.MAX_VALUE.
                    deltaMaxToCurr = Long.MAX_VALUE - lRetVal;
                    if (nextLenVal >= deltaMaxToCurr) 
                    {
                        lRetVal = -99;
                        String errMsg = "sum of all sub-string lengths exceeds 'Long.MAX_VALUE'";
                        get_ErrHndlg().setErrFctNamCodeMsg(fctNam, (int)lRetVal, "ERROR" + "\t" + errMsg + "\t" + "at index '" + cntr + "'" + "\t" + "len-val '" + nextLenVal + "'");
                        get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "ERROR", lRetVal, errMsg, "at index '" + cntr + "'", "len-val '" + nextLenVal + "'");
                        return lRetVal;
                    }
                    lRetVal += nextLenVal;
                    cntr = cntr.add(BigInteger.ONE);
                }

            } 
            catch (Exception ex) 
            {
                lRetVal = -10;
                ex.printStackTrace();
                String errMsg = "get sum of all sub-string lengths in string array";
                get_ErrHndlg().setErrFctNamCodeMsg(fctNam, (int)lRetVal, "ERROR" + "\t" + errMsg + "at index '" + cntr + "'" + "\t" + "len-val '" + nextLenVal + "'" + "\t[" + ex.toString() + "]");
                get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "ERROR", lRetVal, errMsg, "at index '" + cntr + "'", "len-val '" + nextLenVal + "'", ex.toString());
            }

        } 
        catch (Throwable t) 
        {
            t.printStackTrace();
            System.out.println(t);
        }
         return lRetVal;
         } /* END of private long comn_getLongSumOfAllSubStringLengthsOfStringArr(String[] theStrgArr) */


         /**
          * Returns the total of all element lengths and treats the array as rows of numbOfColumns
          * cells, updating usageLongs in place. For example, with columns 2, maxBytesPerBunch 5,
          * incoming [2] and [3] of 0, and lengths 3,2,1,2: the first row totals 5, so the row max
          * becomes 5 and a bunch is cut; the second row totals 3; the remaining 3 bytes add one
          * more bunch. The method returns 8 with [2]=5 and [3]=2.
          */
         private long comn_getLongSumOfAllSubStringLengthsOfStringArrWithRowMaxBytesCalc(String[] theStrgArr, long[] usageLongs)
         {
         // usageLongs: long numbOfColumns, long maxBytesPerBunch, long theRowsMaxBytes, long maxNumbOfBunches

         long lRetVal = -7;
         String fctNam = "comn_getLongSumOfAllSubStringLengthsOfStringArrWithRowMaxBytesCalc"; // function-name for error-handling
        try 
        {
            try 
            {
                // Fewer than four entries records -20 and leaves usageLongs untouched; a null
                // usageLongs or a null element ends in the catch with -10.
                if (usageLongs.length >= 4)
                {
                    long numbOfColumns = usageLongs[0];
                    long maxBytesPerBunch = usageLongs[1];
                    long theRowsMaxBytes = usageLongs[2];
                    long maxNumbOfBunches = usageLongs[3];

                    int tmpCounter = 0; //number of columns
                    int tmpAddVal = 0;
                    long tmpCurrRowMaxBytes = 0;
                    long tmpCurrOneBunchBytes = 0;
                    lRetVal = 0;

                    for (String elmnt : theStrgArr)
                    {
                        // Each length feeds three running totals at once: the grand total, the
                        // current row, and the current bunch.
                        tmpCounter += 1;
                        
                        tmpAddVal = elmnt.length();
                        lRetVal += tmpAddVal;
                        tmpCurrRowMaxBytes += tmpAddVal;
                        tmpCurrOneBunchBytes += tmpAddVal;

                        // A row closes only when exactly numbOfColumns elements have been counted.
                        // A trailing partial row therefore never updates theRowsMaxBytes, and a
                        // numbOfColumns of 0 or less closes no row at all.
                        if (tmpCounter == numbOfColumns)
                        {
                            // Starts from the value passed in usageLongs[2], so that value acts as
                            // a floor for the reported row maximum.
                            if (theRowsMaxBytes <= tmpCurrRowMaxBytes)
                            {
                                theRowsMaxBytes = tmpCurrRowMaxBytes; 
                            }
                            tmpCurrRowMaxBytes = 0;
                            tmpCounter = 0;
                            // Bunches are cut only at row ends, so a bunch can exceed
                            // maxBytesPerBunch by part of a row before it is counted.
                            if (tmpCurrOneBunchBytes >= maxBytesPerBunch)
                            {
                                maxNumbOfBunches += 1;
                                tmpCurrOneBunchBytes = 0;
                            }
                        }
                    }
                    
                    // Bytes left after the last cut, including those of a partial row, count as
                    // one more bunch; an empty array adds none.
                    if (tmpCurrOneBunchBytes > 0)
                    {
                        maxNumbOfBunches += 1;
                    }


                    // Written back into the caller's array, so [2] and [3] are both starting
                    // values and results; bunch counting continues from the number passed in.
                    usageLongs[2] = theRowsMaxBytes;
                    usageLongs[3] = maxNumbOfBunches;
                    
                    String msgStrg = "numbOfColumns:" + numbOfColumns + "\t" + "maxBytesPerBunch:" + maxBytesPerBunch +
                                                    "\t" + "theRowsMaxBytes:" + theRowsMaxBytes + "\t" + "maxNumbOfBunches" + maxNumbOfBunches;
                    get_ErrHndlg().setErrFctNamCodeMsg(fctNam, 0, "OK - ['" + fctNam + "'] - " + msgStrg);
                    get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "OK", 0, msgStrg);

                }
                else
                {
                    lRetVal = -20;
                    String errMsg = "The 'length' (number of array items) of the second " +
                                    "parameter 'usageLongs' is '" + usageLongs.length +
                                    "' but should be 4 or higher (only 4 needed).";
                    get_ErrHndlg().setErrFctNamCodeMsg(fctNam, (int)lRetVal, "ERROR" + "\t" + errMsg);
                    get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "ERROR", (int)lRetVal, errMsg);

                }
            } 
            catch (Exception ex) 
            {
                lRetVal = -10;
                ex.printStackTrace();
                String errMsg = "get sum of all sub-string lengths and other values from string array";
                get_ErrHndlg().setErrFctNamCodeMsg(fctNam, (int)lRetVal, "ERROR" + "\t" + errMsg + " [" + ex.toString() + "]");
                get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "ERROR", (int)lRetVal, errMsg, ex.toString());
            }

        } 
        catch (Throwable t) 
        {
            t.printStackTrace();
            System.out.println(t);
        }
         return lRetVal;
         } /* END of private long comn_getLongSumOfAllSubStringLengthsOfStringArrWithRowMaxBytesCalc(String[] theStrgArr, long[] usageLongs) */



         /**
          * Runs commandSequence through the system shell and returns everything it printed, or "-"
          * if starting the process or reading its output fails. A doInfoPrint of 1 or more also
          * echoes the output to standard out.
          */
         private String comn_getResponseStringFromCommandLine(String commandSequence, int doInfoPrint)
         {
         String retStrg = "";
         String fctNam = "comn_getResponseStringFromCommandLine"; // function-name for error-handling
        try 
        {
            try 
            {
                String theOperatingSystem = System.getProperty("os.name"); //Check the current operating system
                ProcessBuilder bldr = new ProcessBuilder();

                // When the os.name property contains "Windows" the command goes to cmd.exe /c,
                // otherwise to sh -c, so the whole string is interpreted by that shell.
                if(theOperatingSystem.contains("Windows"))
                {        
                    bldr.command("cmd.exe", "/c", commandSequence);
                } 
                else
                {
                    bldr.command("sh", "-c", commandSequence);
                }

                // Runs in the user's home directory, so relative paths in the command resolve
                // there.
                bldr.directory(new File(System.getProperty("user.home")));

                // Merges standard error into standard output, so error text becomes part of the
                // returned string and cannot block the process on an unread stream.
                bldr.redirectErrorStream(true);
                Process proc = bldr.start();

                InputStream inpStrm = proc.getInputStream();
                BufferedReader bufRead = new BufferedReader(new InputStreamReader(inpStrm));
                retStrg = "";
                int iOneChar = 0;
                // Reads character by character until the process closes its output, decoding with
                // the platform default charset.
                while ( ( iOneChar = bufRead.read() ) != -1 )
                {
                    char oneChar = (char)iOneChar;
                    retStrg = retStrg + oneChar;
                }

                if (doInfoPrint >= 1)
                {
                    System.out.println(retStrg);
                }

                // Line breaks are flattened to spaces only for the recorded message; the returned
                // string keeps them.
                get_ErrHndlg().setErrFctNamCodeMsg(fctNam, 0, "OK - ['" + fctNam + "'] - " + retStrg.replace('\r', ' ').replace('\n', ' '));
                get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "OK", 0, retStrg.replace('\r', ' ').replace('\n', ' '));

                } 
                catch (IOException e)
                {
                    retStrg = "-";
                    System.out.println("ERROR (IO-Exception) - ['" + fctNam + "'] - " + e.toString());
                    e.printStackTrace();
                    get_ErrHndlg().setErrFctNamCodeMsg(fctNam, -1, "ERROR (IO-Exception) - ['" + fctNam + "'] - " + e.toString());
                    get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "ERROR (IO-Exception)", -1, e.toString());
                }
                catch (Exception ex) 
                {
                    retStrg = "-";
                    System.out.println("ERROR (Exception) - ['" + fctNam + "'] - " + ex.toString());
                    ex.printStackTrace();
                    get_ErrHndlg().setErrFctNamCodeMsg(fctNam, -2, "ERROR (Exception) - " + ex.toString());
                    get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "ERROR (Exception)", -2, ex.toString());
                }
        } 
        catch (Throwable t) 
        {
            t.printStackTrace();
            System.out.println(t);
        }
        return retStrg;
        } /* END of private String comn_getResponseStringFromCommandLine(String commandSequence, int doInfoPrint) */

        /**
         * Extracts the version token from `spark-sql --version` output, taking the characters
         * after the first "version " up to a space, CR, LF or the end. For example, "... version
         * 3.5.1\n..." gives "3.5.1".
         */
        private String comn_GetStringSparkVersionViaSparkSqlCommandLine(int doInfoPrint)
        {
            String retStrg = "";
            String fctNam = "comn_GetStringSparkVersionViaSparkSqlCommandLine"; // function-name for error-handling
        try 
        {
            String respStrg = comn_getResponseStringFromCommandLine("spark-sql --version", doInfoPrint);
            String versionStr = "version ";
            // A runner failure returns "-", which has no "version " and lands in the else branch,
            // giving "-" again.
            if (respStrg.contains(versionStr))
            {
                retStrg = "";
                // Starts right after the marker, so the marker itself is never part of the result.
                int posStart = respStrg.indexOf(versionStr) + versionStr.length();

                char oneChar;
                for (int cnt=posStart; cnt < respStrg.length(); cnt++)
                {
                    oneChar = respStrg.charAt(cnt);
                    // A marker directly followed by a space or a line break yields an empty token,
                    // which then fails the dot check.
                    if (oneChar == ' ' || oneChar == '\n' || oneChar == '\r')
                    {
                        break;
                    }
                    retStrg = retStrg + oneChar;
                }
                // A token without a dot, such as "unknown", is rejected and replaced by "*". This
                // lets callers tell "no usable number" apart from "-" for "no marker at all".
                if (retStrg.contains(".") == false)
                {
                    get_ErrHndlg().setErrFctNamCodeMsg(fctNam, -1, "ERROR - no valid version string - " + respStrg.replace('\r', ' ').replace('\n', ' '));
                    get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "ERROR", -1, "no valid version string", respStrg.replace('\r', ' ').replace('\n', ' '));
                    if (doInfoPrint >= 1)
                    {
                        System.out.println("ERROR (no real version number)\n   - ['" + fctNam + "']\n   - {" + retStrg + "}\n   - [" + respStrg + "]");
                    }
                    retStrg = "*";
                }
            }
            else
            {
                retStrg = "-";
                get_ErrHndlg().setErrFctNamCodeMsg(fctNam, -1, "ERROR - NO useful version string received - " + respStrg.replace('\r', ' ').replace('\n', ' '));
                get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "ERROR", -1, "NO useful version string received", respStrg.replace('\r', ' ').replace('\n', ' '));
            }

            } 
            catch (Throwable t) 
            {
                t.printStackTrace();
                System.out.println(t);
            }
            return retStrg;
        } /* END of private String comn_GetStringSparkVersionViaSparkSqlCommandLine(int doInfoPrint) */


        /**
         * Turns the version token into its numeric parts joined and ended by semicolons: "3.5.1"
         * gives "3;5;1;" and "3.5" gives "3;5;".
         */
        private String comn_GetReduxStringSparkVersionViaSparkSqlCommandLine(int doInfoPrint)
        {
            String sRetStrg = "";
            String fctNam = "comn_GetReduxStringSparkVersionViaSparkSqlCommandLine"; // function-name for error-handling
            int[] theIntArr = {0, 0, 0};
        try 
        {
            String versStr = comn_GetStringSparkVersionViaSparkSqlCommandLine(doInfoPrint);
            // Both "*" and "-" are one character long, so every failure of the parser lands in the
            // else branch and returns an empty string.
            if (versStr.length() > 1 && versStr.contains("."))
            {
                // The dot is escaped because split takes a regular expression.
                String[] resStr = versStr.split("\\.");
                int resStrLength = resStr.length;
                switch (resStrLength)
                {
                // Two parts form a version without a patch number; the missing part is marked with
                // -1.
                case 2:
                    theIntArr[0] = Integer.parseInt(resStr[0]); 
                    theIntArr[1] = Integer.parseInt(resStr[1]);
                    theIntArr[2] = -1;
                    sRetStrg = theIntArr[0] + ";" + theIntArr[1] + ";";
                    get_ErrHndlg().setErrFctNamCodeMsg(fctNam, -1, "ok - incomplete version string - " + versStr.replace('\r', ' ').replace('\n', ' '));
                    get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "ok", "incomplete version string", -1, versStr.replace('\r', ' ').replace('\n', ' '));
                    break;
                case 3:
                    theIntArr[0] = Integer.parseInt(resStr[0]); 
                    theIntArr[1] = Integer.parseInt(resStr[1]);
                    theIntArr[2] = Integer.parseInt(resStr[2]);
                    sRetStrg = theIntArr[0] + ";" + theIntArr[1] + ";" + theIntArr[2] + ";";
                    get_ErrHndlg().setErrFctNamCodeMsg(fctNam, -1, "OK - complete version string - " + sRetStrg + " - " + versStr.replace('\r', ' ').replace('\n', ' '));
                    get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "OK", "complete version string", -1, sRetStrg, versStr.replace('\r', ' ').replace('\n', ' '));
                    break;
                default:
                    theIntArr[0] = -2;
                    theIntArr[1] = -2;
                    theIntArr[2] = -2;
                    sRetStrg = "-";
                    get_ErrHndlg().setErrFctNamCodeMsg(fctNam, -1, "ERROR - NO version string - " + sRetStrg + " - " + versStr.replace('\r', ' ').replace('\n', ' '));
                    get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "ERROR", "NO version string", -1, sRetStrg, versStr.replace('\r', ' ').replace('\n', ' '));
                    break;
                }
            }
            else
            {
                theIntArr[0] = -1;
                theIntArr[1] = -1;
                theIntArr[2] = -1;
                sRetStrg = "";
                get_ErrHndlg().setErrFctNamCodeMsg(fctNam, -1, "FAILED - NO useful version string received - " + sRetStrg + " - " + versStr.replace('\r', ' ').replace('\n', ' '));
                get_SimpleFileLog().doArbitraryLogIfLogIsActive(fctNam, "ERROR", "NO useful version string received", -1, sRetStrg, versStr.replace('\r', ' ').replace('\n', ' '));
            }

            } 
            catch (Throwable t) 
            {
                // A part that is not a plain integer, e.g. "1-x" in "3.5.1-x", makes parseInt
                // throw. The exception ends up here and the method returns "", because sRetStrg
                // has not been set yet.
                t.printStackTrace();
                System.out.println(t);
            }
            return sRetStrg;
        } /* END of private String comn_GetReduxStringSparkVersionViaSparkSqlCommandLine(int doInfoPrint) */} // class CommonClass

    /**
     * Package-private constructor: code outside com.fenrelia cannot call it directly.
     */
    TransfDatSparkIcebg(){}

    /**
     * Static constant that needs no instance; it returns 1000 every time.
     */
    public static int TDSI_GetVersionOfSSpkIcebLibrary() 
    {
        return SparkIcebergLibraryVersion;
    }



    /**
     * Maps versionType 1 and 2 to the specification and implementation versions of the package
     * holding Runtime, 3 to java.version and 4 to java.specification.version; any other value uses
     * java.runtime.version. The first two can be null when the package carries no such attribute.
     */
    public static String TDSI_spkIceHlp_getJavaVersionStringStatic(int versionType)
    {
        String retStrg = "";
        try 
        {

        if (versionType == 1)
        {
            // Get Specification Version of Runtime-class (overall Java/VM)
            retStrg = Runtime.class.getPackage().getSpecificationVersion();
        }
        else if (versionType == 2)
        {
            // Get Implementation Version of Runtime-class (overall Java/VM)
            retStrg = Runtime.class.getPackage().getImplementationVersion();
        }
        else if (versionType == 3)
        {
            // Get Java version via System property 'java.version'
            retStrg = System.getProperty("java.version");
        }
        else if (versionType == 4)
        {
            // Get Specification Version via System property 'java.specification.version'
            retStrg = System.getProperty("java.specification.version");
        }
        else
        {
            // Get runtime version via System property 'java.runtime.version'
            retStrg = System.getProperty("java.runtime.version");
        }

        } 
        catch (Throwable t) 
        {
            t.printStackTrace();
            System.out.println(t);
        }
        return retStrg;
        } /* END of public static String TDSI_spkIceHlp_getJavaVersionStringStatic(int versionType) */


        /**
         * These getters read the outer errHndlSpIce field, which is a different field from the one
         * of the same name in CommonClass.
         */
        public String TDSI_errHndlSpIce_getErrFctNam() 
        {
            return errHndlSpIce.getErrFctNam(); 
        }


        public int TDSI_errHndlSpIce_getErrCode() 
        {
            return errHndlSpIce.getErrCode(); 
        }


        public String TDSI_errHndlSpIce_getErrMsg() 
        {
            return errHndlSpIce.getErrMsg();
        }


        /**
         * formatOption is passed through unchanged; its meaning is decided by the error holder.
         */
        public String TDSI_errHndlSpIce_getAsOneStringErrCodeFctNamMsg(int formatOption) 
        {
            return errHndlSpIce.getAsOneStringErrCodeFctNamMsg(formatOption);
        }


        /**
         * Delegates to spkIceHlp and returns its result as is.
         */
        public int TDSI_spkIceHlp_doTimeUnitSleepInSecsWithProgressDots(int sec_time, boolean doCountNumbOutput)
        {
            return spkIceHlp.doTimeUnitSleepInSecsWithProgressDots(sec_time, doCountNumbOutput);
        } /* END of public int TDSI_spkIceHlp_doTimeUnitSleepInSecsWithProgressDots(int sec_time, boolean doCountNumbOutput) */
    
    /**
     * The four spkIceHlp wrappers pass their arguments and return values straight through, with no
     * error clearing and no logging.
     */
    public void TDSI_spkIceHlp_doTimeUnitMilliSecondsSleep(long sleepInMilSec){
        spkIceHlp.doTimeUnitMilliSecondsSleep(sleepInMilSec);
    }
    
    public int TDSI_spkIceHlp_getLengthOfJavaStringArray (String[] theStrgArr){
        return spkIceHlp.getLengthOfJavaStringArray(theStrgArr);
    }
    
    public long TDSI_spkIceHlp_printOutTestString(String testString){
        return spkIceHlp.printOutTestString(testString); 
    }
    
    public String TDSI_spkIceHlp_getJavaVersionString(int versionType){
        return spkIceHlp.getJavaVersionString(versionType);
    }
    
    
    // Methoden für die ErrorMsg-Meldungen :
    // Methods for ErrMsg-Logging :
    
    public int TDSI_simplFilLog_getDoTransfDat(){
        // The logger accessors below pass straight through to simplFilLog with no error clearing,
        // so they leave any stored error info untouched.
        return simplFilLog.getDoTransfDat();
    }
    public int TDSI_simplFilLog_setDoTransfDat(int doLog){
        return simplFilLog.setDoTransfDat(doLog);
    }
    public String TDSI_simplFilLog_getPathFile(){
        return simplFilLog.getPathFile();
    }
    public String TDSI_simplFilLog_getDelim(){
        return simplFilLog.getDelim();
    }
    public int TDSI_simplFilLog_setDelim(String delim){
        return simplFilLog.setDelim(delim);
    }
    public int TDSI_simplFilLog_setLogMarker(String logMarker){
        return simplFilLog.setLogMarker(logMarker);    
    } 
    public String TDSI_simplFilLog_getLogMarker(){
        return simplFilLog.getLogMarker();
    }
    /**
     * The three activation variants differ only in how the log file name is supplied: a name the
     * logger prefixes with a timestamp, a start part plus a timestamp-type selector, or a complete
     * file name. The logger's return code is passed back unchanged.
     */
    public int TDSI_simplFilLog_activateAndCreateLogPathFile(String path, String fileNameWithoutStartingTimestamp,String fileLogMarker, String fileLogDelimiter, int loggingModus, int timeStampType, int doInfoPrints){
        int iRetVal = -1;
        iRetVal = simplFilLog.activateAndCreateLogPathFile(path, fileNameWithoutStartingTimestamp, fileLogMarker, fileLogDelimiter, loggingModus,  timeStampType,  doInfoPrints);
        return iRetVal;
    }
    public int TDSI_simplFilLog_activateAndCreateLogPathFileV2(String path, String fileNameStartPart,String fileLogMarker, String fileLogDelimiter, int loggingModus, int filNamTimeStampTypeOrNoTimStmp, int doInfoPrints){
        int iRetVal = -1;
        iRetVal = simplFilLog.activateAndCreateLogPathFileV2(path, fileNameStartPart, fileLogMarker, fileLogDelimiter, loggingModus,  filNamTimeStampTypeOrNoTimStmp,  doInfoPrints);
        return iRetVal;
    }
    public int TDSI_simplFilLog_activateAndCreateLogPathFileSimpl(String path, String totalFileName,String fileLogMarker, String fileLogDelimiter,  int loggingModus, int doInfoPrints){
        int iRetVal = -1;
        iRetVal = simplFilLog.activateAndCreateLogPathFileSimpl(path, totalFileName, fileLogMarker, fileLogDelimiter, loggingModus, doInfoPrints);
        return iRetVal;
    }
    public String TDSI_simplFilLog_getCurrentDateTimeStampStringForFileNames(){       
       return simplFilLog.getCurrentDateTimeStampStringForFileNames(); 
    }
    
    /**
     * These typed single-value log calls all take a leading message and a string, and add at most
     * one number; the "IfLogActive" calls leave it to the logger to decide whether anything is
     * written.
     */
    public int TDSI_simplFilLog_doOneStringIfLogActive(String firstLogMsg, String oneString){
        return simplFilLog.doOneStringIfLogActive( firstLogMsg,  oneString);
    }
    public int TDSI_simplFilLog_doOneStringOneIntIfLogActive(String firstLogMsg, String oneString, int oneInteger){
        return simplFilLog.doOneStringOneIntIfLogActive( firstLogMsg,  oneString, oneInteger);
    }
    public int TDSI_simplFilLog_doOneStringOneLongIfLogActive(String firstLogMsg, String oneString, long oneLong){
        return simplFilLog.doOneStringOneLongIfLogActive( firstLogMsg,  oneString, oneLong);
    }
    public int TDSI_simplFilLog_doOneStringOneFloatIfLogActive(String firstLogMsg, String oneString, float oneFloat){
        return simplFilLog.doOneStringOneFloatIfLogActive( firstLogMsg,  oneString, oneFloat);
    }
    public int TDSI_simplFilLog_doOneStringOneDoubleIfLogActive(String firstLogMsg, String oneString, double oneDouble){
        return simplFilLog.doOneStringOneDoubleIfLogActive( firstLogMsg,  oneString, oneDouble);
    }
    public int TDSI_simplFilLog_doTwoStringsIfLogActive(String firstLogMsg, String theFirstString, String theSecondString){
        return simplFilLog.doTwoStringsIfLogActive(firstLogMsg, theFirstString, theSecondString);  
    }
    
    /**
     * maxNoOfStrgArrElmnts is passed on to the logger to cap how many array elements it writes.
     */
    public int TDSI_simplFilLog_doOneStrgOneStrgArrayIfLogActive(String firstLogMsg, String theLogString, String[] aStringArr, int maxNoOfStrgArrElmnts){
        return simplFilLog.doOneStrgOneStrgArrayIfLogActive(firstLogMsg, theLogString, aStringArr, maxNoOfStrgArrElmnts);
    }  
    public int TDSI_simplFilLog_doOneStrgOneIntOneStrgArrayIfLogActive(String firstLogMsg, String theLogString, int oneInt, String[] aStringArr, int maxNoOfStrgArrElmnts){
        return simplFilLog.doOneStrgOneIntOneStrgArrayIfLogActive(firstLogMsg, theLogString, oneInt, aStringArr, maxNoOfStrgArrElmnts);
    } 
    public int TDSI_simplFilLog_doOneStrgOneDoubleOneStrgArrayIfLogActive(String firstLogMsg, String theLogString, double oneDouble, String[] aStringArr, int maxNoOfStrgArrElmnts){
        return simplFilLog.doOneStrgOneDoubleOneStrgArrayIfLogActive(firstLogMsg, theLogString, oneDouble, aStringArr, maxNoOfStrgArrElmnts);
    }
    
    
        
    /**
     * The SparkSession is fetched from the connection object on each call rather than cached here,
     * so this reflects whichever session the connection holds right now.
     */
    public int TDSI_simplFilLog_doLogAllConfValsOfSparkSessionIfLogActive(String firstLogMsg){
        
        // -7 is only a starting value; both branches below overwrite it before it is returned.
        int iRetVal = -7;
        // Read directly: getSparkSession dereferences the session, which is null before an init.
        SparkSession spk = spkIceConn.spk;
        if((spk != null)) {
            iRetVal = simplFilLog.doLogAllConfValsOfSparkSessionIfLogActive(spk, firstLogMsg); 
        }
        else {
           // Without a session, an ERROR line is logged instead. A 0 from that logging becomes
           // -10, and any other result r is shifted to -1000 + r, so for example r = 3 is returned
           // as -997. This keeps the null-session outcome apart from codes returned by the session
           // branch.
           iRetVal = TDSI_simplFilLog_doTwoStringsIfLogActive(firstLogMsg, "ERROR", "Spark-Session is 'null'");
           if(iRetVal == 0) {
            iRetVal = -10;
           } else {
               iRetVal = -1000+iRetVal;
           }  
        }           
        return iRetVal;
    }   
    
    /**
     * Example: setVal 2 with getDoTransfDat() returning 1 stores and returns 2; with
     * getDoTransfDat() returning 0 it stores and returns 0.
     */
    public int TDSI_simplFilLog_set_doOnlyDebugLogOutput(int setVal) { 
        try {
            if (simplFilLog.getDoTransfDat() > 0 ) {
               doOnlyDebugLogOutput = setVal;        
            } else {
                doOnlyDebugLogOutput = 0;        
            } 
        }
        catch (Throwable t)   {
            t.printStackTrace();
            System.out.println(t);
        }
        return doOnlyDebugLogOutput;       
    }
    
    public int TDSI_simplFilLog_get_doOnlyDebugLogOutput(){
        return doOnlyDebugLogOutput;     
    }
    
     
    
    // Wrapped-Methods for the class SpkIcebConn  
   public int TDSI_spkIceConn_doInitSpkIcebConnToCatalogLocal_1(String warehousePath, boolean doPrintAllConfValuesOfSparkSessionObject) {
       // fctNam is the label written into the log line for this wrapper.
       String fctNam = "TDSI_spkIceConn_doInitSpkIcebConnToCatalogLocal_1";    
        int chkVal = -7;
        // Clearing before the call means the error string read afterwards can only hold info
        // stored during this call, not left over from an earlier one.
        errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
        chkVal = spkIceConn.doInitSpkIcebConnToCatalogLocal_1(warehousePath, doPrintAllConfValuesOfSparkSessionObject);
        // The argument 1 is passed as given to the error handler's formatter; its result is logged
        // whether or not the call succeeded.
        String tmpErrStrgVal = errHndlSpIce.getAsOneStringErrCodeFctNamMsg(1);
        // 0 counts as success; any other code, for example -3, is logged as ERROR with the code in
        // brackets, "[-3]", and then returned unchanged.
        if(chkVal == 0) {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "["+chkVal+"]", tmpErrStrgVal);
        } else {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "["+chkVal+"]", tmpErrStrgVal); 
        }   
        return chkVal;
    }    
   /**
    * Same clear, call, read, log and return sequence as the previous wrapper, with the application
    * name and master added as inputs.
    */
   public int TDSI_spkIceConn_doInitSpkIcebConnToCatalogLocal_2(String appName, String masterID, String warehousePath) {
       String fctNam = "TDSI_spkIceConn_doInitSpkIcebConnToCatalogLocal_2";    
        int chkVal = -7;
        errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
        chkVal = spkIceConn.doInitSpkIcebConnToCatalogLocal_2(appName, masterID, warehousePath); 
        String tmpErrStrgVal = errHndlSpIce.getAsOneStringErrCodeFctNamMsg(1);
        if(chkVal == 0) {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "["+chkVal+"]", tmpErrStrgVal);
        } else {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "["+chkVal+"]", tmpErrStrgVal); 
        }   
        return chkVal;
    }    
   /**
    * Adds a catalog name to the initialisation; the logging follows the same OK/ERROR rule on a 0
    * result.
    */
   public int TDSI_spkIceConn_doInitSpkIcebConnToCatalog(String appName, String masterID, String warehousePath, String catalogName){
       String fctNam = "TDSI_spkIceConn_doInitSpkIcebConnToCatalog";
        int chkVal = -7;
        errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();
        chkVal = spkIceConn.doInitSpkIcebConnToCatalog(appName, masterID, warehousePath, catalogName);
        String tmpErrStrgVal = errHndlSpIce.getAsOneStringErrCodeFctNamMsg(1);
        if(chkVal == 0) {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "["+chkVal+"]", tmpErrStrgVal);
        } else {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "["+chkVal+"]", tmpErrStrgVal);
        }
        return chkVal;
    } 
   /**
    * The extended variant also forwards a core limit and an executor memory value in GB; neither
    * is checked here.
    */
   public int TDSI_spkIceConn_doInitSpkIcebConnToCatalogExtnd(String appName, String masterID, String warehousePath, String catalogName, int numOfMaxCores, int executMemInGB){
       String fctNam = "TDSI_spkIceConn_doInitSpkIcebConnToCatalogExtnd";
        int chkVal = -7;
        errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();
        chkVal = spkIceConn.doInitSpkIcebConnToCatalogExtnd(appName, masterID, warehousePath, catalogName, numOfMaxCores,executMemInGB);
        String tmpErrStrgVal = errHndlSpIce.getAsOneStringErrCodeFctNamMsg(1);
        if(chkVal == 0) {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "["+chkVal+"]", tmpErrStrgVal);
        } else {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "["+chkVal+"]", tmpErrStrgVal);
        }
        return chkVal;
    } 
   /**
    * Identical to the previous wrapper apart from the connection method it calls and its log
    * label.
    */
   public int TDSI_spkIceConn_doInitSpkIcebConnToCatalogExtnd2(String appName, String masterID, String warehousePath, String catalogName, int numOfMaxCores, int executMemInGB){
       String fctNam = "TDSI_spkIceConn_doInitSpkIcebConnToCatalogExtnd2";
        int chkVal = -7;
        errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();
        chkVal = spkIceConn.doInitSpkIcebConnToCatalogExtnd2(appName, masterID, warehousePath, catalogName, numOfMaxCores,executMemInGB);
        String tmpErrStrgVal = errHndlSpIce.getAsOneStringErrCodeFctNamMsg(1);
        if(chkVal == 0) {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "["+chkVal+"]", tmpErrStrgVal);
        } else {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "["+chkVal+"]", tmpErrStrgVal);
        }
        return chkVal;
    } 
   
   public int TDSI_spkIceConn_doInitSpkIcebConnToCatalogExtnd_B(int selector, String appName, String masterID, String warehousePath, String catalogName, int numOfMaxCores, int executMemInGB){
       String fctNam = "TDSI_spkIceConn_doInitSpkIcebConnToCatalogExtnd_B";
        int chkVal = -7;
        errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();
        // Only selector 0 takes the plain extended init; any other value, including negatives,
        // goes to the inner variant, which is also given a fixed label string.
        if(selector == 0 ) {
            chkVal = spkIceConn.doInitSpkIcebConnToCatalogExtnd(appName, masterID, warehousePath, catalogName, numOfMaxCores,executMemInGB);
        } else {
            chkVal = spkIceConn.doInitSpkIcebConnToCatalogExtnd_Inner("doInitSpkIcebConnToCatalogExtnd_Inner [_B]" , appName, masterID, warehousePath, catalogName, numOfMaxCores,executMemInGB);
        }
        String tmpErrStrgVal = errHndlSpIce.getAsOneStringErrCodeFctNamMsg(1);
        if(chkVal == 0) {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "["+chkVal+"]", tmpErrStrgVal);
        } else {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "["+chkVal+"]", tmpErrStrgVal);
        }
        return chkVal;
    }     
   /**
    * Stopping goes through the same clear, call, read and log sequence, so a failed stop appears
    * as an ERROR log line with its code.
    */
   public int TDSI_spkIceConn_stopOfSparkSessionAndJavaSparkContext(){
        int chkVal = -7;
        String fctNam = "TDSI_spkIceConn_stopOfSparkSessionAndJavaSparkContext";
        errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
            chkVal = spkIceConn.stopOfSparkSessionAndJavaSparkContext();
        String tmpErrStrgVal = errHndlSpIce.getAsOneStringErrCodeFctNamMsg(1);
        if(chkVal == 0) {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "["+chkVal+"]", tmpErrStrgVal);
        } else {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "["+chkVal+"]", tmpErrStrgVal);
        }
        return chkVal;
    }  
   /**
    * This getter does not clear the error info, unlike the neighbouring wrappers.
    */
   public String TDSI_spkIceConn_getString_warehousePathFromInit(){
        return spkIceConn.getString_warehousePathFromInit();
    }  
    /**
     * Clears the error info but, unlike the init wrappers, logs nothing and returns the connection
     * object's result unchanged.
     */
    public String TDSI_spkIceConn_get_ConfigParamVal_from_SparkSession(String theSparkSessionParameter){
        errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
        return spkIceConn.get_ConfigParamVal_from_SparkSession(theSparkSessionParameter);
    }
   public void TDSI_spkIceConn_printAllConfValsOfSparkSession(){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       spkIceConn.printAllConfValsOfSparkSession();    
    }
    
    
   /**
    * These three return the Spark objects held by the connection object, so callers work on the
    * same instances the wrappers here use.
    */
   public SparkSession TDSI_OnlyForJava_spkIceConn_getSparkSession(){
       return spkIceConn.getSparkSession();   
    }
   public JavaSparkContext TDSI_OnlyForJava_spkIceConn_getJavaSparkContext(){
       return spkIceConn.getJavaSparkContext();   
    }

   public SparkConf TDSI_OnlyForJava_spkIceConn_getSparkConf(){
       return spkIceConn.getSparkConf();   
   }
       
    
    
    // Wrapped-Methods for the class CommonClass - Section Head
    public int TDSI_comn_CheckPathExists(String pathToCheck){
       // The CommonClass wrappers all clear the error info first and then return the CommonClass
       // result unchanged.
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return CmnCls.comn_CheckPathExists(pathToCheck);    
    }
    public int TDSI_comn_CheckFileExistsAndIsNoPath(String pathWithFileToCheck){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return CmnCls.comn_CheckFileExistsAndIsNoPath(pathWithFileToCheck);    
    }
    
    
    public int TDSI_comn_CheckStringCharsLettersNumbersUnderscore(String checkString){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return CmnCls.comn_CheckStringCharsLettersNumbersUnderscore(checkString);    
    }
    
    /**
     * optDelStrgIfNoLogDelimExists and maxNoOfStrgArrElmnts are forwarded as given; this wrapper
     * itself does no joining.
     */
    public String TDSI_comn_getDelimStringOfStringArrayForUse(String optDelStrgIfNoLogDelimExists,String[] theStringArr,int maxNoOfStrgArrElmnts){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return CmnCls.comn_getDelimStringOfStringArrayForUse(optDelStrgIfNoLogDelimExists, theStringArr, maxNoOfStrgArrElmnts);     
    }
    
   public int TDSI_comn_getLongestSubStringLenghtOfStringArr(String[] theStrgArr){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return CmnCls.comn_getLongestSubStringLenghtOfStringArr(theStrgArr);    
    }   
    
   /**
    * Returns the total length as text with a one-letter prefix saying which Java type can hold it:
    * "i" for 1..2147483647, "l" for 2147483648..Long.MAX_VALUE, and "b" for anything larger or for
    * a total of zero or less.
    */
   public String TDSI_comn_getBigIntegerSumOfAllSubStringLengthsOfStringArr(String[] theStrgArr){
       String strgRetVal = "";
       try {   
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       BigInteger theBigIntVal = CmnCls.comn_getBigIntegerSumOfAllSubStringLengthsOfStringArr(theStrgArr);
       // BigInteger.compareTo returns exactly -1, 0 or 1, which is why the tests below compare
       // against -1 with ==.
       BigInteger BigIntZeroVal = BigInteger.valueOf(0);
       BigInteger BigIntMaxPosInt = BigInteger.valueOf(2147483647);
       BigInteger BigIntMaxPosLong = BigInteger.valueOf(Long.MAX_VALUE);       
       // Each compare puts the limit on the left, so -1 means the sum is strictly greater than
       // that limit.
       int compareWithZero = BigIntZeroVal.compareTo(theBigIntVal);
       int compareWithMaxPosInt = BigIntMaxPosInt.compareTo(theBigIntVal);
       int compareWithMaxPosLong = BigIntMaxPosLong.compareTo(theBigIntVal);
       // compareTo method returns an int whose value is
       // (this < val ? -1 : (this == val ? 0 : 1)) , specifically:
       // i.e. for        (this < val     ==> -1        ) and
       // for             (this > val     ==> +1        ) and
       // for             (this == val    ==>  0        ) 
       if(compareWithZero == -1) {
           // BigIntZeroVal.compareTo(theBigIntVal) --> -1 (BigIntZeroVal < theBigIntVal)
           if(compareWithMaxPosInt == -1) {
               // BigIntMaxPosInt.compareTo(theBigIntVal) --> -1 (BigIntMaxPosInt < theBigIntVal)
               if(compareWithMaxPosLong == -1) {
                   // BigIntMaxPosLong.compareTo(theBigIntVal) --> -1 (BigIntMaxPosLong < theBigIntVal)
                   strgRetVal = "b" + theBigIntVal.toString();
               } else {
                  // BigIntMaxPosInt < theBigIntVal <= BigIntMaxPosLong  
                   strgRetVal = "l" + theBigIntVal.toString();                   
               }
               
           } else {
               // 0 < theBigIntVal <= BigIntMaxPosInt
              strgRetVal = "i" + theBigIntVal.toString();  
           }
           
       } else {
           // theBigIntVal <= 0
           strgRetVal = "b" + theBigIntVal.toString();       
       }
       } 
       catch (Throwable t) 
          {    
          t.printStackTrace();
          System.out.println(t);
          }
       // If anything in the try block throws, the stack trace is printed and the empty string is
       // returned.
       return strgRetVal; 
    }   
    
   /**
    * Same sum as the method above, but returned as a raw long with no prefix or range
    * classification.
    */
   public long TDSI_comn_getLongSumOfAllSubStringLengthsOfStringArr(String[] theStrgArr){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return CmnCls.comn_getLongSumOfAllSubStringLengthsOfStringArr(theStrgArr);    
   }
    
    
    /**
     * Unlike its neighbours this neither clears the error info nor calls a helper; a null array
     * throws a NullPointerException here.
     */
    public int TDSI_comn_GetNumberOfArrayElementsInIntArray(int[] theIntArray){
       return theIntArray.length;
      
    }
    
    /**
     * doInfoPrint is forwarded unchanged; the version string comes entirely from CommonClass.
     */
    public String TDSI_comn_GetStringSparkVersionViaSparkSqlCommandLine(int doInfoPrint){
      errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
      return CmnCls.comn_GetStringSparkVersionViaSparkSqlCommandLine(doInfoPrint);
     }     
   
    
    /**
     * Same forwarding as the previous wrapper, but to the reduced version-string method.
     */
    public String TDSI_comn_GetReduxStringSparkVersionViaSparkSqlCommandLine(int doInfoPrint){
      errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();  
      return CmnCls.comn_GetReduxStringSparkVersionViaSparkSqlCommandLine(doInfoPrint);
     }     
    
    
    // Wrapped-Methods for the class CommonClass - Section Foot
    
    
    
    // Wrapped-Methods for the class DatFramClass - Section Head
    
    public int TDSI_doDF_CreateTableSchemaWithComments_ForTabCreateAndInsert(String[] colNams, String[] colDatTyps,String[] colModi,String[] colComnts,int doInfoPrint){
      // The schema builders, schema getter, table creation and insert all go through the single
      // DaFrCls instance, so any state it keeps between these calls is shared by them.
      errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg(); 
      return DaFrCls.doDF_CreateTableSchemaWithComments_ForTabCreateAndInsert(colNams, colDatTyps, colModi, colComnts, doInfoPrint);
     }  
    /**
     * Same as the previous wrapper without the column-comment array; the column arrays are
     * forwarded unchecked.
     */
    public int TDSI_doDF_CreateTableSchemaNoComments_ForTabCreateAndInsert(String[] colNams, String[] colDatTyps,String[] colModi,int doInfoPrint){
      errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
      return DaFrCls.doDF_CreateTableSchemaNoComments_ForTabCreateAndInsert(colNams, colDatTyps, colModi, doInfoPrint);
     }  
    /**
     * The schema string comes from DaFrCls, so it reflects whatever that instance holds at the
     * time of the call.
     */
    public String TDSI_doDF_GetInternalStoredTableSchemaAsString(int doInfoPrint){
      errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
      return DaFrCls.doDF_GetInternalStoredTableSchemaAsString(doInfoPrint);
     }  
    /**
     * Returns the DataFrame class's count of data type recognition errors after clearing the error
     * info.
     */
    public int TDSI_doDF_get_numbOfDataTypReconitionErrs(){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return DaFrCls.get_numbOfDataTypReconitionErrs();
    }
    
    /**
     * Catalog, database and table names are forwarded as given; this wrapper does not validate
     * them.
     */
    public int TDSI_doDF_CreateTable_via_EmptyDataFrame(String catalogName, String datBasNam, String tablNam, int doInfoPrint ){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return DaFrCls.doDF_CreateTable_via_EmptyDataFrame(catalogName, datBasNam, tablNam, doInfoPrint);
    }
    
    
    /**
     * Column names, types and the flat value array are forwarded together; localLogLevel and
     * doInfoPrint are passed through for DaFrCls to use.
     */
    public int TDSI_doDF_InsertValuesInTable(String catalogName,String databaseName, String tableName, String[] colNams, String[] colDatTyps, String[] allValsStrgArr, int localLogLevel, int doInfoPrint){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return DaFrCls.doDF_InsertValuesInTable(catalogName,databaseName, tableName, colNams, colDatTyps, allValsStrgArr, localLogLevel, doInfoPrint);
     }  


    
    // Wrapped-Methods for the class DatFramClass - Section Foot
    


// -----------------------------------
//  --- TransfDatSparkIcebg ---
//
// ---- ... to complete Dataframe-Part
//
public int TDSI_doDF_InsertValuesInTableInBunches( String pCatNam, String pDatBaNam, String pTabNam, String[] pColNams, String[] pColDatTyps, String[] iDatStr, int pMaxRowsPerBunch, int pMaxBytesPerBunch
                                                                     ,
                                                                     int pLocalLogLevel, int pDoInfoPrint
                                                                    )
{
// Cleared before delegating, the same as in the SQL wrappers below.
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// pMaxRowsPerBunch, pMaxBytesPerBunch and the two level flags pass through untouched; no range
// check is made here, so zero or negative values reach DatFramClass as given.
return
 DaFrCls . doDF_InsertValuesInTableInBunches( pCatNam, pDatBaNam, pTabNam, pColNams, pColDatTyps, iDatStr, pMaxRowsPerBunch, pMaxBytesPerBunch
                                                    ,
                                                    pLocalLogLevel, pDoInfoPrint
                                                  );
} // END : public int TDSI_doDF_InsertValuesInTableInBunches ...

// ------------------------
//  --- TransfDatSparkIcebg ---
//
// ---- ... to complete SQL-Part  ----
//
// -----------------------------------------
public int TDSI_DoSql_clear_resultOfLastPerformedSQLCommand()
{
// Unlike the other wrappers, no error reset is done before this call.
return DoSqlCls.clear_resultOfLastPerformedSQLCommand();
}
// -----------------------------------------

// ------------------------------------------------------------------------------------------------------------------
// >>> 1. <<<
//
// Hier in einem Zwischenschritt die Wrapper-Funktion zur Klasse zum direkten SQL-Befehlszugriff
public String TDSI_DoSQL_PerformSqlCommand_GetString( String sqlCommand, int truncateResultColumns, int doInfoPrint )
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();

// The SQL text, truncateResultColumns and doInfoPrint are passed on unchanged; their meaning is
// decided inside DoSqlClass. Whatever DoSqlClass returns, null included, reaches the caller as is.
return DoSqlCls.doSQL_PerformSqlCommand_GetString( sqlCommand, truncateResultColumns, doInfoPrint );
} // END : public String TDSI_DoSQL_PerformSqlCommand_GetString( String sqlCommand, int truncateResultColumns, int doInfoPrint )
//
// ------------------------------------------------------------------------------------------------------------------
// >>> 2. <<<
//
// Tabellen-Handling < Return single Table >
//
public String TDSI_DoSQL_ShowCreateTableForOneTable_GetString(String pCatNam, String pDatBaNam, String pTabNam, int pDoInfoPrint)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// Catalog, database and table names go through in that order; the returned string is whatever
// DoSqlClass builds.
return DoSqlCls . doSQL_ShowCreateTableForOneTable_GetString(pCatNam, pDatBaNam, pTabNam, pDoInfoPrint);
}
//
// ------------------------------------------------------------------------------------------------------------------
// Wrappers around the functions of 'DoSqlClass'
// -----------------------------------------------------------------------------------------------------------------------
public String[] TDSI_DoSQL_GetAllTablesOfDatabase_AsStrgArr(String pCatNam, String pDatBaNam, int pDoInfoPrint)
{
errHndlSpIce  . clearAllErrInfs_ErrCodeFctNamMsg();
// The array comes straight from DoSqlClass, so the caller receives that same array object and not
// a copy made here.
return DoSqlCls . doSQL_GetAllTablesOfDatabase_AsStrgArr(pCatNam, pDatBaNam, pDoInfoPrint);
} // END : public String[] TDSI_DoSQL_GetAllTablesOfDatabase_AsStrgArr(String pCatNam, String pDatBaNam, int pDoInfoPrint)
//
// ------------------------------------------------------
// hier in dieser Klasse halt als Zwischenschritt nochmal:
// ------------------------------------------------------
//
// Wrapper TDSI_DoSQL_CheckTableExistsInDatabase
//
// ----------------------------------------------------------
public int TDSI_DoSQL_CheckTableExistsInDatabase(String pCatNam, String pDatBaNam, String pTabNam, int pDoInfoPrint)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// The int returned is DoSqlClass's own existence code; this wrapper does not map or check it.
return DoSqlCls . doSQL_CheckTableExistsInDatabase( pCatNam, pDatBaNam, pTabNam, pDoInfoPrint );
}
//
// ------------------------------------------------------------------------------------------------------------------
public int TDSI_DoSQL_DropTableInDatabase(String pCatNam, String pDatBaNam, String pTabNam, int pDoInfoPrint)
{
errHndlSpIce  . clearAllErrInfs_ErrCodeFctNamMsg();
// A single forwarding call with no existence check first; a caller that needs one must call
// TDSI_DoSQL_CheckTableExistsInDatabase beforehand.
return DoSqlCls . doSQL_DropTableInDatabase(pCatNam, pDatBaNam, pTabNam, pDoInfoPrint);
}
// ------------------------------------------------------------------------------------------------------------------
// 3.
//
// Datenbank-Operationen 'high level'
//
public String[] TDSI_DoSQL_GetAllDatabases_AsStrgArr(String pCatNam, int pDoInfoPrint)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// The database list of the named catalog is returned as DoSqlClass produces it.
return DoSqlCls  . doSQL_GetAllDatabases_AsStrgArr(pCatNam, pDoInfoPrint);
}
// --- --- ---
public int TDSI_DoSQL_CreateDatabaseInCatalog(String pCatNam, String pDatBaNam, int pDoInfoPrint)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// The int from the create call is returned without interpretation.
return DoSqlCls  . doSQL_CreateDatabaseInCatalog(pCatNam, pDatBaNam, pDoInfoPrint);
}
// --- --- ---
public int TDSI_DoSQL_CheckDatabaseExistsInCatalog(String pCatNam, String pDatBaNam, int pDoInfoPrint)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
return DoSqlCls  . doSQL_CheckDatabaseExistsInCatalog(pCatNam, pDatBaNam, pDoInfoPrint);
}
// --- --- ---
public int TDSI_DoSQL_CheckDatabaseExistsInCurrConnCatalog(String pDatBaNam, String pCatNam, int pDoInfoPrint)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// Argument order here is database, then catalog, the reverse of
// TDSI_DoSQL_CheckDatabaseExistsInCatalog; swapping them at a call site would pass each name in
// the wrong role without any error here.
return DoSqlCls  . doSQL_CheckDatabaseExistsInCurrConnCatalog(pDatBaNam, pCatNam, pDoInfoPrint);
}
//
// ..
public int TDSI_DoSQL_CheckGivenStringForSpecialChars(String theResultString, int checkForEmptyResultTable, int doInfoPrint)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// checkForEmptyResultTable and doInfoPrint reach forSQL_CheckGivenStringForSpecialChars
// unchanged, and its int result is returned as is.
return DoSqlCls  . forSQL_CheckGivenStringForSpecialChars(theResultString, checkForEmptyResultTable, doInfoPrint);
}
// ------------------------------------------------------
// Operationen 'high level' Hilfs-Routinen
//
public String[] TDSI_DoSQL_GetDataTypeStrgArrForSparkIcebTable(String[] colDatTyps)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// Converts the given column type array through DoSqlClass; the output is the array that DoSqlClass
// returns.
return DoSqlCls  . forSQL_GetDataTypeStrgArrForSparkIcebTable (colDatTyps);
}
// ----------------
// Operationen 'high level'
//
public String TDSI_DoSQL_GetCreatTabStrgSparkIcebWitCmnts(String pCatNam, String pDatBas, String pTabNam
		                                                         , int pUsingIceberg, String[] pAllCols, String[] pAllTyps
		                                                         , String[] pAllColModi, String[] pAllColCmnt)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// Takes the same arguments as the variant without comments below, plus pAllColCmnt; no array
// length is checked here, so mismatched lengths reach DoSqlClass unchanged.
return DoSqlCls . doSQL_GetCreatTabStrgSparkIcebWitCmnts( pCatNam,   pDatBas,   pTabNam
		                                                                , pUsingIceberg,   pAllCols,  pAllTyps
		                                                                , pAllColModi, pAllColCmnt );
}
// ----------------
// Operationen 'high level'
//
public String TDSI_DoSQL_GetCreatTabStrgSparkIcebNoCmnts(String pCatNam, String pDatBas, String pTabNam
	                                                           , int pUsingIceberg, String[] pAllCols, String[] pAllTyps
	                                                           , String[] pAllColModi)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// pUsingIceberg and the three arrays are forwarded in the same order as in the variant with
// comments above.
return DoSqlCls . doSQL_GetCreatTabStrgSparkIcebNoCmnts( pCatNam,   pDatBas,   pTabNam
		                                                               , pUsingIceberg,   pAllCols,  pAllTyps
		                                                               , pAllColModi );
}
// ----
public int TDSI_DoSQL_InsertValuesInTable(String pCatNam, String pDatBaNam, String pTabNam, String[] pColNams, String[] pColDatTyps, String[] iDatStr, int pDoInfoPrint)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// One-call insert; TDSI_DoSQL_InsertValuesInTableInBunches differs only by the added
// pMaxRowsPerBunch and pMaxBytesPerBunch.
return DoSqlCls . doSQL_InsertValuesInTable(pCatNam,pDatBaNam,  pTabNam,  pColNams,  pColDatTyps,  iDatStr,  pDoInfoPrint);
}
// ----
public int TDSI_DoSQL_InsertValuesInTableInBunches(String pCatNam, String pDatBaNam, String pTabNam, String[] pColNams, String[] pColDatTyps
		                                                 , String[] iDatStr, int pMaxRowsPerBunch, int pMaxBytesPerBunch, int pDoInfoPrint)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// Same batched insert as the DataFrame route at the top, but routed through DoSqlClass and without
// pLocalLogLevel.
return
DoSqlCls . doSQL_InsertValuesInTableInBunches(pCatNam,pDatBaNam,  pTabNam,  pColNams,  pColDatTyps,  iDatStr, pMaxRowsPerBunch, pMaxBytesPerBunch, pDoInfoPrint);
}
//
// -----------------------------------------------------------------------------------------------------------------------
// Test: gibt ein fest codiertes String-Array zurück
// ----------------------------------------------------
//
// + neutral/neither Catalog/Datenbank/Table related ?:
//
public String[] TDSI_Test_Return_A_String_Array()
{
// The array initializer creates a new array on every call, so a caller may change its elements
// without affecting later calls.
String[]                   theStrArr = { // Hier diese theStrArr einfach einen String Hand-Coded:
		"First String of the array",
		"Second Array String with a bit more content but still only a string",
		"Third String ... contiunue to receiver Java-Strings",
		"Fourth String is very interessting and not boring",
		"Firth String is another string to have for testing JNI",
		"Sixt String is now to proceede with the array string test",
		"Seventh String makes fun for receiving more strings",
		"Eighth String is now a useful further string from Java to receive in C over JNI"
		};
// Always exactly eight non-null elements; no error reset is done, since nothing is delegated.
return theStrArr;
}
// ----

}
