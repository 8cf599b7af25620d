// Stand-in for the app's back end (which can't be had here): an HTTP server on 127.0.0.1:9797 that routes by path,
// keeps its state in memory (State, seeded from seed.json) and computes each answer from that state and the request.
package com.work.xczx.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StandInServer {

    public static final int PORT = 9797;

    /** One endpoint: computes the answer (a JsonElement, or any object Gson can write) from the request and the state. */
    interface Handler { Object handle(Req r, State s) throws Exception; }

    /** Each part of the stand-in adds its endpoints here. */
    private static void install(Map<String, Handler> routes) {
        AccountApi.install(routes);
        AddressApi.install(routes);
        AreaApi.install(routes);
    }

    // ---- public API used by the tests ----------------------------------------------------------------------------
    // The running server is kept in a JVM-wide slot (a java.util.function.Function in System properties), so that
    // every class loader (each Robolectric sandbox has its own copy of this class) reaches the same server and state.

    private static final String SLOT = "com.work.xczx.server.StandInServer";

    /** Starts the server once per JVM; later calls (from any class loader) do nothing. */
    public static void ensureStarted() { hub(); }

    /** Drops all changes: state reloaded from the seed (sent codes and tokens cleared). */
    public static void reset() { call("reset"); }

    /** The code last sent by SMS to mobile (by sendCode or the merchant sendAuth), or null. */
    public static String lastCode(String mobile) { return (String) call("lastCode", mobile); }

    /** The stored password of the account with that mobile (for a store account after a merchant reset: the
     *  Base64 RSA ciphertext exactly as the app sent it), or null if there is no such account. */
    public static String password(String mobile) { return (String) call("password", mobile); }

    /** As password(mobile), but only for a merchant-mode store account (isAgent "2"). */
    public static String storePassword(String mobile) { return (String) call("storePassword", mobile); }

    /** The token handed out by the latest login of that mobile, or null. */
    public static String token(String mobile) { return (String) call("token", mobile); }

    /** The account id of that mobile, or null. */
    public static Integer accountId(String mobile) { return (Integer) call("accountId", mobile); }

    /** The addresses of that mobile's account as its address list shows them (default first), one line each:
     *  "name mobile province city area address", with " [默认]" appended to the default; null if no such account. */
    @SuppressWarnings("unchecked")
    public static List<String> addresses(String mobile) { return (List<String>) call("addresses", mobile); }

    /** True if the account of that mobile reads as real-named (isAuth "1"); null if there is no such account. */
    public static Boolean realNamed(String mobile) { return (Boolean) call("realNamed", mobile); }

    /** What /customerApi/realNameAuth stored for that mobile (keys name, cardNo, certStartDate, certExpireDate,
     *  bankNo, bankName, bankBranch, bankMobile), or null (no account, or not submitted since the seed). */
    @SuppressWarnings("unchecked")
    public static Map<String, String> realName(String mobile) { return (Map<String, String>) call("realName", mobile); }

    /** The push setting stored for that mobile's account as "is_on=1, times=8:00~23:00", or null if never set. */
    public static String pushSetting(String mobile) { return (String) call("pushSetting", mobile); }

    /** Sets the latest app version answered by /areaApi/version (the seed's is "1.1.1", the app's own). */
    public static void setVersion(String version) { call("setVersion", version); }

    /** True if the account of that mobile has been closed (注销); null if there is no such account. */
    public static Boolean isClosed(String mobile) { return (Boolean) call("isClosed", mobile); }

    private static Object call(Object... args) { return hub().apply(args); }

    @SuppressWarnings("unchecked")
    private static Function<Object[], Object> hub() {
        synchronized (System.class) {
            Object h = System.getProperties().get(SLOT);
            if (h == null) {
                StandInServer s = new StandInServer();
                s.start();
                h = (Function<Object[], Object>) s::query;
                System.getProperties().put(SLOT, h);
            }
            return (Function<Object[], Object>) h;
        }
    }

    // ---- the server ---------------------------------------------------------------------------------------------

    private final Map<String, Handler> routes = new HashMap<>();
    private State state;

    private StandInServer() {
        install(routes);
        state = new State();
    }

    private void start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            http.createContext("/", this::serve);
            http.start();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on 127.0.0.1:" + PORT, e);
        }
    }

    private synchronized Object query(Object[] a) {
        if ("reset".equals(a[0])) {
            state = new State();
            return null;
        }
        if ("setVersion".equals(a[0])) {
            state.version = (String) a[1];
            return null;
        }
        String mobile = (String) a[1];
        State.Account acc = state.byMobile(mobile);
        switch ((String) a[0]) {
            case "lastCode": return state.sentCodes.get(mobile);
            case "password": return acc == null ? null : acc.password;
            case "storePassword": return acc == null || !acc.isStore() ? null : acc.password;
            case "token": return acc == null ? null : state.tokenOf(acc);
            case "accountId": return acc == null ? null : acc.id;
            case "addresses": {
                if (acc == null) return null;
                List<String> out = new ArrayList<>();
                for (State.Address d : state.addressesOf(acc.id)) {
                    out.add(d.name + " " + d.mobile + " " + d.province + " " + d.city + " " + d.area + " " + d.address
                            + ("1".equals(d.isDefault) ? " [默认]" : ""));
                }
                return out;
            }
            case "realNamed": return acc == null ? null : "1".equals(acc.isAuth);
            case "realName": {
                if (acc == null || acc.realName == null) return null;
                State.RealName n = acc.realName;
                Map<String, String> m = new LinkedHashMap<>();
                m.put("name", n.name);
                m.put("cardNo", n.cardNo);
                m.put("certStartDate", n.certStartDate);
                m.put("certExpireDate", n.certExpireDate);
                m.put("bankNo", n.bankNo);
                m.put("bankName", n.bankName);
                m.put("bankBranch", n.bankBranch);
                m.put("bankMobile", n.bankMobile);
                return m;
            }
            case "pushSetting": return acc == null || acc.push == null ? null : "is_on=" + acc.push.is_on + ", times=" + acc.push.times;
            case "isClosed": return acc == null ? null : acc.closed;
            default: throw new IllegalArgumentException(String.valueOf(a[0]));
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try {
            Req r = new Req(ex);
            Handler h = routes.get(r.path);
            if (h == null) {
                status = 404;
                out = fail(404, "stand-in: no handler for " + r.path).toString();
                System.err.println("[stand-in] 404 " + ex.getRequestMethod() + " " + ex.getRequestURI());
            } else {
                Object answer;
                synchronized (this) {
                    answer = h.handle(r, state);
                }
                out = answer instanceof JsonElement ? answer.toString() : State.GSON.toJson(answer);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = fail(500, "stand-in error: " + e).toString();
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- requests and answers -----------------------------------------------------------------------------------

    /** A request: path, and its parameters from the query string, a form body or a JSON body (top-level members). */
    static final class Req {
        final String method, path, body;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        JsonElement json;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            parseForm(ex.getRequestURI().getRawQuery());
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = headers.getOrDefault("content-type", "").toLowerCase();
            String t = body.trim();
            if (type.contains("json") || t.startsWith("{") || t.startsWith("[")) {
                json = t.isEmpty() ? null : JsonParser.parseString(t);
                if (json != null && json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        if (!v.isJsonNull()) params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else if (!type.startsWith("multipart/")) {
                parseForm(body);
            }
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** The named parameter, or "". */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** {"code":0,"msg":msg,"data":data} — the agent APIs' answer. */
    static JsonObject ok(String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : State.GSON.toJsonTree(data));
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** {"errcode":n,"errmsg":msg} — the merchant (/wap) APIs' answer. */
    static JsonObject wap(int errcode, String errmsg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", errcode);
        o.addProperty("errmsg", errmsg);
        return o;
    }
}
