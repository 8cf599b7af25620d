// Stand-in back end: counter payment (收款) of the merchant mode — the cashier (CashierActivity) makes an order
// whose QR code the payer scans (QRcodeActivity: /api/v2/shop/order/orderByCode, or the payment gateway's
// /pay/110/qrpay and its /pay/110/query), or scans the payer's pay code (ScancodeActivity: orderByScan and its
// orderStatus, or /pay/110/barcodepay); TradeDetailActivity shows an order (/api/v2/shop/order/detail).
// Payment is not rebuilt: an order is made and kept, and every answer about it says it is not paid (未支付). The QR
// code of an order is the stand-in's pay page for it (/pay/cashier.html, ShopApi.payPage), which says the same.
// The /api/v2 calls act for the store account of the header token (BusinessApi.storeAccount); the /pay/110 calls name
// the merchant by its merchant number and one of its terminals.
package com.work.xczx.server;

import com.google.gson.JsonObject;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Raw;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Account;
import com.work.xczx.server.State.Application;
import com.work.xczx.server.State.CounterOrder;
import com.work.xczx.server.State.Store;
import com.work.xczx.server.State.StoreTerminal;
import com.work.xczx.server.State.Terminal;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.work.xczx.server.StandInServer.fail;
import static com.work.xczx.server.StandInServer.ok;

final class CounterPayApi {

    static void install(Map<String, Handler> r) {
        r.put("/api/v2/shop/order/orderByCode", CounterPayApi::orderByCode);
        r.put("/api/v2/shop/order/orderByScan", CounterPayApi::orderByScan);
        r.put("/api/v2/shop/order/orderStatus", CounterPayApi::orderStatus);
        r.put("/api/v2/shop/order/detail", CounterPayApi::detail);
        r.put("/pay/110/qrpay", (q, s) -> gatewayOrder(q, s, false));
        r.put("/pay/110/barcodepay", (q, s) -> gatewayOrder(q, s, true));
        r.put("/pay/110/query", CounterPayApi::query);
    }

    // ---- orders -----------------------------------------------------------------------------------------------------

    static String channelName(String channel) { return "scan".equals(channel) ? "扫码" : "收款码"; }

    static String payTypeName(String payType) {
        switch (payType == null ? "" : payType) {
            case "1": return "微信";
            case "2": return "支付宝";
            case "3": return "银联";
            default: return "";
        }
    }

    /** The wallet a payer's pay code belongs to: "1" 微信 (18 digits from 10..15), "2" 支付宝 (16..24 digits from
     *  25..30), "3" 银联 (19 digits from 62); null for anything else. */
    static String payTypeOf(String code) {
        if (code == null) return null;
        if (code.matches("1[0-5]\\d{16}")) return "1";
        if (code.matches("(2[5-9]|30)\\d{14,22}")) return "2";
        if (code.matches("62\\d{17}")) return "3";
        return null;
    }

    static CounterOrder newOrder(State s, int merchId, String storeCode, BigDecimal amount, String channel) {
        CounterOrder o = new CounterOrder();
        int max = 0;
        for (CounterOrder x : s.counterOrders) max = Math.max(max, x.id);
        o.id = max + 1;
        o.orderNo = "SK" + s.now.replaceAll("\\D", "") + String.format("%03d", o.id);
        o.merchId = merchId;
        o.storeId = storeCode;
        o.amount = ShopApi.yuan(amount);
        o.channel = channel;
        o.payType = "0";
        o.mark = "";
        o.createTime = s.now;
        o.status = "0";
        s.counterOrders.add(o);
        return o;
    }

    static CounterOrder order(State s, int merchId, String orderNo) {
        for (CounterOrder o : s.counterOrders) if (o.merchId == merchId && o.orderNo.equals(orderNo)) return o;
        return null;
    }

    /** An amount in yuan: positive, at most two decimals; null otherwise. */
    static BigDecimal amount(String v) {
        try {
            BigDecimal a = new BigDecimal(v.trim());
            if (a.signum() <= 0 || a.stripTrailingZeros().scale() > 2) return null;
            return a.setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The store of the call's store account named by shop_id (a store's id or code; absent: the account's own), or
     *  null. */
    static Store storeOf(Req r, State s, Account a, int merchId) {
        String key = r.p("shop_id").trim();
        if (key.isEmpty() || "null".equals(key)) key = a.storeId == null ? "" : a.storeId;
        return BusinessApi.store(s, merchId, key);
    }

    // ---- /api/v2/shop/order -----------------------------------------------------------------------------------------

    /** Header token (a store account's login), JSON body requestBean.OrderByCodeBean {shop_id (AppStore.storeId: the
     *  store's code or id), amount (yuan)}: a QR-code order, unpaid. data bean.OrderByCodeEntity.DataBean {orderNo,
     *  payUrl (its pay page: the QR's content)}. Refusals: 401 without a store account, code 1 for an unknown store or a
     *  missing / malformed amount. */
    static Object orderByCode(Req r, State s) {
        Account a = BusinessApi.storeAccount(r, s);
        int merchId = BusinessApi.merchantOf(s, a);
        if (merchId == 0) return fail(401, "登录已失效，请重新登录");
        Store st = storeOf(r, s, a, merchId);
        if (st == null) return fail(1, "门店不存在");
        BigDecimal amount = amount(r.p("amount"));
        if (amount == null) return fail(1, "请输入正确的收款金额");
        CounterOrder o = newOrder(s, merchId, st.code, amount, "qr");
        o.accountId = a.id;
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("payUrl", ShopApi.base(r) + "/pay/cashier.html?orderNo=" + o.orderNo);
        return ok("下单成功", d);
    }

    /** {"code":n,"msg":msg} — the scan calls' answer: code 1 is success there. */
    static JsonObject answer(int code, String msg) { return fail(code, msg); }

    /** Header token, JSON body requestBean.OrderByScanBean {payCode (the payer's code as scanned), amount (yuan),
     *  shop_id, mark}: an order paid with that code — not paid (payment is not rebuilt): code 1, data {orderNo, isOk 0}
     *  (ScancodeActivity then asks orderStatus). Refusals: 401 without a store account, code 2 for an unknown store, a
     *  malformed amount or a code that is no 微信 / 支付宝 / 银联 pay code. */
    static Object orderByScan(Req r, State s) {
        Account a = BusinessApi.storeAccount(r, s);
        int merchId = BusinessApi.merchantOf(s, a);
        if (merchId == 0) return answer(401, "登录已失效，请重新登录");
        Store st = storeOf(r, s, a, merchId);
        if (st == null) return answer(2, "门店不存在");
        BigDecimal amount = amount(r.p("amount"));
        if (amount == null) return answer(2, "请输入正确的收款金额");
        String code = r.p("payCode").trim(), payType = payTypeOf(code);
        if (payType == null) return answer(2, "付款码无效，请重新扫码");
        CounterOrder o = newOrder(s, merchId, st.code, amount, "scan");
        o.accountId = a.id;
        o.payCode = code;
        o.payType = payType;
        o.mark = r.p("mark").trim();
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("isOk", 0);
        JsonObject out = answer(1, "等待用户付款");
        out.add("data", d);
        return out;
    }

    /** Header token, order_no: the order's state: code 1, data {order_no, order_status (0: not paid), order_price};
     *  code 2 if the merchant has no such order, 401 without a store account. */
    static Object orderStatus(Req r, State s) {
        int merchId = BusinessApi.merchantOf(s, BusinessApi.storeAccount(r, s));
        if (merchId == 0) return answer(401, "登录已失效，请重新登录");
        CounterOrder o = order(s, merchId, r.p("order_no").trim());
        if (o == null) return answer(2, "订单不存在");
        JsonObject d = new JsonObject();
        d.addProperty("order_no", o.orderNo);
        d.addProperty("order_status", Integer.parseInt(o.status));
        d.addProperty("order_price", new BigDecimal(o.amount));
        JsonObject out = answer(1, "未支付");
        out.add("data", d);
        return out;
    }

    /** Header token, JSON body requestBean.OrderNoBean {order_no} (or orderNo): the order as bean.DetailEntity.DataBean
     *  {id, order_no, order_price, order_status (0: not paid; the screen names 1 支付成功 .. 4 退款失败), shop_id,
     *  shop_name (the store), from_type ("code" / "scan"), paytype (1 微信, 2 支付宝, 3 银联; 0 not known), username
     *  (the store account that made it), mark, createtime (epoch seconds), paytime 0, paytime_text "" (not paid), fee
     *  0, agent_id (the merchant's agent), rate (its WeChat rate, %)}. code 1 if the merchant has no such order
     *  (TradeDetailActivity asks again on any other code than 0). */
    static Object detail(Req r, State s) {
        int merchId = BusinessApi.merchantOf(s, BusinessApi.storeAccount(r, s));
        if (merchId == 0) return fail(401, "登录已失效，请重新登录");
        String no = r.p("order_no").trim();
        if (no.isEmpty()) no = r.p("orderNo").trim();
        CounterOrder o = order(s, merchId, no);
        if (o == null) return fail(1, "订单不存在");
        Store st = BusinessApi.store(s, merchId, o.storeId);
        Application m = s.merchant(merchId);
        Account by = s.accounts.get(o.accountId);
        JsonObject d = new JsonObject();
        d.addProperty("id", o.id);
        d.addProperty("order_no", o.orderNo);
        d.addProperty("order_price", new BigDecimal(o.amount));
        d.addProperty("order_status", Integer.parseInt(o.status));
        d.addProperty("shop_id", st == null ? 0 : st.id);
        d.addProperty("shop_name", st == null ? "" : st.name);
        d.addProperty("from_type", "scan".equals(o.channel) ? "scan" : "code");
        d.addProperty("paytype", Integer.parseInt(o.payType));
        d.addProperty("username", by == null ? "" : State.displayName(by));
        d.addProperty("user_id", by == null ? 0 : by.id);
        d.addProperty("mark", o.mark);
        d.addProperty("createtime", ShopApi.epochSeconds(o.createTime));
        d.addProperty("paytime", 0);
        d.addProperty("paytime_text", "");
        d.addProperty("fee", 0);
        d.addProperty("is_do", 0);
        d.addProperty("agent_profit", 0);
        d.addProperty("agent_id", m == null ? 0 : m.partnerId);
        double rate = 0;
        try {
            rate = m == null ? 0 : Double.parseDouble(m.fields.getOrDefault("rateWx", "0"));
        } catch (NumberFormatException ignored) {
        }
        d.addProperty("rate", rate);
        d.addProperty("transactionId", "");
        d.addProperty("device", o.terminalId == null ? "" : o.terminalId);
        JsonObject out = ok("获取成功", d);
        out.addProperty("time", s.now);
        return out;
    }

    // ---- /pay/110: the payment gateway --------------------------------------------------------------------------------

    /** {"return_code": "01" (the call was taken) or "02" (refused), "return_msg": msg}. */
    static JsonObject gateway(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("return_code", code);
        o.addProperty("return_msg", msg);
        return o;
    }

    /** The approved merchant with that merchant number (its application's, or the QR number of one of its own
     *  terminals), or null. */
    static Application merchantByNo(State s, String no) {
        if (no.isEmpty()) return null;
        for (Application m : s.applications) if ("2".equals(m.status) && m.merchId != 0 && no.equals(m.merchNo)) return m;
        for (StoreTerminal t : s.storeTerminals) if (no.equals(t.qrcodeno)) return s.merchant(t.merchId);
        return null;
    }

    /** The code of the store of the merchant's terminal with that number (one of its own terminals, or an agent's POS
     *  terminal bound to it); "" for a terminal without a store; null if it is not the merchant's. */
    static String terminalStore(State s, int merchId, String terminalId) {
        if (terminalId.isEmpty()) return null;
        for (StoreTerminal t : s.storeTerminals) if (t.merchId == merchId && terminalId.equalsIgnoreCase(t.terminalno)) return t.storeId == null ? "" : t.storeId;
        Terminal d = s.terminalBySn(terminalId);
        if (d != null && d.shopId != null && d.shopId == merchId) {
            Store st = BusinessApi.store(s, merchId, d.storeId);
            if (st == null && !BusinessApi.storesOf(s, merchId).isEmpty()) st = BusinessApi.storesOf(s, merchId).get(0);
            return st == null ? "" : st.code;
        }
        return null;
    }

    /** An MD5 signature of the answer's fields (sorted key=value joined with &), upper case. */
    static String sign(JsonObject o) throws Exception {
        Map<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, com.google.gson.JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive()) sorted.put(e.getKey(), e.getValue().getAsString());
        }
        List<String> parts = new ArrayList<>();
        for (Map.Entry<String, String> e : sorted.entrySet()) parts.add(e.getKey() + "=" + e.getValue());
        return ShopApi.md5(String.join("&", parts)).toUpperCase();
    }

    /** JSON body business.bean.QrPayRequest {pay_ver, pay_type, service_id ("016" qrpay, "010" barcodepay),
     *  merchant_no, terminal_id (one of the merchant's terminals), terminal_trace, terminal_time (yyyyMMddHHmmss),
     *  total_fee (cents), barcodepay also auth_no (the payer's pay code), key_sign}: makes an order, not paid. qrpay
     *  answers business.bean.QrpayBean {return_code "01", result_code "01", out_trade_no, qr_url (its pay page),
     *  merchant_no, merchant_name, terminal_id, terminal_trace, terminal_time, total_fee, key_sign}; barcodepay
     *  return_code "01" with result_code "03" and trade_state "USERPAYING" (waiting for the payer). Refusals:
     *  return_code "02" with the reason (unknown merchant or terminal, a missing trace, a trace used before, a bad
     *  time, amount or pay code, no signature). */
    static Object gatewayOrder(Req r, State s, boolean barcode) throws Exception {
        String service = r.p("service_id").trim();
        if (!service.isEmpty() && !service.equals(barcode ? "010" : "016")) return gateway("02", "接口类型错误");
        Application m = merchantByNo(s, r.p("merchant_no").trim());
        if (m == null) return gateway("02", "商户号不存在");
        String terminalId = r.p("terminal_id").trim();
        String storeCode = terminalStore(s, m.merchId, terminalId);
        if (storeCode == null) return gateway("02", "终端号不存在");
        String trace = r.p("terminal_trace").trim(), time = r.p("terminal_time").trim();
        if (trace.isEmpty()) return gateway("02", "终端流水号不能为空");
        for (CounterOrder x : s.counterOrders) {
            if (x.merchId == m.merchId && trace.equals(x.terminalTrace)) return gateway("02", "终端流水号重复");
        }
        if (!time.matches("\\d{14}")) return gateway("02", "终端交易时间格式错误");
        String fee = r.p("total_fee").trim();
        if (!fee.matches("[1-9]\\d{0,9}")) return gateway("02", "金额错误");
        String authNo = r.p("auth_no").trim(), payType = barcode ? payTypeOf(authNo) : "0";
        if (barcode && payType == null) return gateway("02", "付款码无效，请重新扫码");
        if (r.p("key_sign").trim().isEmpty()) return gateway("02", "签名错误");
        CounterOrder o = newOrder(s, m.merchId, storeCode, new BigDecimal(fee).movePointLeft(2), barcode ? "scan" : "qr");
        o.terminalId = terminalId;
        o.terminalTrace = trace;
        o.terminalTime = time;
        o.payType = payType;
        if (barcode) o.payCode = authNo;
        JsonObject out = gateway("01", barcode ? "等待用户付款" : "下单成功");
        out.addProperty("result_code", barcode ? "03" : "01");
        if (barcode) out.addProperty("trade_state", "USERPAYING");
        out.addProperty("merchant_no", r.p("merchant_no").trim());
        out.addProperty("merchant_name", m.fields.getOrDefault("shopName", ""));
        out.addProperty("terminal_id", terminalId);
        out.addProperty("terminal_trace", trace);
        out.addProperty("terminal_time", time);
        out.addProperty("total_fee", fee);
        out.addProperty("out_trade_no", o.orderNo);
        if (!barcode) out.addProperty("qr_url", ShopApi.base(r) + "/pay/cashier.html?orderNo=" + o.orderNo);
        out.addProperty("key_sign", sign(out));
        return out;
    }

    /** JSON body QrPayRequest {service_id "020", merchant_no, terminal_id, pay_trace and pay_time (the order's
     *  terminal_trace and terminal_time), key_sign}: the order's state — return_code "01", result_code "03" (not paid:
     *  QRcodeActivity keeps asking), trade_state "NOTPAY", out_trade_no, total_fee; return_code "02" if the merchant
     *  has no order with that trace. */
    static Object query(Req r, State s) throws Exception {
        Application m = merchantByNo(s, r.p("merchant_no").trim());
        if (m == null) return gateway("02", "商户号不存在");
        String trace = r.p("pay_trace").trim();
        CounterOrder found = null;
        for (CounterOrder o : s.counterOrders) if (o.merchId == m.merchId && trace.equals(o.terminalTrace)) found = o;
        if (trace.isEmpty() || found == null) return gateway("02", "订单不存在");
        JsonObject out = gateway("01", "订单未支付");
        out.addProperty("result_code", "03");
        out.addProperty("trade_state", "NOTPAY");
        out.addProperty("merchant_no", r.p("merchant_no").trim());
        out.addProperty("out_trade_no", found.orderNo);
        out.addProperty("pay_trace", found.terminalTrace);
        out.addProperty("pay_time", found.terminalTime == null ? "" : found.terminalTime);
        out.addProperty("total_fee", new BigDecimal(found.amount).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString());
        out.addProperty("key_sign", sign(out));
        return out;
    }

    // ---- the pay page, test queries ---------------------------------------------------------------------------------

    /** The pay page of a counter order (ShopApi.payPage asks), or null if orderNo is none of them. */
    static Raw payPage(State s, String orderNo) {
        for (CounterOrder o : s.counterOrders) {
            if (!o.orderNo.equals(orderNo)) continue;
            Application m = s.merchant(o.merchId);
            Store st = BusinessApi.store(s, o.merchId, o.storeId);
            String shop = st != null ? st.name : m == null ? "" : m.fields.getOrDefault("shopName", "");
            return ShopApi.html("收款", "<p>订单号：" + ShopApi.esc(o.orderNo) + "</p><p>收款方：" + ShopApi.esc(shop)
                    + "</p><p>金额：￥" + ShopApi.esc(o.amount) + "</p><p>订单状态：未支付</p><p>支付服务未接入，订单保持未支付。</p>");
        }
        return null;
    }

    /** The counter orders at the store with that id or code, oldest first: "orderNo amount 未支付 收款码|扫码", with the
     *  payer's wallet appended for a scanned code (" 微信"); null if there is no such store. */
    static List<String> summaries(State s, String storeId) {
        Store st = BusinessApi.anyStore(s, storeId);
        if (st == null) return null;
        List<String> out = new ArrayList<>();
        for (CounterOrder o : s.counterOrders) {
            if (o.merchId != st.merchId || !st.code.equals(o.storeId)) continue;
            String wallet = payTypeName(o.payType);
            out.add(o.orderNo + " " + o.amount + " 未支付 " + channelName(o.channel) + (wallet.isEmpty() ? "" : " " + wallet));
        }
        return out;
    }
}
