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
		}          
	}

	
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
				    			theFile.getParentFile().mkdirs(); 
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
				    			theFile.getParentFile().mkdirs(); 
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
			    			theFile.getParentFile().mkdirs(); 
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

	}    
	
}
