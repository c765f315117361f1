package com.fenrelia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.cloud.bigquery.Field;
import com.google.cloud.bigquery.FieldList;
import com.google.cloud.bigquery.FieldValue;
import com.google.cloud.bigquery.FieldValueList;
import com.google.cloud.bigquery.TableId;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubs.BigQueryStandIn;

/** TransferDataBigQuery through the real google-cloud-bigquery client against the BigQuery stand-in. */
class TransferDataBigQueryTest {

    static final String PROJECT = "test-project";
    static final String DS = "test_ds";
    static BigQueryStandIn standIn;
    static final Path CREDENTIALS = Path.of("bq_credentials", "service_account.json");

    @BeforeAll
    static void start() throws Exception {
        standIn = new BigQueryStandIn(0, PROJECT, DS, "other_ds");
        BigQueryStandIn.writeCredentialFile(CREDENTIALS, PROJECT, standIn.port());
        System.setProperty("bigquery.host", standIn.host());
    }

    @AfterAll
    static void stop() throws Exception {
        System.clearProperty("bigquery.host");
        standIn.close();
    }

    static TransferDataBigQuery connected() {
        TransferDataBigQuery bq = new TransferDataBigQuery();
        assertEquals(0, bq.bqGetCredentBigQueryConnectForProject(CREDENTIALS.toString(), PROJECT), bq.bqGetInfoLastEntrdMethodProcStateString());
        return bq;
    }

    /** A schema of id INT64 REQUIRED, txt STRING(10), raw BYTES, amount NUMERIC(10, 2), and a new table with it. */
    static TransferDataBigQuery withTable(String table) {
        TransferDataBigQuery bq = connected();
        assertEquals(0, bq.bqCreateAllSchemaForBigQryTablFrom3StringArr(new String[] {"id", "txt", "raw", "amount"},
            new String[] {"INT64", "STRING(10)", "BYTES", "NUMERIC(10, 2)"}, new String[] {"REQUIRED", "NULLABLE", "NULLABLE", "NULLABLE"}));
        assertEquals(0, bq.bqCreateBigQryTableWithBigQrySchema(PROJECT, DS, table, false), bq.bqGetInfoLastEntrdMethodProcStateString());
        return bq;
    }

    static List<FieldValueList> rows(TransferDataBigQuery bq, String table) {
        List<FieldValueList> rows = new ArrayList<>();
        bq.bqGetBqObj().listTableData(TableId.of(DS, table)).iterateAll().forEach(rows::add);
        return rows;
    }

    static List<String> texts(FieldValueList row) {
        List<String> t = new ArrayList<>();
        for (FieldValue v : row) {
            t.add(v.isNull() ? null : v.getStringValue());
        }
        return t;
    }

    @Test
    void connectCountsTheDatasetsAndRefusesWhatItCannotUse() {
        assertEquals(2, connected().bqGetNumOfDatasetsInCurrConnBigQryProj());
        TransferDataBigQuery bq = new TransferDataBigQuery();
        assertEquals(-2, bq.bqGetCredentBigQueryConnectForProject("bq_credentials/missing.json", PROJECT));
        assertEquals(-1, bq.bqGetCredentBigQueryConnectForProject("a.js", PROJECT));
        assertEquals(-3, bq.bqGetCredentBigQueryConnectForProject(CREDENTIALS.toString(), "no-such-project"));
        assertNull(bq.bqGetBqObj());
        assertEquals(-1, bq.bqGetNumOfDatasetsInCurrConnBigQryProj());
    }

    @Test
    void schemasCarryTypesLengthsPrecisionAndModes() {
        TransferDataBigQuery bq = connected();
        assertEquals(0, bq.bqCreateAllSchemaForBigQryTablFrom4StringArr(new String[] {"id", "name", "amount", "plain", "tight"},
            new String[] {"INT64", "STRING(5)", "NUMERIC(10, 2)", "NUMERIC", "NUMERIC(12,3)"},
            new String[] {"REQUIRED", "NULLABLE", "REQUIRED", "NULLABLE", "NULLABLE"}, new String[] {"key", "a name", "", "bare numeric", ""}));
        assertEquals(0, bq.bqCreateBigQryTableWithBigQrySchema(PROJECT, DS, "t_schema4", false));
        FieldList fields = bq.bqGetBqObj().getTable(TableId.of(DS, "t_schema4")).getDefinition().getSchema().getFields();
        assertEquals(Field.Mode.REQUIRED, fields.get("id").getMode());
        assertEquals(Field.Mode.REQUIRED, fields.get("amount").getMode());
        assertEquals(5L, fields.get("name").getMaxLength());
        assertEquals(10L, fields.get("amount").getPrecision());
        assertEquals(2L, fields.get("amount").getScale());
        assertEquals(12L, fields.get("tight").getPrecision());
        assertEquals(3L, fields.get("tight").getScale());
        assertEquals("STRING", fields.get("plain").getType().name());
        assertEquals("a name", fields.get("name").getDescription());

        assertEquals(-21, bq.bqCreateAllSchemaForBigQryTablFrom4StringArr(new String[] {"a", "b"}, new String[] {"INT64", "INT64"},
            new String[] {"REQUIRED"}, new String[] {"", ""}));
        assertEquals(-21, bq.bqCreateAllSchemaForBigQryTablFrom3StringArr(new String[] {"a"}, new String[] {"INT64", "DATE"}, new String[] {"REQUIRED"}));
        assertEquals(5, bq.bqGetNumberOfColumnsFromBigQrySchema(bq.bqGetBqResultSchema()));

        withTable("t_schema3");
        fields = bq.bqGetBqObj().getTable(TableId.of(DS, "t_schema3")).getDefinition().getSchema().getFields();
        assertEquals(Field.Mode.REQUIRED, fields.get("id").getMode());
        assertEquals(Field.Mode.NULLABLE, fields.get("txt").getMode());
    }

    @Test
    void tablesAreCreatedFoundRenamedTruncatedListedAndDeleted() {
        TransferDataBigQuery bq = withTable("t_manage");
        assertEquals(-11, bq.bqCreateBigQryTableWithBigQrySchema(PROJECT, DS, "t_manage", false));
        assertEquals(1, bq.bqCheckBigQueryTableExists(DS, "t_manage"));
        assertEquals(1, bq.bqCheckBigQueryTableExists_OLD(DS, "t_manage"));
        assertEquals(0, bq.bqCheckBigQueryTableExists(DS, "t_none"));
        assertEquals(-11, bq.bqCheckBigQueryTableExists_OLD(DS, "t_none"));

        assertEquals(0, bq.bqWriteDataInBigQueryTable(PROJECT, DS, "t_manage", new String[] {"1", "a", "", "", "2", "b", "", ""}, 100000));
        assertEquals(0, bq.bqRenameOneTable(DS, "t_manage", "t_renamed", false));
        assertEquals(0, bq.bqCheckBigQueryTableExists(DS, "t_manage"));
        assertEquals(2, rows(bq, "t_renamed").size());
        assertEquals(-12, bq.bqRenameOneTable(DS, "t_manage", "t_other", false));
        assertTrue(Arrays.asList(bq.bqListOfAllTablesInDatasetOfProject(PROJECT, DS, false)).contains("t_renamed"));
        assertArrayEquals(new String[0], bq.bqListOfAllTablesInDatasetOfProject(PROJECT, "other_ds", false));
        assertArrayEquals(new String[] {""}, bq.bqListOfAllTablesInDatasetOfProject(PROJECT, "no_ds", false));

        assertEquals(0, bq.bqTruncateOneTable(DS, "t_renamed", false));
        assertEquals(0, rows(bq, "t_renamed").size());
        assertEquals(1, bq.bqCheckBigQueryTableExists(DS, "t_renamed"));
        assertEquals(-12, bq.bqTruncateOneTable(DS, "t_none", false));

        assertEquals(0, bq.bqDeleteOneTable(DS, "t_renamed", false));
        assertEquals(1, bq.bqDeleteOneTable(DS, "t_renamed", false));
        withTable("t_single");
        assertEquals(0, bq.bqDeleteSingleTable(DS, "t_single", false));
        assertEquals(0, bq.bqCheckBigQueryTableExists(DS, "t_single"));
    }

    @Test
    void theThreeWriteMethodsStoreRowsNullsAndBytes() {
        String[] data = {"1", "abc", "0a0B", "12.5", "2", "", "", "", "3", "\u0001", "\u0001", "\u0001", "4", "x", "ff", "7", "5", "e", "", "-0.25"};
        TransferDataBigQuery bq = withTable("t_write");
        assertEquals(0, bq.bqWriteDataInBigQueryTable(PROJECT, DS, "t_write", data, 100000));
        assertEquals(1, bq.bqGetValueOfProperCommitCounter());
        List<FieldValueList> rows = rows(bq, "t_write");
        assertEquals(Arrays.asList("1", "abc", "Cgs=", "12.5"), texts(rows.get(0)));
        assertArrayEquals(new byte[] {10, 11}, rows.get(0).get(2).getBytesValue());
        assertEquals(Arrays.asList("2", null, null, null), texts(rows.get(1)));
        assertEquals(Arrays.asList("3", "", "", null), texts(rows.get(2)));
        assertEquals(Arrays.asList("4", "x", "/w==", "7"), texts(rows.get(3)));

        // a small size limit sends the rows in several requests
        assertEquals(0, bq.bqWriteDataInBigQueryTable(PROJECT, DS, "t_write", data, 80));
        assertTrue(bq.bqGetValueOfProperCommitCounter() > 1);
        assertEquals(bq.bqGetValueOfProperCommitCounter(), bq.bqGetValueOfCommitCounter());

        assertEquals(0, bq.bqWriteDataInBigQueryTableFract(PROJECT, DS, "t_write", data, 100000, 2, 1));
        assertEquals(3, bq.bqGetValueOfProperCommitCounter());
        assertEquals(0, bq.bqWriteDataInBigQueryTable_ArrLst(PROJECT, DS, "t_write", new ArrayList<>(Arrays.asList(data)), 100000));
        rows = rows(bq, "t_write");
        assertEquals(20, rows.size());
        assertEquals(texts(rows.get(0)), texts(rows.get(15)));
        assertEquals(texts(rows.get(2)), texts(rows.get(17)));
    }

    @Test
    void refusedRowsAndBadDataEndTheWrite() {
        TransferDataBigQuery bq = withTable("t_refuse");
        assertEquals(-23, bq.bqWriteDataInBigQueryTable(PROJECT, DS, "t_refuse", new String[] {"1", "ok", "", "", "2", "much too long", "", ""}, 100000));
        assertTrue(bq.bqGetInfoLastWriteDataInsertErrorListString().contains("maximum length"), bq.bqGetInfoLastWriteDataInsertErrorListString());
        assertEquals(-23, bq.bqWriteDataInBigQueryTableFract(PROJECT, DS, "t_refuse", new String[] {"", "no id", "", ""}, 100000, 10, 0));
        assertTrue(bq.bqGetInfoLastWriteDataInsertErrorListString().contains("Missing required field: id"));
        assertEquals(-23, bq.bqWriteDataInBigQueryTable_ArrLst(PROJECT, DS, "t_refuse", new ArrayList<>(List.of("x", "", "", "")), 100000));
        assertEquals(-11, bq.bqWriteDataInBigQueryTable(PROJECT, DS, "t_refuse", new String[] {"1", "a", "", "", "2"}, 100000));
        assertEquals(-11, bq.bqWriteDataInBigQueryTable(PROJECT, DS, "t_refuse", new String[] {"1", "a", "abc", ""}, 100000));
        assertEquals(0, rows(bq, "t_refuse").size());
        assertEquals(-12, bq.bqWriteDataInBigQueryTable(PROJECT, DS, "t_missing", new String[] {"1", "a", "", ""}, 100000));
        assertEquals(-11, new TransferDataBigQuery().bqWriteDataInBigQueryTable(PROJECT, DS, "t_refuse", new String[] {"1"}, 100000));
    }

    @Test
    void logModesThreeToFiveLogTheFirstRows() throws Exception {
        TransferDataBigQuery bq = withTable("t_log");
        Path log = Path.of("bq_logs", "mode4.log");
        Files.deleteIfExists(log);
        assertEquals(1, bq.bqSet_SimplFileLog_StringPathAndFile(log.toString(), "M4", 4));
        assertEquals(0, bq.bqWriteDataInBigQueryTable(PROJECT, DS, "t_log", new String[] {"1", "first", "", "", "2", "second", "", ""}, 100000));
        assertEquals(2, Files.readAllLines(log).stream().filter(l -> l.contains("\trowContent\t")).count());

        Path quiet = Path.of("bq_logs", "mode2.log");
        Files.deleteIfExists(quiet);
        assertEquals(1, bq.bqSet_SimplFileLog_StringPathAndFile2(quiet.toString(), "M2", 2, 0));
        assertEquals(0, bq.bqWriteDataInBigQueryTable(PROJECT, DS, "t_log", new String[] {"3", "third", "", ""}, 100000));
        String text = Files.readString(quiet);
        assertTrue(text.contains("\tM2\tbqWriteDataInBigQueryTable\tdo-exit\texiting\t0\t"), text);
        assertTrue(!text.contains("\trowContent\t"), text);
    }

    @Test
    void postgresTableReadsBackRowForRow() throws Exception {
        new TestMyCodeOnlyPostgrSql().do_CreatePostgreSQLTableLike_BrunataTest2024April();
        PostgrSqlCommon pg = new PostgrSqlCommon();
        Connection pgCon = pg.pgConnect("jdbc:postgresql://localhost:5432/postgres_test", "postgres", "<pg-password>");
        assertEquals(0, pg.pgGetAllMetaDataStringArraysFromTable("postgres_test", "public", "AL_LIEG_LOG1", false));
        String[] names = pg.pgGetStringColNam();
        String[] types = TransferExample.bigQueryTypes(pg);
        String[] modes = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            modes[i] = pg.pgGetStringColIsNullabl()[i].equals("NO") ? "REQUIRED" : "NULLABLE";
        }
        String[] allData = tcV6_java_tests_SnFl2.readAllRowsAsFlatStringArray(pgCon, "public", "AL_LIEG_LOG1");
        List<String> expected = new ArrayList<>();
        try (Statement st = pgCon.createStatement();
             ResultSet rs = st.executeQuery("SELECT \"LIEGID\" || '|' || \"LOGDAT\" || '|' || \"LOGTIM\" || '|' || \"LOGTXT\" FROM public.\"AL_LIEG_LOG1\"")) {
            while (rs.next()) {
                expected.add(rs.getString(1));
            }
        }
        pg.pgCloseConnection();

        TransferDataBigQuery bq = connected();
        assertEquals(0, bq.bqCreateAllSchemaForBigQryTablFrom3StringArr(names, types, modes));
        assertEquals(0, bq.bqCreateBigQryTableWithBigQrySchema(PROJECT, DS, "AL_LIEG_LOG1", false));
        assertEquals(0, bq.bqWriteDataInBigQueryTable(PROJECT, DS, "AL_LIEG_LOG1", allData, 9000000), bq.bqGetInfoLastEntrdMethodProcStateString());
        List<String> actual = new ArrayList<>();
        for (FieldValueList r : rows(bq, "AL_LIEG_LOG1")) {
            actual.add(r.get(0).getStringValue() + "|" + r.get(5).getStringValue() + "|" + r.get(6).getStringValue() + "|" + r.get(8).getStringValue());
        }
        assertEquals(expected, actual);
    }
}
