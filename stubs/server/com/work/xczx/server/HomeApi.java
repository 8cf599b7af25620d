// Stand-in back end: the agent's main screen — the Home tab (HomeFragment2: banner images, the quick-card
// switch read by BaseLazyFragment.ANDapiStatus_1; its figures come from DataApi's todayTeam) and the Mine tab
// (MineFragment: the account's rank and role, on host app.example with the login's token header).
package com.work.xczx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Account;
import com.work.xczx.server.State.Grade;

import java.math.BigDecimal;
import java.util.Map;

import static com.work.xczx.server.StandInServer.fail;
import static com.work.xczx.server.StandInServer.ok;

final class HomeApi {

    static void install(Map<String, Handler> r) {
        r.put("/areaApi/queryImgList", HomeApi::queryImgList);
        r.put("/areaApi/ANDapiStatus", HomeApi::andApiStatus);
        r.put("/api/v2/agent/user/userRank", HomeApi::userRank);
        r.put("/api/v2/common/checkRole", HomeApi::checkRole);
    }

    /** GET, no parameters: the home banner image URLs (bean.Banner: data a list of URLs; each a PNG the stand-in
     *  generates under /static/img/). */
    static Object queryImgList(Req r, State s) {
        JsonArray list = new JsonArray();
        for (String url : s.banners) list.add(url);
        return ok("获取成功", list);
    }

    /** POST, no parameters: bean.ANDapiStatus {code, msg, data {status}} with the state's switch ("1": the home shows
     *  快速办卡 and the section below; tests set it with StandInServer.setAndStatus). A null switch: data without status. */
    static Object andApiStatus(Req r, State s) {
        JsonObject d = new JsonObject();
        if (s.andStatus != null) d.addProperty("status", s.andStatus);
        return ok("获取成功", d);
    }

    /** Header token (an agent's login): bean.UserRole {code, msg, data {group, branch, rate}, time} — group the
     *  account's grade ("2"; the Mine tab shows "V" + group), branch the operating centre (运营中心) the account runs: ""
     *  (the stand-in has none; the tab then keeps "V" + group), rate the grade's profit-share rate in units of 1/10000
     *  (UserRole.rate is an int: "0.0008" answers 8; 0 below the grade table); time the stand-in's clock. */
    static Object userRank(Req r, State s) {
        Account a = s.byToken(r.headers.get("token"));
        if (a == null || a.closed) return fail(401, "登录已失效，请重新登录");
        if (a.isStore()) return fail(1, "该账号不是代理商账号");
        Grade g = s.grade(a.grade);
        JsonObject d = new JsonObject();
        d.addProperty("group", String.valueOf(a.grade));
        d.addProperty("branch", "");
        d.addProperty("rate", g == null || g.rate == null ? 0 : new BigDecimal(g.rate).movePointRight(4).intValue());
        JsonObject o = ok("获取成功", d);
        o.addProperty("time", s.now);
        return o;
    }

    /** Header token (the login's; an agent or a store account): data {is_agent, is_shop} as ints — 1/0 for an agent
     *  (isAgent "1"), 0/1 for a merchant-mode store account (isAgent "2"). */
    static Object checkRole(Req r, State s) {
        Account a = s.byToken(r.headers.get("token"));
        if (a == null || a.closed) return fail(401, "登录已失效，请重新登录");
        JsonObject d = new JsonObject();
        d.addProperty("is_agent", a.isStore() ? 0 : 1);
        d.addProperty("is_shop", a.isStore() ? 1 : 0);
        return ok("获取成功", d);
    }
}
