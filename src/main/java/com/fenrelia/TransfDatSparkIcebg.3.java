/*
 * Builds a local or cluster Spark session set up for Apache Iceberg, and keeps the resulting
 * SparkConf, SparkSession and JavaSparkContext in instance fields for later use. One of the init
 * methods must run first. Each one fills a new SparkConf with Iceberg extension and catalog keys,
 * creates the session through getOrCreate, wraps its SparkContext and sets Spark logging to WARN.
 * The getters and configuration printers then read those shared fields, so calling them before a
 * successful init leaves spk or jsc null. Progress goes to errHndlLog as a function name, a
 * negative stage code and a message, and each init returns the last stage code it reached, with 0
 * meaning success.
 */
package com.fenrelia;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.spark.SparkConf;
import org.apache.spark.api.java.JavaSparkContext;
import org.apache.spark.sql.SparkSession;

import scala.Tuple2;

public class TransfDatSparkIcebg {

    /*
     * Sets up and queries a Spark session with Iceberg catalog settings and logs progress.
     */
    public class SpkIcebConn {

        /**
         * Each init replaces this with a new object. getSparkConf returns the configuration as it
         * was built, while the session's live configuration is read through spk.
         */
        private SparkConf spConf = null;
        /**
         * Shared by every getter and printer below. It stays null until an init gets past its
         * getOrCreate step without throwing.
         */
        private SparkSession spk = null;
        /**
         * Wraps spk's existing SparkContext rather than starting a second one, so both fields
         * refer to the same running context.
         */
        private JavaSparkContext jsc = null;
        /**
         * Holds the warehouse path given to the most recent init. It is assigned early, so it is
         * updated even when that init fails later.
         */
        private String warehousePathFromInit = "";
        /**
         * Receives every start, progress, success and error entry. Each init and printer calls it
         * without a null check, so it must be set before they run.
         */
        private ErrHndlg errHndlLog;

        /**
         * Hardcodes the app name and master local[*], which runs Spark inside this JVM with one
         * worker thread per available core. Both the Iceberg catalog named local and
         * spark.sql.warehouse.dir point at warehousePath. iRetVal marks the stage reached: -1
         * while filling the conf, -2 while building the session, -3 while wrapping the context, -4
         * or -5 around the optional dump, and 0 at the end. For example, if getOrCreate throws,
         * the method logs and returns -2.
         */
        private int doInitSpkIcebConnToCatalogLocal_1(String warehousePath, boolean doPrintAllConfValuesOfSparkSessionObject ) {
            int iRetVal = -1;
            // The logged name differs from the method name, so log entries from this method appear
            // under this label.
            String fctNam = "doInitSpkIcebConnA";
            try {
                try {
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Start '"+fctNam+"'");
                    warehousePathFromInit = warehousePath;
                    spConf = new SparkConf();
                    spConf.set("spark.hadoop.hive.cli.print.header", "true");
                    // Registers the Iceberg SQL extensions. This class must be loadable when the
                    // session is built, otherwise creation fails and the stage code stays -2.
                    spConf.set("spark.sql.extensions", "org.apache.iceberg.spark.extensions.IcebergSparkSessionExtensions");
                    // Replaces Spark's built-in catalog with Iceberg's session catalog backed by
                    // Hive. The next keys define a separate Hadoop-type catalog named local.
                    spConf.set("spark.sql.catalog.spark_catalog", "org.apache.iceberg.spark.SparkSessionCatalog");
                    spConf.set("spark.sql.catalog.spark_catalog.type", "hive");
                    spConf.set("spark.sql.catalog.local", "org.apache.iceberg.spark.SparkCatalog");
                    // The hadoop type keeps Iceberg table metadata as files under the warehouse
                    // directory, with no metastore service involved.
                    spConf.set("spark.sql.catalog.local.type", "hadoop");
                    spConf.set("spark.sql.catalog.local.warehouse", warehousePath);
                    spConf.set("spark.sql.warehouse.dir", warehousePath);
                    // Makes unqualified table names in SQL resolve against the local catalog
                    // instead of spark_catalog.
                    spConf.set("spark.sql.defaultCatalog", "local");
                    iRetVal = -2;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    // getOrCreate returns an already active session in this JVM if there is one,
                    // so a repeated init may not yield a session built with exactly these
                    // settings.
                    spk = SparkSession.builder()
                            .appName("local_spark_connect")
                            .master("local[*]")
                            .config(spConf)
                            .enableHiveSupport()
                            .getOrCreate();
                    iRetVal = -3;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    // JavaSparkContext here only wraps the session's context. No second context is
                    // started, and stopping either one stops both.
                    jsc = new JavaSparkContext(spk.sparkContext());
                    // The level applies to the shared context, so Spark INFO output is suppressed
                    // for everything run through spk as well.
                    jsc.setLogLevel("WARN");
                    iRetVal = -4;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    // When true, lists every key and value Spark actually holds, numbered from 1.
                    // This shows whether the keys set above were taken.
                    if(doPrintAllConfValuesOfSparkSessionObject){
                        iRetVal = -5;
                        errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                        System.out.println("All configurations:");
                        int locCnt = 0;
                        Tuple2<String, String>[] configuration = spk.sparkContext().getConf().getAll();
                        for (Tuple2<String,String> item: configuration) {
                            locCnt++;
                            System.out.println("  " + locCnt + " : " + item);
                        }
                        System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - - -");
                    }
                    iRetVal = 0;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"'"+fctNam+"' successful");
                } catch (Exception e) {
                    // Exceptions are logged with the stage code reached and are not rethrown.
                    // Callers learn of a failure only through the negative return value.
                    e.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"ERROR [Exception] - "+e.toString());
                }
            } catch(Throwable t) {
                // Reached for Errors, which the inner catch does not take, and also when the
                // logging call inside the inner catch throws. Nothing goes to errHndlLog here, and
                // iRetVal keeps its last stage value.
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }
        /**
         * Same configuration and stage codes as the method above, but the app name and master URL
         * come from the caller, for example local[2] or a cluster master URL. There is no
         * configuration dump, so success goes straight from -3 to 0.
         */
        private int doInitSpkIcebConnToCatalogLocal_2(String appName,String masterID,String warehousePath) {
            int iRetVal = -1;
            String fctNam = "doInitSpkIcebConnB";
            try {
                try {
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Start '"+fctNam+"'");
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
                    iRetVal = -2;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    spk = SparkSession.builder()
                            .appName(appName)
                            .master(masterID)
                            .config(spConf)
                            .enableHiveSupport()
                            .getOrCreate();
                    iRetVal = -3;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    jsc = new JavaSparkContext(spk.sparkContext());
                    jsc.setLogLevel("WARN");
                    iRetVal = 0;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"'"+fctNam+"' successful");
                } catch (Exception e) {
                    e.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"ERROR [Exception] - "+e.toString());
                }
            } catch(Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }
        /**
         * Generalises the setup to any catalog name by building the keys through concatenation.
         * With catalogName iceberg, the warehouse key becomes spark.sql.catalog.iceberg.warehouse,
         * and iceberg becomes the default catalog. Stage codes run -1, -2, -3, 0.
         */
        private int doInitSpkIcebConnToCatalog(String appName,String masterID,String warehousePath,String catalogName) {
            int iRetVal = -1;
            String fctNam = "doInitSpkIcebConnToCatalog";
            try {
                try {
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Start '"+fctNam+"'");
                    warehousePathFromInit = warehousePath;
                    spConf = new SparkConf();
                    spConf.set("spark.hadoop.hive.cli.print.header", "true");
                    spConf.set("spark.sql.extensions", "org.apache.iceberg.spark.extensions.IcebergSparkSessionExtensions");
                    spConf.set("spark.sql.catalog.spark_catalog", "org.apache.iceberg.spark.SparkSessionCatalog");
                    spConf.set("spark.sql.catalog.spark_catalog.type", "hive");
                    // catalogName is used as given, so it must be a valid catalog identifier for
                    // these keys to be read as one catalog.
                    String tmpConfStrg = "spark.sql.catalog."+catalogName;
                    spConf.set(tmpConfStrg, "org.apache.iceberg.spark.SparkCatalog");
                    tmpConfStrg = "spark.sql.catalog."+catalogName+".type";
                    spConf.set(tmpConfStrg, "hadoop");
                    tmpConfStrg = "spark.sql.catalog."+catalogName+".warehouse";
                    spConf.set(tmpConfStrg, warehousePath);
                    spConf.set("spark.sql.warehouse.dir", warehousePath);
                    spConf.set("spark.sql.defaultCatalog", catalogName);
                    iRetVal = -2;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    spk = SparkSession.builder()
                            .appName(appName)
                            .master(masterID)
                            .config(spConf)
                            .enableHiveSupport()
                            .getOrCreate();
                    iRetVal = -3;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    jsc = new JavaSparkContext(spk.sparkContext());
                    jsc.setLogLevel("WARN");
                    iRetVal = 0;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"'"+fctNam+"' successful");
                } catch (Exception e) {
                    e.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"ERROR [Exception] - "+e.toString());
                }
            } catch(Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return iRetVal;
        }
        /**
         * Performs the extended setup without catching Throwable itself, leaving that to the
         * caller. It logs under the fctNam it is handed, so entries appear under the caller's
         * name. Unlike the earlier methods, it does not call enableHiveSupport and sets no
         * spark.sql.warehouse.dir or Hive type for spark_catalog. It can also cap cores and
         * executor memory.
         */
        private int doInitSpkIcebConnToCatalogExtnd_Inner(String fctNam,String appName,String masterID,String warehousePath,String catalogName,int numOfMaxCores,int executMemInGB) {
            int iRetVal = -1;
            String infoPrintFctNam = "doInitSpkIcebConnToCatalogExtnd_Inner";
            // Hardcoded to 0, so every console trace below is skipped. Set it to a nonzero value
            // to print each step.
            int iDoInfoPrints = 0;
            try {
                errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Start '"+fctNam+"'");
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> START");
                }
                // Sets the log4j root logger to WARN before Spark starts, so startup INFO lines
                // are also suppressed, not only those after setLogLevel.
                Logger.getRootLogger().setLevel(Level.WARN);
                warehousePathFromInit = warehousePath;
                spConf = new SparkConf();
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> conf's object fill");
                }
                spConf.set("spark.sql.extensions", "org.apache.iceberg.spark.extensions.IcebergSparkSessionExtensions");
                spConf.set("spark.sql.catalog.spark_catalog", "org.apache.iceberg.spark.SparkSessionCatalog");
                spConf.set("spark.hadoop.hive.cli.print.header", "true");
                String tmpConfStrg = "spark.sql.catalog."+catalogName;
                spConf.set(tmpConfStrg,"org.apache.iceberg.spark.SparkCatalog");
                tmpConfStrg = "spark.sql.catalog."+catalogName+".type";
                spConf.set(tmpConfStrg,"hadoop");
                tmpConfStrg = "spark.sql.catalog."+catalogName+".warehouse";
                spConf.set(tmpConfStrg,warehousePath);
                spConf.set("spark.sql.defaultCatalog",catalogName);
                // Sets the same key as a few lines above, and the later value wins. spark_catalog
                // therefore ends up as an Iceberg SparkCatalog rather than SparkSessionCatalog.
                spConf.set("spark.sql.catalog.spark_catalog","org.apache.iceberg.spark.SparkCatalog");
                // Values below 1 leave the key unset, so Spark's default applies. For example, 4
                // sets spark.cores.max to the string 4.
                if(numOfMaxCores>=1) {
                    spConf.set("spark.cores.max",String.valueOf(numOfMaxCores));
                }
                // Converted to Spark's size syntax by appending g, so 8 becomes 8g. Zero or a
                // negative value leaves executor memory at Spark's default.
                if(executMemInGB>=1) {
                    spConf.set("spark.executor.memory",(executMemInGB + "g"));
                }
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> conf's object filled");
                }
                iRetVal = -2;
                errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> before SparkSession-build");
                }
                spk = SparkSession.builder().appName(appName).master(masterID).config(spConf).getOrCreate();
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> after SparkSession-build");
                }
                iRetVal = -3;
                errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> before setting SparkSession-sparkContext to 'WARN'");
                }
                // The level is set on the context both here and again after wrapping it; both
                // calls reach the same underlying SparkContext.
                spk.sparkContext().setLogLevel("WARN");
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> after setting SparkSession-sparkContext setLogLevel to 'WARN'");
                }
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> before creating JavaSparkContext");
                }
                jsc = new JavaSparkContext(spk.sparkContext());
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> after creating JavaSparkContext");
                }
                jsc.setLogLevel("WARN");
                if(iDoInfoPrints!=0){
                    System.out.println( infoPrintFctNam + " --> before setting JavaSparkContext setLogLevel to 'WARN'");
                }
                iRetVal = 0;
                errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"'"+fctNam+"' successful");
            } catch (Exception e) {
                // Prints the stage code and the exception to stdout as well as logging them. The
                // method still returns the negative stage code instead of throwing.
                System.out.println("ERROR [Exception] - ['"+iRetVal+"']");
                e.printStackTrace();
                System.out.println(" - - - ");
                System.out.println(e);
                errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"ERROR [Exception] - "+e.toString());
            }
            return iRetVal;
        }
        /**
         * Adds a Throwable catch around the inner method. The starting -7 is returned only when
         * the inner call throws something other than an Exception, because the assignment is then
         * never reached. A caught Exception already comes back as -1, -2 or -3.
         */
        private int doInitSpkIcebConnToCatalogExtnd(String appName,String masterID,String warehousePath,String catalogName,int numOfMaxCores,int executMemInGB) {
            int iRetVal = -7;
            String fctNam = "doInitSpkIcebConnToCatalogExtnd";
            try {
                iRetVal = doInitSpkIcebConnToCatalogExtnd_Inner(fctNam, appName, masterID, warehousePath, catalogName, numOfMaxCores, executMemInGB);
            } catch(Throwable t) {
                System.out.println("ERROR [Throwable] - ['"+iRetVal+"']");
                t.printStackTrace();
                System.out.println(" - - - ");
                System.out.println(t);
            }
            return iRetVal;
        }
        /**
         * Applies the same settings as the inner/outer pair above, in one method with both
         * catches, and also logs the Throwable case to errHndlLog. The code returned on an Error
         * is the stage reached. It is -7 only before the conf is filled; an Error inside
         * getOrCreate returns -2.
         */
        private int doInitSpkIcebConnToCatalogExtnd2(String appName,String masterID,String warehousePath,String catalogName,int numOfMaxCores,int executMemInGB) {
            int iRetVal = -7;
            String fctNam = "doInitSpkIcebConnToCatalogExtnd2";
            try {
                int iDoInfoPrints = 0;
                try {
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Start '"+fctNam+"'");
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> START");
                    }
                    Logger.getRootLogger().setLevel(Level.WARN);
                    warehousePathFromInit = warehousePath;
                    spConf = new SparkConf();
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> conf's object fill");
                    }
                    spConf.set("spark.sql.extensions", "org.apache.iceberg.spark.extensions.IcebergSparkSessionExtensions");
                    spConf.set("spark.sql.catalog.spark_catalog", "org.apache.iceberg.spark.SparkSessionCatalog");
                    spConf.set("spark.hadoop.hive.cli.print.header", "true");
                    String tmpConfStrg = "spark.sql.catalog."+catalogName;
                    spConf.set(tmpConfStrg,"org.apache.iceberg.spark.SparkCatalog");
                    tmpConfStrg = "spark.sql.catalog."+catalogName+".type";
                    spConf.set(tmpConfStrg,"hadoop");
                    tmpConfStrg = "spark.sql.catalog."+catalogName+".warehouse";
                    spConf.set(tmpConfStrg,warehousePath);
                    spConf.set("spark.sql.defaultCatalog",catalogName);
                    spConf.set("spark.sql.catalog.spark_catalog","org.apache.iceberg.spark.SparkCatalog");
                    if(numOfMaxCores>=1) {
                        spConf.set("spark.cores.max",String.valueOf(numOfMaxCores));
                    }
                    if(executMemInGB>=1) {
                        spConf.set("spark.executor.memory",(executMemInGB + "g"));
                    }
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> conf's object filled");
                    }
                    iRetVal = -2;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> before SparkSession-build");
                    }
                    // With traces on, prints the inputs and the filled conf before the session is
                    // built. This helps tell whether a failure at -2 comes from the arguments.
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> appName = '"+appName+"'");
                        System.out.println( fctNam + " --> masterID = '"+masterID+"'");
                        System.out.println( fctNam + " --> warehousePath = '"+warehousePath+"'");
                        System.out.println( fctNam + " --> catalogName = '"+catalogName+"'");
                        System.out.println( fctNam + " --> spConf : " + spConf.toString()+"'");
                        System.out.println( fctNam + " --> spConf : " + spConf +"'");
                        System.out.println( fctNam + " --> spConf : " + spConf.getAll().toString()+"'");
                    }
                    spk = SparkSession.builder().appName(appName).master(masterID).config(spConf).getOrCreate();
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> after SparkSession-build");
                    }
                    iRetVal = -3;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"Continue '"+fctNam+"'");
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> before setting SparkSession-sparkContext to 'WARN'");
                    }
                    spk.sparkContext().setLogLevel("WARN");
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> before creating JavaSparkContext");
                    }
                    jsc = new JavaSparkContext(spk.sparkContext());
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> after creating JavaSparkContext");
                    }
                    jsc.setLogLevel("WARN");
                    if(iDoInfoPrints!=0){
                        System.out.println( fctNam + " --> done set JavaSparkContext setLogLevel to 'WARN'");
                    }
                    iRetVal = 0;
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"'"+fctNam+"' successful");
                } catch (Exception e) {
                    System.out.println("ERROR [Exception] - ['"+iRetVal+"'] - "+fctNam);
                    e.printStackTrace();
                    System.out.println(" - - - ");
                    System.out.println(e);
                    errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"ERROR [Exception] - "+e.toString());
                }
            } catch(Throwable t) {
                System.out.println("ERROR [Throwable] - ['"+iRetVal+"'] - "+fctNam);
                t.printStackTrace();
                System.out.println(" - - - ");
                System.out.println(t);
                errHndlLog.setErrFctNamCodeMsg(fctNam,iRetVal,"ERROR [Throwable] - "+t.toString());
            }
            return iRetVal;
        }

        /**
         * Returns the conf object as filled by the last init, or null before any init.
         */
        private SparkConf getSparkConf(){
            return spConf;
        }
        /**
         * Re-applies WARN on every call, so the level is WARN whenever a caller receives the
         * session. spk must be set by a prior init, or this throws NullPointerException.
         */
        private SparkSession getSparkSession(){
            spk.sparkContext().setLogLevel("WARN");
            return spk;
        }
        /**
         * Like getSparkSession, it resets the level to WARN on each call, and it needs jsc set by
         * a prior successful init.
         */
        private JavaSparkContext getJavaSparkContext(){
            jsc.setLogLevel("WARN");
            return jsc;
        }
        /**
         * Reads from the running context's configuration, which includes values Spark added at
         * startup, not only those set in spConf. SparkConf.get with one argument throws
         * NoSuchElementException when the key is absent.
         */
        private String get_ConfigParamVal_from_SparkSession(String theSparkSessionParameter){
            String retStrg = spk.sparkContext().getConf().get(theSparkSessionParameter);
            return retStrg;
        }
        /**
         * Prints the live configuration numbered from 1. It logs fixed codes instead of stage
         * codes: -1 at start, -2 on success and -10 on an exception.
         */
        private void printAllConfValsOfSparkSession(){
            String fctNam = "printAllConfValsOfSparkSession";
            try {
                try {
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-1,"Start '"+fctNam+"'");
                    System.out.println("All configurations:");
                    int locCnt = 0;
                    Tuple2<String, String>[] configuration = spk.sparkContext().getConf().getAll();
                    for (Tuple2<String,String> item: configuration) {
                        locCnt++;
                        System.out.println("  " + locCnt + " : " + item);
                    }
                    System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - - -");
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-2,"'"+fctNam+"' successful");
                } catch (Exception e) {
                    e.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-10,"ERROR [Exception] - "+e.toString());
                }
            } catch(Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
        }
        /**
         * Copies each live key and value into a new HashMap while also printing them numbered. An
         * Exception makes it return null, so callers must check for null. A Throwable caught by
         * the outer block returns whatever entries were copied so far. HashMap keeps no insertion
         * order, so iterating the result need not match the printed order.
         */
        private Map<String, String> getAllConfValsOfSparkSessionAsMap(){
            Map<String, String> retMap = new HashMap<>();
            String fctNam = "getAllConfValsOfSparkSessionAsMap";
            try {
                try {
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-1,"Start '"+fctNam+"'");
                    int locCnt = 0;
                    Tuple2<String, String>[] configuration = spk.sparkContext().getConf().getAll();
                    for (Tuple2<String,String> item: configuration) {
                        locCnt++;
                        System.out.println("  " + locCnt + " : " + item);

                        // _1 is the configuration key and _2 its value. Keys from one SparkConf
                        // are unique, so no entry is overwritten.
                        retMap.put(item._1(),item._2());
                    }
                    System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - - -");
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-2,"'"+fctNam+"' successful");
                } catch (Exception e) {
                    e.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-10,"ERROR [Exception] - "+e.toString());
                    retMap = null;
                }
            } catch(Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
            return retMap;
        }
        /**
         * Prints entries numbered from 1 in the map's own iteration order. A null map throws
         * inside the try and is logged with code -10, so passing the null result of the method
         * above prints nothing.
         */
        private void printAllConfValsOfSparkSessionFromMapObj(Map<String, String> theMap){
            String fctNam = "printAllConfValsOfSparkSessionFromMapObj";
            try {
                try {
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-1,"Start '"+fctNam+"'");
                    int theMapCnt = 0;
                    for(Map.Entry<String, String> entry: theMap.entrySet()){
                        theMapCnt++;
                        System.out.println(" " + theMapCnt + ".  Key = " + entry.getKey() + " , Value = " + entry.getValue());
                    }
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-2,"'"+fctNam+"' successful");
                } catch (Exception e) {
                    e.printStackTrace();
                    errHndlLog.setErrFctNamCodeMsg(fctNam,-10,"ERROR [Exception] - "+e.toString());
                }
            } catch(Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
        }
    }
}
