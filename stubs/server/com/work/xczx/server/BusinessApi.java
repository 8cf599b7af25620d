// Stand-in back end: the merchant ("business") mode of a store account (isAgent "2") — today's takings and the
// transaction query (business HomeFragment, 交易查询 TransactionInquiryActivity, 经营数据 StatisticalReportActivity:
// /transApi/getTransCount), totals per pay type (PieChartPayTypeActivity: /api/v2/shop/statistics/pay), the store
// ranking (门店交易排行 StoreTransactionActivity), stores (SelectStoreActivity, 门店管理 StoreManagementActivity,
// StoreMessageActivity), store terminals (终端管理 TerminalManagementActivity, TerminalDetailActivity), contract and
// rate info (签约信息 SignInformationActivity), settlements (清算记录 LiquidationRecordActivity) and the featured-merchant
// package (精选商家 ChongzhiActivity, SqtkActivity: /shopApi/upgradeOrder, whose pay page is under the stand-in).
// A store account's merchant is the merchant of its store (account storeId -> Store.merchId); every figure is summed
// from the merchant's transactions (its bound POS terminals' and its aggregated-code payments), each fixed to the store
// it was made at. The /wap calls carry no identity (AppStore.headers stays empty): they act for the store account of
// the header token, else of the request's partnerId, else the store account last logged in, else the seed's first.
// Payment is not rebuilt: a package order stays 未支付. Also the merchant's settlement card (到账银行卡:
// BankCardEditActivity, /wap/bankInfo).
package com.work.xczx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Account;
import com.work.xczx.server.State.Application;
import com.work.xczx.server.State.Contract;
import com.work.xczx.server.State.ContractRate;
import com.work.xczx.server.State.ServiceOrder;
import com.work.xczx.server.State.ServicePackage;
import com.work.xczx.server.State.SettleFailure;
import com.work.xczx.server.State.Store;
import com.work.xczx.server.State.StoreTerminal;
import com.work.xczx.server.State.Terminal;
import com.work.xczx.server.State.Transaction;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.work.xczx.server.StandInServer.fail;
import static com.work.xczx.server.StandInServer.ok;
import static com.work.xczx.server.StandInServer.wap;

final class BusinessApi {

    static void install(Map<String, Handler> r) {
        r.put("/transApi/getTransCount", BusinessApi::transCount);
        r.put("/api/v2/shop/statistics/pay", BusinessApi::payStatistics);
        r.put("/api/v2/shop/statistics/shopTrade", BusinessApi::shopTrade);
        r.put("/wap/storeQuery", BusinessApi::storeQuery);
        r.put("/wap/updateStoreInfo", BusinessApi::updateStoreInfo);
        r.put("/wap/resetPassword", BusinessApi::resetPassword);
        r.put("/wap/list/terminal", BusinessApi::terminalList);
        r.put("/wap/udpateTerminalOfStore", BusinessApi::updateTerminalOfStore);
        r.put("/wap/rateInfo", BusinessApi::rateInfo);
        r.put("/wap/settlement/query", BusinessApi::settlements);
        r.put("/shopApi/upgradeOrder", BusinessApi::upgradeOrder);
        r.put("/pay/service.html", BusinessApi::servicePayPage);
        r.put("/wap/bankInfo", BusinessApi::bankInfo);
    }

    /** errcode of a /wap answer when no store account can be found (the screens show its errmsg). */
    static final int NOT_LOGGED_IN = 10002;

    /** Pay types as the merchant screens name them: getTransCount's payType (the filter sends "weixin", "alipay" and
     *  "CREDIT_BY_CARD" for 银联) and the names of the pay-type statistics. */
    static final String[] PAY_TYPES = {"weixin", "alipay", "unionpay", "CREDIT_BY_CARD"};
    static final String[] PAY_NAMES = {"微信", "支付宝", "云闪付", "刷卡"};

    // ---- whose call, which merchant, which store ------------------------------------------------------------------

    /** The store account a merchant-mode call acts for: the header token's, else the request's partnerId (or
     *  customerId), else the store account with a login (lowest id), else the first open store account; null if none. */
    static Account storeAccount(Req r, State s) {
        Account a = s.byToken(r.headers.get("token"));
        if (a != null && !a.closed && a.isStore()) return a;
        for (String key : new String[]{"partnerId", "customerId"}) {
            a = s.open(r.i(key, -1));
            if (a != null && a.isStore()) return a;
        }
        Account first = null;
        for (Account x : s.accounts.values()) {
            if (x.closed || !x.isStore()) continue;
            if (s.tokenOf(x) != null) return x;
            if (first == null) first = x;
        }
        return first;
    }

    /** The merchant (merchId) a store account belongs to: that of its store; 0 if it has none. */
    static int merchantOf(State s, Account a) {
        if (a == null) return 0;
        for (Store st : s.stores) if (st.code.equals(a.storeId)) return st.merchId;
        return 0;
    }

    /** The merchant's stores, in id order. */
    static List<Store> storesOf(State s, int merchId) {
        List<Store> out = new ArrayList<>();
        for (Store st : s.stores) if (st.merchId == merchId) out.add(st);
        out.sort(Comparator.comparingInt(st -> st.id));
        return out;
    }

    /** The merchant's store with that id or code, or null. */
    static Store store(State s, int merchId, String idOrCode) {
        String k = idOrCode == null ? "" : idOrCode.trim();
        for (Store st : storesOf(s, merchId)) if (k.equals(String.valueOf(st.id)) || k.equalsIgnoreCase(st.code)) return st;
        return null;
    }

    /** Any merchant's store with that id or code, or null. */
    static Store anyStore(State s, String idOrCode) {
        String k = idOrCode == null ? "" : idOrCode.trim();
        for (Store st : s.stores) if (k.equals(String.valueOf(st.id)) || k.equalsIgnoreCase(st.code)) return st;
        return null;
    }

    /** The code of the store a transaction was made at, fixed on the transaction the first time it is asked (when the
     *  state is built, for the seed's): a POS transaction at its terminal's store, an aggregated-code payment at the
     *  store of the merchant's first own terminal; else the merchant's first store. Null for a merchant without stores. */
    static String storeOf(State s, Transaction t) {
        if (t.storeId != null) return t.storeId;
        List<Store> stores = storesOf(s, t.merchId);
        if (stores.isEmpty()) return null;
        String code = null;
        if (t.isPos()) {
            Terminal d = t.sn == null ? null : s.terminalBySn(t.sn);
            if (d != null && store(s, t.merchId, d.storeId) != null) code = store(s, t.merchId, d.storeId).code;
        } else {
            for (StoreTerminal x : s.storeTerminals) {
                if (x.merchId != t.merchId) continue;
                if (store(s, t.merchId, x.storeId) != null) code = store(s, t.merchId, x.storeId).code;
                break;
            }
        }
        t.storeId = code == null ? stores.get(0).code : code;
        return t.storeId;
    }

    /** Index into PAY_TYPES / PAY_NAMES of a transaction: 0 微信, 1 支付宝, 2 云闪付 (code payments by transType), 3 刷卡
     *  (POS). */
    static int payIndex(Transaction t) {
        if (t.isPos()) return 3;
        switch (t.transType) {
            case "2": return 0;
            case "3": return 1;
            default: return 2;
        }
    }

    /** A time bound of a request as "yyyy-MM-dd HH:mm:ss" ("" when absent): a date alone is its midnight, a minute
     *  gets ":00". */
    static String timeBound(String v) {
        String t = v == null ? "" : v.trim();
        if (t.isEmpty() || "null".equals(t)) return "";
        if (t.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            String[] p = t.split("-");
            return String.format("%s-%02d-%02d 00:00:00", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        }
        if (t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) return t + ":00";
        return t;
    }

    static LocalDate today(State s) { return LocalDate.parse(s.now.substring(0, 10)); }

    /** The merchant's transactions, newest first. */
    static List<Transaction> transactionsOf(State s, int merchId) {
        List<Transaction> out = new ArrayList<>();
        for (Transaction t : s.transactions) if (t.merchId == merchId) out.add(t);
        out.sort(Comparator.comparing((Transaction t) -> t.time).thenComparingInt(t -> t.transId).reversed());
        return out;
    }

    static boolean onDays(Transaction t, LocalDate from, LocalDate to) {
        String day = t.time.substring(0, 10);
        return day.compareTo(from.toString()) >= 0 && day.compareTo(to.toString()) <= 0;
    }

    static String storeName(State s, int merchId, String code) {
        Store st = store(s, merchId, code);
        return st == null ? "" : st.name;
    }

    // ---- transactions and statistics -------------------------------------------------------------------------------

    /** partnerId (the store account), startTime/endTime (points in time "yyyy-MM-dd HH:mm:ss", a minute or a date
     *  alone — its midnight, so the report's startTime=date, endTime=date+1 is that one day; either may be absent),
     *  payType ("weixin", "alipay", "unionpay" (云闪付), or "CREDIT_BY_CARD" — 银联 as the screens show it: card and
     *  云闪付; ""/absent: all), retCode ("00" successful — every stored transaction is; "01" failed; "": all), merchId
     *  (a store's id or code; ""/"-1": every store), pageNum, pageSize: the merchant's transactions, newest first, as
     *  business.bean.TansCountBean.DataBean {sumAmount, sumFee, count (all matches), transDetailDTOS (the page:
     *  retCode, payType, referNo, amount, merchName (the store), transTime, feeAmount), countList (per pay type with
     *  matches: payType, count)}. */
    static Object transCount(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null) return fail(1, "用户不存在");
        if (!a.isStore()) return fail(1, "该账号不是商户账号");
        int merchId = merchantOf(s, a);
        if (merchId == 0) return fail(1, "商户不存在");
        String start = timeBound(r.p("startTime")), end = timeBound(r.p("endTime"));
        String payType = r.p("payType").trim(), retCode = r.p("retCode").trim(), storeKey = r.p("merchId").trim();
        if ("null".equals(payType)) payType = "";
        if ("null".equals(retCode)) retCode = "";
        Store only = null;
        if (!storeKey.isEmpty() && !"-1".equals(storeKey) && !"null".equals(storeKey)) {
            only = store(s, merchId, storeKey);
            if (only == null) return fail(1, "门店不存在");
        }
        List<Transaction> found = new ArrayList<>();
        for (Transaction t : transactionsOf(s, merchId)) {
            if (!start.isEmpty() && t.time.compareTo(start) < 0) continue;
            if (!end.isEmpty() && t.time.compareTo(end) > 0) continue;
            if (only != null && !only.code.equals(storeOf(s, t))) continue;
            int k = payIndex(t);
            if (!payType.isEmpty()) {
                boolean match = "CREDIT_BY_CARD".equals(payType) ? k >= 2 : payType.equals(PAY_TYPES[k]);
                if (!match) continue;
            }
            if (!retCode.isEmpty() && !"00".equals(retCode)) continue;
            found.add(t);
        }
        BigDecimal sum = BigDecimal.ZERO, fee = BigDecimal.ZERO;
        int[] counts = new int[PAY_TYPES.length];
        for (Transaction t : found) {
            sum = sum.add(new BigDecimal(t.amount));
            fee = fee.add(new BigDecimal(t.fee));
            counts[payIndex(t)]++;
        }
        JsonArray rows = new JsonArray();
        for (Transaction t : TradeApi.page(found, r)) {
            JsonObject o = new JsonObject();
            o.addProperty("retCode", "00");
            o.addProperty("payType", PAY_TYPES[payIndex(t)]);
            o.addProperty("referNo", t.referNo);
            o.addProperty("amount", t.amount);
            o.addProperty("merchName", storeName(s, merchId, storeOf(s, t)));
            o.addProperty("transTime", t.time);
            o.addProperty("feeAmount", t.fee);
            rows.add(o);
        }
        JsonArray countList = new JsonArray();
        for (int k = 0; k < PAY_TYPES.length; k++) {
            if (counts[k] == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("payType", PAY_TYPES[k]);
            o.addProperty("count", counts[k]);
            o.add("params", new JsonObject());
            countList.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("sumAmount", ShopApi.yuan(sum));
        d.addProperty("sumFee", ShopApi.yuan(fee));
        d.addProperty("count", found.size());
        d.add("transDetailDTOS", rows);
        d.add("countList", countList);
        return ok("成功", d);
    }

    /** date ("yyyy-MM-dd"; absent: the clock's day), shop_id (a store's id or code; absent: every store), for the store
     *  account of the call: the merchant's totals of that day per pay type, as bean.PayTypeInfoBean {time, data
     *  [{name (微信, 支付宝, 云闪付, 刷卡 — all four, in that order), amount, count, date}]}. */
    static Object payStatistics(Req r, State s) {
        Account a = storeAccount(r, s);
        int merchId = merchantOf(s, a);
        if (merchId == 0) return fail(401, "登录已失效，请重新登录");
        String date = r.p("date").trim();
        if (date.isEmpty() || "null".equals(date)) date = s.now.substring(0, 10);
        date = timeBound(date).substring(0, 10);
        Store only = null;
        String key = r.p("shop_id").trim();
        if (!key.isEmpty() && !"-1".equals(key)) {
            only = store(s, merchId, key);
            if (only == null) return fail(1, "门店不存在");
        }
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        int[] counts = new int[4];
        for (Transaction t : transactionsOf(s, merchId)) {
            if (!t.time.startsWith(date)) continue;
            if (only != null && !only.code.equals(storeOf(s, t))) continue;
            int k = payIndex(t);
            sums[k] = sums[k].add(new BigDecimal(t.amount));
            counts[k]++;
        }
        JsonArray list = new JsonArray();
        for (int k = 0; k < PAY_NAMES.length; k++) {
            JsonObject o = new JsonObject();
            o.addProperty("name", PAY_NAMES[k]);
            o.addProperty("amount", EarningsApi.money(sums[k]));
            o.addProperty("count", counts[k]);
            o.addProperty("date", date);
            list.add(o);
        }
        JsonObject o = ok("success", list);
        o.addProperty("time", s.now);
        return o;
    }

    /** Header token (the login's; see storeAccount), JSON body requestBean.GetBankBean {type: "day" (the day before the
     *  clock's), "week" (the seven days up to that day) or "month" (that day's month up to it); shop_id (a store's id
     *  or code; ""/absent: every store); date (optional, "yyyy-MM-dd": the last day instead)}, with page (from 1) and
     *  pageCount (optional: every store): the merchant's stores ranked by their takings in the period (largest first),
     *  that page of them, as business.bean.StoreBean {time, data [{shop_id,
     *  shop_name, totalAmount (whole yuan, rounded), totalCount, sumAmount (exact)}]}. */
    static Object shopTrade(Req r, State s) {
        Account a = storeAccount(r, s);
        int merchId = merchantOf(s, a);
        if (merchId == 0) return fail(401, "登录已失效，请重新登录");
        String type = r.p("type").trim();
        LocalDate last = today(s).minusDays(1);
        String date = r.p("date").trim();
        if (!date.isEmpty()) last = LocalDate.parse(timeBound(date).substring(0, 10));
        LocalDate first;
        switch (type) {
            case "week": first = last.minusDays(6); break;
            case "month": first = last.withDayOfMonth(1); break;
            case "day": case "": first = last; break;
            default: return fail(1, "统计周期错误");
        }
        String key = r.p("shop_id").trim();
        List<Store> stores = storesOf(s, merchId);
        if (!key.isEmpty() && !"-1".equals(key) && !"null".equals(key)) {
            Store st = store(s, merchId, key);
            if (st == null) return fail(1, "门店不存在");
            stores = new ArrayList<>();
            stores.add(st);
        }
        List<Object[]> rows = new ArrayList<>();
        for (Store st : stores) {
            BigDecimal sum = BigDecimal.ZERO;
            int n = 0;
            for (Transaction t : transactionsOf(s, merchId)) {
                if (!onDays(t, first, last) || !st.code.equals(storeOf(s, t))) continue;
                sum = sum.add(new BigDecimal(t.amount));
                n++;
            }
            rows.add(new Object[]{st, sum, n});
        }
        rows.sort(Comparator.comparing((Object[] w) -> (BigDecimal) w[1]).reversed()
                .thenComparing(Comparator.comparingInt((Object[] w) -> (Integer) w[2]).reversed())
                .thenComparingInt(w -> ((Store) w[0]).id));
        JsonArray list = new JsonArray();
        for (Object[] w : TradeApi.page(rows, r.i("page", 1), r.i("pageCount", rows.size()))) {
            Store st = (Store) w[0];
            BigDecimal sum = (BigDecimal) w[1];
            JsonObject o = new JsonObject();
            o.addProperty("shop_id", st.id);
            o.addProperty("shop_name", st.name);
            o.addProperty("totalAmount", sum.setScale(0, RoundingMode.HALF_UP).intValue());
            o.addProperty("totalCount", (Integer) w[2]);
            o.addProperty("sumAmount", ShopApi.yuan(sum));
            o.addProperty("startDate", first.toString());
            o.addProperty("endDate", last.toString());
            list.add(o);
        }
        JsonObject o = ok("success", list);
        o.addProperty("time", s.now);
        return o;
    }

    // ---- stores -------------------------------------------------------------------------------------------------------

    static JsonObject storeRow(Store st) {
        JsonObject o = new JsonObject();
        o.addProperty("id", st.id);
        o.addProperty("name", nz(st.name));
        o.addProperty("code", nz(st.code));
        o.addProperty("contacts", nz(st.contacts));
        o.addProperty("phone", nz(st.phone));
        o.addProperty("address", nz(st.address));
        o.addProperty("email", nz(st.email));
        return o;
    }

    static String nz(String v) { return v == null ? "" : v; }

    /** Header token (the store account's login; see storeAccount), JSON body requestBean.GetBankBean {shop_id
     *  (AppStore.storeId: one of the merchant's stores; absent: any)}: the merchant's settlement card, from its
     *  application, as business.bean.BankInfoBean {code 1 (success there), data {id (the merchant's id), actNm (the
     *  card holder), actNo (the card number), depoBank (the bank)}}; refusals (the screen shows msg): code 10002
     *  without a store account, code 2 for a store that is not the merchant's. */
    static Object bankInfo(Req r, State s) {
        Account a = storeAccount(r, s);
        int merchId = merchantOf(s, a);
        if (merchId == 0) return fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
        String shop = r.p("shop_id").trim();
        if (!shop.isEmpty() && !"null".equals(shop) && store(s, merchId, shop) == null) return fail(2, "门店不存在");
        Application m = s.merchant(merchId);
        if (m == null) return fail(2, "商户不存在");
        JsonObject d = new JsonObject();
        d.addProperty("id", merchId);
        d.addProperty("actNm", m.fields.getOrDefault("cardName", ""));
        d.addProperty("actNo", m.fields.getOrDefault("card", ""));
        d.addProperty("depoBank", m.fields.getOrDefault("bankName", ""));
        JsonObject o = fail(1, "获取成功");
        o.add("data", d);
        return o;
    }

    /** JSON body business.bean.SearchRequest {search (part of a store's name or code; absent/"": all)} or none: the
     *  merchant's stores, in id order, as business.bean.StoreQueryBean {errcode 0, datas [{id, name, code, contacts,
     *  phone, address, email}]}; errcode 10002 without a store account. */
    static Object storeQuery(Req r, State s) {
        int merchId = merchantOf(s, storeAccount(r, s));
        if (merchId == 0) return wap(NOT_LOGGED_IN, "登录已失效，请重新登录");
        String key = r.p("search").trim();
        JsonArray list = new JsonArray();
        for (Store st : storesOf(s, merchId)) {
            if (!key.isEmpty() && !nz(st.name).contains(key) && !st.code.toUpperCase().contains(key.toUpperCase())) continue;
            list.add(storeRow(st));
        }
        JsonObject o = wap(0, "");
        o.add("datas", list);
        return o;
    }

    /** JSON body StoreQueryBean.DatasBean {id, name, address, contacts, phone, email} (code is not changed): updates
     *  the merchant's store. name required; phone a mobile or landline number, email an address (either may be
     *  empty). The name follows to the store accounts of the store (their storeName). */
    static Object updateStoreInfo(Req r, State s) {
        int merchId = merchantOf(s, storeAccount(r, s));
        if (merchId == 0) return wap(NOT_LOGGED_IN, "登录已失效，请重新登录");
        Store st = store(s, merchId, r.p("id"));
        if (st == null) return wap(1, "门店不存在");
        String name = r.p("name").trim(), phone = r.p("phone").trim(), email = r.p("email").trim();
        if (name.isEmpty()) return wap(1, "门店名称不能为空");
        if (!phone.isEmpty() && !State.isMobile(phone) && !phone.matches("0\\d{2,3}-?\\d{7,8}")) return wap(1, "联系电话格式错误");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) return wap(1, "邮箱格式错误");
        st.name = name;
        st.address = r.p("address").trim();
        st.contacts = r.p("contacts").trim();
        st.phone = phone;
        st.email = email;
        for (Account x : s.accounts.values()) if (st.code.equals(x.storeId)) x.storeName = name;
        return wap(0, "修改成功");
    }

    /** JSON body business.bean.ReSetPasswordRequest {storeId}: resets the store's cashier password to the last six
     *  digits of its contact phone (the store accounts' login passwords are not touched). */
    static Object resetPassword(Req r, State s) {
        int merchId = merchantOf(s, storeAccount(r, s));
        if (merchId == 0) return wap(NOT_LOGGED_IN, "登录已失效，请重新登录");
        Store st = store(s, merchId, r.p("storeId"));
        if (st == null) return wap(1, "门店不存在");
        String phone = nz(st.phone).replace("-", "");
        if (phone.length() < 6) return wap(1, "门店未设置联系电话，无法重置密码");
        st.password = phone.substring(phone.length() - 6);
        st.pwdResetTime = s.now;
        return wap(0, "密码已重置为联系电话后六位");
    }

    // ---- store terminals ------------------------------------------------------------------------------------------------

    /** One terminal of a merchant's list: an agent's POS terminal bound to it (pos) or one of its own. */
    static final class Row {
        Terminal pos;
        StoreTerminal own;
        String terminalno, store, payname, brand, model, ver, mac, qrcodeno, createdate;
        int type;
    }

    /** The merchant's terminals, newest first: its bound POS terminals (type 1; store: the terminal's, else the first)
     *  and its own terminals. */
    static List<Row> terminalsOf(State s, int merchId) {
        List<Store> stores = storesOf(s, merchId);
        String first = stores.isEmpty() ? null : stores.get(0).code;
        List<Row> out = new ArrayList<>();
        for (Terminal d : s.terminals) {
            if (d.shopId == null || d.shopId != merchId) continue;
            Row w = new Row();
            w.pos = d;
            w.terminalno = d.sn;
            Store st = store(s, merchId, d.storeId);
            w.store = st == null ? first : st.code;
            w.type = 1;
            w.payname = s.typeName(d.typeId);
            w.model = s.typeName(d.typeId);
            w.createdate = d.bindTime == null ? "" : d.bindTime.substring(0, 10);
            out.add(w);
        }
        for (StoreTerminal x : s.storeTerminals) {
            if (x.merchId != merchId) continue;
            Row w = new Row();
            w.own = x;
            w.terminalno = x.terminalno;
            Store st = store(s, merchId, x.storeId);
            w.store = st == null ? first : st.code;
            w.type = x.type;
            w.payname = x.payname;
            w.brand = x.terminalbrand;
            w.model = x.terminalmodel;
            w.ver = x.terminalver;
            w.mac = x.terminalmac;
            w.qrcodeno = x.qrcodeno;
            w.createdate = x.createdate;
            out.add(w);
        }
        out.sort(Comparator.comparing((Row w) -> nz(w.createdate)).reversed().thenComparing(w -> w.terminalno));
        return out;
    }

    /** JSON body business.bean.TerminalListRequest {type (-1: all; else a terminal type: 1 POS, 4 手机, 5 台卡, 6 第三方,
     *  7 收银台, 10 收银中间件, ...), storeId (-1: every store; a store's id — or, as TerminalManagementActivity sends it,
     *  the store's place in the store list, 1 the first), search (part of the terminal number), storeName (a store's
     *  name when storeId does not name one; "全部门店"/"": every store)}: the merchant's terminals, newest first, as
     *  business.bean.TerminalBean {errcode 0, datas [{activation 1, terminalno, type, payname, terminalbrand,
     *  terminalmodel, terminalver, terminalmac, qrcodeno, paylogourl, store_code, store_name, createdate}]}. */
    static Object terminalList(Req r, State s) {
        int merchId = merchantOf(s, storeAccount(r, s));
        if (merchId == 0) return wap(NOT_LOGGED_IN, "登录已失效，请重新登录");
        int type = r.i("type", -1), storeId = r.i("storeId", -1);
        String key = r.p("search").trim(), storeName = r.p("storeName").trim();
        List<Store> stores = storesOf(s, merchId);
        Store only = null;
        if (storeId > 0) {
            only = store(s, merchId, String.valueOf(storeId));
            if (only == null && storeId <= stores.size()) only = stores.get(storeId - 1);
            if (only == null) return wap(1, "门店不存在");
        } else if (!storeName.isEmpty() && !"全部门店".equals(storeName)) {
            for (Store st : stores) if (storeName.equals(st.name)) only = st;
            if (only == null) return wap(1, "门店不存在");
        }
        JsonArray list = new JsonArray();
        for (Row w : terminalsOf(s, merchId)) {
            if (type != -1 && w.type != type) continue;
            if (only != null && !only.code.equals(w.store)) continue;
            if (!key.isEmpty() && !w.terminalno.toUpperCase().contains(key.toUpperCase())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("activation", 1);
            o.addProperty("terminalver", nz(w.ver));
            o.addProperty("terminalbrand", nz(w.brand));
            o.addProperty("terminalmac", nz(w.mac));
            o.addProperty("qrcodeno", nz(w.qrcodeno));
            o.addProperty("paylogourl", "");
            o.addProperty("payname", nz(w.payname));
            o.addProperty("terminalno", w.terminalno);
            o.addProperty("terminalmodel", nz(w.model));
            o.addProperty("store_code", nz(w.store));
            o.addProperty("store_name", storeName(s, merchId, w.store));
            o.addProperty("type", w.type);
            o.addProperty("createdate", nz(w.createdate));
            list.add(o);
        }
        JsonObject o = wap(0, "");
        o.add("datas", list);
        return o;
    }

    /** JSON body business.bean.ReSetPasswordRequest {storeId (the picked store's id; "-1" is 全部门店), terminalId (the
     *  terminal number)}: moves the merchant's terminal to that store (transactions already made keep their store). */
    static Object updateTerminalOfStore(Req r, State s) {
        int merchId = merchantOf(s, storeAccount(r, s));
        if (merchId == 0) return wap(NOT_LOGGED_IN, "登录已失效，请重新登录");
        String storeKey = r.p("storeId").trim(), no = r.p("terminalId").trim();
        if (storeKey.isEmpty() || "-1".equals(storeKey) || "null".equals(storeKey)) return wap(1, "请选择要变更到的门店");
        Store st = store(s, merchId, storeKey);
        if (st == null) return wap(1, "门店不存在");
        Row found = null;
        for (Row w : terminalsOf(s, merchId)) if (w.terminalno.equalsIgnoreCase(no)) found = w;
        if (found == null) return wap(1, "终端不存在");
        if (st.code.equals(found.store)) return wap(1, "终端已在该门店");
        if (found.pos != null) found.pos.storeId = st.code;
        else found.own.storeId = st.code;
        return wap(0, "变更成功");
    }

    // ---- contract and rates, settlements ----------------------------------------------------------------------------

    /** The merchant's approved application (its 进件: merchant number, rates, settlement card), or null. */
    static Application application(State s, int merchId) { return s.merchant(merchId); }

    static String masked(String card) {
        String c = nz(card);
        return c.length() <= 8 ? c : c.substring(0, 4) + "****" + c.substring(c.length() - 4);
    }

    /** No parameters: the merchant's signed products (签约信息) as {errcode 0, datas [{name, merchantNo, merchantName,
     *  signTime, settleCycle, status, settleAccountNm, settleBankNm, settleBnkNo (masked), rates [{name, rate ("0.38%"),
     *  cap (封顶, "" if none)}]}]}, rates read from the merchant's application where the contract says so. */
    static Object rateInfo(Req r, State s) {
        int merchId = merchantOf(s, storeAccount(r, s));
        if (merchId == 0) return wap(NOT_LOGGED_IN, "登录已失效，请重新登录");
        Application app = application(s, merchId);
        Map<String, String> f = app == null ? new LinkedHashMap<>() : app.fields;
        JsonArray list = new JsonArray();
        for (Contract c : s.contracts) {
            if (c.merchId != merchId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", c.name);
            o.addProperty("merchantNo", app == null ? "" : app.merchNo);
            o.addProperty("merchantName", f.getOrDefault("shopName", ""));
            o.addProperty("signTime", c.signTime);
            o.addProperty("settleCycle", c.settleCycle);
            o.addProperty("status", c.status);
            o.addProperty("settleAccountNm", f.getOrDefault("cardName", ""));
            o.addProperty("settleBankNm", f.getOrDefault("bankName", ""));
            o.addProperty("settleBnkNo", masked(f.get("card")));
            JsonArray rates = new JsonArray();
            for (ContractRate k : c.rates) {
                String rate = k.field != null ? f.getOrDefault(k.field, "") : nz(k.rate);
                JsonObject x = new JsonObject();
                x.addProperty("name", k.name);
                x.addProperty("rate", rate.isEmpty() ? "" : rate + "%");
                x.addProperty("cap", nz(k.cap));
                rates.add(x);
            }
            o.add("rates", rates);
            list.add(o);
        }
        JsonObject o = wap(0, "");
        o.add("datas", list);
        return o;
    }

    /** One day's settlement of a merchant: the trades of tradeDate, settled the next day (settleDate). */
    static final class Settlement {
        String tradeDate, settleDate, status, reason;
        BigDecimal amount = BigDecimal.ZERO, fee = BigDecimal.ZERO;
    }

    /** The merchant's settlements, newest first: one per day with transactions before the clock's day (settled the
     *  next day, so by the clock's day at the latest), "S" unless a failure is recorded for its trade date ("F" with
     *  the reason). */
    static List<Settlement> settlementsOf(State s, int merchId) {
        Map<String, Settlement> byDay = new LinkedHashMap<>();
        String today = s.now.substring(0, 10);
        for (Transaction t : transactionsOf(s, merchId)) {
            String day = t.time.substring(0, 10);
            if (day.compareTo(today) >= 0) continue;
            Settlement x = byDay.computeIfAbsent(day, d -> {
                Settlement n = new Settlement();
                n.tradeDate = d;
                n.settleDate = LocalDate.parse(d).plusDays(1).toString();
                n.status = "S";
                n.reason = "";
                for (SettleFailure f : s.settleFailures) {
                    if (f.merchId == merchId && d.equals(f.tradeDate)) {
                        n.status = "F";
                        n.reason = f.reason;
                    }
                }
                return n;
            });
            x.amount = x.amount.add(new BigDecimal(t.amount));
            x.fee = x.fee.add(new BigDecimal(t.fee));
        }
        return new ArrayList<>(byDay.values());
    }

    /** The first non-empty date-shaped parameter of those named, normalized to "yyyy-MM-dd", or "". */
    static String dateParam(Req r, String... names) {
        for (String n : names) {
            String v = r.p(n).trim();
            if (v.matches("\\d{4}-\\d{1,2}-\\d{1,2}( .*)?")) return timeBound(v.split(" ")[0]).substring(0, 10);
        }
        return "";
    }

    /** JSON body business.bean.QueryRequest as LiquidationRecordActivity fills it: date (the first settlement date)
     *  and shop_id (the last; begin_date/end_date are read as well), both "yyyy-MM-dd", absent: the clock's day (the
     *  screen's default, today: yesterday's trades): the merchant's settlements made on those days (T+1: each of the
     *  trades of the day before), newest first, as {errcode 0, datas, and code 0 with data in the
     *  business.bean.SettleInfoBean shape: [{tradeDate, settleDate, amount, recFeeAmtTotal, settleAmount,
     *  settleAccountNm, settleBankNm, settleBnkNo, settleStatus ("S" 结算成功, "F" 结算失败), refReason}]}. */
    static Object settlements(Req r, State s) {
        int merchId = merchantOf(s, storeAccount(r, s));
        if (merchId == 0) return wap(NOT_LOGGED_IN, "登录已失效，请重新登录");
        String from = dateParam(r, "begin_date", "date", "startTime"), to = dateParam(r, "end_date", "shop_id", "endTime");
        if (from.isEmpty()) from = to.isEmpty() ? s.now.substring(0, 10) : to;
        if (to.isEmpty()) to = from;
        if (from.compareTo(to) > 0) return wap(1, "开始日期不能晚于结束日期");
        Application app = application(s, merchId);
        Map<String, String> f = app == null ? new LinkedHashMap<>() : app.fields;
        JsonArray list = new JsonArray();
        for (Settlement x : settlementsOf(s, merchId)) {
            if (x.settleDate.compareTo(from) < 0 || x.settleDate.compareTo(to) > 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("tradeDate", x.tradeDate);
            o.addProperty("settleDate", x.settleDate);
            o.addProperty("amount", ShopApi.yuan(x.amount));
            o.addProperty("recFeeAmtTotal", ShopApi.yuan(x.fee));
            o.addProperty("settleAmount", ShopApi.yuan(x.amount.subtract(x.fee)));
            o.addProperty("settleAccountNm", f.getOrDefault("cardName", ""));
            o.addProperty("settleBankNm", f.getOrDefault("bankName", ""));
            o.addProperty("settleBnkNo", masked(f.get("card")));
            o.addProperty("settleStatus", x.status);
            o.addProperty("refReason", x.reason);
            list.add(o);
        }
        JsonObject o = wap(0, "");
        o.add("datas", list);
        o.addProperty("code", 0);
        o.addProperty("msg", "查询成功");
        o.add("data", list);
        return o;
    }

    // ---- featured-merchant package (精选商家) ----------------------------------------------------------------------------

    /** amount (a package's price: 精选商家 199), partnerId (a store account), payType ("1" 微信, "2" 支付宝): orders the
     *  package whose price it is. Payment is not rebuilt: the order stays 未支付; data as bean.BuyProductBean.DataBean
     *  {order_no, party_order_id, id, pay_amt, pay_channel (wx / alipay), status "pending", created_time (epoch
     *  seconds), expend {pay_info: the order's pay page under the stand-in}, query_url, ...}. */
    static Object upgradeOrder(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null) return fail(1, "用户不存在");
        if (!a.isStore()) return fail(1, "仅商户可购买该服务");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.p("amount").trim());
        } catch (NumberFormatException e) {
            return fail(1, "金额错误");
        }
        ServicePackage pkg = null;
        for (ServicePackage p : s.servicePackages) if (amount.compareTo(new BigDecimal(p.price)) == 0) pkg = p;
        if (pkg == null) return fail(1, "金额错误");
        String payType = r.p("payType").trim();
        if (!"1".equals(payType) && !"2".equals(payType)) return fail(1, "支付方式错误");
        ServiceOrder o = new ServiceOrder();
        o.id = 9600 + s.serviceOrders.size() + 1;
        o.orderNo = "JX" + s.now.replaceAll("\\D", "").substring(0, 8) + String.format("%03d", s.serviceOrders.size() + 1);
        o.partnerId = a.id;
        o.packageId = pkg.id;
        o.amount = ShopApi.yuan(new BigDecimal(pkg.price));
        o.payType = payType;
        o.time = s.now;
        o.status = "0";
        s.serviceOrders.add(o);
        String page = ShopApi.base(r) + "/pay/service.html?orderNo=" + o.orderNo;
        JsonObject expend = new JsonObject();
        expend.addProperty("pay_info", page);
        JsonObject d = new JsonObject();
        d.addProperty("app_id", "app_standin_" + ShopApi.WX_MCH_ID);
        d.addProperty("prod_mode", "true");
        d.addProperty("order_no", o.orderNo);
        d.addProperty("party_order_id", o.orderNo);
        d.addProperty("object", "payment");
        d.addProperty("pay_channel", "1".equals(payType) ? "wx" : "alipay");
        d.addProperty("pay_amt", o.amount);
        d.addProperty("status", "pending");
        d.add("expend", expend);
        d.addProperty("created_time", String.valueOf(ShopApi.epochSeconds(o.time)));
        d.addProperty("id", String.valueOf(o.id));
        d.addProperty("query_url", page);
        return ok("下单成功", d);
    }

    static ServicePackage servicePackage(State s, int id) {
        for (ServicePackage p : s.servicePackages) if (p.id == id) return p;
        return null;
    }

    /** GET orderNo: the cashier page of a package order; it stays unpaid. */
    static Object servicePayPage(Req r, State s) {
        String no = r.p("orderNo").trim();
        for (ServiceOrder o : s.serviceOrders) {
            if (!o.orderNo.equals(no)) continue;
            ServicePackage p = servicePackage(s, o.packageId);
            return ShopApi.html("收银台", "<p>订单号：" + ShopApi.esc(o.orderNo) + "</p><p>服务：" + ShopApi.esc(p == null ? "" : p.name)
                    + "</p><p>应付金额：￥" + ShopApi.esc(o.amount) + "</p><p>支付方式：" + ("1".equals(o.payType) ? "微信" : "支付宝")
                    + "</p><p>订单状态：未支付</p><p>支付服务未接入，订单保持未支付。</p>");
        }
        return new StandInServer.Raw(404, "text/html;charset=UTF-8", ShopApi.page("订单不存在", "<p>订单不存在</p>"));
    }

    // ---- test queries ---------------------------------------------------------------------------------------------

    /** The code of the store the terminal with that number (an agent's POS serial or a merchant's own terminal) stands
     *  in, or null (no such terminal, or not at a merchant with stores). */
    static String terminalStore(State s, String terminalNo) {
        for (Terminal d : s.terminals) {
            if (d.sn.equalsIgnoreCase(terminalNo) && d.shopId != null) {
                for (Row w : terminalsOf(s, d.shopId)) if (w.pos == d) return w.store;
            }
        }
        for (StoreTerminal x : s.storeTerminals) {
            if (!x.terminalno.equalsIgnoreCase(terminalNo)) continue;
            for (Row w : terminalsOf(s, x.merchId)) if (w.own == x) return w.store;
        }
        return null;
    }

    /** The terminal numbers at the store with that id or code, as its merchant's list orders them (newest first);
     *  null if there is no such store. */
    static List<String> storeTerminals(State s, String idOrCode) {
        Store st = anyStore(s, idOrCode);
        if (st == null) return null;
        List<String> out = new ArrayList<>();
        for (Row w : terminalsOf(s, st.merchId)) if (st.code.equals(w.store)) out.add(w.terminalno);
        return out;
    }

    /** The store with that id or code: id, code, merchId, name, contacts, phone, address, email, password (the cashier
     *  password, "" until reset), pwdResetTime; null if there is none. */
    static Map<String, String> storeInfo(State s, String idOrCode) {
        Store st = anyStore(s, idOrCode);
        if (st == null) return null;
        Map<String, String> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(st.id));
        m.put("code", st.code);
        m.put("merchId", String.valueOf(st.merchId));
        m.put("name", nz(st.name));
        m.put("contacts", nz(st.contacts));
        m.put("phone", nz(st.phone));
        m.put("address", nz(st.address));
        m.put("email", nz(st.email));
        m.put("password", nz(st.password));
        m.put("pwdResetTime", nz(st.pwdResetTime));
        return m;
    }

    /** The package orders of the account, oldest first: "orderNo name amount 未支付 微信|支付宝". */
    static List<String> serviceOrderSummaries(State s, Account a) {
        List<String> out = new ArrayList<>();
        for (ServiceOrder o : s.serviceOrders) {
            if (o.partnerId != a.id) continue;
            ServicePackage p = servicePackage(s, o.packageId);
            out.add(o.orderNo + " " + (p == null ? "" : p.name) + " " + o.amount + " 未支付 " + ("1".equals(o.payType) ? "微信" : "支付宝"));
        }
        return out;
    }
}
