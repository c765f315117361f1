/*
 * Provides helpers that join parameter lists and string arrays into delimited text, total string
 * lengths along with row and bunch sizes, run a shell command, and pull a version number out of
 * the output of `spark-sql --version`. The inner CommonClass holds these helpers. Each one records
 * its outcome as a function name, a code and a message through get_ErrHndlg() and, when logging is
 * on, through get_SimpleFileLog(). Each returns a sentinel such as "-", -10 or -99 instead of
 * throwing. The version lookup chains three calls: the raw command runner, a parser that cuts the
 * number after "version ", and a reducer that splits that number into semicolon-separated parts.
 * The outer class adds a fixed library number, Java version lookups, and pass-through getters on
 * its own error holder and sleep helper.
 */
package com.fenrelia;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;

public class TransfDatSparkIcebg {

    /**
     * Error holder that the outer TDSI_errHndlSpIce_* getters read; inside CommonClass this name
     * refers to that class's own field instead.
     */
    private ErrHndlg errHndlSpIce = new ErrHndlg(); 
    /**
     * Backs the sleep-with-progress wrapper at the end of the class.
     */
    private SpkIcebHelp spkIceHlp = new SpkIcebHelp();

    /**
     * Non-static inner class, so an instance needs an enclosing TransfDatSparkIcebg. Every helper
     * follows one pattern: an inner try records a negative code on an Exception, and an outer
     * catch of Throwable only prints and returns whatever value had been set so far.
     */
    public class CommonClass {

        /**
         * Shadows the outer errHndlSpIce, so every errHndlSpIce reference inside CommonClass means
         * this field rather than the outer one.
         */
        private ErrHndlg errHndlSpIce;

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
                    lRetVal = lRetVal.add(BigInteger.valueOf((long)elmnt.length()));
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
        } /* END of private String comn_GetReduxStringSparkVersionViaSparkSqlCommandLine(int doInfoPrint) */


    } /* END of public class TransfDatSparkIcebg.CommonClass */

    /**
     * Package-private constructor: code outside com.fenrelia cannot call it directly.
     */
    TransfDatSparkIcebg(){}

    /**
     * Static constant that needs no instance; it returns 1000 every time.
     */
    public static int TDSI_GetVersionOfSSpkIcebLibrary() 
    {
        return 1000;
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

} /* END of public class TransfDatSparkIcebg */
