/*
 * Runs six session initializers of TransfDatSparkIcebg through one helper that opens a file log,
 * starts a session, checks its catalog, warehouse and catalog implementation, logs its config,
 * creates a database and stops the session. Each test passes an init as a lambda, together with
 * the values it expects. The three hive-enabled inits expect "hive"; the extended ones expect
 * "in-memory". Each session stops before the next one opens.
 */
package com.fenrelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.ToIntFunction;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The six session inits of TransfDatSparkIcebg, session info and config loggers, stop (job 32). */
class TransfDatSparkIcebgSessionsTest {

    @TempDir
    Path tmp;

    /** Opens a session with init, checks it answers SQL in its default catalog, then stops it. */
    void openUseAndStop(ToIntFunction<TransfDatSparkIcebg> init, String catalog, String warehouse, String catalogImpl) throws Exception {
        TransfDatSparkIcebg tdsi = new TransfDatSparkIcebg();
        // The log is opened before init so that the config logging further down has a file to
        // write to; naming it after the catalog gives each session its own log.
        assertEquals(0, tdsi.TDSI_simplFilLog_activateAndCreateLogPathFileSimpl(tmp + "/", catalog + ".log", "S", ";", 1, 0));
        // The message argument is evaluated after init has run, so a failure shows the stored
        // error code, function name and message.
        assertEquals(0, init.applyAsInt(tdsi), tdsi.TDSI_errHndlSpIce_getAsOneStringErrCodeFctNamMsg(1));
        try {
            assertEquals(catalog, tdsi.TDSI_spkIceConn_get_ConfigParamVal_from_SparkSession("spark.sql.defaultCatalog"));
            // The "in-memory" default also covers sessions that never set this key.
            assertEquals(catalogImpl, tdsi.TDSI_OnlyForJava_spkIceConn_getSparkSession().conf().get("spark.sql.catalogImplementation", "in-memory"));
            assertEquals(warehouse, tdsi.TDSI_spkIceConn_getString_warehousePathFromInit());
            assertEquals(warehouse, tdsi.TDSI_OnlyForJava_spkIceConn_getSparkConf().get("spark.sql.catalog." + catalog + ".warehouse"));
            tdsi.TDSI_spkIceConn_printAllConfValsOfSparkSession();
            assertEquals(0, tdsi.TDSI_simplFilLog_doLogAllConfValsOfSparkSessionIfLogActive("conf"));
            assertTrue(Files.readString(tmp.resolve(catalog + ".log")).contains("spark.sql.defaultCatalog"));
            assertNotEquals("ERROR", tdsi.TDSI_DoSQL_PerformSqlCommand_GetString("CREATE DATABASE IF NOT EXISTS " + catalog + ".sess_db", 0, 0));
            assertEquals(0, tdsi.TDSI_DoSQL_CheckDatabaseExistsInCatalog(catalog, "sess_db", 0));
        } finally {
            // Stopping in finally keeps a failed check from leaving a session running into the
            // next init.
            assertEquals(0, tdsi.TDSI_spkIceConn_stopOfSparkSessionAndJavaSparkContext());
        }
    }

    @Test
    void hiveEnabledInits() throws Exception {
        String wh1 = tmp.resolve("wh1").toString();
        // Each init gets its own warehouse folder under the temp dir, so no two sessions share
        // table files.
        openUseAndStop(t -> t.TDSI_spkIceConn_doInitSpkIcebConnToCatalogLocal_1(wh1, false), "local", wh1, "hive");
        String wh2 = tmp.resolve("wh2").toString();
        openUseAndStop(t -> t.TDSI_spkIceConn_doInitSpkIcebConnToCatalogLocal_2("s2", "local[2]", wh2), "local", wh2, "hive");
        String wh3 = tmp.resolve("wh3").toString();
        openUseAndStop(t -> t.TDSI_spkIceConn_doInitSpkIcebConnToCatalog("s3", "local[2]", wh3, "icecat"), "icecat", wh3, "hive");
    }

    @Test
    void extendedInits() throws Exception {
        String wh4 = tmp.resolve("wh4").toString();
        openUseAndStop(t -> t.TDSI_spkIceConn_doInitSpkIcebConnToCatalogExtnd("s4", "local[2]", wh4, "ext1", 2, 1), "ext1", wh4, "in-memory");
        String wh5 = tmp.resolve("wh5").toString();
        openUseAndStop(t -> t.TDSI_spkIceConn_doInitSpkIcebConnToCatalogExtnd2("s5", "local[2]", wh5, "ext2", 2, 1), "ext2", wh5, "in-memory");
        String wh6 = tmp.resolve("wh6").toString();
        openUseAndStop(t -> t.TDSI_spkIceConn_doInitSpkIcebConnToCatalogExtnd_B(1, "s6", "local[2]", wh6, "ext3", 2, 1), "ext3", wh6, "in-memory");
    }
}
