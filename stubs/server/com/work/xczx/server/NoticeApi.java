// Stand-in back end: notices and FAQ (常见问题 QuestionActivity, InformationDetailActivity), the messages screen
// (消息通知 MessageActivity / FragmentMsg: coupon messages from the account's coupons, and the version history), and the
// upgrade packages of the partner upgrade screen (合伙人升级 GradeUpActivity: the grade table; its order is PartnerApi's
// /partnerApi/addGrade).
package com.work.xczx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Account;
import com.work.xczx.server.State.Coupon;
import com.work.xczx.server.State.Grade;
import com.work.xczx.server.State.Notice;
import com.work.xczx.server.State.VersionNote;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.work.xczx.server.StandInServer.fail;
import static com.work.xczx.server.StandInServer.ok;

final class NoticeApi {

    static void install(Map<String, Handler> r) {
        r.put("/areaApi/getNewMessage", NoticeApi::notices);
        r.put("/areaApi/getNewMessageById", NoticeApi::notice);
        r.put("/areaApi/versionList", NoticeApi::versionList);
        r.put("/areaApi/queryGradeList", NoticeApi::gradeList);
        r.put("/partnerApi/getCouponList", NoticeApi::couponMessages);
    }

    static JsonObject row(Notice n) {
        JsonObject o = new JsonObject();
        o.addProperty("notice_id", n.noticeId);
        o.addProperty("type_id", n.typeId);
        o.addProperty("notice_title", n.title);
        o.addProperty("img_url", n.imgUrl == null ? "" : n.imgUrl);
        o.addProperty("create_time", n.createTime);
        o.addProperty("remark", n.remark);
        return o;
    }

    /** typeId (1 平台公告, 2 常见问题; absent: all): the notices of that type, newest first, as
     *  bean.InformationBean.DataBean {notice_id, notice_title, img_url, create_time, remark}. */
    static Object notices(Req r, State s) {
        int type = r.i("typeId", 0);
        List<Notice> found = new ArrayList<>();
        for (Notice n : s.notices) if (type == 0 || n.typeId == type) found.add(n);
        found.sort(Comparator.comparing((Notice n) -> n.createTime).thenComparingInt(n -> n.noticeId).reversed());
        JsonArray list = new JsonArray();
        for (Notice n : found) list.add(row(n));
        return ok("获取成功", list);
    }

    /** noticeId: the notice's HTML content in msg (InformationDetailActivity renders msg), the notice in data;
     *  unknown: code 1, msg "消息不存在". */
    static Object notice(Req r, State s) {
        int id = r.i("noticeId", -1);
        for (Notice n : s.notices) {
            if (n.noticeId != id) continue;
            JsonObject d = row(n);
            d.addProperty("content", n.content);
            return ok(n.content, d);
        }
        return fail(1, "消息不存在");
    }

    /** GET (partnerId, not needed): the released versions, newest first, as bean.CouponMsg.DataBean {id, version,
     *  remark, create_time, is_update, url}; a latest version set beyond the history (StandInServer.setVersion) heads
     *  it, released at the clock's time. */
    static Object versionList(Req r, State s) {
        List<VersionNote> all = new ArrayList<>(s.versions);
        all.sort(Comparator.comparing((VersionNote v) -> v.createTime).thenComparingInt(v -> v.id).reversed());
        boolean known = false;
        for (VersionNote v : all) known |= v.version.equals(s.version);
        JsonArray list = new JsonArray();
        if (!known && s.version != null) {
            JsonObject o = new JsonObject();
            o.addProperty("id", all.isEmpty() ? 1 : all.get(0).id + 1);
            o.addProperty("version", s.version);
            o.addProperty("remark", "新版本" + s.version + "已发布，请更新。");
            o.addProperty("create_time", s.now);
            o.addProperty("is_update", "1");
            o.addProperty("url", "");
            list.add(o);
        }
        for (VersionNote v : all) {
            JsonObject o = new JsonObject();
            o.addProperty("id", v.id);
            o.addProperty("version", v.version);
            o.addProperty("remark", v.remark);
            o.addProperty("create_time", v.createTime);
            o.addProperty("is_update", v.isUpdate);
            o.addProperty("url", v.url == null ? "" : v.url);
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /** GET, no parameters: the upgrade packages, one per grade of the grade table, as bean.GradesEntity.DataBean
     *  {id, grade, amount (the grade's price), isShow "1", remark (its name and profit share rate), params {}}. */
    static Object gradeList(Req r, State s) {
        List<Grade> all = new ArrayList<>(s.grades);
        all.sort(Comparator.comparingInt(g -> g.grade));
        JsonArray list = new JsonArray();
        for (Grade g : all) {
            JsonObject o = new JsonObject();
            o.addProperty("id", g.grade);
            o.addProperty("grade", g.grade);
            o.addProperty("amount", g.price);
            o.addProperty("isShow", "1");
            String perTenThousand = new BigDecimal(g.rate).movePointRight(4).stripTrailingZeros().toPlainString();
            o.addProperty("remark", "升级" + g.name + "，交易分润万分之" + perTenThousand);
            o.add("params", new JsonObject());
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /** partnerId: one message per coupon of the account (ShopApi's coupons), newest first, as bean.CouponMsg.DataBean
     *  {id (userCouponId), expireType (the message: "您获得「name」满min减reduce，有效期至 yyyy-MM-dd", or "「name」已使用" /
     *  "「name」已过期" by the stand-in's clock), createTime, remark}. */
    static Object couponMessages(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null) return fail(1, "用户不存在");
        List<Coupon> found = new ArrayList<>();
        for (Coupon c : s.coupons) if (c.userId == a.id) found.add(c);
        found.sort(Comparator.comparing((Coupon c) -> c.createTime).thenComparingInt(c -> c.userCouponId).reversed());
        JsonArray list = new JsonArray();
        for (Coupon c : found) {
            int use = ShopApi.isUse(s, c);
            String text = use == 1 ? "「" + c.name + "」已使用" : use == 2 ? "「" + c.name + "」已过期"
                    : "您获得「" + c.name + "」满" + c.minPrice + "减" + c.reducePrice + "，有效期至 " + c.endTime.substring(0, 10);
            JsonObject o = new JsonObject();
            o.addProperty("id", c.userCouponId);
            o.addProperty("expireType", text);
            o.addProperty("createTime", c.createTime);
            o.addProperty("remark", c.remark);
            list.add(o);
        }
        return ok("获取成功", list);
    }
}
