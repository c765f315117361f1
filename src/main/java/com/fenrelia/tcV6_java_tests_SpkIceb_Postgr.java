/*
 * Drives manual test runs of Spark with Iceberg tables and of PostgreSQL work, through static
 * methods that each take a ready session helper object or build their own test objects. Most
 * methods are fixed call sequences on a SparkIcebTstA object: they list catalogs and databases,
 * create or delete databases, fill tables, and print query results, with a listing after each
 * change so the console shows its effect. do_Test_Only_SparkIceberg owns the full session life
 * cycle, from construction to stop. do_PostgreSQL_SparkIceberg_Tests_A uses local boolean switches
 * to choose which timed test blocks run.
 */
package com.fenrelia;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds only static entry points and no state, so each method depends solely on the object it is
 * given or creates.
 */
public class tcV6_java_tests_SpkIceb_Postgr {

    /**
     * Makes the helper write generated random strings into three files under a Windows temp
     * folder, one file per generator method; each call passes its own integer, 50, 60 or 70, and
     * the helper decides what that count means.
     */
    public static void doSomeOutputToFileWriteTestsForRandomStrings(SparkIcebTstA aSpkIcebObj) {

        System.out.println("\n\nOutput-Tests in files for generated random strings:\n\n");

        aSpkIcebObj.outputToFileWriteTestOf_createRandomString1("C:\\Temp\\Outputs_for_'createRandomString1'.txt",   50 );
        aSpkIcebObj.outputToFileWriteTestOf_createRandomString2("C:\\Temp\\Outputs_for_'createRandomString2'.txt",   60 );
        aSpkIcebObj.outputToFileWriteTestOf_createRandomStringRange("C:\\Temp\\Outputs_for_'createRandomStringRange'.txt", 70 );
    }

    /**
     * Runs a full round trip: it lists the catalogs, lists the databases, creates the databases,
     * lists again, deletes them and lists a third time, so the output shows the databases
     * appearing and then disappearing; every call passes the same trailing argument 1.
     */
    public static void DatabaseCreateDelete_Test_for_main(SparkIcebTstA aSpkIcebObj) {

        System.out.println("\n\nDatabaseCreateDelete_Test_for_main:\n\n");

        aSpkIcebObj.bySQL_ShowCatalogs(1);
        aSpkIcebObj.bySQL_ShowDatabases(1);
        aSpkIcebObj.doCreateCheckSparkDatabase_db_one_two_three_novas(1);
        aSpkIcebObj.bySQL_ShowDatabases(1);
        aSpkIcebObj.doDeleteCheckSparkDatabase_db_one_two_three_novas(1);
        aSpkIcebObj.bySQL_ShowDatabases(1);
    }

    /**
     * Does the same first four steps as DatabaseCreateDelete_Test_for_main but leaves out the
     * delete, so the created databases stay in place for later table tests.
     */
    public static void doCreateMyTestingDatabases_for_main(SparkIcebTstA aSpkIcebObj) {

        System.out.println("\n\nDatabaseCreateDelete_Test_for_main:\n\n");

        aSpkIcebObj.bySQL_ShowCatalogs(1);
        aSpkIcebObj.bySQL_ShowDatabases(1);
        aSpkIcebObj.doCreateCheckSparkDatabase_db_one_two_three_novas(1);
        aSpkIcebObj.bySQL_ShowDatabases(1);
    }

    /**
     * For five databases in catalog local, lists the tables, creates and fills tables through the
     * helper, then lists them again, so each database's output shows its tables before and after
     * the fill.
     */
    public static void do_Test_CreateFillTablesInTestDatabases(SparkIcebTstA aSpkIcebObj) {

        aSpkIcebObj.bySQL_PerformSqlCommand("show tables from local.db_win_one;", 1);
        // The third argument is the same word that appears inside the table names queried later by
        // do_Test_ShowTabDatOfIcebergTabs, for example one for bigger_one_table.
        aSpkIcebObj.doCreateAndFillTablesInOneDatabase("local", "db_win_one", "one", 1);
        aSpkIcebObj.bySQL_PerformSqlCommand("show tables from local.db_win_one;", 1);

        aSpkIcebObj.bySQL_PerformSqlCommand("show tables from local.db_win_two;", 1);
        aSpkIcebObj.doCreateAndFillTablesInOneDatabase("local", "db_win_two", "two", 1);
        aSpkIcebObj.bySQL_PerformSqlCommand("show tables from local.db_win_two;", 1);

        aSpkIcebObj.bySQL_PerformSqlCommand("show tables from local.db_win_three;", 1);
        aSpkIcebObj.doCreateAndFillTablesInOneDatabase("local", "db_win_three", "three", 1);
        aSpkIcebObj.bySQL_PerformSqlCommand("show tables from local.db_win_three;", 1);

        aSpkIcebObj.bySQL_PerformSqlCommand("show tables from local.db_win_nova;", 1);
        aSpkIcebObj.doCreateAndFillTablesInOneDatabase("local", "db_win_nova", "nova", 1);
        aSpkIcebObj.bySQL_PerformSqlCommand("show tables from local.db_win_nova;", 1);

        aSpkIcebObj.bySQL_PerformSqlCommand("show tables from local.db_win_nova2;", 1);
        aSpkIcebObj.doCreateAndFillTablesInOneDatabase("local", "db_win_nova2", "nova2", 1);
        aSpkIcebObj.bySQL_PerformSqlCommand("show tables from local.db_win_nova2;", 1);
    }

    /**
     * Prints the catalogs and databases, then for each of the five databases lists its tables and
     * selects the first 10 rows from five tables: the base table and its _A, _B, _C and _std
     * variants. That makes 25 select queries in all, each printed with blank lines and a dashed
     * rule between databases.
     */
    public static void do_Test_ShowTabDatOfIcebergTabs(SparkIcebTstA aSpkIcebObj) {

        System.out.println("\n\ndo_Test_CreateFillTablesInTestDatabases:\n\n");

        aSpkIcebObj.bySQL_ShowCatalogs(1);
        aSpkIcebObj.bySQL_ShowDatabases(1);

        System.out.println("");
        System.out.println("Show from every table in each test database with SQL-Commands some table content for checking up...");
        System.out.println("");

        System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
        System.out.println("");
        System.out.println("Database 'db_win_one':");
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("show tables from local.db_win_one;", 1);
        System.out.println("");
        // The limit 10 clause keeps console output small however many rows the fill step wrote.
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_one.bigger_one_table limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_one.bigger_one_table_A limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_one.bigger_one_table_B limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_one.bigger_one_table_C limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_one.bigger_one_table_std limit 10;", 1);
        System.out.println("");

        System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
        System.out.println("");
        System.out.println("Database 'db_win_two':");
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("show tables from local.db_win_two;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_two.bigger_two_table limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_two.bigger_two_table_A limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_two.bigger_two_table_B limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_two.bigger_two_table_C limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_two.bigger_two_table_std limit 10;", 1);
        System.out.println("");

        System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
        System.out.println("");
        System.out.println("Database 'db_win_three':");
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("show tables from local.db_win_three;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_three.bigger_three_table limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_three.bigger_three_table_A limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_three.bigger_three_table_B limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_three.bigger_three_table_C limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_three.bigger_three_table_std limit 10;", 1);
        System.out.println("");

        System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
        System.out.println("");
        System.out.println("Database 'db_win_nova':");
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("show tables from local.db_win_nova;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_nova.bigger_nova_table limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_nova.bigger_nova_table_A limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_nova.bigger_nova_table_B limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_nova.bigger_nova_table_C limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_nova.bigger_nova_table_std limit 10;", 1);
        System.out.println("");

        System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
        System.out.println("");
        System.out.println("Database 'db_win_nova2':");
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("show tables from local.db_win_nova2;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_nova2.bigger_nova2_table limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_nova2.bigger_nova2_table_A limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_nova2.bigger_nova2_table_B limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_nova2.bigger_nova2_table_C limit 10;", 1);
        System.out.println("");
        aSpkIcebObj.bySQL_PerformSqlCommand("select * from local.db_win_nova2.bigger_nova2_table_std limit 10;", 1);
        System.out.println("");
    }

    /**
     * Asks the helper twice whether a table exists in local.db_win_nova2 and prints the integer it
     * returns; only the helper defines what that integer means.
     */
    public static void do_Test_CheckSomeTableExists(SparkIcebTstA aSpkIcebObj) {

        int chkVal=0;

        chkVal=aSpkIcebObj.bySQL_CheckTablExistsInCatalogInDatabase("local", "db_win_nova2", "bigger_nova2_table_B", 1);
        System.out.println("Check-Table 'local.db_win_nova2.bigger_nova2_table_B' delivers '"+chkVal+"'.");

        // This call passes 0 rather than 1 as its last argument, so the two checks differ in the
        // table name and in that flag.
        chkVal=aSpkIcebObj.bySQL_CheckTablExistsInCatalogInDatabase("local", "db_win_nova2", "bigger_nova2_table_C", 0);
        System.out.println("Check-Table 'local.db_win_nova2.bigger_nova2_table_C' delivers '"+chkVal+"'.");
    }

    /**
     * Creates and fills short test tables in local.db_win_nova2 through SQL DDL; any
     * ParseException from the helper passes straight up to the caller.
     */
    public static void do_Test_CreateSomeTablesWithSQL(SparkIcebTstA aSpkIcebObj) throws ParseException {

        aSpkIcebObj.bySQL_DDL_Test_CreateFillShortTestTables1("local", "db_win_nova2", 1);
    }

    /**
     * Builds its own helper object, runs the SQL table creation test and then stops the session,
     * so the helper is used for exactly one test run.
     */
    public static void do_Test_Only_SparkIceberg() {

        SparkIcebTstA  aSpkIcebObj;

        // The master URL local[*] makes Spark run inside this JVM with one worker thread per
        // available processor; the last argument is a local warehouse directory.
        aSpkIcebObj = new SparkIcebTstA("my_local_app", "local[*]",  "C:\\Spark\\fst_local_warehouse");

        // Only ParseException is caught and printed, so that case still reaches the stop call
        // below; an unchecked exception would leave the method before the stop.
        try {
            do_Test_CreateSomeTablesWithSQL(aSpkIcebObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        System.out.println("");

        // Ends the Spark session and context after the test; the helper is not used again in this
        // method.
        aSpkIcebObj.stopOfSparkSessionAndJavaSparkContext();
    }

    /**
     * Runs up to four independent timed blocks, each gated by a local boolean literal; at present
     * only do_PostgreSQL_SpkIcebg_Tests is true, so only that block executes, and enabling another
     * means changing its literal. Each block creates its own TestMyCodeSpkIcebPgSql, so no state
     * carries from one block to the next.
     */
    public static void do_PostgreSQL_SparkIceberg_Tests_A() {

        boolean  do_Only_PostgreSQL_Test=false;

        if (do_Only_PostgreSQL_Test==true) {

            TestMyCodeSpkIcebPgSql  tstObj;
            long startTime,endTime;

            tstObj=new TestMyCodeSpkIcebPgSql();

            // System.nanoTime measures elapsed time, not clock time, so only the difference
            // between the two readings is meaningful.
            startTime = System.nanoTime();                                // time measuring

            tstObj.test_PostgrSql_DataTransferTablesToFile_VM1();

            endTime = System.nanoTime();                               // time measuring
            // The nanosecond difference divided by 1e9 gives seconds as a double; for example
            // 2,500,000,000 ns prints as 2.5 seconds.
            System.out.println("\n\nTests 'do_Only_PostgreSQL_Test' took " + (endTime - startTime)/1000000000.0 + " seconds");
        }

        boolean do_Only_Class_TransfDatSparkIcebg_Tests=false;

        if (do_Only_Class_TransfDatSparkIcebg_Tests==true) {

            TestMyCodeSpkIcebPgSql  tstObj;
            long startTime,endTime;

            tstObj=new TestMyCodeSpkIcebPgSql();

            startTime = System.nanoTime();                                // time measuring

            tstObj.Test_TransfDatSparkIcebg_Cls_3();

            endTime = System.nanoTime();                               // time measuring
            System.out.println("\n\nTests 'do_Only_Class_TransfDatSparkIcebg_Tests' took " + (endTime - startTime)/1000000000.0 + " seconds");
        }

        boolean  do_SparkIceberg_Evaluation_Tests=false;

        // Unlike the other blocks, this one takes its start time before constructing the test
        // object, so construction time is included in the reported duration.
        if (do_SparkIceberg_Evaluation_Tests==true) {

            long startTime,endTime;

            startTime = System.nanoTime();                                // time measuring

            TestMyCodeSpkIcebPgSql  tstObj;

            tstObj=new TestMyCodeSpkIcebPgSql();

            tstObj.test_SparkIceberg_DoSomeSqlQueriesAndOtherTests2();

            endTime = System.nanoTime();                                   // time measuring

            System.out.println("\n\n####################################################################################\n");
            System.out.println("Tests 'do_SparkIceberg_Evaluation_Tests' took " + (endTime - startTime)/1000000000.0 + " seconds");
        }

        boolean  do_PostgreSQL_SpkIcebg_Tests=true;

        if (do_PostgreSQL_SpkIcebg_Tests==true) {

            long startTime,endTime;

            startTime = System.nanoTime();                                // time measuring

            TestMyCodeSpkIcebPgSql  tstObj;

            tstObj=new TestMyCodeSpkIcebPgSql();
            // Runs the combined Spark Iceberg and PostgreSQL transfer test, passing a string
            // argument whose use is left to the test object.
            tstObj.test_TransfDatSpkIcebg_And_PostgrSql_VM1("sp_VM1_");

            endTime = System.nanoTime();                                   // time measuring

            System.out.println("\n\nTests 'do_PostgreSQL_SpkIcebg_Tests' took " + (endTime - startTime)/1000000000.0 + " seconds");
        }

        boolean  do_Some_Tests=false;
    }

    /**
     * Brackets a single PostgreSQL table creation run with start and end timestamps, giving a
     * rough wall-clock duration in the console.
     */
    public static void do_Test_CreateSomePostgreSQLTables_A() {

        // The pattern gives a four-digit year, month and day, then a 24-hour time with seconds;
        // HH, not hh, avoids a 12-hour clock without an AM or PM marker.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();

        System.out.println("Program START at ... " + dateFormat.format(date));
        System.out.println("-------------------------------------------------------------------");
        System.out.println("");

        // Creates the PostgreSQL-only test object and runs its one table creation step with
        // multiple inserts; any connection handling is left to that class.
        TestMyCodeOnlyPostgrSql theObj =new TestMyCodeOnlyPostgrSql();

        theObj.do_CreatePostgreSQLTableWithMultiInsert_BrunataTest2024April();

        // A Date records the instant when it is constructed, so a new one is needed here to print
        // the end time rather than the start time again.
        date = new Date();
        System.out.println("\nProgram END at ... "+dateFormat.format(date));
    }
}
