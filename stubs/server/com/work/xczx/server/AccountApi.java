// Stand-in back end: SMS codes, login, customer info, register, password reset (agent and merchant store);
// real-name authentication, password change, account closing (注销), push settings.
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
        r.put("/customerApi/realNameAuth", AccountApi::realNameAuth);
        r.put("/customerApi/updatePwd", AccountApi::updatePwd);
        r.put("/customerApi/logOut", AccountApi::closeAccount);
        r.put("/api/v2/common/pushSetting", AccountApi::pushSetting);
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
        if (a.closed) return fail(1, "该账号已注销");
        // The app signs everyone in with agentId "" (a store account too, which switches to merchant mode from the Mine
        // tab); "issh" asks for a store account.
        if ("issh".equals(r.p("agentId")) && !a.isStore()) return fail(1, "该账号不是商户账号");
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
        Account a = s.open(r.i("customerId", -1));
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
        a.registerTime = s.now;
        s.accounts.put(a.id, a);
        return ok("注册成功", null);
    }

    static Object retrievePwd(Req r, State s) {
        String mobile = r.p("mobile"), pwd = r.p("pwd");
        Account a = s.byMobile(mobile);
        if (a == null) return fail(1, "账号不存在");
        if (a.closed) return fail(1, "该账号已注销");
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

    /** partnerId and the form of SMRZActivity: name, cardNo, certStartDate, certExpireDate (both optional), bankNo,
     *  bankName, bankBranch (optional), bankMobile. Stores it; the customer info then reads isAuth "1", verify "1",
     *  customerName = name. */
    static Object realNameAuth(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null) return fail(1, "用户不存在");
        if ("1".equals(a.isAuth)) return fail(1, "您已完成实名认证");
        String name = r.p("name").trim(), cardNo = r.p("cardNo").trim().toUpperCase();
        String bankNo = r.p("bankNo").replace(" ", ""), bankName = r.p("bankName").trim();
        String bankMobile = r.p("bankMobile").trim();
        if (name.isEmpty()) return fail(1, "请输入真实姓名");
        if (!cardNo.matches("\\d{17}[\\dX]")) return fail(1, "身份证号码格式错误");
        if (!bankNo.matches("\\d{12,19}")) return fail(1, "银行卡号格式错误");
        if (bankName.isEmpty()) return fail(1, "请输入所属银行");
        if (!State.isMobile(bankMobile)) return fail(1, "请输入正确的预留手机号");
        State.RealName n = new State.RealName();
        n.name = name;
        n.cardNo = cardNo;
        n.certStartDate = r.p("certStartDate");
        n.certExpireDate = r.p("certExpireDate");
        n.bankNo = bankNo;
        n.bankName = bankName;
        n.bankBranch = r.p("bankBranch").trim();
        n.bankMobile = bankMobile;
        a.realName = n;
        a.isAuth = "1";
        a.verify = "1";
        a.customerName = name;
        return ok("认证成功", null);
    }

    /** customerId, isAgent ("1" agent, "2"/"0" store account), oldPwd, pwd. Success ends the account's login. */
    static Object updatePwd(Req r, State s) {
        Account a = s.open(r.i("customerId", -1));
        String kind = r.p("isAgent");
        if (a == null || ("1".equals(kind) && a.isStore()) || (("2".equals(kind) || "0".equals(kind)) && !a.isStore())) {
            return fail(1, "用户不存在");
        }
        String oldPwd = r.p("oldPwd"), pwd = r.p("pwd");
        if (!oldPwd.equals(a.password)) return fail(1, "原密码错误");
        if (pwd.isEmpty()) return fail(1, "请输入新密码");
        if (pwd.equals(oldPwd)) return fail(1, "新密码不能与原密码相同");
        a.password = pwd;
        s.tokens.values().removeIf(id -> id == a.id);
        return ok("修改成功", null);
    }

    /** /customerApi/logOut, called by ZHZXDelActivity (账户注销) with partnerId: closes the account for good — its
     *  login ends and later logins, customer info and the account's calls are refused. */
    static Object closeAccount(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null) return fail(1, "用户不存在");
        a.closed = true;
        s.tokens.values().removeIf(id -> id == a.id);
        return ok("注销成功", null);
    }

    /** Header token (the login's), JSON body requestBean.PushSetBean {is_on: 0|1, times: "8:00~23:00"}. */
    static Object pushSetting(Req r, State s) {
        Account a = s.byToken(r.headers.get("token"));
        if (a == null || a.closed) return fail(401, "登录已失效，请重新登录");
        String on = r.p("is_on"), times = r.p("times").trim();
        if (!"0".equals(on) && !"1".equals(on)) return fail(1, "推送开关错误");
        if (!times.matches("\\d{1,2}:\\d{2}~\\d{1,2}:\\d{2}")) return fail(1, "推送时间格式错误");
        State.PushSetting p = new State.PushSetting();
        p.is_on = Integer.parseInt(on);
        p.times = times;
        a.push = p;
        return ok("设置成功", null);
    }
}
