// Stand-in back end: an account's delivery addresses (地址管理: AddressActivity, AddAddressActivity, AdapterAddress).
package com.work.xczx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Account;
import com.work.xczx.server.State.Address;

import java.util.Map;

import static com.work.xczx.server.StandInServer.fail;
import static com.work.xczx.server.StandInServer.ok;

final class AddressApi {

    static void install(Map<String, Handler> r) {
        r.put("/addressApi/myAddress", AddressApi::myAddress);
        r.put("/addressApi/addAddress", AddressApi::addAddress);
        r.put("/addressApi/updateAddress", AddressApi::updateAddress);
        r.put("/addressApi/deleteAddress", AddressApi::deleteAddress);
    }

    /** partnerId; data: the account's addresses (bean.AddressBean.DataBean), the default first. */
    static Object myAddress(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null) return fail(1, "用户不存在");
        JsonArray list = new JsonArray();
        for (Address d : s.addressesOf(a.id)) list.add(json(d));
        return ok("获取成功", list);
    }

    static JsonObject json(Address d) {
        JsonObject o = new JsonObject();
        o.addProperty("addressId", d.addressId);
        o.addProperty("name", d.name);
        o.addProperty("mobile", d.mobile);
        o.addProperty("province", d.province);
        o.addProperty("city", d.city);
        o.addProperty("area", d.area);
        o.addProperty("address", d.address);
        o.addProperty("isDefault", d.isDefault);
        return o;
    }

    /** partnerId, name, mobile, province, city, area, address, isDefault ("1" default, unsetting the others). */
    static Object addAddress(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null) return fail(1, "用户不存在");
        String error = check(r);
        if (error != null) return fail(1, error);
        Address d = new Address();
        d.addressId = s.nextAddressId();
        d.partnerId = a.id;
        fill(d, r, s);
        s.addresses.add(d);
        return ok("添加成功", null);
    }

    /** As addAddress, plus addressId (one of that account's addresses). */
    static Object updateAddress(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null) return fail(1, "用户不存在");
        Address d = s.address(r.i("addressId", -1));
        if (d == null || d.partnerId != a.id) return fail(1, "地址不存在");
        String error = check(r);
        if (error != null) return fail(1, error);
        fill(d, r, s);
        return ok("修改成功", null);
    }

    /** addressId (the app sends nothing else). */
    static Object deleteAddress(Req r, State s) {
        Address d = s.address(r.i("addressId", -1));
        if (d == null || s.open(d.partnerId) == null) return fail(1, "地址不存在");
        s.addresses.remove(d);
        return ok("删除成功", null);
    }

    private static String check(Req r) {
        if (r.p("name").trim().isEmpty()) return "请输入姓名";
        if (!State.isMobile(r.p("mobile").trim())) return "请输入正确的手机号";
        if (r.p("province").isEmpty() || r.p("city").isEmpty()) return "请选择省市区";
        if (r.p("address").trim().isEmpty()) return "请输入详细地址";
        return null;
    }

    private static void fill(Address d, Req r, State s) {
        d.name = r.p("name").trim();
        d.mobile = r.p("mobile").trim();
        d.province = r.p("province");
        d.city = r.p("city");
        d.area = r.p("area");
        d.address = r.p("address").trim();
        d.isDefault = "1".equals(r.p("isDefault")) ? "1" : "0";
        if ("1".equals(d.isDefault)) {
            for (Address o : s.addresses) if (o.partnerId == d.partnerId && o != d) o.isDefault = "0";
        }
    }
}
