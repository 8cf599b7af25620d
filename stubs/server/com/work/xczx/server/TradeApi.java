// Stand-in back end: transactions and profit shares (交易明细 / 分润明细: JYMXActivity, CardBillAdapter,
// CardBillAdapter2), and the team figures the partner list (直推伙伴: ZTHBActivity) shows.
package com.work.xczx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Account;
import com.work.xczx.server.State.Application;
import com.work.xczx.server.State.Grade;
import com.work.xczx.server.State.Rake;
import com.work.xczx.server.State.Terminal;
import com.work.xczx.server.State.Transaction;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.work.xczx.server.StandInServer.fail;
import static com.work.xczx.server.StandInServer.ok;

final class TradeApi {

    static void install(Map<String, Handler> r) {
        r.put("/transApi/getTransDetail", TradeApi::transDetail);
        r.put("/rakeRecordApi/getRakeRecord", TradeApi::rakeRecord);
    }

    /** The share of a transaction's amount an agent of that grade earns (0 without a grade). */
    static BigDecimal rate(State s, int grade) {
        Grade g = s.grade(grade);
        return g == null || g.rate == null ? BigDecimal.ZERO : new BigDecimal(g.rate);
    }

    /** Computes the profit shares of a transaction: its terminal's owner earns amount × its grade's rate, each agent
     *  above it the difference between its rate and the highest rate below it (nothing if not higher); in yuan,
     *  rounded to cents, shares of 0.00 left out. */
    static void share(State s, Transaction t) {
        int owner = s.ownerOf(t);
        Account a = s.accounts.get(owner);
        BigDecimal amount = new BigDecimal(t.amount), below = BigDecimal.ZERO;
        Set<Integer> seen = new HashSet<>();
        while (a != null && !a.isStore() && seen.add(a.id)) {
            BigDecimal rate = rate(s, a.grade);
            if (rate.compareTo(below) > 0) {
                BigDecimal rake = amount.multiply(rate.subtract(below)).setScale(2, RoundingMode.HALF_UP);
                if (rake.signum() > 0) {
                    Rake k = new Rake();
                    k.partnerId = a.id;
                    k.sourceId = owner;
                    k.transId = t.transId;
                    k.transAmount = t.amount;
                    k.rakeAmt = rake.toPlainString();
                    k.time = t.time;
                    s.rakes.add(k);
                }
                below = rate;
            }
            a = a.parentId == null ? null : s.accounts.get(a.parentId);
        }
    }

    /** The name of the merchant a transaction was made at (its approved application's shopName). */
    static String merchName(State s, Transaction t) {
        Application app = s.merchant(t.merchId);
        return app == null ? "" : app.fields.getOrDefault("shopName", "");
    }

    /** True if time (yyyy-MM-dd HH:mm:ss) falls in startTime..endTime (either may be empty; dates include the day). */
    static boolean within(String time, String startTime, String endTime) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        if (!startTime.isEmpty() && day.compareTo(startTime.substring(0, Math.min(10, startTime.length()))) < 0) return false;
        return endTime.isEmpty() || day.compareTo(endTime.substring(0, Math.min(10, endTime.length()))) <= 0;
    }

    static <T> List<T> page(List<T> all, Req r) {
        return page(all, r.i("pageNum", 1), r.i("pageSize", 15));
    }

    /** Page pageNum (from 1) of all, pageSize to a page; both at least 1. */
    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        pageNum = Math.max(1, pageNum);
        pageSize = Math.max(1, pageSize);
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), pageNum * pageSize));
    }

    /** partnerId, pageNum (from 1), pageSize, startTime/endTime (optional, yyyy-MM-dd): the transactions on the
     *  account's terminals, newest first, as bean.GetTaransDetail.DataBean {amount, feeAmount, merchName, referNo,
     *  transTime}. */
    static Object transDetail(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null) return fail(1, "用户不存在");
        String start = r.p("startTime").trim(), end = r.p("endTime").trim();
        List<Transaction> found = new ArrayList<>();
        for (Transaction t : s.transactions) {
            if (s.ownerOf(t) == a.id && within(t.time, start, end)) found.add(t);
        }
        found.sort(Comparator.comparing((Transaction t) -> t.time).thenComparingInt(t -> t.transId).reversed());
        JsonArray list = new JsonArray();
        for (Transaction t : page(found, r)) {
            JsonObject o = new JsonObject();
            o.addProperty("transId", t.transId);
            o.addProperty("amount", t.amount);
            o.addProperty("feeAmount", t.fee);
            o.addProperty("merchName", merchName(s, t));
            o.addProperty("referNo", t.referNo);
            o.addProperty("transTime", t.time);
            o.addProperty("sn", t.sn);
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /** partnerId, pageNum, pageSize, startTime/endTime (optional): the account's profit shares, newest first, as
     *  bean.GetRakeRecord.DataBean {partnerName (whose transaction: the account itself or a downline agent), time,
     *  transAmount, rakeAmt}. */
    static Object rakeRecord(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null) return fail(1, "用户不存在");
        String start = r.p("startTime").trim(), end = r.p("endTime").trim();
        List<Rake> found = new ArrayList<>();
        for (Rake k : s.rakes) if (k.partnerId == a.id && within(k.time, start, end)) found.add(k);
        found.sort(Comparator.comparing((Rake k) -> k.time).thenComparingInt(k -> k.transId).reversed());
        JsonArray list = new JsonArray();
        for (Rake k : page(found, r)) {
            Account src = s.accounts.get(k.sourceId);
            JsonObject o = new JsonObject();
            o.addProperty("partnerName", src == null ? "" : State.displayName(src));
            o.addProperty("time", k.time);
            o.addProperty("transAmount", k.transAmount);
            o.addProperty("rakeAmt", k.rakeAmt);
            list.add(o);
        }
        return ok("获取成功", list);
    }

    // ---- team figures (PartnerApi.subPartnerDetail) ----------------------------------------------------------------

    /** The account and its downline at any depth. */
    static Set<Integer> team(State s, int id) {
        Set<Integer> ids = new HashSet<>();
        ids.add(id);
        for (Account a : s.descendants(id)) ids.add(a.id);
        return ids;
    }

    /** The sum of the transactions on the terminals of the accounts in ids. */
    static BigDecimal transSum(State s, Set<Integer> ids) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Transaction t : s.transactions) if (ids.contains(s.ownerOf(t))) sum = sum.add(new BigDecimal(t.amount));
        return sum;
    }

    /** How many terminals the accounts in ids hold; activated only: bound to a merchant. */
    static int terminals(State s, Set<Integer> ids, boolean activatedOnly) {
        int n = 0;
        for (Terminal d : s.terminals) if (ids.contains(d.ownerId) && (!activatedOnly || d.shopId != null)) n++;
        return n;
    }

    /** What receiver earned from the transactions of the accounts in ids. */
    static BigDecimal shareFrom(State s, int receiver, Set<Integer> ids) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Rake k : s.rakes) if (k.partnerId == receiver && ids.contains(k.sourceId)) sum = sum.add(new BigDecimal(k.rakeAmt));
        return sum;
    }

    /** The approved merchants of the account. */
    static int merchants(State s, int id) {
        int n = 0;
        for (Application app : s.applications) if (app.partnerId == id && "2".equals(app.status)) n++;
        return n;
    }
}
