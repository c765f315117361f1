/*
 * Generates random test rows for PostgreSQL tables described by three parallel arrays of column
 * names, data type strings and column modifiers, then drops, recreates and fills the table through
 * the PostgrSqlCommon helper. Each run method fixes its connection settings and column arrays, calls
 * checkAllColNamsColDatTypsColModis, and only then calls one of the drop/create/insert methods.
 * Those methods build the CREATE TABLE text from the arrays. For each row they get a
 * comma-separated list of SQL literals from doCreateOneDataForInsertString, either directly or
 * through doCreateMultiInsertDataString, and that list matches the columns by index. Results come
 * back through one-element String arrays used as out-parameters, and most failures print a message
 * and end the process with System.exit(0).
 */
package com.fenrelia;

import java.sql.Connection;

public class TestMyCodeOnlyPostgrSql {

	// ====================================================================================================================================

	public String[] knownDataTypes = new String[] {"integer", "varchar", "date", "timestamp", "time", "numeric", "double precision", "bigint"};

	public String alphaNumericWithout0       = "ABCDEFGHIJKLMNOPQRSTUVWXYZß" + "ÄÖÜ" + " 123456789" + "abcdefghijklmnopqrstuvwxyz" + "äöü" + "_";
	public String allKeyboardCharsWithout0   = "ABCDEFGHIJKLMNOPQRSTUVWXYZß" + "ÄÖÜ" + "!§$%&/()=?²³{[]}" + " 123456789" + "áàéèíìóòúùÁÀÉÈÍÌÓÒÚÙ" + "*+~#-_.:,;^°<>|" + 
			"abcdefghijklmnopqrstuvwxyz" + "äöü";
	/**
	 * Character pool for random varchar content. It holds no single quote and no backslash, so the
	 * generated text can be wrapped in '...' as a SQL literal without any escaping.
	 */
	public String allKeyboardCharsWith0      = "ABCDEFGHIJKLMNOPQRSTUVWXYZß" + "ÄÖÜ" + " 0123456789" + " áàéèíìóòúùÁÀÉÈÍÌÓÒÚÙ" + " abcdefghijklmnopqrstuvwxyz" + "äöü" + 
			" !§$%&/()=?²³{[]}" + " *+~#-_.:,;^°<>| ";
	/**
	 * Digit pools. The pool without 0 is used for integer digits and fractional seconds, so a
	 * number never starts with 0. The pool with 0 is used after the decimal point of numeric
	 * values.
	 */
	public String allNumbersWithout0         = "123456789";
	public String allNumbersWith0            = "1234567890";

	// ====================================================================================================================================




	// ====================================================================================================================================	

	public String getRandomDateString() {
		// Builds a yyyy-MM-dd string by truncating Math.random() products to int and left-padding
		// month and day to two digits. For example, year 1987, month 3 and day 7 give
		// "1987-03-07".
		String addTerm = "";
		// random()*125 lies in [0,125), so after adding 1900 and truncating, the year runs from
		// 1900 up to 1900+124.
		int iYear    = (int) ( Math.random()*125 + 1900 ); 
		int iMonth   = (int) ( Math.random()*12 ) + 1;   // 1-12
		int iDay     = (int) ( Math.random()*31 ) + 1;   // 1-31
		// Days are capped at 28 in February and at 30 in the 30-day months, so the string is a
		// valid date in any year.
		if ( ( iMonth == 2 ) && (iDay > 28) ) {   iDay  = 28; }
		if ( ( iMonth == 4 || iMonth == 6 || iMonth == 9 || iMonth == 11 ) && (iDay > 30) ) {   iDay  = 30; }
		addTerm = String.valueOf(iYear) + "-";
		if ( iMonth < 10 ) { addTerm = addTerm + "0" + iMonth + "-"; }
		else               { addTerm = addTerm + iMonth + "-";       }
		if ( iDay < 10 )   { addTerm = addTerm + "0" + iDay;       }
		else               { addTerm = addTerm + iDay;             }
		return addTerm;
	}

	// ------------------------------------------------------------------------------------------------------------------------------------	

	public String getRandomTimeString() {
		// Builds an HH:mm:ss string with each part zero-padded to two digits; for example, hour 7,
		// minute 5 and second 42 give "07:05:42". Every part stays below 24, 60 and 60
		// respectively, so the text is always a valid time.
		String addTerm = "";
		int iHour = (int) ( Math.random()*24 );   // 0-23
		int iMin  = (int) ( Math.random()*60 );   // 0-59
		int iSec  = (int) ( Math.random()*60 );   // 0-59
		if ( iHour < 10 ) { addTerm = addTerm + "0" + iHour + ":"; }
		else              { addTerm = addTerm + iHour + ":";       }
		if ( iMin < 10 )  { addTerm = addTerm + "0" + iMin + ":";  }
		else              { addTerm = addTerm + iMin + ":";        }
		if ( iSec < 10 )  { addTerm = addTerm + "0" + iSec;        }
		else              { addTerm = addTerm + iSec;              }
		return addTerm;
	}

	// ------------------------------------------------------------------------------------------------------------------------------------

	public String getRandomVarCharString(int theStrLen) {	
		// Returns theStrLen characters picked at random from allKeyboardCharsWith0 by index. A
		// length of 0 gives the empty string, which the caller turns into '' in the SQL text.
		String addTerm = "";
		int  lenOf_allKeyboardCharsWith0 = allKeyboardCharsWith0.length(); 
		int  tmpLen = 0;
		if (theStrLen == 0) {
			addTerm = "";
		} else {
			if (theStrLen == 1) {
				// The index is the truncated value of random()*(length-1), so it always lies
				// inside the pool and charAt cannot throw.
				int tmpVal = (int) ( Math.random() * (lenOf_allKeyboardCharsWith0 - 1) );
				addTerm = addTerm + allKeyboardCharsWith0.charAt(tmpVal);
			} else {
				for (int i = 0; i < theStrLen; i++) {
					int tmpVal = (int) ( Math.random() * (lenOf_allKeyboardCharsWith0 - 1) );
					addTerm = addTerm + allKeyboardCharsWith0.charAt(tmpVal);
				}
			}
		}
		tmpLen = addTerm.length();
		if ((tmpLen - 1) > theStrLen) {
			addTerm = addTerm.substring(0, (theStrLen - 1));
		}
		return addTerm;
	}

	// ------------------------------------------------------------------------------------------------------------------------------------

	public String getRandomNumericString(int prec, int scal) {	
		// Produces digits-dot-digits text that fits numeric(prec,scal): prec-scal digits before
		// the dot and scal digits after it. For example, numeric(9,0) gives nine digits plus ".0",
		// such as "418263751.0". numeric(38,38) puts no digits before the dot, giving something
		// like ".0713...", which PostgreSQL reads as a fraction below 1.
		String addTerm = "";	
		int noOfNumsBeforeDot = prec - scal;
		int noOfNumsAfterDot = scal;
		// If the scale were larger than the precision, the count would be negative; clamping it to
		// 0 simply skips the integer digits.
		if (noOfNumsBeforeDot < 0) { noOfNumsBeforeDot = 0; }
		int lenOf_allNumbersWithout0 = allNumbersWithout0.length();	
		// Only non-zero digits are drawn here, so the integer part always has exactly prec-scal
		// significant digits, the most the column accepts.
		for (int i=0; i < noOfNumsBeforeDot; i++) {
			int tmpVal = (int) ( Math.random() * lenOf_allNumbersWithout0 );
			addTerm = addTerm + allNumbersWithout0.charAt(tmpVal);
		}
		addTerm = addTerm + ".";
		// The dot is always written. With scale 0 a trailing digit is needed to complete the
		// number text, and the value is still a whole number that fits a numeric(p,0) column.
		if (scal != 0) {
			int lenOf_allNumbersWith0 = allNumbersWith0.length();
        	for (int i=0; i < noOfNumsAfterDot; i++) {
        		int tmpVal = (int) ( Math.random() * lenOf_allNumbersWith0 );
    			addTerm = addTerm + allNumbersWith0.charAt(tmpVal);
        	}			
		} else {
			addTerm = addTerm + "0";  // single 0 if the scale (precision after dot) is 0  
		}		
		return addTerm;
	}

	// ------------------------------------------------------------------------------------------------------------------------------------

	public int doCreateOneDataForInsertString(String[] theNewTabColsOnlyDatTyps, boolean fillUpEachCell, String[] resultString) {

		// Each database field gets some randomly generated data.
		// It depends on the datatype of the column how the generated data has to look like  
		// and so different methods are needed for all the different datatypes.
		int  iRetVal = 0;
		// Walks the data type strings in order and appends one SQL literal per column to
		// resultString[0]. Because the method only appends, the caller has to clear that buffer
		// first. The return value starts at 0 and drops by one for each unrecognised type, so 0
		// means every column got a value and -2 means two columns were left empty.
		int  noOfDatTyps = theNewTabColsOnlyDatTyps.length;
		int  cnt = 0;
		int  iNumb = 0;      
		long lNumb = 0;
		double  dNumb = 0.0;
		String  addTerm = "";
		



		// Each type string is tested against the branches with contains(), so branch order
		// matters. "timestamp" contains "time", which is why the timestamp branch must come before
		// the time branch. A type that matches no branch falls through to the final else.
		for (cnt = 0; cnt < noOfDatTyps; cnt++) {



			// **********************************************************************************************************************************************
            // **********************************************************************************************************************************************
			// **********************************************************************************************************************************************
			
			// /////////////   integer   /////////////

			if ( theNewTabColsOnlyDatTyps[cnt].contains("integer") ) {
				// Without fillUpEachCell, any int from 0 upward is possible. With it, the value is
				// Integer.MAX_VALUE minus at most 999999998, so it lies between 1147483649 and
				// 2147483647 and always has the full 10 digits.
				if (fillUpEachCell == false) {
					iNumb = (int) (Math.random() * (Integer.MAX_VALUE - 1));                         // under max int value
					addTerm = String.valueOf(iNumb); 
				} else {
					iNumb = Integer.MAX_VALUE - (int) (Math.random() * 999999999);  // under max int value
					addTerm = String.valueOf(iNumb); 
				}
			} 

			// **********************************************************************************************************************************************
            // **********************************************************************************************************************************************
			// **********************************************************************************************************************************************

			// /////////////   double   /////////////

			else if ( theNewTabColsOnlyDatTyps[cnt].contains("double precision") ) {
				// For large doubles String.valueOf gives scientific notation such as "1.234E76".
				// This literal goes into the list unquoted, as PostgreSQL accepts that form as a
				// numeric constant.
				dNumb = 3e77 * Math.random();          // random value from 0 to 3*10^77
				addTerm = String.valueOf(dNumb); 
			} 

			// **********************************************************************************************************************************************
            // **********************************************************************************************************************************************
			// **********************************************************************************************************************************************
			
			// /////////////   big integer   /////////////

			else if ( theNewTabColsOnlyDatTyps[cnt].contains("bigint") ) {
				addTerm = "";
				if (fillUpEachCell == false) {
					// The double product is truncated to long, so values run from 0 up to about
					// Long.MAX_VALUE with widely varying digit counts.
					lNumb = (long) ( Math.random() * Long.MAX_VALUE );                // under max long value
					addTerm = addTerm + String.valueOf( lNumb ); 
				} else {
					// With fillUpEachCell, the value is 9223372036854775806 minus a number below
					// 10^18. It therefore stays above 8.2*10^18 and always prints 19 digits, close
					// to the bigint maximum.
					lNumb = (Long.MAX_VALUE - 1 - (long) ( Math.random() * 999999999999999999L ) );  // under max long value
					addTerm = addTerm + String.valueOf(lNumb);
				}			
			} 

			// **********************************************************************************************************************************************
            // **********************************************************************************************************************************************
			// **********************************************************************************************************************************************

			// /////////////   varchar   /////////////

			else if ( theNewTabColsOnlyDatTyps[cnt].contains("varchar") ) {
				// Varchar values become quoted literals. The declared length is read from between
				// the parentheses: in "varchar(40)" the '(' is at index 7, so iStart 8 and iEnd 10
				// cut out "40". This relies on the format check having confirmed that both
				// parentheses exist; without them, substring would throw.
				addTerm = "'";
				int iStart = theNewTabColsOnlyDatTyps[cnt].indexOf('(') + 1;
				int iEnd =   theNewTabColsOnlyDatTyps[cnt].indexOf(')');
				int numbOfChars = Integer.valueOf(theNewTabColsOnlyDatTyps[cnt].substring(iStart, iEnd));
				if (fillUpEachCell == false) {
					int fillUpTo  = (int) ( Math.random() * numbOfChars );          // fillUpTo is in the range [0, (numbOfChars -1)]  INCLUDED 0
					addTerm = addTerm + this.getRandomVarCharString(fillUpTo);      
				} else {
					// With fillUpEachCell the text is exactly the declared number of characters,
					// so every varchar cell is filled to its full width.
					addTerm = addTerm + this.getRandomVarCharString(numbOfChars);     
				}
				addTerm = addTerm + "'";
			}

			// **********************************************************************************************************************************************
            // **********************************************************************************************************************************************
			// **********************************************************************************************************************************************

			// /////////////   numeric   /////////////

			else if ( theNewTabColsOnlyDatTyps[cnt].contains("numeric") ) {
				// Numeric values are also sent as quoted text, which PostgreSQL converts to the
				// column type. The inner part, for example "9,0", is split at the comma into
				// precision 9 and scale 0. The format check has already guaranteed that the comma
				// and both parentheses are present.
				addTerm = "'";
				int iStart = theNewTabColsOnlyDatTyps[cnt].indexOf('(') + 1;
				int iEnd =   theNewTabColsOnlyDatTyps[cnt].indexOf(')');
				String innerPart = theNewTabColsOnlyDatTyps[cnt].substring(iStart, iEnd);      // e.g. "9,0" 
				int  iCommaIndx = innerPart.indexOf(',');
				int  prec = Integer.valueOf( innerPart.substring(0, iCommaIndx) );
				int  scal = Integer.valueOf( innerPart.substring(iCommaIndx + 1) ); 
				addTerm = addTerm + this.getRandomNumericString(prec, scal); 
				addTerm = addTerm + "'";
			} 

			// **********************************************************************************************************************************************
            // **********************************************************************************************************************************************
			// **********************************************************************************************************************************************

			// /////////////   date   /////////////

			else if ( theNewTabColsOnlyDatTyps[cnt].contains("date") ) {
				// Dates ignore fillUpEachCell; every date column gets a full literal such as
				// '1987-03-07'.
				addTerm = "'" + getRandomDateString() + "'"; 
			}

			// **********************************************************************************************************************************************
            // **********************************************************************************************************************************************
			// **********************************************************************************************************************************************

			// /////////////   timestamp   /////////////

			else if ( theNewTabColsOnlyDatTyps[cnt].contains("timestamp") ) {
				// Without fillUpEachCell a timestamp has whole seconds, for example '1987-03-07
				// 07:05:42'. With it, six fractional digits are appended, matching the microsecond
				// precision of a PostgreSQL timestamp.
				if (fillUpEachCell == false) {
					addTerm = "'" + getRandomDateString() + " " + getRandomTimeString() + "'";
				} else {
					String  addTermFracSecs = "";
					int  noOfFractSecs = 6;
					int  lenOf_allNumbersWithout0 = allNumbersWithout0.length();	
		        	for (int i=0; i < noOfFractSecs ; i++) {
		        		// Fraction digits come from the pool without 0, so the last digit is never
		        		// 0 and the fraction always keeps all six places.
		        		int tmpVal = (int) ( Math.random() * (lenOf_allNumbersWithout0 - 1) );
		        		addTermFracSecs = addTermFracSecs + allNumbersWithout0.charAt(tmpVal);
		        	}	
					addTerm = "'" + getRandomDateString() + " " + getRandomTimeString() + "." + addTermFracSecs + "'";
				}
			} 

			// **********************************************************************************************************************************************
            // **********************************************************************************************************************************************
			// **********************************************************************************************************************************************

			// /////////////   time   /////////////
			
			else if ( theNewTabColsOnlyDatTyps[cnt].contains("time") ) {
				// This branch is reached only for types that contain "time" but not "timestamp",
				// because timestamp is handled above. Time values always get six fractional
				// digits, for example '07:05:42.318472'.
				String  addTermFracSecs = "";
				int  noOfFractSecs = 6;
				int  lenOf_allNumbersWithout0 = allNumbersWithout0.length();	
	        	for (int i=0; i < noOfFractSecs ; i++) {
	        		int tmpVal = (int) ( Math.random() * (lenOf_allNumbersWithout0 - 1) );
	        		addTermFracSecs = addTermFracSecs + allNumbersWithout0.charAt(tmpVal);
	        	}	
				addTerm = "'" + getRandomTimeString() + "." + addTermFracSecs + "'"; 
			} 

			// **********************************************************************************************************************************************
            // **********************************************************************************************************************************************
			// **********************************************************************************************************************************************

			// /////////////   'end' in case other data types were specified and so they are still unknown   /////////////

			else {
				// further data types are not handled yet
				addTerm = "";
				// An unknown type leaves addTerm empty, so the list gets an empty slot such as "1,
				// , 'x'". The negative return value is the only signal of this.
				iRetVal--;
			}

			// **********************************************************************************************************************************************
            // **********************************************************************************************************************************************
			// **********************************************************************************************************************************************

			// /////////////   if not last element put ", " after element to create for example: 'aaa, bbb, ccc'   /////////////

			if (cnt < noOfDatTyps - 1) {
				// Every value except the last is followed by a comma separator. Three columns
				// therefore give "5, 'ab', '1987-03-07'" with no trailing comma.
				resultString[0] = resultString[0] + addTerm + ", ";
			} else {
				resultString[0] = resultString[0] + addTerm;
			}

		} 


		return iRetVal;
	}

	// ------------------------------------------------------------------------------------------------------------------------------------

	public int doCreateMultiInsertDataString (
			String[]             theNewTabColsOnlyDatTyps,
			int                  numbOfRows,
			boolean              fillUpEachCell,
			String[] resultString
	) {

		// Starts at 1 as an in-progress marker. It becomes 0 only when every row was built, and
		// stays -10 after the first failing row.
		int iRetVal = 1;
		int  cntr = 0;
		int  chkVal = 0;
		// Per-row buffer reused across iterations. It is reset before each call because
		// doCreateOneDataForInsertString only appends to it.
		String[] oneResultString = {""};


		for(cntr = 0; cntr < numbOfRows; cntr++) {
			oneResultString[0] = ""; 
			chkVal = doCreateOneDataForInsertString(theNewTabColsOnlyDatTyps, fillUpEachCell, oneResultString);
			if (chkVal != 0) {
				// On failure the loop stops, so resultString[0] keeps only the rows built before
				// the failing one.
				System.out.println("In 'doCreateMultiInsertDataString': Creation of Multi-Insert-Data No.# " + (cntr+1) + " FAILED [" + chkVal + "]");
				iRetVal = -10;
				break;
			} else {
				// Each row is wrapped in parentheses and rows are joined by ", ", so two rows give
				// "(1, 'a'), (2, 'b')", the VALUES list of a multi-row INSERT. resultString[0] is
				// only appended to, so the caller clears it first.
				if (cntr < numbOfRows - 1) {
					resultString[0] = resultString[0] + "(" + oneResultString[0] + "), ";
				} else {
					resultString[0] = resultString[0] + "(" + oneResultString[0] + ")";
				}
			}	
		} 
		// here everything is ok
		if (iRetVal == 1) {
			iRetVal = 0;
		} 

		return iRetVal;
	}

	// ====================================================================================================================================	

	public int checkAllColNamsColDatTypsColModis
	(
			String[]             theNewTabColsOnlyColNams,
			String[]             theNewTabColsOnlyDatTyps,
			String[]             theNewTabColsOnlyModis
			) {
		// Runs the checks in sequence, each one only while iRetVal is still 1: equal array
		// lengths, no empty column name, no empty data type, then a format check per type. Each
		// failing check prints a message and calls System.exit(0), which ends the JVM, so the
		// negative codes assigned after it are never returned. A caller only ever gets 0 back, and
		// three empty arrays pass every check.
		int  iRetVal = 1;
		int  cntr = 0;
		int  noOfColNams = theNewTabColsOnlyColNams.length;
		int  noOfColDatTyps = theNewTabColsOnlyDatTyps.length;
		int  noOfColModis = theNewTabColsOnlyModis.length;
		// The three arrays are matched by index when the table is built, so their lengths must
		// agree. Modifiers may be empty strings, but one must still be present for each column.
		if ( ( (noOfColNams != noOfColDatTyps) || (noOfColNams != noOfColModis) ) )  {
			System.out.println("\n === IMPORTANT: Number of column names [" + noOfColNams + "] and number column data types [" + noOfColDatTyps + "] and number of column modi [" + noOfColModis + "] are NOT EQUAL !!! === ");
			System.out.println(" === QUIT PROCESSING ... NO TABLE DROP & CREATE ... DONE !!! === \n");
			System.exit(0);
			iRetVal = -10;
		}
		if ( iRetVal == 1) {
			cntr = 0;
			for (String elmt : theNewTabColsOnlyColNams) {
				if ( elmt.length() > 0  ) { cntr++; } 
			}
			if (cntr != noOfColNams ) {
				System.out.println("\n === IMPORTANT: Not every column name has a length more than one char !!! === ");
				System.out.println(" === QUIT PROCESSING ... NO TABLE DROP & CREATE ... DONE !!! === \n");
				System.exit(0);
				iRetVal = -20;
			}
		}
		if ( iRetVal == 1) {
			cntr = 0;
			for (String elmt : theNewTabColsOnlyDatTyps) {
				if ( elmt.length() > 0  ) { cntr++; } 
			}
			if ( cntr != noOfColDatTyps ) {
				System.out.println("\n === IMPORTANT: Not every column data type has a length more than one char !!! === ");
				System.out.println(" === QUIT PROCESSING ... NO TABLE DROP & CREATE ... DONE !!! === \n");
				System.exit(0);
				iRetVal = -30;
			}
		}
		if ( iRetVal == 1 ) {
			int errInVarchar      = 0;
			int errInNumeric      = 0;
			int datTypeNotKnown   = 0;
			String errMsgDatTypChk = "";
			int theCounter     = 0;
			int innerCounter = 0;
			String minString = "";
			cntr = 0;
			// Each type is compared against knownDataTypes in order. The first entry it contains
			// decides which check applies, and the inner loop breaks right after that check.
			for (String elmt : theNewTabColsOnlyDatTyps) {
				theCounter++;
				innerCounter = 0;
				for( String chkElmnt : knownDataTypes ) {
					if ( elmt.contains(chkElmnt)  ) {
						// A varchar type needs both parentheses and at least as many characters as
						// "varchar(1)", which is 10. The number inside the parentheses is not
						// parsed here.
						if (elmt.contains("varchar")) {
							minString = "varchar(1)";
							if (    (elmt.contains(String.valueOf('(')) ) && 
									(elmt.contains(String.valueOf(')')) ) && (elmt.length() >= minString.length()) ) {
								cntr++;    // every check (here for varchar) ok counter +1 
							} else {
								errInVarchar++;
								errMsgDatTypChk = errMsgDatTypChk + "varchar-check FAILED for element No# " + theCounter + " '" + elmt + "'";
								errMsgDatTypChk = errMsgDatTypChk + "\t";
							}
						} else {
							// A numeric type needs parentheses, a comma, and at least as many
							// characters as "numeric(1,0)". These are exactly the parts
							// doCreateOneDataForInsertString uses to split precision and scale.
							if (chkElmnt.contains("numeric")) {
								minString = "numeric(1,0)";
								if (    (elmt.contains(String.valueOf('(')) ) && 
										(elmt.contains(String.valueOf(')')) ) && 
										(elmt.contains(String.valueOf(',')) ) && (elmt.length() >= minString.length()) ) {
									cntr++;    // every check (here for numeric) ok counter +1 
								} else {
									errInNumeric++;
									errMsgDatTypChk = errMsgDatTypChk + "numeric-check FAILED for element No# " + theCounter + " '" + elmt + "'";
									errMsgDatTypChk = errMsgDatTypChk + "\t"; 
								}
							} else {
								cntr++;    // known data type without further check, counter +1 
							}
						}
						break;
					}
					// innerCounter reaches knownDataTypes.length only when no entry matched,
					// because a match breaks out of the loop before the counter is incremented. In
					// that case the type is counted as unknown.
					innerCounter++;
					// no known data type matched this element
					if ( innerCounter == knownDataTypes.length ) {
						datTypeNotKnown++;
						errMsgDatTypChk = errMsgDatTypChk + "NOT KNOWN DATA TYPE for element No# " + theCounter + " '" + elmt + "'";
						errMsgDatTypChk = errMsgDatTypChk + "\t";
					}	
				}
			}
			// cntr counts the types that passed. Any shortfall means at least one unknown or badly
			// formed type, and all collected messages are printed before the process exits.
			if ( cntr != noOfColDatTyps ) {
				System.out.println("\n === IMPORTANT: Error in simple data type check [" + cntr + " / " + noOfColDatTyps + "] !!! === ");
				System.out.println("     Number of NOT KNOWN DATA TYPES is '" + datTypeNotKnown + "'");
				System.out.println("     Number of found errors for 'varchar'-check is '" + errInVarchar + "'");
				System.out.println("     Number of found errors for 'numeric'-check is '" + errInNumeric + "'");
				System.out.println("     [\t" + errMsgDatTypChk + "]");
				System.out.println(" === QUIT PROCESSING ... NO TABLE DROP & CREATE ... DONE !!! === \n");
				System.exit(0);
				iRetVal = -30;
			} else {
				iRetVal = 0;  // everything ok, no errors   
			}
		}

		return iRetVal;
	}

	// ====================================================================================================================================	

	public int do_DropTable_CreateTable_InsertValues (
			PostgrSqlCommon          pgSql,
			int            numberOfInserts,
			String               pgTableSchema,
			String               theNewTabNam,
			String[]             theNewTabColsOnlyColNams,
			String[]             theNewTabColsOnlyDatTyps,
			String[]             theNewTabColsOnlyModis
	) {
		// Status starts at 1 and becomes 0 only after the table was created and every insert
		// reported one row. The other outcomes are -30 when CREATE returned a positive value, -20
		// for a failed insert, and -10 for a row total mismatch.
		int  iRetVal = 1;
		int  cntr = 0;
		String resStrg[] = {""};
		int  totalResultSum = 0;
		int  result = 0;
		// Schema, table and column names are wrapped in double quotes so PostgreSQL keeps their
		// mixed case. A modifier such as NOT NULL is added after the type only when it is
		// non-empty.
		String createTabStrg = "CREATE TABLE \"" + pgTableSchema + "\".\"" + theNewTabNam + "\" (";
		String columnsStrg = "";
		cntr = 0;
		for (cntr = 0; cntr < theNewTabColsOnlyColNams.length; cntr++) {
			if (theNewTabColsOnlyModis[cntr].length() > 0) {
				createTabStrg = createTabStrg + "\"" + theNewTabColsOnlyColNams[cntr] + "\" "
						+ theNewTabColsOnlyDatTyps[cntr] + " " + theNewTabColsOnlyModis[cntr];
			} else {
				createTabStrg = createTabStrg + "\"" + theNewTabColsOnlyColNams[cntr] + "\" "
						+ theNewTabColsOnlyDatTyps[cntr];
			}
			columnsStrg = columnsStrg + "\"" + theNewTabColsOnlyColNams[cntr] + "\"";
			// Both lists get ", " between entries but not after the last one, so the same index
			// order serves the CREATE statement and the INSERT column list.
			if      ( cntr < (theNewTabColsOnlyColNams.length - 1) ) { 
				createTabStrg = createTabStrg + ", ";
				columnsStrg = columnsStrg + ", ";
			}
		}
		createTabStrg = createTabStrg + ");";	
		columnsStrg =   "" + columnsStrg ;
		result = 0;
		String dropTable = "DROP TABLE \"" + pgTableSchema + "\".\"" + theNewTabNam + "\";";		
		System.out.println("Drop-Table-String: " + "\n" + dropTable);
		// A failing drop is only reported, not treated as an error. Processing continues whatever
		// the drop returns, for example when the table does not exist yet.
		result = pgSql.doExecuteUpdateInPostgresInSchema(dropTable);
		if (result == 0) {
			System.out.println("Drop table successfully done [" + result + "]");						
		} else {
			System.out.println("Possible problem: Result of 'doExecuteUpdateInPostgresInSchema' for drop table = " + result);
		}
		System.out.println("\n");             
		System.out.println("Create-Table-String: " + "\n" + createTabStrg);
		// The CREATE result decides the path: 0 continues, a negative value ends the process, and
		// a positive value skips the inserts and leads to -30.
		result = pgSql.doExecuteUpdateInPostgresInSchema(createTabStrg);
		if (result == 0) {
			System.out.println("CREATE-TABLE successfully done [" + result + "]");						
		} else if (result < 0) {
			System.out.println("");
			System.out.println("ERROR occurred during CREATE-TABLE.");
			System.out.println(" === QUIT PROCESSING ... NO TABLE DROP & CREATE DONE !!! === \n");
			System.exit(0);
		} else {
			System.out.println("Possible Problem: Result of 'doExecuteUpdateInPostgresInSchema' for create table = " + result);
			// "=- 30" reads as "= -30", so iRetVal becomes -30 and the insert block below is
			// skipped.
			iRetVal =- 30;
		}
		if (iRetVal == 1) {
			resStrg[0] = "";
			System.out.println("");
			System.out.println("INSERT-INTO ...");			
			totalResultSum = 0;
			// Issues one INSERT per row. Every row is built with fillUpEachCell set to true, so
			// numbers and strings use their full width.
			for (cntr = 0; cntr< numberOfInserts; cntr++) {
				// The buffer is cleared before each row because the builder only appends to it.
				resStrg[0] = ""; 
				doCreateOneDataForInsertString (theNewTabColsOnlyDatTyps, true, resStrg) ;                  // TODO: display the '-1' message here ...     
				String insertString = "INSERT INTO \"" + pgTableSchema + "\".\"" + theNewTabNam + "\" ("; 
				insertString = insertString + columnsStrg + ") VALUES (" + resStrg[0] + ");"; 
				result = pgSql.doExecuteUpdateInPostgresInSchema(insertString);  // rows updated = 1
				// Any result other than 1 stops further inserts at that row and sets the status to
				// -20.
				if ( result != 1) {
					System.out.println("No.# " + (cntr+1) + " Insert-Into FAILED");
					iRetVal =- 20;
					break;
				}
				totalResultSum = totalResultSum + result;
			}	
			if (iRetVal == 1) {   // everything fine up to here...
				// totalResultSum adds up the per-insert results. With numberOfInserts 10 and every
				// insert returning 1, the total is 10 and the status becomes 0.
				if ( numberOfInserts == totalResultSum ) {
					System.out.println("All Insert-Into successfully done ... [ " + numberOfInserts + " / " + totalResultSum + " ]");
					iRetVal = 0;
				} else {
					System.out.println("No or not all Insert-Into successfully done ... [ " + numberOfInserts + " / " + totalResultSum + " ]");
					iRetVal = -10;
				}
			}
		}

		if (iRetVal != 0) {
			System.out.println("");
			System.out.println("ERROR / Problem occurred during method 'do_DropTable_CreateTable_InsertValues' !!!");
			System.out.println("");
		}		 

		return iRetVal;
	}

	// ------------------------------------------------------------------------------------------------------------------------------------

	public int do_DropTable_CreateTable_MultiInsertValues (
			PostgrSqlCommon          pgSql,
			boolean              fillUpEachTableCell,
			int            numberOfMultiInserts,
			int            numberOfRowsForOneMultiInsert,
			String               pgTableSchema,
			String               theNewTabNam,
			String[]             theNewTabColsOnlyColNams,
			String[]             theNewTabColsOnlyDatTyps,
			String[]             theNewTabColsOnlyModis
	) {
		// Performs the same drop and create steps as do_DropTable_CreateTable_InsertValues. The
		// difference is that each INSERT carries numberOfRowsForOneMultiInsert rows built by
		// doCreateMultiInsertDataString, and fillUpEachTableCell is passed through.
		int  iRetVal = 1;
		int  cntr = 0;
		String resStrg[] = {""};
		int  totalResultSum = 0;
		int  result = 0;
		int  chkVal = 0;
		String createTabStrg = "CREATE TABLE \"" + pgTableSchema + "\".\"" + theNewTabNam + "\" (";
		String columnsStrg = "";
		cntr = 0;
		for (cntr = 0; cntr < theNewTabColsOnlyColNams.length; cntr++) {
			if (theNewTabColsOnlyModis[cntr].length() > 0) {
				createTabStrg = createTabStrg + "\"" + theNewTabColsOnlyColNams[cntr] + "\" "
						+ theNewTabColsOnlyDatTyps[cntr] + " " + theNewTabColsOnlyModis[cntr];
			} else {
				createTabStrg = createTabStrg + "\"" + theNewTabColsOnlyColNams[cntr] + "\" "
						+ theNewTabColsOnlyDatTyps[cntr];
			}
			columnsStrg = columnsStrg + "\"" + theNewTabColsOnlyColNams[cntr] + "\"";
			if      ( cntr < (theNewTabColsOnlyColNams.length - 1) ) { 
				createTabStrg = createTabStrg + ", ";
				columnsStrg = columnsStrg + ", ";
			}
		}
		createTabStrg = createTabStrg + ");";
		columnsStrg =   "" + columnsStrg ;

		result = 0;
		String dropTable = "DROP TABLE \"" + pgTableSchema + "\".\"" + theNewTabNam + "\";";		
		System.out.println("Drop-Table-String: " + "\n" + dropTable);
		result = pgSql.doExecuteUpdateInPostgresInSchema(dropTable);
		if (result == 0) {
			System.out.println("Drop table successfully done [" + result + "]");						
		} else {
			System.out.println("Possible problem: Result of 'doExecuteUpdateInPostgresInSchema' for drop table = " + result);
		}
		System.out.println("\n");             
		System.out.println("Create-Table-String: " + "\n" + createTabStrg);
		result = pgSql.doExecuteUpdateInPostgresInSchema(createTabStrg);
		if (result == 0) {
			System.out.println("CREATE-TABLE successfully done [" + result + "]");						
		} else if (result < 0) {
			System.out.println("");
			System.out.println("ERROR occurred during CREATE-TABLE.");
			System.out.println(" === QUIT PROCESSING ... NO TABLE DROP & CREATE DONE !!! === \n");
			System.exit(0);
		} else {
			System.out.println("Possible Problem: Result of 'doExecuteUpdateInPostgresInSchema' for create table = " + result);
			iRetVal =- 30;
		}
		if (iRetVal == 1) {
			resStrg[0] = "";
			System.out.println("");
			System.out.println("INSERT-INTO ...");			
			totalResultSum = 0;
			for (cntr = 0; cntr< numberOfMultiInserts; cntr++) {
				resStrg[0] = "";
				// If building one multi-row string fails, that statement is skipped with a message
				// and the loop continues. Its rows are then missing from totalResultSum, so the
				// final comparison yields -10.
				chkVal = doCreateMultiInsertDataString (theNewTabColsOnlyDatTyps, numberOfRowsForOneMultiInsert, fillUpEachTableCell, resStrg);
				if (chkVal != 0) {
					System.out.println("No.# " + (cntr+1) + " --> ERROR/Problem during creation of data string for Multi-Insert-Into [" + chkVal + "]");
				} else {                 
					String insertString = "INSERT INTO \"" + pgTableSchema + "\".\"" + theNewTabNam + "\" (";
					// VALUES is followed directly by the "(...), (...)" list, since each row
					// already carries its own parentheses.
					insertString = insertString + columnsStrg + ") VALUES " + resStrg[0] + ";"; 

					result = pgSql.doExecuteUpdateInPostgresInSchema(insertString);  // rows updated = numberOfRowsForOneMultiInsert
					// The helper's result is expected to equal the row count of one statement, for
					// example 20. Any other value stops further statements and sets -20.
					if ( result == numberOfRowsForOneMultiInsert) {
						totalResultSum = totalResultSum + result;
					} else {
						System.out.println("No.# " + (cntr+1) + " Multi-Insert-Into FAILED");
						iRetVal =- 20;
						break;
					}
				}	
			}	
			if (iRetVal == 1) {   // everything fine up to here...
				// The expected total is statements times rows per statement; for example, 10 * 20
				// = 200 rows with the settings of the multi-insert run method.
				if ( (numberOfMultiInserts*numberOfRowsForOneMultiInsert == totalResultSum )) {
					System.out.println("All Multi-Inserts-Into successfully done ... [ " + (numberOfMultiInserts*numberOfRowsForOneMultiInsert) + " / " + totalResultSum + " ]");
					iRetVal = 0;
				} else {
					System.out.println("No or not all Multi-Inserts-Into successfully done ... [ " + (numberOfMultiInserts*numberOfRowsForOneMultiInsert) + " / " + totalResultSum + " ]");
					iRetVal = -10;
				}
			}
		}

		if (iRetVal != 0) {
			System.out.println("");
			System.out.println("ERROR / Problem occurred during method 'do_DropTable_CreateTable_MultiInsertValues' !!!");
			System.out.println("");
		}		 

		return iRetVal;
	}	


	// ------------------------------------------------------------------------------------------------------------------------------------










	// ====================================================================================================================================
	// ------------------------------------------------------------------------------------------------------------------------------------
	// ====================================================================================================================================


	public void do_CreateSomePostgreSQLTables_A()  {
		// Connection settings for this run. The JDBC URL is formed by appending the database name
		// to the base string.
		String pgConStrgBase                   = "jdbc:postgresql://localhost:5432/";
		String pgUserName                      = "postgres";
		String pgPassword                      = "<pg-password>";
		String pgTableSchema                   = "public";
		String pgConStrgPostgrDatBasPart       = "postgres_test";
		String theNewTabNam                    = "test_Tabl_AUTO_create";
		int    numberOfInserts                 = 10;      


		String pgConStrg                       = "";
		int    cntr                            = 0;	

		pgConStrg                     = pgConStrgBase + pgConStrgPostgrDatBasPart;	

		PostgrSqlCommon pgSql         = new PostgrSqlCommon();

		// pgConnect's result gates the whole run. When it returns null, nothing is listed, checked
		// or created, and the method simply returns.
		Connection pgCon              = pgSql.pgConnect(pgConStrg, pgUserName, pgPassword);
		if ( pgCon != null ) {

			cntr = 0;
			System.out.println("List of all table names in PostgreSQL from Database '" + pgConStrgPostgrDatBasPart + "', in Schema '" + pgTableSchema + "':");
			// Lists the tables already in the schema first, numbered from 01 using the %02d
			// format.
			String[] arrPgTabNams = pgSql.pgGetArrayOfPgTableNames(pgTableSchema);
			for (String oneTablNam : arrPgTabNams) {
				cntr++;
				System.out.format("    %02d. table name = '%s'%n", cntr, oneTablNam);
			}           
			System.out.println("\n-----------------\n");






			// The primary key constraint name is built in double quotes from the table name plus
			// "_firstkey", so it follows the table name.
			String firstNewTabPrimaryKey = "\"" + theNewTabNam + "_firstkey\"";		

			// The three arrays below are parallel: entry i of the names, types and modifiers
			// together describe column i. Adding a column therefore means adding one entry to each
			// array at the same position.
			String[] theNewTabColsOnlyColNams = 
				{	    "ID_col1",
					"first_Name_col2",
					"family_Name_col3",
					"Address_col4",
					"Date_col5",
					"special_Time_col6",
					"further_Number_A_col7",
					"further_Number_B_col8",
					"further_Number_C_col9",
					"further_Number_D_col10",
					"another_Date_col11",
					"short_char_INFO_col12",
					"social_Security_Number_col13",
					"another_TIME_col14",
					"one_char_INFO_col15",
					"special_TimStmp_col16",
					"special_double_Number_col17",
					"another_Number_col18",
					"special_bigint_Number_col19",
					"additional_TimeStamp_col20"
				};


			// Every type listed here must be handled by doCreateOneDataForInsertString and
			// accepted by the format check. numeric(38,38) yields values below 1, and varchar(1)
			// yields single characters.
			String[] theNewTabColsOnlyDatTyps =  
				{		"integer",
						"varchar(40)",
						"varchar(100)",
						"varchar(255)",
						"date",
						"time",
						"numeric(9,0)",
						"numeric(5,0)",
						"numeric(3,0)",
						"numeric(38,38)",
						"date",
						"varchar(8)",
						"numeric(20,0)",
						"time",
						"varchar(1)",
						"timestamp",
						"double precision",
						"numeric(38,18)",
						"bigint",
						"timestamp"
				};


			// An empty string means no modifier, so that column is created nullable. The builder
			// still fills every column with a value.
			String[] theNewTabColsOnlyModis =  
				{   "CONSTRAINT " + firstNewTabPrimaryKey + " PRIMARY KEY",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"",
						"",
						"NOT NULL",
						"",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"",
						"NOT NULL",
						"",
						"NOT NULL"
				};


			// ###############################################################################################################

			int chkRes = this.checkAllColNamsColDatTypsColModis(theNewTabColsOnlyColNams, theNewTabColsOnlyDatTyps, theNewTabColsOnlyModis);

			if (chkRes != 0 ) {
				System.out.println("");
				System.out.println("ERROR occurred during 'checkAllColNamsColDatTypsColModis' = " + chkRes);
				System.out.println(" === QUIT PROCESSING ... chek of column names, data types and modi NOT successful !!! === \n");
				System.exit(0);
			}

			// ###############################################################################################################

			if (chkRes == 0) {
				// Creates the table and fills it with numberOfInserts single-row INSERTs, here 10
				// rows.
				chkRes = do_DropTable_CreateTable_InsertValues (
						pgSql,
						numberOfInserts,
						pgTableSchema,
						theNewTabNam,
						theNewTabColsOnlyColNams,
						theNewTabColsOnlyDatTyps,
						theNewTabColsOnlyModis
						);
				if (chkRes != 0) {
					System.out.println("");
					System.out.println("ERROR occurred during 'do_DropTable_CreateTable_InsertValues' = " + chkRes);
					System.out.println(" === QUIT PROCESSING ... TABLE DROP, CREATE and INSERT-values NOT successfully DONE !!! === \n");
					System.exit(0);
				}
			} else {  // TODO: write Text or info
				System.out.println(" ~ ~ ~ ");
				System.exit(0); 
			} 

			// ###############################################################################################################
		}        
	}

	// ====================================================================================================================================
	// ------------------------------------------------------------------------------------------------------------------------------------
	// ====================================================================================================================================	


	public void do_CreatePostgreSQLTableLike_BrunataTest2024April() {
		// Follows the same flow as do_CreateSomePostgreSQLTables_A, but with another table layout
		// and 160 single-row inserts. The table name is set only after the connection succeeds.
		String pgConStrgBase                   = "jdbc:postgresql://localhost:5432/";
		String pgUserName                      = "postgres";
		String pgPassword                      = "<pg-password>";
		String pgTableSchema                   = "public";

		String pgConStrgPostgrDatBasPart       = "postgres_test";
		String theNewTabNam                    = "";                                     // see below
		int  numberOfInserts                 = 160;      // TODO: think again about including commit intervals into Table-insert-testing-tool 


		String pgConStrg                       = "";
		int    cntr                            = 0;	

		pgConStrg                     = pgConStrgBase + pgConStrgPostgrDatBasPart;	

		PostgrSqlCommon pgSql         = new PostgrSqlCommon();

		Connection pgCon              = pgSql.pgConnect(pgConStrg, pgUserName, pgPassword);
		if ( pgCon != null ) {

			cntr = 0;
			System.out.println("List of all table names in PostgreSQL from Database '" + pgConStrgPostgrDatBasPart + "', in Schema '" + pgTableSchema + "':");
			String[] arrPgTabNams = pgSql.pgGetArrayOfPgTableNames(pgTableSchema);
			for (String oneTablNam : arrPgTabNams) {
				cntr++;
				System.out.format("    %02d. table name = '%s'%n", cntr, oneTablNam);
			}           
			System.out.println("\n-----------------\n\n");


			// =============================================================================================================================
			// =============================================================================================================================

			theNewTabNam = "AL_LIEG_LOG1";



			// Sixteen parallel entries. Every modifier is NOT NULL, which the builder satisfies
			// because it never produces an SQL NULL.
			String[] theNewTabColsOnlyColNams = 
				{	    "LIEGID",
						"MANDID",
						"ABZID",
						"LOGKEY",
						"LOGSPZ",
						"LOGDAT",
						"LOGTIM",
						"LOGOPI",
						"LOGTXT",
						"LOGLEV",
						"AENDDT",
						"OPID",
						"SD_SOURCE",
						"SD_SOURCEMODIFIEDDATE",
						"SD_OPERATION",
						"TCAPPLY_TIMESTAMP",
				};


			// Only types the builder knows are used here. The numeric(p,0) columns get whole
			// numbers with p digits followed by ".0".
			String[] theNewTabColsOnlyDatTyps =  
				{	  
						"numeric(9,0)",
						"numeric(3,0)",
						"numeric(5,0)",
						"numeric(5,0)",
						"numeric(3,0)",
						"date",
						"time",
						"varchar(8)",
						"varchar(80)",
						"numeric(3,0)",
						"timestamp",
						"varchar(8)",
						"varchar(255)",
						"timestamp",
						"varchar(1)",
						"timestamp"
				};


			String[] theNewTabColsOnlyModis =  
				{   
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL"
				};


			// ###############################################################################################################

			int chkRes = this.checkAllColNamsColDatTypsColModis(theNewTabColsOnlyColNams, theNewTabColsOnlyDatTyps, theNewTabColsOnlyModis);

			if (chkRes != 0 ) {
				System.out.println("ERROR occurred during 'checkAllColNamsColDatTypsColModis' = " + chkRes);
				System.out.println(" === QUIT PROCESSING ... chek of column names, data types and modi NOT successful !!! === \n");
				System.exit(0);
			}

			// ###############################################################################################################

			if (chkRes == 0) {
				// Every row gets full-width values, since do_DropTable_CreateTable_InsertValues
				// always passes fillUpEachCell as true.
				chkRes = do_DropTable_CreateTable_InsertValues (
						pgSql,
						numberOfInserts,
						pgTableSchema,
						theNewTabNam, 
						theNewTabColsOnlyColNams,
						theNewTabColsOnlyDatTyps,
						theNewTabColsOnlyModis
						);
				if (chkRes != 0) {
					System.out.println("ERROR occurred during 'do_DropTable_CreateTable_InsertValues' = " + chkRes);
					System.out.println(" === QUIT PROCESSING ... TABLE DROP, CREATE and INSERT-values NOT successfully DONE !!! === \n");
					System.exit(0);
				}
			} else {  // TODO: write Text or info
				System.out.println(" ~ ~ ~ ");	
				System.exit(0);
			} 

			// ###############################################################################################################
		}
	}

	// ====================================================================================================================================
	// ------------------------------------------------------------------------------------------------------------------------------------
	// ====================================================================================================================================	


	public void do_CreatePostgreSQLTableWithMultiInsert_BrunataTest2024April() {
		// Multi-row variant: numberOfMultiInserts statements of numberOfInsertsEachMultiInsert
		// rows each, giving 10 * 20 = 200 rows here. It connects to another database name than the
		// other run methods.
		String pgConStrgBase                   = "jdbc:postgresql://localhost:5432/";
		String pgUserName                      = "postgres";
		String pgPassword                      = "<pg-password>";
		String pgTableSchema                   = "public";

		String pgConStrgPostgrDatBasPart       = "postgres2";
		String theNewTabNam                    = "";                                    // see below
		int  numberOfMultiInserts            = 10;      // TODO: think again about including commit intervals into Table-insert-testing-tool 
		int  numberOfInsertsEachMultiInsert      = 20;                                      // numberOfInsertsEachMultiInsert * numberOfMultiInserts = total number of rows in database table 
		// With false, varchar values may be anything from '' up to one character short of their
		// limit, and int and bigint values range from 0 upward.
		boolean fillUpEachTableCell            = false;





		String pgConStrg                       = "";
		int  cntr                              = 0;	

		pgConStrg                     = pgConStrgBase + pgConStrgPostgrDatBasPart;	

		PostgrSqlCommon pgSql         = new PostgrSqlCommon();

		Connection pgCon              = pgSql.pgConnect(pgConStrg, pgUserName, pgPassword);
		if ( pgCon != null ) {

			cntr = 0;
			System.out.println("List of all table names in PostgreSQL from Database '" + pgConStrgPostgrDatBasPart + "', in Schema '" + pgTableSchema + "':");
			String[] arrPgTabNams = pgSql.pgGetArrayOfPgTableNames(pgTableSchema);
			for (String oneTablNam : arrPgTabNams) {
				cntr++;
				System.out.format("    %02d. table name = '%s'%n", cntr, oneTablNam);
			}           
			System.out.println("\n-----------------\n\n");






			// =============================================================================================================================

			theNewTabNam = "AL_LIEG_LOG_M2";


			// Seventeen parallel entries, one more column than the single-insert layout.
			String[] theNewTabColsOnlyColNams = 
				{	    "LIEGID",
						"MANDID",
						"ABZID",
						"LOGKEY",
						"LOGSPZ",
						"LOGDAT",
						"LOGTIM",
						"LOGOPI",
						"LOGTXT",
						"LOGLEV",
						"AENDDT",
						"OPID",
						"SD_SOURCE",
						"SD_SOURCEMODIFIEDDATE",
						"SD_OPERATION",
						"LZ_DELIVERER",
						"TCAPPLY_TIMESTAMP"
				};


			String[] theNewTabColsOnlyDatTyps =  
				{	  
						"numeric(9,0)",
						"numeric(3,0)",
						"numeric(5,0)",
						"numeric(5,0)",
						"numeric(3,0)",
						"date",
						"time",
						"varchar(8)",
						"varchar(80)",
						"numeric(3,0)",
						"timestamp",
						"varchar(8)",
						"varchar(255)",
						"timestamp",
						"varchar(1)",
						"varchar(255)",
						"timestamp"
				};


			String[] theNewTabColsOnlyModis =  
				{   
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL",
						"NOT NULL"
				};


			// ###############################################################################################################

			int chkRes = this.checkAllColNamsColDatTypsColModis(theNewTabColsOnlyColNams, theNewTabColsOnlyDatTyps, theNewTabColsOnlyModis);

			if (chkRes != 0 ) {
				System.out.println("ERROR occurred during 'checkAllColNamsColDatTypsColModis' = " + chkRes);
				System.out.println(" === QUIT PROCESSING ... chek of column names, data types and modi NOT successful !!! === \n");
				System.exit(0);
			}

			// ###############################################################################################################

			if (chkRes == 0) {

				// ===================================
				long startTime = System.nanoTime();

				// The elapsed time measured around this call covers the drop, the create, the data
				// generation and all inserts.
				chkRes = do_DropTable_CreateTable_MultiInsertValues (
						pgSql,
						fillUpEachTableCell,
						numberOfMultiInserts,
						numberOfInsertsEachMultiInsert, 
						pgTableSchema,
						theNewTabNam, 
						theNewTabColsOnlyColNams,
						theNewTabColsOnlyDatTyps,
						theNewTabColsOnlyModis
						);
				if (chkRes != 0) {
					System.out.println("ERROR occurred during 'do_DropTable_CreateTable_MultiInsertValues' = " + chkRes);
					System.out.println(" === QUIT PROCESSING ... TABLE DROP, CREATE and Multi-INSERT-values NOT successfully DONE !!! === \n");
					System.exit(0);
				}

				long endTime = System.nanoTime();
				// The nanoTime difference is converted to seconds by dividing by 1e9, so
				// 2500000000 ns prints 2.5 seconds. The time is printed only when the call
				// returned 0, because any other result ends the process first.
				System.out.println("\n\nProcess 'do_DropTable_CreateTable_MultiInsertValues' took " + ((endTime - startTime) / 1e9) + " seconds");





			} else {  // TODO: write Text or info
				System.out.println(" ~ ~ ~ ");
				System.exit(0);
			} 

			// ###############################################################################################################	
		}
	}


	// ====================================================================================================================================

}
