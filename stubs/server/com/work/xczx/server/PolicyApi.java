// Stand-in back end: policy templates (政策模板: ZCModelActivity; AddNewJSModelActivity 结算政策,
// AddNewJJModelActivity 机具政策, AddNewModelActivity 提现政策) — the platform's presets, an account's own templates,
// adding, changing and deleting them, how many partners and terminals one covers — the change history of the policy an
// account is under (修改政策记录: FragmentZCJL, FragmentZCJLjj, FragmentZCJLtx), and that policy itself (我的政策:
// MyZCActivity, through PartnerApi's /partnerApi/getPolicy and getPolicy2).
// A template applies to the accounts in its partners list (set in the seed: no screen assigns one); an account without
// a template of a kind is under the platform's first preset of that kind (for terminals: of that type). A template's
// values may not be better for the partner than the owner's own policy: rates, fees and taxes not lower, rewards not
// higher.
package com.work.xczx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Account;
import com.work.xczx.server.State.DeviceType;
import com.work.xczx.server.State.Policy;
import com.work.xczx.server.State.PolicyChange;
import com.work.xczx.server.State.Terminal;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static com.work.xczx.server.StandInServer.fail;
import static com.work.xczx.server.StandInServer.ok;

final class PolicyApi {

    static final String SETTLE = "settle", DEVICE = "device", DRAW = "draw";

    /** One kind of template: its path prefix, the names its id and name go under, its fields with their labels. */
    static final class Kind {
        final String kind, prefix, idKey, nameKey, title;
        final Map<String, String> labels = new LinkedHashMap<>();

        Kind(String kind, String prefix, String idKey, String nameKey, String title, String... fieldsAndLabels) {
            this.kind = kind;
            this.prefix = prefix;
            this.idKey = idKey;
            this.nameKey = nameKey;
            this.title = title;
            for (int i = 0; i < fieldsAndLabels.length; i += 2) labels.put(fieldsAndLabels[i], fieldsAndLabels[i + 1]);
        }
    }

    static final Kind SETTLE_KIND = new Kind(SETTLE, "/settlePolicyApi/", "settlePolicyId", "settlePolicyName", "结算政策",
            "posCreditRate", "POS贷记卡费率", "posDebitRate", "POS借记卡费率", "posDebitMax", "POS借记卡封顶",
            "zfbRate", "支付宝费率", "wexinRate", "微信费率", "ysCreditRate", "云闪付贷记卡费率", "ysDebitRate", "云闪付借记卡费率",
            "quickRate", "云闪付费率", "unionPayRate", "银联费率", "otherPayRate", "其他费率");
    static final Kind DEVICE_KIND = new Kind(DEVICE, "/devicePolicyApi/", "devicePolicyId", "devicePolicyName", "机具政策",
            "activateEndTime", "激活截止时间", "activateTerm", "激活时间(天)", "activateReward", "激活奖励(元)",
            "activeDrawfee", "激活服务费(元)", "standardEndTime", "达标截止时间", "standardTerm", "达标时间(天)",
            "standardReward", "达标奖励(元)");
    static final Kind DRAW_KIND = new Kind(DRAW, "/policyApi/", "policyId", "policyName", "提现政策",
            "drawfee", "提现手续费", "taxation", "提现税点", "shareDrawfee", "分润提现手续费", "shareTaxation", "分润提现税点",
            "doDrawfee", "DO提现手续费", "doTaxation", "DO提现税点", "dsDrawfee", "DS提现手续费", "dsTaxation", "DS提现税点",
            "dwDrawfee", "DW提现手续费", "dwTaxation", "DW提现税点");

    /** Amounts in yuan (any non-negative number); day counts (whole, at least 1); dates ("yyyy-MM-dd", kept as
     *  "yyyy-MM-ddT23:59:59": the screens cut at "T"). Every other field is a fraction ("0.0055" is 0.55%): below 0.1
     *  for a settlement rate, below 1 for a withdrawal fee or tax. */
    static final List<String> AMOUNTS = Arrays.asList("posDebitMax", "activateReward", "activeDrawfee", "standardReward");
    static final List<String> DAYS = Arrays.asList("activateTerm", "standardTerm");
    static final List<String> DATES = Arrays.asList("activateEndTime", "standardEndTime");
    /** Fields a partner's template may not set above the owner's own (rewards); every other numeric one may not go below. */
    static final List<String> AT_MOST_OWN = Arrays.asList("activateReward", "standardReward");

    static void install(Map<String, Handler> r) {
        for (Kind k : new Kind[]{SETTLE_KIND, DEVICE_KIND, DRAW_KIND}) {
            r.put(k.prefix + "getPrePolicy", (q, s) -> presets(q, s, k));
            r.put(k.prefix + "myPolicy", (q, s) -> myPolicy(q, s, k));
            r.put(k.prefix + "addPolicy", (q, s) -> addPolicy(q, s, k));
            r.put(k.prefix + "updatePolicy", (q, s) -> updatePolicy(q, s, k));
            r.put(k.prefix + "deletePolicy", (q, s) -> deletePolicy(q, s, k));
            r.put(k.prefix + "updateHistory", (q, s) -> history(q, s, k));
        }
        r.put("/settlePolicyApi/settlePartnerNum", PolicyApi::settlePartnerNum);
    }

    // ---- look-ups -------------------------------------------------------------------------------------------------

    static Policy policy(State s, String kind, int policyId) {
        for (Policy p : s.policies) if (p.policyId == policyId && p.kind.equals(kind)) return p;
        return null;
    }

    /** The policy of that kind (for terminals: of that type) the account is under: the template that lists it, else the
     *  platform's first preset; null if there is neither. */
    static Policy applied(State s, int accountId, String kind, Integer typeId) {
        Policy preset = null;
        for (Policy p : s.policies) {
            if (!p.kind.equals(kind) || (typeId != null && !typeId.equals(p.typeId))) continue;
            if (p.partners.contains(accountId)) return p;
            if (p.partnerId == 0 && (preset == null || p.policyId < preset.policyId)) preset = p;
        }
        return preset;
    }

    /** True if some template (of any kind) lists the account among its partners. */
    static boolean hasPolicy(State s, int accountId) {
        for (Policy p : s.policies) if (p.partnerId != 0 && p.partners.contains(accountId)) return true;
        return false;
    }

    /** True if a template of that kind (a preset included) lists the account. */
    static boolean listed(State s, int accountId, String kind) {
        for (Policy p : s.policies) if (p.kind.equals(kind) && p.partners.contains(accountId)) return true;
        return false;
    }

    static String typeName(State s, Integer typeId) { return typeId == null ? "" : s.typeName(typeId); }

    /** A template as the lists read it (bean.JsBean / JjBean / TxPolicy .DataBean, MyPolicyBean's parts): its id and name
     *  under the kind's names, its fields, partnerNum; a device template with typeId and deviceType; a settlement
     *  template with its 云闪付 rates also under ycreditRate / ydebitRate. */
    static JsonObject row(State s, Kind k, Policy p) {
        JsonObject o = new JsonObject();
        o.addProperty(k.idKey, p.policyId);
        o.addProperty(k.nameKey, p.name);
        for (String f : k.labels.keySet()) o.addProperty(f, p.fields.getOrDefault(f, "0"));
        if (SETTLE.equals(k.kind)) {
            o.addProperty("ycreditRate", p.fields.getOrDefault("ysCreditRate", "0"));
            o.addProperty("ydebitRate", p.fields.getOrDefault("ysDebitRate", "0"));
        }
        if (DEVICE.equals(k.kind)) {
            o.addProperty("typeId", p.typeId);
            o.addProperty("deviceType", typeName(s, p.typeId));
        }
        o.addProperty("partnerNum", p.partners.size());
        o.addProperty("createTime", p.createTime);
        return o;
    }

    static Kind kind(String kind) {
        return SETTLE.equals(kind) ? SETTLE_KIND : DEVICE.equals(kind) ? DEVICE_KIND : DRAW_KIND;
    }

    // ---- lists ----------------------------------------------------------------------------------------------------

    /** partnerId: the platform's preset templates of the kind (模板预设), in id order. */
    static Object presets(Req r, State s, Kind k) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        JsonArray list = new JsonArray();
        for (Policy p : s.policies) if (p.kind.equals(k.kind) && p.partnerId == 0) list.add(row(s, k, p));
        return ok("获取成功", list);
    }

    /** partnerId: the account's own templates of the kind, in the order they were made. */
    static Object myPolicy(Req r, State s, Kind k) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        JsonArray list = new JsonArray();
        for (Policy p : s.policies) if (p.kind.equals(k.kind) && p.partnerId == a.id) list.add(row(s, k, p));
        return ok("获取成功", list);
    }

    /** partnerId, settlePolicyId (a preset or one of the account's templates): bean.SettlePartnerNum.DataBean
     *  {partnerNum (the accounts it applies to), deviceNum (the terminals they hold)}. */
    static Object settlePartnerNum(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        Policy p = policy(s, SETTLE, r.i("settlePolicyId", -1));
        if (p == null || (p.partnerId != 0 && p.partnerId != a.id)) return fail(1, "模板不存在");
        int devices = 0;
        for (Terminal d : s.terminals) if (p.partners.contains(d.ownerId)) devices++;
        JsonObject o = new JsonObject();
        o.addProperty("partnerNum", String.valueOf(p.partners.size()));
        o.addProperty("deviceNum", String.valueOf(devices));
        return ok("获取成功", o);
    }

    // ---- add, change, delete ----------------------------------------------------------------------------------------

    /** The template's values from the request, checked; the refusal as a String, else the values. */
    static Object values(Req r, State s, Kind k, Account owner, Integer typeId) {
        Map<String, String> v = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : k.labels.entrySet()) {
            String f = e.getKey(), label = e.getValue(), x = r.p(f).trim();
            if (x.isEmpty() || "null".equals(x)) return "请输入" + label;
            if (DATES.contains(f)) {
                LocalDate day;
                try {
                    day = LocalDate.parse(x.length() > 10 ? x.substring(0, 10) : x);
                } catch (DateTimeParseException ex) {
                    return "请选择" + label;
                }
                if (day.isBefore(EarningsApi.today(s))) return label + "不能早于今天";
                v.put(f, day + "T23:59:59");
                continue;
            }
            BigDecimal n;
            try {
                n = new BigDecimal(x);
            } catch (NumberFormatException ex) {
                return label + "格式错误";
            }
            if (n.signum() < 0) return label + "不能小于0";
            if (DAYS.contains(f)) {
                if (n.signum() <= 0 || n.stripTrailingZeros().scale() > 0) return label + "须为正整数";
                v.put(f, n.stripTrailingZeros().toPlainString());
                continue;
            }
            BigDecimal cap = SETTLE.equals(k.kind) ? new BigDecimal("0.1") : BigDecimal.ONE;
            if (!AMOUNTS.contains(f) && n.compareTo(cap) >= 0) return label + "请填写小数，如0.0055表示0.55%";
            v.put(f, x);
        }
        Policy own = owner == null ? null : applied(s, owner.id, k.kind, typeId);
        if (own != null) {
            for (Map.Entry<String, String> e : v.entrySet()) {
                String f = e.getKey();
                if (DATES.contains(f) || DAYS.contains(f)) continue;
                String mine = own.fields.get(f);
                if (mine == null) continue;
                int c = new BigDecimal(e.getValue()).compareTo(new BigDecimal(mine));
                if (AT_MOST_OWN.contains(f) && c > 0) return k.labels.get(f) + "不能高于您的政策（" + mine + "）";
                if (!AT_MOST_OWN.contains(f) && c < 0) return k.labels.get(f) + "不能低于您的政策（" + mine + "）";
            }
        }
        return v;
    }

    /** A template name, checked against the owner's other templates of the kind; the refusal, or null. */
    static String nameProblem(State s, Kind k, int owner, String name, Policy self) {
        if (name.isEmpty()) return "请输入模板名称";
        if (name.length() > 30) return "模板名称不能超过30个字";
        for (Policy p : s.policies) {
            if (p != self && p.kind.equals(k.kind) && p.partnerId == owner && p.name.equals(name)) return "模板名称已存在";
        }
        return null;
    }

    /** partnerId, the name (settlePolicyName / devicePolicyName / policyName) and every field of the kind (a device
     *  template also devicePolicyId, the preset it started from, and typeId): a new template of the account, with no
     *  partners. Refusals (code 1, the app shows msg): a missing or repeated name, a missing or malformed value, a
     *  value better for the partner than the account's own policy. */
    static Object addPolicy(Req r, State s, Kind k) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        String name = r.p(k.nameKey).trim();
        String problem = nameProblem(s, k, a.id, name, null);
        if (problem != null) return fail(1, problem);
        Integer typeId = null;
        if (DEVICE.equals(k.kind)) {
            DeviceType t = DeviceApi.typeOf(s, r.p("typeId").trim());
            if (t == null) return fail(1, "请选择模板预设");
            typeId = t.typeId;
        }
        Object v = values(r, s, k, a, typeId);
        if (v instanceof String) return fail(1, (String) v);
        Policy p = new Policy();
        int max = 100;
        for (Policy x : s.policies) max = Math.max(max, x.policyId);
        p.policyId = max + 1;
        p.partnerId = a.id;
        p.kind = k.kind;
        p.typeId = typeId;
        p.name = name;
        p.createTime = s.now;
        p.updateTime = s.now;
        @SuppressWarnings("unchecked") Map<String, String> fields = (Map<String, String>) v;
        p.fields.putAll(fields);
        s.policies.add(p);
        return ok("添加成功", null);
    }

    /** The id (settlePolicyId / devicePolicyId / policyId) of one of the account's templates (partnerId, where the
     *  screen sends it: the settlement screen does not), the name and every field: changes the template and records the
     *  change (修改政策记录 of the accounts it applies to). A preset cannot be changed. Refusals as addPolicy. */
    static Object updatePolicy(Req r, State s, Kind k) {
        Policy p = policy(s, k.kind, r.i(k.idKey, -1));
        if (p == null) return fail(1, "模板不存在");
        if (p.partnerId == 0) return fail(1, "预设模板不能修改");
        String partner = r.p("partnerId").trim();
        if (!partner.isEmpty() && !partner.equals(String.valueOf(p.partnerId))) return fail(1, "模板不存在");
        Account owner = s.open(p.partnerId);
        if (owner == null) return fail(1, "用户不存在");
        String name = r.p(k.nameKey).trim();
        String problem = nameProblem(s, k, owner.id, name, p);
        if (problem != null) return fail(1, problem);
        if (DEVICE.equals(k.kind) && !r.p("typeId").trim().isEmpty()) {
            DeviceType t = DeviceApi.typeOf(s, r.p("typeId").trim());
            if (t == null || p.typeId == null || t.typeId != p.typeId) return fail(1, "机具型号不能修改");
        }
        Object v = values(r, s, k, owner, p.typeId);
        if (v instanceof String) return fail(1, (String) v);
        @SuppressWarnings("unchecked") Map<String, String> fields = (Map<String, String>) v;
        boolean same = name.equals(p.name);
        for (Map.Entry<String, String> e : fields.entrySet()) {
            String old = p.fields.get(e.getKey());
            if (old == null || new BigDecimalOrText(old).compareTo(new BigDecimalOrText(e.getValue())) != 0) same = false;
        }
        if (same) return ok("修改成功", null);
        PolicyChange c = new PolicyChange();
        int max = 0;
        for (PolicyChange x : s.policyChanges) max = Math.max(max, x.changeId);
        c.changeId = max + 1;
        c.policyId = p.policyId;
        c.partnerId = p.partnerId;
        c.kind = p.kind;
        c.typeId = p.typeId;
        c.time = s.now;
        c.nameBefore = p.name;
        c.nameAfter = name;
        c.before.putAll(p.fields);
        c.after.putAll(fields);
        c.appliedTo.addAll(p.partners);
        s.policyChanges.add(c);
        p.name = name;
        p.fields.putAll(fields);
        p.updateTime = s.now;
        return ok("修改成功", null);
    }

    /** Compares two values as numbers where both are numbers, else as text. */
    private static final class BigDecimalOrText implements Comparable<BigDecimalOrText> {
        final String text;
        final BigDecimal n;

        BigDecimalOrText(String text) {
            this.text = text;
            BigDecimal x;
            try {
                x = new BigDecimal(text);
            } catch (NumberFormatException e) {
                x = null;
            }
            n = x;
        }

        @Override
        public int compareTo(BigDecimalOrText o) {
            if (n != null && o.n != null) return n.compareTo(o.n);
            return Objects.equals(text, o.text) ? 0 : 1;
        }
    }

    /** policyId (a template of the kind): deletes it. Refused for a preset and for a template partners are under. */
    static Object deletePolicy(Req r, State s, Kind k) {
        Policy p = policy(s, k.kind, r.i("policyId", -1));
        if (p == null) return fail(1, "模板不存在");
        if (p.partnerId == 0) return fail(1, "预设模板不能删除");
        if (!p.partners.isEmpty()) return fail(1, "该模板已有" + p.partners.size() + "位伙伴使用，不能删除");
        s.policies.remove(p);
        return ok("删除成功", null);
    }

    // ---- history ----------------------------------------------------------------------------------------------------

    /** partnerId: the changes of the templates of the kind the account was under when they were changed, newest
     *  first, as bean.JsHistoryBean / JjHistoryBean / TxHistoryBean .DataBean: createTime, the name before and after
     *  (settlePolicyName / settlePolicyName1, ...), each field before and after (posCreditRate / posCreditRate1, ...;
     *  the settlement 云闪付 rates also as ycreditRate / ydebitRate), a device template's deviceType. */
    static Object history(Req r, State s, Kind k) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        List<PolicyChange> found = new ArrayList<>();
        for (PolicyChange c : s.policyChanges) if (c.kind.equals(k.kind) && c.appliedTo.contains(a.id)) found.add(c);
        found.sort(Comparator.comparing((PolicyChange c) -> c.time).thenComparingInt(c -> c.changeId).reversed());
        JsonArray list = new JsonArray();
        for (PolicyChange c : found) {
            JsonObject o = new JsonObject();
            o.addProperty("createTime", c.time);
            o.addProperty(k.nameKey, c.nameBefore);
            o.addProperty(k.nameKey + "1", c.nameAfter);
            for (String f : k.labels.keySet()) {
                o.addProperty(f, c.before.getOrDefault(f, "0"));
                o.addProperty(f + "1", c.after.getOrDefault(f, "0"));
            }
            if (SETTLE.equals(k.kind)) {
                o.addProperty("ycreditRate", c.before.getOrDefault("ysCreditRate", "0"));
                o.addProperty("ycreditRate1", c.after.getOrDefault("ysCreditRate", "0"));
                o.addProperty("ydebitRate", c.before.getOrDefault("ysDebitRate", "0"));
                o.addProperty("ydebitRate1", c.after.getOrDefault("ysDebitRate", "0"));
            }
            if (DEVICE.equals(k.kind)) o.addProperty("deviceType", typeName(s, c.typeId));
            list.add(o);
        }
        return ok("获取成功", list);
    }

    // ---- the account's own policy (PartnerApi: /partnerApi/getPolicy, getPolicy2) -----------------------------------

    /** partnerId: the policy the account is under as bean.MyPolicyBean.DataBean {parentPartner, parentMobile (its
     *  upline, or the platform: 政策开通), settlePlicy, devicePolicy (one per terminal type), withdrawalPolicy}. */
    static Object myOwnPolicy(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        Account up = a.parentId == null ? null : s.accounts.get(a.parentId);
        JsonObject d = new JsonObject();
        d.addProperty("parentPartner", up == null ? s.platform.name : State.displayName(up));
        d.addProperty("parentMobile", up == null ? s.platform.mobile : up.mobile);
        Policy settle = applied(s, a.id, SETTLE, null), draw = applied(s, a.id, DRAW, null);
        if (settle != null) d.add("settlePlicy", row(s, SETTLE_KIND, settle));
        JsonArray devices = new JsonArray();
        for (DeviceType t : s.deviceTypes) {
            Policy p = applied(s, a.id, DEVICE, t.typeId);
            if (p != null) devices.add(row(s, DEVICE_KIND, p));
        }
        d.add("devicePolicy", devices);
        if (draw != null) d.add("withdrawalPolicy", row(s, DRAW_KIND, draw));
        return ok("获取成功", d);
    }

    /** A fraction as a percent with two decimals: "0.0055" -> "0.55%". */
    static String percent(String fraction) {
        try {
            return new BigDecimal(fraction).movePointRight(2).setScale(2, RoundingMode.HALF_UP).toPlainString() + "%";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** partnerId: per terminal type, the account's share and costs as bean.GetPolicy2.DataBean {deviceName (the type),
     *  gradeName (the account's grade), profit (the grade's profit-share rate, "0.08%"), rate (刷卡: the POS credit card
     *  rate of its settlement policy, "0.55%"), ysfRate (云闪: its 云闪付 credit rate)}. */
    static Object shareTable(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        Policy settle = applied(s, a.id, SETTLE, null);
        State.Grade g = s.grade(a.grade);
        JsonArray list = new JsonArray();
        for (DeviceType t : s.deviceTypes) {
            JsonObject o = new JsonObject();
            o.addProperty("deviceName", t.name);
            o.addProperty("gradeName", s.gradeName(a.grade));
            o.addProperty("profit", g == null || g.rate == null ? "0.00%" : percent(g.rate));
            o.addProperty("rate", settle == null ? "" : percent(settle.fields.getOrDefault("posCreditRate", "0")));
            o.addProperty("ysfRate", settle == null ? "" : percent(settle.fields.getOrDefault("ysCreditRate", "0")));
            list.add(o);
        }
        return ok("获取成功", list);
    }

    // ---- test queries -----------------------------------------------------------------------------------------------

    /** The templates of kind ("settle", "device", "draw") of that mobile's account, in the order made: each its
     *  policyId, name, typeId (device), fields, and partners (the mobiles of the accounts it applies to, comma-separated);
     *  null if there is no such account. */
    static List<Map<String, String>> summaries(State s, String mobile, String kind) {
        Account a = s.byMobile(mobile);
        if (a == null) return null;
        List<Map<String, String>> out = new ArrayList<>();
        for (Policy p : s.policies) {
            if (!p.kind.equals(kind) || p.partnerId != a.id) continue;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("policyId", String.valueOf(p.policyId));
            m.put("name", p.name);
            if (p.typeId != null) m.put("typeId", String.valueOf(p.typeId));
            m.putAll(p.fields);
            List<String> mobiles = new ArrayList<>();
            for (int id : p.partners) {
                Account x = s.accounts.get(id);
                if (x != null) mobiles.add(x.mobile);
            }
            m.put("partners", String.join(",", mobiles));
            out.add(m);
        }
        return out;
    }
}
