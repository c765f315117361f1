/*
 * Runs three separate local Spark demos and a few console and file helpers. Each demo method
 * builds or reuses a local session with getOrCreate and lowers the log level. It then works only
 * on its own data and stops the session at the end, so the demos can run one after another but
 * never share datasets. The first two build an eight-row car table from a schema written in code,
 * print it several ways and query it through a temporary SQL view; the second can also write
 * Parquet copies. The third loads three CSV files with header and type inference, can rewrite them
 * as CSV, then writes each loaded table as uncompressed Parquet.
 */
package com.fenrelia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.spark.api.java.JavaSparkContext;
import org.apache.spark.sql.Dataset;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.RowFactory;
import org.apache.spark.sql.SparkSession;
import org.apache.spark.sql.types.DataTypes;
import org.apache.spark.sql.types.StructField;
import org.apache.spark.sql.types.StructType;

import scala.collection.Iterator;

public class simpleSpark {

    /**
     * Deletes depth-first: a folder's children are removed before the folder itself, because
     * File.delete only removes an empty directory. A plain file skips the loop and goes straight
     * to delete.
     */
    private void delRecursiveDirectoryAndContent( File pathToFolderOrFile ) {
        // Delete a file or folder and its content.
        if ( pathToFolderOrFile.isDirectory() ) {
            for ( File subDirOrFile : pathToFolderOrFile.listFiles() ) {
                delRecursiveDirectoryAndContent( subDirOrFile );
            }
        }
        pathToFolderOrFile.delete();
    }

    public void deleteRecursiveDirectoryAndContent( String pathToFolderOrPathFileName ) {
        // Delete a file or folder (and its content) with the given 'pathToFolderOrPathFileName'
        File pathToFolderOrFile = new File( pathToFolderOrPathFileName );
        delRecursiveDirectoryAndContent( pathToFolderOrFile );
    }

    public void printStructTypeSchema( StructType sT ) {
        // Relies on the schema's text form, StructType(StructField(...),StructField(...)).
        // Replacing the leading StructType( with a space and the closing )) with ) strips the
        // outer wrapper. The regex then breaks the line before each further StructField and
        // indents it by one space, so every field lines up under the first.
        String tmpStr = sT.toString();
        tmpStr = tmpStr.replace( "StructType(", " " ).replace( "))", ")" );
        tmpStr = tmpStr.replaceAll( "(,StructField)" , ",\n StructField" );
        System.out.println(tmpStr);
    }

    public void printStructTypeSchemaIterate( StructType sT ) {
        // Walks the fields with the Scala iterator that StructType exposes and prints one field
        // per line. The content matches the version above, but it does not depend on editing the
        // schema's text.
        Iterator< StructField > it = sT.iterator();
        while ( it.hasNext() ) {
            StructField fld = it.next();
            String tmpStrg = fld.toString();
            System.out.println(tmpStrg);
        }
    }

    public void printListOfRows( List< Row > lR ) {
        for ( Row rw : lR ) {
            System.out.println(rw);
        }
    }

    /**
     * Builds the car table, prints its schema and rows, shows and counts it, then filters it with
     * SQL.
     */
    public void demoCreateSparkTabsAndShow() {
        // getOrCreate reuses an active session if one exists, so the app name and master only take
        // effect when none is running; local[*] uses one worker thread per available core.
        SparkSession sparkSession = SparkSession.builder()
                .appName("my_spark_example")
                .master("local[*]")
                .getOrCreate();
        // Wraps the same SparkContext only to set the log level to ERROR, which keeps Spark's INFO
        // output from burying the printed tables.
        JavaSparkContext jsc = new JavaSparkContext( sparkSession.sparkContext() );
        jsc.setLogLevel("ERROR");

        // define Schema:
        StructType stTy = new StructType();
        // Each add returns a new StructType, so the result must be reassigned. The field order
        // here fixes the column order that the row values below must follow.
        stTy = stTy.add("id",DataTypes.IntegerType,false);    // not nullable
        stTy = stTy.add("car_name",DataTypes.StringType,true);
        stTy = stTy.add("horse_power",DataTypes.IntegerType,true);
        stTy = stTy.add("max_speed",DataTypes.IntegerType,true);
        stTy = stTy.add("list_price",DataTypes.DoubleType,true);
        System.out.println( "stTy: Schema (" + "version 1)" );
        printStructTypeSchema(stTy);
        System.out.println( "stTy: Schema (" + "version 2 - with iterator)" );
        printStructTypeSchemaIterate(stTy);
        System.out.println();

        // define entries/rows:
        List< Row > dat = new ArrayList<>();
        // Offset added to every id; at 0 the ids are 1, 2, 5, 8, 13, 14, 17 and 19. Values go in
        // schema order, and their Java types (Integer, String, Integer, Integer, and Double
        // through the d suffix) must match the declared column types, or Spark fails when it
        // converts the rows.
        int baseId = 0;
        dat.add( RowFactory.create(baseId +  1,"Borgward",  40, 100,  5000.d ) );
        dat.add( RowFactory.create(baseId +  2,"Buick",     70, 130, 11000.d ) );
        dat.add( RowFactory.create(baseId +  5,"Audi 80",  100, 170, 18000.d ) );
        dat.add( RowFactory.create(baseId +  8,"Manta",    120, 210, 26000.d ) );
        dat.add( RowFactory.create(baseId + 13,"Fendt",     30,  40, 31000.d ) );
        dat.add( RowFactory.create(baseId + 14,"Bentley",  250, 260, 80000.d ) );
        dat.add( RowFactory.create(baseId + 17,"Maybach",  340, 290,180000.d ) );
        dat.add( RowFactory.create(baseId + 19,"Ferrari",  550, 360,480000.d ) );
        System.out.println( "'dat': all rows" );
        printListOfRows(dat);

        // Pairs the in-memory rows with the schema. show prints at most the first twenty rows,
        // which covers all eight here, and count runs a full job.
        Dataset< Row > daSet = sparkSession.createDataFrame(dat,stTy);
        daSet.show();
        System.out.println("Number of rows in DataSet = " + daSet.count());
        System.out.println("Schema of DataSet (above):");
        daSet.printSchema();
        System.out.println("- - - - - - - - - - - - - - - ");
        System.out.println("Create temporary view 'some_cars' for the DataFrame which contains"
                + " the data about some cars and then do a SQL-query." );
        // Registers the dataset under a name scoped to the session so that sparkSession.sql can
        // refer to it; createOrReplace means a second registration in the same session just
        // rebinds the name.
        daSet.createOrReplaceTempView("some_cars");
        // Both bounds are strict. Of the eight cars only Buick (130), Audi 80 (170), Manta (210)
        // and Bentley (260) pass, so the printed count is 4; Borgward at 100 and Maybach at 290
        // fall just outside.
        String sqlQuery1 = "SELECT * FROM some_cars WHERE max_speed<280 AND max_speed>110";
        System.out.println("Result of SQL-query '" + sqlQuery1 + "':");
        Dataset<Row> sqlDF = sparkSession.sql( sqlQuery1 );
        sqlDF.show();
        System.out.println("Number of result-rows = " + sqlDF.count());
        System.out.println("- - - ");
        // sparkSession and jsc share one SparkContext, so stopping the session already ends the
        // context; the next demo's getOrCreate then starts a new one.
        sparkSession.stop();
        jsc.stop();
    } // demoCreateSparkTabsAndShow()

    /**
     * Same table and query as the first demo, with optional Parquet output between the load and
     * the query. Both write flags start false, so by default nothing is written.
     */
    public void demoCreateSparkTabsShowAndSaveAsParquet() {
        // parameters:
        boolean bDoWrite_daSet_Parquet_1FileTwoForms = false;
        int baseId = 0;

        SparkSession sparkSession = SparkSession.builder()
                .appName("my_spark_example")
                .master("local[*]")
                .getOrCreate();
        JavaSparkContext jsc = new JavaSparkContext( sparkSession.sparkContext() );
        jsc.setLogLevel("ERROR");

        // define Schema:
        StructType stTy = new StructType();
        stTy = stTy.add("id",DataTypes.IntegerType,false);    // not nullable
        stTy = stTy.add("car_name",DataTypes.StringType,true);
        stTy = stTy.add("horse_power",DataTypes.IntegerType,true);
        stTy = stTy.add("max_speed",DataTypes.IntegerType,true);
        stTy = stTy.add("list_price",DataTypes.DoubleType,true);
        System.out.println( "stTy: Schema (" + "version 1)" );
        printStructTypeSchema(stTy);
        System.out.println( "stTy: Schema (" + "version 2 - with iterator)" );
        printStructTypeSchemaIterate(stTy);
        System.out.println();

        // define entries/rows:
        List< Row > dat = new ArrayList<>();
        dat.add( RowFactory.create(baseId +  1,"Borgward",  40, 100,  5000.d ) );
        dat.add( RowFactory.create(baseId +  2,"Buick",     70, 130, 11000.d ) );
        dat.add( RowFactory.create(baseId +  5,"Audi 80",  100, 170, 18000.d ) );
        dat.add( RowFactory.create(baseId +  8,"Manta",    120, 210, 26000.d ) );
        dat.add( RowFactory.create(baseId + 13,"Fendt",     30,  40, 31000.d ) );
        dat.add( RowFactory.create(baseId + 14,"Bentley",  250, 260, 80000.d ) );
        dat.add( RowFactory.create(baseId + 17,"Maybach",  340, 290,180000.d ) );
        dat.add( RowFactory.create(baseId + 19,"Ferrari",  550, 360,480000.d ) );
        System.out.println( "'dat': all rows" );
        printListOfRows(dat);

        Dataset< Row > daSet = sparkSession.createDataFrame(dat,stTy);
        daSet.show();
        System.out.println("Number of rows in DataSet = " + daSet.count());
        System.out.println("Schema of DataSet (above):");
        daSet.printSchema();

        // save as Parquet:
        boolean bDoWrite_daSet_AsDiffParquet = false;
        if ( bDoWrite_daSet_AsDiffParquet ) {
            daSet.coalesce(1).write().mode("Overwrite").parquet(
                    "/home/jdoe/wsl_java_projs/_test_save_/test_PQ_1a_from_some_cars" );
            daSet.coalesce(1).write().mode("Append").parquet(
                    "/home/jdoe/wsl_java_projs/_test_save_/test_PQ_1b_from_some_cars");
            daSet.write().mode("Overwrite").parquet(
                    "/home/jdoe/wsl_java_projs/_test_save_/test_PQ_2a_from_some_cars");
            daSet.write().mode("Append").parquet(
                    "/home/jdoe/wsl_java_projs/_test_save_/test_PQ_2b_from_some_cars");
            // The compression option picks the Parquet codec for each write; without it Spark uses
            // its session default, which is snappy unless configured otherwise.
            daSet.coalesce(1).write().option("compression","gzip").mode("Overwrite").parquet(
                    "/home/jdoe/wsl_java_projs/_test_save_/test_PQ_3a_from_some_cars");
            daSet.write().option("compression","gzip").mode("Overwrite").parquet(
                    "/home/jdoe/wsl_java_projs/_test_save_/test_PQ_3b_from_some_cars");
            daSet.coalesce(1).write().option("compression","zstd").mode("Overwrite").parquet(
                    "/home/jdoe/wsl_java_projs/_test_save_/test_PQ_4a_from_some_cars");
            daSet.write().option("compression","zstd").mode("Overwrite").parquet(
                    "/home/jdoe/wsl_java_projs/_test_save_/test_PQ_4b_from_some_cars");
            daSet.coalesce(1).write().option("compression","uncompressed").mode("Overwrite").parquet(
                    "/home/jdoe/wsl_java_projs/_test_save_/test_PQ_5a_from_some_cars");
            daSet.write().option("compression","uncompressed").mode("Overwrite").parquet(
                    "/home/jdoe/wsl_java_projs/_test_save_/test_PQ_5b_from_some_cars");
        }
        // Writes single-file copies in two codecs, once with Overwrite and once with Append, each
        // into its own folder.
        if ( bDoWrite_daSet_Parquet_1FileTwoForms ) {
            daSet.coalesce(1).write().option("compression","uncompressed").mode("Overwrite").parquet(
                    "/home/jdoe/wsl_java_projs/_test_save_/ParQ_OV_of_some_cars_1file_uncompressed");
            daSet.coalesce(1).write().option("compression","gzip").mode("Overwrite").parquet(
                    "/home/jdoe/wsl_java_projs/_test_save_/ParQ_OV_of_some_cars_1file_gzip");
            daSet.coalesce(1).write().option("compression","uncompressed").mode("Append").parquet(
                    "/home/jdoe/wsl_java_projs/_test_save_/ParQ_AP_of_some_cars_1file_uncompressed");
            daSet.coalesce(1).write().option("compression","gzip").mode("Append").parquet(
                    "/home/jdoe/wsl_java_projs/_test_save_/ParQ_AP_of_some_cars_1file_gzip");
        }

        System.out.println("- - - - - - - - - - - - - - - ");
        System.out.println("Create temporary view 'some_cars' for the DataFrame which contains"
                + " the data about some cars and then do a SQL-query." );
        daSet.createOrReplaceTempView("some_cars");
        String sqlQuery1 = "SELECT * FROM some_cars WHERE max_speed<280 AND max_speed>110";
        System.out.println("Result of SQL-query '" + sqlQuery1 + "':");
        Dataset<Row> sqlDF = sparkSession.sql( sqlQuery1 );
        sqlDF.show();
        System.out.println("Number of result-rows = " + sqlDF.count());
        System.out.println("- - - ");
        sparkSession.stop();
        jsc.stop();
    } // demoCreateSparkTabsShowAndSaveAsParquet()

    /**
     * Loads three CSV tables independently, each behind its own flag, so any one can be switched
     * off without touching the others.
     */
    public void demoCsvLoadTabsAndUseThem() {
        SparkSession sparkSession = SparkSession.builder()
                .appName("my_spark_example")
                .master("local[*]")
                .getOrCreate();
        JavaSparkContext jsc = new JavaSparkContext( sparkSession.sparkContext() );
        jsc.setLogLevel("ERROR");

        // Read from CSV-Files:
        boolean doWriteDatFramsAsCsvFiles = true; // <- 'tab_<...>__AS_CSV/part*.csv'
        // tab_my_cars.csv
        Dataset< Row > tab_my_cars = sparkSession.emptyDataFrame();
        // tab_arbitraryproducts.csv
        Dataset< Row > tab_arbitraryproducts = sparkSession.emptyDataFrame();
        // tab_employees1_small.csv
        Dataset< Row > tab_employees1_small = sparkSession.emptyDataFrame();

        // The three datasets start as empty frames rather than null, so the Parquet step below can
        // call isEmpty on a table whose load was switched off.
        boolean bDoReadWriteCsvTab_tab_my_cars = true;
        if ( bDoReadWriteCsvTab_tab_my_cars ) {
            System.out.println("Load CSV-file 'tab_my_cars.csv':");
            // header takes the column names from the first line. inferSchema makes an extra pass
            // over the data to choose numeric and other types instead of reading every column as a
            // string. A missing file makes load throw an AnalysisException.
            tab_my_cars = sparkSession.read().format("csv")
                    .option("sep",",")          // default ","
                    .option("inferSchema","true")
                    .option("header","true")
                    .load("/home/jdoe/wsl_java_projs/_test_csv_files_/tab_my_cars.csv");
            tab_my_cars.show();
            System.out.println("Number of rows = " + tab_my_cars.count());
            System.out.println("Schema of dataset 'tab_my_cars':");
            tab_my_cars.printSchema();
            if ( doWriteDatFramsAsCsvFiles ) {
                System.out.println("Save DataSet of the 'tab_my_cars' to a"
                        + " CSV-file in '.../_test_save_/test_CSVs/tab_my_cars__AS_CSV'.");
                // No save mode is set, so the write uses Spark's default of failing when the
                // target folder already exists; a rerun needs that folder removed first, for
                // example with deleteRecursiveDirectoryAndContent. coalesce(1) yields a single
                // part-*.csv file, and the header option writes the column names as its first
                // line.
                tab_my_cars.coalesce(1).write().option("header", true)
                        .csv("/home/jdoe/wsl_java_projs/_test_save_/test_CSVs/tab_my_cars__AS_CSV");
            } // if
            System.out.println("- - - ");
        }

        boolean bDoReadWriteCsvTab_tab_arbitraryproducts = true;
        if ( bDoReadWriteCsvTab_tab_arbitraryproducts ) {
            System.out.println("Load CSV-file 'tab_arbitraryproducts.csv':");
            tab_arbitraryproducts = sparkSession.read().format("csv")
                    .option("sep",",")          // default ","
                    .option("inferSchema","true")
                    .option("header","true")
                    .load("/home/jdoe/wsl_java_projs/_test_csv_files_/tab_arbitraryproducts.csv");
            tab_arbitraryproducts.show();
            System.out.println("Number of rows = " + tab_arbitraryproducts.count());
            System.out.println("Schema of dataset 'tab_arbitraryproducts':");
            tab_arbitraryproducts.printSchema();
            if ( doWriteDatFramsAsCsvFiles ) {
                System.out.println("Save DataSet of the 'tab_arbitraryproducts' to a"
                        + " CSV-file in '.../_test_save_/test_CSVs/tab_arbitraryproducts__AS_CSV'.");
                tab_arbitraryproducts.coalesce(1).write().option("header", true)
                        .csv("/home/jdoe/wsl_java_projs/_test_save_/test_CSVs/tab_arbitraryproducts__AS_CSV");
            } // if
            System.out.println("- - - ");
        }

        boolean bDoReadWriteCsvTab_tab_employees1_small = true;
        if ( bDoReadWriteCsvTab_tab_employees1_small ) {
            System.out.println("Load CSV-file 'tab_employees1_small.csv':");
            tab_employees1_small = sparkSession.read().format("csv")
                    .option("sep",",")          // default ","
                    .option("inferSchema","true")
                    .option("header","true")
                    .load("/home/jdoe/wsl_java_projs/_test_csv_files_/tab_employees1_small.csv");
            tab_employees1_small.show();
            System.out.println("Schema of dataset 'tab_employees1_small':");
            tab_employees1_small.printSchema();
            if ( doWriteDatFramsAsCsvFiles ) {
                System.out.println("Save DataSet of the 'tab_employees1_small' to a"
                        + " CSV-file in '.../_test_save_/test_CSVs/tab_employees1_small__AS_CSV'.");
                tab_employees1_small.coalesce(1).write().option("header", true)
                        .csv("/home/jdoe/wsl_java_projs/_test_save_/test_CSVs/tab_employees1_small__AS_CSV");
            } // if
            System.out.println("- - - ");
        }

        // write Parquet with OVERWRITE:
        boolean bDoWriteParquetOverwriteAboveTabs = true;
        if ( bDoWriteParquetOverwriteAboveTabs ) {
            // isEmpty runs a small job on the data, so a table whose load was skipped, or a CSV
            // holding only a header, is not written. These writes are not coalesced, so each
            // folder holds one part file per partition.
            if ( ! tab_my_cars.isEmpty() ) {
                tab_my_cars.write().option("compression","uncompressed").mode("Overwrite").parquet(
                        "/home/jdoe/wsl_java_projs/_test_save_/test_PQ-x_OV_from_tab_my_cars");
            }
            if ( ! tab_arbitraryproducts.isEmpty() ) {
                tab_arbitraryproducts.write().option("compression","uncompressed").mode("Overwrite").parquet(
                        "/home/jdoe/wsl_java_projs/_test_save_/test_PQ-x_OV_from_tab_arbitraryproducts");
            }
            if ( ! tab_employees1_small.isEmpty() ) {
                tab_employees1_small.write().option("compression","uncompressed").mode("Overwrite").parquet(
                        "/home/jdoe/wsl_java_projs/_test_save_/test_PQ-x_OV_from_tab_employees1_small");
            }
        }

        System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
        sparkSession.stop();
        jsc.stop();
    } // demoCsvLoadTabsAndUseThem()

} // class
