// Stand-in back end: the merchant's WeChat vouchers (卡券管理: KaquanManageActivity, FragmentKaquan,
// KaquanAddActivity) — voucher batches (代金券批次) created unactivated by /wxCouponApi/createCoupon, listed by status,
// activated by /wxCouponApi/activeCoupon, described in WeChat's own stock format by /wxCouponApi/getStocksInfo.
// WeChat's checks are rebuilt where the app can trip them (they answer code 0 with data {code "INVALID_REQUEST",
// message}, as WeChat does); nothing is sent to WeChat.
package com.work.xczx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Account;
import com.work.xczx.server.State.Application;
import com.work.xczx.server.State.Stock;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.work.xczx.server.StandInServer.fail;
import static com.work.xczx.server.StandInServer.ok;

final class CouponApi {

    static void install(Map<String, Handler> r) {
        r.put("/wxCouponApi/createCoupon", CouponApi::createCoupon);
        r.put("/wxCouponApi/activeCoupon", CouponApi::activeCoupon);
        r.put("/wxCouponApi/getCouponByPartnerId", CouponApi::couponsOf);
        r.put("/wxCouponApi/getStocksInfo", CouponApi::stockInfo);
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static Stock stock(State s, String stockId) {
        for (Stock k : s.stocks) if (k.stockId.equals(stockId)) return k;
        return null;
    }

    /** code 0 with WeChat's refusal in data, as the screens read it (data.code set, data.message shown). */
    static JsonObject refused(String code, String message) {
        JsonObject d = new JsonObject();
        d.addProperty("code", code);
        d.addProperty("message", message);
        return ok("操作成功", d);
    }

    static LocalDateTime time(String v) {
        String t = v == null ? "" : v.trim();
        if (t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) t += ":00";
        return LocalDateTime.parse(t, TIME);
    }

    /** "2024-06-18T10:00:00+08:00", WeChat's time format. */
    static String iso(String time) { return time.replace(' ', 'T') + "+08:00"; }

    static long whole(String v) {
        return new BigDecimal(v.trim()).longValueExact();
    }

    /** partnerId (a store account), stockName, beginTimestamp/endTimestamp ("yyyy-MM-dd HH:mm:ss"), maxCoupons,
     *  maxAmount, couponAmount, transactionMinimum (the three in cents, as KaquanAddActivity sends them ×100),
     *  maxCouponsPerUser (1..60), naturalPersonLimit, preventApiAbuse, noCash: creates an unactivated batch
     *  (couponStatus 0). WeChat's rules, refused with data {code "INVALID_REQUEST", message}: a name of at most 9
     *  characters, the end after the beginning and not before the clock, the budget equal to amount × count, the
     *  threshold above the amount, 1..60 per user. data {stock_id, create_time}. */
    static Object createCoupon(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || !a.isStore()) return fail(1, "用户不存在");
        String name = r.p("stockName").trim();
        if (name.isEmpty()) return refused("INVALID_REQUEST", "批次名称不能为空");
        if (name.length() > 9) return refused("INVALID_REQUEST", "批次名称最多9个字");
        LocalDateTime begin, end;
        try {
            begin = time(r.p("beginTimestamp"));
            end = time(r.p("endTimestamp"));
        } catch (DateTimeParseException e) {
            return refused("INVALID_REQUEST", "可用时间格式错误");
        }
        if (!end.isAfter(begin)) return refused("INVALID_REQUEST", "可用结束时间须晚于开始时间");
        if (end.isBefore(LocalDateTime.parse(s.now, TIME))) return refused("INVALID_REQUEST", "可用结束时间不能早于当前时间");
        long count, budget, amount, minimum, perUser;
        try {
            count = whole(r.p("maxCoupons"));
            budget = whole(r.p("maxAmount"));
            amount = whole(r.p("couponAmount"));
            minimum = whole(r.p("transactionMinimum"));
            perUser = whole(r.p("maxCouponsPerUser"));
        } catch (ArithmeticException | NumberFormatException e) {
            return refused("INVALID_REQUEST", "发行量、预算与金额须为整数");
        }
        if (count < 1 || count > 1_000_000) return refused("INVALID_REQUEST", "发行量须在1~1000000之间");
        if (amount < 1) return refused("INVALID_REQUEST", "优惠金额须大于0");
        if (minimum <= amount) return refused("INVALID_REQUEST", "使用门槛须大于优惠金额");
        if (budget != amount * count) return refused("INVALID_REQUEST", "总预算须等于发行量×优惠金额");
        if (perUser < 1 || perUser > 60) return refused("INVALID_REQUEST", "单个用户可领个数须在1~60之间");
        Stock k = new Stock();
        int max = 0;
        for (Stock x : s.stocks) max = Math.max(max, x.id);
        k.id = max + 1;
        k.stockId = a.id + String.format("%013d", 100_000_000L + k.id);
        k.partnerId = a.id;
        k.stockName = name;
        k.beginTime = begin.format(TIME);
        k.endTime = end.format(TIME);
        k.maxCoupons = (int) count;
        k.maxAmount = budget;
        k.couponAmount = amount;
        k.transactionMinimum = minimum;
        k.maxCouponsPerUser = (int) perUser;
        k.naturalPersonLimit = Boolean.parseBoolean(r.p("naturalPersonLimit"));
        k.preventApiAbuse = Boolean.parseBoolean(r.p("preventApiAbuse"));
        k.noCash = Boolean.parseBoolean(r.p("noCash"));
        k.createTime = s.now;
        k.couponStatus = 0;
        s.stocks.add(k);
        JsonObject d = new JsonObject();
        d.addProperty("stock_id", k.stockId);
        d.addProperty("create_time", iso(k.createTime));
        return ok("操作成功", d);
    }

    /** stockId: activates the batch (couponStatus 1). Unknown: code 1; already active: refused with data {code
     *  "STOCK_STATUS_ERROR", message}. Success: code 0, msg "激活成功", data {} (the screens then show msg). */
    static Object activeCoupon(Req r, State s) {
        Stock k = stock(s, r.p("stockId").trim());
        if (k == null) return fail(1, "代金券批次不存在");
        if (k.couponStatus != 0) return refused("STOCK_STATUS_ERROR", "该代金券已激活，无需重复激活");
        if (k.endTime.compareTo(s.now) < 0) return refused("STOCK_STATUS_ERROR", "该代金券已过可用时间，无法激活");
        k.couponStatus = 1;
        k.activeTime = s.now;
        return ok("激活成功", new JsonObject());
    }

    static String yuan(long cents) { return new BigDecimal(cents).movePointLeft(2).stripTrailingZeros().toPlainString(); }

    /** partnerId, status (0 未激活, 1 已激活; other/absent: all): the account's batches, newest first, as
     *  business.bean.CouponBean.DataBean {id, stockId, partnerId, stockName, couponStatus, couponAmount and
     *  transactionMinimum (whole yuan), maxCoupons, beginTime/endTime ("yyyy-MM-dd"), createTime, params {}}. */
    static Object couponsOf(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null) return fail(1, "用户不存在");
        int status = r.i("status", -1);
        List<Stock> found = new ArrayList<>();
        for (Stock k : s.stocks) if (k.partnerId == a.id && (status < 0 || status > 1 || k.couponStatus == status)) found.add(k);
        found.sort(Comparator.comparingInt((Stock k) -> k.id).reversed());
        JsonArray list = new JsonArray();
        for (Stock k : found) {
            JsonObject o = new JsonObject();
            o.addProperty("id", k.id);
            o.addProperty("stockId", k.stockId);
            o.addProperty("partnerId", k.partnerId);
            o.addProperty("stockName", k.stockName);
            o.addProperty("couponStatus", k.couponStatus);
            o.addProperty("couponAmount", k.couponAmount / 100);
            o.addProperty("transactionMinimum", k.transactionMinimum / 100);
            o.addProperty("maxCoupons", k.maxCoupons);
            o.addProperty("beginTime", k.beginTime.substring(0, 10));
            o.addProperty("endTime", k.endTime.substring(0, 10));
            o.addProperty("createTime", k.createTime);
            o.addProperty("updateTime", k.activeTime);
            o.add("params", new JsonObject());
            list.add(o);
        }
        return ok("操作成功", list);
    }

    /** WeChat's status of a batch: unactivated, running (active, before its end), stoped (active, ended). */
    static String wxStatus(State s, Stock k) {
        if (k.couponStatus == 0) return "unactivated";
        return k.endTime.compareTo(s.now) < 0 ? "stoped" : "running";
    }

    /** stockId: the batch in WeChat's format, as the text of a JSON object in data (business.bean.StockInfo.data, read
     *  as business.bean.StockInfoData: stock_id, stock_name, status, create_time, available_begin_time/_end_time,
     *  stock_use_rule {max_coupons, max_amount, max_coupons_per_user, fixed_normal_coupon {coupon_amount,
     *  transaction_minimum} in cents, ...}, no_cash, distributed_coupons 0, stock_creator_mchid: the merchant number). */
    static Object stockInfo(Req r, State s) {
        Stock k = stock(s, r.p("stockId").trim());
        if (k == null) return fail(1, "代金券批次不存在");
        Account a = s.accounts.get(k.partnerId);
        Application app = s.merchant(BusinessApi.merchantOf(s, a));
        JsonObject fixed = new JsonObject();
        fixed.addProperty("transaction_minimum", k.transactionMinimum);
        fixed.addProperty("coupon_amount", k.couponAmount);
        JsonObject rule = new JsonObject();
        rule.addProperty("max_coupons", k.maxCoupons);
        rule.addProperty("max_amount", k.maxAmount);
        rule.addProperty("max_coupons_per_user", k.maxCouponsPerUser);
        rule.addProperty("coupon_type", "FIXED_NORMAL_COUPON");
        rule.add("fixed_normal_coupon", fixed);
        rule.addProperty("combine_use", false);
        rule.add("trade_type", new JsonArray());
        rule.add("goods_tag", new JsonArray());
        rule.addProperty("max_amount_by_day", k.maxAmount);
        JsonObject d = new JsonObject();
        d.addProperty("stock_creator_mchid", app == null ? "" : app.merchNo);
        d.addProperty("stock_id", k.stockId);
        d.addProperty("stock_name", k.stockName);
        d.addProperty("create_time", iso(k.createTime));
        d.addProperty("status", wxStatus(s, k));
        d.addProperty("description", "满" + yuan(k.transactionMinimum) + "减" + yuan(k.couponAmount));
        d.addProperty("stock_type", "NORMAL");
        d.add("stock_use_rule", rule);
        d.addProperty("available_begin_time", iso(k.beginTime));
        d.addProperty("available_end_time", iso(k.endTime));
        d.addProperty("no_cash", k.noCash);
        d.addProperty("singleitem", false);
        d.addProperty("distributed_coupons", 0);
        return ok("操作成功", d.toString());
    }

    // ---- test queries ---------------------------------------------------------------------------------------------

    /** The account's batches, oldest first: "stockName 满minimum减amount status" (yuan; status 未激活 or 已激活). */
    static List<String> summaries(State s, Account a) {
        List<String> out = new ArrayList<>();
        for (Stock k : s.stocks) {
            if (k.partnerId != a.id) continue;
            out.add(k.stockName + " 满" + yuan(k.transactionMinimum) + "减" + yuan(k.couponAmount) + " "
                    + (k.couponStatus == 0 ? "未激活" : "已激活"));
        }
        return out;
    }
}
