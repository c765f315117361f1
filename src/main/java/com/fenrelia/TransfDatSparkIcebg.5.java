/*
 * Builds and runs Spark SQL for an Iceberg catalog: it checks whether a database is listed,
 * creates a database, and assembles CREATE TABLE text from parallel column arrays. The two
 * existence checks send SHOW DATABASES through doSQL_PerformSqlCommand_GetString and then read
 * rows from resultOfLastPerformedSQLCommand, so that field must hold the dataset of the query just
 * run. Every method records start, progress and outcome in the error handler and the file logger.
 * Failures come back as codes or sentinel strings instead of exceptions: 0 for success, -1 for a
 * negative answer, -10 for an exception and -7 for undecided, or "-" and "*" from the statement
 * builders. The type and nullability helpers are shared by both CREATE TABLE builders.
 */
package com.fenrelia;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.apache.spark.sql.Dataset;
import org.apache.spark.sql.Row;

public class TransfDatSparkIcebg {
	
	/**
	 * Outer-class handler and logger; the inner class declares its own fields with the same names,
	 * and its methods use those fields through this.
	 */
	private ErrHndlg errHndlSpIce = new ErrHndlg();
	private SimpleFileLog simplFilLog = new SimpleFileLog();
	
	
	
	
	/**
	 * Non-static inner class, so an instance can only be created through an enclosing
	 * TransfDatSparkIcebg instance.
	 */
	public class DoSqlClass {
		
		private ErrHndlg errHndlSpIce;
		private SimpleFileLog simplFilLog;
		
		/**
		 * Shared state between executing a query and reading its rows; the error paths set it to
		 * null so a later reader cannot pick up rows from an earlier, unrelated query.
		 */
		private Dataset<Row> resultOfLastPerformedSQLCommand;
		
		
		/**
	 	 * Checks if a database exists on spark iceberg catalog using the 'SHOW DATABASES IN [catalog];' command.
		 * @param catalogName name of the catalog on which has to be checked if database exists
		 * @param databaseName name of the database to check
		 * @param doInfoPrint level for informative print (no print, 0/1/.../n print (n = more = chatty/talky/verbose))
		 * @return 0: database exits
		 * 		   -1: database not exists
		 * 		   -10: error in query execution
		 * 		   -7: main/default value
		 */
		private int doSQL_CheckDatabaseExistsInCatalog(String catalogName, String databaseName, int doInfoPrint){
			// Stays -7 when the query result is unusable (null or "ERROR"), because that branch
			// never assigns a code; -1 is returned only when the listing was read and the name was
			// absent.
			int iRetVal = -7; //default, means not enough informations, yet
			String the_resInf_Strg = null;
			int currErrCd = -1;
			String fctNam = "doSQL_CheckDatabaseExistsInCatalog";
			
			try{
				try{

						this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "Start '" + fctNam + "'");

						
						// The catalog name is inserted into the statement exactly as given, with
						// no quoting.
						String sqlQuery = "SHOW DATABASES IN " + catalogName + ";";

		        
						System.out.println("    [Do query '" + sqlQuery + "']");

						the_resInf_Strg = doSQL_PerformSqlCommand_GetString(sqlQuery, 0, doInfoPrint);

		    	
						// All three guards are needed: a null string would fail contentEquals, and
						// a null dataset would fail collectAsList even when the returned string
						// looks fine.
						if((the_resInf_Strg != null) && (this.resultOfLastPerformedSQLCommand != null) && !(the_resInf_Strg.contentEquals("ERROR"))){

							// collectAsList brings every row to the driver; the listing of
							// databases is expected to be small.
							List<org.apache.spark.sql.Row> lstRow = this.resultOfLastPerformedSQLCommand.collectAsList();
		    					    	
							List<String> lstStrg = new ArrayList<>();
							for (org.apache.spark.sql.Row oneRow : lstRow) {
								// Only the first column of each row is read; if that column is not
								// a string, getString throws and the catch returns -10.
								lstStrg.add(oneRow.getString(0));
    	    				}

							String[] myStrArr = lstStrg.toArray(new String[0]);

							// List.contains uses equals, so the match is exact and case-sensitive,
							// e.g. "Sales" against a listed "sales" yields -1.
							boolean chkVal = Arrays.asList(myStrArr).contains(databaseName);

							if(chkVal){
								iRetVal = 0;
								if(doInfoPrint >= 1){
									System.out.println("Database '" + databaseName + "' exists in catalog '" + catalogName + "'.");
								}
								//call the simple File logger
								this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "Database '" + databaseName + "' EXISTS", "CAT:'" + catalogName + "'");
							}else{
								iRetVal = -1;
								if(doInfoPrint >= 1){
									System.out.println("Database '" + databaseName + "' DOES NOT EXIST in catalog '" + catalogName + "'.");
								}
								//call the simple File logger
								this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "Database '" + databaseName + "' NOT exists", "CAT:'" + catalogName + "'");
							}


							this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "'" + fctNam + "' successful");

						}else{
							
							// clear the member variable containing the dataset with the results of the last performed sql command (should be null for the error cases...)
							this.resultOfLastPerformedSQLCommand = null;

							//get the return string from the errorhandler object
							String tmpErrMsg = this.errHndlSpIce.getAsOneStringErrCodeFctNamMsg(3);
	        			
							this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "ERROR >>>" + tmpErrMsg + "<<< - for [catalog] = [" + catalogName + "]");

							//call the simple File logger
							this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "ERROR >>>" + tmpErrMsg + "<<< - for [catalog] = [" + catalogName + "]");
	
						}

				}catch(Exception e){
					// Any exception, including from row reading or logging, ends here with code
					// -10 and an error entry that carries both catalog and database names.
					if (doInfoPrint >= 1){
						System.out.println("ERROR occurred during executing '" + fctNam + "' for [catalog] = [" + catalogName + "]");
					}
					e.printStackTrace();
					
					// clear the member variable containing the dataset with the results of the last performed sql command (should be null for the error cases...)
					this.resultOfLastPerformedSQLCommand = null;

					the_resInf_Strg = "ERROR";
					iRetVal = -10;
					
					//call the simple File logger
					this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "[CAT:'" + catalogName + "'] [DB:'" + databaseName + "']", e.toString());							

					this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, -10, "ERROR [Exception] - [CAT:'" + catalogName + "'] [DB:'" + databaseName + "'] - " + e.toString() + " - " + this.errHndlSpIce.getErrMsg());
	      
				}
	
       
		    }catch(Throwable t){
		         t.printStackTrace();
		         System.out.println(t);
		    }
    
		    return iRetVal;
		}
		
		
		
	
		/**
	 	 * Checks if a database exists in the catalog, which is preferred by the given spark connection, using the 'SHOW DATABASES;' command.
		 * @param databaseName name of the database to check
		 * @param catalogNameForInfoPrint name of the catalog on which has to be checked if database exists (only for proper infos and logs, if it is not the prefered catalog in the current spark connection....)
		 * @param doInfoPrint level for informative print (no print, 0/1/.../n print (n = more = chatty/talky/verbose))
		 * @return 0: database exits
		 * 		   -1: database not exists
		 * 		   -10: error in query execution
		 * 		   -7: main/default value
		 */
		private int doSQL_CheckDatabaseExistsInCurrConnCatalog(String databaseName, String catalogNameForInfoPrint, int doInfoPrint){
			// Same contract as the catalog-specific check, but the query lists databases of the
			// session's current catalog, and catalogNameForInfoPrint only appears in printed and
			// logged text.
			int iRetVal = -7; //default, means not enough informations, yet
			String the_resInf_Strg = null;
			int currErrCd = -1;
			String fctNam = "doSQL_CheckDatabaseExistsInCurrConnCatalog";
			
			try{
				try{

						this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "Start '" + fctNam + "'");

						
						// Without "IN catalog" the answer depends on which catalog the Spark
						// session currently uses, not on catalogNameForInfoPrint.
						String sqlQuery = "SHOW DATABASES;";

		        
						// Unlike the catalog-specific check, the query is printed only when
						// doInfoPrint is at least 1.
						if(doInfoPrint >= 1){
							System.out.println("    [Do query '" + sqlQuery + "']");
						}

						the_resInf_Strg = doSQL_PerformSqlCommand_GetString(sqlQuery, 0, doInfoPrint);

		    	
						// Same guards as in the catalog variant; failing any of them leaves the
						// result at -7.
						if((the_resInf_Strg != null) && (this.resultOfLastPerformedSQLCommand != null) && !(the_resInf_Strg.contentEquals("ERROR"))){

							List<org.apache.spark.sql.Row> lstRow = this.resultOfLastPerformedSQLCommand.collectAsList();
		    					    	
							List<String> lstStrg = new ArrayList<>();
							for (org.apache.spark.sql.Row oneRow : lstRow) {
								lstStrg.add(oneRow.getString(0));
    	    				}

							String[] myStrArr = lstStrg.toArray(new String[0]);

							// Exact, case-sensitive equals match against the first-column values.
							boolean chkVal = Arrays.asList(myStrArr).contains(databaseName);

							if(chkVal){
								iRetVal = 0;
								if(doInfoPrint >= 1){
									System.out.println("Database '" + databaseName + "' exists in catalog '" + catalogNameForInfoPrint + "'.");
								}
								//call the simple File logger
								this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "Database '" + databaseName + "' EXISTS", "CAT:'" + catalogNameForInfoPrint + "'");
							}else{
								iRetVal = -1;
								if(doInfoPrint >= 1){
									System.out.println("Database '" + databaseName + "' DOES NOT EXIST in catalog '" + catalogNameForInfoPrint + "'.");
								}
								//call the simple File logger
								this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "Database '" + databaseName + "' NOT exists", "CAT:'" + catalogNameForInfoPrint + "'");
							}


							this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "'" + fctNam + "' successful");

						}else{

							// clear the member variable containing the dataset with the results of the last performed sql command (should be null for the error cases...)
							this.resultOfLastPerformedSQLCommand = null;

							//get the return string from the errorhandler object
							String tmpErrMsg = this.errHndlSpIce.getAsOneStringErrCodeFctNamMsg(3);
	        			
							this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "ERROR >>>" + tmpErrMsg + "<<< - for [catalog] = [" + catalogNameForInfoPrint + "]");
	
							//call the simple File logger
							this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "ERROR >>>" + tmpErrMsg + "<<< - for [catalog] = [" + catalogNameForInfoPrint + "]");
	
						}

				}catch(Exception e){
					if(doInfoPrint >= 1){
						System.out.println("ERROR occurred during executing '" + fctNam + "' for [catalog] = [" + catalogNameForInfoPrint + "]");
					}
					e.printStackTrace();
					
					// clear the member variable containing the dataset with the results of the last performed sql command (should be null for the error cases...)
					this.resultOfLastPerformedSQLCommand = null;

					the_resInf_Strg = "ERROR";
					// -10 marks an exception in any step, from running the query to writing the
					// log.
					iRetVal = -10;
					
					//call the simple File logger
					this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "[CAT:'" + catalogNameForInfoPrint + "'] [DB:'" + databaseName + "']", e.toString());							

					this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, -10, "ERROR [Exception] - [CAT:'" + catalogNameForInfoPrint + "'] [DB:'" + databaseName + "'] - " + e.toString() + " - " + this.errHndlSpIce.getErrMsg());					

				}
	
       
		    }catch(Throwable t){
		         t.printStackTrace();
		         System.out.println(t);
		    }
    
		    return iRetVal;
		}		
		

		/**
		 * Creates a database on spark iceberg catalog using the 'CREATE DATABASE' command.
		 * @param catalogName name of the catalog where the database has to be created
		 * @param databaseName name of the database to create
		 * @param doInfoPrint level for informative print (no print, 0/1/.../n print (n = more = chatty/talky/verbose))
		 * @return 0: database creation command executed
		 * 		   -1: database creation command failed (can be a normal 'false' result, if the database already exists there...)
		 * 		   -10: error in query execution
		 * 		   -7: main/default value
		 */
		private int doSQL_CreateDatabaseInCatalog(String catalogName, String databaseName, int doInfoPrint) {
		    // Success is judged only by the returned string: anything other than "ERROR" counts as
		    // created (0), "ERROR" counts as failed (-1); the dataset field is not read here.
		    int iRetVal = -7; //default, means not enough information, yet
		    String the_resInf_Strg = null;
		    int currErrCd = -1;
		    String fctNam = "doSQL_CreateDatabaseInCatalog";
	
		    try {
		        try {
		            // Set error handler with function name and code
		            this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "Start '" + fctNam + "'");

		            // Construct the SQL query to create the database
		            String sqlQuery = "CREATE DATABASE " + catalogName + "." + databaseName + ";";

		            // Execute the SQL command
		            the_resInf_Strg = doSQL_PerformSqlCommand_GetString(sqlQuery, 0, doInfoPrint);

		            // A null result string makes contentEquals throw NullPointerException, which
		            // the catch turns into -10.
		            if (the_resInf_Strg.contentEquals("ERROR")) {
		                iRetVal = -1; // Database creation failed, may already exist
		                // The recorded message text mentions IF NOT EXISTS, while the statement
		                // sent is a plain CREATE DATABASE.
		                this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "CREATE DATABASE IF NOT EXISTS " + catalogName + "." + databaseName + " FAILED - DATABASE may NOT EXIST");

		                // Log the failure
		                this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "CREATE DATABASE IF NOT EXISTS " + catalogName + "." + databaseName + " FAILED - DATABASE may NOT EXIST");
		            } else {
		                iRetVal = 0; // Database creation successful
		                this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "CREATE DATABASE IF NOT EXISTS " + catalogName + "." + databaseName + " successful");

		                // Log the success
		                this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "CREATE DATABASE IF NOT EXISTS " + catalogName + "." + databaseName + " successful");
		            }
		        } catch (Exception e) {
		            // Catch exceptions related to the query execution
		            if (doInfoPrint >= 1) {
		                System.out.println("ERROR occurred during executing '" + fctNam + "' for [catalog;database] = [" + catalogName + ";" + databaseName + "]");
		            }
		            e.printStackTrace();
			    		
		            // Only the exception path clears the dataset field; the -1 and 0 paths leave
		            // it as the command left it.
		            this.resultOfLastPerformedSQLCommand = null;
		            the_resInf_Strg = "ERROR";
		            iRetVal = -10;
		
		            // Log the exception
		            this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "[CAT:'" + catalogName + "'] [DB:'" + databaseName + "']", e.toString());							

		            // Set an error message
		            this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, -10, "ERROR [Exception] - [CAT:'" + catalogName + "'] [DB:'" + databaseName + "'] - " + e.toString() + " - " + this.errHndlSpIce.getErrMsg());
		        }
		    } catch (Throwable t) {
		        // Catch any other general exceptions
		        t.printStackTrace();
		        System.out.println(t);
		    }
	
		    // Outside the Throwable case, the value is 0, -1 or -10; -7 remains only if an Error
		    // interrupted before assignment.
		    return iRetVal;
		}

		
		

		/**
		 * Helper function for forSQL_GetDataTypeStrgArrForSparkIcebTable.
		 * Takes the Java-equivalent data type ('bigint', 'int', 'double', 'byte', 'short', 'float', 'boolean', 'string') string and transforms it into the Spark named data type string. 
		 * Participating Spark named data types are: BIGINT, INT, DOUBLE, BOOLEAN, STRING
		 * @param oneDatType one Java-equivalent data type string (e.g. "bigint")
		 * @return one Spark named data type string (e.g. "BIGINT")
		 */
		private String help_getOneColumnDatTypeForCreateTable(String oneDatType) {
			// Returned unchanged when the input is null, because contains then throws, the catch
			// prints the trace and no type is chosen.
			String retStrg = "";
		
			try{
				// Order matters: "bigint" contains "int", so it must be tested first, e.g.
				// "bigint" gives BIGINT rather than INT.
				if (oneDatType.contains("bigint")) {
					retStrg = "BIGINT";
				} else if (oneDatType.contains("int") || oneDatType.contains("byte") || oneDatType.contains("short")) {
					retStrg = "INT";
				} else if (oneDatType.contains("double") || oneDatType.contains("float")) {
					retStrg = "DOUBLE";
				} else if (oneDatType.contains("boolean")) {
					retStrg = "BOOLEAN";
				} else { // Default to STRING for other types
					// Everything unmatched becomes STRING, e.g. "decimal(10,2)", "date" or an
					// already uppercase "BIGINT".
					retStrg = "STRING";
				}
			}catch(Throwable t){
				t.printStackTrace();
				System.out.println(t);
			}//end of TryCatch
		
			return retStrg;
		}
		

		
		
		
		
		//evaluate the input 'oneModus' and transfer/translate it to a String-value to add to output in the main function
		/**
		 * Helper function for the create-table-string construction.
		 * Takes the "Modus" string information ("true" for mandatory value, "false" for value could be null) and transforms it into the Spark modus string. 
		 * @param oneModus one String-interpreted "Modus" value
		 * @return one Spark modus string
		 */
		private String help_getOneColumnModusForCreateTable(String oneModus) {
			String retStrg = "";
			
			try{
				// Case-sensitive substring test: "true" gives " NOT NULL" with a leading space so
				// it can be appended straight after the type, while "false", "TRUE" or "" give
				// nothing and the column stays nullable.
				if (oneModus.contains("true")) {
					retStrg = " NOT NULL";
				}
			}catch(Throwable t){
				t.printStackTrace();
				// A null modus lands here and yields the empty string, i.e. a nullable column.
				System.out.println(t);
			}//end of TryCatch
		
			return retStrg;
		}

		
		

		
		
		/**
		 * Transforms a Java-equivalent data type string array (e.g. from ICEBERG and already given there...) into a Spark named data type string array. 
		 * Participating Spark named data types are: BIGINT, INT, DOUBLE, BOOLEAN, STRING
		 * @param colDatTyps a (ICEBERG-given) string array containing Java-equivalent data types (e.g. {"int" ,,, , "bigint", ,,, "string", ,,, "double", ,,, "boolean"} )
		 * @return a Spark named data type string array  (e.g. {"INT" ,,, , "BIGINT", ,,, "STRING", ,,, "DOUBLE", ,,, "BOOLEAN"} ), null on error
		 */
		private String[] forSQL_GetDataTypeStrgArrForSparkIcebTable(String[] colDatTyps){
			
			//create the final String List
		    List<String> resultDatTyps = new ArrayList<>();
		    
		    // The output array keeps the input order and length, one mapped type per input entry.
		    String fctNam = "forSQL_GetDataTypeStrgArrForSparkIcebTable";
 
		    try{
			    
			    try {
			      // A null input array throws here, and the catch turns the result into null.
			      int len_colDatTyps = colDatTyps.length;
			      // An empty input skips the loop and produces an empty array, still logged as OK.
			      if (len_colDatTyps > 0) {
			        for (int cnt = 0; cnt < len_colDatTyps; cnt++) {
			          // Each entry goes through the same contains-based mapping, so
			          // {"int","bigint","float"} becomes {"INT","BIGINT","DOUBLE"}; a null entry
			          // maps to "" rather than failing the whole array.
			          resultDatTyps.add(this.help_getOneColumnDatTypeForCreateTable(colDatTyps[cnt]));
			        }
			      }  
			      
			      //call the simple File logger
			      this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", resultDatTyps);			      
			      
			    } catch (Exception ex) {
			    	
			      // Null is the error signal for callers; the check below turns it into a null
			      // return instead of calling toArray on null.
			      resultDatTyps = null;
			      
			      this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, -999, "ERROR in '" + fctNam + "' - " + ex.toString());
			      
			      //call the simple File logger
			      this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", ex.toString() + " - " + this.errHndlSpIce.getErrMsg());
			    }
			    
			   }catch(Throwable t){
			      t.printStackTrace();
			      System.out.println(t);
			   }
		    
		    if (resultDatTyps == null) {
		    	return null;
		    }
		    return resultDatTyps.toArray(new String[0]);
		}


		
		/*
		 * The given String contains the whole resultSet as one string representation. '+', '|' and new-line chars are replaced by '_',
		 * then the '_' chars are counted and compared with the length of the string.
		 * For an empty resultTable the string consists only of such chars, e.g.:
		 *
		 * 		|total_count|
         *		+-----------+
         *		|          0|
         *		+-----------+
		 */
		/**
 		 * Checks for special characters in given string, indicating if the given "theResultString" is most probably an empty table or if it contains any data.
		 * @param theResultString the input string (probably the result of a select command on a real, non-empty db table)
		 * @param checkForEmptyResultTable (1: check for no data at all, 0: check if there only the data titles are...)
		 * @param doInfoPrint level for informative print (no print, 0/1/.../n print (n = more = chatty/talky/verbose))
		 * @return 0, or (length of the check string) minus (value of '_' count); -10 on error
		 */
		private int forSQL_CheckGivenStringForSpecialChars(String theResultString, int checkForEmptyResultTable, int doInfoPrint) {
			
			// Stays -7 only if an Error skips both assignments.
			int iRetVal = -7; //default, means not enough information, yet
	
			String fctNam = "forSQL_CheckGivenStringForSpecialChars";
	  
			try{
				try {
					
					// Only '+', '|', LF and CR become '_'; dashes, spaces, digits and letters
					// still count toward the difference. Example: "|ab|" becomes "_ab_", length 4
					// with two '_' chars, so mode 1 returns 2.
					String chkStrg = theResultString.replace('+', '_').replace('|', '_').replace('\n', '_').replace('\r', '_');
					int tmpLen = chkStrg.length();
					int cntr = 0;
					// Underscores already present in the input are counted as well, so a column
					// title such as "total_count" lowers the difference by one.
					for (char ch : chkStrg.toCharArray()) {
						if (ch == '_') {
							cntr++;
						}
					}
			      
					if(doInfoPrint >= 1){
						System.out.println(" - INFO: Check-String ('+', '|' and new-line chars replaced by '_') has length of '" + chkStrg.length() + "' contains '" + cntr + "' '_'-chars and is '" + chkStrg + "'");
					}

					// Any value of 1 or more selects the strict mode, in which 0 means every
					// character was one of the replaced ones.
					if (checkForEmptyResultTable >= 1) {

						if (tmpLen == cntr) {
							iRetVal = 0; //the given string seems to have no data in it, neither only the table descriptions "under" the '+'... (ONLY on an empty table I expect '+' == '_'...)
						} else {
							// A positive count of remaining characters, e.g. "|x|" gives length 3
							// minus 2 = 1.
							iRetVal = tmpLen - cntr;
						}
			      
					} else {

						if (tmpLen >= cntr) {
							iRetVal = 0;
						} else {
							iRetVal = tmpLen - cntr;
						}
			      
					}					
					
				} catch (Exception ex) {
					
					// A null theResultString throws in replace and is reported as -10.
					iRetVal = -10;
					
					this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, iRetVal, "ERROR in '" + fctNam + "' - " + ex.toString() + " - " + this.errHndlSpIce.getErrMsg());
					
					//call the simple File logger
					this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", iRetVal, ex.toString());
					
				}
				
			}catch(Throwable t){
				t.printStackTrace();
				System.out.println(t);
			}
	   
			return iRetVal;
		}



		
		
		/**
		 * Construct 'create table' statement for given db/schema/table/colName-Strings (for WITH column COMMENTS)
		 * 
		 * @param catalogName Name of the catalog where to create the db table
		 * @param databaseName Name of the database/schema where to create the db table
		 * @param tableName Name of the db table to be created
		 * @param usingIceberg 1: table will be created as iceberg table, 0: without the 'using iceberg' statement
		 * @param colNams Names of the table columns
		 * @param colDatTyps Data type names (for Spark/Iceberg) for the columns
		 * @param colModi Value 'modus' for the columns ("true" for mandatory... better 'not null'?)
		 * @param colComnts Comments for the columns
		 * @return Generated 'create table' statement. '-' indicates error for array-length differences [colNams,colDatTyps,colModi,colComnts], '*' an exception
		 */
		private String doSQL_GetCreatTabStrgSparkIcebWitCmnts(String catalogName, String databaseName, String tableName, 
																			   int usingIceberg, String[] colNams, String[] colDatTyps, String[] colModi, String[] colComnts) {
			// An empty string stays the result only if an Error interrupts; otherwise the caller
			// receives a full statement, "-" or "*".
			String retStrg = ""; 
	
			String fctNam = "doSQL_GetCreatTabStrgSparkIcebWitCmnts";
			int currErrCd = -1;

			try{
				
				try {
					
				  this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "Start '" + fctNam + "'");

				  // A null array throws on length here and the result becomes "*".
				  int len_colNams = colNams.length;
				  int len_colDatTyps = colDatTyps.length;
				  int len_colModi = colModi.length;
				  int len_colComnts = colComnts.length;
				  
				  // All four arrays must have the same length, because index cnt is used in each;
				  // zero columns pass this check and produce "CREATE TABLE c.d.t ()" plus the
				  // suffix.
				  if (len_colNams == len_colDatTyps && len_colNams == len_colModi && len_colNams == len_colComnts) {
					  
					  //CREATE TABLE (
					  //[colNam] [colDatTyp] [isNullAble] [comment]
					  //, [colNam] [colDatTyp] [isNullAble] [comment]
					  //) USING ICEBERG [;]
					  
					  retStrg = "CREATE TABLE " + catalogName + "." + databaseName + "." + tableName + " (";
				        
					  //add multiple columns
					  for (int cnt = 0; cnt < len_colNams; cnt++) {
							  // Progress codes record how far construction got: with three columns
							  // the handler sees -1, -2 and -3 per column, then -4 before closing,
							  // then 0 on success.
							  currErrCd = (-1) - cnt;
							  errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "...constructing create-table-string [before step '" + cnt + "']... '" + retStrg + "' ...");
				        	  
							  retStrg = retStrg + colNams[cnt] + " ";
							  // Expects lowercase Java-style names; an already mapped "BIGINT"
							  // contains none of the lowercase keys and is emitted as STRING.
							  retStrg = retStrg + this.help_getOneColumnDatTypeForCreateTable(colDatTyps[cnt]);
							  // The added space separates the type or NOT NULL from the COMMENT
							  // clause. Example: {"id","name"}, {"bigint","string"},
							  // {"true","false"}, {"key","it's"} with usingIceberg 1 gives "CREATE
							  // TABLE c.d.t (id BIGINT NOT NULL COMMENT 'key', name STRING COMMENT
							  // 'it`s') USING ICEBERG;".
							  retStrg = retStrg + this.help_getOneColumnModusForCreateTable(colModi[cnt]) + " ";
							  //replace ' by ` --> iceberg/spark does NOT like comments with quotes within....
							  retStrg = retStrg + "COMMENT '" + colComnts[cnt].replace("'", "`") + "'";
		
				        	  // The comma goes only between columns, never after the last.
				        	  if (cnt < (len_colNams - 1)) {
				        	      retStrg = retStrg + ", ";
							  }
		
							  errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "...constructing create-table-string [after step '" + cnt + "']... '" + retStrg + "' ...");
					  }
				        
					  //close the command string ")", ";"; check for adding the statement "USING ICEBERG"
					  
					  currErrCd = currErrCd - 1;
					  errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "...constructing create-table-string [for iceberg '" + usingIceberg + "']... '" + retStrg + "' ...");
			        	  
					  // Closing parenthesis must come before the optional USING ICEBERG clause and
					  // the trailing semicolon.
					  retStrg = retStrg + ")";
				        
					  // Only exactly 1 adds the clause; 0, 2 or negative values all leave it out.
					  if (usingIceberg == 1) {
				    	  	retStrg = retStrg + " USING ICEBERG";
				      }
			        
					  retStrg = retStrg + ";";

					  // 0 in the handler marks a completed statement, distinguishing it from the
					  // negative progress codes left behind by an interrupted build.
					  currErrCd = 0;
					  errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "CREATE-TABLE-string [for iceberg '" + usingIceberg + "'] is: '" + retStrg + "'");
					  this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "CREATE-TABLE-string [for iceberg '" + usingIceberg + "'] is: '" + retStrg + "'");
						    
				  } else {
					  
					  // "-" signals a length mismatch; the lengths of all four arrays are recorded
					  // so the mismatching one can be found.
					  retStrg = "-";
					  errHndlSpIce.setErrFctNamCodeMsg(fctNam, -1, "ERROR in '" + fctNam + "' - String array lengths NOT EQUAL " + "[colNams,colDatTyps,colModi,colComnts]=[" + len_colNams + "," + len_colDatTyps + "," + len_colModi + "," + len_colComnts + "]");
					  this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "ERROR in '" + fctNam + "' - String array lengths NOT EQUAL " + "[colNams,colDatTyps,colModi,colComnts]=[" + len_colNams + "," + len_colDatTyps + "," + len_colModi + "," + len_colComnts + "]");
				  
				  }
				  		        
			  	}catch(Exception ex){
			        
			  		// "*" signals an exception, such as a null array or a null comment entry,
			  		// which fails on replace.
			  		retStrg = "*";
			  		errHndlSpIce.setErrFctNamCodeMsg(fctNam, -999, "ERROR in '" + fctNam + "' - " + ex.toString() + " - " + this.errHndlSpIce.getErrMsg());
			  		this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", ex.toString());
			  		
			  	}//end of TryCatch, getCreatTab
			  		    
				  
			}catch(Throwable t){
		         t.printStackTrace();
		         System.out.println(t);
		    }//end of TryCatch, getCreatTab
		    
		    return retStrg; 
		}
		
		
		
		/**
		 * Construct 'create table' statement for given db/schema/table/colName-Strings (for WITHOUT column COMMENTS)
		 * 
		 * @param catalogName Name of the catalog where to create the db table
		 * @param databaseName Name of the database/schema where to create the db table
		 * @param tableName Name of the db table to be created
		 * @param usingIceberg 1: table will be created as iceberg table, 0: without the 'using iceberg' statement
		 * @param colNams Names of the table columns
		 * @param colDatTyps Data type names (for Spark/Iceberg) for the columns
		 * @param colModi Value 'modus' for the columns ("true" for mandatory... better 'not null'?)
		 * @return Generated 'create table' statement. '-' indicates error for array-length differences, '*' an exception
		 */
		private String doSQL_GetCreatTabStrgSparkIcebNoCmnts(String catalogName, String databaseName, String tableName, 
					   												 				   int usingIceberg, String[] colNams, String[] colDatTyps, String[] colModi) {
			// Same construction and return conventions as the commented variant, minus the COMMENT
			// clause and the colComnts array.
			String retStrg = ""; 
	
			String fctNam = "doSQL_GetCreatTabStrgSparkIcebNoCmnts";
			int currErrCd = -1;

			try{
				
				try {
					
				  this.errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "Start '" + fctNam + "'");

				  int len_colNams = colNams.length;
				  int len_colDatTyps = colDatTyps.length;
				  int len_colModi = colModi.length;
				  
				  // Only three arrays have to agree in length here.
				  if (len_colNams == len_colDatTyps && len_colNams == len_colModi) {
					  	  
					  //CREATE TABLE (
					  //[colNam] [colDatTyp] [isNullAble]
					  //, [colNam] [colDatTyp] [isNullAble]
					  //) USING ICEBERG [;]

					  retStrg = "CREATE TABLE " + catalogName + "." + databaseName + "." + tableName + " (";

					  //add multiple columns
					  for (int cnt = 0; cnt < len_colNams; cnt++) {
						  	  // Same progress code scheme: -1 - cnt per column, one more decrement
						  	  // before closing, 0 when done.
						  	  currErrCd = (-1) - cnt; 
						  	  errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "...constructing create-table-string [before step '" + cnt + "']... '" + retStrg + "' ...");
				        	  
				        	  retStrg = retStrg + colNams[cnt] + " ";
				        	  retStrg = retStrg + this.help_getOneColumnDatTypeForCreateTable(colDatTyps[cnt]);
				        	  // No trailing space is added, since nothing follows the nullability
				        	  // text. Example: {"id"}, {"int"}, {"true"} with usingIceberg 0 gives
				        	  // "CREATE TABLE c.d.t (id INT NOT NULL);".
				        	  retStrg = retStrg + this.help_getOneColumnModusForCreateTable(colModi[cnt]);
		
				        	  // Comma only between columns, so a single column has none.
				        	  if (cnt < (len_colNams - 1)) {
				        	      retStrg = retStrg + ", ";
				        	  }
						      
						      errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "...constructing create-table-string [after step '" + cnt + "']... '" + retStrg + "' ...");
				        }
				        
				        //close the command string ")", ";"; check for adding the statement "USING ICEBERG"
					  currErrCd = currErrCd - 1;
					  errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "...constructing create-table-string [for iceberg '" + usingIceberg + "']... '" + retStrg + "' ...");
			        	  
					  retStrg = retStrg + ")";
				        
					  if (usingIceberg == 1){
				    	  // The clause is added only when usingIceberg equals 1.
				    	  retStrg = retStrg + " USING ICEBERG";
					  }
			        
					  retStrg = retStrg + ";";

					  currErrCd = 0;
					  errHndlSpIce.setErrFctNamCodeMsg(fctNam, currErrCd, "CREATE-TABLE-string [for iceberg '" + usingIceberg + "'] is: '" + retStrg + "'");
					  this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "CREATE-TABLE-string [for iceberg '" + usingIceberg + "'] is: '" + retStrg + "'");
					  

				  } else {
					  
					  // "-" means the array lengths differ; no partial statement is returned.
					  retStrg = "-";
					  errHndlSpIce.setErrFctNamCodeMsg(fctNam, -1, "ERROR in '" + fctNam + "' - String array lengths NOT EQUAL " + "[colNams,colDatTyps,colModi]=[" + len_colNams + "," + len_colDatTyps + "," + len_colModi + "]");
					  this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "ERROR in '" + fctNam + "' - String array lengths NOT EQUAL " + "[colNams,colDatTyps,colModi]=[" + len_colNams + "," + len_colDatTyps + "," + len_colModi + "]");
				  
				  }
				  		        
			  	}catch(Exception ex){
			        
			  		// "*" means an exception, for example a null array, occurred while building.
			  		retStrg = "*";
			  		errHndlSpIce.setErrFctNamCodeMsg(fctNam, -999, "ERROR in '" + fctNam + "' - " + ex.toString() + " - " + this.errHndlSpIce.getErrMsg());
			  		this.simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", ex.toString());
			  		
			  	}//end of TryCatch, getCreatTab
			  		    
				  
			}catch(Throwable t){
		         t.printStackTrace();
		         System.out.println(t);
		    }//end of TryCatch, getCreatTab
		    
		    return retStrg; 
		}
		
	}
}
