// Stand-in back end: merchant onboarding (商户进件: AddMerChantActivity), photo upload and OCR (ApiUtils), the
// merchant list by review status (商户明细: SHMXActivity, AdapterSHMX) and an application's details
// (MerchantSeeDetailActivity, and AddMerChantActivity when a rejected application is edited). The team's
// merchants in figures and per day / month (商户团队: SHGuysActivity). A photo sent for OCR as a file
// (ProcessActivity: kept and shown back, nothing recognised), the older merchant list (MerchantDetailActivity reads
// standardRate and merchStatus of getSubMerch), the rate change (MerchantEditActivity: /merchApi/rateModify) and the
// agent's merchant list by token (SelectShopActivity: /api/v2/agent/shops/getList).
package com.work.xczx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Part;
import com.work.xczx.server.StandInServer.Raw;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Account;
import com.work.xczx.server.State.Application;
import com.work.xczx.server.State.Area;
import com.work.xczx.server.State.Terminal;
import com.work.xczx.server.State.Upload;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.work.xczx.server.StandInServer.fail;
import static com.work.xczx.server.StandInServer.ok;

final class MerchantApi {

    static void install(Map<String, Handler> r) {
        r.put("/merchApi/upload", MerchantApi::upload);
        r.put("/static/upload/", MerchantApi::uploaded);
        r.put("/merchApi/imageOcr", MerchantApi::imageOcr);
        r.put("/merchApi/newMerchInfo", MerchantApi::newMerchInfo);
        r.put("/merchApi/merchantImg", MerchantApi::merchantImg);
        r.put("/merchApi/getMerchDetailApply", MerchantApi::merchDetailApply);
        r.put("/merchApi/getSubMerch", MerchantApi::subMerch);
        r.put("/merchApi/getMyMerchTeam", MerchantApi::merchTeam);
        r.put("/merchApi/getWeekNew", (q, s) -> newMerchants(q, s, true));
        r.put("/merchApi/getYearNew", (q, s) -> newMerchants(q, s, false));
        r.put("/merchApi/rateModify", MerchantApi::rateModify);
        r.put("/api/v2/agent/shops/getList", MerchantApi::shopList);
    }

    /** The photo parts /merchApi/merchantImg takes (RequestFileEntity's names). */
    static final List<String> PHOTOS = Arrays.asList("bussiness", "bussinessCard", "cardFace", "identityBack",
            "identityBackCopy", "identityBody", "identityFace", "identityFaceCopy", "merchantCheck", "merchantHead",
            "otherPhoto3", "otherPhoto4");

    /** Status as AdapterSHMX shows it. */
    static String statusText(String status) {
        switch (status) {
            case "1": return "审核中";
            case "2": return "已成功";
            case "3": return "已驳回";
            default: return status;
        }
    }

    // ---- photos ---------------------------------------------------------------------------------------------------

    /** Multipart, file part "img" (ApiUtils.uploadImg): keeps the bytes and the name they came under; data is the
     *  photo's URL under the stand-in, https://host/static/upload/n.jpg (host as the request addressed it). */
    static Object upload(Req r, State s) {
        Part img = r.files.get("img");
        if (img == null || img.bytes.length == 0) return fail(1, "请选择图片");
        return ok("上传成功", store(r, s, img));
    }

    /** Stores the part as upload n; answers its URL. */
    static String store(Req r, State s, Part part) {
        int n = s.uploads.size() + 1;
        Upload u = new Upload();
        u.name = part.filename;
        u.contentType = part.contentType;
        u.bytes = part.bytes;
        s.uploads.put(n, u);
        return ShopApi.base(r) + "/static/upload/" + n + extension(part.filename);
    }

    private static String extension(String filename) {
        Matcher m = Pattern.compile("(\\.[A-Za-z0-9]{1,5})$").matcher(filename == null ? "" : filename);
        return m.find() ? m.group(1).toLowerCase() : ".jpg";
    }

    /** GET /static/upload/n.ext: the stored bytes. */
    static Object uploaded(Req r, State s) {
        Matcher m = Pattern.compile("^/static/upload/(\\d+)(\\.[A-Za-z0-9]+)?$").matcher(r.path);
        Upload u = m.find() ? s.uploads.get(Integer.parseInt(m.group(1))) : null;
        if (u == null) return new Raw(404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
        String ext = extension(u.name);
        String type = ".png".equals(ext) ? "image/png" : ".jpg".equals(ext) || ".jpeg".equals(ext) ? "image/jpeg"
                : ".gif".equals(ext) ? "image/gif" : ".webp".equals(ext) ? "image/webp" : "application/octet-stream";
        return new Raw(200, type, u.bytes);
    }

    /** img (an uploaded photo's URL) or a file part "file", and ocrType (1/2 ID card sides, 3 business licence,
     *  4 bank card). OCR is not rebuilt: nothing is recognised. code 1 with the message, and data in the shape the
     *  caller parses for that ocrType (ImageOcrEntity, IdCardBean, BankCardSB) with nothing filled in. */
    static Object imageOcr(Req r, State s) {
        if (r.p("img").trim().isEmpty() && r.files.get("file") == null) return fail(1, "请上传图片");
        Part file = r.files.get("file");
        if (file != null && r.p("ocrType").trim().matches("[1-4]?")) return photoOcr(r, s, file);
        JsonObject data = new JsonObject();
        switch (r.p("ocrType").trim()) {
            case "1":
            case "2": {
                JsonObject result = new JsonObject();
                result.add("data", new JsonObject());
                JsonObject sub = new JsonObject();
                sub.add("result", result);
                JsonArray subs = new JsonArray();
                subs.add(sub);
                data.add("subMsgs", subs);
                data.addProperty("count", 0);
                break;
            }
            case "4":
                data.addProperty("success", false);
                break;
            default:
                data.addProperty("success", false);
                break;
        }
        JsonObject o = fail(1, "未识别到有效信息，请手动填写");
        o.add("data", data);
        return o;
    }

    /** For ProcessActivity (a file part "file", ocrType 1/2 ID card sides, 3 business licence, 4 bank card, "" a
     *  photo with nothing to read): the photo is kept like /merchApi/upload's; OCR is not rebuilt, so nothing is
     *  recognised. code 0 with data bean.ImageOrcResponse {domain (https://host/static/upload), name ("n.jpg": the
     *  screen shows domain + "/" + name), exist "0", data: bean.ImageOrcData with ocrResult false and every text
     *  empty}. An empty file: code 1. */
    static Object photoOcr(Req r, State s, Part file) {
        if (file.bytes.length == 0) return fail(1, "请上传图片");
        String url = store(r, s, file);
        int cut = url.lastIndexOf('/');
        JsonObject read = new JsonObject();
        for (String f : new String[]{"ocrBankCardNo", "ocrBizLicenseAddress", "ocrBizLicenseCapital",
                "ocrBizLicenseEffectDate", "ocrBizLicenseExpiryDate", "ocrBizLicenseLegalPersonName", "ocrBizLicenseName",
                "ocrBizLicenseNo", "ocrBizLicenseScope", "ocrBizLicenseType", "ocrIdCardEffectDate", "ocrIdCardExpiryDate",
                "ocrIdCardNo", "orcIdCardAddress", "orcIdCardBirthday", "orcIdCardName", "orcIdCardNationality",
                "orcIdCardSex"}) {
            read.addProperty(f, "");
        }
        read.addProperty("ocrBizLicenseLongTerm", false);
        read.addProperty("ocrIdCardLongTerm", false);
        read.addProperty("ocrResult", false);
        JsonObject d = new JsonObject();
        d.addProperty("domain", url.substring(0, cut));
        d.addProperty("name", url.substring(cut + 1));
        d.addProperty("exist", "0");
        d.add("data", read);
        return ok("上传成功，未识别到有效信息", d);
    }

    // ---- applications ----------------------------------------------------------------------------------------------

    /** The form of AddMerChantActivity.merchApply (partnerId, shopName, shopNickname, type, classify, province, city,
     *  area, shopAddress, email, rates, businessType, licence*, artif*, identity*, shopKeeper, keeper*, card*,
     *  bankName, bankAddress, bankAddNo, ...): stored with all its fields, status "1" (under review), a new merchant
     *  number; data is its applyId (the app sends it back as shopId with the photos). With merchantNo (editing a
     *  rejected application: AdapterSHMX hands the row's merchNo over) the application with that number is updated
     *  instead and goes back under review. */
    static Object newMerchInfo(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        if (r.p("shopName").trim().isEmpty()) return fail(1, "请输入商户名称");
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().equals("partnerId") && !e.getKey().equals("merchantNo")) fields.put(e.getKey(), e.getValue());
        }
        String merchantNo = r.p("merchantNo").trim();
        Application app;
        if (!merchantNo.isEmpty()) {
            app = null;
            for (Application x : s.applications) if (x.partnerId == a.id && merchantNo.equals(x.merchNo)) app = x;
            if (app == null) return fail(1, "商户不存在");
            if ("2".equals(app.status)) return fail(1, "该商户已审核通过，无需重新提交");
            app.fields = fields;
            app.status = "1";
            app.remark = null;
            app.updateTime = s.now;
            return ok("提交成功", String.valueOf(app.applyId));
        }
        app = new Application();
        app.applyId = s.nextApplyId();
        app.partnerId = a.id;
        app.status = "1";
        app.merchNo = "849581058" + String.format("%06d", app.applyId);
        app.createTime = s.now;
        app.updateTime = s.now;
        app.fields = fields;
        s.applications.add(app);
        return ok("提交成功", String.valueOf(app.applyId));
    }

    /** Multipart: shopId (the applyId newMerchInfo answered) and the photo file parts (bussiness, merchantHead, ...);
     *  each photo is stored as an upload and its URL kept on the application (a resubmission replaces the photos it
     *  sends). Answer as bean.UpimgBean {code, msg, data {result_code, list}}. */
    static Object merchantImg(Req r, State s) {
        Application app = s.application(r.i("shopId", -1));
        if (app == null) return fail(1, "商户不存在");
        List<String> urls = new ArrayList<>();
        for (String name : PHOTOS) {
            Part part = r.files.get(name);
            if (part == null || part.bytes.length == 0) continue;
            String url = store(r, s, part);
            app.photos.put(name, url);
            urls.add(url);
        }
        app.updateTime = s.now;
        JsonObject d = new JsonObject();
        d.addProperty("result_code", "SUCCESS");
        d.addProperty("list", String.join(",", urls));
        return ok("提交成功，请等待审核", d);
    }

    /** applyId: the stored application as bean.MerchDetailApplyBean.DataBean (and MerchDetailEntity.DataBean) read it. */
    static Object merchDetailApply(Req r, State s) {
        Application app = s.application(r.i("applyId", -1));
        if (app == null) return fail(1, "申请记录不存在");
        return ok("获取成功", detail(app, s));
    }

    static JsonObject detail(Application app, State s) {
        Map<String, String> f = app.fields;
        JsonObject d = new JsonObject();
        d.addProperty("id", app.applyId);
        d.addProperty("partnerid", app.partnerId);
        d.addProperty("type", f.get("type"));
        d.addProperty("classify", f.get("classify"));
        d.addProperty("accounttype", f.get("accountType"));
        d.addProperty("settlementtype", f.get("settlementType"));
        d.addProperty("merchantname", f.get("shopName"));
        d.addProperty("merchantalias", f.get("shopNickname"));
        d.addProperty("businessaddress", join(f.get("province"), f.get("city"), f.get("area"), f.get("shopAddress")));
        d.addProperty("admdivcode", areaCode(s, f.get("province"), f.get("city")));
        d.addProperty("contactpersonemail", f.get("email"));
        d.addProperty("rateWx", f.get("rateWx"));
        d.addProperty("rateAlipay", f.get("rateAlipay"));
        d.addProperty("rateUnionpay", f.get("rateUnionpay"));
        d.addProperty("businesstype", f.get("businessType"));
        d.addProperty("licenseno", f.get("licenceNo"));
        d.addProperty("licenseeffectdate", f.get("licenceBeginDate"));
        d.addProperty("licenseexpirydate", longTerm(f.get("licenceExpireDate")));
        d.addProperty("legalpersonname", f.get("artifName"));
        d.addProperty("legalpersonidcardno", f.get("artifIdentity"));
        d.addProperty("artifPhone", f.get("artifPhone"));
        d.addProperty("legalpersonidcardeffectdate", f.get("identityStartTime"));
        d.addProperty("legalpersonidcardexpirydate", f.get("identityExpireTime"));
        d.addProperty("contactpersonname", f.get("shopKeeper"));
        d.addProperty("contactpersonphone", f.get("keeperPhone"));
        d.addProperty("contactpersonidcardno", f.get("keeperIdentity"));
        d.addProperty("settlementpersonidcardno", f.get("identity"));
        d.addProperty("settlementpersonidcardeffectdate", f.get("identityStartTime"));
        d.addProperty("settlementpersonidcardexpirydate", longTerm(f.get("identityExpireTime")));
        d.addProperty("cardName", f.get("cardName"));
        d.addProperty("settlementaccountname", f.get("cardName"));
        d.addProperty("settlementaccountno", f.get("card"));
        d.addProperty("cardPhone", f.get("cardPhone"));
        d.addProperty("settlementaccountphone", f.get("cardPhone"));
        d.addProperty("bankName", f.get("bankName"));
        d.addProperty("settlementaccountbankbranchname", f.get("bankAddress"));
        d.addProperty("settlementaccountbankbranchno", f.get("bankAddNo"));
        Map<String, String> p = app.photos;
        d.addProperty("licensepic", p.get("bussiness"));
        d.addProperty("permitforopeningbankaccount", p.get("bussinessCard"));
        d.addProperty("settlementcardfront", p.get("cardFace"));
        d.addProperty("legalpersonidcardreverse", p.get("identityBack"));
        d.addProperty("settlementpersonidcardreverse", p.get("identityBackCopy"));
        d.addProperty("legalpersonholdingidcard", p.get("identityBody"));
        d.addProperty("legalpersonidcardfront", p.get("identityFace"));
        d.addProperty("settlementpersonidcardfront", p.get("identityFaceCopy"));
        d.addProperty("storecashier", p.get("merchantCheck"));
        d.addProperty("storeheader", p.get("merchantHead"));
        d.addProperty("storeindoor", p.get("otherPhoto3"));
        d.addProperty("authorizationletter", p.get("otherPhoto4"));
        d.addProperty("merchantno", app.merchNo);
        d.addProperty("status", app.status);
        d.addProperty("remark", app.remark);
        d.addProperty("createTime", app.createTime);
        d.addProperty("updateTime", app.updateTime);
        JsonArray bound = new JsonArray();
        if (app.merchId != 0) for (Terminal t : s.terminals) if (t.shopId != null && t.shopId == app.merchId) bound.add(t.sn);
        if (bound.size() > 0) d.add("deviceNoList", bound);
        d.add("params", new JsonObject());
        return d;
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) if (p != null) sb.append(p.trim());
        return sb.length() == 0 ? null : sb.toString();
    }

    /** The administrative code of the city (else the province) by name, or null. */
    private static String areaCode(State s, String province, String city) {
        for (Area p : s.provinces) {
            if (!p.areaName.equals(province)) continue;
            for (Area c : p.cities) if (c.areaName.equals(city)) return c.areaCode;
            return p.areaCode;
        }
        return null;
    }

    /** "长期" (long-term) as the back end writes it, 29991231 (the app maps that back). */
    private static String longTerm(String date) {
        return "长期".equals(date) ? "29991231" : date;
    }

    /** partnerId, status (1 under review, 2 approved, 3 rejected; none: all), searchParam (part of the merchant's name
     *  or number; none: all), pageNum (from 1), pageSize: that agent's applications, newest first, as
     *  bean.SubMerchEntity.DataBean {applyId, merchId, merchName, merchNo, remark, status, time}; for the older
     *  MerchantDetailActivity's MerchDetail, also standardRate (the merchant's rate in units of 1/10000, "38", or "1188"
     *  for a 特约零费率 merchant; see rateModify) and merchStatus ("0" no terminal bound to it yet, "1" one is). */
    static Object subMerch(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null) return fail(1, "用户不存在");
        String status = r.p("status").trim(), key = r.p("searchParam").trim();
        int pageNum = Math.max(1, r.i("pageNum", 1)), pageSize = Math.max(1, r.i("pageSize", 10));
        List<Application> mine = new ArrayList<>();
        for (Application app : s.applications) {
            if (app.partnerId != a.id) continue;
            if (!status.isEmpty() && !status.equals(app.status)) continue;
            String name = nz(app.fields.get("shopName"));
            if (!key.isEmpty() && !name.contains(key) && !nz(app.merchNo).contains(key)) continue;
            mine.add(app);
        }
        mine.sort(Comparator.comparing((Application x) -> nz(x.createTime)).thenComparingInt(x -> x.applyId).reversed());
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
            Application app = mine.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("applyId", app.applyId);
            o.addProperty("merchId", app.merchId);
            o.addProperty("merchName", app.fields.get("shopName"));
            o.addProperty("merchNo", app.merchNo);
            o.addProperty("remark", app.remark);
            o.addProperty("status", app.status);
            o.addProperty("time", app.createTime);
            o.addProperty("standardRate", standardRate(app));
            o.addProperty("merchStatus", bound(s, app) ? "1" : "0");
            list.add(o);
        }
        return ok("获取成功", list);
    }

    private static String nz(String s) { return s == null ? "" : s; }

    /** The merchant's standard rate in units of 1/10000: what rateModify set, else its WeChat rate (percent) × 100. */
    static String standardRate(Application app) {
        String set = app.fields.get("standardRate");
        if (set != null && !set.isEmpty()) return set;
        try {
            return new java.math.BigDecimal(nz(app.fields.get("rateWx")).trim()).movePointRight(2).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /** True if an approved merchant has a terminal bound to it. */
    static boolean bound(State s, Application app) {
        if (app.merchId == 0) return false;
        for (Terminal d : s.terminals) if (d.shopId != null && d.shopId == app.merchId) return true;
        return false;
    }

    // ---- the merchant team --------------------------------------------------------------------------------------

    /** The applications a merchant-team figure counts: type 2 (直推) the account's own, else its whole team's (the
     *  account and its downline at any depth). */
    static List<Application> teamApplications(State s, Account a, int type) {
        java.util.Set<Integer> team = type == 2 ? java.util.Collections.singleton(a.id) : TradeApi.team(s, a.id);
        List<Application> out = new ArrayList<>();
        for (Application app : s.applications) if (team.contains(app.partnerId)) out.add(app);
        return out;
    }

    /** partnerId, type (1 全部: the team's merchants, 2 直推: the account's own): the merchants in figures as
     *  bean.MyTeam.DataBean {registerNum (applications made), authNum (approved), policyNum (approved, of an agent
     *  that a settlement template lists: PolicyApi), activationNum (approved, with a terminal bound or a transaction),
     *  exceedNum (approved, that reached an award standard: a bound terminal 达标 or a month of code payments),
     *  directNum / indirectNum (applications of the account itself / of its downline)}. */
    static Object merchTeam(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        int auth = 0, policy = 0, active = 0, exceed = 0, dir = 0, indir = 0;
        List<Application> apps = teamApplications(s, a, r.i("type", 1));
        for (Application app : apps) {
            if (app.partnerId == a.id) dir++;
            else indir++;
            if (!"2".equals(app.status) || app.merchId == 0) continue;
            auth++;
            if (PolicyApi.listed(s, app.partnerId, PolicyApi.SETTLE)) policy++;
            boolean traded = bound(s, app), reached = false;
            for (State.Transaction t : s.transactions) if (t.merchId == app.merchId) traded = true;
            for (Terminal d : s.terminals) {
                if (d.shopId != null && d.shopId == app.merchId && EarningsApi.standard(s, d).reachedBy != null) reached = true;
            }
            for (EarningsApi.CodeMonth c : EarningsApi.codeMonths(s, app)) if (c.reachedBy != null) reached = true;
            if (traded) active++;
            if (reached) exceed++;
        }
        return ok("获取成功", PartnerApi.teamCounts(apps.size(), auth, policy, active, exceed, dir, indir));
    }

    /** partnerId, type (as getMyMerchTeam): the merchants approved per day of the clock's week (getWeekNew: Monday..
     *  Sunday, registerDate "yyyy-MM-dd") or per month of its year (getYearNew: registerDate "yyyy-MM-01"), as
     *  bean.WeekNew.DataBean {registerDate, num}. */
    static Object newMerchants(Req r, State s, boolean week) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        List<String> times = new ArrayList<>();
        for (Application app : teamApplications(s, a, r.i("type", 1))) if ("2".equals(app.status)) times.add(app.updateTime);
        return ok("获取成功", DataApi.countSeries(s, week, times, "registerDate"));
    }

    // ---- the rate change, the agent's merchant list by token ----------------------------------------------------

    /** merchId (an approved merchant), rate ("1188": 特约零费率, 0; or 30..38: 万分之30..38): sets the merchant's
     *  standard rate — its WeChat and Alipay rates (rateWx, rateAlipay, in percent: 万分之35 is "0.35"; what the
     *  merchant mode's 签约信息 shows) and standardRate (as sent). code 1 refusals: no such merchant, no rate chosen, a
     *  rate outside the list. */
    static Object rateModify(Req r, State s) {
        Application app = s.merchant(r.i("merchId", -1));
        if (app == null) return fail(1, "商户不存在");
        String rate = r.p("rate").trim();
        if (rate.isEmpty()) return fail(1, "请选择费率");
        String percent;
        if ("1188".equals(rate)) percent = "0.00";
        else if (rate.matches("3[0-8]")) percent = "0." + rate;
        else return fail(1, "费率不在可选范围内");
        app.fields.put("rateWx", percent);
        app.fields.put("rateAlipay", percent);
        app.fields.put("standardRate", rate);
        return ok("修改成功", null);
    }

    /** A review status as the older list names it: "checking" 审核中, "success" 审核通过, "fail" 审核驳回. */
    static String listStatus(String status) {
        return "2".equals(status) ? "success" : "3".equals(status) ? "fail" : "checking";
    }

    /** Header token (an agent's login), page (from 1; 10 a page), keyword (part of the merchant's name or number;
     *  none: all), status ("success", "checking", "fail"; none: all): the agent's merchant applications, newest first,
     *  as bean.MerchListEntity.DataBean {id (the merchant's id; the application's while not approved), mecDisNm (its
     *  name), mno (merchant number), status, status_text, createtime, mblNo, cprRegNmCn, cprRegAddr, rate (WeChat, %),
     *  mccCd, identityName, identityNo, actNm, actNo, depoBank, lbnkNm, lbnkNo, applicationId, user_id}. 401 without a
     *  valid login. */
    static Object shopList(Req r, State s) {
        Account a = s.byToken(r.headers.get("token"));
        if (a == null || a.closed) return fail(401, "登录已失效，请重新登录");
        if (a.isStore()) return fail(1, "该账号不是代理商账号");
        String status = r.p("status").trim(), key = r.p("keyword").trim();
        List<Application> found = new ArrayList<>();
        for (Application app : s.applications) {
            if (app.partnerId != a.id) continue;
            if (!status.isEmpty() && !status.equals(listStatus(app.status))) continue;
            if (!key.isEmpty() && !nz(app.fields.get("shopName")).contains(key) && !nz(app.merchNo).contains(key)) continue;
            found.add(app);
        }
        found.sort(Comparator.comparing((Application x) -> nz(x.createTime)).thenComparingInt(x -> x.applyId).reversed());
        int page = Math.max(1, r.i("page", 1)), size = 10;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            Application app = found.get(i);
            Map<String, String> f = app.fields;
            JsonObject o = new JsonObject();
            o.addProperty("id", app.merchId != 0 ? app.merchId : app.applyId);
            o.addProperty("applicationId", String.valueOf(app.applyId));
            o.addProperty("user_id", app.partnerId);
            o.addProperty("mecDisNm", nz(f.get("shopName")));
            o.addProperty("cprRegNmCn", nz(f.get("shopName")));
            o.addProperty("cprRegAddr", nz(f.get("province")) + nz(f.get("city")) + nz(f.get("area")) + nz(f.get("shopAddress")));
            o.addProperty("mno", nz(app.merchNo));
            o.addProperty("status", listStatus(app.status));
            o.addProperty("status_text", statusText(app.status));
            o.addProperty("msg", nz(app.remark));
            o.addProperty("createtime", nz(app.createTime));
            o.addProperty("mblNo", nz(f.get("keeperPhone")));
            o.addProperty("mccCd", nz(f.get("type")));
            o.addProperty("identityName", nz(f.get("artifName")));
            o.addProperty("identityNo", nz(f.get("artifIdentity")));
            o.addProperty("actNm", nz(f.get("cardName")));
            o.addProperty("actNo", nz(f.get("card")));
            o.addProperty("depoBank", nz(f.get("bankName")));
            o.addProperty("bankname", nz(f.get("bankName")));
            o.addProperty("lbnkNm", nz(f.get("bankAddress")));
            o.addProperty("lbnkNo", nz(f.get("bankAddNo")));
            try {
                o.addProperty("rate", Double.parseDouble(nz(f.get("rateWx"))));
            } catch (NumberFormatException e) {
                o.addProperty("rate", 0);
            }
            list.add(o);
        }
        return ok("获取成功", list);
    }

    // ---- test queries -------------------------------------------------------------------------------------------

    /** "name status" of each application of that mobile's account, oldest first; null if no such account. */
    static List<String> summaries(State s, String mobile) {
        Account a = s.byMobile(mobile);
        if (a == null) return null;
        List<String> out = new ArrayList<>();
        for (Application app : s.applications) {
            if (app.partnerId == a.id) out.add(app.fields.get("shopName") + " " + statusText(app.status));
        }
        return out;
    }

    /** Fields, photo URLs and meta data of an application, or null. */
    static Map<String, String> stored(State s, int applyId) {
        Application app = s.application(applyId);
        if (app == null) return null;
        Map<String, String> m = new LinkedHashMap<>(app.fields);
        m.putAll(app.photos);
        m.put("applyId", String.valueOf(app.applyId));
        m.put("partnerId", String.valueOf(app.partnerId));
        m.put("status", app.status);
        m.put("remark", app.remark);
        m.put("merchNo", app.merchNo);
        m.put("merchId", String.valueOf(app.merchId));
        m.put("createTime", app.createTime);
        m.put("updateTime", app.updateTime);
        return m;
    }
}
