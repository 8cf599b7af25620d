// Stand-in for the app's back end (which can't be had here): an HTTPS server on 127.0.0.1:9797 that routes by path,
// keeps its state in memory (State, seeded from seed.json) and computes each answer from that state and the request.
package com.work.xczx.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    /** 9797, the port the app's URLs name; -Dstandin.port=... starts a copy elsewhere (to try it beside running tests). */
    public static final int PORT = Integer.getInteger("standin.port", 9797);

    /** One endpoint: computes the answer (a JsonElement, or any object Gson can write) from the request and the state. */
    interface Handler { Object handle(Req r, State s) throws Exception; }

    /** Each API class of the stand-in adds its endpoints here. */
    private static void install(Map<String, Handler> routes) {
        AccountApi.install(routes);
        AddressApi.install(routes);
        AreaApi.install(routes);
        MerchantApi.install(routes);
        DeviceApi.install(routes);
        PartnerApi.install(routes);
        ShopApi.install(routes);
        TradeApi.install(routes);
        InviteApi.install(routes);
        EarningsApi.install(routes);
        DataApi.install(routes);
        BusinessApi.install(routes);
        CouponApi.install(routes);
        NoticeApi.install(routes);
        HomeApi.install(routes);
        PolicyApi.install(routes);
        CounterPayApi.install(routes);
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

    /** Closes (注销) the account of that mobile, as its owner would from another device. */
    public static void close(String mobile) { call("close", mobile); }

    /** Sets the stand-in's clock, "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd", read as 10:00:00): the time stamped on
     *  merchant applications, terminal transfers and bindings made from now on (the seed's is "2024-06-18 10:00:00"). */
    public static void setNow(String now) { call("setNow", now); }

    /** Dates the seed relative to that day ("yyyy-MM-dd"): the clock and every transaction move by the days between
     *  the seed's day and it (State.setToday). */
    public static void setToday(String day) { call("setToday", day); }

    /** The merchant applications submitted by that mobile's account, oldest first, one line each: "name status" with
     *  the status as the merchant list shows it (审核中, 已成功, 已驳回); null if there is no such account. */
    @SuppressWarnings("unchecked")
    public static List<String> applications(String mobile) { return (List<String>) call("applications", mobile); }

    /** Everything stored for application applyId, or null if there is none: the form fields as /merchApi/newMerchInfo
     *  received them (shopName, shopNickname, artifName, keeperPhone, card, bankName, ...), the photo URLs by the names
     *  /merchApi/merchantImg received them under (merchantHead, bussiness, identityFace, ...), and applyId, partnerId,
     *  status ("1" under review, "2" approved, "3" rejected), remark, merchNo, merchId, createTime, updateTime. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> application(int applyId) { return (Map<String, String>) call("application", applyId); }

    /** One entry of application(applyId), or null. */
    public static String applicationField(int applyId, String field) { return (String) call("applicationField", applyId, field); }

    /** The serial numbers of the terminals of type typeId (1 传统POS, 2 电签POS) owned by that mobile's account, in
     *  seed order; null if there is no such account. */
    @SuppressWarnings("unchecked")
    public static List<String> devices(String ownerMobile, int typeId) { return (List<String>) call("devices", ownerMobile, typeId); }

    /** The merchant id (merchId, e.g. 2001 for the seed's approved 鑫源便利店) the terminal with that serial number is
     *  bound to, or null (not bound, or no such terminal). */
    public static Integer boundMerchant(String sn) { return (Integer) call("boundMerchant", sn); }

    /** The orders of that mobile's account (money and points orders), oldest first, one line each:
     *  "orderNo status title×num[, title×num...] 合计sum" — status as the order tabs name it (未支付, 待发货, 已发货,
     *  退换中, 已关闭), sum the items' total in yuan ("积分" appended for a points order), " 实付pay" appended when a
     *  coupon took its part; e.g. the seed's "SO202406121120 待发货 收款码牌（亚克力）×10 合计150 实付140" (new orders: "SO" + date + id,
     *  "SO202406189007"); null if there is no such account. */
    @SuppressWarnings("unchecked")
    public static List<String> orders(String mobile) { return (List<String>) call("orders", mobile); }

    /** The cart of that mobile's account, in the order the products were added: "title×num" each (seed, 1001:
     *  "电签POS机 MP-70×1", "热敏打印纸 57mm×10卷×2"); null if there is no such account. */
    @SuppressWarnings("unchecked")
    public static List<String> cart(String mobile) { return (List<String>) call("cart", mobile); }

    /** The coupons of that mobile's account: "name ￥reducePrice 满minPrice status", status 未使用, 已使用 or
     *  已到期 (by the stand-in's clock); null if there is no such account. */
    @SuppressWarnings("unchecked")
    public static List<String> coupons(String mobile) { return (List<String>) call("coupons", mobile); }

    /** The 积分 balance of that mobile's account (the customer info's integral; the seed's 1001: "1280"), or
     *  null if there is no such account. */
    public static String points(String mobile) { return (String) call("points", mobile); }

    /** The available amount (可提现余额) of that mobile's account — its profit shares and rewards less its
     *  withdrawals that did not fail — with two decimals ("123.45"); null if there is no such account. */
    public static String balance(String mobile) { return (String) call("balance", mobile); }

    /** The withdrawals of that mobile's account, oldest first, one line each: "amount 手续费fee status bankName
     *  bankNo", status 成功, 失败 or 处理中 (a new one: 处理中), bankName "支付宝" and bankNo the Alipay account for one to
     *  Alipay; e.g. the seed's "100.00 手续费2.00 成功 招商银行 6214830112345678"; null if there is no such account. */
    @SuppressWarnings("unchecked")
    public static List<String> withdrawals(String mobile) { return (List<String>) call("withdrawals", mobile); }

    /** The settlement cards of that mobile's account as its card list shows them (default first, then in the
     *  order added), one line each: "bankName bankNo", " [默认]" appended to the default; e.g. the seed's
     *  "招商银行 6214830112345678 [默认]"; null if there is no such account. */
    @SuppressWarnings("unchecked")
    public static List<String> bankCards(String mobile) { return (List<String>) call("bankCards", mobile); }

    /** The code of the store (门店, e.g. "S2001") the terminal with that number stands in — an agent's POS
     *  terminal bound to a merchant with stores (seed: CP20240006 at S2001) or a merchant's own terminal (seed:
     *  SYT20240501, a 收银台, at S2002) — or null. */
    public static String terminalStore(String terminalNo) { return (String) call("terminalStore", terminalNo); }

    /** The terminal numbers at the store with that id or code (2001 / "S2001"), newest first as the merchant's
     *  terminal list shows them; null if there is no such store. */
    @SuppressWarnings("unchecked")
    public static List<String> storeTerminals(String storeId) { return (List<String>) call("storeTerminals", storeId); }

    /** The store with that id or code (2001 / "S2001"): id, code, merchId, name, contacts, phone, address,
     *  email, password (its cashier password as /wap/resetPassword set it: the phone's last six digits; "" before),
     *  pwdResetTime; null if there is none. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> storeInfo(String storeId) { return (Map<String, String>) call("storeInfo", storeId); }

    /** The WeChat voucher batches (卡券) of that mobile's account, oldest first: "stockName 满min减amount status"
     *  in yuan, status 未激活 or 已激活; e.g. the seed's "会员日立减券 满100减10 未激活"; null if there is no such account. */
    @SuppressWarnings("unchecked")
    public static List<String> vouchers(String mobile) { return (List<String>) call("vouchers", mobile); }

    /** The featured-merchant package orders (精选商家, /shopApi/upgradeOrder) of that mobile's account, oldest
     *  first: "orderNo name amount 未支付 微信|支付宝", e.g. "JX20240618001 精选商家 199.00 未支付 支付宝"; null if there is no
     *  such account. */
    @SuppressWarnings("unchecked")
    public static List<String> featuredOrders(String mobile) { return (List<String>) call("featuredOrders", mobile); }

    /** Sets the switch /areaApi/ANDapiStatus answers as data.status (the seed's is "1": the agent's home shows
     *  快速办卡 and the section below it; "0" or any other value hides them; null answers data without a status, and the
     *  home then leaves them as they are). */
    public static void setAndStatus(String status) { call("setAndStatus", status); }

    /** The daily activation target (今日目标) of that mobile's account as /partnerApi/setFlag stored it (the
     *  seed's 1001: 3), or null (no target set, or no such account). */
    public static Integer dailyTarget(String mobile) { return (Integer) call("dailyTarget", mobile); }

    /** The policy templates of kind ("settle" 结算政策, "device" 机具政策, "draw" 提现政策) owned by that mobile's
     *  account, in the order made; each: policyId, name, typeId (device), its values under the app's names
     *  (posCreditRate, activateReward, shareDrawfee, ...) and partners (the mobiles of the accounts it applies to,
     *  comma-separated); null if there is no such account. E.g. the seed's 1001 settle: 张伟直推结算政策 (policyId 11). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> policies(String mobile, String kind) { return (List<Map<String, String>>) call("policies", mobile, kind); }

    /** The counter payment orders (收款) at the store with that id or code (2001 / "S2001"), oldest first:
     *  "orderNo amount 未支付 收款码|扫码", the payer's wallet appended for a scanned code (" 微信"); e.g.
     *  "SK20240618100000001 12.50 未支付 收款码"; null if there is no such store. */
    @SuppressWarnings("unchecked")
    public static List<String> counterOrders(String storeId) { return (List<String>) call("counterOrders", storeId); }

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
            HttpsServer http = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
            http.setHttpsConfigurator(new HttpsConfigurator(tls()));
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

    /** TLS with standin.p12, the key that the tests' JVM trusts (its javax.net.ssl.trustStore, set in surefire's argLine). */
    private static SSLContext tls() {
        String file = System.getProperty("javax.net.ssl.trustStore");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        try (FileInputStream in = new FileInputStream(file)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            return tls;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in key unreadable: " + file, e);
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
        switch ((String) a[0]) {
            case "setNow": state.setNow((String) a[1]); return null;
            case "setToday": state.setToday((String) a[1]); return null;
            case "setAndStatus": state.andStatus = (String) a[1]; return null;
            case "applications": return MerchantApi.summaries(state, (String) a[1]);
            case "application": return MerchantApi.stored(state, (Integer) a[1]);
            case "applicationField": {
                Map<String, String> m = MerchantApi.stored(state, (Integer) a[1]);
                return m == null ? null : m.get((String) a[2]);
            }
            case "devices": return DeviceApi.serials(state, (String) a[1], (Integer) a[2]);
            case "boundMerchant": return DeviceApi.boundMerchant(state, (String) a[1]);
            case "terminalStore": return BusinessApi.terminalStore(state, (String) a[1]);
            case "storeTerminals": return BusinessApi.storeTerminals(state, (String) a[1]);
            case "storeInfo": return BusinessApi.storeInfo(state, (String) a[1]);
            case "counterOrders": return CounterPayApi.summaries(state, (String) a[1]);
            case "policies": return PolicyApi.summaries(state, (String) a[1], (String) a[2]);
            default: break;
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
            case "close": if (acc != null) acc.closed = true; return null;
            case "orders": return acc == null ? null : ShopApi.orderSummaries(state, acc);
            case "cart": return acc == null ? null : ShopApi.cartSummary(state, acc);
            case "coupons": return acc == null ? null : ShopApi.couponSummary(state, acc);
            case "points": return acc == null ? null : acc.integral;
            case "balance": return EarningsApi.balanceSummary(state, mobile);
            case "withdrawals": return EarningsApi.withdrawalSummaries(state, mobile);
            case "bankCards": return EarningsApi.cardSummaries(state, mobile);
            case "vouchers": return acc == null ? null : CouponApi.summaries(state, acc);
            case "featuredOrders": return acc == null ? null : BusinessApi.serviceOrderSummaries(state, acc);
            case "dailyTarget": return acc == null ? null : acc.flagNum;
            default: throw new IllegalArgumentException(String.valueOf(a[0]));
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try {
            Req r = new Req(ex);
            Handler h = route(r.path);
            if (h == null) {
                status = 404;
                out = fail(404, "stand-in: no handler for " + r.path).toString();
                System.err.println("[stand-in] 404 " + ex.getRequestMethod() + " " + ex.getRequestURI());
            } else {
                Object answer;
                synchronized (this) {
                    answer = h.handle(r, state);
                }
                if (answer instanceof Raw) {
                    Raw raw = (Raw) answer;
                    ex.getResponseHeaders().set("Content-Type", raw.type);
                    ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(raw.bytes);
                    }
                    return;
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

    /** The handler of path: an exact route, else the longest route ending in "/" that path starts with. */
    private Handler route(String path) {
        Handler h = routes.get(path);
        if (h != null) return h;
        String best = null;
        for (String key : routes.keySet()) {
            if (key.endsWith("/") && path.startsWith(key) && (best == null || key.length() > best.length())) best = key;
        }
        return best == null ? null : routes.get(best);
    }

    // ---- requests and answers -----------------------------------------------------------------------------------

    /** A non-JSON answer (e.g. the bytes of an uploaded photo). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A file part of a multipart/form-data body. */
    static final class Part {
        final String name, filename, contentType;
        final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A request: path, and its parameters from the query string, a form body, the text parts of a multipart body or a
     *  JSON body (top-level members); a multipart body's file parts are in files. */
    static final class Req {
        final String method, path, body;
        final byte[] raw;
        final Map<String, String> params = new LinkedHashMap<>();
        /** Every value of each parameter (a key sent several times keeps all its values here; params has the last). */
        final Map<String, List<String>> multi = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        JsonElement json;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            parseForm(ex.getRequestURI().getRawQuery());
            raw = ex.getRequestBody().readAllBytes();
            body = new String(raw, StandardCharsets.UTF_8);
            String type = headers.getOrDefault("content-type", "").toLowerCase();
            String t = body.trim();
            if (type.contains("json") || t.startsWith("{") || t.startsWith("[")) {
                json = t.isEmpty() ? null : JsonParser.parseString(t);
                if (json != null && json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        if (!v.isJsonNull()) put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else if (type.startsWith("multipart/")) {
                parseMultipart();
            } else {
                parseForm(body);
            }
        }

        private void put(String k, String v) {
            params.put(k, v);
            multi.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }

        /** Parts separated by "--boundary"; each has headers (Content-Disposition: form-data; name=..; filename=..). */
        private void parseMultipart() {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(headers.getOrDefault("content-type", ""));
            if (!m.find()) return;
            byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(raw, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int next = indexOf(raw, delimiter, start);
                if (next < 0) break;
                int end = next - 2; // CRLF before the next delimiter
                int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > end) break;
                String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, end));
                String name = null, filename = null, partType = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        name = attribute(line, "name");
                        filename = attribute(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        partType = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                if (name != null) {
                    if (filename != null) files.put(name, new Part(name, filename, partType, content));
                    else put(name, new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String attribute(String header, String key) {
            Matcher m = Pattern.compile("(?:^|;)\\s*" + key + "=\"([^\"]*)\"").matcher(header.substring(header.indexOf(':') + 1));
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
                put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** Every value of the named parameter (none: an empty list). */
        List<String> all(String name) {
            List<String> v = multi.get(name);
            return v == null ? new ArrayList<>() : v;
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
