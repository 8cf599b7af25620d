// Stand-in back end: an agent's downline partners (选择下级: SelectNextActivity, AdapterNext);
// the partner list with figures (直推伙伴: ZTHBActivity, AdapterZTHB), grade changes and upgrade orders
// (晋升通道: JstdActivity). The team's partners in figures and per day / month (团队管理: AddGuysActivity), the
// daily activation target (JJJhActivity: /partnerApi/setFlag). The policy the account is under (我的政策:
// MyZCActivity; computed by PolicyApi).
package com.work.xczx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Account;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.work.xczx.server.StandInServer.fail;
import static com.work.xczx.server.StandInServer.ok;

final class PartnerApi {

    static void install(Map<String, Handler> r) {
        r.put("/partnerApi/getSubPartner", PartnerApi::subPartner);
        r.put("/partnerApi/getSubPartnerDetail", PartnerApi::subPartnerDetail);
        r.put("/partnerApi/updateGrade", PartnerApi::updateGrade);
        r.put("/partnerApi/addGrade", PartnerApi::addGrade);
        r.put("/partnerApi/getMyTeam", PartnerApi::myTeam);
        r.put("/partnerApi/getWeekNew", (q, s) -> newPartners(q, s, true));
        r.put("/partnerApi/getYearNew", (q, s) -> newPartners(q, s, false));
        r.put("/partnerApi/setFlag", PartnerApi::setFlag);
        r.put("/partnerApi/getPolicy", PolicyApi::myOwnPolicy);
        r.put("/partnerApi/getPolicy2", PolicyApi::shareTable);
    }

    // ---- the team ---------------------------------------------------------------------------------------------------

    /** The partners a team figure counts: type 2 (直推) the direct partners, else the whole downline at any depth. */
    static List<Account> pool(State s, Account a, int type) {
        return type == 2 ? s.downline(a.id) : s.descendants(a.id);
    }

    /** partnerId, type (1 全部: the downline at any depth, 2 直推: the direct partners): the partners in figures as
     *  bean.MyTeam.DataBean {registerNum (registered), authNum (real-named), policyNum (under a policy template of
     *  their upline's, PolicyApi), activationNum (holding a terminal bound to a merchant), exceedNum (holding a
     *  terminal that reached the award standard, 达标), directNum / indirectNum (of those counted, the direct partners
     *  and the deeper ones)}. */
    static Object myTeam(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        List<Account> direct = s.downline(a.id);
        int auth = 0, policy = 0, active = 0, exceed = 0, dir = 0, indir = 0;
        List<Account> pool = pool(s, a, r.i("type", 1));
        for (Account p : pool) {
            if ("1".equals(p.isAuth)) auth++;
            if (PolicyApi.hasPolicy(s, p.id)) policy++;
            boolean bound = false, reached = false;
            for (State.Terminal d : s.terminals) {
                if (d.ownerId != p.id || d.shopId == null) continue;
                bound = true;
                if (EarningsApi.standard(s, d).reachedBy != null) reached = true;
            }
            if (bound) active++;
            if (reached) exceed++;
            if (direct.contains(p)) dir++;
            else indir++;
        }
        return ok("获取成功", teamCounts(pool.size(), auth, policy, active, exceed, dir, indir));
    }

    /** The counts getMyTeam and getMyMerchTeam answer, as bean.MyTeam.DataBean (strings). */
    static JsonObject teamCounts(int register, int auth, int policy, int active, int exceed, int dir, int indir) {
        JsonObject d = new JsonObject();
        d.addProperty("registerNum", String.valueOf(register));
        d.addProperty("authNum", String.valueOf(auth));
        d.addProperty("policyNum", String.valueOf(policy));
        d.addProperty("activationNum", String.valueOf(active));
        d.addProperty("exceedNum", String.valueOf(exceed));
        d.addProperty("directNum", String.valueOf(dir));
        d.addProperty("indirectNum", String.valueOf(indir));
        return d;
    }

    /** partnerId, type (as getMyTeam): the partners registered per day of the clock's week (getWeekNew: Monday..Sunday,
     *  registerDate "yyyy-MM-dd") or per month of its year (getYearNew: registerDate "yyyy-MM-01"), as
     *  bean.WeekNew.DataBean {registerDate, num}. */
    static Object newPartners(Req r, State s, boolean week) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        List<String> times = new ArrayList<>();
        for (Account p : pool(s, a, r.i("type", 1))) times.add(p.registerTime);
        return ok("获取成功", DataApi.countSeries(s, week, times, "registerDate"));
    }

    /** flagNum (terminals, a whole number 0..9999; 0 clears it), partnerId: sets the account's daily activation target
     *  (今日目标), which activeDetail and todayTeam answer. */
    static Object setFlag(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        String v = r.p("flagNum").trim();
        if (v.isEmpty()) return fail(1, "请输入今日目标");
        if (!v.matches("\\d{1,4}")) return fail(1, "请输入正确的目标台数");
        a.flagNum = Integer.parseInt(v);
        return ok("设置成功", null);
    }

    /** partnerId, param (part of a partner's name or mobile; none: all): the account's direct downline agents as
     *  bean.SubPartner.DataBean {partnerId, partnerName, partnerMobile, isAuth ("1" real-named, else "0")}. */
    static Object subPartner(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null) return fail(1, "用户不存在");
        String key = r.p("param").trim();
        JsonArray list = new JsonArray();
        for (Account p : s.downline(a.id)) {
            String name = State.displayName(p);
            if (!key.isEmpty() && !name.contains(key) && !p.mobile.contains(key)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("partnerId", p.id);
            o.addProperty("partnerName", name);
            o.addProperty("partnerMobile", p.mobile);
            o.addProperty("isAuth", "1".equals(p.isAuth) ? "1" : "0");
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /** One partner row of subPartnerDetail with the figures it is sorted by. */
    private static final class Row {
        Account p;
        int merchNum, deviceSum, activated, partnerNum;
        BigDecimal teamTransSum, averageTrans, shareAmount;
    }

    /** partnerId, type (1 全部: the whole downline, 2 直推: direct partners, 3 间推: the partners below those), param
     *  (part of a name or mobile; none: all), orderBy (0 默认 (direct first, then by id), 1 推广商户, 2 团队流水,
     *  3 贡献分润, 4 机具总数: each largest first; 5 激活升序, 6 激活降序: by activated terminals), category (not
     *  used), pageNum, pageSize. As bean.SubPartnerDetail.DataBean {partnerId, partnerName, mobile, isAuth,
     *  gradeName, partnerNum (its direct partners), merchNum (its approved merchants), deviceSum (terminals it holds),
     *  activeNum (those bound to a merchant), teamTransSum (transactions of it and its downline), averageTrans
     *  (teamTransSum per activated terminal of the team), shareAmount (what partnerId earned from that team)}. */
    static Object subPartnerDetail(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        int type = r.i("type", 1), orderBy = r.i("orderBy", 0);
        String key = r.p("param").trim();
        List<Account> direct = s.downline(a.id);
        List<Account> pool = new ArrayList<>();
        for (Account p : s.descendants(a.id)) {
            boolean isDirect = direct.contains(p);
            if ((type == 2 && !isDirect) || (type == 3 && isDirect)) continue;
            String name = p.customerName == null || p.customerName.isEmpty() ? p.nickname : p.customerName;
            if (!key.isEmpty() && (name == null || !name.contains(key)) && !p.mobile.contains(key)) continue;
            pool.add(p);
        }
        List<Row> rows = new ArrayList<>();
        for (Account p : pool) {
            Set<Integer> team = TradeApi.team(s, p.id);
            Row w = new Row();
            w.p = p;
            w.partnerNum = s.downline(p.id).size();
            w.merchNum = TradeApi.merchants(s, p.id);
            w.deviceSum = TradeApi.terminals(s, Collections.singleton(p.id), false);
            w.activated = TradeApi.terminals(s, Collections.singleton(p.id), true);
            w.teamTransSum = TradeApi.transSum(s, team);
            int teamActive = TradeApi.terminals(s, team, true);
            w.averageTrans = teamActive == 0 ? BigDecimal.ZERO : w.teamTransSum.divide(BigDecimal.valueOf(teamActive), 2, RoundingMode.HALF_UP);
            w.shareAmount = TradeApi.shareFrom(s, a.id, team);
            rows.add(w);
        }
        Comparator<Row> byId = Comparator.comparingInt(w -> w.p.id);
        Comparator<Row> order;
        switch (orderBy) {
            case 1: order = Comparator.comparingInt((Row w) -> w.merchNum).reversed(); break;
            case 2: order = Comparator.comparing((Row w) -> w.teamTransSum).reversed(); break;
            case 3: order = Comparator.comparing((Row w) -> w.shareAmount).reversed(); break;
            case 4: order = Comparator.comparingInt((Row w) -> w.deviceSum).reversed(); break;
            case 5: order = Comparator.comparingInt((Row w) -> w.activated); break;
            case 6: order = Comparator.comparingInt((Row w) -> w.activated).reversed(); break;
            default: order = Comparator.comparingInt((Row w) -> direct.contains(w.p) ? 0 : 1); break;
        }
        rows.sort(order.thenComparing(byId));
        JsonArray list = new JsonArray();
        for (Row w : TradeApi.page(rows, r)) {
            Account p = w.p;
            JsonObject o = new JsonObject();
            o.addProperty("partnerId", p.id);
            o.addProperty("partnerName", p.customerName == null || p.customerName.isEmpty() ? p.nickname : p.customerName);
            o.addProperty("mobile", p.mobile);
            o.addProperty("isAuth", "1".equals(p.isAuth) ? "1" : "0");
            o.addProperty("grade", p.grade);
            o.addProperty("gradeName", s.gradeName(p.grade));
            o.addProperty("partnerNum", String.valueOf(w.partnerNum));
            o.addProperty("merchNum", String.valueOf(w.merchNum));
            o.addProperty("deviceSum", String.valueOf(w.deviceSum));
            o.addProperty("activeNum", String.valueOf(w.activated));
            o.addProperty("teamTransSum", ShopApi.yuan(w.teamTransSum));
            o.addProperty("averageTrans", ShopApi.yuan(w.averageTrans));
            o.addProperty("shareAmount", ShopApi.yuan(w.shareAmount));
            o.addProperty("direct", direct.contains(p) ? "1" : "0");
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /** grade (a grade of the table: 1..4), partnerId (an agent), type (1 raise: the grade must be above the current
     *  one, 2 lower: below it; other: either): sets the agent's grade (its gradeName follows), never above its
     *  upline's grade. */
    static Object updateGrade(Req r, State s) {
        Account p = s.open(r.i("partnerId", -1));
        if (p == null || p.isStore()) return fail(1, "用户不存在");
        int grade = r.i("grade", -1), type = r.i("type", 0);
        if (s.grade(grade) == null) return fail(1, "等级不存在");
        if (grade == p.grade) return fail(1, "等级未变化");
        if (type == 1 && grade < p.grade) return fail(1, "只能调高等级");
        if (type == 2 && grade > p.grade) return fail(1, "只能调低等级");
        Account up = p.parentId == null ? null : s.accounts.get(p.parentId);
        if (up != null && !up.isStore() && grade > up.grade) return fail(1, "不能高于上级等级");
        p.grade = grade;
        p.gradeName = s.gradeName(grade);
        return ok("修改成功", null);
    }

    /** amount (the grade's price: V1 4980, V4 29800, ...), grade (above the agent's), partnerId, payType: starts an
     *  upgrade order. Payment is not rebuilt: the order stays unpaid and the grade unchanged; data is bean.GradePay's
     *  {orderNo, result (the order's WeChat pay parameters, which GradeUpActivity hands to the WeChat SDK)}. */
    static Object addGrade(Req r, State s) throws Exception {
        Account p = s.open(r.i("partnerId", -1));
        if (p == null || p.isStore()) return fail(1, "用户不存在");
        int grade = r.i("grade", -1);
        State.Grade g = s.grade(grade);
        if (g == null) return fail(1, "等级不存在");
        if (grade <= p.grade) return fail(1, "当前等级已是" + s.gradeName(p.grade) + "，无需升级");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.p("amount").trim());
        } catch (NumberFormatException e) {
            return fail(1, "金额错误");
        }
        if (amount.compareTo(new BigDecimal(g.price)) != 0) return fail(1, "金额错误");
        State.GradeOrder o = new State.GradeOrder();
        o.orderNo = "UG" + s.now.replaceAll("\\D", "").substring(0, 8) + String.format("%03d", s.gradeOrders.size() + 1);
        o.partnerId = p.id;
        o.grade = grade;
        o.amount = g.price;
        o.time = s.now;
        o.status = "0";
        s.gradeOrders.add(o);
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        d.add("result", ShopApi.wxPayResult(o.orderNo, "wx" + o.orderNo, ShopApi.epochSeconds(o.time)));
        return ok("下单成功", d);
    }
}
