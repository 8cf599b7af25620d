// Stand-in back end: the data screens — today's team figures (DataFragment), trade and profit charts
// (数据统计: DataTjActivity, AdapterDataTj, AdapterMenuText), earnings per POS terminal or per aggregated-code merchant
// and their transactions (收益明细: PosMapaiAmountActivity, PosMaipaJYMXActivity), activation rewards (激活奖励:
// PosJHJLActivity, HeXiaoJLActivity), reward-qualifying counts (交易笔数: BishuJlActivity) and my merchants' trading
// volume (我的商户: MyMerchantActivity). Everything is computed from the transactions, profit shares, terminals,
// merchants and accounts; "team" is the account and its downline at any depth. Also the older data tab's trading
// curve per terminal type (FragmentNewDataItem: /transApi/getWeek), the counts per day / month of the older team
// charts (countSeries), today's activations in todayTeam (TeamFragment), and the older list answer of
// /merchApi/getSubMerchTrans (ZTSHActivity).
package com.work.xczx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.work.xczx.server.EarningsApi.CodeMonth;
import com.work.xczx.server.EarningsApi.Reward;
import com.work.xczx.server.EarningsApi.Standard;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Account;
import com.work.xczx.server.State.Application;
import com.work.xczx.server.State.Rake;
import com.work.xczx.server.State.Terminal;
import com.work.xczx.server.State.Transaction;
import com.work.xczx.server.State.TransType;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.work.xczx.server.EarningsApi.agent;
import static com.work.xczx.server.EarningsApi.money;
import static com.work.xczx.server.EarningsApi.today;
import static com.work.xczx.server.StandInServer.fail;
import static com.work.xczx.server.StandInServer.ok;

final class DataApi {

    static void install(Map<String, Handler> r) {
        r.put("/transApi/getTtansTypes", DataApi::transTypes);
        r.put("/transApi/getWeekNew", (q, s) -> transSeries(q, s, true));
        r.put("/transApi/getYearNew", (q, s) -> transSeries(q, s, false));
        r.put("/rakeRecordApi/getWeekNew", (q, s) -> rakeSeries(q, s, true));
        r.put("/rakeRecordApi/getYearNew", (q, s) -> rakeSeries(q, s, false));
        r.put("/partnerApi/todayTeam", (q, s) -> todayTeam(q, s, false));
        r.put("/partnerApi/posTodayTeam", (q, s) -> todayTeam(q, s, true));
        r.put("/deviceApi/profitPos", DataApi::profitPos);
        r.put("/deviceApi/getPosTransDetail", DataApi::posTransDetail);
        r.put("/deviceApi/rokePos", DataApi::rokePos);
        r.put("/transApi/profitCard", DataApi::profitCard);
        r.put("/transApi/getTransCodeDetail", DataApi::transCodeDetail);
        r.put("/transApi/getDeviceAward", DataApi::deviceAward);
        r.put("/transApi/getTransNumAward", DataApi::transNumAward);
        r.put("/merchApi/getSubMerchTrans", DataApi::subMerchTrans);
        r.put("/transApi/getWeek", DataApi::transWeek);
    }

    // ---- charts -----------------------------------------------------------------------------------------------------

    /** The transaction type value of t ("1" POS刷卡 for a POS transaction). */
    static String typeOf(Transaction t) { return t.isPos() ? "1" : t.transType; }

    /** The buckets of a chart: the seven days Monday..Sunday of the clock's week ("yyyy-MM-dd"), or the twelve months
     *  of the clock's year ("yyyy-MM"), each with 0. */
    static Map<String, BigDecimal> buckets(State s, boolean week) {
        Map<String, BigDecimal> out = new LinkedHashMap<>();
        LocalDate today = today(s);
        if (week) {
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            for (int i = 0; i < 7; i++) out.put(monday.plusDays(i).toString(), BigDecimal.ZERO);
        } else {
            for (int m = 1; m <= 12; m++) out.put(YearMonth.of(today.getYear(), m).toString(), BigDecimal.ZERO);
        }
        return out;
    }

    static void add(Map<String, BigDecimal> buckets, String time, String amount, boolean week) {
        String key = time.substring(0, week ? 10 : 7);
        if (buckets.containsKey(key)) buckets.put(key, buckets.get(key).add(new BigDecimal(amount)));
    }

    static JsonArray series(Map<String, BigDecimal> buckets) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, BigDecimal> e : buckets.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("transTime", e.getKey());
            o.addProperty("sumAmount", money(e.getValue()));
            list.add(o);
        }
        return list;
    }

    /** How many of times (each "yyyy-MM-dd..."; nulls skipped) fall on each day of the clock's week (Monday..
     *  Sunday, the date as "yyyy-MM-dd") or in each month of its year (the date as "yyyy-MM-01": the older charts split
     *  it in three), one row {dateKey: date, num} each, in order. */
    static JsonArray countSeries(State s, boolean week, List<String> times, String dateKey) {
        Map<String, BigDecimal> b = buckets(s, week);
        for (String t : times) if (t != null && t.length() >= 10) add(b, t, "1", week);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, BigDecimal> e : b.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty(dateKey, week ? e.getKey() : e.getKey() + "-01");
            o.addProperty("num", e.getValue().intValue());
            list.add(o);
        }
        return list;
    }

    /** What the account's team still has to trade (all its transactions so far) to reach the grade above the
     *  account's (its tradeTarget); 0 at the top grade or past the target. */
    static BigDecimal nextAmt(State s, Account a) {
        State.Grade next = null;
        for (State.Grade g : s.grades) if (g.grade > a.grade && (next == null || g.grade < next.grade)) next = g;
        if (next == null || next.tradeTarget == null) return BigDecimal.ZERO;
        BigDecimal volume = TradeApi.transSum(s, TradeApi.team(s, a.id));
        return new BigDecimal(next.tradeTarget).subtract(volume).max(BigDecimal.ZERO);
    }

    /** partnerId, deviceType (a terminal type id, or its name; none: every type), startTransTime and
     *  endTransTime ("yyyy-MM-dd", a time after it is ignored; at most 92 days apart), status (1 the team's terminals,
     *  2 the account's own: 直营): the POS transactions on those terminals per day, as bean.NewWeekBean.DataBean
     *  {nextAmt (see nextAmt), result [{transTime "yyyy-MM-dd", sumAmount}] one per day from start to end}. */
    static Object transWeek(Req r, State s) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        LocalDate from, to;
        try {
            from = LocalDate.parse(day(r.p("startTransTime")));
            to = LocalDate.parse(day(r.p("endTransTime")));
        } catch (DateTimeParseException e) {
            return fail(1, "请选择正确的时间");
        }
        if (to.isBefore(from)) return fail(1, "结束时间不能早于开始时间");
        if (ChronoUnit.DAYS.between(from, to) > 92) return fail(1, "查询时间不能超过3个月");
        String type = r.p("deviceType").trim();
        if ("null".equals(type)) type = "";
        Set<Integer> owners = r.i("status", 1) == 2 ? Collections.singleton(a.id) : TradeApi.team(s, a.id);
        Map<String, BigDecimal> days = new LinkedHashMap<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) days.put(d.toString(), BigDecimal.ZERO);
        for (Transaction t : s.transactions) {
            Terminal d = !t.isPos() || t.sn == null ? null : s.terminalBySn(t.sn);
            if (d == null || !owners.contains(d.ownerId)) continue;
            if (!type.isEmpty() && !type.equals(String.valueOf(d.typeId)) && !type.equals(s.typeName(d.typeId))) continue;
            add(days, t.time, t.amount, true);
        }
        JsonObject data = new JsonObject();
        data.addProperty("nextAmt", money(nextAmt(s, a)));
        data.add("result", series(days));
        return ok("获取成功", data);
    }

    private static String day(String v) {
        String t = v == null ? "" : v.trim();
        return t.length() > 10 ? t.substring(0, 10) : t;
    }

    /** (GET, no parameters) The transaction types of the chart's filter as bean.TtansTypes.DataBean {name, value}
     *  (the screen puts 全部 with value "" before them). */
    static Object transTypes(Req r, State s) {
        JsonArray list = new JsonArray();
        for (TransType t : s.transTypes) {
            JsonObject o = new JsonObject();
            o.addProperty("name", t.name);
            o.addProperty("value", t.value);
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /** partnerId, transType (a value of getTtansTypes; none/"": all): the team's transaction volume (流水) per day of the
     *  clock's week (getWeekNew: Monday..Sunday) or per month of its year (getYearNew), as bean.TWeekNew.DataBean
     *  {transTime ("yyyy-MM-dd" / "yyyy-MM"), sumAmount}. */
    static Object transSeries(Req r, State s, boolean week) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        String type = r.p("transType").trim();
        if ("null".equals(type)) type = "";
        Set<Integer> team = TradeApi.team(s, a.id);
        Map<String, BigDecimal> b = buckets(s, week);
        for (Transaction t : s.transactions) {
            if (!team.contains(s.ownerOf(t)) || (!type.isEmpty() && !type.equals(typeOf(t)))) continue;
            add(b, t.time, t.amount, week);
        }
        return ok("获取成功", series(b));
    }

    /** partnerId: the account's profit shares (分润) per day of the clock's week or per month of its year, as
     *  bean.TWeekNew.DataBean {transTime, sumAmount}. */
    static Object rakeSeries(Req r, State s, boolean week) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        Map<String, BigDecimal> b = buckets(s, week);
        for (Rake k : s.rakes) if (k.partnerId == a.id) add(b, k.time, k.rakeAmt, week);
        return ok("获取成功", series(b));
    }

    // ---- today's team figures ---------------------------------------------------------------------------------------

    /** partnerId: the clock's day for the account (直营, Dict) and its downline (下级, NoDict), as bean.TeamBean.DataBean.
     *  todayTeam (聚合码): aggregated-code payments — todayTrans/todayTransNum, todayDictTrans/todayNoDictTrans,
     *  todayDictTransNum/todayNoDictTransNum. posTodayTeam: POS transactions — todayTrans/todayTransNum,
     *  todayDictTrans/todayNoDictTrans, and in todayDictTransNum/todayNoDictTransNum (the screen labels them 下级总激活返现
     *  and 下级今日激活返现) the downline's activation rewards in all and of the day, whole yuan. Both: todayNewMerch
     *  (merchant applications approved that day, Dict/NoDict by their agent), todayNewPartner (agents registered that
     *  day: Dict the direct partners, NoDict the deeper ones). For the agent's home (HomeFragment2): monthTrans,
     *  the team's transactions of the same kind in the clock's month (yuan, two decimals), partnerAll, the agents of the
     *  downline at any depth, and merchAll, the team's approved merchants (all as of now). For the older
     *  TeamFragment (which labels it 分润): todayAmount, the account's profit shares of the day from transactions of
     *  the same kind; and the team's activations against the account's daily target as DeviceApi.activeDetail answers
     *  them: newActiveNum, flagNum, activeRate. */
    static Object todayTeam(Req r, State s, boolean pos) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        String today = s.now.substring(0, 10);
        Set<Integer> team = TradeApi.team(s, a.id);
        BigDecimal dict = BigDecimal.ZERO, noDict = BigDecimal.ZERO;
        int dictNum = 0, noDictNum = 0;
        for (Transaction t : s.transactions) {
            int owner = s.ownerOf(t);
            if (t.isPos() != pos || !t.time.startsWith(today) || !team.contains(owner)) continue;
            if (owner == a.id) {
                dict = dict.add(new BigDecimal(t.amount));
                dictNum++;
            } else {
                noDict = noDict.add(new BigDecimal(t.amount));
                noDictNum++;
            }
        }
        int dictMerch = 0, noDictMerch = 0;
        for (Application m : s.applications) {
            if (!"2".equals(m.status) || m.updateTime == null || !m.updateTime.startsWith(today) || !team.contains(m.partnerId)) continue;
            if (m.partnerId == a.id) dictMerch++;
            else noDictMerch++;
        }
        List<Account> direct = s.downline(a.id);
        int dictPartner = 0, noDictPartner = 0;
        for (Account p : s.descendants(a.id)) {
            if (p.registerTime == null || !p.registerTime.startsWith(today)) continue;
            if (direct.contains(p)) dictPartner++;
            else noDictPartner++;
        }
        BigDecimal todayShare = BigDecimal.ZERO;
        Map<Integer, Transaction> byId = EarningsApi.byId(s);
        for (Rake k : s.rakes) {
            Transaction t = byId.get(k.transId);
            if (k.partnerId == a.id && t != null && t.isPos() == pos && k.time.startsWith(today)) todayShare = todayShare.add(new BigDecimal(k.rakeAmt));
        }
        JsonObject d = new JsonObject();
        d.addProperty("todayTrans", money(dict.add(noDict)));
        d.addProperty("todayAmount", money(todayShare));
        d.addProperty("todayTransNum", dictNum + noDictNum);
        d.addProperty("todayDictTrans", money(dict));
        d.addProperty("todayNoDictTrans", money(noDict));
        if (pos) {
            BigDecimal all = BigDecimal.ZERO, ofDay = BigDecimal.ZERO;
            for (Reward w : EarningsApi.rewards(s)) {
                if (!EarningsApi.ACTIVATION.equals(w.kind) || w.partnerId == a.id || !team.contains(w.partnerId)) continue;
                all = all.add(new BigDecimal(w.amount));
                if (w.time.startsWith(today)) ofDay = ofDay.add(new BigDecimal(w.amount));
            }
            d.addProperty("todayDictTransNum", all.intValue());
            d.addProperty("todayNoDictTransNum", ofDay.intValue());
        } else {
            d.addProperty("todayDictTransNum", dictNum);
            d.addProperty("todayNoDictTransNum", noDictNum);
        }
        String month = s.now.substring(0, 7);
        BigDecimal monthTrans = BigDecimal.ZERO;
        for (Transaction t : s.transactions) {
            if (t.isPos() == pos && t.time.startsWith(month) && team.contains(s.ownerOf(t))) monthTrans = monthTrans.add(new BigDecimal(t.amount));
        }
        int merchAll = 0;
        for (Application m : s.applications) if ("2".equals(m.status) && team.contains(m.partnerId)) merchAll++;
        d.addProperty("monthTrans", money(monthTrans));
        d.addProperty("partnerAll", s.descendants(a.id).size());
        d.addProperty("merchAll", merchAll);
        d.addProperty("todayNewMerch", dictMerch + noDictMerch);
        d.addProperty("todayDictNewMerch", dictMerch);
        d.addProperty("todayNoDictNewMerch", noDictMerch);
        d.addProperty("todayNewPartner", dictPartner + noDictPartner);
        d.addProperty("todayDictNewPartner", dictPartner);
        d.addProperty("todayNoDictNewPartner", noDictPartner);
        DeviceApi.Activation act = DeviceApi.activation(s, a);
        d.addProperty("newActiveNum", act.today);
        d.addProperty("flagNum", act.target);
        d.addProperty("activeRate", act.rate);
        return ok("获取成功", d);
    }

    // ---- earnings per POS terminal ----------------------------------------------------------------------------------

    /** What receiver earned from each transaction (transId -> rakeAmt). */
    static Map<Integer, BigDecimal> rakesOf(State s, int receiver) {
        Map<Integer, BigDecimal> m = new LinkedHashMap<>();
        for (Rake k : s.rakes) if (k.partnerId == receiver) m.merge(k.transId, new BigDecimal(k.rakeAmt), BigDecimal::add);
        return m;
    }

    static String merchNo(State s, int merchId) {
        Application m = s.merchant(merchId);
        return m == null ? "" : m.merchNo;
    }

    static String merchName(State s, int merchId) {
        Application m = s.merchant(merchId);
        return m == null ? "" : m.fields.getOrDefault("shopName", "");
    }

    static String ownerName(State s, int id) {
        Account o = s.accounts.get(id);
        return o == null ? "" : State.displayName(o);
    }

    /** partnerId, searchPos (part of a serial number or of the holder's name; none: all), pageNum, pageSize: the team's
     *  activated (bound) terminals in seed order, as bean.ProfitPosBean.DataBean {deviceId, deviceNo, name (the
     *  holder), orderNum/orderAmt (the terminal's transactions), rokeAmt (what partnerId earned from them), posAmt
     *  (partnerId's activation reward for it), bsAmt (partnerId's 满额奖 for it), merchId, merchNo, merchName}. */
    static Object profitPos(Req r, State s) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        String key = r.p("searchPos").trim();
        Set<Integer> team = TradeApi.team(s, a.id);
        Map<Integer, BigDecimal> mine = rakesOf(s, a.id);
        List<Reward> rewards = EarningsApi.rewardsOf(s, a.id);
        List<JsonObject> rows = new ArrayList<>();
        for (Terminal d : s.terminals) {
            if (d.shopId == null || !team.contains(d.ownerId)) continue;
            String name = ownerName(s, d.ownerId);
            if (!key.isEmpty() && !d.sn.toUpperCase().contains(key.toUpperCase()) && !name.contains(key)) continue;
            int num = 0;
            BigDecimal sum = BigDecimal.ZERO, roke = BigDecimal.ZERO, act = BigDecimal.ZERO, std = BigDecimal.ZERO;
            for (Transaction t : s.transactions) {
                if (!t.isPos() || t.sn == null || !t.sn.equalsIgnoreCase(d.sn)) continue;
                num++;
                sum = sum.add(new BigDecimal(t.amount));
                roke = roke.add(mine.getOrDefault(t.transId, BigDecimal.ZERO));
            }
            for (Reward w : rewards) {
                if (!d.sn.equals(w.sn)) continue;
                if (EarningsApi.ACTIVATION.equals(w.kind)) act = act.add(new BigDecimal(w.amount));
                if (EarningsApi.STANDARD.equals(w.kind)) std = std.add(new BigDecimal(w.amount));
            }
            JsonObject o = new JsonObject();
            o.addProperty("deviceId", d.deviceId);
            o.addProperty("deviceNo", d.sn);
            o.addProperty("name", name);
            o.addProperty("orderNum", num);
            o.addProperty("orderAmt", ShopApi.yuan(sum));
            o.addProperty("rokeAmt", ShopApi.yuan(roke));
            o.addProperty("posAmt", ShopApi.yuan(act));
            o.addProperty("bsAmt", ShopApi.yuan(std));
            o.addProperty("merchId", String.valueOf(d.shopId));
            o.addProperty("merchNo", merchNo(s, d.shopId));
            o.addProperty("merchName", merchName(s, d.shopId));
            rows.add(o);
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : TradeApi.page(rows, r)) list.add(o);
        return ok("获取成功", list);
    }

    /** A transaction as bean.TansCodeDetailBean.DataBean {merchName, referNo, transTime, amount, feeAmount, rakeAmt
     *  (what the asking account earned from it)}. */
    static JsonObject detail(State s, Transaction t, Map<Integer, BigDecimal> mine) {
        JsonObject o = new JsonObject();
        o.addProperty("transId", t.transId);
        o.addProperty("merchName", merchName(s, t.merchId));
        o.addProperty("referNo", t.referNo);
        o.addProperty("transTime", t.time);
        o.addProperty("amount", t.amount);
        o.addProperty("feeAmount", t.fee);
        o.addProperty("rakeAmt", ShopApi.yuan(mine.getOrDefault(t.transId, BigDecimal.ZERO)));
        return o;
    }

    static JsonArray details(State s, List<Transaction> found, int receiver, Req r) {
        found.sort(Comparator.comparing((Transaction t) -> t.time).thenComparingInt(t -> t.transId).reversed());
        Map<Integer, BigDecimal> mine = rakesOf(s, receiver);
        JsonArray list = new JsonArray();
        for (Transaction t : TradeApi.page(found, r)) list.add(detail(s, t, mine));
        return list;
    }

    /** partnerId, deviceNo (the serial) or deviceId, pageNum, pageSize: the transactions of that terminal of the
     *  team, newest first, as bean.TansCodeDetailBean.DataBean. */
    static Object posTransDetail(Req r, State s) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        Terminal d = terminal(s, r.p("deviceNo").trim(), r.p("deviceId").trim());
        if (d == null || !TradeApi.team(s, a.id).contains(d.ownerId)) return fail(1, "终端不存在");
        List<Transaction> found = new ArrayList<>();
        for (Transaction t : s.transactions) if (t.isPos() && t.sn != null && t.sn.equalsIgnoreCase(d.sn)) found.add(t);
        return ok("获取成功", details(s, found, a.id, r));
    }

    static Terminal terminal(State s, String sn, String deviceId) {
        if (!sn.isEmpty() && !"null".equals(sn)) return s.terminalBySn(sn);
        for (Terminal d : s.terminals) if (String.valueOf(d.deviceId).equals(deviceId) || d.sn.equalsIgnoreCase(deviceId)) return d;
        return null;
    }

    /** partnerId, deviceId (a terminal's deviceId or serial; none: all), pageNum, pageSize: the account's activation
     *  rewards (激活奖励), newest first, as bean.RokePosBean.DataBean {deviceNo, rokeAmt, transTime (the binding),
     *  remark}. */
    static Object rokePos(Req r, State s) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        String device = r.p("deviceId").trim();
        if ("null".equals(device) || "0".equals(device)) device = "";
        List<Reward> found = new ArrayList<>();
        for (Reward w : EarningsApi.rewardsOf(s, a.id)) {
            if (!EarningsApi.ACTIVATION.equals(w.kind)) continue;
            if (!device.isEmpty() && !device.equals(String.valueOf(w.deviceId)) && !device.equalsIgnoreCase(w.sn)) continue;
            found.add(w);
        }
        found.sort(Comparator.comparing((Reward w) -> w.time).reversed());
        JsonArray list = new JsonArray();
        for (Reward w : TradeApi.page(found, r)) {
            JsonObject o = new JsonObject();
            o.addProperty("deviceNo", w.sn);
            o.addProperty("rokeAmt", ShopApi.yuan(new BigDecimal(w.amount)));
            o.addProperty("transTime", w.time);
            o.addProperty("remark", w.kind);
            list.add(o);
        }
        return ok("获取成功", list);
    }

    // ---- earnings per aggregated-code merchant ----------------------------------------------------------------------

    /** The approved merchants of the team's agents, in application order. */
    static List<Application> teamMerchants(State s, Set<Integer> team) {
        List<Application> out = new ArrayList<>();
        for (Application m : s.applications) if ("2".equals(m.status) && m.merchId != 0 && team.contains(m.partnerId)) out.add(m);
        return out;
    }

    static List<Transaction> codeTrans(State s, int merchId) {
        List<Transaction> out = new ArrayList<>();
        for (Transaction t : s.transactions) if (!t.isPos() && t.merchId == merchId) out.add(t);
        return out;
    }

    /** partnerId, merchId, merchNo (either narrows to one merchant; "": all), searchPos (part of a merchant number or
     *  of the agent's name; none: all), pageNum, pageSize: the team's merchants
     *  with aggregated-code payments, as bean.ProfitPosBean.DataBean {merchId, merchNo (the 聚合码 number), merchName,
     *  name (their agent), orderNum/orderAmt (the payments), rokeAmt (what partnerId earned from them), merchAmt
     *  (partnerId's 开拓商户奖 for the merchant)}. */
    static Object profitCard(Req r, State s) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        String merchId = r.p("merchId").trim(), merchNo = r.p("merchNo").trim(), key = r.p("searchPos").trim();
        Map<Integer, BigDecimal> mine = rakesOf(s, a.id);
        List<Reward> rewards = EarningsApi.rewardsOf(s, a.id);
        List<JsonObject> rows = new ArrayList<>();
        for (Application m : teamMerchants(s, TradeApi.team(s, a.id))) {
            if (!merchId.isEmpty() && !merchId.equals(String.valueOf(m.merchId))) continue;
            if (!merchNo.isEmpty() && !merchNo.equals(m.merchNo)) continue;
            if (!key.isEmpty() && !m.merchNo.toUpperCase().contains(key.toUpperCase()) && !ownerName(s, m.partnerId).contains(key)) continue;
            List<Transaction> trans = codeTrans(s, m.merchId);
            if (trans.isEmpty()) continue;
            BigDecimal sum = BigDecimal.ZERO, roke = BigDecimal.ZERO, award = BigDecimal.ZERO;
            for (Transaction t : trans) {
                sum = sum.add(new BigDecimal(t.amount));
                roke = roke.add(mine.getOrDefault(t.transId, BigDecimal.ZERO));
            }
            for (Reward w : rewards) if (EarningsApi.MERCHANT.equals(w.kind) && w.merchId == m.merchId) award = award.add(new BigDecimal(w.amount));
            JsonObject o = new JsonObject();
            o.addProperty("deviceId", 0);
            o.addProperty("merchId", String.valueOf(m.merchId));
            o.addProperty("merchNo", m.merchNo);
            o.addProperty("merchName", m.fields.getOrDefault("shopName", ""));
            o.addProperty("name", ownerName(s, m.partnerId));
            o.addProperty("orderNum", trans.size());
            o.addProperty("orderAmt", ShopApi.yuan(sum));
            o.addProperty("rokeAmt", ShopApi.yuan(roke));
            o.addProperty("merchAmt", ShopApi.yuan(award));
            rows.add(o);
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : TradeApi.page(rows, r)) list.add(o);
        return ok("获取成功", list);
    }

    /** partnerId, merchId or merchNo, pageNum, pageSize: the aggregated-code payments of that merchant of the team,
     *  newest first, as bean.TansCodeDetailBean.DataBean. */
    static Object transCodeDetail(Req r, State s) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        String merchId = r.p("merchId").trim(), merchNo = r.p("merchNo").trim();
        Application found = null;
        for (Application m : teamMerchants(s, TradeApi.team(s, a.id))) {
            if ((!merchId.isEmpty() && merchId.equals(String.valueOf(m.merchId))) || (!merchNo.isEmpty() && merchNo.equals(m.merchNo))) found = m;
        }
        if (found == null) return fail(1, "商户不存在");
        return ok("获取成功", details(s, codeTrans(s, found.merchId), a.id, r));
    }

    // ---- reward-qualifying counts -----------------------------------------------------------------------------------

    /** True if the days from..to (yyyy-MM-dd) meet the request's startTime..endTime (yyyy-MM-dd; either may be absent). */
    static boolean inDates(Req r, String from, String to) {
        return TradeApi.within(to, r.p("startTime").trim(), "") && TradeApi.within(from, "", r.p("endTime").trim());
    }

    /** partnerId, startTime/endTime (optional: rows whose statistics period meets those days): the team's activated
     *  terminals against the award rule, as bean.DeviceAwardBena.DataBean
     *  {awardsDeviceInfoList [{terminalSerialnum, statisticsStartDate (the binding day), statisticsEndDate,
     *  transNum (its transactions of at least standardMin in the period), standardNum}]} (达标 when transNum reaches
     *  standardNum). */
    static Object deviceAward(Req r, State s) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        Set<Integer> team = TradeApi.team(s, a.id);
        JsonArray list = new JsonArray();
        for (Terminal d : s.terminals) {
            if (d.shopId == null || d.bindTime == null || !team.contains(d.ownerId)) continue;
            Standard st = EarningsApi.standard(s, d);
            if (!inDates(r, st.start, st.end)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("terminalSerialnum", d.sn);
            o.addProperty("statisticsStartDate", st.start);
            o.addProperty("statisticsEndDate", st.end);
            o.addProperty("transNum", st.count);
            o.addProperty("standardNum", s.awardRule.standardNum);
            o.addProperty("partnerName", ownerName(s, d.ownerId));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("awardsDeviceInfoList", list);
        return ok("获取成功", data);
    }

    /** partnerId, startTime/endTime (optional: the months that meet those days): the team's merchants' aggregated-code
     *  payments per month (newest month first), against the code award rule, as bean.TransnumAwardBean.DataBean
     *  {merchantCount (merchants listed), planned (rows that reached the standard), bonus (their 开拓商户奖, whole
     *  yuan), plannedList [{merchantNo, merchantName, statisticsPeriod ("yyyy-MM"), transNum (payments of at least
     *  codeStandardMin), standardNum, awardsNum (1 reached, else 0), invalidDays (days of the month, up to the clock's
     *  day, without a payment)}]}. */
    static Object transNumAward(Req r, State s) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        LocalDate today = today(s);
        List<JsonObject> rows = new ArrayList<>();
        List<String> periods = new ArrayList<>();
        int merchants = 0, planned = 0;
        BigDecimal bonus = BigDecimal.ZERO;
        for (Application m : teamMerchants(s, TradeApi.team(s, a.id))) {
            List<CodeMonth> months = EarningsApi.codeMonths(s, m);
            if (months.isEmpty()) continue;
            merchants++;
            for (CodeMonth c : months) {
                YearMonth ym = YearMonth.parse(c.month);
                if (ym.atDay(1).isAfter(today) || !inDates(r, ym.atDay(1).toString(), ym.atEndOfMonth().toString())) continue;
                int days = ym.equals(YearMonth.from(today)) ? today.getDayOfMonth() : ym.lengthOfMonth();
                int active = 0;
                for (String day : c.days) if (LocalDate.parse(day).getDayOfMonth() <= days) active++;
                boolean reached = c.reachedBy != null;
                if (reached) {
                    planned++;
                    bonus = bonus.add(new BigDecimal(s.awardRule.codeStandardReward));
                }
                JsonObject o = new JsonObject();
                o.addProperty("merchantNo", m.merchNo);
                o.addProperty("merchantName", m.fields.getOrDefault("shopName", ""));
                o.addProperty("statisticsPeriod", c.month);
                o.addProperty("transNum", c.qualifying);
                o.addProperty("standardNum", s.awardRule.codeStandardNum);
                o.addProperty("awardsNum", reached ? 1 : 0);
                o.addProperty("invalidDays", days - active);
                rows.add(o);
                periods.add(c.month);
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) order.add(i);
        order.sort(Comparator.comparing((Integer i) -> periods.get(i)).reversed().thenComparing(i -> i));
        JsonArray list = new JsonArray();
        for (int i : order) list.add(rows.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("merchantCount", merchants);
        d.addProperty("planned", planned);
        d.addProperty("bonus", bonus.intValue());
        d.add("plannedList", list);
        return ok("获取成功", d);
    }

    // ---- my merchants -----------------------------------------------------------------------------------------------

    /** The class of a merchant as MyMerchantAdapter names it, from its MCC: 5812/5814 (catering) SPECIAL_CATERING,
     *  else NORMAL. */
    static String merchantType(Application m) {
        String mcc = m.fields.getOrDefault("type", "");
        return "5812".equals(mcc) || "5814".equals(mcc) ? "SPECIAL_CATERING" : "NORMAL";
    }

    /** The older answer of /merchApi/getSubMerchTrans, as the older screen (ZTSHActivity, 直推商户) asks for it
     *  on host api.example (MyMerchantActivity asks on merchant.example for subMerchTrans' summary): partnerId, type (1
     *  the account's own merchants (直推), 2 its downline's, other: the whole team's): the approved merchants, largest
     *  volume first, as a list of bean.GetSubMerchTrans.DataBean {merchId, merchName, mobile, monthAmount (its
     *  transactions in the clock's month), sumAmount (all its transactions), sumShareAmount (what partnerId earned from
     *  them; monthShareAmount: of those in the month)}, amounts in yuan with two decimals. */
    static Object merchantRows(Req r, State s) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        int type = r.i("type", 1);
        String month = s.now.substring(0, 7);
        Map<Integer, BigDecimal> mine = rakesOf(s, a.id);
        List<Object[]> rows = new ArrayList<>();
        for (Application m : teamMerchants(s, TradeApi.team(s, a.id))) {
            if (!inScope(m, a, type)) continue;
            BigDecimal sum = BigDecimal.ZERO, inMonth = BigDecimal.ZERO, share = BigDecimal.ZERO, monthShare = BigDecimal.ZERO;
            for (Transaction t : s.transactions) {
                if (t.merchId != m.merchId) continue;
                sum = sum.add(new BigDecimal(t.amount));
                if (t.time.startsWith(month)) {
                    inMonth = inMonth.add(new BigDecimal(t.amount));
                    monthShare = monthShare.add(mine.getOrDefault(t.transId, BigDecimal.ZERO));
                }
                share = share.add(mine.getOrDefault(t.transId, BigDecimal.ZERO));
            }
            rows.add(new Object[]{m, sum, inMonth, share, monthShare});
        }
        rows.sort(Comparator.comparing((Object[] o) -> (BigDecimal) o[1]).reversed());
        JsonArray list = new JsonArray();
        for (Object[] row : rows) {
            Application m = (Application) row[0];
            JsonObject o = merchantRow(m);
            o.addProperty("monthAmount", ShopApi.yuan((BigDecimal) row[2]));
            o.addProperty("sumAmount", ShopApi.yuan((BigDecimal) row[1]));
            o.addProperty("sumShareAmount", ShopApi.yuan((BigDecimal) row[3]));
            o.addProperty("monthShareAmount", ShopApi.yuan((BigDecimal) row[4]));
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /** Whether merchant m falls under a merchant list's type: 1 直推商户 (agent a's own), 2 下级商户 (its downline's),
     *  any other all. */
    static boolean inScope(Application m, Account a, int type) {
        return type == 1 ? m.partnerId == a.id : type != 2 || m.partnerId != a.id;
    }

    /** A merchant's row in the merchant lists: merchId, merchName (its shop), mobile (keeper's, else the legal person's). */
    static JsonObject merchantRow(Application m) {
        JsonObject o = new JsonObject();
        o.addProperty("merchId", m.merchId);
        o.addProperty("merchName", m.fields.getOrDefault("shopName", ""));
        o.addProperty("mobile", m.fields.getOrDefault("keeperPhone", m.fields.getOrDefault("artifPhone", "")));
        return o;
    }

    /** partnerId, type (1 直推商户: the agent's own merchants; 2 下级商户: its downline's; 3 all, as MyMerchantActivity's
     *  tabs): the team's approved merchants as bean.SubMerchTransBean.DataBean {merchResAll / merchResByType (merchants
     *  in all / of the type), merchActiveAll / merchActiveByType (those with transactions), merchStandardAll /
     *  merchStandardByType (those that reached an award standard: a bound terminal 达标, or a month of code payments),
     *  merchList [{merchId, merchName, mobile, merchantType, sumAmount (all its transactions)}] largest volume first}. */
    static Object subMerchTrans(Req r, State s) {
        if (r.headers.getOrDefault("host", "").toLowerCase().startsWith("api.example")) return merchantRows(r, s);
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        int type = r.i("type", 3);
        if (type < 1 || type > 3) return fail(1, "类型错误");
        int resAll = 0, resType = 0, activeAll = 0, activeType = 0, standardAll = 0, standardType = 0;
        List<Object[]> rows = new ArrayList<>();
        for (Application m : teamMerchants(s, TradeApi.team(s, a.id))) {
            boolean standard = false;
            for (Terminal d : s.terminals) {
                if (d.shopId != null && d.shopId == m.merchId && EarningsApi.standard(s, d).reachedBy != null) standard = true;
            }
            for (CodeMonth c : EarningsApi.codeMonths(s, m)) if (c.reachedBy != null) standard = true;
            BigDecimal sum = BigDecimal.ZERO;
            for (Transaction t : s.transactions) if (t.merchId == m.merchId) sum = sum.add(new BigDecimal(t.amount));
            boolean inType = inScope(m, a, type);
            boolean active = sum.signum() != 0;
            resAll++;
            if (active) activeAll++;
            if (standard) standardAll++;
            if (!inType) continue;
            resType++;
            if (active) activeType++;
            if (standard) standardType++;
            rows.add(new Object[]{m, sum});
        }
        rows.sort(Comparator.comparing((Object[] o) -> (BigDecimal) o[1]).reversed());
        JsonArray list = new JsonArray();
        for (Object[] row : rows) {
            Application m = (Application) row[0];
            JsonObject o = merchantRow(m);
            o.addProperty("merchantType", merchantType(m));
            o.addProperty("sumAmount", money((BigDecimal) row[1]));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("merchResAll", resAll);
        d.addProperty("merchResByType", resType);
        d.addProperty("merchActiveAll", activeAll);
        d.addProperty("merchActiveByType", activeType);
        d.addProperty("merchStandardAll", standardAll);
        d.addProperty("merchStandardByType", standardType);
        d.add("merchList", list);
        return ok("获取成功", d);
    }
}
