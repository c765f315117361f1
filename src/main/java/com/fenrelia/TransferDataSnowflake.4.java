/*
 * Sets up and writes a simple append-only text log. One of the two activate methods builds a file
 * name from a directory, a trimmed UTC timestamp and a suffix, creates the file and its parent
 * directories, and stores the file, path, mode, delimiter and marker through setters; on failure
 * they clear that state again. doSimplFileLogMsgIfLogActive reads the same state, formats one
 * delimiter-separated line with a fixed-width timestamp and appends it, and the typed wrappers
 * only forward to it. Every method reports through an int code and records a name, code and
 * message in errFctNamCodeMsg instead of throwing, so activation must come before any logging.
 */
package com.fenrelia;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Instant;

public class TransferDataSnowflake {

	/**
	 * Shared status holder: each method overwrites it with its own name, a code and a message at
	 * start, on success and on failure, and the log writer reads the previous entry before
	 * replacing it.
	 */
	private ErrHndlg errFctNamCodeMsg = new ErrHndlg();

	// #############################



	// ###########################################################################
	public int      activateSimplFileLogAndCreateLogPathFile(String path, String fileNameWithoutStartingTimestamp, String fileLogMarker, String fileLogDelimiter, int loggingModus, int timeStampType, int doInfoPrints ) {
		//return   0 = Ok
		//        -1 = UnknownProblem
		//       -10 = path and/or file name too short (logging deactivated)
		//       -20 = name time stamp length not sufficient
		//       -30 = I/O-Error
		//       -40 = File was  NOT  created
		//
		//     -500 = MethodExecutionNotSuccessful [Throwable]
		

		int      iRetVal  = -1;    //starts with default code (-1 ~ UnknownProblem)
		String   fctNam   = "activateSimplFileLogAndCreateLogPathFile";

		try {

				errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, -1, "Start-1" );

				// State is cleared before any check so that a failed or partial run leaves logging
				// off; only the success branch sets it again.
				setSimplFileLogFile( null );
				setSimplFileLogPathFile( "" );
				setSimplFileLogDoTransfDatSnflk( 0 );   // 0 = NO-Logging

				String   locErrMsg = fctNam + " - ERROR";

			// Both strings need at least two characters; a null argument throws here and ends in
			// the Throwable catch with -500.
			if( path.length() > 1  &&  fileNameWithoutStartingTimestamp.length() > 1 ) {
				{


					errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, -1, "Start-2" );


					// The helper returns yyyy-MM-dd_HH-mm-ss in UTC, 19 characters, or null on
					// failure; a null result makes the length check below throw, which also leads
					// to -500.
					String   filNamTimeStmp = getCurrentDateTimeStampStringForFileNames(); // format: 2016-07-12_11-43-19

					if( filNamTimeStmp.length() == 19) {

						if( doInfoPrints > 0 ) { System.out.println( "Java-Log-File-Name-Timestamp [original] = " + filNamTimeStmp ); }

						int   tmpTiStLen = filNamTimeStmp.length();

						// Trims from the end of the 19-character stamp: type 1 cuts 3 characters
						// leaving 16 (to the minute), type 2 cuts 6 leaving 13 (to the hour), any
						// other non-zero type cuts 9 leaving the 10-character date. A coarser
						// stamp lets runs in the same minute, hour or day share one file.
						if( timeStampType == 0 ) {  // value 0 => use full timestamp
						} else if( timeStampType == 1 ) {
							filNamTimeStmp = filNamTimeStmp.substring( 0, (tmpTiStLen-3) ); // value 1 => short timestamp => without seconds  -- 2016-07-12_11-43
						} else if( timeStampType == 2 ) {
							filNamTimeStmp = filNamTimeStmp.substring( 0, (tmpTiStLen-6) ); // value 2 => short timestamp => without minutes  -- 2016-07-12_11
						} else {
							filNamTimeStmp = filNamTimeStmp.substring( 0, (tmpTiStLen-9) ); // other values => date only                      -- 2016-07-12
						}

						if( doInfoPrints > 0 ) { System.out.println( "Java-Log-File-Name-Timestamp [adopted]  = " + filNamTimeStmp ); }


						// No separator is inserted, so path must end with one, and the suffix
						// follows the stamp directly.
						String 		logPathFile = path + filNamTimeStmp + fileNameWithoutStartingTimestamp;
						File 		theFile          = null;

						// Names of 15 characters or fewer skip creation entirely; iRetVal then
						// stays -1 and the generic locErrMsg is reported below.
						if( logPathFile.length() > 15 ) {

							try {

								theFile  = new java.io.File( logPathFile );

								// getParentFile() is null when the name has no directory part,
								// which throws and yields -500; the result of mkdirs() is ignored
								// because the exists() check below decides.
								theFile.getParentFile().mkdirs();
								if( ! theFile.exists() ) {
									theFile.createNewFile();
								}

								// An existing file is reused unchanged, so a second activation
								// with the same stamp appends to the same file.
								if( theFile.exists() ) {
									if( doInfoPrints > 0 ) { System.out.println( "File-Object exists: [" + theFile + "]." ); }

									iRetVal = 0;
									errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, "OK\tFile-Object exists\t[" + theFile + "]" );
									setSimplFileLogFile(theFile);
									setSimplFileLogPathFile(logPathFile);

									// Modes 1 to 6 are stored and anything else stores 0; the
									// writer below only writes in mode 1.
									if( loggingModus >= 1  &&  loggingModus <= 6 ) {
										setSimplFileLogDoTransfDatSnflk(loggingModus);
									} else {
										setSimplFileLogDoTransfDatSnflk(0);
									}

									// A null delimiter throws here and ends in -500.
									if( fileLogDelimiter.length() < 1 ) {
										setSimplFileLogDelim( "\t" );     // default: tab (If no string given from outside)
									} else {
										setSimplFileLogDelim( fileLogDelimiter );       // string given from outside (NO VALIDATION here!)
									}

									setSimplFileLogLogMarker(fileLogMarker);

								} else {
									System.out.println( "ERROR - Creation of Log-File FAILED [" + theFile + "]." );

									iRetVal = -40;
									locErrMsg = "ERROR\tCreation of Log-File\tFAILED\t[" + theFile + "]";
								}
							} catch( IOException e ) {
								System.err.println( "ERROR - IOException - creating log-file '" + logPathFile + "'." );
								e.printStackTrace();
								iRetVal = -30;
								locErrMsg = "IO-ERROR\tCreating Log-File FAILED\t[" + logPathFile + "]";
							}
						}
					} else {   // filNamTimeStmp.length() != 19 -- the automatic timestamp function did not work as expected
						setSimplFileLogDoTransfDatSnflk( 0 );
						setSimplFileLogPathFile( "" );
						iRetVal = -20;
						locErrMsg = "ERROR\tfile name time stamp length\t'" + filNamTimeStmp.length() + " / '" + filNamTimeStmp + "'\tnot sufficient\tlogging deactivated";
					}
				}
			} else {
					setSimplFileLogDoTransfDatSnflk( 0 );
					setSimplFileLogPathFile( "" );
					iRetVal = -10;
					locErrMsg = "ERROR\tpath length\t['" + path.length() + " / '" + path + "']\tand/or file name without time stamp\t[" + fileNameWithoutStartingTimestamp.length() + " / '" + fileNameWithoutStartingTimestamp + "']\ttoo short - logging deactivated";
			}

			// Any non-zero code other than -500 resets file, path, mode and marker, so later write
			// calls return 1 instead of writing to an earlier file; the delimiter keeps its old
			// value.
			if( iRetVal != 0 ) {
				errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, locErrMsg );

				setSimplFileLogFile( null );
				setSimplFileLogPathFile( "" );
				setSimplFileLogDoTransfDatSnflk( 0 );
				setSimplFileLogLogMarker( "" );

				System.out.println(fctNam + " - " + locErrMsg + "\n");

			}


		} catch( Throwable t ) {
			// This path neither resets the log state nor keeps the earlier code; it records -1 in
			// the status while returning -500.
			iRetVal = -500; // MethodExecutionNotSuccessful [Throwable]
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg( fctNam, -1, "ERROR [Throwable] - " + t.getMessage() );
			
		}

		return iRetVal;
	}   // activateSimplFileLogAndCreateLogPathFile





	// ###########################################################################
	public int      activateSimplFileLogAndCreateLogPathFileOpt( int option, String path, String fileNameWithoutStartingTimestamp, String fileLogMarker, String fileLogDelimiter, int loggingModus, int timeStampType, int doInfoPrints ) {
		//return   0 = Ok
		//        -1 = UnknownProblem
		//       -10 = path and/or file name too short (logging deactivated)
		//       -20 = name time stamp length not sufficient
		//       -30 = I/O-Error
		//       -40 = File 'main' was  NOT  created
		//       -42 = opt-LogFile does not exist
		//       -44 = opt-LogFile exists but the result is still not ok
		//
		//     -500 = MethodExecutionNotSuccessful [Throwable]
		
		
		int      iRetVal  = -1;    //starts with default code (-1 ~ UnknownProblem)
		String   fctNam   = "activateSimplFileLogAndCreateLogPathFileOpt";
		
		try {

				errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, -1, "Start-1" );

				setSimplFileLogFile( null );
				setSimplFileLogPathFile( "" );
				setSimplFileLogDoTransfDatSnflk( 0 );   // 0 = NO-Logging

				String   locErrMsg = fctNam + " - ERROR";

				// If APPDATA is unset, getenv returns null and the concatenation yields a path
				// that begins with the text null.
				String   path_WinUsrAppDat = System.getenv("APPDATA") + "\\tcVISION\\RDRS_Agent_Logs\\";    //   %APPDATA%

				errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, -1, "Start-2\t[path_WinUsrAppDat='"+path_WinUsrAppDat+"']" );



				// Bit flags are tested independently: 0x01 adds a second existence check, 0x10
				// swaps the directory, 0x80 prints and records the resulting path. For example
				// option 0x91 enables all three, and 0x00 behaves like
				// activateSimplFileLogAndCreateLogPathFile.
				int      optionSelect01 = option & 0x01;  // check the optional log file, too
				int      optionSelect10 = option & 0x10;  // use the %APPDATA% location instead of the given path
				int      optionSelect80 = option & 0x80;  // select DebugModus - special extra INFO output


			if( path.length() > 1  &&  fileNameWithoutStartingTimestamp.length() > 1 ) {
				{



					errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, -1, "Start-3" );



					String   filNamTimeStmp = getCurrentDateTimeStampStringForFileNames(); // format: 2016-07-12_11-43-19

					if( filNamTimeStmp.length() == 19) {

						if( doInfoPrints > 0 ) { System.out.println( "Java-Log-File-Name-Timestamp [original] = " + filNamTimeStmp ); }

						int   tmpTiStLen = filNamTimeStmp.length();

						if( timeStampType == 0 ) {  // value 0 => use full timestamp
						} else if( timeStampType == 1 ) {
							filNamTimeStmp = filNamTimeStmp.substring( 0, (tmpTiStLen-3) ); // value 1 => short timestamp => without seconds  -- 2016-07-12_11-43
						} else if( timeStampType == 2 ) {
							filNamTimeStmp = filNamTimeStmp.substring( 0, (tmpTiStLen-6) ); // value 2 => short timestamp => without minutes  -- 2016-07-12_11
						} else {
							filNamTimeStmp = filNamTimeStmp.substring( 0, (tmpTiStLen-9) ); // other values => date only                      -- 2016-07-12
						}

						if( doInfoPrints > 0 ) { System.out.println( "Java-Log-File-Name-Timestamp [adopted]  = " + filNamTimeStmp ); }


						String 		logPathFile = "";
						String 		optLogFilNam = "";
							// optLogFilNam is built from the same parts as logPathFile in both
							// branches, so both name the same file.
							if( optionSelect10 == 0x10 ) {
								logPathFile = path_WinUsrAppDat + filNamTimeStmp + fileNameWithoutStartingTimestamp;

								optLogFilNam = path_WinUsrAppDat + filNamTimeStmp + fileNameWithoutStartingTimestamp;
							} else {
								logPathFile = path + filNamTimeStmp + fileNameWithoutStartingTimestamp;

								optLogFilNam = path + filNamTimeStmp + fileNameWithoutStartingTimestamp;
							}
						File 		theFile = null;
						File 		theFileOpt = null;


						if( logPathFile.length() > 15 ) {

							try {

								theFile  = new java.io.File( logPathFile );

								theFile.getParentFile().mkdirs();
								if( ! theFile.exists() ) {
									theFile.createNewFile();
								}

								if( theFile.exists() ) {
									if( doInfoPrints > 0 ) { System.out.println( "File-Object exists: [" + theFile + "]." ); }

									iRetVal = 0;
									errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, "OK\tFile-Object exists\t[" + theFile + "]" );
									setSimplFileLogFile(theFile);
									setSimplFileLogPathFile(logPathFile);

									if( loggingModus >= 1  &&  loggingModus <= 6 ) {
										setSimplFileLogDoTransfDatSnflk(loggingModus);
									} else {
										setSimplFileLogDoTransfDatSnflk(0);
									}

									if( fileLogDelimiter.length() < 1 ) {
										setSimplFileLogDelim( "\t" );     // default: tab (If no string given from outside)
									} else {
										setSimplFileLogDelim( fileLogDelimiter );       // string given from outside (NO VALIDATION here!)
									}

									setSimplFileLogLogMarker(fileLogMarker);

								} else {
									System.out.println( "ERROR - Creation of Log-File FAILED [" + theFile + "]." );

									iRetVal = -40;
									locErrMsg = "ERROR\tCreation of Log-File\tFAILED\t[" + theFile + "]";
								}
								
								
									// Runs after success and after -40 alike. After a successful
									// creation the file exists and iRetVal stays 0; after -40 it
									// becomes 0 only if the file exists by now, and a missing file
									// gives -42.
									if( optionSelect01 == 0x01 ) {  // check the optional log file, too
										
										theFileOpt = new java.io.File( optLogFilNam );
										if( theFileOpt.exists() ) {
											if( doInfoPrints > 0 ) { System.out.println( "File-Object exists [opt]: [" + theFileOpt + "]." ); }
											
											// Repeats the success settings so that a file found
											// now is configured exactly as in the main branch.
											if( iRetVal == -40 ) {
												iRetVal = 0;
												errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, "OK\tFile-Object exists [opt]\t[" + theFile + "]" );
												setSimplFileLogFile(theFile);
												setSimplFileLogPathFile(logPathFile);
												
												if( loggingModus >= 1  &&  loggingModus <= 6 ) {
													setSimplFileLogDoTransfDatSnflk(loggingModus);
												} else {
													setSimplFileLogDoTransfDatSnflk(0);
												}
												
												if( fileLogDelimiter.length() < 1 ) {
													setSimplFileLogDelim( "\t" );     // default: tab (If no string given from outside)
												} else {
													setSimplFileLogDelim( fileLogDelimiter );       // string given from outside (NO VALIDATION here!)
												}
												
												setSimplFileLogLogMarker(fileLogMarker);

											} else if( iRetVal != 0 ) {
												iRetVal = -44;
											}

										} else {
											 // -42 replaces the earlier code, while locErrMsg
											 // still holds whatever text was set before and is
											 // reported below.
											 iRetVal = -42;
										}
									}
								
							} catch( IOException e ) {
								System.err.println( "ERROR - IOException - creating log-file '" + logPathFile + "'." );
								e.printStackTrace();
								
								iRetVal = -30;
								locErrMsg = "IO-ERROR\tCreating Log-File FAILED\t[" + logPathFile + "]";
								}
						}
					} else {   // filNamTimeStmp.length() != 19 -- the automatic timestamp function did not work as expected
						setSimplFileLogDoTransfDatSnflk( 0 );
						setSimplFileLogPathFile( "" );
						iRetVal = -20;
						locErrMsg = "ERROR\tfile name time stamp length\t'" + filNamTimeStmp.length() + " / '" + filNamTimeStmp + "'\tnot sufficient\tlogging deactivated";
					}
					
					
					// Runs for every outcome inside the length check, including failures; since
					// the path was cleared at start and is only set on success, the printed path
					// is empty whenever setup did not succeed.
					if( optionSelect80 == 0x80) {  // select DebugModus - special extra INFO output
						String   infoMsg = "{A} Opt-Log-Init - log-path-file='" + getSimplFileLogPathFile() + "'";
						errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, infoMsg );
						
						
						System.out.println( "'" + fctNam + "' - [" + iRetVal + "] - " + infoMsg + " ");
						
					}
					
				}
			} else {
					setSimplFileLogDoTransfDatSnflk( 0 );
					setSimplFileLogPathFile( "" );
					iRetVal = -10;
					locErrMsg = "ERROR\tpath length\t['" + path.length() + " / '" + path + "']\tand/or file name without time stamp\t[" + fileNameWithoutStartingTimestamp.length() + " / '" + fileNameWithoutStartingTimestamp + "']\ttoo short - logging deactivated";
			}

			// Same reset as in the simpler activate method; on success the state set above stays
			// in place.
			if( iRetVal != 0 ) {
				errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, locErrMsg );

				setSimplFileLogFile( null );
				setSimplFileLogPathFile( "" );
				setSimplFileLogDoTransfDatSnflk( 0 );
				setSimplFileLogLogMarker( "" );

				System.out.println(fctNam + " - " + locErrMsg + "\n");

			}


		} catch( Throwable t ) {
			iRetVal = -500; // MethodExecutionNotSuccessful [Throwable]
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg( fctNam, -1, "ERROR [Throwable] - " + t.getMessage() );
		}

		return iRetVal;
	}   // activateSimplFileLogAndCreateLogPathFileOpt





	// ###########################################################################
	public String   getCurrentDateTimeStampStringForFileNames() {

		String   dateTimeStrg = "";

		try {

			boolean   bDoSomeInfoPrints = false;    		//TEST enable switch


			Instant   currDateTime = Instant.now();
			// 2022-03-07T06:53:38.743342900Z  becomes  2022-03-07_06-53-38

			dateTimeStrg = currDateTime.toString();
			// Instant.toString gives ISO-8601 in UTC with 0, 3, 6 or 9 fraction digits. After
			// dropping Z, turning T into an underscore and colons into hyphens, the first 19
			// characters hold date and time, so substring drops the fraction and the name contains
			// no colons.
			dateTimeStrg = dateTimeStrg.replaceAll( "Z", "" ).replaceAll( "T", "_" ).replaceAll( ":", "-" ).substring(0, 19);

			if( bDoSomeInfoPrints ) { System.out.println( "Timestamp = " + dateTimeStrg ); }


		}	catch (Throwable t) {
			// Callers receive null rather than an empty string and must treat it as failure.
			dateTimeStrg = null;
			t.printStackTrace();
			System.out.println(t);
		}


		return  dateTimeStrg;
	}   //  getCurrentDateTimeStampStringForFileNames



	// ###########################################################################
	// routine will only produce output if the Log-File is configured as active 
	public int      doSimplFileLogMsgIfLogActive( String firstLogMsg, Object ... params ) {
		
		int    	iRetVal = -1;     // 0 = Ok
		//                  1 = logging not active
		//                -10 = NO File object
		//                -20 = I/O-Error while closing file stream(s)
		//                -30 = I/O-Error while writing data
		//                -50 = General Exception
		//		         -500 = MethodExecutionNotSuccessful [Throwable]
		
		String	fctNam = "doSimplFileLogMsgIfLogActive";
		
		try {

			// Set above 0 to print an extra line to stdout before the stack trace in the write and
			// close handlers.
			int      doInfoPrintsInErrCase = 0;    // Diagnostic in case of error (0 = None)

			int      logActive = getSimplFileLogDoTransfDatSnflk();

			try {


			// Only mode 1 writes; mode 0 and modes 2 to 6, which activation also accepts, return 1
			// without touching the file.
			if( logActive == 1 ) {

				// The previous entry's name, message and code are read before this method
				// overwrites the status, so the success record carries them forward together with
				// the write result.
				String  oldErrFctNam = errFctNamCodeMsg.getErrFctNam();
				File  theLogFile = getSimplFileLogFile();

				if( theLogFile != null ) {  // Open file in append mode

					String   tFLDl = getSimplFileLogDelim();

					String   currErrMsg = "[" + oldErrFctNam + "]\t" + errFctNamCodeMsg.getErrMsg() + "\t";
					int      currErrCod = errFctNamCodeMsg.getErrCode();

						Instant   currDateTime = Instant.now();

						String   dateTimeStrg = currDateTime.toString();
									// format: 2016-07-12T11:51:42.314441Z

						dateTimeStrg = dateTimeStrg.replaceAll( "Z", "" ).replaceAll( "T", "\t" );    // format: 2016-07-12T11:51:42.314441Z became: 2016-07-12\t11:51:42.314441

						// Instant.toString omits the fraction when it is zero, leaving 19
						// characters once T becomes a tab, so .000 is added to reach 23. Zeros
						// then pad to 29: three fraction digits give 23 characters and 6 zeros,
						// six digits give 26 and 3 zeros, nine digits are already 29.
						if( dateTimeStrg.length() < 20) {
							dateTimeStrg = dateTimeStrg + ".000";
						}    // extend intended length to minimum 23 digits for easier effective reading
						if( dateTimeStrg.length() < 29) {
							int diff = 29-dateTimeStrg.length();

							String appnd = "0";
							appnd = appnd.repeat(diff);
							dateTimeStrg = dateTimeStrg + appnd;
						}    // extend intended length to fixed length of 29 digits [format: 2023-01-19\t12:34:56.123456000]

						String   allParamsForLogging = "";
						// a parameter set as 'null' ends the collecting of parameters
						try{
							// Each parameter is followed by the delimiter, so a non-empty list
							// leaves a trailing delimiter before the newline; primitive arguments
							// arrive boxed and print through their toString.
							for (Object obj : params) {
								allParamsForLogging = allParamsForLogging + obj.toString() + tFLDl;
							}
						}catch (Exception exceptionCreatingString){
							System.err.println("ERROR in '" + fctNam + "' during creating string from parameters ['" + firstLogMsg + "']" );
							exceptionCreatingString.printStackTrace();
						}



					// Four fields: timestamp (itself holding a tab between date and time), marker,
					// first message and parameters. Newlines in the parameters become " ; " so one
					// call stays one line, but newlines in firstLogMsg or the marker are kept.
					String   stringData =
							dateTimeStrg                                    // element 01
							+ tFLDl
							+ getSimplFileLogLogMarker()                    // element 02
							+ tFLDl
							+ firstLogMsg                                   // element 03
							+ tFLDl
							+ allParamsForLogging.replaceAll( "\n", " ; " ) // element 04 -> the rest
							+ "\n";


					FileOutputStream fileOutStrm = null;
					BufferedOutputStream buffOutStrm = null;
					try {
						// A fresh append-mode stream is opened and closed on every call, so no
						// handle is held between calls and each line reaches the file when close()
						// flushes the buffer.
						fileOutStrm = new FileOutputStream( theLogFile, true );
						buffOutStrm = new BufferedOutputStream( fileOutStrm );

						// getBytes() encodes with the platform default charset.
						byte[] bytesToWrite = stringData.getBytes();
						buffOutStrm.write( bytesToWrite );

						iRetVal = 0;
						// The success record keeps the prior code, not 0, and appends the old
						// message, result and stringData.length(), which counts characters and can
						// differ from the number of bytes written.
						errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, currErrCod, currErrMsg + tFLDl + iRetVal + tFLDl + "all message data bytes written" + tFLDl + stringData.length() );

					} catch (Exception ex) {
						if( doInfoPrintsInErrCase > 0 ) { System.out.println(fctNam + " - ERROR while writing data:"); }
						ex.printStackTrace();
						iRetVal = -30;
						errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, "ERROR\twhile writing data [" + ex.toString() + "]" + tFLDl + " // // " + tFLDl + "{{" + currErrCod + "}}" + tFLDl + currErrMsg );

					} finally {
						try {
							// The buffered stream is closed first so that its flush reaches the
							// file stream; a close failure replaces an earlier 0 or -30 with -20.
							if( buffOutStrm != null ) { buffOutStrm.close(); }
							if( fileOutStrm != null ) { fileOutStrm.close(); }
						} catch (IOException ex) {
							if( doInfoPrintsInErrCase > 0 ) { System.out.println(fctNam + " - ERROR during close of file stream(s):"); }
							ex.printStackTrace();
							iRetVal = -20;
							errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, "I/O-ERROR\tduring closing file stream(s)" + tFLDl + " // // " + tFLDl + "{{" + currErrCod + "}}" + tFLDl + currErrMsg );
						}
					}



				} else {
					// -10 means the mode is 1 but no file object is stored.
					iRetVal = -10;
					errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, "ERROR\tNO File object\tbut logging is set active!" );
				}
			} else {
				// also a kind of error - but only logging problem 
				iRetVal = 1;
			}


		} catch (Exception ex) {
			// Exceptions outside the write block end here with -50; Errors pass on to the outer
			// Throwable handler and give -500.
			iRetVal = -50;
			String   infStrg = "ERROR (Exception)\t" + ex.toString();
			setErrFctNamCodeMsg( fctNam, iRetVal, infStrg );
			
		}
		
		} catch( Throwable t ) {
			iRetVal = -500; // MethodExecutionNotSuccessful [Throwable]
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg( fctNam, -1, "ERROR [Throwable] - " + t.getMessage() );
			
		}

		return iRetVal;

	}   // doSimplFileLogMsgIfLogActive

	
	
	// ###########################################################################
	public int      doSimplFileLogOneStringIfLogActive( String firstLogMsg, String oneString ) {
		
		int    	iRetVal = -1;     // 0 = Ok
		//                  1 = logging not active
		//                -10 = NO File object
		//                -20 = I/O-Error while closing file stream(s)
		//                -30 = I/O-Error while writing data
		//                -50 = General Exception
		//		         -500 = MethodExecutionNotSuccessful [Throwable]
		
		String	fctNam = "doSimplFileLogOneStringIfLogActive";

		try {
		
		
			// Checks the mode itself and returns 1 without calling the general writer, so nothing
			// is formatted when logging is off; in mode 1 the result is exactly the writer's code.
			int      logActive = getSimplFileLogDoTransfDatSnflk();
			
			if( logActive == 1 ) {
				
				iRetVal = doSimplFileLogMsgIfLogActive( firstLogMsg, oneString );
				
			} else {
				// also a kind of error - but only logging problem 
				iRetVal = 1;
			}

		} catch( Throwable t ) {
			iRetVal = -500; // MethodExecutionNotSuccessful [Throwable]
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg( fctNam, -1, "ERROR [Throwable] - " + t.getMessage() );
			
		}

		return iRetVal;
		
	}   // doSimplFileLogOneStringIfLogActive
	
	

	// ###########################################################################
	public int      doSimplFileLogOneStringOneIntIfLogActive( String firstLogMsg, String oneString, int oneInteger ) {
		
		int    	iRetVal = -1;     // 0 = Ok
		//                  1 = logging not active
		//                -10 = NO File object
		//                -20 = I/O-Error while closing file stream(s)
		//                -30 = I/O-Error while writing data
		//                -50 = General Exception
		//		         -500 = MethodExecutionNotSuccessful [Throwable]
		
		String	fctNam = "doSimplFileLogOneStringOneIntIfLogActive";

		try {
		
		
			int      logActive = getSimplFileLogDoTransfDatSnflk();
			
			if( logActive == 1 ) {
				
				// oneInteger is boxed into an Integer, so 42 is logged as the field 42 followed by
				// the delimiter.
				iRetVal = doSimplFileLogMsgIfLogActive( firstLogMsg, oneString, oneInteger );
				
			} else {
				// also a kind of error - but only logging problem 
				iRetVal = 1;
			}

		} catch( Throwable t ) {
			iRetVal = -500; // MethodExecutionNotSuccessful [Throwable]
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg( fctNam, -1, "ERROR [Throwable] - " + t.getMessage() );
			
		}

		return iRetVal;
		
	}   // doSimplFileLogOneStringOneIntIfLogActive
	
	

	// ###########################################################################
	public int      doSimplFileLogOneStringOneLongIfLogActive( String firstLogMsg, String oneString, long oneLong ) {
		
		int    	iRetVal = -1;     // 0 = Ok
		//                  1 = logging not active
		//                -10 = NO File object
		//                -20 = I/O-Error while closing file stream(s)
		//                -30 = I/O-Error while writing data
		//                -50 = General Exception
		//		         -500 = MethodExecutionNotSuccessful [Throwable]
		
		String	fctNam = "doSimplFileLogOneStringOneLongIfLogActive";

		try {
		
		
			int      logActive = getSimplFileLogDoTransfDatSnflk();
			
			if( logActive == 1 ) {
				
				// oneLong is boxed into a Long and written in plain decimal without a suffix.
				iRetVal = doSimplFileLogMsgIfLogActive( firstLogMsg, oneString, oneLong );
				
			} else {
				// also a kind of error - but only logging problem 
				iRetVal = 1;
			}

		} catch( Throwable t ) {
			iRetVal = -500; // MethodExecutionNotSuccessful [Throwable]
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg( fctNam, -1, "ERROR [Throwable] - " + t.getMessage() );
			
		}

		return iRetVal;
		
	}   // doSimplFileLogOneStringOneLongIfLogActive
	
	
	
	// ###########################################################################
	public int      doSimplFileLogOneStringOneFloatIfLogActive( String firstLogMsg, String oneString, float oneFloat ) {
		
		int    	iRetVal = -1;     // 0 = Ok
		//                  1 = logging not active
		//                -10 = NO File object
		//                -20 = I/O-Error while closing file stream(s)
		//                -30 = I/O-Error while writing data
		//                -50 = General Exception
		//		         -500 = MethodExecutionNotSuccessful [Throwable]
		
		String	fctNam = "doSimplFileLogOneStringOneFloatIfLogActive";

		try {
		
		
			int      logActive = getSimplFileLogDoTransfDatSnflk();
			
			if( logActive == 1 ) {
				
				// The float is boxed and printed by Float.toString, so 1.5f logs as 1.5 and very
				// large or small values switch to exponent form such as 1.0E10.
				iRetVal = doSimplFileLogMsgIfLogActive( firstLogMsg, oneString, oneFloat );
				
			} else {
				// also a kind of error - but only logging problem 
				iRetVal = 1;
			}

		} catch( Throwable t ) {
			iRetVal = -500; // MethodExecutionNotSuccessful [Throwable]
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg( fctNam, -1, "ERROR [Throwable] - " + t.getMessage() );
			
		}

		return iRetVal;
		
	}   // doSimplFileLogOneStringOneFloatIfLogActive
	
	
	
}
