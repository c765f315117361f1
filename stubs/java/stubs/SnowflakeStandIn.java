/*
 * Stand-in for the Snowflake service, for tests and local runs only; it is not part of the library.
 * A small HTTP server that the real snowflake-jdbc driver talks to over plain HTTP
 * (jdbc:snowflake://localhost:PORT/?ssl=off). It answers the driver's login, query and close
 * requests and hands every SQL statement on to an embedded H2 database, so answers come from what
 * was created and inserted. A Snowflake database D with schema S is the H2 schema "D.S"; the H2
 * schema "D.INFORMATION_SCHEMA" holds the views DATABASES, SCHEMATA and TABLES.
 *
 * Start: java -cp target/test-classes:$(cat target/test-classpath.txt) stubs.SnowflakeStandIn
 *        [--port 8085] --user NAME:PASSWORD [--user ...] [--public-key rsa_key.pub]
 */
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Types;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Runs the service side of the driver's JSON protocol in-process: each request is routed by path,
 * a login maps a random token to a Session with its own H2 connection, and each query is either
 * handled by one of a few matched statements or rewritten and run on that connection. The rows
 * that come back are turned into JSON rowsets.
 */
public final class SnowflakeStandIn implements AutoCloseable {

    static final ObjectMapper JSON = new ObjectMapper();
    static final int SELECT = 4096, INSERT = 12544, UPDATE = 12800, DELETE = 13056, ALTER_SESSION = 16640,
        USE = 17152, SHOW = 17408, TCL = 20480, DDL = 24576;

    /** One logged-in session: its own H2 connection and its current database and schema. */
    static final class Session {
        Connection con;
        String database = "";
        String schema = "";
    }

    private final HttpServer server;
    private final String h2Url = "jdbc:h2:mem:snowflake_" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1";
    private final Connection keepAlive;
    private final Map<String, String> passwords = new HashMap<>();
    private final PublicKey publicKey;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final AtomicLong sessionIds = new AtomicLong(1000);
    private volatile Map<String, String> lastLogin = Map.of();

    /** passwords: user name to password; publicKey: the key that key-pair logins must match, or null. */
    public SnowflakeStandIn(int port, Map<String, String> passwords, PublicKey publicKey) throws IOException, SQLException {
        passwords.forEach((user, pw) -> this.passwords.put(user.toUpperCase(), pw));
        this.publicKey = publicKey;
        keepAlive = DriverManager.getConnection(h2Url);
        System.setProperty("sun.net.httpserver.nodelay", "true");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The query parameters (databaseName, schemaName, warehouse, roleName, ...) of the last login request. */
    public Map<String, String> lastLoginParameters() {
        return lastLogin;
    }

    /** A connection to the stand-in's H2 database, to read back what it holds. */
    public Connection openDatabase() throws SQLException {
        return DriverManager.getConnection(h2Url);
    }

    @Override
    public void close() throws SQLException {
        server.stop(0);
        for (Session s : sessions.values()) {
            s.con.close();
        }
        keepAlive.close();
    }

    public static void main(String[] args) throws Exception {
        int port = 8085;
        Map<String, String> users = new HashMap<>();
        PublicKey key = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--user": users.put(args[i + 1].split(":", 2)[0], args[i + 1].split(":", 2)[1]); break;
                case "--public-key": key = readPublicKey(Path.of(args[i + 1])); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        SnowflakeStandIn standIn = new SnowflakeStandIn(port, users, key);
        System.out.println("Snowflake stand-in listening on localhost:" + standIn.port());
    }

    /** Reads a PEM "PUBLIC KEY" (X.509 SubjectPublicKeyInfo) RSA key. */
    public static PublicKey readPublicKey(Path pem) throws Exception {
        String b64 = Files.readString(pem).replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(b64)));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        ObjectNode reply;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            JsonNode body = readBody(ex);
            if (path.equals("/session/v1/login-request")) {
                reply = login(query, body.path("data"));
            } else if (path.equals("/queries/v1/query-request")) {
                Session s = sessions.get(token(ex));
                // Sessions are dropped only by an explicit close request, so a token here never
                // expires despite the validityInSeconds sent at login, unlike Snowflake, whose
                // session tokens time out.
                reply = s == null ? error(390112, "08001", "Your session has expired. Please login again.") : query(s, body);
            } else if (path.equals("/session") && "true".equals(query.get("delete"))) {
                Session s = sessions.remove(token(ex));
                if (s != null) {
                    s.con.close();
                }
                reply = success();
            } else {
                reply = success(); // telemetry, heartbeat
            }
        } catch (Exception e) {
            reply = error(603, "XX000", e.toString());
        }
        byte[] out = JSON.writeValueAsBytes(reply);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    static JsonNode readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        byte[] bytes = in.readAllBytes();
        return bytes.length == 0 ? JSON.createObjectNode() : JSON.readTree(bytes);
    }

    static String token(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Matcher m = Pattern.compile("Token=\"([^\"]*)\"").matcher(auth == null ? "" : auth);
        return m.find() ? m.group(1) : "";
    }

    static ObjectNode success() {
        return JSON.createObjectNode().put("success", true);
    }

    static ObjectNode error(int code, String sqlState, String message) {
        ObjectNode e = JSON.createObjectNode().put("success", false).put("code", String.format("%06d", code)).put("message", message);
        e.putObject("data").put("errorCode", code).put("sqlState", sqlState);
        return e;
    }

    // ---------------------------------------------------------------- login

    private ObjectNode login(Map<String, String> query, JsonNode data) throws Exception {
        lastLogin = query;
        String account = data.path("ACCOUNT_NAME").asText();
        String user = data.path("LOGIN_NAME").asText();
        boolean accepted = "SNOWFLAKE_JWT".equalsIgnoreCase(data.path("AUTHENTICATOR").asText())
            ? jwtAccepted(data.path("TOKEN").asText(), account, user)
            : passwords.containsKey(user.toUpperCase()) && passwords.get(user.toUpperCase()).equals(data.path("PASSWORD").asText());
        if (!accepted) {
            return error(390100, "08004", "Incorrect username or password was specified.");
        }
        Session s = new Session();
        s.con = DriverManager.getConnection(h2Url);
        s.database = name(query.getOrDefault("databaseName", ""));
        s.schema = name(query.getOrDefault("schemaName", ""));
        // A database and schema named in the connection are created here when missing, unlike
        // Snowflake, which does not create objects on login.
        if (!s.database.isEmpty() && !s.schema.isEmpty()) {
            createSchema(s.con, s.database, s.schema);
            s.con.setSchema(s.database + "." + s.schema);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, s);
        ObjectNode reply = success();
        ObjectNode d = reply.putObject("data");
        d.put("token", token).put("masterToken", UUID.randomUUID().toString()).put("sessionId", sessionIds.incrementAndGet())
            .put("serverVersion", "8.0.0").put("validityInSeconds", 3600).put("masterValidityInSeconds", 14400);
        ArrayNode params = d.putArray("parameters");
        params.addObject().put("name", "AUTOCOMMIT").put("value", true);
        params.addObject().put("name", "CLIENT_STAGE_ARRAY_BINDING_THRESHOLD").put("value", 0);
        d.putObject("sessionInfo").put("databaseName", s.database).put("schemaName", s.schema)
            .put("warehouseName", name(query.getOrDefault("warehouse", ""))).put("roleName", name(query.getOrDefault("roleName", "")));
        return reply;
    }

    /** Snowflake names: quoted ones keep their case, unquoted ones are upper case. */
    static String name(String n) {
        return n.length() > 1 && n.startsWith("\"") && n.endsWith("\"") ? n.substring(1, n.length() - 1).replace("\"\"", "\"") : n.toUpperCase();
    }

    /** Checks the RS256 signature against the configured key, issuer (with the key's fingerprint), subject and expiry. */
    private boolean jwtAccepted(String jwt, String account, String user) throws Exception {
        String[] parts = jwt.split("\\.");
        if (publicKey == null || parts.length != 3) {
            return false;
        }
        Signature sig = Signature.getInstance("SHA256withRSA");
        sig.initVerify(publicKey);
        sig.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
        if (!sig.verify(Base64.getUrlDecoder().decode(parts[2]))) {
            return false;
        }
        JsonNode payload = JSON.readTree(Base64.getUrlDecoder().decode(parts[1]));
        String fingerprint = "SHA256:" + Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(publicKey.getEncoded()));
        String subject = (account + "." + user).toUpperCase();
        return payload.path("sub").asText().equalsIgnoreCase(subject)
            && payload.path("iss").asText().equalsIgnoreCase(subject + "." + fingerprint)
            && payload.path("exp").asLong() > Instant.now().getEpochSecond();
    }

    /** Creates schema "D.S" and the views of "D.INFORMATION_SCHEMA". */
    static void createSchema(Connection con, String database, String schema) throws SQLException {
        String info = quoteId(database + ".INFORMATION_SCHEMA");
        String db = quoteLiteral(database);
        String prefix = quoteLiteral(database + ".");
        int from = database.length() + 2;
        // These views expose only a few of the columns of Snowflake's INFORMATION_SCHEMA views.
        // ROW_COUNT is H2's ROW_COUNT_ESTIMATE, and BYTES counts the text length of values rather
        // than the table's storage size.
        String[] ddl = {
            "CREATE SCHEMA IF NOT EXISTS " + quoteId(database + "." + schema),
            "CREATE SCHEMA IF NOT EXISTS " + info,
            "CREATE ALIAS IF NOT EXISTS PUBLIC.TABLE_BYTES FOR 'stubs.SnowflakeStandIn.tableBytes'",
            "CREATE OR REPLACE VIEW " + info + ".DATABASES AS SELECT DISTINCT LEFT(SCHEMA_NAME, POSITION('.' IN SCHEMA_NAME) - 1)"
                + " AS DATABASE_NAME FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME LIKE '%.%'",
            "CREATE OR REPLACE VIEW " + info + ".SCHEMATA AS SELECT " + db + " AS CATALOG_NAME, SUBSTRING(SCHEMA_NAME, " + from
                + ") AS SCHEMA_NAME, 'SYSADMIN' AS SCHEMA_OWNER FROM INFORMATION_SCHEMA.SCHEMATA WHERE LEFT(SCHEMA_NAME, " + (from - 1) + ") = " + prefix,
            "CREATE OR REPLACE VIEW " + info + ".TABLES AS SELECT " + db + " AS TABLE_CATALOG, SUBSTRING(TABLE_SCHEMA, " + from
                + ") AS TABLE_SCHEMA, TABLE_NAME, TABLE_TYPE, ROW_COUNT_ESTIMATE AS ROW_COUNT,"
                + " CASE WHEN TABLE_TYPE = 'BASE TABLE' THEN PUBLIC.TABLE_BYTES(TABLE_SCHEMA, TABLE_NAME) END AS BYTES"
                + " FROM INFORMATION_SCHEMA.TABLES WHERE LEFT(TABLE_SCHEMA, " + (from - 1) + ") = " + prefix
        };
        try (java.sql.Statement st = con.createStatement()) {
            for (String sql : ddl) {
                st.execute(sql);
            }
        }
    }

    /** BYTES of a table: the UTF-8 length of every value the table holds, in text form. */
    public static long tableBytes(Connection con, String schema, String table) throws SQLException {
        long bytes = 0;
        try (java.sql.Statement st = con.createStatement();
             ResultSet rs = st.executeQuery("SELECT * FROM " + quoteId(schema) + "." + quoteId(table))) {
            int columns = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                for (int c = 1; c <= columns; c++) {
                    String value = rs.getString(c);
                    bytes += value == null ? 0 : value.getBytes(StandardCharsets.UTF_8).length;
                }
            }
        }
        return bytes;
    }

    static String quoteId(String id) {
        return "\"" + id.replace("\"", "\"\"") + "\"";
    }

    static String quoteLiteral(String s) {
        return "'" + s.replace("'", "''") + "'";
    }

    // ---------------------------------------------------------------- queries

    private static final Pattern AUTOCOMMIT = Pattern.compile("(?is)\\s*alter\\s+session\\s+set\\s+autocommit\\s*=\\s*(\\w+)\\s*;?\\s*");
    private static final Pattern USE_STMT = Pattern.compile("(?is)\\s*use\\s+(database|schema)\\s+(\\S+?)\\s*;?\\s*");
    private static final Pattern SHOW_TABLES = Pattern.compile("(?is)\\s*show\\s+tables\\s+like\\s+'((?:[^']|'')*)'.*");

    private ObjectNode query(Session s, JsonNode body) throws SQLException {
        synchronized (s) {
            String sql = stripComments(body.path("sqlText").asText());
            Matcher m;
            if ((m = AUTOCOMMIT.matcher(sql)).matches()) {
                s.con.setAutoCommit(Boolean.parseBoolean(m.group(1)));
                return status(ALTER_SESSION, "Statement executed successfully.");
            }
            if (sql.trim().replace(";", "").equalsIgnoreCase("commit")) {
                s.con.commit();
                return status(TCL, "Statement executed successfully.");
            }
            if (sql.trim().replace(";", "").equalsIgnoreCase("rollback")) {
                s.con.rollback();
                return status(TCL, "Statement executed successfully.");
            }
            if ((m = USE_STMT.matcher(sql)).matches()) {
                if (m.group(1).equalsIgnoreCase("database")) {
                    s.database = name(m.group(2));
                } else {
                    s.schema = name(m.group(2));
                }
                // USE creates the named database and schema when they are missing, where Snowflake
                // fails with an error for an object that does not exist.
                createSchema(s.con, s.database, s.schema);
                s.con.setSchema(s.database + "." + s.schema);
                return status(USE, "Statement executed successfully.");
            }
            if ((m = SHOW_TABLES.matcher(sql)).matches()) {
                return showTables(s, m.group(1).replace("''", "'"));
            }
            int type = statementType(sql);
            // DDL commits in H2 and takes a savepoint with it, so it gets none
            Savepoint savepoint = s.con.getAutoCommit() || type == DDL ? null : s.con.setSavepoint();
            try (PreparedStatement ps = s.con.prepareStatement(translate(sql, s.database, type == DDL))) {
                if (body.path("describeOnly").asBoolean()) {
                    ObjectNode reply = result(type, ps.getMetaData(), null);
                    ((ObjectNode) reply.get("data")).put("arrayBindSupported", type == INSERT);
                    return reply;
                }
                JsonNode bindings = body.path("bindings");
                long count;
                if (arrayBinds(bindings) >= 0) {
                    int rows = arrayBinds(bindings);
                    for (int row = 0; row < rows; row++) {
                        bind(ps, bindings, row);
                        ps.addBatch();
                    }
                    count = 0;
                    for (int c : ps.executeBatch()) {
                        count += c;
                    }
                } else {
                    bind(ps, bindings, -1);
                    if (ps.execute()) {
                        try (ResultSet rs = ps.getResultSet()) {
                            return result(type == DDL ? SELECT : type, rs.getMetaData(), rs);
                        }
                    }
                    count = ps.getUpdateCount();
                }
                return counts(type, count);
            } catch (SQLException e) {
                if (savepoint != null) {
                    s.con.rollback(savepoint);
                }
                boolean missing = e.getSQLState() != null && e.getSQLState().startsWith("42S");
                // Every H2 failure of a forwarded statement is reported as a compilation error,
                // code 2003 or 1003, even failures that Snowflake reports with other codes.
                return error(missing ? 2003 : 1003, e.getSQLState() == null ? "42000" : e.getSQLState(),
                    "SQL compilation error: " + e.getMessage());
            } finally {
                if (savepoint != null) {
                    s.con.releaseSavepoint(savepoint);
                }
            }
        }
    }

    static int statementType(String sql) {
        String first = sql.trim().split("[\\s(]+", 2)[0].toUpperCase();
        switch (first) {
            case "SELECT": case "WITH": case "VALUES": return SELECT;
            case "INSERT": return INSERT;
            case "UPDATE": return UPDATE;
            case "DELETE": return DELETE;
            case "SHOW": return SHOW;
            default: return DDL;
        }
    }

    /** -1 when the bindings are single values, else the number of rows of the array binds. */
    static int arrayBinds(JsonNode bindings) {
        Iterator<JsonNode> it = bindings.elements();
        if (it.hasNext()) {
            JsonNode v = it.next().path("value");
            if (v.isArray()) {
                return v.size();
            }
        }
        return -1;
    }

    static void bind(PreparedStatement ps, JsonNode bindings, int row) throws SQLException {
        for (Iterator<Map.Entry<String, JsonNode>> it = bindings.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> b = it.next();
            int index = Integer.parseInt(b.getKey());
            JsonNode v = row < 0 ? b.getValue().path("value") : b.getValue().path("value").get(row);
            String type = b.getValue().path("type").asText("TEXT");
            if (v == null || v.isNull()) {
                ps.setNull(index, Types.NULL);
                continue;
            }
            String text = v.asText();
            switch (type) {
                case "FIXED": ps.setBigDecimal(index, new BigDecimal(text)); break;
                case "REAL": ps.setDouble(index, Double.parseDouble(text)); break;
                case "BOOLEAN": ps.setBoolean(index, text.equals("1") || text.equalsIgnoreCase("true")); break;
                case "DATE": ps.setObject(index, LocalDate.ofInstant(Instant.ofEpochMilli(Long.parseLong(text)), ZoneOffset.UTC)); break;
                case "TIME": ps.setObject(index, LocalTime.ofNanoOfDay(Long.parseLong(text))); break;
                case "TIMESTAMP_NTZ": case "TIMESTAMP_LTZ": case "TIMESTAMP_TZ":
                    BigDecimal nanos = new BigDecimal(text.split(" ")[0]);
                    ps.setObject(index, LocalDateTime.ofEpochSecond(nanos.divideToIntegralValue(BigDecimal.valueOf(1_000_000_000L)).longValue(),
                        nanos.remainder(BigDecimal.valueOf(1_000_000_000L)).intValue(), ZoneOffset.UTC));
                    break;
                default: ps.setString(index, text);
            }
        }
    }

    private ObjectNode showTables(Session s, String like) throws SQLException {
        // Lists base tables of every database and schema, however a current database is set, with
        // a null created_on and fewer columns than Snowflake's SHOW TABLES, which also reports
        // owner and bytes and, without IN, covers only the current database when one is in use.
        try (PreparedStatement ps = s.con.prepareStatement("SELECT CAST(NULL AS TIMESTAMP) AS \"created_on\", TABLE_NAME AS \"name\","
                + " LEFT(TABLE_SCHEMA, POSITION('.' IN TABLE_SCHEMA) - 1) AS \"database_name\", SUBSTRING(TABLE_SCHEMA, POSITION('.' IN TABLE_SCHEMA) + 1)"
                + " AS \"schema_name\", 'TABLE' AS \"kind\", '' AS \"comment\", '' AS \"cluster_by\", ROW_COUNT_ESTIMATE AS \"rows\""
                + " FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE = 'BASE TABLE' AND TABLE_SCHEMA LIKE '%.%' AND UPPER(TABLE_NAME) LIKE UPPER(?)")) {
            ps.setString(1, like);
            try (ResultSet rs = ps.executeQuery()) {
                return result(SHOW, rs.getMetaData(), rs);
            }
        }
    }

    static ObjectNode status(int type, String text) {
        ObjectNode reply = success();
        ObjectNode d = data(reply, type);
        d.putArray("rowtype").addObject().put("name", "status").put("type", "text").put("nullable", true)
            .put("length", 16777216).put("byteLength", 16777216);
        d.putArray("rowset").addArray().add(text);
        d.put("total", 1).put("returned", 1);
        return reply;
    }

    /** Update counts arrive as the one result row of INSERT, UPDATE and DELETE; DDL gives a status. */
    static ObjectNode counts(int type, long count) {
        String[] names = type == INSERT ? new String[] {"number of rows inserted"}
            : type == UPDATE ? new String[] {"number of rows updated", "number of multi-joined rows updated"}
            : type == DELETE ? new String[] {"number of rows deleted"} : null;
        if (names == null) {
            return status(type, "Statement executed successfully.");
        }
        ObjectNode reply = success();
        ObjectNode d = data(reply, type);
        ArrayNode rowtype = d.putArray("rowtype");
        ArrayNode row = d.putArray("rowset").addArray();
        for (String n : names) {
            rowtype.addObject().put("name", n).put("type", "fixed").put("nullable", false).put("precision", 19).put("scale", 0);
            row.add(n.contains("multi") ? "0" : String.valueOf(count));
        }
        d.put("total", 1).put("returned", 1);
        return reply;
    }

    static ObjectNode data(ObjectNode reply, int type) {
        ObjectNode d = reply.putObject("data");
        // Results are always sent as JSON rowsets, never in the Arrow format that Snowflake can
        // send to this driver.
        d.put("statementTypeId", type).put("queryId", UUID.randomUUID().toString()).put("queryResultFormat", "json");
        ArrayNode p = d.putArray("parameters");
        String[][] formats = {{"DATE_OUTPUT_FORMAT", "YYYY-MM-DD"}, {"TIME_OUTPUT_FORMAT", "HH24:MI:SS"},
            {"TIMESTAMP_NTZ_OUTPUT_FORMAT", "YYYY-MM-DD HH24:MI:SS.FF3"}, {"TIMESTAMP_OUTPUT_FORMAT", "YYYY-MM-DD HH24:MI:SS.FF3 TZHTZM"},
            {"TIMESTAMP_LTZ_OUTPUT_FORMAT", ""}, {"TIMESTAMP_TZ_OUTPUT_FORMAT", ""}, {"TIMEZONE", "UTC"}, {"BINARY_OUTPUT_FORMAT", "HEX"}};
        for (String[] f : formats) {
            p.addObject().put("name", f[0]).put("value", f[1]);
        }
        return d;
    }

    static ObjectNode result(int type, ResultSetMetaData md, ResultSet rs) throws SQLException {
        ObjectNode reply = success();
        ObjectNode d = data(reply, type);
        ArrayNode rowtype = d.putArray("rowtype");
        ArrayNode rowset = d.putArray("rowset");
        int cols = md == null ? 0 : md.getColumnCount();
        String[] kinds = new String[cols];
        for (int c = 1; c <= cols; c++) {
            kinds[c - 1] = kind(md.getColumnType(c));
            ObjectNode col = rowtype.addObject().put("name", md.getColumnLabel(c)).put("type", kinds[c - 1])
                .put("nullable", md.isNullable(c) != ResultSetMetaData.columnNoNulls)
                .put("database", "").put("schema", "").put("table", md.getTableName(c));
            if (kinds[c - 1].equals("fixed")) {
                col.put("precision", Math.min(Math.max(md.getPrecision(c), 1), 38)).put("scale", Math.max(md.getScale(c), 0));
            } else if (kinds[c - 1].equals("text")) {
                int len = md.getPrecision(c) > 0 && md.getPrecision(c) < 16777216 ? md.getPrecision(c) : 16777216;
                col.put("length", len).put("byteLength", len * 4L);
            } else if (kinds[c - 1].startsWith("time")) {
                col.put("scale", 9).put("precision", 0);
            }
        }
        long rows = 0;
        while (rs != null && rs.next()) {
            ArrayNode row = rowset.addArray();
            for (int c = 1; c <= cols; c++) {
                row.add(value(kinds[c - 1], rs, c));
            }
            rows++;
        }
        d.put("total", rows).put("returned", rows);
        return reply;
    }

    static String kind(int jdbcType) {
        switch (jdbcType) {
            case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT: case Types.NUMERIC: case Types.DECIMAL:
                return "fixed";
            case Types.REAL: case Types.FLOAT: case Types.DOUBLE: return "real";
            case Types.BOOLEAN: case Types.BIT: return "boolean";
            case Types.DATE: return "date";
            case Types.TIME: return "time";
            case Types.TIMESTAMP: return "timestamp_ntz";
            default: return "text";
        }
    }

    /** Values as the driver expects them in a JSON rowset. */
    static String value(String kind, ResultSet rs, int c) throws SQLException {
        switch (kind) {
            case "fixed": BigDecimal bd = rs.getBigDecimal(c); return bd == null ? null : bd.toPlainString();
            case "real": double dbl = rs.getDouble(c); return rs.wasNull() ? null : Double.toString(dbl);
            case "boolean": boolean b = rs.getBoolean(c); return rs.wasNull() ? null : b ? "1" : "0";
            case "date": LocalDate ld = rs.getObject(c, LocalDate.class); return ld == null ? null : Long.toString(ld.toEpochDay());
            case "time":
                LocalTime lt = rs.getObject(c, LocalTime.class);
                return lt == null ? null : lt.toSecondOfDay() + "." + String.format("%09d", lt.getNano());
            case "timestamp_ntz":
                LocalDateTime ldt = rs.getObject(c, LocalDateTime.class);
                return ldt == null ? null : ldt.toEpochSecond(ZoneOffset.UTC) + "." + String.format("%09d", ldt.getNano());
            default: return rs.getString(c);
        }
    }

    // ---------------------------------------------------------------- SQL translation

    static String stripComments(String sql) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < sql.length()) {
            char c = sql.charAt(i);
            if (c == '\'' || c == '"') {
                int j = i + 1;
                while (j < sql.length() && (sql.charAt(j) != c || (j + 1 < sql.length() && sql.charAt(j + 1) == c))) {
                    j += sql.charAt(j) == c ? 2 : 1;
                }
                out.append(sql, i, Math.min(j + 1, sql.length()));
                i = j + 1;
            } else if (sql.startsWith("//", i) || sql.startsWith("--", i)) {
                int j = sql.indexOf('\n', i);
                i = j < 0 ? sql.length() : j;
            } else if (sql.startsWith("/*", i)) {
                int j = sql.indexOf("*/", i + 2);
                i = j < 0 ? sql.length() : j + 2;
                out.append(' ');
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    private static final Pattern TOKEN = Pattern.compile("'(?:[^']|'')*'|\"(?:[^\"]|\"\")*\"|[A-Za-z_][A-Za-z0-9_$]*|\\s+|.", Pattern.DOTALL);

    /**
     * Three-part names "D"."S"."T" become "D.S"."T"; INFORMATION_SCHEMA.X becomes the current
     * database's "D.INFORMATION_SCHEMA".X; in DDL the types STRING, TEXT and NUMBER become H2's and
     * a constraint that is NOT ENFORCED, which Snowflake keeps as metadata only, is left out; TIME
     * and TIMESTAMP keep nanoseconds as in Snowflake.
     */
    static String translate(String sql, String database, boolean ddl) {
        java.util.List<String> tokens = new java.util.ArrayList<>();
        Matcher m = TOKEN.matcher(sql);
        while (m.find()) {
            tokens.add(m.group());
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tokens.size(); i++) {
            String t = tokens.get(i);
            if (isName(t)) {
                java.util.List<String> chain = new java.util.ArrayList<>();
                chain.add(t);
                int j = i;
                while (j + 2 < tokens.size() && tokens.get(j + 1).equals(".") && isName(tokens.get(j + 2))) {
                    chain.add(tokens.get(j + 2));
                    j += 2;
                }
                if (chain.size() >= 3) {
                    out.append(quoteId(name(chain.get(0)) + "." + name(chain.get(1))));
                    for (String part : chain.subList(2, chain.size())) {
                        out.append('.').append(part);
                    }
                    i = j;
                    continue;
                }
                if (chain.size() == 2 && chain.get(0).equalsIgnoreCase("INFORMATION_SCHEMA")) {
                    out.append(quoteId(database + ".INFORMATION_SCHEMA")).append('.').append(chain.get(1));
                    i = j;
                    continue;
                }
                if (ddl && !t.startsWith("\"")) {
                    String u = t.toUpperCase();
                    if (u.equals("STRING") || u.equals("TEXT")) {
                        t = "VARCHAR";
                    } else if (u.equals("NUMBER")) {
                        t = "NUMERIC";
                    } else if (u.equals("TIMESTAMP_NTZ") || u.equals("TIMESTAMP") || u.equals("TIME")) {
                        // Snowflake keeps nanoseconds unless a precision is given
                        int next = i + 1;
                        while (next < tokens.size() && tokens.get(next).isBlank()) {
                            next++;
                        }
                        boolean precise = next < tokens.size() && tokens.get(next).equals("(");
                        t = (u.equals("TIME") ? "TIME" : "TIMESTAMP") + (precise ? "" : "(9)");
                    }
                }
            } else if (ddl && t.equals(",")) {
                int end = clauseEnd(tokens, i + 1);
                String clause = String.join("", tokens.subList(i + 1, end)).trim().toUpperCase();
                if (clause.startsWith("CONSTRAINT") && clause.matches("(?s).*\\bNOT\\s+ENFORCED")) {
                    i = end - 1;
                    continue;
                }
            }
            out.append(t);
        }
        return out.toString();
    }

    /** The index of the "," or ")" that ends the clause starting at from, outside parentheses. */
    static int clauseEnd(java.util.List<String> tokens, int from) {
        int depth = 0;
        for (int i = from; i < tokens.size(); i++) {
            String t = tokens.get(i);
            if (t.equals("(")) {
                depth++;
            } else if (t.equals(")") && depth > 0) {
                depth--;
            } else if ((t.equals(")") || t.equals(",")) && depth == 0) {
                return i;
            }
        }
        return tokens.size();
    }

    static boolean isName(String t) {
        return t.startsWith("\"") || Character.isLetter(t.charAt(0)) || t.charAt(0) == '_';
    }
}
