/*
 * STAND-IN (stubs/backend): the local replacement, on 127.0.0.1, of every server the app calls. It is a test
 * source: the tests and the start command call Backend.start(), which sets the system property
 * "overtimerecord.server" to its address (read by NetUtils, ApiUtils and LibContants); under mvn, surefire sets it
 * from the JVM's start to a free port that Backend.start() then listens on.
 * - The app's data backend (NetUtils.BASE_URL): accounts, hourly work and price types per user, stored in memory
 *   for real, with the client's own id kept and server ids assigned.
 * - The config host (navigation list, ad attribution), the agreement pages and the feedback service, storing what
 *   they are given.
 * - The maker's services (LibContants): a plain sign-in stand-in that signs in whoever asks, a pay stand-in that
 *   always answers unpaid, and reports and ad switches that are accepted.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Backend {
    public static final String PROPERTY = "overtimerecord.server";
    static final String[] HOURLY = {"id", "time", "location", "price", "workTime", "remake", "HourlyWork_ID", "UserId",
            "LastVersion", "Version", "CreateDT", "pkgname", "versionCode"};
    static final String[] PRICE = {"id", "date", "category", "icon", "name", "price", "remark", "pkgname", "iconIdNormal",
            "iconIdSelect", "isSelect", "PriceType_ID", "UserId", "LastVersion", "Version", "CreateDT"};

    public static final List<JsonObject> HOURLY_ROWS = new ArrayList<>();
    public static final List<JsonObject> PRICE_ROWS = new ArrayList<>();
    public static final Map<String, JsonObject> ACCOUNTS = new HashMap<>();
    public static final List<JsonObject> FEEDBACK = new ArrayList<>();
    public static final List<String> REPORTS = new ArrayList<>();
    /** The navigation list that getTabAndMore reads: {bottomNavigate:[...], selfWrappers:[...]}. */
    public static JsonObject navigation = JsonParser.parseString("{bottomNavigate:[],selfWrappers:["
            + "{text:'发现',imageUrl:'',navigateTo:'https://portal.example'},"
            + "{text:'抽奖',imageUrl:'',navigateTo:'https://campaign.app.example/draw/'}]}").getAsJsonObject();
    /** The answer of the ad switches (ADKey.ISOPENAD and the music switch): off, as no ad is ever filled. */
    public static volatile boolean switchOpen;
    /** While true every request fails as a server that is down would (HTTP 503, empty body). */
    public static volatile boolean down;

    static final Map<String, JsonObject> USERS = new HashMap<>();
    private static HttpServer server;
    private static String url;
    private static int nextUser = 100001;

    /** Starts the server once (a free port, or the port in system property overtimerecord.port), sets the property and returns the base URL. */
    public static synchronized String start() {
        if (server == null) {
            int port = Integer.getInteger("overtimerecord.port", 0);
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (BindException e) {
                // served already by this class in another Robolectric sandbox of the same JVM
                System.setProperty(PROPERTY, "http://127.0.0.1:" + port);
                return System.getProperty(PROPERTY);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", Backend::exchange);
            // started from a daemon thread, so the server's own thread doesn't keep the JVM alive
            Thread t = new Thread(server::start);
            t.setDaemon(true);
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            url = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty(PROPERTY, url);
        return url;
    }

    private static void exchange(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/page/") && !down) {
            // the agreement pages that /channel/getChannalByPkg names
            byte[] html = ("<html><body><h3>" + (path.endsWith("privacy") ? "隐私政策" : "用户协议")
                    + "</h3><p>Stand-in page of the local server.</p></body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
            ex.sendResponseHeaders(200, html.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(html);
            }
            return;
        }
        JsonObject out;
        int status = 200;
        try {
            out = down ? null : handle(path, params(ex.getRequestURI().getRawQuery()), body);
        } catch (RuntimeException e) {
            out = reply(400, e.toString(), null);
        }
        byte[] bytes = out == null ? new byte[0] : out.toString().getBytes(StandardCharsets.UTF_8);
        if (out == null) status = down ? 503 : 404;
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static synchronized JsonObject handle(String path, Map<String, String> q, String body) {
        switch (path) {
            // the app's data backend
            case "/api/UserInfo/BuildUserInfo":
                USERS.put(need(get(json(body), "UserId")), json(body));
                return reply(200, "ok", null);
            case "/api/UserInfo/CancellationUser": {
                String user = need(get(json(body), "UserId"));
                USERS.remove(user);
                HOURLY_ROWS.removeIf(r -> user.equals(get(r, "UserId")));
                PRICE_ROWS.removeIf(r -> user.equals(get(r, "UserId")));
                return reply(200, "ok", null);
            }
            case "/api/HourlyWork/AddHourlyWork":
                return reply(200, "ok", add(HOURLY_ROWS, HOURLY, "HourlyWork_ID", json(body)));
            case "/api/HourlyWork/BatchAddHourlyWork":
                return reply(200, "ok", batch(HOURLY_ROWS, HOURLY, "HourlyWork_ID", body));
            case "/api/HourlyWork/UpdateHourlyWork":
                return update(HOURLY_ROWS, HOURLY, "HourlyWork_ID", json(body));
            case "/api/HourlyWork/DeleteHourlyWork":
                return delete(HOURLY_ROWS, "HourlyWork_ID", json(body));
            case "/api/HourlyWork/GetHourlyWorkList": {
                String user = need(get(q, "UserId")), from = get(q, "startTime"), to = get(q, "endTime");
                return rows(HOURLY_ROWS, r -> {
                    String day = get(r, "time").substring(0, 10);
                    return user.equals(get(r, "UserId")) && (from == null || day.compareTo(from) >= 0)
                            && (to == null || day.compareTo(to) <= 0);
                });
            }
            case "/api/PriceType/AddPriceType":
                return reply(200, "ok", add(PRICE_ROWS, PRICE, "PriceType_ID", json(body)));
            case "/api/PriceType/BatchAddPriceType":
                return reply(200, "ok", batch(PRICE_ROWS, PRICE, "PriceType_ID", body));
            case "/api/PriceType/UpdatePriceType":
                return update(PRICE_ROWS, PRICE, "PriceType_ID", json(body));
            case "/api/PriceType/DeletePriceType":
                return delete(PRICE_ROWS, "PriceType_ID", json(body));
            case "/api/PriceType/GetPriceTypeList": {
                String user = need(get(q, "UserId")), date = get(q, "date");
                return rows(PRICE_ROWS, r -> user.equals(get(r, "UserId")) && (date == null || date.equals(get(r, "date"))));
            }
            // the config host and the feedback service
            case "/switch/GetJijiabanNavigate": {
                JsonObject o = reply(200, "ok", null);
                o.add("detail", navigation.deepCopy());
                return o;
            }
            case "/channel/getChannalByPkg": {
                JsonObject o = reply(200, "ok", null), d = new JsonObject();
                d.addProperty("privacyPolicyUrl", System.getProperty(PROPERTY) + "/page/privacy");
                d.addProperty("userAgreementUrl", System.getProperty(PROPERTY) + "/page/agreement");
                o.add("detail", d);
                return o;
            }
            case "/conver/ToutiaoConver":
            case "/te/tk/report":
            case "/relevanceReport":
                REPORTS.add(path + "?" + q);
                return reply(200, "ok", null);
            case "/feedback/add": {
                JsonObject f = json(body);
                if (get(f, "msg") == null || get(f, "msg").trim().isEmpty()) return reply(0, "反馈内容为空", null);
                FEEDBACK.add(f);
                return reply(1, "提交成功", null);
            }
            // the maker's services: sign-in, pay, switches
            case "/user/wxlogin": {
                String code = get(json(body), "code");
                // An empty or missing code gets a random key here, so each such call makes a new
                // account; a real code exchange would refuse such a request instead of signing
                // anyone in.
                return detail(account(code == null || code.isEmpty() ? UUID.randomUUID().toString() : code));
            }
            case "/user/getUserinfo": {
                String token = get(q, "token");
                for (JsonObject u : ACCOUNTS.values()) if (u.get("token").getAsString().equals(token)) return detail(u);
                // An unknown token makes a new account here instead of being refused, so any token
                // reads back a user.
                return detail(account(token));
            }
            case "/pay/getprices": {
                JsonObject o = reply(200, "ok", null);
                o.add("detail", JsonParser.parseString("[{id:'vip30',name:'月度会员',price:'9.90',days:30}]"));
                return o;
            }
            case "/pay/wxvippay": {
                // The order carries an empty appid, partnerid and sign, so a pay client cannot
                // start a payment with it, while a real server returns a signed order for a
                // registered app.
                JsonObject order = new JsonObject();
                order.addProperty("appid", "");
                order.addProperty("partnerid", "");
                order.addProperty("prepayid", UUID.randomUUID().toString());
                order.addProperty("package", "Sign=WXPay");
                order.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                order.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                order.addProperty("sign", "");
                JsonObject o = reply(200, "ok", null);
                o.addProperty("detail", order.toString().replace("\"", "\\\""));
                return o;
            }
            case "/pay/UpdatePayTransStatus":
                // pay stand-in: nothing is ever paid
                return reply(0, "unpaid", null);
            case "/switch/getOpenADRequest":
            case "/switch/getAppSwtichMusic": {
                REPORTS.add(path + " " + body);
                JsonObject o = reply(200, "ok", null);
                JsonObject d = new JsonObject();
                d.addProperty("isOpen", switchOpen);
                o.add("data", d);
                return o;
            }
            default:
                return null;
        }
    }

    private static JsonElement add(List<JsonObject> table, String[] keys, String idKey, JsonObject in) {
        JsonObject r = normalize(in, keys);
        need(get(r, "UserId"));
        r.addProperty(idKey, UUID.randomUUID().toString());
        r.addProperty("CreateDT", now(new Date()));
        if (r.has("time")) r.addProperty("time", time(get(r, "time")));
        table.add(r);
        return r.get(idKey);
    }

    private static JsonElement batch(List<JsonObject> table, String[] keys, String idKey, String body) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
            ids.add(add(table, keys, idKey, e.getAsJsonObject()));
            JsonObject r = table.get(table.size() - 1); // stored as the client counts a batch-sent row: version 1, synced
            r.addProperty("Version", 1);
            r.addProperty("LastVersion", 1);
        }
        return ids;
    }

    /** Replaces the row found by server id, else by (UserId, client id), when the Version is higher; else adds it. */
    private static JsonObject update(List<JsonObject> table, String[] keys, String idKey, JsonObject in) {
        JsonObject r = normalize(in, keys);
        String user = need(get(r, "UserId")), sid = get(r, idKey), id = get(r, "id");
        for (int i = 0; i < table.size(); i++) {
            JsonObject old = table.get(i);
            if (!user.equals(get(old, "UserId")) || !(sid != null ? sid.equals(get(old, idKey)) : id != null && id.equals(get(old, "id")))) continue;
            if (r.get("Version").getAsInt() <= old.get("Version").getAsInt()) return reply(409, "version is not newer", null);
            r.add(idKey, old.get(idKey));
            r.add("CreateDT", old.get("CreateDT"));
            if (r.has("time")) r.addProperty("time", time(get(r, "time")));
            table.set(i, r);
            return reply(200, "ok", r.get(idKey));
        }
        return reply(200, "ok", add(table, keys, idKey, in));
    }

    private static JsonObject delete(List<JsonObject> table, String idKey, JsonObject in) {
        String user = need(get(in, "UserId")), sid = need(get(in, idKey));
        table.removeIf(r -> user.equals(get(r, "UserId")) && sid.equals(get(r, idKey)));
        return reply(200, "ok", null);
    }

    private static JsonObject rows(List<JsonObject> table, java.util.function.Predicate<JsonObject> filter) {
        JsonArray rows = new JsonArray();
        for (JsonObject r : table) if (filter.test(r)) rows.add(r.deepCopy());
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return reply(200, "ok", data);
    }

    private static JsonObject account(String key) {
        return ACCOUNTS.computeIfAbsent(key, k -> {
            JsonObject u = new JsonObject();
            u.addProperty("userid", String.valueOf(nextUser++));
            u.addProperty("token", UUID.randomUUID().toString());
            u.addProperty("openid", k);
            u.addProperty("nickname", "用户" + u.get("userid").getAsString());
            u.addProperty("headimgurl", "");
            u.addProperty("sex", 0);
            return u;
        });
    }

    private static JsonObject detail(JsonObject user) {
        JsonObject o = reply(200, "ok", null);
        o.add("detail", user.deepCopy());
        return o;
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    /** Input keys are read whatever their case; rows keep the names the app's beans read. */
    private static JsonObject normalize(JsonObject in, String[] keys) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            String k = e.getKey();
            for (String c : keys) if (c.equalsIgnoreCase(k)) k = c;
            r.add(k, e.getValue());
        }
        if (!r.has("Version")) r.addProperty("Version", 0);
        r.add("LastVersion", r.get("Version")); // the server's copy is the synced one
        return r;
    }

    /** "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss" or epoch milliseconds, given back as "yyyy-MM-dd HH:mm:ss". */
    private static String time(String t) {
        if (t.matches("\\d{9,}")) return now(new Date(Long.parseLong(t)));
        return t.length() == 10 ? t + " 00:00:00" : t;
    }

    private static String now(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    private static String need(String v) {
        if (v == null || v.isEmpty()) throw new IllegalArgumentException("UserId or id missing");
        return v;
    }

    private static JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static String get(JsonObject o, String key) {
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (e.getKey().equalsIgnoreCase(key) && !e.getValue().isJsonNull()) return e.getValue().getAsString();
        return null;
    }

    private static String get(Map<String, String> q, String key) {
        for (Map.Entry<String, String> e : q.entrySet()) if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        return null;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}
