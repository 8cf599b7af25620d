// Stand-in back end: earnings (收益: EarningsFragment, DataFragment's 收益明细 figures), the balance and its
// statement (收支明细: MoneyDetailActivity, AdapterExpInc), settlement cards (我的结算卡: MyJskActivity, AddJskActivity,
// KjktxAmountActivity), withdrawals and their records (提现: CashActivity; 提现记录: FragmentDrawRecode). Also the
// rewards (奖励) all these figures read: computed from the terminals, transactions and merchants, never stored.
// The older earnings screens — the reward bill (账单: MyBillActivity, /rakeRecordApi/getAwardRecord), the
// earnings breakdown (MoneyFragment: /rakeRecordApi/getMonth; getRakeSum's further figures for MoneyFragment, the old
// HomeFragment and MyIncomeActivity), direct earnings (直营总收益: ZyzsyActivity, /partnerApi/getDirectlyProfit).
package com.work.xczx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Account;
import com.work.xczx.server.State.Application;
import com.work.xczx.server.State.Bank;
import com.work.xczx.server.State.BankCard;
import com.work.xczx.server.State.DeviceType;
import com.work.xczx.server.State.Rake;
import com.work.xczx.server.State.Terminal;
import com.work.xczx.server.State.Transaction;
import com.work.xczx.server.State.Withdrawal;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.work.xczx.server.StandInServer.fail;
import static com.work.xczx.server.StandInServer.ok;

final class EarningsApi {

    static void install(Map<String, Handler> r) {
        r.put("/bankApi/addBank", EarningsApi::addBank);
        r.put("/bankApi/myBank", EarningsApi::myBank);
        r.put("/bankApi/deleteBank", EarningsApi::deleteBank);
        r.put("/customerApi/withdraw", EarningsApi::withdraw);
        r.put("/customerApi/withdrawRecord", EarningsApi::withdrawRecord);
        r.put("/partnerApi/getBalance", EarningsApi::balance);
        r.put("/partnerApi/allExpInc", EarningsApi::allExpInc);
        r.put("/partnerApi/getBalanceDetail", EarningsApi::balanceDetail);
        r.put("/partnerApi/getRakeSumPOS", (q, s) -> rakeSum(q, s, true));
        r.put("/partnerApi/getRakeSum", (q, s) -> rakeSum(q, s, false));
        r.put("/rakeRecordApi/getAwardRecord", EarningsApi::awardRecord);
        r.put("/rakeRecordApi/getMonth", EarningsApi::earningsByKind);
        r.put("/partnerApi/getDirectlyProfit", EarningsApi::directlyProfit);
    }

    // ---- rewards (奖励) ---------------------------------------------------------------------------------------------

    static final String ACTIVATION = "激活奖励", STANDARD = "满额奖", MERCHANT = "开拓商户奖";

    /** A reward earned by partnerId: kind ACTIVATION or STANDARD for terminal sn (deviceId), MERCHANT for merchant
     *  merchId's month; amount in yuan; time the binding or the transaction that earned it. */
    static final class Reward {
        int partnerId, merchId;
        long deviceId;
        String kind, sn, merchName, month, amount, time;

        String remark() { return kind + "-" + (MERCHANT.equals(kind) ? merchName + " " + month : sn); }
    }

    /** How a bound terminal stands against the award rule: its period (binding day and standardDays on), the count of
     *  its transactions of at least standardMin in it, and the transaction that made it 达标 (null if none did). */
    static final class Standard {
        String start, end;
        int count;
        Transaction reachedBy;
    }

    static Standard standard(State s, Terminal d) {
        Standard st = new Standard();
        if (d.shopId == null || d.bindTime == null) return st;
        LocalDate from = LocalDate.parse(d.bindTime.substring(0, 10));
        st.start = from.toString();
        st.end = from.plusDays(Math.max(1, s.awardRule.standardDays) - 1).toString();
        BigDecimal min = new BigDecimal(s.awardRule.standardMin);
        for (Transaction t : sorted(s.transactions)) {
            if (!t.isPos() || t.sn == null || !t.sn.equalsIgnoreCase(d.sn)) continue;
            String day = t.time.substring(0, 10);
            if (day.compareTo(st.start) < 0 || day.compareTo(st.end) > 0) continue;
            if (new BigDecimal(t.amount).compareTo(min) < 0) continue;
            st.count++;
            if (st.count == s.awardRule.standardNum) st.reachedBy = t;
        }
        return st;
    }

    /** A merchant's aggregated-code payments of one month against the award rule. */
    static final class CodeMonth {
        String month;
        int count, qualifying;
        BigDecimal sum = BigDecimal.ZERO;
        Transaction reachedBy;
        List<String> days = new ArrayList<>();
    }

    /** The months (oldest first) in which merchant m had aggregated-code payments. */
    static List<CodeMonth> codeMonths(State s, Application m) {
        Map<String, CodeMonth> months = new LinkedHashMap<>();
        BigDecimal min = new BigDecimal(s.awardRule.codeStandardMin);
        for (Transaction t : sorted(s.transactions)) {
            if (t.isPos() || t.merchId != m.merchId) continue;
            CodeMonth c = months.computeIfAbsent(t.time.substring(0, 7), k -> new CodeMonth());
            c.month = t.time.substring(0, 7);
            c.count++;
            c.sum = c.sum.add(new BigDecimal(t.amount));
            if (!c.days.contains(t.time.substring(0, 10))) c.days.add(t.time.substring(0, 10));
            if (new BigDecimal(t.amount).compareTo(min) >= 0) {
                c.qualifying++;
                if (c.qualifying == s.awardRule.codeStandardNum) c.reachedBy = t;
            }
        }
        return new ArrayList<>(months.values());
    }

    /** Every reward of every account, oldest first: the activation reward of each bound terminal (its type's
     *  activationReward, to its owner, at its binding), the 满额奖 of each terminal that reached the standard, and the
     *  开拓商户奖 of each merchant month that reached the code standard (to the merchant's agent). */
    static List<Reward> rewards(State s) {
        List<Reward> out = new ArrayList<>();
        for (Terminal d : s.terminals) {
            if (d.shopId == null || d.bindTime == null) continue;
            DeviceType type = s.deviceType(d.typeId);
            if (type != null && type.activationReward != null && new BigDecimal(type.activationReward).signum() > 0) {
                out.add(reward(d.ownerId, ACTIVATION, d, type.activationReward, d.bindTime));
            }
            Standard st = standard(s, d);
            if (st.reachedBy != null) out.add(reward(d.ownerId, STANDARD, d, s.awardRule.standardReward, st.reachedBy.time));
        }
        for (Application m : s.applications) {
            if (!"2".equals(m.status) || m.merchId == 0) continue;
            for (CodeMonth c : codeMonths(s, m)) {
                if (c.reachedBy == null) continue;
                Reward w = new Reward();
                w.partnerId = m.partnerId;
                w.kind = MERCHANT;
                w.merchId = m.merchId;
                w.merchName = m.fields.getOrDefault("shopName", "");
                w.month = c.month;
                w.amount = s.awardRule.codeStandardReward;
                w.time = c.reachedBy.time;
                out.add(w);
            }
        }
        out.sort(Comparator.comparing((Reward w) -> w.time));
        return out;
    }

    private static Reward reward(int partnerId, String kind, Terminal d, String amount, String time) {
        Reward w = new Reward();
        w.partnerId = partnerId;
        w.kind = kind;
        w.sn = d.sn;
        w.deviceId = d.deviceId;
        w.amount = amount;
        w.time = time;
        return w;
    }

    static List<Reward> rewardsOf(State s, int partnerId) {
        List<Reward> out = new ArrayList<>();
        for (Reward w : rewards(s)) if (w.partnerId == partnerId) out.add(w);
        return out;
    }

    // ---- balances ---------------------------------------------------------------------------------------------------

    /** The account's profit shares (balanceType 1, 分润) up to until (null: all). */
    static BigDecimal shareIncome(State s, int partnerId, String until) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Rake k : s.rakes) {
            if (k.partnerId == partnerId && (until == null || k.time.compareTo(until) <= 0)) sum = sum.add(new BigDecimal(k.rakeAmt));
        }
        return sum;
    }

    /** The account's rewards (balanceType 2, 奖励) up to until (null: all). */
    static BigDecimal rewardIncome(State s, int partnerId, String until) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Reward w : rewardsOf(s, partnerId)) {
            if (until == null || w.time.compareTo(until) <= 0) sum = sum.add(new BigDecimal(w.amount));
        }
        return sum;
    }

    static boolean counts(Withdrawal w) { return !"0".equals(w.status); }

    /** What the account's withdrawals (not failed, other than except) drew from balanceType 1 or 2, up to until. */
    static BigDecimal drawn(State s, int partnerId, int balanceType, String until, Withdrawal except) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Withdrawal w : s.withdrawals) {
            if (w == except || w.partnerId != partnerId || !counts(w)) continue;
            if (until != null && w.time.compareTo(until) > 0) continue;
            String part = balanceType == 1 ? w.shareAmt : w.rewardAmt;
            if (part != null) sum = sum.add(new BigDecimal(part));
        }
        return sum;
    }

    /** The balance of type 1 (分润) or 2 (奖励): its income less what withdrawals drew from it. */
    static BigDecimal balanceOf(State s, int partnerId, int balanceType) {
        BigDecimal income = balanceType == 1 ? shareIncome(s, partnerId, null) : rewardIncome(s, partnerId, null);
        return income.subtract(drawn(s, partnerId, balanceType, null, null));
    }

    /** The available amount (可提现余额): profit shares and rewards less the withdrawals that did not fail. */
    static BigDecimal available(State s, int partnerId) {
        return balanceOf(s, partnerId, 1).add(balanceOf(s, partnerId, 2));
    }

    /** Splits w's amount into the part drawn from 分润 (first, as far as it goes) and from 奖励, by the balances up to
     *  until (null: all). */
    private static void split(State s, Withdrawal w, String until) {
        BigDecimal amount = new BigDecimal(w.amount);
        BigDecimal share = shareIncome(s, w.partnerId, until).subtract(drawn(s, w.partnerId, 1, until, w)).max(BigDecimal.ZERO);
        BigDecimal fromShare = amount.min(share);
        w.shareAmt = ShopApi.yuan(fromShare);
        w.rewardAmt = ShopApi.yuan(amount.subtract(fromShare));
    }

    /** Called once the seed's state is built: splits the seed's withdrawals, oldest first. */
    static void splitSeedWithdrawals(State s) {
        List<Withdrawal> byTime = new ArrayList<>(s.withdrawals);
        byTime.sort(Comparator.comparing((Withdrawal w) -> w.time).thenComparingInt(w -> w.withdrawId));
        for (Withdrawal w : byTime) if (w.shareAmt == null || w.rewardAmt == null) split(s, w, w.time);
    }

    /** partnerId: the two balances as bean.BalanceBean.DataBean {balanceType "1" 分润 / "2" 奖励, balanceName,
     *  balance}; EarningsFragment shows their sum as 可用余额. */
    static Object balance(Req r, State s) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        JsonArray list = new JsonArray();
        for (int type = 1; type <= 2; type++) {
            JsonObject o = new JsonObject();
            o.addProperty("balanceType", String.valueOf(type));
            o.addProperty("balanceName", type == 1 ? "分润" : "奖励");
            o.addProperty("balance", money(balanceOf(s, a.id, type)));
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /** partnerId: bean.AllExpIncBean.DataBean {balance (available), incAmount (all profit shares and rewards),
     *  expAmount (all withdrawals that did not fail)}. */
    static Object allExpInc(Req r, State s) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        JsonObject d = new JsonObject();
        d.addProperty("balance", money(available(s, a.id)));
        d.addProperty("incAmount", money(shareIncome(s, a.id, null).add(rewardIncome(s, a.id, null))));
        d.addProperty("expAmount", money(drawn(s, a.id, 1, null, null).add(drawn(s, a.id, 2, null, null))));
        return ok("获取成功", d);
    }

    /** One line of the statement. */
    private static final class Entry {
        String type, amount, remark, time;
    }

    /** partnerId, balanceType (1 分润, 2 奖励), time ("yyyy-MM"; none: the clock's month), pageNum, pageSize: that
     *  balance's entries of the month, newest first, as bean.BalanceDetail.DataBean {monthIncAmount, monthExpAmount,
     *  balanceDetailDTOS [{type "1" income / "2" expense, amount, remark, time}]}: income the profit shares (分润) or
     *  the rewards (奖励), expense the part of each withdrawal (not failed) drawn from that balance. */
    static Object balanceDetail(Req r, State s) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        int type = r.i("balanceType", 1);
        if (type != 1 && type != 2) return fail(1, "收支类型错误");
        String month = r.p("time").trim();
        if (month.isEmpty()) month = s.now.substring(0, 7);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\d{4})-(\\d{1,2})").matcher(month);
        if (!m.find()) return fail(1, "时间格式错误");
        month = m.group(1) + "-" + String.format("%02d", Integer.parseInt(m.group(2)));
        List<Entry> all = new ArrayList<>();
        if (type == 1) {
            Map<Integer, Transaction> byId = byId(s);
            for (Rake k : s.rakes) {
                if (k.partnerId != a.id || !k.time.startsWith(month)) continue;
                Transaction t = byId.get(k.transId);
                Account src = s.accounts.get(k.sourceId);
                String channel = t != null && !t.isPos() ? "聚合码" : "POS";
                all.add(entry("1", k.rakeAmt, channel + (k.sourceId == a.id ? "直营分润" : "团队分润-" + (src == null ? "" : State.displayName(src))), k.time));
            }
        } else {
            for (Reward w : rewardsOf(s, a.id)) if (w.time.startsWith(month)) all.add(entry("1", w.amount, w.remark(), w.time));
        }
        for (Withdrawal w : s.withdrawals) {
            if (w.partnerId != a.id || !counts(w) || !w.time.startsWith(month)) continue;
            String part = type == 1 ? w.shareAmt : w.rewardAmt;
            if (part == null || new BigDecimal(part).signum() == 0) continue;
            all.add(entry("2", part, "提现-" + w.bankName + ("2".equals(w.status) ? "(处理中)" : ""), w.time));
        }
        java.util.Collections.reverse(all); // among entries of the same time, the later made first
        all.sort(Comparator.comparing((Entry e) -> e.time).reversed());
        BigDecimal inc = BigDecimal.ZERO, exp = BigDecimal.ZERO;
        for (Entry e : all) {
            if ("1".equals(e.type)) inc = inc.add(new BigDecimal(e.amount));
            else exp = exp.add(new BigDecimal(e.amount));
        }
        JsonArray rows = new JsonArray();
        for (Entry e : TradeApi.page(all, r)) {
            JsonObject o = new JsonObject();
            o.addProperty("type", e.type);
            o.addProperty("amount", e.amount);
            o.addProperty("remark", e.remark);
            o.addProperty("time", e.time);
            rows.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("monthIncAmount", ShopApi.yuan(inc));
        d.addProperty("monthExpAmount", ShopApi.yuan(exp));
        d.add("balanceDetailDTOS", rows);
        return ok("获取成功", d);
    }

    private static Entry entry(String type, String amount, String remark, String time) {
        Entry e = new Entry();
        e.type = type;
        e.amount = ShopApi.yuan(new BigDecimal(amount));
        e.remark = remark;
        e.time = time;
        return e;
    }

    /** partnerId: the account's profit shares from POS transactions (getRakeSumPOS) or from aggregated-code payments
     *  (getRakeSum), as bean.RateSum.DataBean {monthProfit (the clock's month), yestDayProfit (the day before the
     *  clock's day), allProfit}. For MoneyFragment, the old HomeFragment and MyIncomeActivity: also todayNew (the
     *  clock's day), directlyProfit (from its own transactions: 直营), teamProfit and yestDayTeamProfit (from its
     *  downline's), sumTrans and yestDayTrans (the team's transactions of that kind, all and the day before), and
     *  sumBalance (the available amount, as /partnerApi/allExpInc's balance). */
    static Object rakeSum(Req r, State s, boolean pos) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        Map<Integer, Transaction> byId = byId(s);
        String month = s.now.substring(0, 7), yesterday = today(s).minusDays(1).toString(), day = s.now.substring(0, 10);
        BigDecimal all = BigDecimal.ZERO, inMonth = BigDecimal.ZERO, onYesterday = BigDecimal.ZERO, ofDay = BigDecimal.ZERO;
        BigDecimal direct = BigDecimal.ZERO, team = BigDecimal.ZERO, teamYesterday = BigDecimal.ZERO;
        for (Rake k : s.rakes) {
            Transaction t = byId.get(k.transId);
            if (k.partnerId != a.id || t == null || t.isPos() != pos) continue;
            BigDecimal v = new BigDecimal(k.rakeAmt);
            all = all.add(v);
            if (k.time.startsWith(month)) inMonth = inMonth.add(v);
            if (k.time.startsWith(yesterday)) onYesterday = onYesterday.add(v);
            if (k.time.startsWith(day)) ofDay = ofDay.add(v);
            if (k.sourceId == a.id) {
                direct = direct.add(v);
            } else {
                team = team.add(v);
                if (k.time.startsWith(yesterday)) teamYesterday = teamYesterday.add(v);
            }
        }
        BigDecimal sumTrans = BigDecimal.ZERO, yesterdayTrans = BigDecimal.ZERO;
        java.util.Set<Integer> members = TradeApi.team(s, a.id);
        for (Transaction t : s.transactions) {
            if (t.isPos() != pos || !members.contains(s.ownerOf(t))) continue;
            sumTrans = sumTrans.add(new BigDecimal(t.amount));
            if (t.time.startsWith(yesterday)) yesterdayTrans = yesterdayTrans.add(new BigDecimal(t.amount));
        }
        JsonObject d = new JsonObject();
        d.addProperty("monthProfit", money(inMonth));
        d.addProperty("yestDayProfit", money(onYesterday));
        d.addProperty("allProfit", money(all));
        d.addProperty("todayNew", money(ofDay));
        d.addProperty("directlyProfit", money(direct));
        d.addProperty("teamProfit", money(team));
        d.addProperty("yestDayTeamProfit", money(teamYesterday));
        d.addProperty("sumTrans", money(sumTrans));
        d.addProperty("yestDayTrans", money(yesterdayTrans));
        d.addProperty("sumBalance", money(available(s, a.id)));
        return ok("获取成功", d);
    }

    // ---- the older earnings screens -----------------------------------------------------------------------------------

    /** "" for "null" and blanks. */
    private static String given(String v) {
        String t = v == null ? "" : v.trim();
        return "null".equals(t) ? "" : t;
    }

    /** partnerId, pageNum, pageSize, startTime/endTime ("yyyy-MM-dd"; either may be absent): the account's rewards,
     *  newest first, as activity.AwardRecordBean.DataBean {amount, remark (激活奖励, 满额奖, 开拓商户奖), device_no (the
     *  terminal's serial; for 开拓商户奖 the merchant number), merchName (the merchant the terminal is bound to, or that
     *  merchant), create_time}. A start after the end: code 1 (MyBillActivity shows msg). */
    static Object awardRecord(Req r, State s) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        String start = given(r.p("startTime")), end = given(r.p("endTime"));
        if (!start.isEmpty() && !end.isEmpty() && start.compareTo(end) > 0) return fail(1, "开始时间不能晚于结束时间");
        List<Reward> found = new ArrayList<>();
        for (Reward w : rewardsOf(s, a.id)) if (TradeApi.within(w.time, start, end)) found.add(w);
        found.sort(Comparator.comparing((Reward w) -> w.time).reversed());
        JsonArray list = new JsonArray();
        for (Reward w : TradeApi.page(found, r)) {
            Terminal d = w.sn == null ? null : s.terminalBySn(w.sn);
            int merchId = MERCHANT.equals(w.kind) ? w.merchId : d == null || d.shopId == null ? 0 : d.shopId;
            Application m = s.merchant(merchId);
            JsonObject o = new JsonObject();
            o.addProperty("amount", ShopApi.yuan(new BigDecimal(w.amount)));
            o.addProperty("remark", w.kind);
            o.addProperty("device_no", MERCHANT.equals(w.kind) ? (m == null ? "" : m.merchNo) : w.sn);
            o.addProperty("merchName", m == null ? "" : m.fields.getOrDefault("shopName", ""));
            o.addProperty("create_time", w.time);
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /** partnerId: the account's earnings so far by kind, as bean.MoneySYBean.DataBean {jhAmt (激活奖励), dbAmt (达标:
     *  满额奖 and 开拓商户奖), frAmt (profit shares from its downline's transactions: 团队分润), zyAmt (from its own:
     *  直营分润)}, yuan with two decimals. */
    static Object earningsByKind(Req r, State s) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        BigDecimal activation = BigDecimal.ZERO, standard = BigDecimal.ZERO, team = BigDecimal.ZERO, direct = BigDecimal.ZERO;
        for (Reward w : rewardsOf(s, a.id)) {
            if (ACTIVATION.equals(w.kind)) activation = activation.add(new BigDecimal(w.amount));
            else standard = standard.add(new BigDecimal(w.amount));
        }
        for (Rake k : s.rakes) {
            if (k.partnerId != a.id) continue;
            if (k.sourceId == a.id) direct = direct.add(new BigDecimal(k.rakeAmt));
            else team = team.add(new BigDecimal(k.rakeAmt));
        }
        JsonObject d = new JsonObject();
        d.addProperty("jhAmt", money(activation));
        d.addProperty("dbAmt", money(standard));
        d.addProperty("frAmt", money(team));
        d.addProperty("zyAmt", money(direct));
        return ok("获取成功", d);
    }

    /** balanceType (1 分润, 2 返现), time ("yyyy-MM"; none: the clock's month), pageNum, pageSize, partnerId: the
     *  account's direct (直营) earnings of the month, newest first, as bean.ZhiYingShouYiBean.DataBean — for 1
     *  rakeRecordDTOS [{transAmount, rakeAmt, referNo, time, partnerName (the account), merchName}] (its profit shares
     *  from its own terminals' and merchants' transactions), for 2 balanceDetailDTOS [{amount, remark, time, type "1"}]
     *  (its rewards); the other list empty. */
    static Object directlyProfit(Req r, State s) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        int type = r.i("balanceType", 1);
        if (type != 1 && type != 2) return fail(1, "收益类型错误");
        String month = given(r.p("time"));
        if (month.isEmpty()) month = s.now.substring(0, 7);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\d{4})-(\\d{1,2})").matcher(month);
        if (!m.find()) return fail(1, "时间格式错误");
        month = m.group(1) + "-" + String.format("%02d", Integer.parseInt(m.group(2)));
        JsonArray rakes = new JsonArray(), rewards = new JsonArray();
        if (type == 1) {
            Map<Integer, Transaction> byId = byId(s);
            List<Rake> found = new ArrayList<>();
            for (Rake k : s.rakes) if (k.partnerId == a.id && k.sourceId == a.id && k.time.startsWith(month)) found.add(k);
            found.sort(Comparator.comparing((Rake k) -> k.time).thenComparingInt(k -> k.transId).reversed());
            for (Rake k : TradeApi.page(found, r)) {
                Transaction t = byId.get(k.transId);
                JsonObject o = new JsonObject();
                o.addProperty("transAmount", new BigDecimal(k.transAmount));
                o.addProperty("rakeAmt", new BigDecimal(k.rakeAmt));
                o.addProperty("referNo", t == null ? "" : t.referNo);
                o.addProperty("time", k.time);
                o.addProperty("partnerName", State.displayName(a));
                o.addProperty("merchName", t == null ? "" : TradeApi.merchName(s, t));
                rakes.add(o);
            }
        } else {
            List<Reward> found = new ArrayList<>();
            for (Reward w : rewardsOf(s, a.id)) if (w.time.startsWith(month)) found.add(w);
            found.sort(Comparator.comparing((Reward w) -> w.time).reversed());
            for (Reward w : TradeApi.page(found, r)) {
                JsonObject o = new JsonObject();
                o.addProperty("amount", new BigDecimal(w.amount));
                o.addProperty("remark", w.remark());
                o.addProperty("time", w.time);
                o.addProperty("type", "1");
                rewards.add(o);
            }
        }
        JsonObject d = new JsonObject();
        d.add("rakeRecordDTOS", rakes);
        d.add("balanceDetailDTOS", rewards);
        return ok("获取成功", d);
    }

    // ---- settlement cards -------------------------------------------------------------------------------------------

    /** The account's cards as the list shows them: the default first, then in the order they were added. */
    static List<BankCard> cardsOf(State s, int partnerId) {
        List<BankCard> out = new ArrayList<>();
        for (BankCard c : s.bankCards) if (c.partnerId == partnerId && "1".equals(c.isDefault)) out.add(c);
        for (BankCard c : s.bankCards) if (c.partnerId == partnerId && !"1".equals(c.isDefault)) out.add(c);
        return out;
    }

    static BankCard card(State s, int cardId) {
        for (BankCard c : s.bankCards) if (c.cardId == cardId) return c;
        return null;
    }

    /** The bank a card number belongs to (by the banks' bins), or null. */
    static Bank bankOf(State s, String bankNo) {
        Bank best = null;
        int len = 0;
        for (Bank b : s.banks) {
            if (b.bins == null) continue;
            for (String bin : b.bins) if (bankNo.startsWith(bin) && bin.length() > len) { best = b; len = bin.length(); }
        }
        return best;
    }

    /** Header token (the agent's login), bankNum, bankPhone: adds a settlement card, its bank found from the number;
     *  the account's first card becomes its default. AddJskActivity treats code 1 as success (and closes); refusals
     *  have code 2 (401 without a valid login). */
    static Object addBank(Req r, State s) {
        Account a = s.byToken(r.headers.get("token"));
        if (a == null || a.closed) return fail(401, "登录已失效，请重新登录");
        String no = r.p("bankNum").replace(" ", "").trim(), phone = r.p("bankPhone").trim();
        if (!no.matches("\\d{12,19}")) return fail(2, "银行卡号格式错误");
        if (!State.isMobile(phone)) return fail(2, "请输入正确的预留手机号");
        Bank bank = bankOf(s, no);
        if (bank == null) return fail(2, "暂不支持该银行卡，请更换");
        for (BankCard c : s.bankCards) if (c.partnerId == a.id && c.bankNo.equals(no)) return fail(2, "该银行卡已添加");
        BankCard c = new BankCard();
        int max = 4000;
        for (BankCard x : s.bankCards) max = Math.max(max, x.cardId);
        c.cardId = max + 1;
        c.partnerId = a.id;
        c.bankName = bank.name;
        c.bankNo = no;
        c.bankPhone = phone;
        c.isDefault = cardsOf(s, a.id).isEmpty() ? "1" : "0";
        c.createTime = s.now;
        s.bankCards.add(c);
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", "添加成功");
        o.addProperty("data", String.valueOf(c.cardId));
        return o;
    }

    /** partnerId: the account's cards as bean.BankList.DataBean {id, bankId (both the card's id), bankName, bankNo,
     *  isDefault ("1" the default)}, the default first. */
    static Object myBank(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null) return fail(1, "用户不存在");
        JsonArray list = new JsonArray();
        for (BankCard c : cardsOf(s, a.id)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(c.cardId));
            o.addProperty("bankId", String.valueOf(c.cardId));
            o.addProperty("bankName", c.bankName);
            o.addProperty("bankNo", c.bankNo);
            o.addProperty("bankPhone", c.bankPhone);
            o.addProperty("isDefault", "1".equals(c.isDefault) ? "1" : "0");
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /** bankId (a card's id): deletes the card; if it was the default, the account's earliest remaining card becomes
     *  the default. */
    static Object deleteBank(Req r, State s) {
        BankCard c = card(s, r.i("bankId", -1));
        if (c == null) return fail(1, "银行卡不存在");
        s.bankCards.remove(c);
        if ("1".equals(c.isDefault)) {
            for (BankCard x : s.bankCards) {
                if (x.partnerId == c.partnerId) { x.isDefault = "1"; break; }
            }
        }
        return ok("删除成功", null);
    }

    // ---- withdrawals ------------------------------------------------------------------------------------------------

    /** amount, partnerId, pubOrPri ("1" to card bankId, a card of the account; "0" to the Alipay account pan), bankId,
     *  pan: a withdrawal, refused outside openHour:00..closeHour:00 by the stand-in's clock ("提现时间9:00-18:00", as
     *  CashActivity checks), above the available amount ("可提现余额不足"), not above the fee, or before real-name
     *  authentication. It is stored as 处理中 (status "2": payment is not rebuilt) with the fee, and the balance drops by
     *  the amount. */
    static Object withdraw(Req r, State s) {
        Account a = agent(s, r);
        if (a == null) return fail(1, "用户不存在");
        if (!"1".equals(a.isAuth)) return fail(1, "请先实名认证");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.p("amount").trim());
        } catch (NumberFormatException e) {
            return fail(1, "请输入提现金额");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) return fail(1, "提现金额格式错误");
        State.WithdrawRule rule = s.withdrawRule;
        int hour = Integer.parseInt(s.now.substring(11, 13));
        if (hour < rule.openHour || hour >= rule.closeHour) return fail(1, "提现时间" + rule.openHour + ":00-" + rule.closeHour + ":00");
        BigDecimal fee = new BigDecimal(rule.fee);
        if (amount.compareTo(fee) <= 0) return fail(1, "提现金额须大于手续费" + ShopApi.yuan(fee) + "元");
        if (amount.compareTo(available(s, a.id)) > 0) return fail(1, "可提现余额不足");
        Withdrawal w = new Withdrawal();
        if ("0".equals(r.p("pubOrPri").trim())) {
            String pan = r.p("pan").trim();
            if (pan.isEmpty()) return fail(1, "请输入支付宝账号");
            w.pubOrPri = "0";
            w.bankName = "支付宝";
            w.bankNo = pan;
        } else {
            BankCard c = card(s, r.i("bankId", -1));
            if (c == null || c.partnerId != a.id) return fail(1, "请选择到账银行卡");
            w.pubOrPri = "1";
            w.cardId = c.cardId;
            w.bankName = c.bankName;
            w.bankNo = c.bankNo;
        }
        int max = 5000;
        for (Withdrawal x : s.withdrawals) max = Math.max(max, x.withdrawId);
        w.withdrawId = max + 1;
        w.partnerId = a.id;
        w.amount = ShopApi.yuan(amount);
        w.fee = ShopApi.yuan(fee);
        w.status = "2";
        w.time = s.now;
        split(s, w, null);
        s.withdrawals.add(w);
        return ok("提现申请已提交", null);
    }

    /** partnerId, status ("1" 成功, "0" 失败, "2" 处理中; none/"": all), pageNum, pageSize: the account's withdrawals,
     *  newest first, as bean.DrawRecode.DataBean {amount, handlingFee, bankName, bankNo, status (a number: the adapter
     *  switches on 0/1/2), time}. */
    static Object withdrawRecord(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null) return fail(1, "用户不存在");
        String status = r.p("status").trim();
        List<Withdrawal> found = new ArrayList<>();
        for (Withdrawal w : s.withdrawals) {
            if (w.partnerId == a.id && (status.isEmpty() || status.equals(w.status))) found.add(w);
        }
        found.sort(Comparator.comparing((Withdrawal w) -> w.time).thenComparingInt(w -> w.withdrawId).reversed());
        JsonArray list = new JsonArray();
        for (Withdrawal w : TradeApi.page(found, r)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", w.withdrawId);
            o.addProperty("amount", w.amount);
            o.addProperty("handlingFee", w.fee);
            o.addProperty("bankName", w.bankName);
            o.addProperty("bankNo", w.bankNo);
            o.addProperty("status", Integer.parseInt(w.status));
            o.addProperty("time", w.time);
            list.add(o);
        }
        return ok("获取成功", list);
    }

    // ---- helpers and test queries -----------------------------------------------------------------------------------

    /** The open agent account named by partnerId, or null. */
    static Account agent(State s, Req r) {
        Account a = s.open(r.i("partnerId", -1));
        return a == null || a.isStore() ? null : a;
    }

    static LocalDate today(State s) { return LocalDate.parse(s.now.substring(0, 10)); }

    /** An amount as a JSON number with two decimals (the beans read doubles). */
    static BigDecimal money(BigDecimal v) { return v.setScale(2, java.math.RoundingMode.HALF_UP); }

    static Map<Integer, Transaction> byId(State s) {
        Map<Integer, Transaction> m = new HashMap<>();
        for (Transaction t : s.transactions) m.put(t.transId, t);
        return m;
    }

    static List<Transaction> sorted(List<Transaction> all) {
        List<Transaction> out = new ArrayList<>(all);
        out.sort(Comparator.comparing((Transaction t) -> t.time).thenComparingInt(t -> t.transId));
        return out;
    }

    static String balanceSummary(State s, String mobile) {
        Account a = s.byMobile(mobile);
        return a == null ? null : ShopApi.yuan(available(s, a.id));
    }

    static List<String> withdrawalSummaries(State s, String mobile) {
        Account a = s.byMobile(mobile);
        if (a == null) return null;
        List<Withdrawal> mine = new ArrayList<>();
        for (Withdrawal w : s.withdrawals) if (w.partnerId == a.id) mine.add(w);
        mine.sort(Comparator.comparing((Withdrawal w) -> w.time).thenComparingInt(w -> w.withdrawId));
        List<String> out = new ArrayList<>();
        for (Withdrawal w : mine) {
            String status = "1".equals(w.status) ? "成功" : "0".equals(w.status) ? "失败" : "处理中";
            out.add(w.amount + " 手续费" + w.fee + " " + status + " " + w.bankName + " " + w.bankNo);
        }
        return out;
    }

    static List<String> cardSummaries(State s, String mobile) {
        Account a = s.byMobile(mobile);
        if (a == null) return null;
        List<String> out = new ArrayList<>();
        for (BankCard c : cardsOf(s, a.id)) out.add(c.bankName + " " + c.bankNo + ("1".equals(c.isDefault) ? " [默认]" : ""));
        return out;
    }
}
