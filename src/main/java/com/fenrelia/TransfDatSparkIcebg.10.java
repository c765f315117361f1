/*
 * Loads rows into an existing table through Spark and provides a few file-system and identifier
 * checks. The insert path takes one flat String array holding all values row after row, converts
 * each value to its column's declared type, groups the rows into bunches bounded by a row count
 * and a summed string length, and appends each bunch as a DataFrame built with the table schema.
 * CommonClass, an inner class, holds the path, file and character checks and reuses the outer
 * instance's error handler and logger. Every method reports through a numeric return code, where 0
 * is success and a negative value marks the failing stage, plus a message stored in the error
 * handler and written to the log. Exceptions are caught and turned into these codes instead of
 * being thrown to the caller.
 */
package com.fenrelia;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.spark.sql.Dataset;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.RowFactory;

public class TransfDatSparkIcebg {

    /**
     * Error state holder that methods write a function name, code and message into; later
     * exception messages append its last message via getErrMsg.
     */
    private ErrHndlg					errHndlSpIce = new ErrHndlg();
    /**
     * Logger used for all progress and error lines; calls go through doArbitraryLogIfLogIsActive,
     * so output depends on whether logging is active.
     */
    private SimpleFileLog				simplFilLog = new SimpleFileLog();
    private SpkIcebConn					spkIceConn = new SpkIcebConn();
    /**
     * Must stay declared after errHndlSpIce and simplFilLog: field initializers run in textual
     * order, and the CommonClass constructor copies those two outer fields, so moving this line up
     * would hand it null references.
     */
    private CommonClass					CmnCls = new CommonClass();

    /**
     * Inner class, so each instance is bound to an enclosing TransfDatSparkIcebg and holds the
     * DataFrame based insert logic.
     */
    public class DatFramClass {

        private ErrHndlg			errHndlSpIce;
        private SimpleFileLog		simplFilLog;
        private SpkIcebConn			spkIceConn;
        private CommonClass			CmnCls;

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
                                        double tmpRowsDblVal = (double)(numbOfAllRows / (double)maxRowsPerBunch);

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
                                        // Counts down from the final bunch total to 0; the outer
                                        // loop also stops early once every value has been
                                        // consumed.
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
                                            while (noOfBunchesCntr > 0) {							// process all bunches from here on (down to 0)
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
                                                    // maxBytesPerBunch, all values are consumed or the
                                                    // countdown is at 0, so a bunch always holds at
                                                    // least one row and can exceed maxBytesPerBunch by
                                                    // up to one row's length.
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
                                                        if (objArr.getClass().toString().contains("java.util.ArrayList")) {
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
                                                    if (currNoOfRows >= maxRowsPerBunch || currNoOfBytesForValsList >= maxBytesPerBunch || cntr_allValsStrgArr >= numbOfAllVals || noOfBunchesCntr <= 0) {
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

                                                // Counts down the bunch just written; the loop also
                                                // stops as soon as every value has been consumed,
                                                // even if the countdown is still above 0.
                                                noOfBunchesCntr = noOfBunchesCntr - 1;
                                                if ( cntr_allValsStrgArr >= numbOfAllVals || noOfBunchesCntr <= 0) {
                                                    // Summary log line with the planned bunch count,
                                                    // total rows and total characters written.
                                                    simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "DataFrame-Insert DONE", "No#-of-done-bunches", numbOfBunches, "No#-of-total-rows", totalNoOfRowCntr, "total-bytes-processed", totalNoOfBytesForValsList.toString());
                                                    break;
                                                }

                                            } // while (noOfBunchesCntr > 0) {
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
        }

    } // class DatFramClass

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

    } // class CommonClass


}
