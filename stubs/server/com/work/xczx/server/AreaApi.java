// Stand-in back end: provinces and cities, banks and bank branches (开户行查询: BankKhnameActivity), the app version.
package com.work.xczx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Area;
import com.work.xczx.server.State.Bank;
import com.work.xczx.server.State.Branch;

import java.util.List;
import java.util.Map;

import static com.work.xczx.server.StandInServer.ok;

final class AreaApi {

    static void install(Map<String, Handler> r) {
        r.put("/areaApi/queryProvince", AreaApi::queryProvince);
        r.put("/areaApi/queryCity", AreaApi::queryCity);
        r.put("/areaApi/queryBank", AreaApi::queryBank);
        r.put("/areaApi/queryBankBranch", AreaApi::queryBankBranch);
        r.put("/areaApi/version", AreaApi::version);
    }

    /** areaCode 0: all provinces, as bean.AreaEntity.DataBean {areaCode, areaName}. */
    static Object queryProvince(Req r, State s) {
        JsonArray list = new JsonArray();
        for (Area p : s.provinces) list.add(area(p));
        return ok("获取成功", list);
    }

    /** areaCode: a province's or a city's code; its cities or districts (none for a district or an unknown code). */
    static Object queryCity(Req r, State s) {
        JsonArray list = new JsonArray();
        Area parent = find(s.provinces, r.p("areaCode").trim());
        if (parent != null) for (Area c : parent.cities) list.add(area(c));
        return ok("获取成功", list);
    }

    private static Area find(List<Area> areas, String code) {
        for (Area a : areas) {
            Area found = a.areaCode.equals(code) ? a : find(a.cities, code);
            if (found != null) return found;
        }
        return null;
    }

    private static JsonObject area(Area a) {
        JsonObject o = new JsonObject();
        o.addProperty("areaCode", a.areaCode);
        o.addProperty("areaName", a.areaName);
        return o;
    }

    /** searchParam (may be empty: all banks): banks whose name contains it or is contained in it;
     *  as bean.BankKhNameEntity.DataBean {code, name}. */
    static Object queryBank(Req r, State s) {
        String key = r.p("searchParam").trim();
        JsonArray list = new JsonArray();
        for (Bank b : s.banks) {
            String shortName = b.name.replaceFirst("^中国(?=.+银行)", "");
            if (key.isEmpty() || b.name.contains(key) || key.contains(shortName)) list.add(item(b.code, b.name));
        }
        return ok("获取成功", list);
    }

    /** bCode, pCode, cCode (each optional: no filter when empty) and searchParam: the branches whose name contains the
     *  search text, where a search text naming the branch's bank (e.g. "招商银行", "工商银行南山") matches that bank's
     *  branches (whose names contain the rest). As bean.BankKhNameEntity.DataBean {code, name}. */
    static Object queryBankBranch(Req r, State s) {
        String bCode = r.p("bCode").trim(), pCode = r.p("pCode").trim(), cCode = r.p("cCode").trim();
        String key = r.p("searchParam").trim();
        JsonArray list = new JsonArray();
        for (Branch b : s.branches) {
            if (!bCode.isEmpty() && !bCode.equals(b.bankCode)) continue;
            if (!pCode.isEmpty() && !pCode.equals(b.provinceCode)) continue;
            if (!cCode.isEmpty() && !cCode.equals(b.cityCode)) continue;
            if (matches(b, key, s)) list.add(item(b.code, b.name));
        }
        return ok("获取成功", list);
    }

    private static boolean matches(Branch b, String key, State s) {
        if (key.isEmpty() || b.name.contains(key)) return true;
        for (Bank bank : s.banks) {
            if (!bank.code.equals(b.bankCode)) continue;
            // the full name ("中国工商银行") or the usual short one ("工商银行")
            for (String name : new String[]{bank.name, bank.name.replaceFirst("^中国(?=.+银行)", "")}) {
                if (key.contains(name)) return b.name.contains(key.replace(name, "").trim());
            }
        }
        return false;
    }

    private static JsonObject item(String code, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", name);
        return o;
    }

    /** GET, no parameters: data {version} (bean.VersionBean.DataBean), the latest version (seed; tests may set it). */
    static Object version(Req r, State s) {
        JsonObject d = new JsonObject();
        d.addProperty("version", s.version);
        return ok("获取成功", d);
    }
}
