/*
 * Command-line entry point. With usageAsJAR fixed at true, it only prints a banner, the running
 * Java version and the version strings of the three transfer classes. The else branch is a set of
 * hard-wired test switches. The only one set to true there runs
 * tcV6_java_tests_SnFl2.doTest_SomeSQLQueriesOnSnowflake_V1; the others stay off until their local
 * flag is edited and the code recompiled.
 */
package com.fenrelia;

import java.time.Instant;

public class tcV6_java_tests {

    public static void main ( String[] args ) {
        boolean usageAsJAR = true;

        if ( usageAsJAR ) {
            String dateTimeString = "2026-11-03 14:23:01";
            System.out.println("JAR-file which contains Java methods (JDBC, BigQuery, Snowflake, local Spark-Iceberg) e.g. for tcSCRIPT 6.1, RDRS 7 and tcvm/Agent (www.vendor.example - "
                + dateTimeString + ").");
            // The property is read at run time, so it reports the JVM that is running the JAR.
            System.out.println("[System-Property 'java.version' = " + System.getProperty("java.version") + "]");
            // Each line calls a static version method on a transfer class and appends whatever
            // string it returns.
            System.out.println("  - Snowflake     (this) Library-Version = " + TransferDataSnowflake.snfGetVersionBOSSnowflakeLibrary());
            System.out.println("  - BigQuery      (this) Library-Version = " + TransferDataBigQuery.bqGetVersionBOSBigQueryLibrary());
            System.out.println("  - Spark-Iceberg (this) Library-Version = " + TransfDatSparkIcebg.TDSI_GetVersionOfSSpkIcebLibrary());
            boolean doPrintJavaVersion = false;
            if ( doPrintJavaVersion ) {
                System.out.println(" - - - ");
                System.out.println("java.version = " + System.getProperty("java.version"));
                System.out.println("java.runtime.version = " + System.getProperty("java.runtime.version"));
                System.out.println("java.specification.version = " + System.getProperty("java.specification.version"));
                System.out.println(" - - - ");
            }
        } // if
        else {
            boolean doSparkIcebergTests = false;

            boolean doOnlyPostgreSQLTests = false;
            if ( doOnlyPostgreSQLTests ) {
                tcV6_java_tests_SnFl2 obj = new tcV6_java_tests_SnFl2();
                obj.testMainForSnFlkDataTransfer_OnlyTests();
                System.out.println("-----------------------------------------------------------------");
            }

            boolean doSomeSQLQueriesOnSnowflake_V1 = true;
            if ( doSomeSQLQueriesOnSnowflake_V1 ) {
                tcV6_java_tests_SnFl2 clsObj = new tcV6_java_tests_SnFl2();
                clsObj.doTest_SomeSQLQueriesOnSnowflake_V1();
            } // if

            boolean doCheckTransfDatSnwFlkCls_OLD = false; // old methods
            if ( doCheckTransfDatSnwFlkCls_OLD ) {
                // create timestamp-string for filename of *.log-files:
                Instant currDateTime = Instant.now();
                // Instant.toString gives UTC time with a trailing Z. The replacements drop the Z,
                // turn T into an underscore and colons into hyphens so the text can go in a file
                // name. With nine fraction digits the text is 30 characters long. substring uses
                // the length from before the Z was removed, so it keeps 25 characters: date, time
                // and five fraction digits.
                String dateTimeStrg = currDateTime.toString(); // like this: "2025-08-26T11:37:42.573741200Z"
                // for filename of *.log:
                dateTimeStrg = dateTimeStrg.replaceAll("Z","").replaceAll("T", "_")
                        .replaceAll(":", "-").substring(0, dateTimeStrg.length() - 5);
                System.out.println("Timestamp = " + dateTimeStrg);
                boolean doCheckPostgrSqlCommonCls = false;
                if ( doCheckPostgrSqlCommonCls ) {
                    // Log files go to C:\Temp under the timestamp prefix, and the suffixes _A and
                    // _B tell the two runs apart.
                    tcV6_java_tests_SnFl.testMainForPostgrSqlCommonCls2("C:\\Temp\\" + dateTimeStrg + "_log_SnFl-Tests.log",  "_A");
                }
                System.out.println( "- + - + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + - " );
                tcV6_java_tests_SnFl.testMainForSnowflakeDataTransfer2("C:\\Temp\\" + dateTimeStrg + "__log_SnFl_DataTransfTest1.log", "_B", 0, 1);
                System.out.println( "- + - + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + -  + - " );
            } // if

            boolean doCheckTransfDatSnwFlkCls = false; // Snowflake Methods (JDBC)
            if ( doCheckTransfDatSnwFlkCls ) {
                tcV6_java_tests_SnFl2 clsObj = new tcV6_java_tests_SnFl2();
                // With the account switch at 1, the key-pair read test does not run and only a
                // notice is printed. The transfer step runs only when doTransferDataFromPGtoSNF is
                // nonzero, and at 0 it does not run.
                int useMyTest0OrRocketTestAccount = 1;
                int snflConnType = 1;
                int doTransferDataFromPGtoSNF = 0;
                if ( doTransferDataFromPGtoSNF != 0) {
                    clsObj.testMainForSnFlkDataTransfer1(useMyTest0OrRocketTestAccount, snflConnType);
                } // if
                if ( useMyTest0OrRocketTestAccount == 0 ) {
                    clsObj.testMainForSnFlkDataTransfer_KeyPair_ReadTests1();
                } // for Snowflake
                else {
                    System.out.println("Test 'clsObj.testMainForSnFlkDataTransfer_KeyPair_ReadTests2();' removed");
                } // else
            } // if

            boolean doBigQueryTests = false;
        } // else

    } // main

} // class tcV6_java_tests
