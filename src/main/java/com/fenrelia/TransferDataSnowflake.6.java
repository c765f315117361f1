/*
 * Builds a Snowflake CREATE TABLE statement from parallel per-column metadata arrays, where index
 * i of every array describes the same column. The public entry method first asks
 * generateCreateTablDataTypeStrgArray to map each source data type to a target type. It then
 * checks that all five arrays have equal length and assembles quoted column definitions,
 * nullability and an optional non-enforced primary-key constraint. Both methods record a function
 * name, a numeric code and a message in the shared errFctNamCodeMsg instance and log through
 * doSimplFileLogMsgIfLogActive. Failures show in the return value: "-" for rejected input, an
 * empty string or a one-element "-" array after an exception, and null after any other throwable.
 */
package com.fenrelia;

import java.util.ArrayList;
import java.util.Locale;

public class TransferDataSnowflake {

	/**
	 * One error holder per instance, shared by both methods, so each call overwrites the function
	 * name, code and message left by the previous call.
	 */
	private ErrHndlg errFctNamCodeMsg = new ErrHndlg();

  /**
   * Returns the full statement ending in ");" on success, and "-" when the lengths, the type
   * mapping or the error code checks fail. colConTyp entries containing "p" mark primary-key
   * columns, and includePrimaryKeyConstraint must be 1 or more for them to be used.
   */
  public String generateCreateTablStringFromMetaStrgVects(String tableDatabase, String tableSchema, String tableCreateName, int includePrimaryKeyConstraint, String[] colNam, String[] colDatTyp, String[] colDatTypExp, String[] colIsNullabl, String[] colConTyp) {
    String tablCreateString = "";
    String methodNameStrg = "generateCreateTablStringFromMetaStrgVects";
    try {
      // Captured before the "Start" record below overwrites it, so the later error text can name
      // the caller that was active on entry.
      String oldErrFctNam = errFctNamCodeMsg.getErrFctNam();

      errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, -1,"Start");
      try {


        int lenColNam = colNam.length;
        int lenColDatTyp = colDatTyp.length;
        int lenColDatTypExp = colDatTypExp.length;
        int lenColIsNullabl = colIsNullabl.length;
        int lenColConTyp = colConTyp.length;
        // Holds only the first four array lengths; colConTyp is checked later at the length
        // comparison.
        String tmpInfoStrgX = "CNam\t" + lenColNam + "\t" + "CDaTy\t" + lenColDatTyp + "\t" + "CDatExp\t" + lenColDatTypExp + "\t" + "CIsNl\t" + lenColIsNullabl;
        String theTableDatabase = tableDatabase;
        String theTableSchema = tableSchema;
        String theTableCreateName = tableCreateName;

        doSimplFileLogMsgIfLogActive(methodNameStrg, "START", "SnwFlk-Database", theTableDatabase,  "SnwFlk-Schema", theTableSchema, "SnwFlk-Table", theTableCreateName,  tmpInfoStrgX);


        // Any quotes the caller put into the names are removed before each name is wrapped in
        // exactly one pair, so "DB" and DB both become "DB".
        theTableDatabase = theTableDatabase.replace(String.valueOf('"'), "");
        theTableSchema = theTableSchema.replace(String.valueOf('"'), "");
        theTableCreateName = theTableCreateName.replace(String.valueOf('"'), "");
        theTableDatabase = "\"" + theTableDatabase + "\"";
        theTableSchema = "\"" + theTableSchema + "\"";
        theTableCreateName = "\"" + theTableCreateName + "\"";

        // This call overwrites errFctNamCodeMsg, and the code, message and recognition-error count
        // read next are taken straight after it.
        String[] targetTableDataTypes = generateCreateTablDataTypeStrgArray(colNam, colDatTyp, colDatTypExp);
        int tmpErrCode = getErrCode();
        // Prefixes the mapping method's outcome with the caller name saved on entry; the text is
        // reused in every later success and error message.
        String tempErrorString = "[" + oldErrFctNam + "]\t[" + tmpErrCode + "]" + getErrMsg();
        int noOfDatTypRecognErrs = getNumberOfDataTypeReconitionErrors();


        // A one-element "-" array returned by the mapping method fails the length test whenever
        // there is more than one column, so no statement is built from it.
        if ((tmpErrCode == 0) && (noOfDatTypRecognErrs == 0) && (targetTableDataTypes.length == lenColDatTyp)) {


          // colConTyp is read at the same index as colNam in the primary-key loop, so all five
          // lengths must agree before either loop runs.
          if ((lenColNam == lenColDatTyp) && (lenColDatTyp == lenColDatTypExp) && (lenColDatTypExp == lenColIsNullabl) && (lenColIsNullabl == lenColConTyp)) {

            tablCreateString = "";
            // Example: database DB, schema S, table T start the text as CREATE TABLE "DB"."S"."T"
            // (, and column definitions are appended after it.
            String tmpCreateString = "CREATE TABLE " + theTableDatabase + "." + theTableSchema + "." + theTableCreateName + " (";

            int cntr = 0;
            for (cntr = 0; cntr < lenColNam; cntr++) {

              // double quotes inside a quoted identifier are escaped by doubling them
              tmpCreateString = tmpCreateString + "\"" + colNam[cntr].replace("\"", "\"\"") + "\" ";
              tmpCreateString = tmpCreateString + targetTableDataTypes[cntr];

              // Only "NO", in any case, gives NOT NULL; any other value, including an empty
              // string, gives NULL.
              if (0 == colIsNullabl[cntr].compareToIgnoreCase("NO")) {
                tmpCreateString = tmpCreateString + " NOT NULL";
              } else {
                tmpCreateString = tmpCreateString + " NULL";
              }

              // A separator goes after every column except the last, so the list never ends in a
              // trailing comma.
              if (cntr < (lenColNam - 1)) {
                tmpCreateString = tmpCreateString + ", ";
              }

            }

            if (noOfDatTypRecognErrs == 0) {
              String tmpStrg = "NO Data-Type-Recognition-Errors\t" + noOfDatTypRecognErrs + "\t";
              errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, 0, tmpStrg + "\t" + tempErrorString);

              String tmpString = "";
              // Primary-key columns are chosen by the loop below; a value of 0 or less skips the
              // constraint completely and only records that choice.
              if (includePrimaryKeyConstraint >= 1) {
                // PKEY
                String thePrimaryKeyColNames = "";
                cntr = 0;
                int lastOccur = -1;
                for (cntr = 0; cntr < lenColNam; cntr++) {
                  // Any constraint-type text containing the letter p, in any case, marks the
                  // column, so all matching columns join one composite key in column order.
                  if (colConTyp[cntr].toLowerCase(Locale.ROOT).contains("p")) {
                    // lastOccur starts at -1 and rises per key column, so a comma is added before
                    // every key column after the first.
                    if (lastOccur >= 0) {
                      thePrimaryKeyColNames = thePrimaryKeyColNames + ", ";
                    }
                    thePrimaryKeyColNames = thePrimaryKeyColNames + "\"" + colNam[cntr].replace("\"", "\"\"") + "\"";
                    lastOccur++;
                  }
                }

                if (thePrimaryKeyColNames.length() > 0) {
                  // The constraint name is the table name with its quotes removed plus "_pkey".
                  // For table T with key columns id and code this appends: , constraint T_pkey
                  // primary key ("id", "code") not enforced.
                  tmpCreateString = tmpCreateString + ", constraint " + theTableCreateName.replace(String.valueOf('"'), "") + "_pkey primary key (" + thePrimaryKeyColNames + ") not enforced";
                  tmpString = tempErrorString + "\t" + "AND primary key constraint '" + theTableCreateName.replace(String.valueOf('"'), "") + "_pkey' added for column(s) '" + thePrimaryKeyColNames + "'";
                }  else {
                  tmpString = tempErrorString + "\t" + "AND to no column a primary key CONSTRAINT added";
                }
              } else {
                tmpString = tempErrorString + "\t" + "AND intentionally no primary key constraint added";
              }
              errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, 0,tmpString);
              // Commas and the " ; " separator are turned into tabs so the logged message splits
              // into tab-separated fields.
              doSimplFileLogMsgIfLogActive(methodNameStrg, "OK",tmpString.replace(", " , "\t").replace(" ; ","\t").replace("," , "\t"));

              // The closing parenthesis comes after the optional constraint so that the constraint
              // sits inside the column list.
              tmpCreateString = tmpCreateString + ");";
              tablCreateString = tmpCreateString;

              doSimplFileLogMsgIfLogActive(methodNameStrg, tablCreateString);
            } else {
              String tmpStrg = "DATA-TYPE-RECOGNITION-ERRORs\t" + noOfDatTypRecognErrs + "\t" + "FAILED Create-Table-String" + tablCreateString;
              tablCreateString = "-";
              errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, -10, tmpStrg + "\t" + tempErrorString);
              doSimplFileLogMsgIfLogActive(methodNameStrg, tmpStrg, tempErrorString.replace(", " , "\t").replace(" ; ","\t").replace("," , "\t"));
            }

          } else {
            // Array-length mismatch: code -20, and the message lists every array length as CN,
            // CDT, CDE, CI and CC.
            tablCreateString = "-";
            String tmpStrg1 = "CN:" + lenColNam + "," + "CDT:" + lenColDatTyp + "," + "CDE:" + lenColDatTypExp + "," + "CI:" + lenColIsNullabl + "," + "CC:" + lenColConTyp;
            String tmpStrg2 = "generating table creation string  is not possible" + "\t" + "[" + noOfDatTypRecognErrs + "]" + "\t";
            errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, -20, tmpStrg2 + "\t" + "[" + tmpStrg1 + "]");

            doSimplFileLogMsgIfLogActive(methodNameStrg, tmpStrg2, tmpStrg1 .replace(',','\t'));
          }
        } else {
          // Reached when the mapping step reported a nonzero code, recognition errors, or a result
          // length different from colDatTyp.
          tablCreateString = "-";
          String tmpStrg1 = "CN:" + lenColNam + "," + "CDT:" + lenColDatTyp + "," + "CDE:" + lenColDatTypExp + "," + "CI:" + lenColIsNullabl + "," + "CC:" + lenColConTyp;
          String tmpStrg2 = "ERROR" + "\t" + "generating table creation string";
          String tmpStrg3 = "No.Of-DataTyp-Recogn-Errs" + "\t" + noOfDatTypRecognErrs;

          if (noOfDatTypRecognErrs != 0) {
            // The code combines the fixed offset with the mapping code read earlier, for example
            // -100 + -10 = -110, so both failures can be read from one number.
            int value = -100 + tmpErrCode;
            errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, value, tmpStrg2 + "\t" + tmpStrg3 + "\t[" + tmpStrg1 + "]" + "\t" + "[" + tempErrorString + "]" + "\t");
            doSimplFileLogMsgIfLogActive(methodNameStrg,  "[" + Integer.toString(value) + "]" , tmpStrg2, tmpStrg3, tmpStrg1 .replace(',','\t'), tempErrorString.replace(", " , "\t").replace(" ; ","\t").replace("," , "\t"));


          } else {
            tablCreateString = "-";
            // No recognition errors, so a nonzero mapping code or a length difference caused the
            // failure; the offset is -200, for example -200 + -30 = -230.
            int value = -200 + tmpErrCode;
            errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, value, tmpStrg2 + "\t" + tmpStrg3 + "\t[" + tmpStrg1 + "]" + "\t" + "[" + tempErrorString + "]" + "\t");
            doSimplFileLogMsgIfLogActive(methodNameStrg,  "[" + Integer.toString(value) + "]" , tmpStrg2, tmpStrg3, tmpStrg1 .replace(',','\t'), tempErrorString.replace(", " , "\t").replace(" ; ","\t").replace("," , "\t"));

          }

        }
      } catch (Exception ex) {
        // Exceptions such as a null array or name, or a null entry in colIsNullabl or colConTyp,
        // end here with code -50 and an empty result instead of "-".
        tablCreateString = "";
        String infStrg = "ERROR (Exception)\t" + ex.toString();
        setErrFctNamCodeMsg(methodNameStrg, -50 ,infStrg);
      }
    } catch (Throwable t) {
      // Errors that are not Exceptions are printed to standard output and return null, which
      // callers must handle apart from "" and "-".
      tablCreateString = null;
      t.printStackTrace();
      System.out.println(t);
      setErrFctNamCodeMsg(methodNameStrg, -1,"ERROR [Throwable] - " + t.getMessage());
    }
    return tablCreateString;
  }



  /**
   * Maps each source type name to a target type by case-insensitive substring tests in a fixed
   * order, where the first match wins. It returns one type per column on success and a one-element
   * "-" array on failure. The number of unmapped columns is stored through
   * setNumberOfDataTypeReconitionErrors.
   */
  public String[] generateCreateTablDataTypeStrgArray(String[] colNam, String[] colDatTyp, String[] colDatTypExp) {
    String[] crtTabDatTypStrgArr = null;
    String methodNameStrg = "generateCreateTablDataTypeStrgArray";
    try {


      errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, -1,"Start");

      doSimplFileLogMsgIfLogActive(methodNameStrg, "START");
      try {
        int lenColNam = colNam.length;
        int lenColDatTyp = colDatTyp.length;
        int lenColDatTypExp = colDatTypExp.length;

        // Only these three arrays are used here; nullability and constraint arrays are checked by
        // the caller.
        if ((lenColNam == lenColDatTyp) && (lenColDatTyp == lenColDatTypExp)) {
          int cntr = 0;
          int noOfDatTypRecognErrs = 0;
          // Collects one note per column, separated by ", ", which becomes the success or error
          // message and is logged with tabs in place of those separators.
          String tempErrorString = " [generateCreateTablDataTypeStrgArray] ";

          ArrayList<String> allColsDataTyps = new ArrayList<String>();



          for (cntr = 0; cntr < lenColNam; cntr++) {

            String tmpCurrDatTyp = "";
            // Locale.ROOT keeps the lowercasing independent of the default locale, so the
            // substring tests below match the same way on every system.
            String tmpDatTyp = colDatTyp[cntr].toLowerCase(Locale.ROOT);



            // bigint is tested before int because "bigint" also contains "int" and would otherwise
            // become integer.
            if (tmpDatTyp.contains("bigint")) {
              tmpCurrDatTyp = "bigint";
              tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'bigint'";
            } else {



              if (tmpDatTyp.contains("int")) {
                tmpCurrDatTyp = "integer";
                tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'integer'";
              } else {
                // Both double and float source types map to float.
                if (tmpDatTyp.contains("double") || tmpDatTyp.contains("float")) {
                  tmpCurrDatTyp = "float";
                  tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'float'";
                } else {

                  // varchar is tested before the char branch because "varchar" also contains
                  // "char".
                  if (tmpDatTyp.contains("varchar")) {
                    // colDatTypExp holds the length or precision text; an empty entry makes
                    // charAt(0) throw, which ends in the Exception catch with a "-" array and code
                    // -50.
                    if (Character.isDigit (colDatTypExp[cntr].charAt(0))) {
                      tmpCurrDatTyp = "varchar(" + colDatTypExp[cntr]+ ")";
                      tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'varchar(" + colDatTypExp[cntr]+ ")'";
                    } else {
                      // A leading '*' means no explicit length: the column becomes string without
                      // counting an error, while any other non-digit start counts one.
                      if (Character.compare(colDatTypExp[cntr].charAt(0),'*') == 0) {
                        tmpCurrDatTyp = "string";
                        tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp [varchar...] not recognized but set to 'string'";
                      } else {
                        tmpCurrDatTyp = "string";
                        tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp [varchar...] not recognized set to 'string'";
                        noOfDatTypRecognErrs++;
                      }

                    }
                  } else {
                    // For string or text a non-digit, non-'*' expansion still gives string and
                    // counts no error, unlike the varchar branch above.
                    if (tmpDatTyp.contains("string") || tmpDatTyp.contains("text")) {
                      if (Character.isDigit (colDatTypExp[cntr].charAt(0))) {
                        tmpCurrDatTyp = "varchar(" + colDatTypExp[cntr]+ ")";
                        tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'varchar(" + colDatTypExp[cntr]+ ")'";
                      } else {
                        if (Character.compare(colDatTypExp[cntr].charAt(0),'*') == 0) {
                          tmpCurrDatTyp = "string";
                          tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp {" + tmpDatTyp + "} not recognized but set to 'string'";
                        } else {
                          tmpCurrDatTyp = "string";
                          tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp [string] recognized" ;
                        }

                      }
                    } else {
                      // The "character" test is already covered by "char", so any type containing
                      // char ends here.
                      if (tmpDatTyp.contains("char") || tmpDatTyp.contains("character")) {
                        if (Character.isDigit (colDatTypExp[cntr].charAt(0))) {
                          tmpCurrDatTyp = "varchar(" + colDatTypExp[cntr]+ ")";
                          tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'varchar(" + colDatTypExp[cntr]+ ")'";
                        } else {
                          if (Character.compare(colDatTypExp[cntr].charAt(0),'*') == 0) {
                            tmpCurrDatTyp = "string";
                            tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp {" + tmpDatTyp + "} not recognized but set to 'string'";
                          } else {
                            // A char type with a non-digit, non-'*' expansion defaults to a
                            // single-character varchar(1).
                            tmpCurrDatTyp = "varchar(1)";
                            tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'varchar(1)'";
                          }

                        }

                      } else {
                        // Numeric types keep the expansion text as is, so "10,2" gives
                        // number(10,2).
                        if (tmpDatTyp.contains("number") || tmpDatTyp.contains("numeric")|| tmpDatTyp.contains("decimal")) {
                          if (Character.isDigit (colDatTypExp[cntr].charAt(0))) {
                            tmpCurrDatTyp = "number(" + colDatTypExp[cntr]+ ")";
                            tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'number(" + colDatTypExp[cntr]+ ")'";
                          } else {
                            if (Character.compare(colDatTypExp[cntr].charAt(0),'*') == 0) {
                              tmpCurrDatTyp = "string";
                              tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp {" + tmpDatTyp + "} not recognized but set to 'string'";
                            } else {
                              tmpCurrDatTyp = "string";
                              tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp {" + tmpDatTyp + "} not recognized set to 'string'";
                              noOfDatTypRecognErrs++;
                            }

                          }

                        } else {
                          // timestamp is tested before time because "timestamp" contains "time".
                          if (tmpDatTyp.contains("timestamp")) {
                            tmpCurrDatTyp = "timestamp";
                            tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'timestamp'";
                          } else {
                            if (tmpDatTyp.contains("time")) {
                              tmpCurrDatTyp = "time";
                              tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'time'";
                            } else {
                              if (tmpDatTyp.contains("date")) {
                                tmpCurrDatTyp = "date";
                                tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'date'";
                              } else {
                                if (tmpDatTyp.contains("boolean")) {
                                  tmpCurrDatTyp = "boolean";
                                  tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'boolean'";
                                } else {
                                  // Any type not matched above falls back to string and counts a
                                  // recognition error, which makes the whole mapping fail.
                                  tmpCurrDatTyp = "string";
                                  tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp {" + tmpDatTyp + "} NOT recognized set to 'string'";
                                  noOfDatTypRecognErrs++;
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
            // Exactly one entry is added per column, so on success the list index lines up with
            // colNam.
            allColsDataTyps.add(tmpCurrDatTyp);


            // The separator is added between column notes only, never after the last one.
            if (cntr < (lenColNam - 1)) {
              tempErrorString = tempErrorString + ", ";
            }
          }

          // Stored before the success check so the caller can read the count on both the success
          // and the failure path.
          setNumberOfDataTypeReconitionErrors(noOfDatTypRecognErrs);
          if (noOfDatTypRecognErrs == 0) {
            // Converts the list in column order; on success the array length equals the number of
            // columns.
            crtTabDatTypStrgArr = allColsDataTyps.toArray(new String[0]);
            if (crtTabDatTypStrgArr.length == lenColDatTyp) {

              String tmpStrg1 = "NO Data-Type-Recognition-Errors\t" + noOfDatTypRecognErrs + "\t";
              errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, 0, tmpStrg1  + tempErrorString);

              doSimplFileLogMsgIfLogActive(methodNameStrg, tmpStrg1, tempErrorString.replace(", " , "\t"));

            } else {
              // A failed mapping returns a one-element "-" array instead of null, so the caller's
              // length checks can still run on it.
              crtTabDatTypStrgArr = new String[1];
              crtTabDatTypStrgArr[0] = "-";
              String tmpStrg1 = "DATA-TYPE-RECOGNITION-ERRORs\t" + noOfDatTypRecognErrs + "\t" + crtTabDatTypStrgArr.length + "!=" + lenColDatTyp + "\t" ;

              errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, -30, tmpStrg1 + " - " + tempErrorString);

              doSimplFileLogMsgIfLogActive(methodNameStrg, "NO generation data type string for CREATE-Table", tmpStrg1, tempErrorString.replace(", " , "\t"));

            }

          } else {
            // At least one unmapped column: code -20, and the message lists every column note so
            // the failing columns can be found.
            crtTabDatTypStrgArr = new String[1];
            crtTabDatTypStrgArr[0] = "-";
            String tmpStrg1 = "DATA-TYPE-RECOGNITION-ERRORs\t" + noOfDatTypRecognErrs + "\t" + tempErrorString;
            errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, -20, tmpStrg1 );

            doSimplFileLogMsgIfLogActive(methodNameStrg, "NO generation data type string for CREATE-Table", tmpStrg1.replace(", " , "\t"));

          }

        } else {
          // Mismatched lengths: code -10, and no column is mapped.
          crtTabDatTypStrgArr = new String[1];
          crtTabDatTypStrgArr[0] = "-";
          String tmpStrg1 = "CN:" + lenColNam + "," + "CDT:" + lenColDatTyp + "," + "CDE:" + lenColDatTypExp;

          String tmpStrg2 = "NO generation data type string for CREATE-table" + "\t" + "\t" + "array-lengths different" + "\t" + "[" + tmpStrg1 + "]" + "\t";
          errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, -10, tmpStrg2);

          doSimplFileLogMsgIfLogActive(methodNameStrg, "NO generation data type string for CREATE-Table",  tmpStrg1.replace(',','\t'));

        }
      } catch (Exception ex) {
        // On an exception, such as a null array or entry or an empty expansion, the result is the
        // "-" array with code -50.
        crtTabDatTypStrgArr = new String[1];
        crtTabDatTypStrgArr[0] = "-";
        String infStrg = "ERROR (Exception)\t" + ex.toString();
        setErrFctNamCodeMsg(methodNameStrg, -50 ,infStrg);
      }
    } catch (Throwable t) {
      // Other throwables give null, which the caller's .length check turns into an exception in
      // its own handler.
      crtTabDatTypStrgArr = null;
      t.printStackTrace();
      System.out.println(t);
      setErrFctNamCodeMsg(methodNameStrg, -1,"ERROR [Throwable] - " + t.getMessage());
    }

    return crtTabDatTypStrgArr;
  }




}
