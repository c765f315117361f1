/*
 * Stand-in for the BigQuery service, for tests and local runs only; it is not part of the library.
 * A small HTTP server that the real google-cloud-bigquery client talks to when its host is set to
 * http://localhost:PORT (TransferDataBigQuery reads it from the system property bigquery.host).
 * It hands out tokens at /token for a service-account credential file whose token_uri points
 * here, serves the datasets it is given at its start, and keeps their tables in an embedded H2
 * database (dataset D is the H2 schema "D"), so answers come from what was created and inserted.
 * insertAll checks each row against the table's schema; query jobs run the two statements
 * TransferDataBigQuery sends (ALTER TABLE ... RENAME TO ..., TRUNCATE TABLE).
 *
 * Start: java -cp target/test-classes:$(cat target/test-classpath.txt) stubs.BigQueryStandIn
 *        [--port 9050] --project PROJECT --dataset DATASET [--dataset ...] [--write-credentials FILE]
 */
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BigQueryStandIn implements AutoCloseable {

    /** An answer: HTTP status and JSON body (null for 204). */
    record Reply(int status, JsonNode body) { }

    private final HttpServer server;
    private final Connection con;
    private final String project;
    private final Set<String> datasets = new LinkedHashSet<>();
    /** "dataset.table" to the table resource as created (tableReference, schema, creationTime). */
    private final Map<String, ObjectNode> tables = new ConcurrentHashMap<>();
    private final Map<String, ObjectNode> jobs = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    public BigQueryStandIn(int port, String project, String... datasets) throws IOException, SQLException {
        this.project = project;
        con = DriverManager.getConnection("jdbc:h2:mem:bigquery_" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
        try (Statement st = con.createStatement()) {
            for (String d : datasets) {
                this.datasets.add(d);
                st.execute("CREATE SCHEMA " + SnowflakeStandIn.quoteId(d));
            }
        }
        System.setProperty("sun.net.httpserver.nodelay", "true");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The URL to set as bigquery.host. */
    public String host() {
        return "http://localhost:" + port();
    }

    @Override
    public void close() throws SQLException {
        server.stop(0);
        con.close();
    }

    /**
     * Writes a service-account credential file for this stand-in: a new RSA key (PKCS#8 PEM) and
     * token_uri pointing at its /token.
     */
    public static void writeCredentialFile(Path file, String project, int port) throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair keys = gen.generateKeyPair();
        String pem = "-----BEGIN PRIVATE KEY-----\n" + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII))
            .encodeToString(keys.getPrivate().getEncoded()) + "\n-----END PRIVATE KEY-----\n";
        ObjectNode json = SnowflakeStandIn.JSON.createObjectNode().put("type", "service_account").put("project_id", project)
            .put("private_key_id", UUID.randomUUID().toString()).put("private_key", pem)
            .put("client_email", "stand-in@" + project + ".iam.gserviceaccount.com").put("client_id", "1")
            .put("token_uri", "http://localhost:" + port + "/token");
        if (file.getParent() != null) {
            Files.createDirectories(file.getParent());
        }
        SnowflakeStandIn.JSON.writerWithDefaultPrettyPrinter().writeValue(file.toFile(), json);
    }

    public static void main(String[] args) throws Exception {
        int port = 9050;
        String project = null;
        String credentials = null;
        List<String> sets = new ArrayList<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--project": project = args[i + 1]; break;
                case "--dataset": sets.add(args[i + 1]); break;
                case "--write-credentials": credentials = args[i + 1]; break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        if (project == null) {
            throw new IllegalArgumentException("--project is required");
        }
        BigQueryStandIn standIn = new BigQueryStandIn(port, project, sets.toArray(new String[0]));
        if (credentials != null) {
            writeCredentialFile(Path.of(credentials), project, standIn.port());
            System.out.println("credential file written: " + credentials);
        }
        System.out.println("BigQuery stand-in listening on " + standIn.host() + " (project " + project + ", datasets " + sets + ")");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals("/token")) {
                reply = token(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } else if (!tokens.contains(bearer(ex))) {
                reply = error(401, "unauthorized", "UNAUTHENTICATED", "Request is missing a valid access token.");
            } else if (path.startsWith("/bigquery/v2/projects/")) {
                JsonNode body = SnowflakeStandIn.readBody(ex);
                synchronized (this) {
                    reply = route(method, path.substring("/bigquery/v2/projects/".length()).split("/"), body);
                }
            } else {
                reply = error(404, "notFound", "NOT_FOUND", "Not found: " + path);
            }
        } catch (Exception e) {
            reply = error(400, "invalid", "INVALID_ARGUMENT", e.toString());
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        if (reply.body() == null) {
            ex.sendResponseHeaders(reply.status(), -1);
            ex.close();
            return;
        }
        byte[] out = SnowflakeStandIn.JSON.writeValueAsBytes(reply.body());
        ex.sendResponseHeaders(reply.status(), out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
    }

    private Reply token(String form) {
        Map<String, String> f = SnowflakeStandIn.parseQuery(form);
        if (!"urn:ietf:params:oauth:grant-type:jwt-bearer".equals(f.get("grant_type"))
                || f.getOrDefault("assertion", "").split("\\.").length != 3) {
            return new Reply(400, SnowflakeStandIn.JSON.createObjectNode().put("error", "invalid_grant"));
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return new Reply(200, SnowflakeStandIn.JSON.createObjectNode().put("access_token", token)
            .put("token_type", "Bearer").put("expires_in", 3600));
    }

    static Reply error(int code, String reason, String status, String message) {
        ObjectNode e = SnowflakeStandIn.JSON.createObjectNode();
        ObjectNode inner = e.putObject("error").put("code", code).put("message", message);
        inner.putArray("errors").addObject().put("reason", reason).put("message", message);
        inner.put("status", status);
        return new Reply(code, e);
    }

    static Reply notFound(String what) {
        return error(404, "notFound", "NOT_FOUND", "Not found: " + what);
    }

    /** p[0] is the project; the rest is datasets/{d}/tables/{t}/..., jobs/{id} or queries/{id}. */
    private Reply route(String method, String[] p, JsonNode body) throws Exception {
        if (!p[0].equals(project)) {
            return notFound("Project " + p[0]);
        }
        if (p.length >= 2 && p[1].equals("jobs")) {
            if (p.length == 2 && method.equals("POST")) {
                return new Reply(200, runJob(body));
            }
            ObjectNode job = p.length == 3 ? jobs.get(p[2]) : null;
            return job == null ? notFound("Job " + project + ":" + (p.length == 3 ? p[2] : "")) : new Reply(200, job);
        }
        if (p.length == 3 && p[1].equals("queries")) {
            ObjectNode job = jobs.get(p[2]);
            if (job == null) {
                return notFound("Job " + project + ":" + p[2]);
            }
            JsonNode failure = job.path("status").path("errorResult");
            if (!failure.isMissingNode()) {
                return error(400, failure.path("reason").asText(), "INVALID_ARGUMENT", failure.path("message").asText());
            }
            ObjectNode r = SnowflakeStandIn.JSON.createObjectNode().put("kind", "bigquery#getQueryResultsResponse");
            r.set("jobReference", job.get("jobReference"));
            return new Reply(200, r.put("jobComplete", true).put("totalRows", "0"));
        }
        if (p.length < 2 || !p[1].equals("datasets")) {
            return notFound(String.join("/", p));
        }
        if (p.length == 2) {
            ObjectNode list = SnowflakeStandIn.JSON.createObjectNode().put("kind", "bigquery#datasetList");
            if (!datasets.isEmpty()) {
                ArrayNode a = list.putArray("datasets");
                datasets.forEach(d -> a.add(dataset(d)));
            }
            return new Reply(200, list);
        }
        String d = p[2];
        if (!datasets.contains(d)) {
            return notFound("Dataset " + project + ":" + d);
        }
        if (p.length == 3) {
            return new Reply(200, dataset(d).put("kind", "bigquery#dataset"));
        }
        if (p.length == 4 && method.equals("GET")) {
            ObjectNode list = SnowflakeStandIn.JSON.createObjectNode().put("kind", "bigquery#tableList");
            ArrayNode a = list.putArray("tables");
            tables.values().stream().filter(t -> t.path("tableReference").path("datasetId").asText().equals(d))
                .map(t -> t.path("tableReference").path("tableId").asText()).sorted()
                .forEach(name -> a.addObject().put("kind", "bigquery#table").put("id", project + ":" + d + "." + name)
                    .put("type", "TABLE").set("tableReference", reference(d, name)));
            return new Reply(200, list.put("totalItems", a.size()));
        }
        if (p.length == 4 && method.equals("POST")) {
            return createTable(d, body);
        }
        String key = d + "." + p[4];
        ObjectNode table = tables.get(key);
        if (table == null) {
            return notFound("Table " + project + ":" + key);
        }
        if (p.length == 5 && method.equals("DELETE")) {
            execute("DROP TABLE " + h2Name(d, p[4]));
            tables.remove(key);
            return new Reply(204, null);
        }
        if (p.length == 5) {
            return new Reply(200, tableResource(table));
        }
        if (p[5].equals("insertAll")) {
            return new Reply(200, insertAll(table, body.path("rows")));
        }
        return new Reply(200, tableData(table));
    }

    private ObjectNode dataset(String d) {
        ObjectNode ds = SnowflakeStandIn.JSON.createObjectNode().put("id", project + ":" + d).put("location", "US");
        ds.putObject("datasetReference").put("projectId", project).put("datasetId", d);
        return ds;
    }

    private ObjectNode reference(String d, String t) {
        return SnowflakeStandIn.JSON.createObjectNode().put("projectId", project).put("datasetId", d).put("tableId", t);
    }

    static String h2Name(String d, String t) {
        return SnowflakeStandIn.quoteId(d) + "." + SnowflakeStandIn.quoteId(t);
    }

    private void execute(String sql) throws SQLException {
        try (Statement st = con.createStatement()) {
            st.execute(sql);
        }
    }

    // ---------------------------------------------------------------- tables

    private Reply createTable(String d, JsonNode body) throws SQLException {
        String t = body.path("tableReference").path("tableId").asText();
        if (tables.containsKey(d + "." + t)) {
            return error(409, "duplicate", "ALREADY_EXISTS", "Already Exists: Table " + project + ":" + d + "." + t);
        }
        List<String> columns = new ArrayList<>();
        for (JsonNode f : body.path("schema").path("fields")) {
            String type = h2Type(f);
            if (type == null) {
                return error(400, "invalid", "INVALID_ARGUMENT", "Invalid field type " + f.path("type").asText() + " for field " + f.path("name").asText());
            }
            columns.add(SnowflakeStandIn.quoteId(f.path("name").asText()) + " " + type
                + ("REQUIRED".equalsIgnoreCase(f.path("mode").asText()) ? " NOT NULL" : ""));
        }
        if (columns.isEmpty()) {
            return error(400, "invalid", "INVALID_ARGUMENT", "Schema has no fields.");
        }
        execute("CREATE TABLE " + h2Name(d, t) + " (" + String.join(", ", columns) + ")");
        ObjectNode table = SnowflakeStandIn.JSON.createObjectNode();
        table.set("tableReference", reference(d, t));
        table.set("schema", body.path("schema"));
        table.put("creationTime", String.valueOf(System.currentTimeMillis()));
        tables.put(d + "." + t, table);
        return new Reply(200, tableResource(table));
    }

    /** The H2 column type of a BigQuery field, or null for a type this stand-in does not keep. */
    static String h2Type(JsonNode f) {
        long precision = f.path("precision").asLong(0);
        long scale = f.path("scale").asLong(0);
        switch (f.path("type").asText().toUpperCase()) {
            case "STRING": return "VARCHAR";
            case "BYTES": return "VARBINARY";
            case "INTEGER": case "INT64": return "BIGINT";
            case "FLOAT": case "FLOAT64": return "DOUBLE PRECISION";
            case "NUMERIC": return precision > 0 ? "NUMERIC(" + precision + ", " + scale + ")" : "NUMERIC(38, 9)";
            case "BIGNUMERIC": return precision > 0 ? "NUMERIC(" + precision + ", " + scale + ")" : "NUMERIC(76, 38)";
            case "DATE": return "DATE";
            case "DATETIME": return "TIMESTAMP(6)";
            case "TIME": return "TIME(6)";
            case "TIMESTAMP": return "TIMESTAMP(6) WITH TIME ZONE";
            default: return null;
        }
    }

    private ObjectNode tableResource(ObjectNode table) throws SQLException {
        JsonNode ref = table.get("tableReference");
        String d = ref.path("datasetId").asText();
        String t = ref.path("tableId").asText();
        ObjectNode r = SnowflakeStandIn.JSON.createObjectNode().put("kind", "bigquery#table").put("id", project + ":" + d + "." + t);
        r.set("tableReference", ref);
        r.set("schema", table.get("schema"));
        try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("SELECT count(*) FROM " + h2Name(d, t))) {
            rs.next();
            r.put("numRows", String.valueOf(rs.getLong(1)));
        }
        return r.put("creationTime", table.path("creationTime").asText()).put("lastModifiedTime", String.valueOf(System.currentTimeMillis()))
            .put("type", "TABLE").put("location", "US");
    }

    // ---------------------------------------------------------------- insertAll and tabledata

    private ObjectNode insertAll(ObjectNode table, JsonNode rows) throws SQLException {
        JsonNode fields = table.path("schema").path("fields");
        List<Object[]> values = new ArrayList<>();
        ObjectNode reply = SnowflakeStandIn.JSON.createObjectNode().put("kind", "bigquery#tableDataInsertAllResponse");
        ArrayNode errors = SnowflakeStandIn.JSON.createArrayNode();
        for (int i = 0; i < rows.size(); i++) {
            JsonNode json = rows.get(i).path("json");
            Object[] row = new Object[fields.size()];
            String problem = null;
            String location = "";
            for (Iterator<String> names = json.fieldNames(); names.hasNext() && problem == null; ) {
                String name = names.next();
                boolean known = false;
                for (JsonNode f : fields) {
                    known |= f.path("name").asText().equals(name);
                }
                if (!known) {
                    problem = "no such field: " + name + ".";
                    location = name;
                }
            }
            for (int c = 0; c < fields.size() && problem == null; c++) {
                JsonNode f = fields.get(c);
                JsonNode v = json.get(f.path("name").asText());
                location = f.path("name").asText();
                if (v == null || v.isNull()) {
                    problem = "REQUIRED".equalsIgnoreCase(f.path("mode").asText()) ? "Missing required field: " + location + "." : null;
                    continue;
                }
                try {
                    row[c] = convert(f, v.asText());
                } catch (RuntimeException e) {
                    problem = "Cannot convert value to " + f.path("type").asText().toLowerCase() + ": " + e.getMessage();
                }
            }
            if (problem != null) {
                ObjectNode err = errors.addObject().put("index", i);
                err.putArray("errors").addObject().put("reason", "invalid").put("location", location).put("message", problem);
            }
            values.add(row);
        }
        if (errors.size() > 0) {
            // as BigQuery does: nothing of the request is written, the valid rows are "stopped"
            Set<Integer> bad = new LinkedHashSet<>();
            errors.forEach(e -> bad.add(e.path("index").asInt()));
            for (int i = 0; i < rows.size(); i++) {
                if (!bad.contains(i)) {
                    ObjectNode err = errors.addObject().put("index", i);
                    err.putArray("errors").addObject().put("reason", "stopped").put("location", "").put("message", "");
                }
            }
            reply.set("insertErrors", errors);
            return reply;
        }
        JsonNode ref = table.get("tableReference");
        String marks = String.join(", ", java.util.Collections.nCopies(fields.size(), "?"));
        try (PreparedStatement ps = con.prepareStatement("INSERT INTO " + h2Name(ref.path("datasetId").asText(), ref.path("tableId").asText())
                + " VALUES (" + marks + ")")) {
            for (Object[] row : values) {
                for (int c = 0; c < row.length; c++) {
                    ps.setObject(c + 1, row[c]);
                }
                ps.addBatch();
            }
            ps.executeBatch();
        }
        return reply;
    }

    private static final Pattern OFFSET_HOURS = Pattern.compile("([+-]\\d\\d)$");

    /** Converts one insertAll text to the Java value of the field's type; throws when it does not fit. */
    static Object convert(JsonNode f, String text) {
        long maxLength = f.path("maxLength").asLong(0);
        switch (f.path("type").asText().toUpperCase()) {
            case "STRING":
                if (maxLength > 0 && text.codePointCount(0, text.length()) > maxLength) {
                    throw new IllegalArgumentException("value is longer than the maximum length " + maxLength);
                }
                return text;
            case "BYTES":
                byte[] bytes = Base64.getDecoder().decode(text);
                if (maxLength > 0 && bytes.length > maxLength) {
                    throw new IllegalArgumentException("value is longer than the maximum length " + maxLength);
                }
                return bytes;
            case "INTEGER": case "INT64": return Long.parseLong(text.trim());
            case "FLOAT": case "FLOAT64": return Double.parseDouble(text.trim());
            case "NUMERIC": case "BIGNUMERIC":
                BigDecimal n = new BigDecimal(text.trim());
                long precision = f.path("precision").asLong(0);
                if (precision > 0) {
                    n = n.setScale((int) f.path("scale").asLong(0), RoundingMode.UNNECESSARY);
                    if (n.precision() > precision && n.signum() != 0) {
                        throw new IllegalArgumentException("value exceeds precision " + precision);
                    }
                }
                return n;
            case "DATE": return LocalDate.parse(text.trim());
            case "DATETIME": return LocalDateTime.parse(text.trim().replace(' ', 'T'));
            case "TIME": return LocalTime.parse(text.trim());
            default: // TIMESTAMP: date and time, an offset such as +02, +02:00 or Z, or none for UTC
                String ts = OFFSET_HOURS.matcher(text.trim().replace(' ', 'T')).replaceFirst("$1:00");
                return OffsetDateTime.parse(ts.matches(".*([+-]\\d\\d:\\d\\d|Z)$") ? ts : ts + "Z");
        }
    }

    private ObjectNode tableData(ObjectNode table) throws SQLException {
        JsonNode ref = table.get("tableReference");
        JsonNode fields = table.path("schema").path("fields");
        ObjectNode reply = SnowflakeStandIn.JSON.createObjectNode().put("kind", "bigquery#tableDataList");
        ArrayNode rows = reply.putArray("rows");
        try (Statement st = con.createStatement();
             ResultSet rs = st.executeQuery("SELECT * FROM " + h2Name(ref.path("datasetId").asText(), ref.path("tableId").asText()) + " ORDER BY _ROWID_")) {
            while (rs.next()) {
                ArrayNode cells = rows.addObject().putArray("f");
                for (int c = 0; c < fields.size(); c++) {
                    rs.getObject(c + 1);
                    cells.addObject().put("v", rs.wasNull() ? null : text(fields.get(c).path("type").asText().toUpperCase(), rs, c + 1));
                }
            }
        }
        return reply.put("totalRows", String.valueOf(rows.size()));
    }

    /** Column c of the row as BigQuery's REST API writes a value of that type. */
    static String text(String type, ResultSet rs, int c) throws SQLException {
        switch (type) {
            case "BYTES": return Base64.getEncoder().encodeToString(rs.getBytes(c));
            case "NUMERIC": case "BIGNUMERIC":
                BigDecimal n = rs.getBigDecimal(c).stripTrailingZeros();
                return (n.scale() < 0 ? n.setScale(0) : n).toPlainString();
            case "DATETIME": return rs.getObject(c, LocalDateTime.class).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
            case "TIME": return rs.getObject(c, LocalTime.class).format(DateTimeFormatter.ISO_LOCAL_TIME);
            case "TIMESTAMP": // epoch seconds
                OffsetDateTime t = rs.getObject(c, OffsetDateTime.class);
                return BigDecimal.valueOf(t.toEpochSecond()).add(BigDecimal.valueOf(t.getNano(), 9)).setScale(6, RoundingMode.DOWN).toPlainString();
            default: return rs.getString(c);
        }
    }

    // ---------------------------------------------------------------- query jobs

    private static final String IDENT = "`((?:[^`\\\\]|\\\\.)*)`";
    private static final Pattern RENAME = Pattern.compile("(?is)\\s*ALTER\\s+TABLE\\s+" + IDENT + "\\s*\\.\\s*" + IDENT
        + "\\s+RENAME\\s+TO\\s+" + IDENT + "\\s*;?\\s*");
    private static final Pattern TRUNCATE = Pattern.compile("(?is)\\s*TRUNCATE\\s+TABLE\\s+" + IDENT + "\\s*\\.\\s*" + IDENT + "\\s*;?\\s*");

    static String unquote(String id) {
        return id.replaceAll("\\\\(.)", "$1");
    }

    /** Runs the job's statement at once and keeps the finished job (with errorResult on failure). */
    private ObjectNode runJob(JsonNode body) throws SQLException {
        ObjectNode job = SnowflakeStandIn.JSON.createObjectNode().put("kind", "bigquery#job");
        String jobId = body.path("jobReference").path("jobId").asText(UUID.randomUUID().toString());
        job.put("id", project + ":US." + jobId);
        job.putObject("jobReference").put("projectId", project).put("jobId", jobId).put("location", "US");
        job.set("configuration", body.path("configuration"));
        String now = String.valueOf(System.currentTimeMillis());
        job.putObject("statistics").put("creationTime", now).put("startTime", now).put("endTime", now);
        ObjectNode status = job.putObject("status").put("state", "DONE");
        String failure = runStatement(body.path("configuration").path("query").path("query").asText());
        if (failure != null) {
            status.putObject("errorResult").put("reason", failure.startsWith("Not found") ? "notFound" : "invalidQuery").put("message", failure);
            status.putArray("errors").add(status.get("errorResult"));
        }
        jobs.put(jobId, job);
        return job;
    }

    /** Returns null when the statement ran, else the error message. */
    private String runStatement(String sql) throws SQLException {
        Matcher m;
        if ((m = RENAME.matcher(sql)).matches()) {
            String d = unquote(m.group(1));
            String from = unquote(m.group(2));
            String to = unquote(m.group(3));
            ObjectNode table = tables.get(d + "." + from);
            if (table == null) {
                return "Not found: Table " + project + ":" + d + "." + from;
            }
            if (tables.containsKey(d + "." + to)) {
                return "Already Exists: Table " + project + ":" + d + "." + to;
            }
            execute("ALTER TABLE " + h2Name(d, from) + " RENAME TO " + SnowflakeStandIn.quoteId(to));
            table.set("tableReference", reference(d, to));
            tables.remove(d + "." + from);
            tables.put(d + "." + to, table);
            return null;
        }
        if ((m = TRUNCATE.matcher(sql)).matches()) {
            String key = unquote(m.group(1)) + "." + unquote(m.group(2));
            if (!tables.containsKey(key)) {
                return "Not found: Table " + project + ":" + key;
            }
            execute("TRUNCATE TABLE " + h2Name(unquote(m.group(1)), unquote(m.group(2))));
            return null;
        }
        return "Syntax error: this stand-in runs only ALTER TABLE ... RENAME TO ... and TRUNCATE TABLE";
    }
}
