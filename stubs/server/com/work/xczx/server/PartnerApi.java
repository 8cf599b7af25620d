// Stand-in back end, part 3: an agent's downline partners (选择下级: SelectNextActivity, AdapterNext).
package com.work.xczx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Account;

import java.util.Map;

import static com.work.xczx.server.StandInServer.fail;
import static com.work.xczx.server.StandInServer.ok;

final class PartnerApi {

    static void install(Map<String, Handler> r) {
        r.put("/partnerApi/getSubPartner", PartnerApi::subPartner);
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
}
