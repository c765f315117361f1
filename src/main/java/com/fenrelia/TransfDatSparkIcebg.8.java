/*
 * Builds a Spark StructType table schema from three parallel string arrays (column names, data
 * type names and column modes) and keeps it, with its DDL string, in stored state through setter
 * and getter calls. The other methods read that stored state: one returns the DDL string, and
 * another creates an Iceberg table from an empty DataFrame with that schema, so the schema build
 * must succeed before either is useful. Each method tracks its progress in a negative stage code
 * and returns it. On failure it records the failing function, code and message in the error
 * handler and the file log, and prints to the console when doInfoPrint is at least 1.
 */
package com.fenrelia;
import java.util.ArrayList;
import java.util.List;
import org.apache.spark.sql.Dataset;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.types.DataType;
import org.apache.spark.sql.types.DataTypes;
import org.apache.spark.sql.types.MapType;
import org.apache.spark.sql.types.Metadata;
import org.apache.spark.sql.types.StructField;
import org.apache.spark.sql.types.StructType;

/**
 * Holds one set of helper objects per outer instance; DatFramClass is an inner, non-static class,
 * so each of its instances is tied to one TransfDatSparkIcebg instance.
 */
public class TransfDatSparkIcebg
{

    private ErrHndlg            errHndlSpIce  = new ErrHndlg();
    private SimpleFileLog simplFilLog = new SimpleFileLog();
    private SpkIcebConn         spkIceConn    = new SpkIcebConn();
    private CommonClass         CmnCls        = new CommonClass();

    // using a class to hold the methods to work on DataFrame like create-DataFrame(s)
    public class DatFramClass {
        /**
         * These four fields shadow the outer fields of the same names, so every call inside
         * DatFramClass on errHndlSpIce, simplFilLog, spkIceConn or CmnCls goes through these
         * references and not through the outer ones.
         */
        private ErrHndlg            errHndlSpIce; 
        private SimpleFileLog simplFilLog; 
        private SpkIcebConn         spkIceConn; 
        private CommonClass         CmnCls; 
        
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
                // The error count is written again only at the StructField stage, so failures at
                // the mode or type stage leave it at 0.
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
                            // both "true" and "false" becomes true. The resulting boolean is
                            // passed as StructField's third argument.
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
                                if (the_colDatTyps[idx] == type) {
                                    errorOccurred += 1;
                                    break;
                                } 
                            }
                            if (errorOccurred == 0) {
                                iRetVal = -5;
                                // creates the table schema StructType - NO comments - from an array of StructField-elements
                                List<StructField>   strcFlds    = new ArrayList<StructField>();         // for debug
                                // The array is what builds the schema; strcFlds receives an
                                // identical field for each column but is not read afterwards.
                                StructField[]       strcFldArr  = new StructField[len_colNams];
                                for (idx = 0; idx < len_colNams; idx++) {
                                    // warning: StructField [name, colType, nullable, Metadata]
                                    strcFldArr[idx] = new StructField(colNams[idx], the_colDatTyps[idx], the_colModi[idx], Metadata.empty()); 
                                    strcFlds.add(     new StructField(colNams[idx], the_colDatTyps[idx], the_colModi[idx], Metadata.empty()));  // for debug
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
                                // Stores the count on this path whether it is 0 or 1, so callers
                                // can read it even after success.
                                set_numbOfDataTypReconitionErrs(errorOccurred); // store the amount of errors, also when it is zero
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

    }
    //   public class DatFramClass {...}     E N D:
}
//   class TransfDatSparkIcebg {...}     E N D:
