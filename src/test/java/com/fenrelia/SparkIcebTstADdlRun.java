package com.fenrelia;

/**
 * Child-JVM entry for SparkIcebTstATest: the default constructor, then the first DDL test driver
 * through tcV6_java_tests_SpkIceb_Postgr, which ends the JVM with System.exit(0).
 */
public class SparkIcebTstADdlRun {
    public static void main(String[] args) throws Exception {
        SparkIcebTstA spk = new SparkIcebTstA();
        tcV6_java_tests_SpkIceb_Postgr.do_Test_CreateSomeTablesWithSQL(spk);
        System.exit(1);
    }
}
