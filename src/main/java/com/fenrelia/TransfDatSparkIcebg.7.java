/*
 * Turns parallel arrays of column names, type strings, nullability strings and comments into a
 * Spark StructType table schema and its DDL string. The outer class creates one error handler,
 * file log, connection helper and common helper per instance, and each inner DatFramClass copies
 * those references in its constructor. Every inner object made from the same outer object
 * therefore reports into the same handler and log. The build method checks array lengths, converts
 * the modi strings, maps each type string through the type helper, and only then assembles
 * StructFields, storing the schema and its DDL in the inner object. Each stage sets its own
 * negative code, so the return value shows where a failure or exception stopped the build.
 */
package com.fenrelia;
import java.util.ArrayList;
import java.util.List;
import org.apache.spark.sql.types.DataType;
import org.apache.spark.sql.types.DataTypes;
import org.apache.spark.sql.types.MapType;
import org.apache.spark.sql.types.Metadata;
import org.apache.spark.sql.types.StructField;
import org.apache.spark.sql.types.StructType;

public class TransfDatSparkIcebg
{
	
	/**
	 * Created once per outer instance and shared by every DatFramClass made from it, so messages
	 * from all inner objects land in the same handler.
	 */
	private ErrHndlg         errHndlSpIce      = new ErrHndlg();
	
	private SimpleFileLog    simplFilLog       = new SimpleFileLog();
	
	private SpkIcebConn      spkIceConn        = new SpkIcebConn();

	
	private CommonClass      CmnCls            = new CommonClass();


	/**
	 * Needs an enclosing instance, as in outer.new DatFramClass(), because the constructor reads
	 * the outer fields. Its members are private, so only code inside TransfDatSparkIcebg can reach
	 * them.
	 */
	public  class DatFramClass
	{

		private ErrHndlg         errHndlSpIce;
		
		private SimpleFileLog    simplFilLog;
		
		private SpkIcebConn      spkIceConn;

		private CommonClass      CmnCls;
		
		
		/**
		 * Holds the result of the last build: empty after construction, null while a build is in
		 * progress or after it fails past the length check, and the finished schema on success.
		 */
		private  StructType     forDFusage_TableSchema;
		private  String         forDFusage_TableSchema_AsString;             //      DDL-String
		
		/**
		 * Set by the build method to 0 or 1, because the type loop stops at the first unrecognised
		 * column.
		 */
		private  int            numbOfDataTypReconitionErrs;                 // internal error counter
		

		DatFramClass()
		{
			errHndlSpIce        = TransfDatSparkIcebg.this.errHndlSpIce;
			simplFilLog         = TransfDatSparkIcebg.this.simplFilLog;
			spkIceConn          = TransfDatSparkIcebg.this.spkIceConn;
			CmnCls              = TransfDatSparkIcebg.this.CmnCls;			
			
			forDFusage_TableSchema           = new StructType();
			forDFusage_TableSchema_AsString  = "";
			numbOfDataTypReconitionErrs      = 0;
		}

		
		
		/**
		 * Sets the schema to null rather than to an empty StructType, so the getter returns null
		 * until the next set. Always returns 0.
		 */
		private  int      clear_forDFusage_TableSchema()
		{
			int iRetVal         = -1;
			
			forDFusage_TableSchema = null;
			iRetVal                = 0;
			
			return iRetVal;
		}
		
		private  StructType     get_forDFusage_TableSchema()              {return  forDFusage_TableSchema;}

		private  int            set_forDFusage_TableSchema( StructType  the_forDFusage_TableSchema )
		{
			int iRetVal          = -1;
			
			forDFusage_TableSchema       =  the_forDFusage_TableSchema;
			iRetVal                      =  0;
			
			return iRetVal;
		}
		
		/**
		 * Returns the length of the stored string; passing null throws a NullPointerException
		 * here.
		 */
		private  int      set_forDFusage_TableSchema_AsString( String  strVal )
		{
			forDFusage_TableSchema_AsString = strVal;
			return forDFusage_TableSchema_AsString.length();
		}
		
		private  String   get_forDFusage_TableSchema_AsString()     {return  forDFusage_TableSchema_AsString;}

		
		
		private  int      set_numbOfDataTypReconitionErrs( int numbVal )
		{
			numbOfDataTypReconitionErrs = numbVal;
			return  numbOfDataTypReconitionErrs;
		}
		
		private  int      get_numbOfDataTypReconitionErrs()          {return  numbOfDataTypReconitionErrs;}

		
		

		/**
		 * Maps one SQL-style type string to a Spark DataType by substring tests in a fixed order,
		 * so the first matching branch wins. A decimal with precision over 38 or scale over
		 * precision returns a String-to-String MapType as a failure marker. Any exception leaves
		 * the default StringType in place, which the caller cannot tell apart from a real string
		 * column.
		 */
		private  DataType  help_CreateTableSchema_getDataTypeElmnt( String oneColDatTyp )
		{
			
			// This default is what comes back when an exception is thrown before any branch
			// assigns a type, for example on a null argument.
			DataType       dataType            = DataTypes.StringType;

			String fctNam                      = "help_CreateTableSchema_getDataTypeElmnt";
			
			// Carries the label of the branch reached, so the error messages in the decimal and
			// exception paths can name it.
			String errDuringDatTypRecog        = "";
			int    ErrorDuringDataTypeRecognition = 0;
			
			
			try
			{
				
				try
				{
					// Must stay before the int test, because "bigint" also contains "int" and
					// would otherwise become IntegerType.
					if (  oneColDatTyp.contains("bigint")     ||  oneColDatTyp.contains("BIGINT")   )
					{
						errDuringDatTypRecog        = "bigint";
						dataType                    = DataTypes.LongType;						
					}
					else if (  oneColDatTyp.contains("int")       ||  oneColDatTyp.contains("INTEGER")   || 
							   oneColDatTyp.contains("integer")   ||  oneColDatTyp.contains("INT")                                 )
					{
						// Reached by any string containing "int", including "smallint" and
						// "tinyint", so those become IntegerType before the short and byte tests
						// are tried.
						errDuringDatTypRecog        = "int";
						dataType                    = DataTypes.IntegerType;						
					}
					else if (  oneColDatTyp.contains("byte")      ||  oneColDatTyp.contains("BYTE")                  )
					{
						errDuringDatTypRecog        = "byte";
						dataType                    = DataTypes.ByteType;						
					}
					else if (  oneColDatTyp.contains("short")     ||  oneColDatTyp.contains("SHORT")                 )
					{
						errDuringDatTypRecog        = "short";
						dataType                    = DataTypes.ShortType;						
					}
					else if (  oneColDatTyp.contains("double")    ||  oneColDatTyp.contains("DOUBLE")   || 
							   oneColDatTyp.contains("float")     ||  oneColDatTyp.contains("FLOAT")                                  )
					{
						errDuringDatTypRecog        = "double";
						dataType                    = DataTypes.DoubleType;						
					}
					else if (  oneColDatTyp.contains("timestamp") ||  oneColDatTyp.contains("TIMESTAMP")             )
					{
						// Checked before the date and string branches, so "timestamp" never falls
						// through to the plain "time" match further down.
						errDuringDatTypRecog        = "timestamp";
						dataType                    = DataTypes.TimestampType;						
					}
					else if (  oneColDatTyp.contains("date")      ||  oneColDatTyp.contains("DATE")                  )
					{
						// "datetime" lands here and becomes DateType, because this test runs
						// before the "time" match in the string branch.
						errDuringDatTypRecog        = "date";
						dataType                    = DataTypes.DateType;						
					}
					else if (  oneColDatTyp.contains("boolean")   ||  oneColDatTyp.contains("BOOLEAN")               )
					{
						errDuringDatTypRecog        = "boolean";
						dataType                    = DataTypes.BooleanType;						
					}
					else if (  oneColDatTyp.contains("string")    ||  oneColDatTyp.contains("STRING")   ||
							   oneColDatTyp.contains("varchar")   ||  oneColDatTyp.contains("VARCHAR")  ||
							   oneColDatTyp.contains("char")      ||  oneColDatTyp.contains("CHAR")     ||
							   oneColDatTyp.contains("time")      ||  oneColDatTyp.contains("TIME")                                   )
					{
						// Also catches a bare "time", which becomes StringType.
						errDuringDatTypRecog        = "String {'" + oneColDatTyp + "'}" ;
						dataType                    = DataTypes.StringType;						
					}
					else if (  oneColDatTyp.contains("decimal(")  ||  oneColDatTyp.contains("DECIMAL(") ||	
							   oneColDatTyp.contains("numeric(")  ||  oneColDatTyp.contains("NUMERIC(")               )
					{
						//  DECIMAL(precision,scale)
						//  The precision can be up to 38, the scale must less or equal to precision.
						
						errDuringDatTypRecog        = "decimal";
						
						// Uses the first "(" and ")". For "decimal(10, 2)" the inner part is "10,
						// 2", which splits into precision 10 and scale 2, giving
						// DecimalType(10,2). Input without a comma, such as "decimal(10)", fails
						// at index 1 and reaches the exception handler below.
						int    innerPart_begin      =  oneColDatTyp.indexOf("(");
						int    innerPart_end        =  oneColDatTyp.indexOf(")");
						String innerPart_strg       =  oneColDatTyp.substring(innerPart_begin+1, innerPart_end);
						
						String  []  prec_and_scale_strg = innerPart_strg.split("\\,");
						int     precision           =  Integer.parseInt(prec_and_scale_strg[0].trim());
						int     scale               =  Integer.parseInt(prec_and_scale_strg[1].trim());
						
						if ( precision > 38 )
						{
							// The codes add up. For "decimal(40,39)", precision 40 gives 10 and is
							// clamped to 38, then scale 39 exceeds 38 and adds 100, giving 110.
							// Any nonzero code yields the map marker, so the clamped values only
							// appear in the message.
							ErrorDuringDataTypeRecognition = 10;
							errDuringDatTypRecog        =  errDuringDatTypRecog +
									                       " {precision '"+ precision + "' > 38 (MAX.!)}";
							precision                   =  38;
						}
						
						
						if ( scale > precision )
						{
							ErrorDuringDataTypeRecognition += 100;
							errDuringDatTypRecog        =  errDuringDatTypRecog +
									                       " {scale = '" + scale + "' > '" + precision + " = precision'}";
							
							scale                       =  precision;
						}
						
						
						if ( ErrorDuringDataTypeRecognition == 0 )
						{
							dataType                    = DataTypes.createDecimalType( precision, scale );
						}
						else
						{
							//  a map type marks a failed recognition for the caller
							dataType                    = DataTypes.createMapType( DataTypes.StringType, DataTypes.StringType );								
							// Records code -20 in the shared handler and logs the same text
							// without its prefix. The returned map type is what the caller checks
							// for.
							String tmpMsg = "ERROR (decimal-data-type-recognition) - [during data type >>> " + errDuringDatTypRecog + " <<< / {" + oneColDatTyp + "}] - ";
							errHndlSpIce.setErrFctNamCodeMsg( fctNam, -20, tmpMsg);
							simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", "decimal-data-type-recognition", tmpMsg.replace("ERROR (decimal-data-type-recognition) - ", "") );
						}
					}
					else
					{
						// An unmatched string, or "decimal" without a parenthesis, silently
						// becomes StringType with no error recorded.
						errDuringDatTypRecog        = " >unknown< {treated as 'String'}";
						dataType                    = DataTypes.StringType;						
					}
		
				} 
                catch (Exception ex)
                {
    				// Parse and index errors from the decimal branch end up here. They are
    				// recorded as code -10, and dataType keeps whatever value it had, usually the
    				// StringType default.
    				String tmpMsg = "ERROR (Exception) - [during data type >>> " + errDuringDatTypRecog + " <<< / {" + oneColDatTyp + "}] - " + ex.toString() + " - " + errHndlSpIce.getErrMsg();
    				errHndlSpIce.setErrFctNamCodeMsg( fctNam, -10, tmpMsg);
    				simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", "Exception", tmpMsg.replace("ERROR (Exception) - ", "") );
   		        }

			}
	        catch (   Throwable t )
	        {
	        	// Catches Errors as well as exceptions, so this method always returns a value
	        	// instead of propagating.
	        	t.printStackTrace();
	        	System.out.println(t);
            }	
			
			
			return dataType;
		}  // private  DataType  help_CreateTableSchema_getDataTypeElmnt( String oneColDatTyp )
		
		
		
		


		/**
		 *  DataFrame:  Create an empty dataFrame-StructType and add the necessary column-definitions (colNams[], colDatTyps[], colModi[], colComnts[]) for CREATE TABLE.
		 *  Returns 0 on success, a negative error code otherwise.
  	     */
		private  int      doDF_CreateTableSchemaWithComments_ForTabCreateAndInsert( String[]   colNams, 
                                                                                  String[]   colDatTyps,
		                                                                          String[]   colModi,
		                                                                          String[]   colComnts,
		                                                                          int        doInfoPrint
		                                                                        )
		{
			// Stays -1 if an argument array is null, since the length read below throws before any
			// stage code is set.
			int    iRetVal = -1;

			String fctNam  = "doDF_CreateTableSchemaWithComments_ForTabCreateAndInsert";
			String tmpInf  = "";
			
			
			try
			{
				
				// Resets all three results, so nothing from a previous build survives a failing
				// one.
				set_forDFusage_TableSchema(new StructType());
				set_forDFusage_TableSchema_AsString("");
				
				set_numbOfDataTypReconitionErrs(0);
			
				
				try
				{
	
					int  len_colNams       =  colNams.length;
					int  len_colDatTyps    =  colDatTyps.length;
					int  len_colModi       =  colModi.length;
					int  len_colComnts     =  colComnts.length;		
					
									
					// All four arrays must have the same length, because every loop below indexes
					// them with the same idx.
					if (    ( len_colNams == len_colDatTyps )
						 && ( len_colNams == len_colModi    )
						 && ( len_colNams == len_colComnts  )	  )
					{
						
						iRetVal         = -2;

						int       idx   = 0;
					
						
						// From here on the schema is null and stays null unless the final stage
						// succeeds, so callers should check the return code before using the
						// getter.
						clear_forDFusage_TableSchema();

									
						
						//  0 == doInfoPrint keine Info	
						//  1 == doInfoPrint Info-Meldungen
						//  2 == doInfoPrint Debug-Ausgaben mit wichtigen Info	
						//  3 == doInfoPrint Debug-Ausgaben mit ALLEN Info				
						if ( doInfoPrint >= 1 )
						{
							System.out.println( "Start ... create DataFrame table schema with comments '" + fctNam + "'..." );
		
							tmpInf = CmnCls.comn_getDelimStringOfStringArrayForUse( ", ", colNams, 0);
							System.out.println( "Column names      = " + tmpInf );

							tmpInf = CmnCls.comn_getDelimStringOfStringArrayForUse( ", ", colDatTyps, 0);
							System.out.println( "Column data types = " + tmpInf );

							tmpInf = CmnCls.comn_getDelimStringOfStringArrayForUse( ", ", colModi, 0);
							System.out.println( "Column modi       = " + tmpInf );

							tmpInf = CmnCls.comn_getDelimStringOfStringArrayForUse( ", ", colComnts, 0);
							System.out.println( "Column comments   = " + tmpInf );
						} // if ( doInfoPrint >= 1 )
						
						
						
						
						
						//  build boolean column-modi list
						
						int errorOccurred   = 0; 

						iRetVal             = -3;
						
						idx                 = 0;
						
						// Holds one flag per column. It is filled in order and left partly unset
						// when the loop breaks.
						boolean [ ] the_colModi = new boolean [len_colNams];
						
						
						for ( idx = 0; idx < len_colNams; idx++)
						{
							// The true-like words are tested first, so a value containing both
							// sets, such as "true/false", counts as true. Matching is by
							// substring, so mixed case such as "True" matches neither set and
							// fails.
							if (    (colModi[idx].contains("true"))    ||  (colModi[idx].contains("TRUE"))
								 || (colModi[idx].contains("REQUIRED")) ||  (colModi[idx].contains("required")) )
							{
								the_colModi[idx] = true;
							}
							else if (    (colModi[idx].contains("false"))    ||  (colModi[idx].contains("FALSE"))
									  || (colModi[idx].contains("NULLABLE")) ||  (colModi[idx].contains("nullable")) )
							{
								the_colModi[idx] = false;
							}
							else
							{
								// The break keeps idx on the failing column, which the -30 message
								// below reports.
								errorOccurred++;
								break;
							}
							
							if ( doInfoPrint >= 3 )
							{
								// At debug level 3 this overwrites the handler's last message with
								// trace text, even when nothing has failed.
								String tmpMsg = "Column-Modi for index '" + idx + "'\t'" + the_colModi[idx] + "'\t'" + colModi[idx] + "'\t";
								errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg);
								simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "...", tmpMsg );
							}
										

						} // for ( idx = 0; idx < len_colNams; idx++)


						if  ( errorOccurred == 0 )
						{

							iRetVal             = -4;
							
							
							// A fresh instance of the helper's failure marker. Spark data types
							// compare by value, so equals detects the marker.
							MapType  type       = DataTypes.createMapType( DataTypes.StringType, DataTypes.StringType );			
							
							DataType []  the_colDatTyps = new DataType[len_colNams];
							for ( idx = 0; idx < len_colNams; idx++)
							{
								the_colDatTyps[idx] = help_CreateTableSchema_getDataTypeElmnt( colDatTyps[idx] );
								// Stops at the first decimal the helper rejected, leaving idx on
								// that column for the -40 message.
								if (  type.equals( the_colDatTyps[idx] ) )
								{
									errorOccurred++;
									break;
								}
							} // for ( idx = 0; idx < len_colNams; idx++)
							
							// Stored before branching, so the getter shows 1 after a type failure
							// and 0 after success.
							set_numbOfDataTypReconitionErrs( errorOccurred );
														
							
							
							if  ( errorOccurred == 0 )
							{

								iRetVal = -5;
								
								List<StructField>    strcFlds = new ArrayList<>();

								StructField  strcFldArr   [] = new StructField[len_colNams];		
								for( idx = 0; idx < len_colNams; idx++ ) 
								{
				                    //  If it is necessary to test whether data in column idx is not nullable (or if it is nullable) use : the_colModi[idx]  
									
									strcFldArr[idx] = new StructField( colNams[idx], the_colDatTyps[idx], the_colModi[idx], Metadata.empty()).withComment( colComnts[idx] );
									
									// The boolean goes into Spark's nullable argument, and
									// withComment puts the column comment into the field's
									// metadata, which toDDL later emits.
									strcFlds.add      ( new StructField( colNams[idx], the_colDatTyps[idx], the_colModi[idx], Metadata.empty()).withComment( colComnts[idx] )    );
									
									if ( doInfoPrint >= 3 )
									{
										String tmpMsg = "StructField for index '" + idx + "'\t" + colNams[idx] + "\t" + the_colDatTyps[idx] + "\t" + the_colModi[idx] + " \t";
										errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg);
										simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "...", tmpMsg );
									}
									
								
									if ( strcFldArr[idx] == null )
									{
										errorOccurred++;
										break;
									}
								} // for( idx = 0; idx < len_colNams; idx++ ) 
								
								
								if  ( errorOccurred == 0 )
								{
									iRetVal = -6;

									// Builds the schema from the array, so column order matches
									// the input arrays.
									StructType schema      =  new StructType( strcFldArr   );
									
									set_forDFusage_TableSchema(schema);
									// A placeholder that the toDDL result replaces at once; it
									// survives only if the next step throws.
									set_forDFusage_TableSchema_AsString("-");

									iRetVal = -60;

									if ( schema != null )
									{
										// toDDL renders the columns as a DDL column list. It is
										// stored and logged as the success record.
										set_forDFusage_TableSchema_AsString(schema.toDDL());
										iRetVal = 0;
										simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "OK", "DDL-String is", schema.toDDL() );
										if ( doInfoPrint >= 1 )
										{
											System.out.println("table schema for DataFrame with comments created" );
											System.out.println("toDDL()    = " + get_forDFusage_TableSchema().toDDL() );								
										}									
									}
								
									
									
									
									if  ( iRetVal == 0 )
									{
										// The only path that returns 0.
										return iRetVal;
									}
									else
									{
										simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", "Create-Table-Schema with comments FAILED" );
										if ( doInfoPrint >= 1 )
										{
											System.out.println("table schema for DataFrame with comments NOT created" );
											System.out.println( get_forDFusage_TableSchema() );
											System.out.println("toDDL()    = " + get_forDFusage_TableSchema().toDDL() );
										}
										return iRetVal;
									}


								}
								else
								{
									iRetVal              = -50;
									String  errTyp       = "StructField-creation-failed";

									String  tmpInfos     = CmnCls.comn_getDelimSepStrgFromObjParamListForUse( null, colNams[idx], the_colDatTyps[idx], the_colModi[idx], colComnts[idx] );
									String  tmpMsg       = "ERROR (" + errTyp + ") - for index '" + idx + "' the StructField-element can't be created\t" + tmpInfos;
									errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg);
									simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", errTyp, tmpMsg.replace("ERROR (" + errTyp + ") - ", "") );
									if ( doInfoPrint >= 1 )
									{
										System.out.println("ERROR - '" + fctNam + "' - table schema for DataFrame with comments: '" + errTyp + "'");
										System.out.println("        for index '" + idx + "' the StructField-element can't be created");
										System.out.println("        " + tmpInfos);
									}
									return iRetVal;
								}


							}
							else
							{
								iRetVal              = -40;
								String  errTyp       = "Column-DatTyp-recognition-failed";
								// idx names the first column whose type the helper marked as
								// failed; the string types never fail here.
								String  tmpMsg       = "ERROR (" + errTyp + ") - for index '" + idx + "' the column data type '" + colDatTyps[idx] + "' can't be converted to spark/iceberg data type";
								errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg);
								simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", errTyp, tmpMsg.replace("ERROR (" + errTyp + ") - ", "") );
								if ( doInfoPrint >= 1 )
								{
									System.out.println("ERROR - '" + fctNam + "' - table schema for DataFrame with comments: '" + errTyp + "'");
									System.out.println("        for index '" + idx + "' the column data type '" + colDatTyps[idx] + "' can't be converted to spark/iceberg data type");
								}
								return iRetVal;
							}

						}
						else
						{
							iRetVal              = -30;
							String  errTyp       = "Column-Modi-recognition-failed";
							// idx is the first column whose modi matched neither word set.
							String  tmpMsg       = "ERROR (" + errTyp + ") - for index '" + idx + "' the column modi string '" + colModi[idx] + "' can't be converted to 'true' or 'false'";
							
							errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, tmpMsg);
							simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", errTyp, tmpMsg.replace("ERROR (" + errTyp + ") - ", "") );
							if ( doInfoPrint >= 1 )
							{
								System.out.println("ERROR - '" + fctNam + "' - table schema for DataFrame with comments: '" + errTyp + "'");
								System.out.println("        for index '" + idx + "' the column modi string '" + colModi[idx] + "' can't be converted to 'true' or 'false'");
							}
	
							return iRetVal;
						}
							

					} // if ( ( len_colNams == len_colDatTyps ) && ( len_colNams == len_colModi ) && ( len_colNams == len_colComnts ) )
					else
					{
						// On this path the schema stays the empty StructType from the reset rather
						// than null, and the handler is given code -10 while the method returns
						// -20.
						iRetVal = -20;
						String  tmpInfos     = CmnCls.comn_getDelimSepStrgFromObjParamListForUse( null, "Number of elements in column-names/-data types/-modi/-comments arrays are not equal", colNams.length, colDatTyps.length, colModi.length, colComnts.length );
						String  errTyp       = "Column_Lengths_not_equal";
						String  tmpMsg       = "ERROR (" + errTyp + ")";
						
						errHndlSpIce.setErrFctNamCodeMsg( fctNam, -10, CmnCls.comn_getDelimSepStrgFromObjParamListForUse( null, tmpMsg, tmpInfos ) );
		
						simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", errTyp, tmpMsg.replace("ERROR (" + errTyp + ") - ", "") );
						if ( doInfoPrint >= 1 )
						{
							System.out.println("ERROR - '" + fctNam + "' - table schema for DataFrame with comments: '" + errTyp + "'");
							System.out.println("        " + tmpInfos );
						}
					} // else --> if ( ( len_colNams == len_colDatTyps ) && ( len_colNams == len_colModi ) && ( len_colNams == len_colComnts ) )
					

					
					
				} 
                catch (Exception ex)
                {
					// iRetVal still holds the code of the stage that was running, so an exception
					// while building fields returns -5 and one during DDL creation returns -6 or
					// -60.
					errHndlSpIce.setErrFctNamCodeMsg( fctNam, iRetVal, "ERROR (Exception) - [" + iRetVal + "] - " + ex.toString() + " - " + errHndlSpIce.getErrMsg() );
					simplFilLog.doArbitraryLogIfLogIsActive( fctNam, "ERROR", "Exception", errHndlSpIce.getErrMsg(), iRetVal, ex.toString() );
					if ( doInfoPrint >= 1 )
					{
						System.out.println("ERROR (Exception) - '" + fctNam + "' - table schema for DataFrame with comments: ");
						System.out.println( ex.toString() );
					}
   		        }
				
	        } // try
	        catch ( Throwable t )
	        {
	        	t.printStackTrace();
	        	System.out.println(t);
            } // catch ( Throwable t )
		
			
			// Reached after an exception, a Throwable, or a length mismatch, returning the code
			// set last.
			return iRetVal;
		} // private  int      doDF_CreateTableSchemaWithComments_ForTabCreateAndInsert( String[] colNams, String[] colDatTyps, String[] colModi, String[] colComnts, int doInfoPrint )
		

		
	}  //  public  class DatFramClass

} // public class TransfDatSparkIcebg
