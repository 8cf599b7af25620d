// Stand-in back end, part 1: SMS codes, login, customer info, register, password reset (agent and merchant store).
package com.work.xczx.server;

import com.google.gson.JsonObject;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Account;

import java.util.Map;

import static com.work.xczx.server.StandInServer.fail;
import static com.work.xczx.server.StandInServer.ok;
import static com.work.xczx.server.StandInServer.wap;

final class AccountApi {

    static void install(Map<String, Handler> r) {
        r.put("/customerApi/sendCode", AccountApi::sendCode);
        r.put("/customerApi/login", AccountApi::login);
        r.put("/customerApi/getCustomerInfo", AccountApi::customerInfo);
        r.put("/customerApi/register", AccountApi::register);
        r.put("/customerApi/retrievePwd", AccountApi::retrievePwd);
        r.put("/wap/config/pwd/reset/sendAuth", AccountApi::storeSendAuth);
        r.put("/wap/config/pwd/reset", AccountApi::storeReset);
    }

    static Object sendCode(Req r, State s) {
        String mobile = r.p("mobile");
        if (!State.isMobile(mobile)) return fail(1, "请输入正确的手机号");
        s.sendCode(mobile);
        return ok("验证码已发送", null);
    }

    /** Password login (the app always sends loginFlag 2). agentId "issh": merchant mode. */
    static Object login(Req r, State s) {
        String mobile = r.p("mobile");
        Account a = s.byMobile(mobile);
        if (a == null) return fail(1, "账号不存在");
        boolean merchantMode = "issh".equals(r.p("agentId"));
        if (merchantMode != a.isStore()) return fail(1, merchantMode ? "该账号不是商户账号" : "该账号不是代理商账号");
        if (!r.p("password").equals(a.password)) return fail(1, "密码错误");
        return ok("登录成功", loginData(a, s.newToken(a)));
    }

    static JsonObject loginData(Account a, String token) {
        JsonObject d = new JsonObject();
        d.addProperty("id", a.id);
        d.addProperty("token", token);
        d.addProperty("isAgent", a.isAgent);
        d.addProperty("username", a.username);
        d.addProperty("nickname", a.nickname);
        d.addProperty("mobile", a.mobile);
        d.addProperty("avatar", a.avatar);
        d.addProperty("user_id", a.user_id);
        d.addProperty("showIndex", a.showIndex);
        return d;
    }

    /** isAgent "1": an agent's info, "0": a store account's info (the app sends loginData.isAgent "2" as "0"). */
    static Object customerInfo(Req r, State s) {
        Account a = s.accounts.get(r.i("customerId", -1));
        String kind = r.p("isAgent");
        if (a == null || ("0".equals(kind) && !a.isStore()) || ("1".equals(kind) && a.isStore())) {
            return fail(1, "用户不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", a.id);
        d.addProperty("username", a.username);
        d.addProperty("mobile", a.mobile);
        d.addProperty("avatar", a.avatar);
        d.addProperty("customerName", a.customerName);
        d.addProperty("grade", a.grade);
        d.addProperty("gradeName", a.gradeName);
        d.addProperty("group", a.group);
        d.addProperty("integral", a.integral);
        d.addProperty("isAuth", a.isAuth);
        d.addProperty("partnerNo", a.partnerNo);
        d.addProperty("verify", a.verify);
        d.addProperty("branchName", a.branchName);
        return ok("获取成功", d);
    }

    /** parentAgent (the invite code) is linked when it names an agent by partnerNo, mobile or id; it is not required to. */
    static Object register(Req r, State s) {
        String mobile = r.p("mobile"), password = r.p("password");
        if (!State.isMobile(mobile)) return fail(1, "请输入正确的手机号");
        if (!"1".equals(r.p("isAgent"))) return fail(1, "暂时无法进行商户注册");
        if (password.isEmpty()) return fail(1, "请输入密码");
        if (s.byMobile(mobile) != null) return fail(1, "该手机号已注册");
        if (!s.useCode(mobile, r.p("smsCode"))) return fail(1, "验证码错误");
        Account a = new Account();
        a.id = s.nextId();
        a.isAgent = "1";
        a.mobile = mobile;
        a.password = password;
        a.username = mobile;
        a.nickname = "用户" + mobile.substring(7);
        a.avatar = "";
        a.user_id = "U" + a.id;
        a.showIndex = "1";
        a.customerName = "";
        a.grade = 0;
        a.gradeName = "V0 普通代理";
        a.group = "0";
        a.integral = "0";
        a.isAuth = "0";
        a.partnerNo = "P" + a.id;
        a.verify = "";
        a.branchName = "";
        String invite = r.p("parentAgent");
        for (Account p : s.accounts.values()) {
            if (!p.isStore() && (invite.equals(p.partnerNo) || invite.equals(p.mobile) || invite.equals(String.valueOf(p.id)))) {
                a.parentId = p.id;
                a.branchName = p.branchName;
            }
        }
        s.accounts.put(a.id, a);
        return ok("注册成功", null);
    }

    static Object retrievePwd(Req r, State s) {
        String mobile = r.p("mobile"), pwd = r.p("pwd");
        Account a = s.byMobile(mobile);
        if (a == null) return fail(1, "账号不存在");
        if (pwd.isEmpty()) return fail(1, "请输入新密码");
        if (!s.useCode(mobile, r.p("smsCode"))) return fail(1, "验证码错误");
        a.password = pwd;
        s.tokens.values().removeIf(id -> id == a.id);
        return ok("修改成功", null);
    }

    /** JSON body {"username": mobile} (business.bean.SendAuthRequest). */
    static Object storeSendAuth(Req r, State s) {
        String mobile = r.p("username");
        if (!State.isMobile(mobile)) return wap(1, "请输入正确的手机号");
        Account a = s.byMobile(mobile);
        if (a == null || !a.isStore()) return wap(1, "该手机号未注册");
        s.sendCode(mobile);
        return wap(0, "验证码已发送");
    }

    /** JSON body {"username", "authcode", "password"}; password is the app's Base64 RSA ciphertext, stored as sent. */
    static Object storeReset(Req r, State s) {
        String mobile = r.p("username"), password = r.p("password");
        Account a = s.byMobile(mobile);
        if (a == null || !a.isStore()) return wap(1, "该手机号未注册");
        if (password.isEmpty()) return wap(1, "请输入新密码");
        if (!s.useCode(mobile, r.p("authcode"))) return wap(1, "验证码错误");
        a.password = password;
        s.tokens.values().removeIf(id -> id == a.id);
        return wap(0, "密码重置成功");
    }
}
