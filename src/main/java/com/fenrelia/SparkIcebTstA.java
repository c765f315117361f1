/*
 * Wraps one SparkSession configured with two Iceberg catalogs and uses it to create, fill, inspect
 * and drop databases and tables, mostly by passing SQL strings to spk.sql and printing the
 * results. A constructor must run first, because every other method reads the spk and jsc fields
 * it sets. warehousePathFromInit ties the SQL catalog 'local' to the HadoopCatalog opened later on
 * the same directory. Random-string helpers feed get_8Cols_NRows_TestDataFrame, whose rows
 * bySQL_CreateFillTable_8ColsNRows_InDB_WithCompr writes as Iceberg tables. The bySQL_ check
 * methods answer existence questions by scanning SHOW output, and the test drivers run toggled
 * blocks that can end the JVM through System.exit.
 */
package com.fenrelia;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.shaded.com.nimbusds.jose.shaded.json.JSONObject;
import org.apache.iceberg.Schema;
import org.apache.iceberg.Table;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.hadoop.HadoopCatalog;
import org.apache.iceberg.types.Type;
import org.apache.iceberg.types.Types;
import org.apache.spark.SparkConf;
import org.apache.spark.api.java.JavaRDD;
import org.apache.spark.api.java.JavaSparkContext;
import org.apache.spark.sql.Dataset;
import org.apache.spark.sql.Encoders;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.RowFactory;
import org.apache.spark.sql.SparkSession;
import org.apache.spark.sql.types.DataType;
import org.apache.spark.sql.types.DataTypes;
import org.apache.spark.sql.types.Metadata;
import org.apache.spark.sql.types.MetadataBuilder;
import org.apache.spark.sql.types.StructField;
import org.apache.spark.sql.types.StructType;
import org.apache.spark.sql.types.StructType$;

import scala.Tuple2;
import scala.collection.Iterator;

/**
 * Methods report failure through return values (false, null or negative codes) and printed stack
 * traces rather than thrown exceptions, so callers must check what comes back.
 */
public class SparkIcebTstA {
    	
    /**
     * Kept after construction so getSparkConf can hand out the settings the session was built
     * from.
     */
    private SparkConf spConf;
    private SparkSession spk;
    private JavaSparkContext jsc;
	/**
	 * sparkSchemaDF and sparkSchemaForDF are filled only in the API branch of
	 * bySQL_DDL_Test_CreateFillShortTestTables1, column by column in step with the Iceberg field
	 * list; otherwise they stay null.
	 */
	private List<StructField> sparkSchemaDF;
	private StructType sparkSchemaForDF;
	/**
	 * The Iceberg schema with field ids 1 to 5, built in that same API branch and passed to
	 * HadoopCatalog.createTable.
	 */
	private Schema tableSchemaForAPI;
	/**
	 * Holds the same directory as spark.sql.catalog.local.warehouse, so a HadoopCatalog opened on
	 * it sees the tables that SQL statements create under catalog 'local'.
	 */
	private String warehousePathFromInit;
	
    /**
     * Builds a local session on all cores with a fixed warehouse directory, then prints every
     * configuration entry. Any exception is only printed and leaves spk and jsc null, so later
     * methods that use them throw NullPointerException.
     */
    public SparkIcebTstA() {
    	
		try {
					
				String warehousePath = "/home/appuser/warehouse";
				warehousePathFromInit = warehousePath;
			
		    	// spark_catalog keeps the built-in session catalog but lets Iceberg handle Iceberg
		    	// tables in it, with Hive as the metastore. 'local' is a separate Iceberg catalog
		    	// that keeps its metadata as files under warehousePath. spark.sql.defaultCatalog
		    	// makes 'local' the target of unqualified names such as db.table and of a bare
		    	// SHOW DATABASES.
		    	spConf = new SparkConf();
		    	spConf.set("spark.hadoop.hive.cli.print.header", "true");
		    	spConf.set("spark.sql.extensions", "org.apache.iceberg.spark.extensions.IcebergSparkSessionExtensions");
		    	spConf.set("spark.sql.catalog.spark_catalog", "org.apache.iceberg.spark.SparkSessionCatalog");
		    	spConf.set("spark.sql.catalog.spark_catalog.type", "hive");
		    	spConf.set("spark.sql.catalog.local", "org.apache.iceberg.spark.SparkCatalog");
		    	spConf.set("spark.sql.catalog.local.type", "hadoop");
		    	spConf.set("spark.sql.catalog.local.warehouse", warehousePath);
		    	spConf.set("spark.sql.warehouse.dir", warehousePath);	    	
		    	spConf.set("spark.sql.defaultCatalog", "local");
		    	
		        // getOrCreate returns a session already running in this JVM if there is one.
		        // enableHiveSupport needs the Hive classes on the classpath, otherwise the builder
		        // throws.
		        spk = SparkSession
		                .builder()
		                .appName("my_local_spark_example")
		                .master("local[*]")
		                .config(spConf)
		                .enableHiveSupport()
		                .getOrCreate();        
		        // Wraps the session's existing SparkContext instead of starting a second one, so
		        // jsc and spk share the same executors.
		        jsc = new JavaSparkContext(spk.sparkContext());
		        // Raises the log threshold to ERROR so the printed results are not buried among
		        // INFO and WARN lines.
		        jsc.setLogLevel("ERROR");
		        
				// print a big output with all configurations values 
				// toggle - set true to print all configuration values, otherwise false
				boolean doPrintAllConfValuesOfSparkSessionObject = true;	
				// Printing is switched on here; the three-argument constructor never prints the
				// configuration.
				if (doPrintAllConfValuesOfSparkSessionObject == true) {				        
			    	System.out.println("All configurations:");
			    	int locCnt = 0;
			        // getAll reads the running context's conf, so it also lists entries Spark
			        // added at startup, such as the application id, not only the ones set above.
			        Tuple2<String, String>[] configuration = spk.sparkContext().getConf().getAll();
			        for (Tuple2<String, String> item :  configuration) {
			        	locCnt++;
			            System.out.println("  " + locCnt + " : " + item);
			        }
			        System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - - -");	        	
				}

				
		} catch (Exception e) {
			e.printStackTrace();
		}    	
    	
    }
   
    /**
     * Same catalog setup as the default constructor, but with a caller-given app name, master URL
     * (for example local[*]) and warehouse path, and without the configuration dump.
     */
    public SparkIcebTstA(String appName, String masterID, String warehousePath) {
    	
		try {
				warehousePathFromInit = warehousePath;
			
		    	spConf = new SparkConf();
		    	spConf.set("spark.hadoop.hive.cli.print.header", "true");
		    	spConf.set("spark.sql.extensions", "org.apache.iceberg.spark.extensions.IcebergSparkSessionExtensions");
		    	spConf.set("spark.sql.catalog.spark_catalog", "org.apache.iceberg.spark.SparkSessionCatalog");
		    	spConf.set("spark.sql.catalog.spark_catalog.type", "hive");
		    	spConf.set("spark.sql.catalog.local", "org.apache.iceberg.spark.SparkCatalog");
		    	spConf.set("spark.sql.catalog.local.type", "hadoop");
		    	spConf.set("spark.sql.catalog.local.warehouse", warehousePath);
		    	spConf.set("spark.sql.warehouse.dir", warehousePath);	    	
		    	spConf.set("spark.sql.defaultCatalog", "local");
		    	
		        spk = SparkSession
		                .builder()
		                .appName(appName)
		                .master(masterID)
		                .config(spConf)
		                .enableHiveSupport()
		                .getOrCreate();        
		        jsc = new JavaSparkContext(spk.sparkContext());
		        jsc.setLogLevel("ERROR");
				
		} catch (Exception e) {
			e.printStackTrace();
		}    	
    	
    }   
 
    public SparkConf getSparkConf() {
    	return spConf;
    }
    
    public SparkSession getSparkSession() {
    	return spk;
    }

    public JavaSparkContext getJavaSparkContext() {
    	return jsc;
    }
    
    /**
     * SparkConf.get without a default throws NoSuchElementException for an unset key, and this
     * method does not catch it.
     */
    public String get_ConfigParamVal_from_SparkSession(String theSparkSessionParameter) {
        String retStrg = "";
        retStrg = spk.sparkContext().getConf().get(theSparkSessionParameter);
    	return retStrg;
    }
    
    /**
     * Numbers the entries from 1 in the order getAll returns them and ends with a dashed separator
     * line.
     */
    public void printAllConfValsOfSparkSession() {    	
		try {		    	
	    	System.out.println("All configurations:");
	    	int locCnt = 0;
	        Tuple2<String, String>[] configuration = spk.sparkContext().getConf().getAll();
	        for (Tuple2<String, String> item :  configuration) {
	        	locCnt++;
	            System.out.println("  " + locCnt + " : " + item);
	        }
	        System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - - -");	        	
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Prints each entry while copying it into a HashMap keyed by configuration name. If reading
     * the configuration fails it returns null instead of a partial map, so callers must check for
     * null.
     */
    private Map<String, String> getAllConfValsOfSparkSessionAsMap() {
        Map<String, String> retMap = new HashMap<String, String>();
    	
		try {
	    	int locCnt = 0;
	        Tuple2<String, String>[] configuration = spk.sparkContext().getConf().getAll();
	        for (Tuple2<String, String> item :  configuration) {
	        	locCnt++;
	            System.out.println("  " + locCnt + " : " + item);
	            retMap.put(item._1(), item._2());
	        }
	        System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - - -");
		} catch (Exception e) {
			e.printStackTrace();
			retMap = null;
		}
    	
		return retMap;
	}
   
    /**
     * HashMap iteration order is unspecified, so this numbering need not match
     * printAllConfValsOfSparkSession. A null map throws inside the try, and only its stack trace
     * is printed.
     */
    private void printAllConfValsOfSparkSessionFromMapObj(Map<String, String> theMap) { 
		try {
			int theMapCnt = 0;
			for (Map.Entry<String, String> entry : theMap.entrySet()) {
				theMapCnt++;
			    System.out.println(" " + theMapCnt + ".  Key = " + entry.getKey() + " , Value = " + entry.getValue());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * spk.stop stops the shared SparkContext, so the jsc.stop that follows acts on the same,
     * already stopped context. Neither object can be used after this call.
     */
    public void stopOfSparkSessionAndJavaSparkContext() {
		try {	    	
	    	spk.stop();
	    	jsc.stop();	    	
			System.out.println("'stopOfSparkSessionAndJavaSparkContext' of class 'SparkIcebTstA' done.");		    	
		} catch (Exception e) {
			e.printStackTrace();
		}    	    	

    }
        
    /**
     * Reformats StructType.toString, which looks like
     * StructType(StructField(a,IntegerType,true),StructField(b,StringType,true)). Removing the
     * prefix and the closing double parenthesis and breaking before each ',StructField' prints '
     * StructField(a,IntegerType,true),' and ' StructField(b,StringType,true)' on two lines.
     */
    public void printStructTypeSchema(StructType sT) {
    	try {
    		
    		String tmpStr = sT.toString();
    		// one StructField per output line
    		tmpStr = tmpStr.replace("StructType(", " ").replace("))", ")");
    		// replaceAll takes a regex; this group matches the literal text ',StructField', which
    		// after the replace calls above occurs only between fields.
    		tmpStr = tmpStr.replaceAll("(,StructField)", ",\n StructField");
    		
			System.out.println(tmpStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * StructType is a Scala Seq, so iterator() yields a scala.collection.Iterator rather than a
     * java.util one; fields print in schema order.
     */
    public void printStructTypeSchemaIterate(StructType sT) {    	
		try {
			Iterator<StructField> it = sT.iterator();
			while (it.hasNext()) {
				StructField fld = it.next();
	    		
				String tmpStrg = fld.toString();
				System.out.println(tmpStrg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Prints one line per row in Row's bracketed, comma-separated form; a null list is caught and
     * only its stack trace is printed.
     */
    public void printListOfRows(List<Row> lR) {      		
		try {
			for (Row rw : lR) {
				System.out.println(rw);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Returns the requested milliseconds after a full sleep and -1 if interrupted. It returns 0
     * when Thread.sleep rejects the argument: a negative value throws IllegalArgumentException,
     * which the generic catch prints.
     */
    public int doThreadSleepInMS(int ms_time) {
    	
    	int iRetVal = 0;
		try {
			Thread.sleep(ms_time);
			iRetVal = ms_time;
		} catch (InterruptedException e) {
			iRetVal = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}  
    	
		return iRetVal;
    }
    
    /**
     * Sleeps one second per iteration and prints a dot each time, plus '.n' when doCountNumbOutput
     * is set. For example, sec_time 3 with counting prints '..1..2..3' and a newline and returns
     * 3. Zero or negative seconds skip the loop and return 0; an interrupt returns -1.
     */
    public int doThreadSleepInSecsWithProgressDots(int sec_time, boolean doCountNumbOutput) {
    	
    	int iRetVal = 0;
    	    	
		try {
			int cnt = sec_time;
			int cnt2 = 0;
			while (cnt > 0) {
				System.out.print(".");
				if (doCountNumbOutput) {
					System.out.print("." + (cnt2+1));
				}
				Thread.sleep(1000);
				cnt--;
				cnt2++;
			}
			System.out.print("\n");
			iRetVal = cnt2;  // return value is counter of sleep-loops	
		} catch (InterruptedException e) {
			iRetVal = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}  
		
		return iRetVal;   	
    }
    
	/**
	 * Creates the database only when SHOW DATABASES does not list it. A failed creation prints
	 * nothing here, because only the true outcome is reported.
	 */
	private void doCreateCheckDatabaseDB(String myDbName, int doInfoPrint) {
		
		boolean chk_CheckDb = bySQL_CheckDatabaseExists(myDbName, doInfoPrint);
        if ( chk_CheckDb == true ) {
        	System.out.println("Database '" + myDbName + "' is existing - no creation done.");
        }
        else {
        	boolean chk_CreatDb = bySQL_CreateDatabase(myDbName, doInfoPrint);
        	if ( chk_CreatDb == true ) {
        		System.out.println("Database '" + myDbName + "' created.");
        	}    	
        }
	}
	
	/**
	 * Returns true only when the database existed and is gone after the drop. The boolean from
	 * bySQL_deleteDatabase is ignored and a second existence check decides the result, so a drop
	 * refused because tables remain comes back as false.
	 */
	private boolean deleteSparkDatabase(String theDbNam, int doInfoPrint) {
   
		boolean retVal = false;
		boolean chkVal;
		
		try {
			
				chkVal = bySQL_CheckDatabaseExists(theDbNam, doInfoPrint);
				if ( chkVal == false ) {
		        	if (doInfoPrint >= 1) {
		        		System.out.println("Database '" + theDbNam + "' does not exist.");
		        	}
				}
				else {
						try {
								// drop via 'Spark-SQL-API'-method
								bySQL_deleteDatabase(theDbNam, doInfoPrint);
						}
						catch (Exception e) {
				        	System.out.println("ERROR - database '" + theDbNam + "'' delete/drop FAILED - Error in method 'deleteSparkDatabase' of class 'simpleIceberg2'." );		            
				        }
					
					chkVal = bySQL_CheckDatabaseExists(theDbNam, doInfoPrint);
					if ( chkVal == true ) {
						retVal = false;
					}
					else {
						retVal = true;
					}
					
					if (doInfoPrint >= 1) { 
						
						System.out.println("In 'deleteSparkDatabase' do 'bySQL_CheckDatabaseExists' after delete/drop for DB '" + theDbNam + "' delivers = '" + chkVal + "' [equal = " + retVal + "]");						
					}
				}
				
			} catch (Exception e) {
				
				if (doInfoPrint >= 1)  {
					System.out.println("ERROR occurred during Drop/Delete of Database '" + theDbNam + "'.");
				}
				e.printStackTrace();
				retVal = false;
			}
		
		return retVal;
	}
	
	
	/**
	 * Runs check-then-create for five fixed names and prints a separator after each; databases
	 * already present are left untouched.
	 */
	public void doCreateCheckSparkDatabase_db_one_two_three_novas(int doInfoPrint) {
		
		doCreateCheckDatabaseDB("db_win_one", doInfoPrint);		
		System.out.println("--- ~~~ ---");
        doCreateCheckDatabaseDB("db_win_two", doInfoPrint);		
		System.out.println("--- ~~~ ---");
        doCreateCheckDatabaseDB("db_win_three", doInfoPrint);		
		System.out.println("--- ~~~ ---");
        doCreateCheckDatabaseDB("db_win_nova", doInfoPrint);		
		System.out.println("--- ~~~ ---");
        doCreateCheckDatabaseDB("db_win_nova2", doInfoPrint);		
		System.out.println("--- ~~~ ---");
         
	}

	/**
	 * Drops the same five names and discards the boolean results. Each drop succeeds only for an
	 * empty database, because DROP DATABASE without CASCADE refuses one that still holds tables.
	 */
	public void doDeleteCheckSparkDatabase_db_one_two_three_novas(int doInfoPrint) {
		deleteSparkDatabase("db_win_one", doInfoPrint);		
		System.out.println("--- ~~~ ---");
		deleteSparkDatabase("db_win_two", doInfoPrint);		
		System.out.println("--- ~~~ ---");
		deleteSparkDatabase("db_win_three", doInfoPrint);		
		System.out.println("--- ~~~ ---");
		deleteSparkDatabase("db_win_nova", doInfoPrint);		
		System.out.println("--- ~~~ ---");
		deleteSparkDatabase("db_win_nova2", doInfoPrint);		
		System.out.println("--- ~~~ ---");
	}

	/**
	 * Math.random() is in [0,1), so r*95+32 lies in [32,127), and truncation gives 32 to 126, the
	 * printable ASCII range. All of these fit in a signed byte, so the byte cast keeps the value.
	 */
	private char createSingleRandomChar1() {
		
		// printable ASCII range: decimal 32-126
		byte tmpVal = (byte) (Math.random() * 95 + 32);
		char theChar = (char) tmpVal;
		 
		 return theChar;
	}
	
	/**
	 * r*26 stays below 26, so truncation gives 0 to 25, and with the offset the result is 65 to
	 * 90.
	 */
	private char createSingleRandomChar2() {
		
		// upper case letters: decimal 65-90 = 'A'-'Z'
		byte tmpVal = (byte) (Math.random() * 26 + 65);
		char theChar = (char) tmpVal;		
		
		return theChar;
	}	

	/**
	 * Both bounds are inclusive: with 97 and 122 the factor is 26, giving 97 to 122. The byte cast
	 * preserves the value only while maxVal stays at or below 127.
	 */
	private char createSingleRandomCharRange(int minVal, int maxVal) {
		// Range: ASCII-value between min-value and max-value e.g. between 97 = 'a'  and 122 = 'z'
		
		byte tmpVal = (byte) (Math.random() * (maxVal+1-minVal) + minVal);
		char theChar = (char) tmpVal;
		
		return theChar;
	}	
 
	/**
	 * Fills lengthOfString printable characters and redraws whenever a backslash comes up, so each
	 * position is one of 94 characters. Zero gives the empty string. A negative length throws
	 * NegativeArraySizeException at the array allocation, which runs before the length check.
	 */
	private String createRandomString1(int lengthOfString) {		
	
		String retStrg = "";

		char[] charArr = new char[lengthOfString];
		
		if (lengthOfString > 0) {
			
			for ( int pos = 0; pos < lengthOfString; pos++ ) {
				
				charArr[pos] = createSingleRandomChar1();  // backslash is excluded
				// Each draw is a backslash with probability 1/95, so this loop almost always runs
				// zero times.
				while (charArr[pos] == '\\') {
					charArr[pos] = createSingleRandomChar1();				
				}
			}
			
			retStrg = String.valueOf(charArr);
		}
		
		return retStrg;
	}

	/**
	 * Upper-case letters A to Z only, with the same empty-string and negative-length behaviour as
	 * createRandomString1.
	 */
	private String createRandomString2(int lengthOfString) {		
		
		String retStrg = "";

		char[] charArr = new char[lengthOfString];
		
		if (lengthOfString > 0) {
			
			for ( int pos = 0; pos < lengthOfString; pos++ ) {
				
				charArr[pos] = createSingleRandomChar2();
			}
			
			retStrg = String.valueOf(charArr);
		}
		
		return retStrg;
	}	
	
	/**
	 * Draws each character independently from the inclusive range; with 97, 122 and length 4 the
	 * result is four lower-case letters.
	 */
	private String createRandomStringRange(int charMinVal, int charMaxVal, int lengthOfString) {
		// Range: ASCII-value between min-value and max-value e.g. between LOW = 97 = 'a'  and TOP = 122 = 'z'
		
		String retStrg = "";

		char[] charArr = new char[lengthOfString];
		
		if (lengthOfString > 0) {
			
			for ( int pos = 0; pos < lengthOfString; pos++ ) {
				
				charArr[pos] = createSingleRandomCharRange( charMinVal, charMaxVal );
			}
			
			retStrg = String.valueOf(charArr);
		}
		
		return retStrg;
	}
	

	/**
	 * Writes 1000 lines of the form ' index TAB string', with index 0 to 999, and FileWriter
	 * truncates an existing file first. Only IOException is caught, so a negative length still
	 * propagates to the caller.
	 */
	public void outputToFileWriteTestOf_createRandomString1(String pathAndFilename, int lenOfStrg) {
		
		try {
			
			int i;
			BufferedWriter writer = new BufferedWriter(new FileWriter(pathAndFilename));
			
			for ( i=0; i<1000; i++ ) {

				String tmpStrg = createRandomString1(lenOfStrg);
				writer.write(" " + i + "\t" + tmpStrg + "\n");				
			}
				
			writer.close();
		} catch (IOException e) {
		  e.printStackTrace();
		}
	}
    
	/**
	 * Same 1000-line sample, using the upper-case generator.
	 */
	public void outputToFileWriteTestOf_createRandomString2(String pathAndFilename, int lenOfStrg) {
		
		try {
			int i;
			BufferedWriter writer = new BufferedWriter(new FileWriter(pathAndFilename));
			
			for ( i=0; i<1000; i++ ) {

				String tmpStrg = createRandomString2(lenOfStrg);
				writer.write(" " + i + "\t" + tmpStrg + "\n");				
			}
				
			writer.close();
		} catch (IOException e) {
		  e.printStackTrace();
		}
		
	}
	
	/**
	 * Same sample with the range fixed at 97 to 122, so every string consists of lower-case
	 * letters.
	 */
	public void outputToFileWriteTestOf_createRandomStringRange(String pathAndFilename, int lenOfStrg) {
		
		try {
			int i;
			BufferedWriter writer = new BufferedWriter(new FileWriter(pathAndFilename));
			
			for ( i=0; i<1000; i++ ) {

				String tmpStrg = createRandomStringRange(97, 122, lenOfStrg);
				writer.write(" " + i + "\t" + tmpStrg + "\n");				
			}
				
			writer.close();
		} catch (IOException e) {
		  e.printStackTrace();
		}
		
	}	
	
	/**
	 * Builds a DataFrame in driver memory with eight columns whose names end in colmnExpns; suffix
	 * tabA, for example, gives id_tabA through lng_var_tabA. Rows get ids idColStartVal+1 up to
	 * idColStartVal+numOfRows, random strings of the requested lengths and per-row generated
	 * values. Returns null for numOfRows below 1 or when any step throws.
	 */
	private Dataset<Row> get_8Cols_NRows_TestDataFrame (int numOfRows, int numbOfCharsInColName, int numbOfCharsInColMsg,
														int numbOfCharsInColInfo, int idColStartVal, String colmnExpns, double amountColMinVal) {
		
		Dataset<Row> retDatSet = null;
		
		try {
			
	        if (numOfRows >= 1) {
	          
				// StructType.add returns a new StructType, so each result is reassigned. Only the
				// id column is declared non-nullable.
				StructType stTy = new StructType();
				stTy = stTy.add("id_" + colmnExpns, DataTypes.IntegerType, false);
				stTy = stTy.add("name_" + colmnExpns, DataTypes.StringType, true);
				stTy = stTy.add("message_" + colmnExpns, DataTypes.StringType, true);
				stTy = stTy.add("info_" + colmnExpns, DataTypes.StringType, true);
				stTy = stTy.add("int_val_" + colmnExpns, DataTypes.IntegerType, true);
				stTy = stTy.add("timestamp_" + colmnExpns, DataTypes.TimestampType, true);
				stTy = stTy.add("amount_" + colmnExpns, DataTypes.DoubleType, true);
				stTy = stTy.add("lng_var_" + colmnExpns, DataTypes.LongType, true);
				
				List<Row> dat = new ArrayList<>();						
				int rowCnt = numOfRows;
				int cntr = 1;
				while (rowCnt > 0) {
		        
					// cntr starts at 1, so with idColStartVal 0 the ids run from 1 to numOfRows.
					int theId = cntr + idColStartVal;
					
		        	String theName = createRandomString2(numbOfCharsInColName);
		        	
		        	String theMsg = createRandomStringRange(97, 122, numbOfCharsInColMsg);
		        	
		        	String theInfo = createRandomString1(numbOfCharsInColInfo);
		        	
		        	// r*99950+50 truncates to a value from 50 to 99999.
		        	int theAnotVal = (int) (Math.random() * (100000 - 50) + 50);
		        	
		        	// Formatting with six fraction digits and parsing back truncates the current
		        	// time to microseconds, the precision Spark keeps for TimestampType. now() is
		        	// read for every row, and each row is offset by cntr minutes and cntr seconds,
		        	// so row 3 lands about 3 minutes 3 seconds after its own reading.
		        	DateTimeFormatter daTiFrmt = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS");
		        	LocalDateTime theLocTimeStmp = LocalDateTime.now().plusMinutes(cntr).plusSeconds(cntr);
		        	String theTimeStmpStrg = theLocTimeStmp.format(daTiFrmt);
		        	Timestamp theTimeStmp = java.sql.Timestamp.valueOf(java.time.LocalDateTime.parse(theTimeStmpStrg));
		        	
		        	// Lies in [amountColMinVal, 100000): with a minimum of 10.00 the amounts run
		        	// from 10 to just under 100000.
		        	double theAmount = Math.random() * (100000 - amountColMinVal) + amountColMinVal;
		        	
		        	// nanoTime has no fixed origin but never decreases, so this column carries
		        	// non-decreasing values per row, not wall-clock times.
		        	long theLongVar = System.nanoTime();
		            
		            // The argument order must follow the schema order above; a type mismatch fails
		            // when createDataFrame converts the rows.
		            dat.add(RowFactory.create(theId, theName, theMsg, theInfo, theAnotVal, theTimeStmp, theAmount, theLongVar));

		            rowCnt--;
		            cntr++;            
				}					    
				
				// Runs inside the try, so a conversion failure is reported by the catch below and
				// the method returns null.
				retDatSet = getSparkSession().createDataFrame(dat, stTy);
				
	        }
	        else {
		            retDatSet = null;
	        }
			
		} catch (Exception e) {
			 System.out.println("ERROR occurred during creation of the dataframe in method 'get_8Cols_NRows_TestDataFrame' of class 'simpleClass.java'.");			
			 e.printStackTrace();			
			 retDatSet = null;
		}
		
        return retDatSet;
	}
	  

	/**
	 * Creates the Iceberg table dbName.tabName from a generated DataFrame and optionally changes
	 * its Parquet codec. Returns false when the database check fails, and true when the pre-check
	 * finds the table (nothing is written then). Otherwise it returns the outcome of the write,
	 * the codec change and the optional post-check. Exceptions from writeTo are not caught here
	 * and reach the caller.
	 */
	private boolean bySQL_CreateFillTable_8ColsNRows_InDB_WithCompr(		String compressionType, // one of zstd|uncompressed|snappy|gzip|lzo|brotli|lz4 - zstd needs no altering
																			boolean doDatbasCheck,  
																			boolean doTablCheckBefore, // do check before if table exists
																			boolean doTablCheckAfter,  // do check after if table exists
																			String  dbName,
																			String  tabName,
																			int     doInfoPrint, // if 0 then printed infos are set to minimum, higher value = more infos 
																			int     numOfRows,
																			int     numbOfCharsInColName,
																			int     numbOfCharsInColMsg,
																			int     numbOfCharsInColInfo,
																			int     idColStartVal,
																			String  columnsExpansion,
																			double  amountColMinVal 
															)
	{
		
		boolean retVal = false;
		
		// With the check off, the database is assumed to be present.
		if ( doDatbasCheck == true ) {
		
			retVal = bySQL_CheckDatabaseExists(dbName, 0);
		}
		else {			
			retVal = true;
		}
		
		if (retVal == true) {
		
			// From here retVal means 'table already there, skip writing'. With the pre-check off
			// it is false, so the write always happens and createOrReplace overwrites any existing
			// table.
			if ( doTablCheckBefore == true ) {
		
				retVal = bySQL_CheckForTablNameInDatabase(dbName, tabName, 0);
			}
			else {				
				retVal = false;
			}
			
			if ( (doInfoPrint >= 1) && (doTablCheckBefore == true) ) {
				if (retVal == true) {
					System.out.println("Table '" + tabName + "' in Database '" + dbName + "' exists - table will be not created and filled.");				
				}
				else {
					System.out.println("Table '" + tabName + "' in Database '" + dbName + "' DOES NOT EXIST - table will be created.");
				}
			}
			
			if  ( (doInfoPrint >= 1) && (doTablCheckBefore == false) ) {	
				
				if (retVal == true) {
					System.out.println("Table '" + tabName + "' in Database '" + dbName + "' may exists - table create and fill is NOT done.");				
				}
				else {
					System.out.println("Table '" + tabName + "' in Database '" + dbName + "' may exists - table create and fill will done.");
				}
				
			}						
			
			if ( retVal == false ) {
			
				// The unqualified db.table resolves against the default catalog, which both
				// constructors set to 'local'.
				String composedDbTabName = "" + dbName + "." + tabName;
				Dataset<Row> tmpDaFra = null;
			
	            tmpDaFra = get_8Cols_NRows_TestDataFrame(numOfRows, numbOfCharsInColName,
						     			 				numbOfCharsInColMsg, numbOfCharsInColInfo,
						     			 			    idColStartVal, columnsExpansion, amountColMinVal);
	
				if (tmpDaFra != null) {		        					
		        	
		        	// set true to really create the table in the dedicated database
				    boolean doNextIF_CreateOrReplace = true;
		        										
				    if (doNextIF_CreateOrReplace == true) {
				    	
			            // createOrReplace writes the rows as a new table, replacing it if the name
			            // already exists.
			            tmpDaFra.writeTo(composedDbTabName).using("iceberg").createOrReplace();
			            retVal = true;
			            
			    		// zstd needs no property change, as the note on compressionType says. A
			    		// null compressionType throws NullPointerException here, and this method
			    		// does not catch it.
			    		if (compressionType.compareToIgnoreCase("zstd") != 0) {				    	
				            // The codec is set after the rows have been written, through ALTER
				            // TABLE on the same name.
				            boolean tmpChkVal = bySQL_AlterTableCompressionCodecInDatabase(dbName, tabName, compressionType, 0);
				    		if (tmpChkVal == false) {			
				    			System.out.println("Altering compression-codec from Table '" + tabName + "' in Database '" + dbName + "' FAILED.");			
				    			retVal = false; // whole procedure failed
				    		}
				    		else {			
				    			if  (doInfoPrint >= 1) {
				    				System.out.println("Altering compression-codec from Table '" + tabName + "' in Database '" + dbName + "' DONE.");
				    			}
				    			retVal = true;
				    		}	            
			    		}
				    }											
				            		            
		    		// Skipped when the codec change failed, so that false result stands.
		    		if (retVal == true) {

			            // The post-check scans SHOW TABLES for the database; without it, success
			            // is assumed.
			            if ( doTablCheckAfter == true ) {
			            	retVal = bySQL_CheckForTablNameInDatabase(dbName, tabName, 0);
			            }
			            else {
			            	// no check - the table is assumed to exist now
			            	if  (doInfoPrint >= 1) {
			            	System.out.println("Table '" + tabName + "' in Database '" + dbName + "' should exists now (table created and filled, compression='" + compressionType + "' ?).");	
			            	}
			            	retVal = true;	            	
			            }
		            
			            if ( doInfoPrint >= 1 ) {
				            if ( retVal == true ) {
				            	if ( doTablCheckAfter == true ) {
				            		System.out.println("Table '" + tabName + "' in Database '" + dbName + "' exists now - table was created and filled.");
				            	}
				            	else {
				            		System.out.println("Table '" + tabName + "' in Database '" + dbName + "' should exist now, but no check done.");
				            	}
				            }
				            else {
				                System.out.println("ERROR - Table '" + tabName + "' in Database '" + dbName + "' DOES NOT EXIST - table was not created.");
				            }
			            }
			            
				    }
		    	}
				else {
			        // Reached when get_8Cols_NRows_TestDataFrame returns null, for example for
			        // numOfRows 0; retVal stays false.
			        System.out.println("ERROR - Dataframe creation failed - Creation of table '" + tabName + "' in Database '" + dbName + "' not possible.");
				}
		    }
		}
        else {
        	if (doInfoPrint >= 1) {
        		System.out.println("Database '" + dbName + "' does not exist - NO CREATE TABLE done.");
        	}
        }
		
		return retVal;
		
	}
	
	
	/**
	 * Both branches print the same text; doInfoPrint only switches between println and print with
	 * an explicit newline.
	 */
	private void hlpMeth_for_doCreateAndFillTablesInOneDatabase (boolean chkVal_CreateFillTable, String tabNam, int doInfoPrint) {        

        if (doInfoPrint >= 1) {
        	if (chkVal_CreateFillTable == true) {
        		System.out.println("   --> table '" + tabNam + "' created.");
        	}
        	else {
        		System.out.println("   --> table '" + tabNam + "' NOT created  (reason, error ?).");
        	}    
        }
        else {
        	if (chkVal_CreateFillTable == true) {
        		System.out.print("   --> table '" + tabNam + "' created.\n");
        	}
        	else {
        		System.out.print("   --> table '" + tabNam + "' NOT created  (reason, error ?).\n");
        	}
        }	
	}
	
	
	/**
	 * Lists the database's tables, creates five generated tables with different codecs, row counts
	 * and string lengths, then lists the tables again. catalgNam is used only for the two
	 * listings, while table creation uses dbName.table in the default catalog. Existing tables are
	 * kept because the pre-check is on.
	 */
	public void doCreateAndFillTablesInOneDatabase(String catalgNam, String theDbName, String tablNamAddText, int doInfoPrint) {
		
		boolean chkVal = false;
		String currDbName = "";
		String currTabName = "";
		boolean chkDatabase = false;
		boolean chkTablBefore = false;
		boolean chkTablAfter = false;
		
		currDbName = theDbName;  // value in 'theDbName' shall not be changed in this method
				
		chkDatabase = true;
		chkTablBefore = true;
		chkTablAfter = false;
		
		bySQL_ShowTablesInCatalogInDatabase(catalgNam, currDbName, 1);
		System.out.println("");
		System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
		System.out.println("");
		
		// With tablNamAddText 'x' this is bigger_x_table_A: 10000 rows with names of 15, messages
		// of 25 and info of 35 characters, ids 1 to 10000, columns suffixed tabA and amounts from
		// 10.
		currTabName = "bigger_" + tablNamAddText + "_table_A";
		chkVal = bySQL_CreateFillTable_8ColsNRows_InDB_WithCompr("snappy", chkDatabase, chkTablBefore, chkTablAfter,
							 									  currDbName, currTabName, doInfoPrint, 10000, 15, 25, 35, 0, "tabA", 10.00);
		
		hlpMeth_for_doCreateAndFillTablesInOneDatabase(chkVal, currTabName, doInfoPrint);
        System.out.println(" - - -");

		// idColStartVal is 0 in every call, so all tables number their ids from 1; the tables
		// differ in name, codec and sizes.
		currTabName = "bigger_" + tablNamAddText + "_table";
		chkVal = bySQL_CreateFillTable_8ColsNRows_InDB_WithCompr("uncompressed", chkDatabase, chkTablBefore, chkTablAfter,
															   	  currDbName, currTabName, doInfoPrint, 20000, 25, 35, 45, 0, "tab", 100.00);
		
		hlpMeth_for_doCreateAndFillTablesInOneDatabase(chkVal, currTabName, doInfoPrint);
        System.out.println(" - - -");
        
		currTabName = "bigger_" + tablNamAddText + "_table_B";
		chkVal = bySQL_CreateFillTable_8ColsNRows_InDB_WithCompr("gzip", chkDatabase, chkTablBefore, chkTablAfter,
							 									  currDbName, currTabName, doInfoPrint, 30000, 20, 30, 40, 0, "tabB", 1000.00);
		
		hlpMeth_for_doCreateAndFillTablesInOneDatabase(chkVal, currTabName, doInfoPrint);
        System.out.println(" - - -");
        
		currTabName = "bigger_" + tablNamAddText + "_table_C";
        chkVal = bySQL_CreateFillTable_8ColsNRows_InDB_WithCompr("lzo", chkDatabase, chkTablBefore, chkTablAfter,
            	  												   currDbName, currTabName, doInfoPrint, 10000, 18, 22, 33, 0, "tabC", 500.00);
        
		hlpMeth_for_doCreateAndFillTablesInOneDatabase(chkVal, currTabName, doInfoPrint);
        System.out.println(" - - -");
        
		currTabName = "bigger_" + tablNamAddText + "_table_std";
        // zstd takes the branch that skips ALTER TABLE.
        chkVal = bySQL_CreateFillTable_8ColsNRows_InDB_WithCompr("zstd", chkDatabase, chkTablBefore, chkTablAfter,
																 currDbName, currTabName, doInfoPrint, 15000, 18, 23, 34, 0, "tabS", 800.00);
        
		hlpMeth_for_doCreateAndFillTablesInOneDatabase(chkVal, currTabName, doInfoPrint);

		System.out.println("");
		System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
		System.out.println("");
		bySQL_ShowTablesInCatalogInDatabase(catalgNam, currDbName, 1);
		System.out.println("");
		System.out.println("################################################################################################################");
		System.out.println("");
	
	}
    
    /**
     * Runs self-contained experiments chosen by boolean toggles. With the current settings only
     * the third DataFrame test runs before the process ends at System.exit(0). The table section
     * after that checks, drops, recreates and fills tables by SQL, copies them with CTAS and
     * builds one through the Iceberg Java API. ParseException comes from the DecimalFormat and
     * NumberFormat parse calls.
     */
    public void bySQL_DDL_Test_CreateFillShortTestTables1(String catalgName, String theDbName, int doInfoPrint) throws ParseException {
    			
		String tabSQLStrg = "";
		String tablNam = "";
		int chkVal = 0;    			
		boolean boolChkVal = false;
		// Each timed call is wrapped in a startTime/endTime pair, and (end-start)/1e9 turns
		// nanoseconds into the seconds printed.
		long startTime = System.nanoTime();
		long endTime = System.nanoTime(); 
		
		// toggle - set true to print all configuration values of the spark-session-object, otherwise false
		boolean doPrintAllSparkSessionConfValues = false;
		if ( doPrintAllSparkSessionConfValues == true ) {
			printAllConfValsOfSparkSession();
		}		
	
		boolean do_a_firstSimpleDataFrameTest = false;
		
		if ( do_a_firstSimpleDataFrameTest == true ) {
		
			System.out.println("Simplest - one Column two Rows:");
					
			// Create a Dataset from a list of Rows
		
			List<Row> twoRowsOneColum = Arrays.asList(
									RowFactory.create("green"),
									RowFactory.create("red")
									);
			
			// The last argument of createStructField is nullable, so color is declared non-null.
			StructType schemaForOneColumn = DataTypes.createStructType(new StructField[] {
								DataTypes.createStructField("color", DataTypes.StringType, false)
								});
		
			Dataset<Row> oneColumnDS = spk.createDataFrame(twoRowsOneColum, schemaForOneColumn);
		
			System.out.println("oneColumnDS-Dataset:");
			oneColumnDS.show();
			
			System.out.println("\n------\n");
			
			List<StructField> fields1 = new ArrayList<>();
			fields1.add(new StructField("id", DataTypes.StringType, true, Metadata.empty()));
			// StructType$.MODULE$.apply reaches the Scala companion factory from Java and turns a
			// java.util.List of fields into a StructType.
			StructType schema1 = StructType$.MODULE$.apply(fields1);
		
			System.out.println("schema1.size() = " + schema1.size());
			
			System.out.println("\n------\n");
			// Create a Dataset from a list of Rows - but now with more columns and more content
		
			System.out.println("2nd Simplest - two Columns two Rows:");
			
			List<Row> dataList2 = new ArrayList<>();
			dataList2.add(RowFactory.create("green, gras", 1));
			dataList2.add(RowFactory.create("red, baloon", 2));
				
			System.out.println("Content of 'dataList2':");
			for (int i=0; i < dataList2.size(); i++) {
				System.out.println("Row-No. '" + (i+1) + "' : " + dataList2.get(i));
			}

				
			List<StructField> strcFlds2 = new ArrayList<>();
			strcFlds2.add(new StructField("the_info", DataTypes.StringType, true, Metadata.empty()));
			strcFlds2.add(new StructField("number", DataTypes.IntegerType, true, Metadata.empty()));
			StructType schema2 = StructType$.MODULE$.apply(strcFlds2);
						
			System.out.println("schema1.size() = " + schema2.size());
					
			Dataset<Row> theDataset2 = spk.createDataFrame(dataList2, schema2);
		
			System.out.println("theDataset2-Dataset:");
		    theDataset2.show();
			
			System.out.println("\n------\n");
			System.out.println("More complex Dataset:");
			// Create a Dataset from a list of Rows - but now with more columns and more content
			
			List<Row> dataList3 = new ArrayList<>();
			// Timestamp.valueOf accepts up to nine fraction digits, but Spark's TimestampType
			// keeps microseconds, so digits past the sixth are not shown.
			dataList3.add(RowFactory.create("green, gras", 3.1456780, "thema Neu", Timestamp.valueOf("2008-11-09 03:07:08.1234"), 1));
			dataList3.add(RowFactory.create("red, baloon", 7.5432100, "das ist, im Gegensatz zu oben, kein neues Thema sondern: Ein Altes; definitiv!", Timestamp.valueOf("2001-01-19 13:17:18.123456789"), 2)); // 9 characters after decimal point e.g. nanoseconds
			dataList3.add(RowFactory.create("nobel, brown", 1.23456789, "demontage elegant", Timestamp.valueOf("1999-12-31 03:07:08.1234"), 3));
			dataList3.add(RowFactory.create("nobel, brown", 9.90000e-57, "another elegant info", Timestamp.valueOf("1988-10-11 11:11:12.123456789"), 4));
			
			System.out.println("Content of 'dataList3':");
			for (int i=0; i < dataList3.size(); i++) {
				System.out.println("Row-No. '" + (i+1) + "' : " + dataList3.get(i));
			}

			List<StructField> strcFlds3 = new ArrayList<>();
			strcFlds3.add(new StructField("the_info", DataTypes.StringType, true, Metadata.empty()));
			strcFlds3.add(new StructField("dbl_val", DataTypes.DoubleType, true, Metadata.empty()));
			strcFlds3.add(new StructField("weitere_info", DataTypes.StringType, true, Metadata.empty()));
			strcFlds3.add(new StructField("Zeitstempel", DataTypes.TimestampType, true, Metadata.empty()));
			strcFlds3.add(new StructField("number", DataTypes.IntegerType, true, Metadata.empty()));
		
			StructType schema3 = StructType$.MODULE$.apply(strcFlds3);
						
			System.out.println("schema3.size() = " + schema3.size());
					
		    Dataset<Row> theDataset3 = spk.createDataFrame(dataList3, schema3);
		
			System.out.println("theDataset3-Dataset:");
		    theDataset3.show(false);
			
			System.out.println("\n------\n");
			System.out.println("More complex Dataset - part 2:");
			// Create a Dataset from a list of Rows - but now with more columns and more content
			
			List<Row> dataList4 = new ArrayList<>();
			dataList4.add(RowFactory.create(1, "green, gras", 3.1456780, "thema Neu", Timestamp.valueOf("2008-11-09 03:07:08.1234"), 12L));
			dataList4.add(RowFactory.create(2, "red, baloon", 7.5432100, "das ist, im Gegensatz zu oben, kein neues Thema sondern: Ein Altes; definitiv!", Timestamp.valueOf("2001-01-19 13:17:18.123456789"), 23L)); // 9 characters after decimal point e.g. nanoseconds
			dataList4.add(RowFactory.create(3, "nobel, brown", 1.23456789, "demontage elegant", Timestamp.valueOf("1999-12-31 03:07:08.1234"), 34L));
			dataList4.add(RowFactory.create(4, "this, is, it", 9.90000e-57, "further infos", Timestamp.valueOf("1988-10-11 11:11:12.123456789"), 45L));
			dataList4.add(RowFactory.create(5, "never, more", 2.70000e+79, "final infos", Timestamp.valueOf("1972-02-29 08:09:10.102030405"), 56L));
			
			System.out.println("Content of 'dataList4':");
		
			List<StructField> strcFlds4 = new ArrayList<>();
			// withComment stores the text in the field's metadata under the key 'comment', which
			// then appears in the schema() output.
			strcFlds4.add(new StructField("number", DataTypes.IntegerType, true, Metadata.empty()).withComment("comment for column number"));
			strcFlds4.add(new StructField("the_info", DataTypes.StringType, true, Metadata.empty()).withComment("comment for column the_info"));
			strcFlds4.add(new StructField("dbl_val", DataTypes.DoubleType, true, Metadata.empty()).withComment("comment for column dbl_val"));
			strcFlds4.add(new StructField("weitere_info", DataTypes.StringType, true, Metadata.empty()).withComment("comment for column weitere_info"));
			strcFlds4.add(new StructField("Zeitstempel", DataTypes.TimestampType, true, Metadata.empty()).withComment("comment for column Zeitstempel"));
			strcFlds4.add(new StructField("serial", DataTypes.LongType, true, Metadata.empty()).withComment("comment for column serial"));
			
			StructType schema4 = StructType$.MODULE$.apply(strcFlds4);
						
			System.out.println("schema4.size() = " + schema4.size());
					
		    Dataset<Row> theDataset4 = 	spk.createDataFrame(dataList4, schema4);
		
			System.out.println("theDataset4:");
		    theDataset4.show(false);
		    
		    System.out.println("theDataset4.schema(): ");
		    System.out.println(theDataset4.schema());
			
			System.out.println("\n------\n");
			System.out.println("More complex Dataset - part 3:");
			// Create a Dataset from a list of Rows - but now with more columns and more content
			
			List<Row> dataList5 = new ArrayList<>();
			// decFrmt and numFrmt use the default locale's separators, so whether the comma in
			// '487698365466,128993875676' reads as a decimal point or as a grouping mark depends
			// on where the JVM runs.
			DecimalFormat decFrmt = new DecimalFormat();
			DecimalFormat decFrmt2 = new DecimalFormat("###################.###################");
			NumberFormat numFrmt = NumberFormat.getInstance();
			BigDecimal bigDec = null;
			BigDecimal bigDec2 = null;
			BigDecimal bigDec3 = null;
			BigDecimal bigDecX = null;
			
			bigDec = new BigDecimal("12345.67890123");    	
			dataList5.add(RowFactory.create(1, "green, gras", 3.1456780, "thema Neu", Timestamp.valueOf("2008-11-09 03:07:08.1234"), 12L, bigDec));
			
			bigDec = new BigDecimal("836546.93875676");    	
			  dataList5.add(RowFactory.create(2, "red, baloon", 7.5432100, "das ist, immer, aber dennoch kurz", Timestamp.valueOf("2001-01-19 13:17:18.123456789"), 23L, bigDec));
			  
			bigDec = new BigDecimal("5756434234.8965735875");    	    	
			dataList5.add(RowFactory.create(3, "nobel, brown", 1.23456789, "demontage elegant", Timestamp.valueOf("1999-12-31 03:07:08.1234"), 34L, bigDec));
			
			  bigDec = new BigDecimal("87698365466.34293875676");    	
			  dataList5.add(RowFactory.create(4, "this, is, it", 9.90000e-57, "further infos", Timestamp.valueOf("1988-10-11 11:11:12.123456789"), 45L, bigDec));
			 
			  // A double holds about 15 to 17 significant digits, so this 24-digit string is
			  // rounded.
			  double dblNumbr1 = Double.parseDouble("487698365466.128993875676");
			  System.out.println("dblNumbr1 for String '487698365466.128993875676' = '" + dblNumbr1 + "' - here some digits accuracy get lost");

			  System.out.println("decFrmt.parse(\"487698365466,128993875676\").toString() = '" + decFrmt.parse("487698365466,128993875676").toString() + "' - here some digits accuracy get lost");			  
			  System.out.println("decFrmt2.parse(\"487698365466,128993875676\").toString() = '" + decFrmt2.parse("487698365466,128993875676").toString() + "' - here some digits accuracy get lost");			  
			  System.out.println("decFrmt.parse(\"487698365466,128993875676\") = '" + decFrmt.parse("487698365466,128993875676") + "' - here some digits accuracy get lost");			  
			  System.out.println("decFrmt2.parse(\"487698365466,128993875676\") = '" + decFrmt2.parse("487698365466,128993875676") + "' - here some digits accuracy get lost");			  
			  // parse returns a Long or a Double. BigDecimal is built from its toString, which for
			  // a Double may be in exponent form such as 4.87698365466129E11; the BigDecimal
			  // string constructor accepts that form.
			  bigDec = new BigDecimal(decFrmt.parse("487698365466,128993875676").toString());
			  bigDec2 = new BigDecimal(numFrmt.parse("487698365466,128993875676").toString());
			  bigDec3 = new BigDecimal(decFrmt2.parse("487698365466,128993875676").toString());			  
			  System.out.println("bigDec  for String '487698365466,128993875676' = '" + bigDec + "'  ...  '" + bigDec.toString() + "'  ...  '" + bigDec.toPlainString() + "'");
			  System.out.println("bigDec2 for String '487698365466,128993875676' = '" + bigDec2 + "'  ...  '" + bigDec2.toString() + "'  ...  '" + bigDec2.toPlainString() + "'");
			  System.out.println("bigDec3 for String '487698365466,128993875676' = '" + bigDec3 + "'  ...  '" + bigDec3.toString() + "'  ...  '" + bigDec3.toPlainString() + "'");

			  // Built directly from the string, so every digit is kept, with scale 12.
			  bigDecX = new BigDecimal("487698365466.128993875676");
			  System.out.println("bigDecX for String '487698365466.128993875676' = '" + bigDecX + "'  ...  '" + bigDecX.toString() + "'  ...  '" + bigDecX.toPlainString() + "'");			  

			dataList5.add(RowFactory.create(5, "never, more", 2.70000e+79, "final infos", Timestamp.valueOf("1972-02-29 08:09:10.102030405"), 56L, bigDecX));
			
			// decimal(38, 20) leaves 18 digits before the point, and 564738291012345678 has
			// exactly 18, the most this column accepts.
			bigDecX = new BigDecimal("564738291012345678.1122334455667788996677");
			dataList5.add(RowFactory.create(6, "add another one, text", 1.67890e+78, "contemporary infos", Timestamp.valueOf("1976-06-18 06:07:08.902030405"), 67L, bigDecX));
			
			// The replace turns the decimal comma into a point, because the BigDecimal string
			// constructor accepts only '.'.
			bigDecX = new BigDecimal("123456789012345678,09876543210123456767567765".replace(",", "."));
			dataList5.add(RowFactory.create(7, "another one, text", 1.67890e+78, "some infos", Timestamp.valueOf("1967-07-19 03:06:09.902030405"), 78L, bigDecX));
			
			List<StructField> strcFlds5 = new ArrayList<>();
			strcFlds5.add(new StructField("number", DataTypes.IntegerType, true, Metadata.empty()).withComment("comment for column number"));
			strcFlds5.add(new StructField("the_info", DataTypes.StringType, true, Metadata.empty()).withComment("comment for column the_info"));
			strcFlds5.add(new StructField("dbl_val", DataTypes.DoubleType, true, Metadata.empty()).withComment("comment for column dbl_val"));
			strcFlds5.add(new StructField("weitere_info", DataTypes.StringType, true, Metadata.empty()).withComment("comment for column weitere_info"));
			strcFlds5.add(new StructField("Zeitstempel", DataTypes.TimestampType, true, Metadata.empty()).withComment("comment for column Zeitstempel"));
			strcFlds5.add(new StructField("serial", DataTypes.LongType, true, Metadata.empty()).withComment("comment for column serial"));
    		// Precision 38 is the largest Spark's DecimalType allows.
    		strcFlds5.add(new StructField("dec_num",  DataTypes.createDecimalType(38, 20), true, Metadata.empty()).withComment("comment for column dec_num"));
		
			StructType schema5 = StructType$.MODULE$.apply(strcFlds5);
						
			System.out.println("schema5.size() = " + schema5.size());
					
		    Dataset<Row> theDataset5 = 	spk.createDataFrame(dataList5, schema5);
		
			System.out.println("theDataset5:");
		    theDataset5.show(false);
		    
		    System.out.println("theDataset5.schema(): ");
		    System.out.println(theDataset5.schema());
			
			System.out.println("\n------\n");
			System.out.println("More complex Dataset - part 4:");
			// Create a Dataset from a list of Rows - but now with more columns and more content
			
			List<Row> dataList_1 = new ArrayList<>();
			BigDecimal bigDec_1 = null;
			
			// '12345,67890123' becomes 12345.67890123, a BigDecimal with scale 8.
			bigDec_1 = new BigDecimal("12345,67890123".replace(",", "."));    	
						
		    DateTimeFormatter date_formatter	= DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);
		    LocalDate theDate = LocalDate.parse("2008-11-09", date_formatter);
		    
		    System.out.println("theDate = " + theDate);
		    
			// The casts and Float.valueOf box the values as Byte, Short and Float so they match
			// the ByteType, ShortType and FloatType columns declared below.
			dataList_1.add(
					RowFactory.create(
							1,
							"green, gras",
							3.1456780,
							"thema Neu",
							Timestamp.valueOf("2008-11-09 03:07:08.1234"),
							12L,
							(byte) 77,			// byte is -128 <= byte <= 127
							(short) 1234, 		// short is -32768 <= dec_val <= 32767
							true,				// true | false
							Float.valueOf(1.04855930f), // float
							theDate,			// date
							bigDec_1			// decimal
				)
					);  
			
			List<StructField> strcFlds_1 = new ArrayList<>();
			strcFlds_1.add(new StructField("number", DataTypes.IntegerType, true, Metadata.empty()).withComment("comment for column number"));
			strcFlds_1.add(new StructField("the_info", DataTypes.StringType, true, Metadata.empty()).withComment("comment for column the_info"));
			strcFlds_1.add(new StructField("dbl_val", DataTypes.DoubleType, true, Metadata.empty()).withComment("comment for column dbl_val"));
			strcFlds_1.add(new StructField("weitere_info", DataTypes.StringType, true, Metadata.empty()).withComment("comment for column weitere_info"));
			strcFlds_1.add(new StructField("Zeitstempel", DataTypes.TimestampType, true, Metadata.empty()).withComment("comment for column Zeitstempel"));
			strcFlds_1.add(new StructField("serial", DataTypes.LongType, true, Metadata.empty()).withComment("comment for column serial"));
			strcFlds_1.add(new StructField("one_byte", DataTypes.ByteType, true, Metadata.empty()).withComment("comment for column one_byte"));
    		strcFlds_1.add(new StructField("a_short_num", DataTypes.ShortType, true, Metadata.empty()).withComment("comment for column a_short_num"));
    		strcFlds_1.add(new StructField("the_boolean", DataTypes.BooleanType, true, Metadata.empty()).withComment("comment for column the_boolean"));
    		strcFlds_1.add(new StructField("float_val", DataTypes.FloatType, true, Metadata.empty()).withComment("comment for column float_val"));
    		strcFlds_1.add(new StructField("a_date", DataTypes.DateType, true, Metadata.empty()).withComment("comment for column a_date"));
    		strcFlds_1.add(new StructField("dec_num",  DataTypes.createDecimalType(38, 20), true, Metadata.empty()).withComment("comment for column dec_num"));
		
			StructType schema_1 = StructType$.MODULE$.apply(strcFlds_1);
						
			System.out.println("schema_1.size() = " + schema_1.size());
					
		    Dataset<Row> theDataset_1 = 	spk.createDataFrame(dataList_1, schema_1);
		
			System.out.println("theDataset_1:");
		    theDataset_1.show(false);
		    
		    System.out.println("theDataset_1.schema(): ");
		    System.out.println(theDataset_1.schema());
		    
	        // Copying the list into an array allows the StructType(StructField[]) constructor,
	        // which yields the same schema as the factory route above.
	        StructField[] strcFlds_1_arr = new StructField[strcFlds_1.size()];		
	        strcFlds_1.toArray(strcFlds_1_arr);

	        StructType schema_1b = new StructType(strcFlds_1_arr);
	        
			System.out.println("schema_1b.size() = " + schema_1b.size());
			
		    Dataset<Row> theDataset_1b = 	spk.createDataFrame(dataList_1, schema_1b);
			
			System.out.println("theDataset_1b:");
		    theDataset_1b.show(false);
		    
		    System.out.println("theDataset_1b.schema(): ");
		    System.out.println(theDataset_1b.schema());
			
			// Ends the JVM with status 0 when this block is enabled.
			System.exit(0);
 
		}
        
		boolean do_a_secondMoreAmbitiousDataFrameTest = false;
		
		if ( do_a_secondMoreAmbitiousDataFrameTest == true ) {
	
	        // colNames, datTypNams, theValues, boolColNotNull and theComments are parallel arrays:
	        // index i in each describes column i, so all must keep 13 entries in the same order.
	        String[] colNames = {
	        		"number",
	        		"the_info",
	        		"dbl_val",
	        		"weitere_info",
	        		"Zeitstempel",
	        		"serial",
	        		"one_byte",						  // byte is -128 <= byte <= 127
	        		"a_short_num",					  // short is -32768 <= dec_val <= 32767
	        		"the_boolean",					  // true | false
	        		"float_val",
	        		"a_date",   					  // format yyyy-MM-dd
	        		"a_time_as_string",		          // time kept as string
	        		"dec_num"				          // bigDecimal
	        		};
	        
	        String [] datTypNams = {
			        "integer",
	        		"string",
	        		"double",
	        		"string",
	        		"timestamp",
	        		"long",
	        		"byte",
	        		"short",
	        		"boolean",
	        		"float",
	        		"date",
	        		"time",
	        		"decimal(38, 20)"
	        		};
	        
	        String [] theValues = {
			        		"1",
			        		"green, gras",
			        		"3.145678",
			        		"thema Neu",
			        		"2008-11-09 03:07:08.1234",
			        		"12",
			        		"77",
			        		"1234",
				            "true",
			        		"1.0485593",
			        		"2008-11-09",
			                "03:07:08",
			        		"12345,67890123"						  // decimal comma, replaced below
							};
	        
	    	// Passed as the nullable argument of each StructField, so true makes every column
	    	// nullable.
	    	boolean [] boolColNotNull = new boolean[] {true, true, true, true, true, true, true, true, true, true, true, true, true};
	    	String [] theComments   = {
	        		"comment for column number",
	        		"comment for column the_info",
	        		"comment for column dbl_val",
	        		"comment for column weitere_info",
	        		"comment for column Zeitstempel",
	        		"comment for column serial",
	        		"comment for column one_byte",
	        		"comment for column a_short_num",
	        		"comment for column the_boolean",
	        		"comment for column float_val",
	        		"comment for column a_date",
	        		"comment for column a_time",
	        		"comment for column dec_num"			
	    		};
			
	        DataType[] theDatTyps = new DataType[colNames.length];
	        System.out.println("colNames.length = " + colNames.length);
			
			List<Row> dataList_1_X = new ArrayList<>();
			Object[] objArr = new Object[colNames.length];
			
			// Datentypen festlegen

			theDatTyps[0] = DataTypes.IntegerType;
			theDatTyps[1] = DataTypes.StringType;
			theDatTyps[2] = DataTypes.DoubleType;
			theDatTyps[3] = DataTypes.StringType;
			theDatTyps[4] = DataTypes.TimestampType;
			theDatTyps[5] = DataTypes.LongType;
			theDatTyps[6] = DataTypes.ByteType;
			theDatTyps[7] = DataTypes.ShortType;
			theDatTyps[8] = DataTypes.BooleanType;
			theDatTyps[9] = DataTypes.FloatType;
			theDatTyps[10] = DataTypes.DateType;
			theDatTyps[11] = DataTypes.StringType; // time kept as string
			theDatTyps[12] = DataTypes.createDecimalType(38, 20);
			
			
			// Each string is parsed to the Java type Spark expects for that slot's DataType, for
			// example '77' to Byte 77 and '1234' to Short 1234. Out-of-range text, such as '200'
			// for a Byte, throws NumberFormatException.
			objArr[0] = Integer.parseInt(theValues[0]);
			
			objArr[1] = theValues[1];		
			
			objArr[2] = Double.parseDouble(theValues[2]);
			
			objArr[3] = theValues[3];		
			
			// Timestamp.valueOf needs the form yyyy-mm-dd hh:mm:ss[.f...] and throws
			// IllegalArgumentException for anything else.
			objArr[4] = Timestamp.valueOf(theValues[4]);  // Parser into right Timestamp from special string format
			  
			objArr[5] = Long.parseLong(theValues[5]);
			 
			objArr[6] = Byte.parseByte(theValues[6]);
			
			objArr[7] = Short.parseShort(theValues[7]);
			
			// Boolean.parseBoolean never throws: any text other than 'true', in any letter case,
			// yields false.
			objArr[8] = Boolean.parseBoolean(theValues[8]);
			
			objArr[9] = Float.parseFloat(theValues[9]);
			
			objArr[10] = LocalDate.parse(theValues[10], DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH));				

			objArr[11] = theValues[11];
				
			DataTypes.createDayTimeIntervalType();
			
			// '12345,67890123' becomes 12345.67890123.
			objArr[12] = new BigDecimal(theValues[12].replace(",", "."));
			
			
			// RowFactory.create takes varargs, so passing objArr spreads its 13 elements into 13
			// fields.
			dataList_1_X.add(RowFactory.create(objArr));
					
			StructField[] strcFlds_1_arr_X = new StructField[colNames.length];
			strcFlds_1_arr_X [0] = new StructField(colNames[0], theDatTyps[0], boolColNotNull[0], Metadata.empty()).withComment(theComments[0]);
			strcFlds_1_arr_X [1] = new StructField(colNames[1], theDatTyps[1], boolColNotNull[1], Metadata.empty()).withComment(theComments[1]);
			strcFlds_1_arr_X [2] = new StructField(colNames[2], theDatTyps[2], boolColNotNull[2], Metadata.empty()).withComment(theComments[2]);
			strcFlds_1_arr_X [3] = new StructField(colNames[3], theDatTyps[3], boolColNotNull[3], Metadata.empty()).withComment(theComments[3]);
			strcFlds_1_arr_X [4] = new StructField(colNames[4], theDatTyps[4], boolColNotNull[4], Metadata.empty()).withComment(theComments[4]);
			strcFlds_1_arr_X [5] = new StructField(colNames[5], theDatTyps[5], boolColNotNull[5], Metadata.empty()).withComment(theComments[5]);
			strcFlds_1_arr_X [6] = new StructField(colNames[6], theDatTyps[6], boolColNotNull[6], Metadata.empty()).withComment(theComments[6]);
			strcFlds_1_arr_X [7] = new StructField(colNames[7], theDatTyps[7], boolColNotNull[7], Metadata.empty()).withComment(theComments[7]);
			strcFlds_1_arr_X [8] = new StructField(colNames[8], theDatTyps[8], boolColNotNull[8], Metadata.empty()).withComment(theComments[8]);
			strcFlds_1_arr_X [9] = new StructField(colNames[9], theDatTyps[9], boolColNotNull[9], Metadata.empty()).withComment(theComments[9]);
			strcFlds_1_arr_X[10] = new StructField(colNames[10],theDatTyps[10],boolColNotNull[10],Metadata.empty()).withComment(theComments[10]);
			strcFlds_1_arr_X[11] = new StructField(colNames[11],theDatTyps[11],boolColNotNull[11],Metadata.empty()).withComment(theComments[11]);
			strcFlds_1_arr_X[12] = new StructField(colNames[12],theDatTyps[12],boolColNotNull[12],Metadata.empty()).withComment(theComments[12]);
			
			StructType schema_1_X = new StructType(strcFlds_1_arr_X);
			
			System.out.println("schema_1_X.size() = " + schema_1_X.size());
					
		    Dataset<Row> theDataset_1_X = 	spk.createDataFrame(dataList_1_X, schema_1_X);
		
			System.out.println("theDataset_1_X:");
		    theDataset_1_X.show(false);
		    
		    System.out.println("theDataset_1_X.schema(): ");
		    System.out.println(theDataset_1_X.schema());
									
		}		
		
		boolean do_a_thirdMoreAmbitiousDataFrameTest = true;
		
		if ( do_a_thirdMoreAmbitiousDataFrameTest == true ) {
		
			// Same 13-column layout as the second test, but the timestamp value is null and every
			// field declaration passes false as nullable.
			String [] colNames = {
							"number", 
			        		"the_info",
			        		"dbl_val",
			        		"weitere_info",
			        		"Zeitstempel",
			        		"serial",
			        		"one_byte",
			        		"a_short_num",
			        		"the_boolean",
			        		"float_val",
			        		"a_date",
			        		"a_time_as_string",   // time kept as string
			        		"dec_num"			
			    			};

			String [] datTypNams = {
							"integer", 
					        "string",
					        "double",
					        "string", 
					        "timestamp",
					        "long", 
					        "byte", 
					        "short",
					        "boolean",
					        "float",
					        "date",
					        "time",
					        "decimal(38, 20)"
					        };
			
			String [] theValues = {
							"1",					// 'integer'
					        "green, gras",			// 'string'
					        "3.145678",				// 'double'
					        "thema Neu",			// 'string'
					        null,					// 'timestamp' left empty
					        "12",					// 'long'
					        "77",					// 'byte'
					        "1234",					// 'short'
					        "true",					// 'boolean'
					        "1.0485593",			// 'float'
					        "2008-11-09",			// 'date'
					        "03:07:08",				// time as 'string'
					        "12345,67890123"		// 'decimal', decimal comma replaced below
							};

			boolean [] boolColNotNull = new boolean[] {false, false, false, false, false, false, false, false, false, false, false, false, false};
			
			String[] theComments = {
							"comment for column number",
							"comment for column the_info",
							"comment for column dbl_val",
							"comment for column weitere_info",
							"comment for column Zeitstempel",
							"comment for column serial",
							"comment for column one_byte",
							"comment for column a_short_num",
							"comment for column the_boolean",
							"comment for column float_val",
							"comment for column a_date",
							"comment for column a_time",
							"comment for column dec_num"
		    					};
            
            DataType[] theDatTyps = new DataType[colNames.length];
            
            System.out.println("colNames.length = " + colNames.length);
			
			List<Row> dataList_1_X = new ArrayList<>();
			Object[] objArr = new Object[colNames.length];
			
			// Datentypen festlegen
			
			theDatTyps[0] = DataTypes.IntegerType;
			theDatTyps[1] = DataTypes.StringType;
			theDatTyps[2] = DataTypes.DoubleType;
			theDatTyps[3] = DataTypes.StringType;
			theDatTyps[4] = DataTypes.TimestampType;
			theDatTyps[5] = DataTypes.LongType;
			theDatTyps[6] = DataTypes.ByteType;
			theDatTyps[7] = DataTypes.ShortType;
			theDatTyps[8] = DataTypes.BooleanType;
			theDatTyps[9] = DataTypes.FloatType;
			theDatTyps[10] = DataTypes.DateType;
			theDatTyps[11] = DataTypes.StringType; // time kept as string
			theDatTyps[12] = DataTypes.createDecimalType(38, 20);
			
			
			// The first five slots are filled only for non-null strings, so a null input leaves
			// null in objArr. The later slots parse without a guard and would throw on null.
			if (theValues[0] != null) {
				objArr[0] = Integer.parseInt(theValues[0]);
			}
			
			if ( theValues[1] != null ) {
				objArr[1] = theValues[1];		
			}
			
			if ( theValues[2] != null ) {
				objArr[2] = Double.parseDouble(theValues[2]);
			}
			
			if ( theValues[3] != null ) {
				objArr[3] = theValues[3];			
			}
			
			if ( theValues[4] != null ) {
				objArr[4] = Timestamp.valueOf(theValues[4]);  // Parser into right Timestamp from special string format
			}
			
			objArr[5] = Long.parseLong(theValues[5]);
				 
			objArr[6] = Byte.parseByte(theValues[6]);
			
			objArr[7] = Short.parseShort(theValues[7]);
			
			objArr[8] = Boolean.parseBoolean(theValues[8]);
			
			objArr[9] = Float.parseFloat(theValues[9]);
			
			objArr[10] = LocalDate.parse(theValues[10], DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH));				

			objArr[11] = theValues[11];
				
			DataTypes.createDayTimeIntervalType();
			
			objArr[12] = new BigDecimal(theValues[12].replace(",", "."));
			
			
			dataList_1_X.add(RowFactory.create(objArr));
					
			StructField[] strcFlds_1_arr_X = new StructField[colNames.length];
			strcFlds_1_arr_X [0] = new StructField(colNames[0], theDatTyps[0], boolColNotNull[0], Metadata.empty()).withComment(theComments[0]);
			strcFlds_1_arr_X [1] = new StructField(colNames[1], theDatTyps[1], boolColNotNull[1], Metadata.empty()).withComment(theComments[1]);
			strcFlds_1_arr_X [2] = new StructField(colNames[2], theDatTyps[2], boolColNotNull[2], Metadata.empty()).withComment(theComments[2]);
			strcFlds_1_arr_X [3] = new StructField(colNames[3], theDatTyps[3], boolColNotNull[3], Metadata.empty()).withComment(theComments[3]);
			strcFlds_1_arr_X [4] = new StructField(colNames[4], theDatTyps[4], boolColNotNull[4], Metadata.empty()).withComment(theComments[4]);
			strcFlds_1_arr_X [5] = new StructField(colNames[5], theDatTyps[5], boolColNotNull[5], Metadata.empty()).withComment(theComments[5]);
			strcFlds_1_arr_X [6] = new StructField(colNames[6], theDatTyps[6], boolColNotNull[6], Metadata.empty()).withComment(theComments[6]);
			strcFlds_1_arr_X [7] = new StructField(colNames[7], theDatTyps[7], boolColNotNull[7], Metadata.empty()).withComment(theComments[7]);
			strcFlds_1_arr_X [8] = new StructField(colNames[8], theDatTyps[8], boolColNotNull[8], Metadata.empty()).withComment(theComments[8]);
			strcFlds_1_arr_X [9] = new StructField(colNames[9], theDatTyps[9], boolColNotNull[9], Metadata.empty()).withComment(theComments[9]);
			strcFlds_1_arr_X[10] = new StructField(colNames[10],theDatTyps[10],boolColNotNull[10],Metadata.empty()).withComment(theComments[10]);
			strcFlds_1_arr_X[11] = new StructField(colNames[11],theDatTyps[11],boolColNotNull[11],Metadata.empty()).withComment(theComments[11]);
			strcFlds_1_arr_X[12] = new StructField(colNames[12],theDatTyps[12],boolColNotNull[12],Metadata.empty()).withComment(theComments[12]);
			
			StructType schema_1_X = new StructType(strcFlds_1_arr_X);
			
			System.out.println("schema_1_X.size() = " + schema_1_X.size());
					
		    Dataset<Row> theDataset_1_X = 	spk.createDataFrame(dataList_1_X, schema_1_X);
		
			System.out.println("theDataset_1_X:");
		    theDataset_1_X.show(false);
		    
		    System.out.println("theDataset_1_X.schema(): ");
		    System.out.println(theDataset_1_X.schema());
		}
        
	    // Ends the JVM with status 0 right after the enabled DataFrame tests.
	    System.out.println("\nEARLY EXIT !!!\nEARLY EXIT !!!\nEARLY EXIT !!!\n");
	    System.exit(0);
	    
	    System.out.println("\n---------------------------\n\n");

			    // firstTabNam is the source for the CTAS and INSERT ... SELECT statements further
			    // down, so it must exist before those run.
			    String firstTabNam = "tst_5_col_tab";

			    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
				boolean do_a_normal_iceberg_table = true;
				
				if ( do_a_normal_iceberg_table == true ) {
			    
				    //=========  Check pre-runtime if table exists =========
				    
				    tablNam = firstTabNam;
				    startTime = System.nanoTime();
				    // Return codes: 0 table found, -30 table missing, -20 database missing, -10
				    // catalog missing, -90 exception.
				    chkVal = bySQL_CheckTablExistsInCatalogInDatabase(catalgName, theDbName, tablNam, 0);
				    endTime = System.nanoTime();
					System.out.println("\t...'bySQL_CheckTablExistsInCatalogInDatabase' needed " + (endTime-startTime)/1e9 + " seconds...");
				
				    // if chkVal == 0
				    //   -- Table exists already
				    if ( chkVal == 0 ) {
				    	// The recheck after the drop turns 0 into -30 when the drop worked, which
				    	// lets the create branch run in the same pass.
				    	System.out.println("Do 'DROP TABLE ...'...");
				    	tabSQLStrg = "DROP TABLE " + catalgName + "." + theDbName + "." + tablNam + ";";
					    startTime = System.nanoTime();
				    	bySQL_PerformSqlCommand(tabSQLStrg, 0);
					    endTime = System.nanoTime();
						System.out.println("\t...'bySQL_PerformSqlCommand' for drop table needed " + (endTime-startTime)/1e9 + " seconds...");
				    	chkVal = bySQL_CheckTablExistsInCatalogInDatabase(catalgName, theDbName, tablNam, 0);
				    }
				    
				    // if chkVal = -30 - Table not exists
				    //  - create it
				    //  - enter some data
				    if ( chkVal == -30 ) {
				    	// The name is fully qualified as catalog.db.table, so the table goes into
				    	// catalgName rather than into the default catalog.
				    	System.out.println("Try to create table '" + catalgName + "." + theDbName + "." + tablNam + "' ");
				    	
				    	// create the table in the Iceberg-Hadoop-Data-Structure or else
				    	tabSQLStrg =  "CREATE TABLE " + catalgName + "." + theDbName + "." + tablNam + " ";
				    	tabSQLStrg += "(the_id int not null comment 'the unique id', ";
				    	tabSQLStrg += "txt_strg_data string comment 'string text data', ";
				    	// Iceberg's type system has no varchar, so this column is stored as a
				    	// string.
				    	tabSQLStrg += "txt_varchar_data varchar(20) comment 'varchar(20) text data', ";
				    	tabSQLStrg += "dbl_numb double comment 'double number', ";
				    	tabSQLStrg += "timeStamp_val timestamp comment 'timestamp value' )";
				    	tabSQLStrg += " USING iceberg";
				    	tabSQLStrg += ";";
					    startTime = System.nanoTime();
				    	bySQL_PerformSqlCommand(tabSQLStrg, 0);
					    endTime = System.nanoTime();
						System.out.println("\t...'bySQL_PerformSqlCommand' for create table needed " + (endTime-startTime)/1e9 + " seconds...");
				    	
				    	// query the table to prove that it exists, even while it has no content
				    	tabSQLStrg =  "select * from " + catalgName + "." + theDbName + "." + tablNam + ";";
				    	startTime = System.nanoTime();
				    	// spk.sql only plans a SELECT; with doInfoPrint 0, bySQL_PerformSqlCommand
				    	// shows nothing, so no data is read here.
				    	bySQL_PerformSqlCommand(tabSQLStrg, 0);
					    endTime = System.nanoTime();
						System.out.println("\t...'bySQL_PerformSqlCommand' to select all table content needed " + (endTime-startTime)/1e9 + " seconds...");
					    
				    	// fill the data into the table
				    	tabSQLStrg =  "INSERT INTO " + catalgName + "." + theDbName + "." + tablNam + " VALUES ";
				    	// values - use numbers as number values
				    	//        - use strings as 'a string'
				    	tabSQLStrg += "(1, 'This is a short text', 'abcdefghijklmnop', 3.1415, cast('2011-12-07 13:27:58.1234' as timestamp)), ";
				    	tabSQLStrg += "(2, 'This is a not so short text', '1abcdefghijklmnop2', 4.7412, cast('1997-07-29 07:17:28.987654321' as timestamp)), ";
				    	tabSQLStrg += "(3, 'This is a not so short text' either, '3abcdefghijklmnop4', 8.9417, cast('1978-01-31 23:27:58.657483' as timestamp)), ";
				    	tabSQLStrg += "(4, 'This is a longer text but not very long', 'ABCDEFGHIJKLMNOP', 1.234567, cast('1966-11-11 11:11:11.54321' as timestamp))";
				    	tabSQLStrg += ";";
					    startTime = System.nanoTime();
				    	// The INSERT runs during spk.sql, because Spark executes commands eagerly.
				    	bySQL_PerformSqlCommand(tabSQLStrg, 0);
					    endTime = System.nanoTime();
						System.out.println("\t...'bySQL_PerformSqlCommand' to insert into table values needed " + (endTime-startTime)/1e9 + " seconds...");
						
				    } // end if.. table exists + fill the data into the table
				    
				    // Last checks			    
					if ( chkVal == -30 ) {
					    // chkVal still holds the code from before the create, so this branch
					    // follows a create and reports on it.
					    startTime = System.nanoTime();
						bySQL_CheckTablExistsInCatalogInDatabase(catalgName, theDbName, tablNam, 0);
					    endTime = System.nanoTime();
						System.out.println("\t...'bySQL_CheckTablExistsInCatalogInDatabase' needed " + (endTime-startTime)/1e9 + " seconds...");
					    
					    startTime = System.nanoTime();					
						bySQL_PerformSqlCommand("select * from " + catalgName + "." + theDbName + "." + tablNam + ";", doInfoPrint);
					    endTime = System.nanoTime();
						System.out.println("\t...'bySQL_PerformSqlCommand' to select all table content needed " + (endTime-startTime)/1e9 + " seconds...");
					    
					    System.out.println("\n---\n");			    
					    
					    startTime = System.nanoTime();
						// doInfoPrint 0 suppresses show(), but bySQL_ShowCreateTable_Statement
						// still prints the DDL lines.
						bySQL_ShowCreateTable_Statement(catalgName, theDbName, tablNam, 0);
					    endTime = System.nanoTime();
						System.out.println("\t...'bySQL_ShowCreateTable_Statement' needed " + (endTime-startTime)/1e9 + " seconds...");
					}
					else {
						// Only reachable when the drop did not take effect, since a successful
						// drop turns 0 into -30.
						if ( chkVal == 0 ) {
							System.out.println("Table '" + catalgName + "." + theDbName + "." + tablNam + "' does already exist.");
						    
							bySQL_PerformSqlCommand("select * from " + catalgName + "." + theDbName + "." + tablNam + ";", doInfoPrint);
						}
						else {
							// do some error handling because of ( chkVal < 0 )
							bySQL_CheckTablExistsInCatalogInDatabase(catalgName, theDbName, tablNam, 1);
						}
					}				    
				} // end-if of 'do_a_...
			    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
				
				boolean do_a_partitioned_iceberg_table = false;
				    
				System.out.println("\n################################\n");
					    

				// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
				boolean do_a_normal_iceberg_table2 = false;
				// Copies the first table with CREATE TABLE ... AS SELECT, taking both schema and
				// rows from firstTabNam.
				if ( do_a_normal_iceberg_table2 == true ) {
						    
				    tablNam = "tst_5_col_tab2";
				    chkVal = bySQL_CheckTablExistsInCatalogInDatabase(catalgName, theDbName, tablNam, 0);
		    
				    // if chkVal == 0
				    //   -- Table exists already
				    if ( chkVal == 0 ) {
				    	System.out.println("Do 'DROP TABLE ...'...");
				    	tabSQLStrg = "DROP TABLE " + catalgName + "." + theDbName + "." + tablNam + ";";
				    	bySQL_PerformSqlCommand(tabSQLStrg, 0);
				    	chkVal = bySQL_CheckTablExistsInCatalogInDatabase(catalgName, theDbName, tablNam, 0);
				    }
				    
				    // if chkVal = -30 - Table not exists
				    //  - create it
				    //  - enter some data
				    if ( chkVal == -30 ) {
				    	System.out.println("Try to create table '" + catalgName + "." + theDbName + "." + tablNam + "' ");
				    	
				    	// create the table in the Iceberg-Hadoop-Data-Structure or else
				    	tabSQLStrg =  "CREATE TABLE " + catalgName + "." + theDbName + "." + tablNam + " ";
				    	tabSQLStrg += " USING iceberg";				    				    			
				    	tabSQLStrg += " AS SELECT * FROM " + catalgName + "." + theDbName + "." + firstTabNam;				    	
				    	tabSQLStrg += ";";
				    	bySQL_PerformSqlCommand(tabSQLStrg, 1);
				    	bySQL_CheckTablExistsInCatalogInDatabase(catalgName, theDbName, tablNam, 0);
				    	tabSQLStrg = "select * from " + catalgName + "." + theDbName + "." + tablNam;
					    tabSQLStrg += ";";
				    	bySQL_PerformSqlCommand(tabSQLStrg, doInfoPrint);
					    
					    System.out.println("\n---\n");							    
						bySQL_ShowCreateTable_Statement(catalgName, theDbName, tablNam, 0);
						
				    }
					else {
						if ( chkVal == 0 ) {
							System.out.println("Table '" + catalgName + "." + theDbName + "." + tablNam + "' does already exist.");
						    
							bySQL_PerformSqlCommand("select * from " + catalgName + "." + theDbName + "." + tablNam + ";", doInfoPrint);
						}
						else {
							// do some error handling because of ( chkVal < 0 )
							bySQL_CheckTablExistsInCatalogInDatabase(catalgName, theDbName, tablNam, 1);
						}
					}
					
				} // end-if of do ...
			    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

				System.out.println("\n################################\n");
				
				
			    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
				boolean do_a_partitioned_iceberg_table2 = false;
				if ( do_a_partitioned_iceberg_table2 == true ) {
								
				    tablNam = "tst_5_col_tab_part2";
				    chkVal = bySQL_CheckTablExistsInCatalogInDatabase(catalgName, theDbName, tablNam, 0);
		    
				    // if chkVal == 0
				    //   -- Table exists already
				    if ( chkVal == 0 ) {
				    	System.out.println("Do 'DROP TABLE ...'...");
				    	tabSQLStrg = "DROP TABLE " + catalgName + "." + theDbName + "." + tablNam + ";";
				    	bySQL_PerformSqlCommand(tabSQLStrg, 0);
				    	chkVal = bySQL_CheckTablExistsInCatalogInDatabase(catalgName, theDbName, tablNam, 0);
				    }				    				    
				    
				    // if chkVal = -30 - Table not exists
				    //  - create it
				    //  - enter some data
				    if ( chkVal == -30 ) {
				    	System.out.println("Try to create table '" + catalgName + "." + theDbName + "." + tablNam + "' ");
				    	
				    	// create the table in the Iceberg-Hadoop-Data-Structure or else
				    	tabSQLStrg =  "CREATE TABLE " + catalgName + "." + theDbName + "." + tablNam + " ";
				    	tabSQLStrg += " USING iceberg";
				    	// Each distinct the_id value becomes its own partition.
				    	tabSQLStrg += " PARTITIONED BY (the_id)";
				    	tabSQLStrg += " AS SELECT * FROM " + catalgName + "." + theDbName + "." + firstTabNam;				    	
				    	tabSQLStrg += ";";
				    	bySQL_PerformSqlCommand(tabSQLStrg, 0);
				    	bySQL_CheckTablExistsInCatalogInDatabase(catalgName, theDbName, tablNam, 0);
				    	tabSQLStrg = "select * from " + catalgName + "." + theDbName + "." + tablNam;
					    tabSQLStrg += ";";
				    	bySQL_PerformSqlCommand(tabSQLStrg, doInfoPrint);			    					

					    System.out.println("\n---\n");			    
						bySQL_ShowCreateTable_Statement(catalgName, theDbName, tablNam, 0);
				    }
					else {
						if ( chkVal == 0 ) {
							System.out.println("Table '" + catalgName + "." + theDbName + "." + tablNam + "' does already exist.");
						    
							bySQL_PerformSqlCommand("select * from " + catalgName + "." + theDbName + "." + tablNam + ";", doInfoPrint);
						}
						else {
							// do some error handling because of ( chkVal < 0 )
							bySQL_CheckTablExistsInCatalogInDatabase(catalgName, theDbName, tablNam, 1);
						}
					}				    				    
				    
				} // end-if of do ...				
			    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

				System.out.println("\n################################\n");			    				
	    

			    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
				boolean do_with_API_a_normal_iceberg_table3 = true;
				
				if ( do_with_API_a_normal_iceberg_table3 == true ) {
				    
				    tablNam = "tst_5_col_tab3";
				    startTime = System.nanoTime();
												 	
				    // A default Hadoop Configuration resolves a plain path such as
				    // /home/appuser/warehouse on the local file system.
				    Configuration conf = new Configuration();
				    String the_warehousePath = warehousePathFromInit;
				    // The identifier has only namespace and table name; the catalog is the
				    // HadoopCatalog below. Its warehouse equals that of the SQL catalog 'local',
				    // so this is the same table that local.<db>.<table> names.
				    TableIdentifier tabIdntf = TableIdentifier.of(theDbName, tablNam);
				    
				    // try-with-resources closes the catalog at the end. close() can throw
				    // IOException, which is why that is the exception caught below.
				    try(HadoopCatalog catalog = new HadoopCatalog(conf, the_warehousePath)) {
									
						endTime = System.nanoTime();
						System.out.println("\t...do preparations for 'HadoopCatalog' needed " + (endTime-startTime)/1e9 + " seconds...");
						
					    startTime = System.nanoTime();
					    // tableExists inspects the warehouse directory directly, without running
					    // SQL.
					    boolChkVal = catalog.tableExists(tabIdntf);
						endTime = System.nanoTime();
						System.out.println("\t...'catalog.tableExists(tabIdntf)' needed " + (endTime-startTime)/1e9 + " seconds...");
					    
					    // if boolChkVal == true
					    //   -- Table exists already
					    if ( boolChkVal == true ) {
					    	System.out.println("Do 'DROP TABLE ...'...");
						    startTime = System.nanoTime();
					    	// dropTable returns false when nothing was dropped; the recheck below
					    	// decides whether creation goes ahead.
					    	boolChkVal = catalog.dropTable(tabIdntf);
						    endTime = System.nanoTime();
							System.out.println("\t...'catalog.dropTable(tabIdntf)' needed " + (endTime-startTime)/1e9 + " seconds...");
					    	if (boolChkVal == true) {
					    		System.out.println("API-method-drop-table successfully done.");
					    	}
					    	else {
					    		System.out.println("Problems during drop table with API methods.");
					    	}
					    	
						    startTime = System.nanoTime();
					    	boolChkVal = catalog.tableExists(tabIdntf);
						    endTime = System.nanoTime();
							System.out.println("\t...'catalog.tableExists(tabIdntf)' needed " + (endTime-startTime)/1e9 + " seconds...");
					    	
					    	if (boolChkVal == true) {
					    		System.out.println("API methods table-exists-check delivers: Table '" + catalgName + "." + theDbName + "." + tablNam + "' exists.");
					    	}
					    	else {
					    		System.out.println("API methods table-exists-check delivers: Table '" + catalgName + "." + theDbName + "." + tablNam + "' does NOT exist.");
					    	}
					    }
					    
					    
					    // if boolChkVal = false - Table not exists
					    //  - create it
					    //  - enter some data
					    if (boolChkVal == false) {
					    	System.out.println("API-methods try to create table '" + catalgName + "." + theDbName + "." + tablNam + "' ");
					    	
					    	// ======  TESTS with the first-table  ====================================================
					    	
					      	System.out.println("\n*****************  PRE-Tests for SECOND APROACH  (START) *******************\n\n");
					      	
			    			// Reads the first SQL-created table to show its schema and rows in
			    			// several renderings; nothing here changes the table.
			    			tabSQLStrg =  "SELECT * FROM " + catalgName + "." + theDbName + "." + firstTabNam + ";";
				    		Dataset<Row> the_select_DF   = spk.sql(tabSQLStrg);

				    		System.out.println("DataFrame 'the_select_DF' = ");
			    			the_select_DF.show(false);

				    		System.out.println("");
			    			System.out.println("Schema of DataFrame 'the_select_DF' = " + the_select_DF.schema());

				    		System.out.println("");
				    		// treeString gives the indented root/|-- form, json() a compact JSON
				    		// schema, and jsonValue() the same schema as a json4s value printed
				    		// through its toString.
				    		String selDfSchemaStrg = the_select_DF.schema().treeString();
			    			System.out.println("'treeString()'-mothod of Schema from DataFrame 'the_select_DF' = " + selDfSchemaStrg);

				    		System.out.println("");
				    		selDfSchemaStrg = the_select_DF.schema().json();
			    			System.out.println("'json()'-method of Schema from DataFrame 'the_select_DF' = " + selDfSchemaStrg);

				    		System.out.println("");
				    		selDfSchemaStrg = the_select_DF.schema().jsonValue().toString();
			    			System.out.println("'jsonValue()'-method of Schema from DataFrame 'the_select_DF' = " + selDfSchemaStrg);

				    		System.out.println("");
				    		// Printing a Dataset shows its schema, such as [value: string], not
				    		// its rows. toJSON turns each row into one JSON string in the column
				    		// 'value'.
				    		Dataset<java.lang.String> selDfToJsonStrg = the_select_DF.toJSON();
			    			System.out.println("'toJSON()'-method of DataFrame 'the_select_DF' = " + selDfToJsonStrg);
									    			
			    			// to_json(struct(*)) wraps each JSON string once more, so each row
			    			// shows as an object with a single value key holding the row's JSON
			    			// text.
			    			the_select_DF.toJSON().selectExpr("to_json(struct(*)) as json").show(false);

			    			the_select_DF.toJSON().selectExpr("to_json(struct(*)) as json");
			    			
				    		System.out.println("");
					    	
				      	System.out.println("\n*****************  PRE-Tests for SECOND APROACH  (END) *******************\n\n");
		  
		            sparkSchemaDF = new ArrayList<StructField>();	  
		  
		            sparkSchemaForDF = new StructType(); 		  
		  
					    startTime = System.nanoTime();
					    tableSchemaForAPI = new org.apache.iceberg.Schema();

						
			            // Collects Iceberg NestedFields. Iceberg needs a unique numeric id per
			            // field, supplied here as 1 to 5 by colIdNo.
			            List<org.apache.iceberg.types.Types.NestedField> myList = new ArrayList<Types.NestedField>();
					    
			            int colIdNo = 0;
			            String colName = null;
			            Type colDatType = null;
			            DataType colSparkDatType = null;
			            String colComment = null;
			            org.apache.iceberg.types.Types.NestedField theNeFi = null;
					    			            
					    
			            // The second argument of NestedField.of is isOptional, so false makes
			            // the_id a required column; the other four pass true.
			            colIdNo =  1; colName = "the_id";                 colComment = "this is the 'required' ID-column";                                              colDatType = Types.IntegerType.get();   colSparkDatType = DataTypes.IntegerType;    theNeFi = Types.NestedField.of(colIdNo, false, colName, colDatType, colComment); myList.add(theNeFi);
				    		sparkSchemaDF.add(DataTypes.createStructField(colName, colSparkDatType, true).withComment(colComment));
			        		sparkSchemaForDF = sparkSchemaForDF.add(colName, colSparkDatType, false, colComment);
			            
			            // An empty comment selects the overload without a doc string, so the field
			            // carries no documentation rather than an empty one.
			            colIdNo++; colName = "txt_strg_data";            colComment = "";                                                                               colDatType = Types.StringType.get();   colSparkDatType = DataTypes.StringType;     if ( colComment.length() == 0 ) { theNeFi = Types.NestedField.of(colIdNo, true, colName, colDatType); } else { theNeFi = Types.NestedField.of(colIdNo, true, colName, colDatType, colComment); }  myList.add(theNeFi);
				    		sparkSchemaDF.add(DataTypes.createStructField(colName, colSparkDatType, true).withComment(colComment));
			        		sparkSchemaForDF = sparkSchemaForDF.add(colName, colSparkDatType, true, colComment);
			            
			            colIdNo++; colName = "txt_varchar_data";         colComment = "this is the comment of the (no varchar possible) 2nd string column!!!";         colDatType = Types.StringType.get();   colSparkDatType = DataTypes.StringType;     theNeFi = Types.NestedField.of(colIdNo, true, colName, colDatType, colComment); myList.add(theNeFi);
				    		sparkSchemaDF.add(DataTypes.createStructField(colName, colSparkDatType, true).withComment(colComment));
			        		sparkSchemaForDF = sparkSchemaForDF.add(colName, colSparkDatType, true, colComment);
			            
			            colIdNo++; colName = "dbl_numb";                 colComment = "this is the double value column";                                               colDatType = Types.DoubleType.get();   colSparkDatType = DataTypes.DoubleType;     theNeFi = Types.NestedField.of(colIdNo, true, colName, colDatType, colComment); myList.add(theNeFi);
				    		sparkSchemaDF.add(DataTypes.createStructField(colName, colSparkDatType, true).withComment(colComment));
			        		sparkSchemaForDF = sparkSchemaForDF.add(colName, colSparkDatType, true, colComment);
			            
			            // withoutZone() selects Iceberg's timestamp type without a time zone.
			            colIdNo++; colName = "timeStamp_val";            colComment = "this is the comment of the timestamp column!!!";                                colDatType = Types.TimestampType.withoutZone();   colSparkDatType = DataTypes.TimestampType;     theNeFi = Types.NestedField.of(colIdNo, true, colName, colDatType, colComment); myList.add(theNeFi);
				    		JSONObject tmpJsOb = new JSONObject();
				    		tmpJsOb.put( "description", colComment);
				    		// MetadataBuilder builds Spark field metadata holding a 'description'
				    		// entry, printed here in its JSON form.
				    		Metadata tmpMetDat = new MetadataBuilder().putString("description", colComment).build();
				    		System.out.println("tmpMetDat.toString() = " + tmpMetDat.toString() + "\n");
				    		sparkSchemaDF.add(DataTypes.createStructField(colName, colSparkDatType, true).withComment(colComment));
			        		sparkSchemaForDF = sparkSchemaForDF.add(colName, colSparkDatType, true, colComment);
			        		 System.out.println("this.sparkSchemaForDF.length() = " + sparkSchemaForDF.length());
			        		 
			        		 
			            // The Schema is built from the finished list, so the order of the list
			            // becomes the table's column order.
			            tableSchemaForAPI = new org.apache.iceberg.Schema(myList); 
					    endTime = System.nanoTime();
						System.out.println("\t...API creation of 'this.tableSchemaForAPI' needed " + (endTime-startTime)/1e9 + " seconds...");
					    
			            // here we can check and print the list and the schema
			            System.out.println("myList.toString() = " + myList.toString() + "\n");
			            System.out.println("this.tableSchemaForAPI.toString() = " + tableSchemaForAPI.toString() + "\n\n");
			            System.out.println("this.sparkSchemaDF.toString() = " + sparkSchemaDF.toString() + "\n\n");			            
					    					    				    			
			            // an empty DataFrame with the schema
			            List<Row> emptyData = new ArrayList<Row>();             
			            // Uses only sparkSchemaDF. An empty row list gives a DataFrame with these
			            // five columns and no rows, and its column count sizes the arrays below.
			            StructType schemaOfMyDataFrame = DataTypes.createStructType(sparkSchemaDF);                
			            Dataset<Row> myDF = spk.createDataFrame(emptyData, schemaOfMyDataFrame);			            
					    			    			    				    				    			
						System.out.println("Empty DataSet 'myDF' = ");
			            myDF.show();			           
			            
					    	List<Object[]> dataList = new ArrayList<Object[]>();
					    	List<Row> dataListRow = new ArrayList<Row>();
				    		boolean chkDatAdd = true;
				    		
				    		int noOfColumnsInDF = myDF.columns().length;
				    		// Five slots per row, one per column in schema order.
				    		Object[] tmpObjArr = new Object[noOfColumnsInDF];
				    		
				    		
				    		tmpObjArr[0] = 31;
				    		tmpObjArr[1] = "This here is a short text";
				    		tmpObjArr[2] = "ponmlkjihgfedcba";
				    		tmpObjArr[3] = 3.14150;
				    		tmpObjArr[4] = Timestamp.valueOf("2008-11-09 03:07:08.1234");
				    		chkDatAdd = dataList.add(tmpObjArr);
				    		dataListRow.add(RowFactory.create(Arrays.asList(tmpObjArr)));

				    					    		
				    		// A fresh array for each row is needed because dataList keeps
				    		// references; reusing one array would make every entry show the last
				    		// row's values.
				    		tmpObjArr = new Object[noOfColumnsInDF];
				    		
				    		tmpObjArr[0] = 32;
				    		tmpObjArr[1] = "This here is a not so short text";
				    		tmpObjArr[2] = "2ponmlkjihgfedcba1";
				    		tmpObjArr[3] = 4.741200;
				    		tmpObjArr[4] = Timestamp.valueOf("1997-07-29 17:27:38.187654329");
				    		chkDatAdd = dataList.add(tmpObjArr);		    		
				    		dataListRow.add(RowFactory.create(Arrays.asList(tmpObjArr)));

				    		
				    		tmpObjArr = new Object[noOfColumnsInDF];
				    		
				    		tmpObjArr[0] = 33;
				    		tmpObjArr[1] = "This here is a not so short text either";
				    		tmpObjArr[2] = "4ponmlkjihgfedcba3";
				    		tmpObjArr[3] = 8.941700;
				    		tmpObjArr[4] = Timestamp.valueOf("1979-04-01 13:17:18.157486");
				    		chkDatAdd = dataList.add(tmpObjArr);				    		
				    		dataListRow.add(RowFactory.create(Arrays.asList(tmpObjArr)));
				    		
				    		tmpObjArr = new Object[noOfColumnsInDF];
				    		
				    		tmpObjArr[0] = 34;
				    		tmpObjArr[1] = "This here is a longer text but not very long";
				    		tmpObjArr[2] = "PONMLKJIHGFEDCBA";
				    		tmpObjArr[3] = 1.234567;
				    		tmpObjArr[4] = Timestamp.valueOf("1965-08-04 22:33:44.54321");
				    		chkDatAdd = dataList.add(tmpObjArr);				    		
				    		dataListRow.add(RowFactory.create(Arrays.asList(tmpObjArr)));

				    		tmpObjArr = new Object[noOfColumnsInDF];
				    		
				    		tmpObjArr[0] = 35;
				    		tmpObjArr[1] = "A very short text";
				    		tmpObjArr[2] = "9PONMLKJIHGFEDCBA8";
				    		tmpObjArr[3] = 0.123456789;
				    		tmpObjArr[4] = Timestamp.valueOf("1958-01-09 01:02:03.456789");
				    		chkDatAdd = dataList.add(tmpObjArr);				    		
				    		dataListRow.add(RowFactory.create(Arrays.asList(tmpObjArr)));
				    		
				    		tmpObjArr = new Object[noOfColumnsInDF];
				    		
				    		tmpObjArr[0] = 36;
				    		tmpObjArr[1] = "A very short text 2";
				    		tmpObjArr[2] = "7PONMLKJIHGFEDCBA6";
				    		tmpObjArr[3] = 0.9876543210;
				    		tmpObjArr[4] = "1951-06-09 15:16:17.987654";
				    		chkDatAdd = dataList.add(tmpObjArr);				    		
				    		dataListRow.add(RowFactory.create(Arrays.asList(tmpObjArr)));
					    	
				    		if ( chkDatAdd != true ) {
				    			System.out.println("chkDatAdd == " + chkDatAdd);
				    		}
					    	
							System.out.println("dataList.size() = " + dataList.size());
					    	for (int i=0; i < dataList.size(); i++) {
					    		System.out.println(" Row '" + i + "' : " + dataList.get(i));
					    	}

				    		System.out.println("dataListRow.size() = " + dataListRow.size());
					    	for (int i=0; i < dataListRow.size(); i++) {
					    		
					    		Row oneRow = dataListRow.get(i);
					    		System.out.println(" Row '" + i + "' : " + oneRow.toString());
					    	}
					    	
					    	// Parallel column-name and type arrays drive the JSON builder below;
					    	// the type strings decide whether a value is quoted.
					    	String [] tmpColNam = new String[noOfColumnsInDF];   tmpColNam[0] = "the_id";    tmpColNam[1] = "txt_strg_data";    tmpColNam[2] = "txt_varchar_data";    tmpColNam[3] = "dbl_numb";    tmpColNam[4] = "timeStamp_val";
					    	String [] tmpColDatTyp = new String[noOfColumnsInDF]; tmpColDatTyp[0] = "integer"; tmpColDatTyp[1] = "string"; tmpColDatTyp[2] = "varchar(20)"; tmpColDatTyp[3] = "double"; tmpColDatTyp[4] = "timestamp";
					    						    		
					    	int numberOfRows = 6;
					    	// A row-major flat array: value (r, c) sits at r*5+c, so row 2, column
					    	// 3 is index 13, '8.9417'.
					    	String [] SourceStrArr = new String[numberOfRows*noOfColumnsInDF];
				    		SourceStrArr[0] = "31"; SourceStrArr[1] = "This here is a short text"; SourceStrArr[2] = "ponmlkjihgfedcba"; SourceStrArr[3] = "3.1415"; SourceStrArr[4] = "2008-11-09 03:07:08.1234";
				    		SourceStrArr[5] = "32"; SourceStrArr[6] = "This here is a not so short text"; SourceStrArr[7] = "2ponmlkjihgfedcba1"; SourceStrArr[8] = "4.7412"; SourceStrArr[9] = "1997-07-29 17:27:38.187654329";
				    		SourceStrArr[10] = "33"; SourceStrArr[11] = "This here is a not so short text either"; SourceStrArr[12] = "4ponmlkjihgfedcba3"; SourceStrArr[13] = "8.9417"; SourceStrArr[14] = "1979-04-01 13:17:18.157486";
				    		SourceStrArr[15] = "34"; SourceStrArr[16] = "This here is a longer text but not very long"; SourceStrArr[17] = "PONMLKJIHGFEDCBA"; SourceStrArr[18] = "1.234567"; SourceStrArr[19] = "1965-08-04 22:33:44.54321";
				    		SourceStrArr[20] = "35"; SourceStrArr[21] = "A very short text"; SourceStrArr[22] = "9PONMLKJIHGFEDCBA8"; SourceStrArr[23] = "0.123456789"; SourceStrArr[24] = "1958-01-09 01:02:03.456789";
				    		SourceStrArr[25] = "36"; SourceStrArr[26] = "A very short text 2"; SourceStrArr[27] = "7PONMLKJIHGFEDCBA6"; SourceStrArr[28] = "0.987654321"; SourceStrArr[29] = "1951-06-09 15:16:17.987654";
       
        
				    	    List<String> jsonDataRowList = new ArrayList<String>();
				    	    String[] jsonDataRowArr = new String[numberOfRows];
				    	    List<Row> jsonDataRowListRow = new ArrayList<Row>();
                       
                            
                            String tmpJsonStr = "";
                            String processString = "";
                            // Builds one JSON object string per row by concatenation, taking keys
                            // from tmpColNam and values from SourceStrArr. Row 0 starts
                            // {"the_id":31,"txt_strg_data":"This here is a short text",...
                            for(int rowCntr = 0; rowCntr < numberOfRows; rowCntr++) {
                            	jsonDataRowArr[rowCntr] = "";
                            	tmpJsonStr = "{";
				    		
                                for (int i=0; i < noOfColumnsInDF; i++) {
                                	
                                	tmpJsonStr = tmpJsonStr + "\"" + tmpColNam[i] + "\":";
                            		processString = SourceStrArr[rowCntr*noOfColumnsInDF+i];
                            		
                            		// Numeric types are written unquoted. contains() means
                            		// 'integer' matches here, while 'varchar(20)' falls through to
                            		// the quoted default.
                            		if ( (tmpColDatTyp[i].contains("integer")) || (tmpColDatTyp[i].contains("long")) || (tmpColDatTyp[i].contains("double")) || (tmpColDatTyp[i].contains("float")) ) {
                            			tmpJsonStr = tmpJsonStr + processString;  // no quotes for value of type num
                            		}
                            		else if ( tmpColDatTyp[i].contains("timestamp") ) {
                            			// 'timestamp' is tested before 'time' because 'timestamp'
                            			// also contains 'time'; in the reverse order, timestamps
                            			// would land in the next branch.
                            			tmpJsonStr = tmpJsonStr + "\"" + Timestamp.valueOf(processString).toString() + "\"";
                            		}
                            		else if ( tmpColDatTyp[i].contains("time") ) {
                            			tmpJsonStr = tmpJsonStr + Date.valueOf(processString).toString();
                            		}
                            		else if ( tmpColDatTyp[i].contains("date") ) {
                            			tmpJsonStr = tmpJsonStr + Time.valueOf(processString).toString();
                            		}
                            		else {
                            			tmpJsonStr = tmpJsonStr + "\"" + processString + "\"";
                            		}
                            		
                                    // Every value except the last column's is followed by a comma,
                                    // so the object has no trailing comma.
                                    if ( i < (noOfColumnsInDF-1) ) {
                                    	tmpJsonStr = tmpJsonStr + ",";
                                    }
				    			}
				    		
                                tmpJsonStr = tmpJsonStr + "}";
                            
                                jsonDataRowList.add(tmpJsonStr);
                                jsonDataRowArr[rowCntr] = tmpJsonStr;
                                jsonDataRowListRow.add(RowFactory.create(tmpJsonStr));
				    		}
                                                     
                            System.out.println("Content of 'jsonDataRowList':");
                            for (int i=0; i < jsonDataRowList.size(); i++) {                               
                                System.out.println("Row-No. '" + (i+1) + "' : " +  jsonDataRowList.get(i));
                            }
                            
                            System.out.println("Content of 'jsonDataRowArr':");
                            for (int i=0; i < jsonDataRowArr.length; i++) {                               
                                System.out.println("Row-No. '" + (i+1) + "' : " +  jsonDataRowArr[i]);
                            }
                            
                            System.out.println("Content of 'jsonDataRowListRow':");
                            for (int i=0; i < jsonDataRowListRow.size(); i++) {                               
                                System.out.println("Row-No. '" + (i+1) + "' : " +  jsonDataRowListRow.get(i));
                            }
				    		
				    		// count() runs a Spark job over the parallelized list and prints 6,
				    		// one per row.
				    		JavaRDD<Row> rddJsonDataRow = jsc.parallelize(jsonDataRowListRow);				    		
				    		System.out.println("rddJsonDataRow.count() = " + rddJsonDataRow.count());
				    		
				    		// convert back to RDD / DataSet
				    		JavaRDD<String> dataRddStr = jsc.parallelize(jsonDataRowList);				    		
				    		// Encoders.STRING gives a Dataset with one string column named value,
				    		// holding one JSON text per row.
				    		Dataset<String> tempDS = spk.createDataset(dataRddStr.rdd(), Encoders.STRING());				    		
							System.out.println("Filled DataSet 'tempDS' = ");
				            tempDS.show();
				            
				            boolean do_printAllConfValsOfSparkSessionFromMapObj = false;

				            if ( do_printAllConfValsOfSparkSessionFromMapObj == true ) {
					            System.out.println("\n~ ~ ~ ~ ~ ~ ~ ~ \n");
					            System.out.println("\nPrint the content of all properties of the SparkSession-object: \n");
							    startTime = System.nanoTime();
					            printAllConfValsOfSparkSessionFromMapObj(this.getAllConfValsOfSparkSessionAsMap());
							    endTime = System.nanoTime();
								System.out.println("\t...'printAllConfValsOfSparkSessionFromMapObj' needed " + (endTime-startTime)/1e9 + " seconds...");
					            System.out.println("\n~ ~ ~ ~ ~ ~ ~ ~ \n");
				            }
				            
						    startTime = System.nanoTime();
				            // createTable writes the first metadata for an unpartitioned table
				            // with the Iceberg schema. It is reached only when tableExists
				            // returned false, because creating over an existing table throws.
				            Table table = catalog.createTable(tabIdntf, tableSchemaForAPI);
						    endTime = System.nanoTime();
							System.out.println("\t...'catalog.createTable(tabIdntf, tableSchema)' needed " + (endTime-startTime)/1e9 + " seconds...");
							
							System.out.println("table.toString():\n\t" + table.toString());
							
						    startTime = System.nanoTime();
					    	boolChkVal = catalog.tableExists(tabIdntf);
						    endTime = System.nanoTime();
							System.out.println("\t...'catalog.tableExists(tabIdntf)' needed " + (endTime-startTime)/1e9 + " seconds...");
					    	
					    	if (boolChkVal == true) {
					    		System.out.println("Table '" + catalgName + "." + theDbName + "." + tablNam + "' exists - it was created by the API method 'catalog.createTable(...)'.");
					    	}
					    	else {
					    		System.out.println("Table '" + catalgName + "." + theDbName + "." + tablNam + "' does NOT exist - table creation error during using the API method 'catalog.createTable(...)'.");
					    	}
							
					    	// Addressed through SQL as catalgName.theDbName.tablNam, which reaches
					    	// the API-created table when catalgName is 'local', the catalog on the
					    	// same warehouse.
					    	tabSQLStrg =  "INSERT INTO " + catalgName + "." + theDbName + "." + tablNam + " VALUES ";
					    	// values - use numbers as number values
					    	//        - use strings as 'a string'
					    	tabSQLStrg += "(11, 'This is a short text', 'abcdefghijklmnop', 3.1415, cast('2011-12-07 13:27:58.1234' as timestamp)), ";
					    	tabSQLStrg += "(12, 'This is a not so short text', '1abcdefghijklmnop2', 4.7412, cast('1997-07-29 07:17:28.987654321' as timestamp)), ";
					    	tabSQLStrg += "(13, 'This is a not so short text' either, '3abcdefghijklmnop4', 8.9417, cast('1978-01-31 23:27:58.657483' as timestamp)), ";
					    	tabSQLStrg += "(14, 'This is a longer text but not very long', 'ABCDEFGHIJKLMNOP', 1.234567, cast('1966-11-11 11:11:11.54321' as timestamp))";
					    	tabSQLStrg += ";";
						    startTime = System.nanoTime();
					    	bySQL_PerformSqlCommand(tabSQLStrg, 0);
						    endTime = System.nanoTime();
							System.out.println("\t...'bySQL_PerformSqlCommand' to insert into table explicit values needed " + (endTime-startTime)/1e9 + " seconds...");
					    			
							// INSERT ... SELECT * maps columns by position, so the first table's
							// five columns must line up with the_id, txt_strg_data,
							// txt_varchar_data, dbl_numb and timeStamp_val in that order.
							tabSQLStrg = "INSERT INTO " + catalgName + "." + theDbName + "." + tablNam;				    			
							tabSQLStrg += " SELECT * FROM " + catalgName + "." + theDbName + "." + firstTabNam;				    	
							tabSQLStrg += ";";
							
						    startTime = System.nanoTime();
					    	bySQL_PerformSqlCommand(tabSQLStrg, 0);
						    endTime = System.nanoTime();
							System.out.println("\t...'bySQL_PerformSqlCommand' to insert into table values needed " + (endTime-startTime)/1e9 + " seconds...");
				  			
				    		// convert back to RDD / DataSet
				    		JavaRDD<String> dataRddStr2 = jsc.parallelize(jsonDataRowList);				    		
				    		Dataset<String> tempDS2 = spk.createDataset(dataRddStr2.rdd(), Encoders.STRING());
				    		
				    		// read().json parses each string and infers one schema across all of
				    		// them, giving one column per JSON key.
				    		Dataset<Row> tempDsRow = spk.read().json(tempDS2);
							System.out.println("Filled DataSet 'tempDsRow' = ");
				            tempDsRow.show();
				            				    		
				            // Ends the JVM with status 0 once the parsed DataFrame has been shown.
				            System.exit(0);
				            
					    	// query the table to prove that it exists
					    	tabSQLStrg =  "select * from " + catalgName + "." + theDbName + "." + tablNam;
						    tabSQLStrg += ";";
					    	bySQL_PerformSqlCommand(tabSQLStrg, 1);
				    				    
						    System.out.println("\n---\n");						    
							bySQL_ShowCreateTable_Statement(catalgName, theDbName, tablNam, 0);
						    	
					    }
						else {
							System.out.println("Table '" + catalgName + "." + theDbName + "." + tablNam + "' does already exist.");					    
							bySQL_PerformSqlCommand("select * from " + catalgName + "." + theDbName + "." + tablNam + ";", doInfoPrint);
						}
					
			    } catch (IOException e) {

					e.printStackTrace();				
			    }					
				    					
			} // end-if of do ...
					    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
		
				System.out.println("\n################################\n");			    				

				boolean do_with_API_a_partitioned_iceberg_table3 = false;

    }
    
        /**
         * Builds a seven-column DataFrame whose decimal values come from DecimalFormat.parse under
         * the default locale. Commas in strings such as '12345,67890123' read as a decimal point
         * or as a grouping mark depending on that locale, so the dec_num values differ between
         * machines.
         */
        public void bySQL_DDL_Test_CreateFillShortTestTables2(String catalgName, String theDbName, int doInfoPrint) throws ParseException 
        {
		
		System.out.println("Testing 'bySQL_DDL_Test_CreateFillShortTestTables2'...\n\n");
		
		// toggle - set true to print all configuration values of the spark-session-object, otherwise false
		boolean doPrintAllSparkSessionConfValues = false;
		if ( doPrintAllSparkSessionConfValues == true ) {
			printAllConfValsOfSparkSession();
		}		
	
		boolean do_a_firstSimpleDataFrameTest = true;
		
		if ( do_a_firstSimpleDataFrameTest == true ) {
		
			System.out.println("More complex Dataset - part 1:");
			// Create a Dataset from a list of Rows - but now with more columns and more content
			
			List<Row> dataList5 = new ArrayList<>();
			DecimalFormat decFrmt = new DecimalFormat();
			DecimalFormat decFrmt2 = new DecimalFormat("###################.###################");
			NumberFormat numFrmt = NumberFormat.getInstance();
			BigDecimal bigDec = null;
			BigDecimal bigDec2 = null;
			BigDecimal bigDec3 = null;
					    	
			// parse returns a Long or a Double, and the BigDecimal built from its toString keeps
			// only the digits that Number held, at most those of a double for fractional results.
			bigDec = new BigDecimal(decFrmt.parse("12345,67890123").toString());			
			dataList5.add(RowFactory.create(1, "green, gras", 3.1456780, "thema Neu", Timestamp.valueOf("2008-11-09 03:07:08.1234"), 12L, bigDec));
									
			bigDec = new BigDecimal(decFrmt.parse("836546,93875676").toString());		
			dataList5.add(RowFactory.create(2, "red, baloon", 7.5432100, "das ist, immer, aber dennoch kurz", Timestamp.valueOf("2001-01-19 13:17:18.123456789"), 23L, bigDec));
		    	   
			bigDec = new BigDecimal(decFrmt.parse("5756434234,8965735875").toString());		
			dataList5.add(RowFactory.create(3, "nobel, brown", 1.23456789, "demontage elegant", Timestamp.valueOf("1999-12-31 03:07:08.1234"), 34L, bigDec));
						
			bigDec = new BigDecimal(decFrmt.parse("87698365466,34293875676").toString());		 	
			dataList5.add(RowFactory.create(4, "this, is, it", 9.90000e-57, "further infos", Timestamp.valueOf("1988-10-11 11:11:12.123456789"), 45L, bigDec));
			
			// The same string goes through three formatters, and each result is printed in its
			// toString and toPlainString forms.
			bigDec = new BigDecimal(decFrmt.parse("487698365466,128993875676").toString());
			bigDec2 = new BigDecimal(numFrmt.parse("487698365466,128993875676").toString());
			bigDec3 = new BigDecimal(decFrmt2.parse("487698365466,128993875676").toString());
			
			System.out.println("bigDec  for String '487698365466,128993875676' = '" + bigDec +	"'  ...  '" + bigDec.toString() + "'  ...  '" + bigDec.toPlainString() + "'");
			System.out.println("bigDec2 for String '487698365466,128993875676' = '" + bigDec2 + "'  ...  '" + bigDec2.toString() + "'  ...  '" + bigDec2.toPlainString() + "'");
			System.out.println("bigDec3 for String '487698365466,128993875676' = '" + bigDec3 + "'  ...  '" + bigDec3.toString() + "'  ...  '" + bigDec3.toPlainString() + "'");

			// The fifth row takes bigDec, the decFrmt result.
			dataList5.add(RowFactory.create(5, "never, more", 2.70000e+79, "final infos", Timestamp.valueOf("1972-02-29 08:09:10.102030405"), 56L, bigDec));
												
			System.out.println("Content of 'dataList5':");
			
			List<StructField> strcFlds5 = new ArrayList<>();
			strcFlds5.add(new StructField("number", DataTypes.IntegerType, true, Metadata.empty()).withComment("comment for column number"));
			strcFlds5.add(new StructField("the_info", DataTypes.StringType, true, Metadata.empty()).withComment("comment for column the_info"));
			strcFlds5.add(new StructField("dbl_val", DataTypes.DoubleType, true, Metadata.empty()).withComment("comment for column dbl_val"));
			strcFlds5.add(new StructField("weitere_info", DataTypes.StringType, true, Metadata.empty()).withComment("comment for column weitere_info"));
			strcFlds5.add(new StructField("Zeitstempel", DataTypes.TimestampType, true, Metadata.empty()).withComment("comment for column Zeitstempel"));
			strcFlds5.add(new StructField("serial", DataTypes.LongType, true, Metadata.empty()).withComment("comment for column serial"));
    		strcFlds5.add(new StructField("dec_num",  DataTypes.createDecimalType(38, 20), true, Metadata.empty()).withComment("comment for column dec_num"));
		
			StructType schema5 = StructType$.MODULE$.apply(strcFlds5);
						
			System.out.println("schema5.size() = " + schema5.size());
					
		    Dataset<Row> theDataset5 = 	spk.createDataFrame(dataList5, schema5);
		
			System.out.println("theDataset5:");
		    theDataset5.show(false);
		    
		    System.out.println("theDataset5.schema(): ");
		    System.out.println(theDataset5.schema());
				
		}
        
	}
	
	/**
	 * Returns the SHOW CATALOGS result, or null when the query fails. With doInfoPrint at 1 or
	 * more, count() runs the query so show() can print every row untruncated, and the count is
	 * computed again for the printed row total.
	 */
	public Dataset<Row> bySQL_ShowCatalogs (int doInfoPrint) {
		
		Dataset<Row> the_resInf = null;
		String sqlQuery = "SHOW CATALOGS" + ";";
		
		try {
			the_resInf = spk.sql(sqlQuery);
			
		    if  (doInfoPrint >= 1) {

			    System.out.println("Result of SQL-query '" + sqlQuery + "':");
				the_resInf.show((int) the_resInf.count(), false);
			    
			    System.out.println("Number of result-rows = " + the_resInf.count());
		    }
			
		} catch (Exception e) {
			
			if (doInfoPrint >= 1)  {
				System.out.println("ERROR occurred during executing SQL command sequence '" + sqlQuery + "'.");
			}
			e.printStackTrace();
			the_resInf = null;
		}
		
		return the_resInf;
	}
	
	/**
	 * Returns the SHOW DATABASES result for the current catalog, which is 'local' unless changed,
	 * or null on failure.
	 */
	public Dataset<Row> bySQL_ShowDatabases (int doInfoPrint) {
		
		Dataset<Row> the_resInf = null;
		String sqlQuery = "SHOW DATABASES" + ";";
		
		try {
			the_resInf = spk.sql(sqlQuery);
			
		    if  (doInfoPrint >= 1) {

			    System.out.println("Result of SQL-query '" + sqlQuery + "':");
				the_resInf.show((int) the_resInf.count(), false);
			    
			    System.out.println("Number of result-rows = " + the_resInf.count());
		    }
		    
		    // The extended block is off; switching it on prints several renderings of the result
		    // and its schema.
		    boolean doExtendedInfoPrint = false;

		    if ( (doExtendedInfoPrint == true) && (doInfoPrint >= 1) ) {
			    
			    System.out.println("");			    
			    System.out.println("Do extended info-print for query-result object 'the_resInf':");

			    System.out.println("");
			    System.out.println(" >head< (the first element in the result table/column) = " + the_resInf.head());

			    System.out.println("");
			    // limit(0).toString() gives only the schema, for example '[namespace: string]'.
			    // The name is the text between '[' and ':', here 'namespace'. The type starts at
			    // name length + 3 (bracket, colon and space), index 12, and ends before ']',
			    // giving 'string'.
			    String resStrg_limit0 = the_resInf.limit(0).toString();
			    System.out.println(" >limit(0)< column name and data type = " + resStrg_limit0);
			    String colNamOf_limit0_col = resStrg_limit0.substring(resStrg_limit0.indexOf('[')+1, resStrg_limit0.indexOf(':'));
			    System.out.println(" >limit(0)< only column name = " + colNamOf_limit0_col);
			    String datTypOf_limit0_col = resStrg_limit0.substring(colNamOf_limit0_col.length() + 3, resStrg_limit0.indexOf(']')); 
			    System.out.println(" >limit(0)< only data type = " + datTypOf_limit0_col);

			    String testStrg = the_resInf.limit(2000).toString();			    
			    System.out.println(" >limit(2000)< column name and data type = " + testStrg);

			    StructType the_schema = the_resInf.schema();
			    String the_schema_toString = the_resInf.schema().toString();
			    System.out.println(" >the_schema< = "         + the_schema);
			    System.out.println(" >the_schema_toString< = " + the_schema_toString);
			    
			    String the_schema_toDDL = the_resInf.schema().toDDL().toString();
			    System.out.println(" >the_schema_toDDL< = " + the_schema_toDDL);

			    int the_schema_fieldIndx_of_namespace = -1;
			    try {
				    // fieldIndex throws IllegalArgumentException for a missing name, so -1 is
				    // printed in that case.
				    the_schema_fieldIndx_of_namespace =  the_resInf.schema().fieldIndex("namespace");
				    System.out.println(" >the_schema_fieldIndx_of_namespace< = "  + the_schema_fieldIndx_of_namespace);
			    }  catch(IllegalArgumentException e) {
			    	System.out.println("In 'the_resInf.schema()' is no fieldIndex 'namespace'. [" + the_schema_fieldIndx_of_namespace + "]");
			    }
			    
			    int the_schema_fieldIndx_of_something = -1;
			    try {
				    the_schema_fieldIndx_of_something =  the_resInf.schema().fieldIndex("something");
				    System.out.println(" >the_schema_fieldIndx_of_something< = "  + the_schema_fieldIndx_of_something);
			    }  catch(IllegalArgumentException e) {
			    	System.out.println("In 'the_resInf.schema()' is no fieldIndex 'something'. [" + the_schema_fieldIndx_of_something + "]");
			    }
			    
			    System.out.println("");
			    
			    System.out.print("All the fields = ");
			    
			    for (StructField fld : the_resInf.schema().fields()) {
			    	
			    	String oneName = fld.name();
			    	Metadata oneMetDat = fld.metadata();
			    	String oneDatTyp = fld.dataType().toString();
			        System.out.print("(" + oneName + " , " + oneMetDat + " , " + oneDatTyp + ") ; ");			    	
			    }
			    
		        System.out.print("\n");
			    
			    System.out.println("");
				// as(Encoders.STRING()) works because the result has a single string column;
				// collectAsList brings every row to the driver.
				List<String> myList = the_resInf.as(Encoders.STRING()).collectAsList();
			    System.out.println("myList - all the values in the column 'namespace':");
			    System.out.println("  " + myList);
			    
			    
			    System.out.println("");
				String[] myStrArr = the_resInf.collectAsList().stream().map(row -> row.getString(0)).toArray(String[]::new);
			    System.out.println("myStrArr:");
			    System.out.println("  " + Arrays.toString(myStrArr));
			    System.out.println("  " + Arrays.deepToString(myStrArr));
		    }		    
			
		} catch (Exception e) {
			
			if (doInfoPrint >= 1)  {
				System.out.println("ERROR occurred during executing SQL command sequence '" + sqlQuery + "'.");
			}
			e.printStackTrace();
			the_resInf = null;
		}
		
		return the_resInf;
	}

	
	/**
	 * Matches dbName exactly and case-sensitively against the namespaces SHOW DATABASES lists for
	 * the current catalog, so a database in another catalog is not found. Any failure returns
	 * false, the same answer as 'absent'.
	 */
	public boolean bySQL_CheckDatabaseExists (String dbName, int doInfoPrint) {

		boolean theResult = false;
		
		Dataset<Row> the_resInf = null;
		String sqlQuery = "SHOW DATABASES" + ";";
		
		try {
			the_resInf = spk.sql(sqlQuery);
			
		    if  (doInfoPrint >= 1) {

			    System.out.println("Result of SQL-query '" + sqlQuery + "':");
				the_resInf.show((int) the_resInf.count(), false);
			    
			    System.out.println("Number of result-rows = " + the_resInf.count());
		    }
			    	    
		    List<String> myList = the_resInf.as(Encoders.STRING()).collectAsList();
		    
		    boolean doExtendedInfoPrint = false;

		    if ( (doExtendedInfoPrint == true) && (doInfoPrint >= 1) ) {
			    
			    String resStrg_limit0 = the_resInf.limit(0).toString();			    
			    String colNamOf_limit0_col = resStrg_limit0.substring(resStrg_limit0.indexOf('[')+1, resStrg_limit0.indexOf(':'));
			    System.out.println(" column name = " + colNamOf_limit0_col);
			    System.out.println("  ");

			    System.out.println("myList - all the values in the column '" + colNamOf_limit0_col + "':");
			    System.out.println("  " + myList);			    
		    }		    
		    
		    theResult = myList.contains(dbName);
						
		} catch (Exception e) {
			
			if (doInfoPrint >= 1)  {
				System.out.println("ERROR occurred during executing SQL command sequence '" + sqlQuery + "'.");
			}
			e.printStackTrace();
			the_resInf = null;
			theResult = false;
		}
		return theResult;
	}
	    
	/**
	 * CREATE DATABASE has no IF NOT EXISTS, so an existing name makes spk.sql throw and the method
	 * return false. Success is confirmed by listing the databases again.
	 */
	public boolean bySQL_CreateDatabase(String theDbNam, int doInfoPrint) {
		
		boolean retVal = false;
				
		try {
			
			String the_createDatabase = "CREATE DATABASE " + theDbNam + ";";
	         
			if (doInfoPrint >= 1)  {
				System.out.println("Create Database String: > " + the_createDatabase + " <");
			}	          			 
			
			// DDL runs eagerly inside spk.sql, so the database already exists when the check below
			// runs.
			spk.sql(the_createDatabase);
	            
			// Check if it successful
			retVal = bySQL_CheckDatabaseExists(theDbNam, doInfoPrint);
				    
			if (doInfoPrint >= 1) {
				if (retVal == true) {
					System.out.println("Database '" + theDbNam + "' was created in 'bySQL_createDatabase'. [" + retVal + "]");
				}
				else {
					System.out.println("ERROR - Database '" + theDbNam + "' NOT created in 'bySQL_createDatabase'. [" + retVal + "]");		            
				}
			}
			
		}			
		catch (Exception e) {					
			
			retVal = false;
			
			if (doInfoPrint >= 1) {
				System.out.println("ERROR in 'bySQL_createDatabase' for DB '" + theDbNam + "' - database very likely not created.");
			}
			
			e.printStackTrace();
		}		
		
		return retVal;
	}

	/**
	 * Returns true only when the database existed and no longer appears after DROP DATABASE. It
	 * returns false when the database was absent from the start or is still there. Without
	 * CASCADE, Spark refuses to drop a database that still holds tables, and the inner catch
	 * reports that.
	 */
	public boolean bySQL_deleteDatabase (String theDbNam, int doInfoPrint) {
		
		boolean retVal = false;
		boolean chkVal = false;		
		
		try {
			
			chkVal = bySQL_CheckDatabaseExists(theDbNam, 0);
			
			if ( chkVal == true ) {
				
				if (doInfoPrint >= 1) {
					System.out.println("Database '" + theDbNam + "' does exist - delete/drop (maybe) possible (if it is empty!).");
				}
				
				String the_deleteDatabase = "DROP DATABASE " + theDbNam + ";";
			
				if (doInfoPrint >= 1) {
					System.out.println("Drop/Delete Database String: " + the_deleteDatabase + " ");
				}
				
				try {					
					spk.sql(the_deleteDatabase);
				}
				catch (Exception e) {
		        	System.out.println("ERROR - database '" + theDbNam + "'' delete/drop FAILED - DATABASE very likely NOT EMPTY.");		            
		        }
				
				retVal = bySQL_CheckDatabaseExists(theDbNam, 0);
				
				if (doInfoPrint >= 1) {
					System.out.print("In 'bySQL_deleteDatabase' do 'bySQL_CheckDatabaseExists' after delete/drop for DB '" + theDbNam + "' delivers ");
					if ( retVal == true ) {
						System.out.println("database ALREADY EXISTS - NO delete/drop done [" + retVal + "]");
					}
					else {
						System.out.println("database NOT EXISTS - delete/drop done [" + retVal + "]");
					}
				}

				// Inverts the existence result: a database still present means the drop failed.
				if ( retVal == true ) {
					retVal = false;
				}
				else {
					retVal = true;
				}
				
			}
			else {
				if (doInfoPrint >= 1) {
					System.out.println("Database '" + theDbNam + "' does NOT exist - delete/drop NOT possible.");
				}				
			}		
			
		} catch (Exception e) {
			
			if (doInfoPrint >= 1)  {
				System.out.println("ERROR occurred during Drop/Delete of Database '" + theDbNam + "'.");
			}
			e.printStackTrace();
			retVal = false;
		}
		
		return retVal;
	}
	
	
	/**
	 * Returns true when the database is listed in the current catalog and SHOW TABLES on
	 * catalgNam.dbName succeeds; the existence test does not look at catalgNam.
	 */
	public boolean bySQL_ShowTablesInCatalogInDatabase  (String catalgNam, String dbName, int doInfoPrint) {

		boolean retVal = false;
		
		Dataset<Row> the_resInf = null;
		
        try {
        	
        	retVal = bySQL_CheckDatabaseExists(dbName, 0);
             
        	if ( retVal == true ) {
             		          		
	        	String sqlQuery = "SHOW TABLES IN " + catalgNam + "." + dbName + ";";
	             
				the_resInf = spk.sql(sqlQuery);            
	            
			    if  (doInfoPrint >= 1) {
		
				    System.out.println("Result of SQL-statement '" + sqlQuery + "':");
					the_resInf.show((int) the_resInf.count(), false);			    
					
				    System.out.println("Number of result-rows = " + the_resInf.count());
			    }
			    
	            boolean doExtendedInfoPrint = true;
	
			    if ( (doExtendedInfoPrint == true) && (doInfoPrint >= 1) ) {
					// SHOW TABLES rows hold namespace, tableName and isTemporary, so index 1 is
					// the table name.
					String[] myStrArr = the_resInf.collectAsList().stream().map(row -> row.getString(1)).toArray(String[]::new);
				    System.out.println("myStrArr:");
				    System.out.println("  " + Arrays.deepToString(myStrArr));
	            }
			    
			    retVal = true;
	    	}
        	else {
        		System.out.println("Database '" + dbName + "' does NOT EXIST");
        	}
			
		} catch (Exception e) {
			
			if (doInfoPrint >= 1)  {
				System.out.println("ERROR - during 'bySQL_ShowTablesInDatabase' for '" + dbName + "'");
			}
			e.printStackTrace();
			retVal = false;
		}
    	
		return retVal;
	}	
	
	/**
	 * dbName resolves against the current catalog. A missing database makes SHOW TABLES throw,
	 * which yields false just like a missing table.
	 */
	public boolean bySQL_CheckForTablNameInDatabase  (String dbName, String tablName, int doInfoPrint) {

		boolean retVal = false;
		
		Dataset<Row> the_resInf = null;
		
        try {
        	
         	String sqlQuery = "SHOW TABLES IN " + dbName + ";";
             
			the_resInf = spk.sql(sqlQuery);            
			
		    if  (doInfoPrint >= 1) {

			    System.out.println("Result of SQL-statement '" + sqlQuery + "':");
				the_resInf.show((int) the_resInf.count(), false);
			    
			    System.out.println("Number of result-rows = " + the_resInf.count());
		    }
		    
			String[] myStrArr = the_resInf.collectAsList().stream().map(row -> row.getString(1)).toArray(String[]::new);
			
	        boolean doExtendedInfoPrint = false;
	
		    if ( (doExtendedInfoPrint == true) && (doInfoPrint >= 1) ) {
			    System.out.println("myStrArr:");
			    System.out.println("  " + Arrays.deepToString(myStrArr));
	        }
		    
		    // An exact, case-sensitive match on the table name.
		    retVal = Arrays.asList(myStrArr).contains(tablName);
			
            if ( doInfoPrint >= 1 ) {
    		    if ( retVal == true ) {
	    			System.out.println("Table '" + tablName + "' exists in database '" + dbName + "'.");
	            }
	            else {
	                System.out.println("Table '" + tablName + "' DOES NOT EXIST in database '" + dbName + "'.");
	            }
            }		    
			
		} catch (Exception e) {
			
			if (doInfoPrint >= 1)  {
				System.out.println("ERROR - during 'bySQL_CheckForTablNameInDatabase' for '" + dbName + "' and table '" + tablName + "'");
			}
			e.printStackTrace();
			retVal = false;
		}
    	
		return retVal;
	}
		
	/**
	 * Sets the Iceberg property write.parquet.compression-codec on dbName.tablName in the current
	 * catalog. Codec names are compared ignoring case but passed on as given, so 'GZIP' stays
	 * 'GZIP'; anything outside the list, such as 'bzip2', becomes 'zstd'. Returns true once ALTER
	 * TABLE ran without throwing.
	 */
	public boolean bySQL_AlterTableCompressionCodecInDatabase  (String dbName, String tablName, String comprCodec, int doInfoPrint) {

		boolean retVal = false;
		
		Dataset<Row> the_resInf = null;
		
        try {
        	
        	// accepted codecs: uncompressed, snappy, gzip, lzo, brotli, lz4, zstd - anything else falls back to zstd
    		String comprType = comprCodec;
    		if (!comprType.equalsIgnoreCase("uncompressed") && !comprType.equalsIgnoreCase("snappy") && !comprType.equalsIgnoreCase("gzip")
    									  && !comprType.equalsIgnoreCase("lzo") && !comprType.equalsIgnoreCase("brotli") 
    									  && !comprType.equalsIgnoreCase("lz4") && !comprType.equalsIgnoreCase("zstd")) {
    			comprType = "zstd";            				    		
    		}    			
            	
        	// The property governs the Parquet files Iceberg writes after this statement.
        	String sqlQuery = "ALTER TABLE " + dbName + "." + tablName + " SET TBLPROPERTIES ('write.parquet.compression-codec' = '" + comprType + "');";             

			the_resInf = spk.sql(sqlQuery);
			
		    if  (doInfoPrint >= 1) {

			    System.out.println("Result of SQL-statement '" + sqlQuery + "':");
				the_resInf.show((int) the_resInf.count(), false);
			    
			    System.out.println("Number of result-rows = " + the_resInf.count());
		    }
			
			retVal = true;
			
		} catch (Exception e) {
			
			if (doInfoPrint >= 1)  {
				System.out.println("ERROR - during 'bySQL_AlterTableCompressionCodecInDatabase' for '" + dbName + "' and table '" + tablName + "'");
			}
			e.printStackTrace();
			retVal = false;
		}
    	
		return retVal;
	}
	
	
	/**
	 * Prints the CREATE TABLE text Spark generates for the fully qualified table. Returns -7 when
	 * the statement ran and -90 on any exception; the DDL lines are printed whatever doInfoPrint
	 * is.
	 */
	public int bySQL_ShowCreateTable_Statement  (String catalogNam, String dbName, String tablName, int doInfoPrint) {

		int retVal = -7;	
		String methNam = "bySQL_ShowCreateTable_Statement";
		
		Dataset<Row> the_resInf = null;
		String sqlQuery = "";
        
		try {
             		
             	sqlQuery = "SHOW CREATE TABLE " + catalogNam + "." + dbName + "." + tablName + ";";
	         
				the_resInf = spk.sql(sqlQuery);            

			    if  (doInfoPrint >= 1) {
			
			    	System.out.println("Result of SQL-statement '" + sqlQuery + "':");
			    	the_resInf.show((int) the_resInf.count(), false);			    
			    	
			    	System.out.println("Number of result-rows = " + the_resInf.count());
			    }

				// The result has one string column, so index 0 holds the statement text.
				String[] myStrArr = the_resInf.collectAsList().stream().map(row -> row.getString(0)).toArray(String[]::new);
			    System.out.println("myStrArr:");
			    System.out.println("  " + Arrays.deepToString(myStrArr));
			    
		} catch (Exception e) {
			
			if (doInfoPrint >= 1)  {
				System.out.println("ERROR - during '" + methNam + "' for '" + dbName + "' and table '" + tablName + "'");
			}
			e.printStackTrace();
			retVal = -90;
		}
    	
		return retVal;
	}
	
	
	/**
	 * Walks catalog, then database, then table, and stops at the first missing level: -10 no
	 * catalog, -20 no database, -30 no table, 0 found, -90 on an exception. Each level is a SHOW
	 * query whose string column is searched for an exact match.
	 */
	public int bySQL_CheckTablExistsInCatalogInDatabase  (String catalogNam, String dbName, String tablName, int doInfoPrint) {

		int retVal = -7;
		boolean chkVal = false;
		
        boolean doExtendedInfoPrint = true;
		
		Dataset<Row> the_resInf = null;
		String sqlQuery = "";
			
        try {
             	sqlQuery = "SHOW CATALOGS" + ";";
        	         
			the_resInf = spk.sql(sqlQuery);
            
		    if  (doInfoPrint >= 1) {
		
			    System.out.println("Result of SQL-statement '" + sqlQuery + "':");
				the_resInf.show((int) the_resInf.count(), false);			    
				
			    System.out.println("Number of result-rows = " + the_resInf.count());
		    }
		    
			String[] myStrArr = the_resInf.collectAsList().stream().map(row -> row.getString(0)).toArray(String[]::new);
			// An exact match of the catalog name against column 0 of SHOW CATALOGS.
			chkVal = Arrays.asList(myStrArr).contains(catalogNam);
            
			if ( (doExtendedInfoPrint == true) && (doInfoPrint >= 1) ) {
			    System.out.println("myStrArr:");
				System.out.println("  " + Arrays.deepToString(myStrArr));
            }			

            if ( chkVal == true ) {
            	 
            	// Databases are listed inside catalogNam, and the table step below lists the
            	// tables of catalogNam.dbName.
            	sqlQuery = "SHOW DATABASES IN " + catalogNam + ";";	         
     			the_resInf = spk.sql(sqlQuery);            
            
    		    if  (doInfoPrint >= 1) {
    		
    			    System.out.println("Result of SQL-statement '" + sqlQuery + "':");
    				the_resInf.show((int) the_resInf.count(), false);			    
    				
    			    System.out.println("Number of result-rows = " + the_resInf.count());
    		    }
    		    
    			myStrArr = the_resInf.collectAsList().stream().map(row -> row.getString(0)).toArray(String[]::new);
    			
   				chkVal = Arrays.asList(myStrArr).contains(dbName);
                
    			if ( (doExtendedInfoPrint == true) && (doInfoPrint >= 1) ) {
    			    System.out.println("myStrArr:");
    				System.out.println("  " + Arrays.deepToString(myStrArr));
                }
                
                if ( chkVal == true ) {                	
                	
                	sqlQuery = "SHOW TABLES IN " + catalogNam + "." + dbName + ";";	         
         			the_resInf = spk.sql(sqlQuery);            
                
        		    if  (doInfoPrint >= 1) {
        		
        			    System.out.println("Result of SQL-statement '" + sqlQuery + "':");
        				the_resInf.show((int) the_resInf.count(), false);			    
        				
        			    System.out.println("Number of result-rows = " + the_resInf.count());
        		    }
        		    
        			// Index 1 is tableName, the same column layout used in
        			// bySQL_CheckForTablNameInDatabase.
        			myStrArr = the_resInf.collectAsList().stream().map(row -> row.getString(1)).toArray(String[]::new);
                    
			    	if ( (doExtendedInfoPrint == true) && (doInfoPrint >= 1) ) {
					    System.out.println("myStrArr:");
					    System.out.println("  " + Arrays.deepToString(myStrArr));
			        }
				    
        			chkVal = Arrays.asList(myStrArr).contains(tablName);
        			
                    if ( chkVal == true ) {
                    	retVal = 0;  // the table exists in the chain catalog - database - table
            			if  (doInfoPrint >= 1) {
            				System.out.println("Table '" + tablName + "' exists in database '" + dbName + "'.");
            			}
                    }
                    else {
                    	retVal = -30;                    	
                    	if  (doInfoPrint >= 1) {
                    		System.out.println("Table '" + tablName + "' DOES NOT EXIST in database '" + dbName + "' in catalog '" + catalogNam + "'.");
                    	}
                    }
                }
                else {
                	retVal = -20;
                	if  (doInfoPrint >= 1) {
                		System.out.println("Database '" + dbName + "' DOES NOT EXIST in catalog '" + catalogNam + "'.");
                	}
                }
            }
            else {
            	retVal = -10;
            	if  (doInfoPrint >= 1) {
            		System.out.println("Catalog '" + catalogNam + "' DOES NOT EXIST.");
            	}            	
            }
			
		} catch (Exception e) {
			
			if (doInfoPrint >= 1)  {
				System.out.println("ERROR - during 'bySQL_CheckTablExistsInCatalogInDatabase' for '" + dbName + "' and table '" + tablName + "'");
			}
			e.printStackTrace();
			retVal = -90;
		}
    	
		return retVal;
	}
	
	
	/**
	 * Runs any SQL text and returns the result, or null on failure. Spark executes commands such
	 * as CREATE, DROP and INSERT during spk.sql itself, while a SELECT runs only when it is shown
	 * or counted. With doInfoPrint at 1 or more the result is counted, shown and counted again, so
	 * a query runs several times.
	 */
	public Dataset<Row> bySQL_PerformSqlCommand (String sqlCommand, int doInfoPrint) {
		
		Dataset<Row> the_resInf = null;
		String sqlQuery = sqlCommand;
		
		try {
			
		    if  (doInfoPrint >= 1) {
		    	System.out.println("Performing SQL-query '" + sqlQuery + "' ...");
		    }
			
			the_resInf = spk.sql(sqlQuery);
			
		    if  (doInfoPrint >= 1) {

			    System.out.println("Result of SQL-query '" + sqlQuery + "':");
				the_resInf.show((int) the_resInf.count(), false);
			    
			    System.out.println("Number of result-rows = " + the_resInf.count());
		    }
			
		} catch (Exception e) {
			
			if (doInfoPrint >= 1)  {
				System.out.println("ERROR occurred during executing SQL command sequence '" + sqlQuery + "'.");
			}
			e.printStackTrace();
			the_resInf = null;
		}
		
		return the_resInf;
	}

}
