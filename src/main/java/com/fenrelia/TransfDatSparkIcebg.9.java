/*
 * Converts rows given as flat arrays of strings into typed Spark rows and appends them to an
 * Iceberg table through Spark. The inner class DatFramClass does the work:
 * doDF_InsertValuesInTable checks the column and value arrays, walks the values row by row, and
 * calls help_getOneDataValueAsObject for every cell. That helper turns the cell's string into a
 * Long, Integer, Byte, Short, Double, Timestamp, LocalDate, Boolean, BigDecimal, String or null,
 * based on the column's type text. A failed conversion comes back as a two-item list starting with
 * 'ERROR', which the insert method turns into an error code before anything is written. Valid rows
 * become a DataFrame built with the schema from get_forDFusage_TableSchema and are appended in a
 * single write, and both methods report through the error holder and file log instead of throwing.
 */
package com.fenrelia;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.apache.spark.sql.Dataset;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.RowFactory;

/**
 * Outer holder whose fields are set up once per instance; DatFramClass is a non-static inner
 * class, so it can only be created through an instance of this class.
 */
public class TransfDatSparkIcebg {
    private ErrHndlg errHndlSpIce = new ErrHndlg();             //common fct-exit handling (code & error msg)
    /**
     * File logger; its doArbitraryLogIfLogIsActive calls take the function name, a tag and any
     * number of values.
     */
    private SimpleFileLog simplFilLog = new SimpleFileLog();
    private SpkIcebConn spkIceConn = new SpkIcebConn();         //spark session connection
    /**
     * Shared helper object; within DatFramClass the inner field of the same name is used instead
     * of this one.
     */
    private CommonClass CmnCls = new CommonClass();


    //
    // Spark dataset sub class
    //
    public class DatFramClass {
        /**
         * These four fields shadow the outer class's fields of the same names, so every call made
         * inside DatFramClass goes through these inner fields and never reaches the outer
         * instances.
         */
        private ErrHndlg errHndlSpIce;
        private SimpleFileLog simplFilLog;
        private SpkIcebConn spkIceConn;
        private CommonClass CmnCls;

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
                        else if ( oneColDatTyp.contains("timestamp") ) {
                            errDuringDataRecog = "timestamp";
                            // Tested before "date" and before the string branch's "time", so a
                            // timestamp column never falls into either; Timestamp.valueOf needs
                            // the JDBC form yyyy-mm-dd hh:mm:ss with optional fractional seconds,
                            // otherwise it throws IllegalArgumentException.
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

                            // Comma and dot both count as decimal separators: "1234,5" becomes
                            // "1234.5", and a thousands separator would be read as the decimal
                            // point.
                            String oneData_withDot = oneData.replace(",", ".");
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



    } //end of class DatFramClass
}
