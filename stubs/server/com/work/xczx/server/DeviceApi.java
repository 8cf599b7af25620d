// Stand-in back end: terminals (物料管理: MaterialManageActivity, AdapterMaterialManage), the serial picker
// (SelectDeviceNoActivity), transfer to a downline partner (机具划拨: JJFPActivity), its history (分配记录:
// FPJLActivity, FPJLDetailActivity), terminal types, and binding a terminal to a merchant (BindMerChantActivity).
// The team's activations against the daily target (机具激活: JJJhActivity, TeamFragment) and per day / month.
// Terminal counts of a type (AddNewJJModelActivity), the number segment handed down by SelectFPActivity, the
// older token-and-JSON form of getDeviceByType (FragmentWLGL).
package com.work.xczx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Account;
import com.work.xczx.server.State.Application;
import com.work.xczx.server.State.DeviceType;
import com.work.xczx.server.State.Policy;
import com.work.xczx.server.State.Terminal;
import com.work.xczx.server.State.Transfer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.work.xczx.server.StandInServer.fail;
import static com.work.xczx.server.StandInServer.ok;

final class DeviceApi {

    static void install(Map<String, Handler> r) {
        r.put("/deviceApi/getDeviceType", DeviceApi::deviceTypes);
        r.put("/deviceApi/getMyDevice", DeviceApi::myDevice);
        r.put("/deviceApi/getDeviceByType", DeviceApi::deviceByType);
        r.put("/deviceApi/transferDevice", DeviceApi::transferDevice);
        r.put("/deviceApi/bindDevice", DeviceApi::bindDevice);
        r.put("/transferHistoryApi/transferHistory", DeviceApi::transferHistory);
        r.put("/transferHistoryApi/transferDetaile", DeviceApi::transferDetail);
        r.put("/deviceApi/activeDetail", DeviceApi::activeDetail);
        r.put("/deviceApi/getWeekNew", (q, s) -> activations(q, s, true));
        r.put("/deviceApi/getYearNew", (q, s) -> activations(q, s, false));
        r.put("/deviceApi/getDeviceNumByType", DeviceApi::deviceNumByType);
        r.put("/deviceApi/getTransDeviceList", DeviceApi::transDeviceList);
    }

    /** (header token, not needed) All terminal types as bean.DeviceTypeBean.DataBean {typeId, deviceType}. */
    static Object deviceTypes(Req r, State s) {
        JsonArray list = new JsonArray();
        for (DeviceType t : s.deviceTypes) {
            JsonObject o = new JsonObject();
            o.addProperty("typeId", t.typeId);
            o.addProperty("deviceType", t.name);
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /** partnerId: per terminal type the account holds or has handed down, as bean.DeviceBean.DataBean: allSum (held),
     *  bindSum (held and bound to a merchant: 已激活), noDistSum (held, not bound: 未激活, what can be handed down),
     *  distSum (handed down to downline partners), deviceType, typeId and modelId (both the type id). */
    static Object myDevice(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null) return fail(1, "用户不存在");
        JsonArray list = new JsonArray();
        for (DeviceType t : s.deviceTypes) {
            int all = 0, bound = 0, handed = 0;
            for (Terminal d : s.terminals) {
                if (d.ownerId != a.id || d.typeId != t.typeId) continue;
                all++;
                if (d.shopId != null) bound++;
            }
            for (Transfer x : s.transfers) if (x.fromId == a.id && x.typeId == t.typeId) handed += x.serials.size();
            if (all == 0 && handed == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("typeId", String.valueOf(t.typeId));
            o.addProperty("modelId", String.valueOf(t.typeId));
            o.addProperty("deviceType", t.name);
            o.addProperty("allSum", String.valueOf(all));
            o.addProperty("bindSum", String.valueOf(bound));
            o.addProperty("noDistSum", String.valueOf(all - bound));
            o.addProperty("distSum", String.valueOf(handed));
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /** partnerId, typeId (none: every type), deviceStatus ("0" not bound, "2" bound, none/"": all), deviceNo (part of
     *  the serial number; none: all), pageNum (from 1), pageSize: that account's terminals, as
     *  bean.DeviceByTypeNumEntity.DataBean {id, deviceId, deviceNo (the serial), deviceType, deviceStatus}. The
     *  older form (FragmentWLGL) names the account by its header token and sends a JSON body requestBean.DeviceByTypeBean
     *  {page, type (a type id or a type's name), status, sn}, read as pageNum, typeId, deviceStatus and deviceNo. */
    static Object deviceByType(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null && r.p("partnerId").trim().isEmpty()) {
            a = s.byToken(r.headers.get("token"));
            if (a == null || a.closed) return fail(401, "登录已失效，请重新登录");
        }
        if (a == null) return fail(1, "用户不存在");
        String typeId = r.p("typeId").trim(), status = r.p("deviceStatus").trim(), key = r.p("deviceNo").trim();
        if (typeId.isEmpty() && !r.p("type").trim().isEmpty()) {
            DeviceType t = typeOf(s, r.p("type").trim());
            typeId = t == null ? "-" : String.valueOf(t.typeId);
        }
        if (status.isEmpty()) status = r.p("status").trim();
        if (key.isEmpty()) key = r.p("sn").trim();
        int pageNum = Math.max(1, r.i("pageNum", r.i("page", 1))), pageSize = Math.max(1, r.i("pageSize", 20));
        List<Terminal> found = new ArrayList<>();
        for (Terminal d : s.terminals) {
            if (d.ownerId != a.id) continue;
            if (!typeId.isEmpty() && !typeId.equals(String.valueOf(d.typeId))) continue;
            if (!status.isEmpty() && !status.equals(d.status())) continue;
            if (!key.isEmpty() && !d.sn.toUpperCase().contains(key.toUpperCase())) continue;
            found.add(d);
        }
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) {
            Terminal d = found.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(d.deviceId));
            o.addProperty("deviceId", d.deviceId);
            o.addProperty("deviceNo", d.sn);
            o.addProperty("deviceType", s.typeName(d.typeId));
            o.addProperty("deviceStatus", d.status());
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /** partnerId, subPartnerId (a real-named partner of partnerId's downline), deviceIdList (repeated: the picked
     *  terminals' deviceIds as the serial picker hands them back; a serial number is taken as well) — or a
     *  number segment: serialNumber, modelId (type name or id), num (see getTransDeviceList) — num (their
     *  count), typeId (optional: all must be of it), settlePolicyId (optional, 0: none; one of partnerId's settlement
     *  templates, which then applies to the partner). Each must be partnerId's and not bound to a merchant. They become
     *  the partner's; one transfer record per type, stamped with the stand-in's clock. */
    static Object transferDevice(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        Account sub = s.open(r.i("subPartnerId", -1));
        if (sub == null || sub.isStore() || sub.parentId == null || sub.parentId != a.id) return fail(1, "请选择划拨下级");
        if (!"1".equals(sub.isAuth)) return fail(1, "该下级未实名");
        Policy settle = PolicyApi.policy(s, PolicyApi.SETTLE, r.i("settlePolicyId", 0));
        if (r.i("settlePolicyId", 0) != 0 && (settle == null || settle.partnerId != a.id)) return fail(1, "结算政策模板不存在");
        Set<String> picked = new LinkedHashSet<>();
        for (String v : r.all("deviceIdList")) {
            for (String one : v.split(",")) if (!one.trim().isEmpty()) picked.add(one.trim());
        }
        if (picked.isEmpty() && !r.p("serialNumber").trim().isEmpty()) {
            // For SelectFPActivity: a number segment — serialNumber (its first serial), modelId (the type's name
            // or id), num — instead of picked terminals.
            Object seg = segment(s, a, r.p("serialNumber").trim(), r.p("modelId").trim(), r.i("num", 0));
            if (seg instanceof String) return fail(1, (String) seg);
            for (Object d : (List<?>) seg) picked.add(((Terminal) d).sn);
        }
        if (picked.isEmpty()) return fail(1, "请选择划拨机具");
        String num = r.p("num").trim();
        if (!num.isEmpty() && !num.equals(String.valueOf(picked.size()))) return fail(1, "划拨数量与所选机具数量不一致");
        String typeId = r.p("typeId").trim();
        List<Terminal> moving = new ArrayList<>();
        for (String id : picked) {
            Terminal d = null;
            for (Terminal t : s.terminals) if (String.valueOf(t.deviceId).equals(id) || t.sn.equalsIgnoreCase(id)) d = t;
            if (d == null || d.ownerId != a.id) return fail(1, "机具" + id + "不存在或不属于您");
            if (d.shopId != null) return fail(1, "机具" + d.sn + "已绑定商户，不能划拨");
            if (!typeId.isEmpty() && !typeId.equals(String.valueOf(d.typeId))) return fail(1, "机具" + d.sn + "不是所选型号");
            if (!moving.contains(d)) moving.add(d);
        }
        Map<Integer, Transfer> byType = new LinkedHashMap<>();
        for (Terminal d : moving) {
            Transfer x = byType.get(d.typeId);
            if (x == null) {
                x = new Transfer();
                x.transferId = s.nextTransferId() + byType.size();
                x.fromId = a.id;
                x.toId = sub.id;
                x.typeId = d.typeId;
                x.time = s.now;
                byType.put(d.typeId, x);
            }
            x.serials.add(d.sn);
            d.ownerId = sub.id;
        }
        s.transfers.addAll(byType.values());
        if (settle != null) {
            for (Policy p : s.policies) if (p.kind.equals(PolicyApi.SETTLE)) p.partners.remove(Integer.valueOf(sub.id));
            settle.partners.add(sub.id);
        }
        return ok("划拨成功", null);
    }

    /** Header token (the agent's login), JSON body requestBean.BindDeviceBean {sn, shop_id}: binds the agent's terminal
     *  sn (not yet bound) to the agent's approved merchant shop_id (its merchId). */
    static Object bindDevice(Req r, State s) {
        Account a = s.byToken(r.headers.get("token"));
        if (a == null || a.closed) return fail(401, "登录已失效，请重新登录");
        String sn = r.p("sn").trim();
        if (sn.isEmpty()) return fail(1, "请输入终端SN号");
        Terminal d = s.terminalBySn(sn);
        if (d == null) return fail(1, "终端不存在");
        if (d.ownerId != a.id) return fail(1, "该终端不属于您");
        if (d.shopId != null) return fail(1, "该终端已绑定商户");
        Application m;
        try {
            m = s.merchant(Integer.parseInt(r.p("shop_id").trim()));
        } catch (NumberFormatException e) {
            m = null;
        }
        if (m == null || m.partnerId != a.id) return fail(1, "商户不存在或未审核通过");
        d.shopId = m.merchId;
        d.bindTime = s.now;
        return ok("绑定成功", null);
    }

    /** partnerId, modelId (a type id; none/"": all), transferTime ("yyyy-M", "yyyy-MM" or "yyyy-MM-dd"; none/"": all):
     *  the account's outgoing transfers, newest first, as bean.TransfetHistoryBean.DataBean {transferId, modelId,
     *  partnerName, partnerMobile (the receiving partner), transferNum, transferTime}. */
    static Object transferHistory(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null) return fail(1, "用户不存在");
        String modelId = r.p("modelId").trim(), when = r.p("transferTime").trim();
        String prefix = "";
        if (!when.isEmpty()) {
            Matcher m = Pattern.compile("^(\\d{4})-(\\d{1,2})(?:-(\\d{1,2}))?").matcher(when);
            if (!m.find()) return fail(1, "时间格式错误");
            prefix = m.group(1) + "-" + String.format("%02d", Integer.parseInt(m.group(2)))
                    + (m.group(3) == null ? "" : "-" + String.format("%02d", Integer.parseInt(m.group(3))));
        }
        List<Transfer> found = new ArrayList<>();
        for (Transfer x : s.transfers) {
            if (x.fromId != a.id) continue;
            if (!modelId.isEmpty() && !modelId.equals(String.valueOf(x.typeId))) continue;
            if (!x.time.startsWith(prefix)) continue;
            found.add(x);
        }
        found.sort(Comparator.comparing((Transfer x) -> x.time).thenComparingInt(x -> x.transferId).reversed());
        JsonArray list = new JsonArray();
        for (Transfer x : found) {
            Account to = s.accounts.get(x.toId);
            JsonObject o = new JsonObject();
            o.addProperty("transferId", x.transferId);
            o.addProperty("modelId", x.typeId);
            o.addProperty("partnerName", to == null ? "" : State.displayName(to));
            o.addProperty("partnerMobile", to == null ? "" : to.mobile);
            o.addProperty("transferNum", String.valueOf(x.serials.size()));
            o.addProperty("transferTime", x.time);
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /** transferId: the terminals of that transfer as bean.TransferDetail.DataBean {deviceNo (serial), type (type name)}. */
    static Object transferDetail(Req r, State s) {
        int id = r.i("transferId", -1);
        for (Transfer x : s.transfers) {
            if (x.transferId != id) continue;
            JsonArray list = new JsonArray();
            for (String sn : x.serials) {
                JsonObject o = new JsonObject();
                o.addProperty("deviceNo", sn);
                o.addProperty("type", s.typeName(x.typeId));
                list.add(o);
            }
            return ok("获取成功", list);
        }
        return fail(1, "划拨记录不存在");
    }

    // ---- activations against the daily target --------------------------------------------------------------------

    /** The team's (the account and its downline at any depth) terminals against the account's daily target. */
    static final class Activation {
        int today, target, activated, all;
        /** today / target in percent, two decimals (0 without a target). */
        BigDecimal rate = BigDecimal.ZERO.setScale(2);
    }

    static Activation activation(State s, Account a) {
        Activation x = new Activation();
        Set<Integer> team = TradeApi.team(s, a.id);
        String today = s.now.substring(0, 10);
        for (Terminal d : s.terminals) {
            if (!team.contains(d.ownerId)) continue;
            x.all++;
            if (d.shopId == null) continue;
            x.activated++;
            if (d.bindTime != null && d.bindTime.startsWith(today)) x.today++;
        }
        x.target = a.flagNum == null ? 0 : a.flagNum;
        if (x.target > 0) {
            x.rate = BigDecimal.valueOf(x.today).multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(x.target), 2, RoundingMode.HALF_UP);
        }
        return x;
    }

    /** partnerId: the team's terminals as bean.ActiveDeatil.DataBean {newActiveNum (bound on the clock's day), flagNum
     *  (the account's daily target, /partnerApi/setFlag; 0 if none), activeRate (newActiveNum against flagNum in
     *  percent, two decimals; 0 without a target), activeAllSum (bound), deviceAllSum (all)}. */
    static Object activeDetail(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        Activation x = activation(s, a);
        JsonObject d = new JsonObject();
        d.addProperty("newActiveNum", x.today);
        d.addProperty("flagNum", x.target);
        d.addProperty("activeRate", x.rate);
        d.addProperty("activeAllSum", x.activated);
        d.addProperty("deviceAllSum", x.all);
        return ok("获取成功", d);
    }

    /** partnerId: the team's terminals bound (activated) per day of the clock's week (getWeekNew: Monday..Sunday,
     *  bindTime "yyyy-MM-dd") or per month of its year (getYearNew: bindTime "yyyy-MM-01"), as bean.JJHDBean.DataBean
     *  {bindTime, num}. */
    static Object activations(Req r, State s, boolean week) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        Set<Integer> team = TradeApi.team(s, a.id);
        List<String> times = new ArrayList<>();
        for (Terminal d : s.terminals) if (d.shopId != null && team.contains(d.ownerId)) times.add(d.bindTime);
        return ok("获取成功", DataApi.countSeries(s, week, times, "bindTime"));
    }

    // ---- terminal counts of a type, number segments -------------------------------------------------------------

    /** The terminal type named by id ("1") or name ("传统POS"), or null. */
    static DeviceType typeOf(State s, String idOrName) {
        for (DeviceType t : s.deviceTypes) if (String.valueOf(t.typeId).equals(idOrName) || t.name.equals(idOrName)) return t;
        return null;
    }

    /** partnerId, typeId: the account's terminals of that type as bean.DeviceNumByType.DataBean {allSum (held), bindSum
     *  (held and bound to a merchant)}. */
    static Object deviceNumByType(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        DeviceType t = typeOf(s, r.p("typeId").trim());
        if (t == null) return fail(1, "机具型号不存在");
        int all = 0, bound = 0;
        for (Terminal d : s.terminals) {
            if (d.ownerId != a.id || d.typeId != t.typeId) continue;
            all++;
            if (d.shopId != null) bound++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("allSum", String.valueOf(all));
        o.addProperty("bindSum", String.valueOf(bound));
        return ok("获取成功", o);
    }

    /** A number segment (号段): num of the account's terminals not bound to a merchant, of the type (id or name; "":
     *  the type of start), in serial order from start on (start "": from the first) — a List of Terminals, or the
     *  refusal as a String. */
    static Object segment(State s, Account a, String start, String type, int num) {
        if (num < 1) return "请输入分配数量";
        Terminal first = start.isEmpty() ? null : s.terminalBySn(start);
        if (!start.isEmpty() && (first == null || first.ownerId != a.id)) return "机具" + start + "不存在或不属于您";
        if (first != null && first.shopId != null) return "机具" + first.sn + "已绑定商户，不能分配";
        DeviceType t = type.isEmpty() || "null".equals(type) ? (first == null ? null : s.deviceType(first.typeId)) : typeOf(s, type);
        if (t == null) return "请选择机具型号";
        if (first != null && first.typeId != t.typeId) return "机具" + first.sn + "不是" + t.name;
        List<Terminal> free = new ArrayList<>();
        for (Terminal d : s.terminals) if (d.ownerId == a.id && d.typeId == t.typeId && d.shopId == null) free.add(d);
        free.sort(Comparator.comparing((Terminal d) -> d.sn.toUpperCase()));
        int from = first == null ? 0 : free.indexOf(first);
        if (free.size() - from < num) return "可分配机具不足，该号段仅剩" + (free.size() - from) + "台";
        return new ArrayList<>(free.subList(from, from + num));
    }

    /** partnerId, deviceNo (the segment's first serial), deviceType (the type's name or id), num: the serial numbers
     *  SelectFPActivity lists before handing them down (bean.DeviceListBean: data a list of serials), see segment;
     *  a refusal has code 1 and the reason (shown as a toast). */
    static Object transDeviceList(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        Object seg = segment(s, a, r.p("deviceNo").trim(), r.p("deviceType").trim(), r.i("num", 0));
        if (seg instanceof String) return fail(1, (String) seg);
        JsonArray list = new JsonArray();
        for (Object d : (List<?>) seg) list.add(((Terminal) d).sn);
        return ok("获取成功", list);
    }

    // ---- test queries -------------------------------------------------------------------------------------------

    static List<String> serials(State s, String mobile, int typeId) {
        Account a = s.byMobile(mobile);
        if (a == null) return null;
        List<String> out = new ArrayList<>();
        for (Terminal d : s.terminals) if (d.ownerId == a.id && d.typeId == typeId) out.add(d.sn);
        return out;
    }

    static Integer boundMerchant(State s, String sn) {
        Terminal d = s.terminalBySn(sn);
        return d == null ? null : d.shopId;
    }
}
