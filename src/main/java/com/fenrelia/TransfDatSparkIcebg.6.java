package com.fenrelia;

import java.util.ArrayList;
import java.util.List;
import org.apache.spark.sql.types.StructType;

public class TransfDatSparkIcebg {

	private ErrHndlg				errHndlSpIce		= new ErrHndlg();

	private SimpleFileLog 			simplFilLog			= new SimpleFileLog();		// create a FileLogger - for normal 'informations'
	private CommonClass 			CmnCls				= new CommonClass();

	
	public class DoSqlClass {		
		private	ErrHndlg			errHndlSpIce		 ;
		private SimpleFileLog 		simplFilLog			;
		private CommonClass 		CmnCls				;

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
										while (noOfBunchesCntr>0) {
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
		}

	}

	public class DatFramClass {		
		private	ErrHndlg			errHndlSpIce		 ;
		private SimpleFileLog 		simplFilLog			;
		private SpkIcebConn			spkIceConn			;
		private CommonClass 		CmnCls				;

		private 	StructType 		 	forDFusage_TableSchema 			  ;
		private String 		 	forDFusage_TableSchema_AsString ;
		private int				numbOfDataTypReconitionErrs 	;  	// no. of errors in datatype determination
		
		
	}
}
