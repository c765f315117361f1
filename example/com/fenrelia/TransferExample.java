/*
 * Example for the README; not part of the library. It does the outside scripting program's part:
 * it reads one PostgreSQL table and writes it to the Snowflake stand-in, the BigQuery stand-in and
 * a local Iceberg table, printing each call's return code and at the end the row count read back
 * from the source and from each target. It expects PostgreSQL on localhost:5432, the Snowflake
 * stand-in on localhost:8085 and the BigQuery stand-in (project test-project, dataset test_ds,
 * credential file bq_credentials.json) named by -Dbigquery.host, started as the README shows.
 */
package com.fenrelia;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class TransferExample {

    static final String TABLE = "AL_LIEG_LOG1";

    public static void main(String[] args) {
        // the source table, made by the project's own driver (160 rows)
        new TestMyCodeOnlyPostgrSql().do_CreatePostgreSQLTableLike_BrunataTest2024April();

        // PostgreSQL: column metadata with PostgrSqlCommon, rows through tcvj (NULL as "\u0001")
        PostgrSqlCommon pg = new PostgrSqlCommon();
        pg.pgConnect(tcV6_java_tests_SnFl2.pgConStrg, tcV6_java_tests_SnFl2.pgUserName, tcV6_java_tests_SnFl2.pgPassword);
        System.out.println("pgGetAllMetaDataStringArraysFromTable = "
            + pg.pgGetAllMetaDataStringArraysFromTable(tcV6_java_tests_SnFl2.pgDatabase, "public", TABLE, false));
        pg.pgCloseConnection();
        String[] colNams = pg.pgGetStringColNam();
        String[] colDatTyps = pg.pgGetStringColDatTyp();
        System.out.println("loadJDBCDriver = " + tcvj.loadJDBCDriver("org.postgresql.Driver"));
        Connection con = tcvj.getConnection(tcV6_java_tests_SnFl2.pgConStrg, tcV6_java_tests_SnFl2.pgUserName, tcV6_java_tests_SnFl2.pgPassword, "", "", "");
        PreparedStatement query = tcvj.prepareStatement(con, "SELECT * FROM public.\"" + TABLE + "\"");
        ResultSet rs = tcvj.executeQuery(query);
        ArrayList<String> values = new ArrayList<>();
        while (tcvj.rsFetch(rs) == 0) {
            for (int col = 1; col <= colNams.length; col++) {
                String value = tcvj.getString(rs, col);
                values.add(tcvj.wasNull(rs) == 1 ? "\u0001" : value);
            }
        }
        tcvj.releaseResultset(rs);
        tcvj.releaseStatement(query);
        tcvj.releaseConnection(con);
        String[] allData = values.toArray(new String[0]);
        int sourceRows = allData.length / colNams.length;

        // Snowflake stand-in: CREATE TABLE text, create, write
        String[] s = tcV6_java_tests_SnFl2.snflSettings[0];
        TransferDataSnowflake snfl = new TransferDataSnowflake();
        tcV6_java_tests_SnFl2.connectToSnowflake(snfl, 0, 1);
        String snflTable = "\"" + s[4] + "\".\"" + s[5] + "\".\"" + TABLE + "\"";
        System.out.println("executeSqlCommandInSnowflake (drop) = " + snfl.executeSqlCommandInSnowflake("DROP TABLE IF EXISTS " + snflTable, 0));
        String createTab = snfl.generateCreateTablStringFromMetaStrgVects(s[4], s[5], TABLE, 1, colNams, colDatTyps,
            pg.pgGetStringColDatTypExp(), pg.pgGetStringColIsNullabl(), pg.pgGetStringColConTyp());
        System.out.println("createTableInSnowflake = " + snfl.createTableInSnowflake(createTab, 0));
        System.out.println("writeDataInSnowFlakeTable = " + snfl.writeDataInSnowFlakeTable(s[4], s[5], TABLE, colNams, colDatTyps,
            pg.pgGetStringColDatTypExp(), allData, 0));

        // BigQuery stand-in: connect with the credential file, schema, create, write
        String[] bqTypes = bigQueryTypes(pg);
        String[] bqModes = new String[colNams.length];
        String[] icebModes = new String[colNams.length];
        for (int i = 0; i < colNams.length; i++) {
            boolean required = "NO".equals(pg.pgGetStringColIsNullabl()[i]);
            bqModes[i] = required ? "REQUIRED" : "NULLABLE";
            icebModes[i] = required ? "true" : "false";
        }
        TransferDataBigQuery bq = new TransferDataBigQuery();
        System.out.println("bqGetCredentBigQueryConnectForProject = " + bq.bqGetCredentBigQueryConnectForProject("bq_credentials.json", "test-project"));
        System.out.println("bqDeleteOneTable = " + bq.bqDeleteOneTable("test_ds", TABLE, false));
        System.out.println("bqCreateAllSchemaForBigQryTablFrom3StringArr = " + bq.bqCreateAllSchemaForBigQryTablFrom3StringArr(colNams, bqTypes, bqModes));
        System.out.println("bqCreateBigQryTableWithBigQrySchema = " + bq.bqCreateBigQryTableWithBigQrySchema("test-project", "test_ds", TABLE, false));
        System.out.println("bqWriteDataInBigQueryTable = " + bq.bqWriteDataInBigQueryTable("test-project", "test_ds", TABLE, allData, 1000000));

        // local Iceberg: session, database, CREATE TABLE text, insert in bunches
        TransfDatSparkIcebg tdsi = new TransfDatSparkIcebg();
        System.out.println("TDSI_spkIceConn_doInitSpkIcebConnToCatalogLocal_2 = " + tdsi.TDSI_spkIceConn_doInitSpkIcebConnToCatalogLocal_2("TransferExample", "local[*]", "spark_warehouse"));
        System.out.println("TDSI_DoSQL_CreateDatabaseInCatalog = " + tdsi.TDSI_DoSQL_CreateDatabaseInCatalog("local", "db_example", 0));
        System.out.println("TDSI_DoSQL_DropTableInDatabase = " + tdsi.TDSI_DoSQL_DropTableInDatabase("local", "db_example", TABLE, 0));
        String icebCreateTab = tdsi.TDSI_DoSQL_GetCreatTabStrgSparkIcebNoCmnts("local", "db_example", TABLE, 1, colNams, colDatTyps, icebModes);
        tdsi.TDSI_DoSQL_PerformSqlCommand_GetString(icebCreateTab, 0, 0);
        System.out.println("TDSI create table: " + tdsi.TDSI_errHndlSpIce_getAsOneStringErrCodeFctNamMsg(1));
        System.out.println("TDSI_DoSQL_InsertValuesInTableInBunches = " + tdsi.TDSI_DoSQL_InsertValuesInTableInBunches("local", "db_example", TABLE,
            colNams, colDatTyps, allData, 500, 500000, 0));

        // row counts read back
        System.out.println("rows in PostgreSQL: " + sourceRows);
        System.out.println("rows in Snowflake:  " + snfl.executeSqlQueryInSnowflakeGetSqlQryResult("SELECT COUNT(*) FROM " + snflTable, 0).get_rowsContent().get(0).get(0));
        System.out.println("rows in BigQuery:   " + bq.bqGetBqObj().getTable("test_ds", TABLE).getNumRows());
        System.out.println("rows in Iceberg:    " + tdsi.TDSI_OnlyForJava_spkIceConn_getSparkSession().sql("SELECT COUNT(*) FROM local.db_example." + TABLE).first().getLong(0));
        tdsi.TDSI_spkIceConn_stopOfSparkSessionAndJavaSparkContext();
    }

    /** BigQuery type texts for the columns of PostgrSqlCommon's last metadata read (numeric, varchar, date, time, timestamp). */
    static String[] bigQueryTypes(PostgrSqlCommon pg) {
        String[] types = new String[pg.pgGetStringColNam().length];
        for (int i = 0; i < types.length; i++) {
            String exp = pg.pgGetStringColDatTypExp()[i];
            switch (pg.pgGetStringColDatTyp()[i]) {
                case "numeric": types[i] = "NUMERIC(" + exp.replace(",", ", ") + ")"; break;
                case "character varying": types[i] = "STRING(" + exp + ")"; break;
                case "timestamp without time zone": types[i] = "TIMESTAMP"; break;
                default: types[i] = pg.pgGetStringColDatTyp()[i].replace(" without time zone", "").toUpperCase();
            }
        }
        return types;
    }
}
