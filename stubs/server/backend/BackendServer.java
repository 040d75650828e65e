// Stand-in for the company's PHP backend (notes/ENDPOINTS.md): an HTTP server over an in-memory H2 database.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the company's PHP backend (the app's Country_Domain server, see notes/ENDPOINTS.md): an HTTP server on
 * 127.0.0.1:8089 over an in-memory H2 database (MySQL mode) created from backend.sql. Every request is answered by
 * the definition in endpoints.sql named by the last segment of its path; the few endpoints that need more than SQL
 * are handled in {@link #handleSpecial}.
 */
public class BackendServer {
    public static final int PORT = 8089;
    private static final String SHARED = "backend.stand-in.rows";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Pattern PARAM = Pattern.compile("'[^']*'|:(#?)([A-Za-z_][A-Za-z0-9_]*)");
    private static final Pattern DATE = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})-?((?: .*)?)");

    private static HttpServer server;
    private static Connection db;
    private static final Map<String, Def> defs = new HashMap<String, Def>();

    /** One endpoint definition: its answer shape and its statements, with their parameter names in order. */
    static class Def {
        String shape;
        List<String> sql = new ArrayList<String>();
        List<List<String>> params = new ArrayList<List<String>>();
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + PORT + "/uae_m/UAE_SSA/sss/");
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM (tests call it before each class). */
    public static synchronized void start() {
        if (server != null || shared() != null) return; // running, maybe in another class loader of this JVM
        try {
            openDb();
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
            s.createContext("/", BackendServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
            System.getProperties().put(SHARED, (BiFunction<String, Object[], List<Map<String, String>>>) BackendServer::query);

        } catch (BindException e) {
            throw new IllegalStateException("port " + PORT + " is in use (is another backend stand-in running?)", e);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    /** Runs a query on the stand-in's database, for tests that check what was stored. */
    public static List<Map<String, String>> rows(String sql, Object... params) {
        BiFunction<String, Object[], List<Map<String, String>>> running = shared();
        return running != null ? running.apply(sql, params) : query(sql, params);
    }

    /** The rows function of the server started in this JVM (a test class loader may hold another copy of this class). */
    @SuppressWarnings("unchecked")
    private static BiFunction<String, Object[], List<Map<String, String>>> shared() {
        return (BiFunction<String, Object[], List<Map<String, String>>>) System.getProperties().get(SHARED);
    }

    private static List<Map<String, String>> query(String sql, Object... params) {
        synchronized (BackendServer.class) {
            try {
                openDb();
                try (PreparedStatement ps = db.prepareStatement(sql)) {
                    for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
                    List<Map<String, String>> out = new ArrayList<Map<String, String>>();
                    try (ResultSet rs = ps.executeQuery()) {
                        for (Map<String, Object> row : read(rs)) {
                            Map<String, String> m = new LinkedHashMap<String, String>();
                            for (Map.Entry<String, Object> e : row.entrySet()) m.put(e.getKey(), text(e.getValue()));
                            out.add(m);
                        }
                    }
                    return out;
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ------------------------------------------------------------------ database and definitions

    private static void openDb() throws Exception {
        if (db != null) return;
        Class.forName("org.h2.Driver");
        db = DriverManager.getConnection("jdbc:h2:mem:backend;MODE=MySQL;DATABASE_TO_UPPER=FALSE;"
                + "CASE_INSENSITIVE_IDENTIFIERS=TRUE;DB_CLOSE_DELAY=-1", "sa", "");
        try (Statement st = db.createStatement()) {
            for (String sql : statements(resource("backend.sql"))) st.execute(sql);
        }
        Def def = null;
        for (String line : resource("endpoints.sql").split("\n")) {
            if (line.startsWith("-- @ ")) {
                String[] head = line.substring(5).trim().split(" ", 2);
                def = new Def();
                def.shape = head[1];
                defs.put(head[0], def);
            } else if (def != null) {
                def.sql.add(line);
            }
        }
        for (Def d : defs.values()) {
            List<String> stmts = statements(String.join("\n", d.sql));
            d.sql.clear();
            for (String s : stmts) {
                List<String> names = new ArrayList<String>();
                StringBuffer sb = new StringBuffer();
                Matcher m = PARAM.matcher(s);
                while (m.find()) {
                    if (m.group(2) == null) continue; // a quoted literal
                    names.add(m.group(1) + m.group(2));
                    m.appendReplacement(sb, m.group(1).isEmpty() ? "CAST(? AS VARCHAR)" : "CAST(? AS DECIMAL(18,4))");
                }
                m.appendTail(sb);
                d.sql.add(sb.toString());
                d.params.add(names);
            }
        }
        db.setAutoCommit(false);
    }

    private static String resource(String name) throws Exception {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException(name + " is not on the class path");
            return new String(readAll(in), UTF8);
        }
    }

    /** Splits SQL text into statements at ";" ending a line; "--" comment lines are dropped. */
    private static List<String> statements(String text) {
        List<String> out = new ArrayList<String>();
        StringBuilder cur = new StringBuilder();
        for (String line : text.split("\n")) {
            if (line.trim().startsWith("--")) continue;
            cur.append(line).append('\n');
            if (line.trim().endsWith(";")) {
                String s = cur.toString().trim();
                out.add(s.substring(0, s.length() - 1));
                cur.setLength(0);
            }
        }
        if (cur.toString().trim().length() > 0) out.add(cur.toString().trim());
        return out;
    }

    /** Runs a definition; returns the rows of each statement that returned a result set. */
    private static List<List<Map<String, Object>>> run(Def d, Map<String, String> p) throws SQLException {
        List<List<Map<String, Object>>> results = new ArrayList<List<Map<String, Object>>>();
        for (int i = 0; i < d.sql.size(); i++) {
            try (PreparedStatement ps = db.prepareStatement(d.sql.get(i))) {
                List<String> names = d.params.get(i);
                for (int k = 0; k < names.size(); k++) {
                    String n = names.get(k);
                    if (n.startsWith("#")) ps.setBigDecimal(k + 1, number(p.get(n.substring(1))));
                    else ps.setString(k + 1, p.containsKey(n) ? p.get(n) : "");
                }
                if (ps.execute()) {
                    try (ResultSet rs = ps.getResultSet()) {
                        results.add(read(rs));
                    }
                }
            }
        }
        return results;
    }

    private static List<Map<String, Object>> read(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        while (rs.next()) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            for (int c = 1; c <= md.getColumnCount(); c++) {
                int t = md.getColumnType(c);
                boolean num = t == Types.INTEGER || t == Types.BIGINT || t == Types.SMALLINT || t == Types.TINYINT
                        || t == Types.DECIMAL || t == Types.NUMERIC || t == Types.DOUBLE || t == Types.FLOAT || t == Types.REAL;
                row.put(md.getColumnLabel(c), num ? rs.getBigDecimal(c) : rs.getString(c));
            }
            rows.add(row);
        }
        return rows;
    }

    private static BigDecimal number(String s) {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String text(Object v) {
        if (v == null) return "";
        if (v instanceof BigDecimal) {
            BigDecimal b = ((BigDecimal) v).stripTrailingZeros();
            return b.signum() == 0 ? "0" : b.toPlainString();
        }
        return v.toString();
    }

    // ------------------------------------------------------------------ HTTP

    private static void handle(HttpExchange ex) {
        String body;
        String type = "application/json; charset=UTF-8";
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.isEmpty()) name = "index.php";
            Map<String, String> p = params(ex);
            synchronized (BackendServer.class) {
                Def d = defs.get(name);
                try {
                    String special = handleSpecial(name, p);
                    if (special != null) body = special;
                    else if (d == null) body = "{\"message\":\"Unknown request " + esc(name) + "\"}";
                    else body = render(d, run(d, p));
                    db.commit();
                } catch (Exception e) {
                    db.rollback();
                    System.err.println("backend stand-in: " + name + ": " + e);
                    String shape = d == null ? "" : d.shape;
                    body = shape.equals("array") ? "[]" : shape.equals("wrap") ? "{\"success\":0,\"receive_data\":[]}"
                            : "{\"success\":0,\"message\":\"Server Error: " + esc(String.valueOf(e.getMessage())) + "\"}";
                }
                if (d != null && d.shape.startsWith("html:")) type = "text/html; charset=UTF-8";
            }
        } catch (Exception e) {
            body = "{\"success\":0,\"message\":\"Server Error\"}";
        }
        try {
            byte[] out = body.getBytes(UTF8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            ex.close();
        }
    }

    /** The endpoints that need more than one definition's SQL; null for all others. */
    private static String handleSpecial(String name, Map<String, String> p) throws Exception {
        if (name.equals("Check_FOC_Slab_By_Icon_Click2.php")) {
            // "Single" promotions answer a slab array, the others a {Buy,Free,Slab} object
            List<Map<String, String>> t = query("SELECT FOC_Type_Single_Multiple FROM promotion WHERE Promotion_ID = ?",
                    p.containsKey("Promotion_ID") ? p.get("Promotion_ID") : "");
            Def d = defs.get(name + (!t.isEmpty() && "Single".equals(t.get(0).get("FOC_Type_Single_Multiple")) ? "#Single" : "#Multiple"));
            return render(d, run(d, p));
        }
        if (name.equals("Damage_Order_Submit_From_Drawer_2.php")) {
            // one request carries the whole basket as a JSON array of flat objects in "data"
            List<Map<String, String>> lines = jsonObjects(p.containsKey("data") ? p.get("data") : "");
            if (lines.isEmpty()) return "{\"message\":\"No Damage Item Found\"}";
            String grv = query("SELECT CONCAT('GRV', NEXT VALUE FOR grv_seq) AS id").get(0).get("id");
            for (int i = 0; i <= lines.size(); i++) {
                Map<String, String> lp = new HashMap<String, String>(p);
                lp.putAll(lines.get(Math.max(i - 1, 0)));
                lp.put("_grv", grv);
                normalise(lp);
                run(defs.get(name + (i == 0 ? "#header" : "#line")), lp);
            }
            return "{\"message\":\"Send Damage Successful\"}";
        }
        return null;
    }

    private static String render(Def d, List<List<Map<String, Object>>> res) {
        List<Map<String, Object>> first = res.isEmpty() ? new ArrayList<Map<String, Object>>() : res.get(0);
        StringBuilder sb = new StringBuilder();
        if (d.shape.equals("array")) {
            array(sb, first);
        } else if (d.shape.equals("object")) {
            object(sb, first.isEmpty() ? new LinkedHashMap<String, Object>() : first.get(0));
        } else if (d.shape.equals("wrap")) {
            sb.append("{\"success\":1,\"receive_data\":");
            array(sb, first);
            sb.append('}');
        } else if (d.shape.startsWith("keys:")) {
            String[] keys = d.shape.substring(5).split(",");
            sb.append('{');
            for (int i = 0; i < keys.length; i++) {
                if (i > 0) sb.append(',');
                sb.append('"').append(keys[i]).append("\":");
                array(sb, i < res.size() ? res.get(i) : new ArrayList<Map<String, Object>>());
            }
            sb.append('}');
        } else if (d.shape.startsWith("message:")) {
            sb.append("{\"message\":\"").append(esc(d.shape.substring(8))).append("\"}");
        } else if (d.shape.startsWith("html:")) {
            sb.append("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>").append(html(d.shape.substring(5)))
                    .append("</title></head><body><h3>").append(html(d.shape.substring(5))).append("</h3><table border=\"1\">");
            for (int i = 0; i < first.size(); i++) {
                if (i == 0) {
                    sb.append("<tr>");
                    for (String k : first.get(0).keySet()) sb.append("<th>").append(html(k)).append("</th>");
                    sb.append("</tr>");
                }
                sb.append("<tr>");
                for (Object v : first.get(i).values()) sb.append("<td>").append(html(text(v))).append("</td>");
                sb.append("</tr>");
            }
            if (first.isEmpty()) sb.append("<tr><td>No orders today</td></tr>");
            sb.append("</table></body></html>");
        }
        return sb.toString();
    }

    private static void array(StringBuilder sb, List<Map<String, Object>> rows) {
        sb.append('[');
        for (int i = 0; i < rows.size(); i++) {
            if (i > 0) sb.append(',');
            object(sb, rows.get(i));
        }
        sb.append(']');
    }

    private static void object(StringBuilder sb, Map<String, Object> row) {
        sb.append('{');
        boolean firstKey = true;
        for (Map.Entry<String, Object> e : row.entrySet()) {
            if (!firstKey) sb.append(',');
            firstKey = false;
            sb.append('"').append(esc(e.getKey())).append("\":");
            if (e.getKey().equals("success") && e.getValue() instanceof BigDecimal) sb.append(text(e.getValue()));
            else sb.append('"').append(esc(text(e.getValue()))).append('"');
        }
        sb.append('}');
    }

    private static String esc(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.toString();
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ------------------------------------------------------------------ request parameters

    /** Query string and body (url-encoded or multipart) parameters, with dates padded and the clock added. */
    private static Map<String, String> params(HttpExchange ex) throws Exception {
        Map<String, String> p = new HashMap<String, String>();
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim(), p);
        } else {
            decodeForm(new String(body, UTF8), p);
        }
        normalise(p);
        return p;
    }

    private static void normalise(Map<String, String> p) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            Matcher m = DATE.matcher(e.getValue().trim());
            if (m.matches()) {
                e.setValue(String.format("%s-%02d-%02d%s", m.group(1), Integer.parseInt(m.group(2)),
                        Integer.parseInt(m.group(3)), m.group(4)));
            }
        }
        Calendar c = Calendar.getInstance();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        p.put("_now", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()));
        p.put("_today", day.format(c.getTime()));
        p.put("_month", new SimpleDateFormat("yyyy-MM").format(c.getTime()));
        c.add(Calendar.DATE, -1);
        p.put("_yesterday", day.format(c.getTime()));
        c.add(Calendar.DATE, -1);
        p.put("_daybefore", day.format(c.getTime()));
    }

    private static void decodeForm(String s, Map<String, String> p) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts of a multipart body; a file part is kept as its text under its field name. */
    private static void multipart(byte[] body, String boundary, Map<String, String> p) {
        String all = new String(body, Charset.forName("ISO-8859-1"));
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (sep < 0 || !m.find()) continue;
            String v = part.substring(sep + 4);
            if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
            p.put(m.group(1), new String(v.getBytes(Charset.forName("ISO-8859-1")), UTF8));
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Reads a JSON array of flat objects (the damage basket); values become text. */
    private static List<Map<String, String>> jsonObjects(String json) {
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        Matcher obj = Pattern.compile("\\{([^{}]*)\\}").matcher(json);
        Pattern pair = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,}\\s]+)");
        while (obj.find()) {
            Map<String, String> m = new HashMap<String, String>();
            Matcher kv = pair.matcher(obj.group(1));
            while (kv.find()) {
                String v = kv.group(3) != null ? unesc(kv.group(3)) : kv.group(2);
                m.put(unesc(kv.group(1)), "null".equals(v) && kv.group(3) == null ? "" : v);
            }
            out.add(m);
        }
        return out;
    }

    private static String unesc(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 >= s.length()) { sb.append(c); continue; }
            char n = s.charAt(++i);
            if (n == 'u' && i + 4 < s.length()) { sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; }
            else if (n == 'n') sb.append('\n');
            else if (n == 't') sb.append('\t');
            else if (n == 'r') sb.append('\r');
            else sb.append(n);
        }
        return sb.toString();
    }
}
