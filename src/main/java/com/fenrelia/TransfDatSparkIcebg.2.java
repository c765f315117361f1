/*
 * Gathers helpers for Spark work as inner classes of one object: file logging, console printing of
 * schemas and rows, sleeps, Java version lookup, and holders for Spark connection objects.
 * SimpleFileLog turns a function name, a message and any number of values into one
 * delimiter-separated line and appends it to a log file, but only while getDoTransfDat returns 1.
 * Its typed and array wrappers all funnel into doArbitraryLogIfLogIsActive, whose return code
 * tells which step was reached when something failed. SpkIcebHelp and SpkIcebConn report to the
 * enclosing object's ErrHndlg, so their status codes land in one shared handler.
 */
package com.fenrelia;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.apache.spark.SparkConf;
import org.apache.spark.api.java.JavaSparkContext;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.SparkSession;
import org.apache.spark.sql.types.StructType;

import scala.Tuple2;

/**
 * Each instance owns one ErrHndlg that the inner SpkIcebHelp and SpkIcebConn pick up in their
 * constructors, so inner objects must be created from the same outer instance to share status.
 */
public class TransfDatSparkIcebg {
    
    /**
     * Shared status sink: every SpkIcebHelp and SpkIcebConn built from this instance writes its
     * function name, code and message here.
     */
    private ErrHndlg errHndlSpIce = new ErrHndlg();
    
    /**
     * Non-static inner class, so it can only be created through an instance of the enclosing
     * class.
     */
    public class SimpleFileLog {
        /**
         * Receives a function name, a numeric code and a message for each logging outcome,
         * including the inactive and failure cases.
         */
        private ErrHndlg errHndlLog;
        private File  File  = null;

        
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
                            String tFLDl;
                            tFLDl = getDelim();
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
                                        allParamsForLogging = allParamsForLogging + obj.toString() + tFLDl;
                                    } else {
                                        allParamsForLogging = allParamsForLogging + "null" + tFLDl;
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
                            String stringData = dateTimeStrg + tFLDl + getLogMarker() + tFLDl + fctNam + tFLDl  + firstLogMsg + tFLDl + allParamsForLogging.replaceAll("\n", " ; ") + "\n";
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
                                    + tFLDl + " // // " + tFLDl + "{{" + iRetVal + "}}" + tFLDl + currErrMsg);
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
                                        + tFLDl + " // // " + tFLDl + "{{" + iRetVal + "}}" + tFLDl + currErrMsg);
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
                        // negative failure codes.
                        iRetVal = 1;
                        errHndlLog.setErrFctNamCodeMsg(fctNam, iRetVal, "OK\tlogging not active");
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
            String tFLDl = getDelim();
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
                        resStrg = resStrg + tFLDl;                 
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
            String tFLDl = getDelim();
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
                        resStrg = resStrg + tFLDl;                 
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
        }

    }

    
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
        }
        
        
    } // class  SpkIcebHelp
    
    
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
        
        
    } // class  SpkIcebConn
    


}
