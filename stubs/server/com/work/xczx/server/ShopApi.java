// Stand-in back end: the shop (商城 ShopActivity, 积分商城, 物料采购 MaterialProcurementActivity, ProDetailActivity),
// the cart (ActivityShopCart), orders (ConfirmOrderActivity, OrderSureActivity, ApiUtils.createOrder, 我的订单
// OrderActivity/FragmentOrder), coupons (CouponActivity/FragmentCoupon), the quick credit card application
// (QuicklyActivity) and the pages those screens open (pay page, card application page).
// Payment is not rebuilt: orders paid in money stay 未支付; the pay page says so. Also the points orders (积分订单:
// ZhongDuanActivity, FragmentZhongDuan). One order's details (OrderDetailActivity), and the pay page also shows
// the counter payment orders whose QR code it is (CounterPayApi).
package com.work.xczx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Raw;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Account;
import com.work.xczx.server.State.Address;
import com.work.xczx.server.State.CardOrder;
import com.work.xczx.server.State.CardProduct;
import com.work.xczx.server.State.CartLine;
import com.work.xczx.server.State.Commodity;
import com.work.xczx.server.State.Coupon;
import com.work.xczx.server.State.GradeOrder;
import com.work.xczx.server.State.Order;
import com.work.xczx.server.State.OrderItem;
import com.work.xczx.server.State.ShopType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.work.xczx.server.StandInServer.fail;
import static com.work.xczx.server.StandInServer.ok;

final class ShopApi {

    static void install(Map<String, Handler> r) {
        r.put("/shopApi/shopType", ShopApi::shopType);
        r.put("/shopApi/shopDetail", ShopApi::shopDetail);
        r.put("/shopApi/commodityDetail", ShopApi::commodityDetail);
        r.put("/shopApi/addCart", ShopApi::addCart);
        r.put("/shopApi/cartDetail", ShopApi::cartDetail);
        r.put("/shopApi/createOrder", ShopApi::createOrder);
        r.put("/shopApi/createOrderJF", ShopApi::createOrderJF);
        r.put("/shopApi/orderList", ShopApi::orderList);
        r.put("/shopApi/upOrder", ShopApi::upOrder);
        r.put("/partnerApi/getCoupon", ShopApi::coupons);
        r.put("/shopApi/searchCardProduct", ShopApi::searchCardProduct);
        r.put("/shopApi/createOrderApi", ShopApi::createCardOrder);
        r.put("/pay/cashier.html", ShopApi::payPage);
        r.put("/card/apply.html", ShopApi::cardPage);
        r.put("/shopApi/orderJFList", ShopApi::orderJFList);
        r.put("/shopApi/orderDetail", ShopApi::orderDetail);
    }

    /** WeChat app id as the app registers it (config.Constant.WX_APPID). */
    static final String WX_APPID = "YOUR_WX_APPID";
    static final String WX_MCH_ID = "1600009797";

    // ---- products -------------------------------------------------------------------------------------------------

    /** No parameters: the shop types sold for money (the points shop is ShopActivity's own), as
     *  bean.ShopTypeEntity.DataBean {typeId, deviceType (the type's name)}. */
    static Object shopType(Req r, State s) {
        JsonArray list = new JsonArray();
        for (ShopType t : s.shopTypes) {
            if (t.points) continue;
            JsonObject o = new JsonObject();
            o.addProperty("typeId", t.typeId);
            o.addProperty("deviceType", t.name);
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /** The products of a shop type: typeId (ShopActivity: "1" 商城, "2" 积分商城) or type (MaterialProcurementActivity:
     *  a typeId of /shopApi/shopType); name or param: part of the title (none: all); pageNum, pageSize (none: all).
     *  data {shopList: [ShopDeatilBean / ShopDetail2Bean ShopListBean {id, title, amount, distAmount, content, imgUrl}]},
     *  amount in 积分 for the points shop. */
    static Object shopDetail(Req r, State s) {
        String type = !r.p("typeId").trim().isEmpty() ? r.p("typeId").trim() : r.p("type").trim();
        String key = !r.p("name").trim().isEmpty() ? r.p("name").trim() : r.p("param").trim();
        List<Commodity> found = new ArrayList<>();
        for (Commodity c : s.commodities) {
            if (!type.isEmpty() && !type.equals(String.valueOf(c.typeId))) continue;
            if (!key.isEmpty() && !c.title.toLowerCase().contains(key.toLowerCase())) continue;
            found.add(c);
        }
        int from = 0, to = found.size();
        if (!r.p("pageNum").trim().isEmpty()) {
            int pageNum = Math.max(1, r.i("pageNum", 1)), pageSize = Math.max(1, r.i("pageSize", 20));
            from = Math.min(found.size(), (pageNum - 1) * pageSize);
            to = Math.min(found.size(), pageNum * pageSize);
        }
        JsonArray list = new JsonArray();
        for (Commodity c : found.subList(from, to)) list.add(commodity(c));
        JsonObject d = new JsonObject();
        d.add("shopList", list);
        d.addProperty("total", found.size());
        return ok("获取成功", d);
    }

    static JsonObject commodity(Commodity c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("typeId", c.typeId);
        o.addProperty("title", c.title);
        o.addProperty("amount", c.amount);
        o.addProperty("distAmount", c.distAmount);
        o.addProperty("content", c.content);
        o.addProperty("imgUrl", c.imgUrl);
        return o;
    }

    /** commodityId: that product (fields as in shopDetail), or code 1 "商品不存在". */
    static Object commodityDetail(Req r, State s) {
        Commodity c = s.commodity(r.i("commodityId", -1));
        if (c == null) return fail(1, "商品不存在");
        return ok("获取成功", commodity(c));
    }

    // ---- cart -----------------------------------------------------------------------------------------------------

    /** commodityId, num (a whole number from 1), partnerId: adds the product to the account's cart, or adds num to its
     *  line if it is there already. Points-shop products can't be added. data {cartId, num}. */
    static Object addCart(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        Commodity c = s.commodity(r.i("commodityId", -1));
        if (c == null) return fail(1, "商品不存在");
        if (s.isPoints(c)) return fail(1, "积分商品请在积分商城兑换");
        int num = r.i("num", 0);
        if (num < 1) return fail(1, "请输入正确的数量");
        CartLine line = null;
        for (CartLine l : s.carts) if (l.partnerId == a.id && l.commodityId == c.id) line = l;
        if (line == null) {
            line = new CartLine();
            int max = 7000;
            for (CartLine l : s.carts) max = Math.max(max, l.cartId);
            line.cartId = max + 1;
            line.partnerId = a.id;
            line.commodityId = c.id;
            s.carts.add(line);
        }
        line.num += num;
        JsonObject d = new JsonObject();
        d.addProperty("cartId", line.cartId);
        d.addProperty("num", line.num);
        return ok("添加成功", d);
    }

    /** partnerId: the account's cart as bean.ShopCartData {sumAmount ("0.00" yuan), cartInfoDetailDTOList:
     *  [ShopCartItem {cartId, commodityId, title, amount (unit price), distAmount, imgUrl, num}]}, in the order added. */
    static Object cartDetail(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        JsonArray list = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (CartLine l : s.carts) {
            if (l.partnerId != a.id) continue;
            Commodity c = s.commodity(l.commodityId);
            if (c == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("cartId", l.cartId);
            o.addProperty("commodityId", c.id);
            o.addProperty("title", c.title);
            o.addProperty("amount", c.amount);
            o.addProperty("distAmount", c.distAmount);
            o.addProperty("imgUrl", c.imgUrl);
            o.addProperty("num", l.num);
            list.add(o);
            sum = sum.add(new BigDecimal(c.amount).multiply(BigDecimal.valueOf(l.num)));
        }
        JsonObject d = new JsonObject();
        d.addProperty("sumAmount", yuan(sum));
        d.add("cartInfoDetailDTOList", list);
        return ok("获取成功", d);
    }

    // ---- orders ---------------------------------------------------------------------------------------------------

    /** An order's status as the order tabs name it. */
    static String statusText(String status) {
        switch (status) {
            case "0": return "未支付";
            case "1": return "待发货";
            case "2": return "已发货";
            case "3": return "退换中";
            case "4": return "已关闭";
            default: return status;
        }
    }

    /** Fills what a seed order leaves out from the state: the items' titles, images and prices, the total, the price
     *  after its coupon, the receiver (from its address), whether it is a points order. */
    static void complete(State s, Order o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (OrderItem i : o.items) {
            Commodity c = s.commodity(i.commodityId);
            if (c != null) {
                if (i.title == null) i.title = c.title;
                if (i.imgUrl == null) i.imgUrl = c.imgUrl;
                if (i.amount == null) i.amount = c.amount;
                if (s.isPoints(c)) o.points = true;
            }
            sum = sum.add(new BigDecimal(i.amount == null ? "0" : i.amount).multiply(BigDecimal.valueOf(i.num)));
        }
        if (o.sumAmount == null) o.sumAmount = plain(sum);
        if (o.couponAmout == null) {
            Coupon c = o.userCouponId == null ? null : coupon(s, o.userCouponId);
            o.couponAmout = c == null ? "" : plain(new BigDecimal(o.sumAmount).subtract(BigDecimal.valueOf(c.reducePrice)).max(BigDecimal.ZERO));
        }
        if (o.expressNumber == null) o.expressNumber = "";
        if (o.receiverName == null) {
            Address d = s.address(o.addressId);
            if (d != null) {
                o.receiverName = d.name;
                o.receiverMobile = d.mobile;
                o.receiverAddress = d.province + " " + d.city + " " + d.area + " " + d.address;
            }
        }
    }

    private static Coupon coupon(State s, int userCouponId) {
        for (Coupon c : s.coupons) if (c.userCouponId == userCouponId) return c;
        return null;
    }

    private static Order newOrder(State s, Account a, Address d) {
        Order o = new Order();
        int max = 9000;
        for (Order x : s.orders) max = Math.max(max, x.id);
        o.id = max + 1;
        o.orderNo = "SO" + s.now.replaceAll("\\D", "").substring(0, 8) + o.id;
        o.partnerId = a.id;
        o.addressId = d.addressId;
        o.orderTime = s.now;
        o.expressNumber = "";
        return o;
    }

    /** The account's address addressId, or null. */
    private static Address addressOf(State s, Account a, int addressId) {
        Address d = s.address(addressId);
        return d == null || d.partnerId != a.id ? null : d;
    }

    /** A money order, from the cart (ConfirmOrderActivity: cartDataList, the JSON of the cart's ShopCartItems with
     *  their counts as the screen left them) or of one product (OrderSureActivity, ApiUtils.createOrder: commodityId,
     *  num); addressId (the account's), partnerId, payType (1 WeChat, 2 Alipay), couponId (optional: a couponId of one
     *  of the account's unused coupons, valid now, whose minPrice the total reaches). Prices are the shop's (the
     *  request's amount is not trusted). The order is stored as "0" 未支付, the ordered products leave the cart, the
     *  coupon is used. Payment is not rebuilt: data carries both what BuyProductBean reads (expend.pay_info: the
     *  stand-in's pay page for the order) and what CreateOrder reads (result: WeChat pay parameters for the SDK). */
    static Object createOrder(Req r, State s) throws Exception {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        Address d = addressOf(s, a, r.i("addressId", -1));
        if (d == null) return fail(1, "请选择收货地址");
        String payType = r.p("payType").trim();
        if (!"1".equals(payType) && !"2".equals(payType)) return fail(1, "请选择支付方式");
        // what is ordered: commodityId -> count
        Map<Integer, Integer> wanted = new LinkedHashMap<>();
        boolean fromCart = false;
        String cartData = r.p("cartDataList").trim();
        if (!cartData.isEmpty()) {
            JsonElement e;
            try {
                e = JsonParser.parseString(cartData);
            } catch (RuntimeException ex) {
                return fail(1, "购物车数据错误");
            }
            if (!e.isJsonArray()) return fail(1, "购物车数据错误");
            try {
                for (JsonElement x : e.getAsJsonArray()) {
                    JsonObject o = x.getAsJsonObject();
                    int id = o.has("commodityId") ? o.get("commodityId").getAsInt() : -1;
                    int num = o.has("num") ? o.get("num").getAsInt() : 0;
                    if (num < 1) continue; // a line the screen counted down to 0
                    wanted.merge(id, num, Integer::sum);
                }
            } catch (RuntimeException ex) {
                return fail(1, "购物车数据错误");
            }
            fromCart = true;
        } else {
            wanted.put(r.i("commodityId", -1), r.i("num", 0));
        }
        if (wanted.isEmpty()) return fail(1, "请选择商品");
        Order o = newOrder(s, a, d);
        BigDecimal sum = BigDecimal.ZERO;
        for (Map.Entry<Integer, Integer> w : wanted.entrySet()) {
            Commodity c = s.commodity(w.getKey());
            if (c == null) return fail(1, "商品不存在");
            if (s.isPoints(c)) return fail(1, "积分商品请在积分商城兑换");
            if (w.getValue() < 1) return fail(1, "请输入正确的数量");
            OrderItem i = new OrderItem();
            i.commodityId = c.id;
            i.num = w.getValue();
            o.items.add(i);
            sum = sum.add(new BigDecimal(c.amount).multiply(BigDecimal.valueOf(i.num)));
        }
        Coupon coupon = null;
        String couponId = r.p("couponId").trim();
        if (!couponId.isEmpty()) {
            for (Coupon c : s.coupons) {
                if (c.userId != a.id || !couponId.equals(String.valueOf(c.couponId))) continue;
                if (coupon == null || (coupon.used && !c.used)) coupon = c;
            }
            if (coupon == null) return fail(1, "优惠券不存在");
            if (coupon.used) return fail(1, "优惠券已使用");
            if (coupon.endTime.compareTo(s.now) < 0) return fail(1, "优惠券已过期");
            if (coupon.startTime.compareTo(s.now) > 0) return fail(1, "优惠券未到使用时间");
            if (sum.compareTo(BigDecimal.valueOf(coupon.minPrice)) < 0) return fail(1, "订单未满" + coupon.minPrice + "元，不能使用该优惠券");
        }
        o.payType = payType;
        o.status = "0";
        if (coupon != null) {
            o.userCouponId = coupon.userCouponId;
            coupon.used = true;
            coupon.usedOrder = o.orderNo;
        }
        complete(s, o);
        s.orders.add(o);
        if (fromCart) s.carts.removeIf(l -> l.partnerId == a.id && wanted.containsKey(l.commodityId));
        String pay = o.couponAmout.isEmpty() ? o.sumAmount : o.couponAmout;
        String payUrl = base(r) + "/pay/cashier.html?orderNo=" + o.orderNo;
        long timestamp = epochSeconds(s.now);
        JsonObject data = new JsonObject();
        data.addProperty("id", String.valueOf(o.id));
        data.addProperty("order_no", o.orderNo);
        data.addProperty("party_order_id", o.orderNo);
        data.addProperty("app_id", "app_standin_9797");
        data.addProperty("prod_mode", "false");
        data.addProperty("object", "payment");
        data.addProperty("pay_channel", "1".equals(payType) ? "wx_lite" : "alipay_wap");
        data.addProperty("pay_amt", yuan(new BigDecimal(pay)));
        data.addProperty("status", "pending");
        data.addProperty("created_time", String.valueOf(timestamp));
        data.addProperty("query_url", payUrl);
        JsonObject expend = new JsonObject();
        expend.addProperty("pay_info", payUrl);
        data.add("expend", expend);
        data.add("result", wxPayResult(o.orderNo, "wx" + s.now.replaceAll("\\D", "") + o.id, timestamp));
        return ok("下单成功", data);
    }

    /** The WeChat pay parameters of an order (what GradePay / CreateOrder read as data.result): prepay id, a nonce
     *  made from the order number, and the app-side signature over them. */
    static JsonObject wxPayResult(String orderNo, String prepayId, long timestamp) throws Exception {
        JsonObject result = new JsonObject();
        String nonce = md5(orderNo + "-nonce").substring(0, 32).toLowerCase();
        result.addProperty("appid", WX_APPID);
        result.addProperty("mch_id", WX_MCH_ID);
        result.addProperty("nonce_str", nonce);
        result.addProperty("prepay_id", prepayId);
        result.addProperty("timestamp", String.valueOf(timestamp));
        result.addProperty("signApp", md5("appid=" + WX_APPID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + WX_MCH_ID + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=standin9797"));
        return result;
    }

    /** A points order (积分商城, OrderSureActivity): addressId, commodityId (a points-shop product), partnerId, num,
     *  integral (the unit price the screen showed; the shop's own price counts). The total (price × num) is taken from
     *  the account's 积分 balance (the customer info's integral); not enough: code 1 "积分不足". Paid at once: the
     *  order is stored as "1" 待发货. data {orderNo, integral (the balance left)}. */
    static Object createOrderJF(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        Address d = addressOf(s, a, r.i("addressId", -1));
        if (d == null) return fail(1, "请选择收货地址");
        Commodity c = s.commodity(r.i("commodityId", -1));
        if (c == null) return fail(1, "商品不存在");
        if (!s.isPoints(c)) return fail(1, "该商品不支持积分兑换");
        int num = r.i("num", 0);
        if (num < 1) return fail(1, "请输入正确的数量");
        BigDecimal total = new BigDecimal(c.amount).multiply(BigDecimal.valueOf(num));
        BigDecimal balance = new BigDecimal(a.integral == null || a.integral.trim().isEmpty() ? "0" : a.integral.trim());
        if (total.compareTo(balance) > 0) return fail(1, "积分不足");
        a.integral = plain(balance.subtract(total));
        Order o = newOrder(s, a, d);
        OrderItem i = new OrderItem();
        i.commodityId = c.id;
        i.num = num;
        o.items.add(i);
        o.payType = "3";
        o.status = "1";
        complete(s, o);
        s.orders.add(o);
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", o.orderNo);
        data.addProperty("integral", a.integral);
        return ok("兑换成功", data);
    }

    /** partnerId, status ("0".."4" as the order tabs: 未支付, 待发货, 已发货, 退换中, 已关闭; none: all): the account's
     *  money orders (points orders are the 积分 order list's), newest first, as bean.OrderListBean.DataBean {id,
     *  orderNo, title (the first product's, "等N件商品" added for more), imgUrl, amount (its unit price), num (all
     *  items), sumAmount, couponAmout (what is left to pay after the coupon; "" without one), expressNumber,
     *  orderTime, status}. */
    static Object orderList(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        String status = r.p("status").trim();
        List<Order> found = new ArrayList<>();
        for (Order o : s.orders) {
            if (o.partnerId != a.id || o.points) continue;
            if (!status.isEmpty() && !status.equals(o.status)) continue;
            found.add(o);
        }
        found.sort(Comparator.comparing((Order o) -> o.orderTime).thenComparingInt(o -> o.id).reversed());
        JsonArray list = new JsonArray();
        for (Order o : found) list.add(orderRow(o));
        return ok("获取成功", list);
    }

    static JsonObject orderRow(Order o) {
        OrderItem first = o.items.isEmpty() ? null : o.items.get(0);
        int count = 0;
        for (OrderItem i : o.items) count += i.num;
        JsonObject j = new JsonObject();
        j.addProperty("id", String.valueOf(o.id));
        j.addProperty("orderNo", o.orderNo);
        j.addProperty("title", first == null ? "" : first.title + (o.items.size() > 1 ? " 等" + o.items.size() + "件商品" : ""));
        j.addProperty("imgUrl", first == null ? "" : first.imgUrl);
        j.addProperty("amount", first == null ? "0" : first.amount);
        j.addProperty("num", String.valueOf(count));
        j.addProperty("sumAmount", o.sumAmount);
        j.addProperty("couponAmout", o.couponAmout);
        j.addProperty("expressNumber", o.expressNumber);
        j.addProperty("orderTime", o.orderTime);
        j.addProperty("status", o.status);
        j.addProperty("name", o.receiverName);
        j.addProperty("mobile", o.receiverMobile);
        j.addProperty("address", o.receiverAddress);
        return j;
    }

    /** partnerId, status ("1" 未发货: the order's status 待发货, "2" 已发货; none: all): the account's points
     *  orders (积分商城), newest first, as bean.JfOrderListBean.DataBean {id, orderNo, status, title, num, amount (the
     *  unit price in 积分), sumAmount, couponAmout, imgUrl, orderTime}. */
    static Object orderJFList(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        String status = r.p("status").trim();
        List<Order> found = new ArrayList<>();
        for (Order o : s.orders) {
            if (o.partnerId != a.id || !o.points) continue;
            if (!status.isEmpty() && !status.equals(o.status)) continue;
            found.add(o);
        }
        found.sort(Comparator.comparing((Order o) -> o.orderTime).thenComparingInt(o -> o.id).reversed());
        JsonArray list = new JsonArray();
        for (Order o : found) {
            JsonObject j = orderRow(o);
            j.addProperty("id", o.id);
            j.addProperty("num", Integer.parseInt(j.get("num").getAsString()));
            list.add(j);
        }
        return ok("获取成功", list);
    }

    /** The status of an order as OrderDetailActivity names it: "1" 成功 (paid, 待发货), "3" 已发货 (shipped, and
     *  a received order: 已关闭), "4" 处理中 (未支付, 退换中). */
    static String detailStatus(String status) {
        switch (status) {
            case "1": return "1";
            case "2":
            case "4": return "3";
            default: return "4";
        }
    }

    /** orderId: one order as bean.OrderDetail2.DataBean {orderNo, title, imgUrl, amount (unit price), num (of
     *  its first product, as the screen shows one), sumAmount (the order's total), orderTime, status (detailStatus),
     *  name, mobile, address (the receiver)}. */
    static Object orderDetail(Req r, State s) {
        Order o = s.order(r.i("orderId", -1));
        if (o == null) return fail(1, "订单不存在");
        OrderItem first = o.items.isEmpty() ? null : o.items.get(0);
        JsonObject d = new JsonObject();
        d.addProperty("id", o.id);
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("title", first == null ? "" : first.title);
        d.addProperty("imgUrl", first == null ? "" : first.imgUrl);
        d.addProperty("amount", first == null ? "0" : first.amount);
        d.addProperty("num", first == null ? "0" : String.valueOf(first.num));
        d.addProperty("sumAmount", o.sumAmount);
        d.addProperty("orderTime", o.orderTime);
        d.addProperty("status", detailStatus(o.status));
        d.addProperty("name", o.receiverName);
        d.addProperty("mobile", o.receiverMobile);
        d.addProperty("address", o.receiverAddress);
        return ok("获取成功", d);
    }

    /** orderId (FragmentOrder's 确认收货 on a shipped order): the order "2" 已发货 is received, which closes it:
     *  "4" 已关闭 (the tabs have no 已完成). Other statuses: code 1. */
    static Object upOrder(Req r, State s) {
        Order o = s.order(r.i("orderId", -1));
        if (o == null) return fail(1, "订单不存在");
        if (!"2".equals(o.status)) return fail(1, "该订单当前不能确认收货");
        o.status = "4";
        return ok("确认收货成功", null);
    }

    // ---- coupons --------------------------------------------------------------------------------------------------

    /** isUse as AdapterCoupon reads it: 1 used, 2 expired (by the stand-in's clock), 0 unused. */
    static int isUse(State s, Coupon c) {
        if (c.used) return 1;
        return c.endTime.compareTo(s.now) < 0 ? 2 : 0;
    }

    /** partnerId, type (the coupon tab: 0 未使用, 1 已使用, 2 已到期; none: all): the account's coupons as
     *  bean.CouponEntity.DataBean (couponId is what an order names). */
    static Object coupons(Req r, State s) {
        Account a = s.open(r.i("partnerId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        String type = r.p("type").trim();
        JsonArray list = new JsonArray();
        for (Coupon c : s.coupons) {
            if (c.userId != a.id) continue;
            int use = isUse(s, c);
            if (!type.isEmpty() && !type.equals(String.valueOf(use))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("createBy", "admin");
            o.addProperty("createTime", c.createTime);
            o.addProperty("updateBy", "");
            o.addProperty("updateTime", c.createTime);
            o.addProperty("remark", c.remark);
            o.add("params", new JsonObject());
            o.addProperty("isUse", use);
            o.addProperty("reducePrice", c.reducePrice);
            o.addProperty("minPrice", c.minPrice);
            o.addProperty("name", c.name);
            o.addProperty("startTime", c.startTime);
            o.addProperty("endTime", c.endTime);
            o.addProperty("isExpire", c.endTime.compareTo(s.now) < 0 ? 1 : 0);
            o.addProperty("expireType", "1");
            o.addProperty("couponId", c.couponId);
            o.addProperty("userCouponId", c.userCouponId);
            o.addProperty("userId", c.userId);
            list.add(o);
        }
        return ok("获取成功", list);
    }

    // ---- credit cards (快速办卡) ------------------------------------------------------------------------------------

    /** No parameters: the card products as bean.CreditcardBean.DataBean {count, notSingleCardList (热门),
     *  singleCardList}, by sort. */
    static Object searchCardProduct(Req r, State s) {
        List<CardProduct> all = new ArrayList<>(s.cardProducts);
        all.sort(Comparator.comparingInt(p -> p.sort));
        JsonArray many = new JsonArray(), single = new JsonArray();
        for (CardProduct p : all) {
            JsonObject o = new JsonObject();
            o.addProperty("merCardId", p.merCardId);
            o.addProperty("bankId", p.bankId);
            o.addProperty("gatewayId", p.gatewayId);
            o.addProperty("sort", p.sort);
            o.addProperty("cardAmount", p.cardAmount);
            o.addProperty("merCardName", p.merCardName);
            o.addProperty("merCardImg", p.merCardImg);
            o.addProperty("littleFlag", p.littleFlag);
            o.addProperty("labelTitle", p.labelTitle);
            o.addProperty("cardTitle", p.cardTitle);
            o.addProperty("cardContent", p.cardContent);
            o.addProperty("cardType", p.cardType);
            o.addProperty("settlementRules", p.settlementRules);
            o.addProperty("supportCity", p.supportCity);
            o.addProperty("buttonFlag", "立即申请");
            o.addProperty("auditType", "1");
            o.addProperty("isApi", 1);
            o.addProperty("leadPage", 0);
            o.addProperty("leadPageUrl", "");
            o.addProperty("creditSingleUrl", "");
            o.addProperty("delStatus", 0);
            (p.single ? single : many).add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", all.size());
        d.add("notSingleCardList", many);
        d.add("singleCardList", single);
        return ok("获取成功", d);
    }

    /** userId, bankId, bankCardId (the product's merCardId), cardAmount, merCardName, gatewayId: starts an
     *  application for that product by a real-named account. msg is the application page's URL under the stand-in
     *  (bean.UrlBeanEntity: the app opens msg in its web screen); code 1 if the account is not real-named or there is
     *  no such product. */
    static Object createCardOrder(Req r, State s) {
        Account a = s.open(r.i("userId", -1));
        if (a == null || a.isStore()) return fail(1, "用户不存在");
        if (!"1".equals(a.isAuth)) return fail(1, "请先完成实名认证");
        CardProduct p = null;
        for (CardProduct x : s.cardProducts) {
            if (String.valueOf(x.merCardId).equals(r.p("bankCardId").trim()) && String.valueOf(x.bankId).equals(r.p("bankId").trim())) p = x;
        }
        if (p == null) return fail(1, "办卡产品不存在");
        CardOrder o = new CardOrder();
        o.orderNo = "CA" + s.now.replaceAll("\\D", "").substring(0, 8) + String.format("%03d", s.cardOrders.size() + 1);
        o.time = s.now;
        o.partnerId = a.id;
        o.merCardId = p.merCardId;
        o.bankId = p.bankId;
        o.merCardName = p.merCardName;
        s.cardOrders.add(o);
        String url = base(r) + "/card/apply.html?orderNo=" + o.orderNo;
        JsonObject o2 = new JsonObject();
        o2.addProperty("code", 0);
        o2.addProperty("msg", url);
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("url", url);
        o2.add("data", d);
        return o2;
    }

    // ---- pages ----------------------------------------------------------------------------------------------------

    /** GET orderNo (a shop order's or an upgrade order's): a plain cashier page with the order and its amount;
     *  payment is not rebuilt, the order stays unpaid. */
    static Object payPage(Req r, State s) {
        String no = r.p("orderNo").trim();
        for (Order o : s.orders) {
            if (!o.orderNo.equals(no)) continue;
            StringBuilder items = new StringBuilder();
            for (OrderItem i : o.items) items.append("<li>").append(esc(i.title)).append(" ×").append(i.num).append("</li>");
            String pay = o.couponAmout.isEmpty() ? o.sumAmount : o.couponAmout;
            return html("收银台", "<p>订单号：" + esc(o.orderNo) + "</p><ul>" + items + "</ul><p>应付金额：￥" + esc(pay)
                    + "</p><p>订单状态：" + statusText(o.status) + "</p><p>支付服务未接入，订单保持未支付。</p>");
        }
        Raw counter = CounterPayApi.payPage(s, no);
        if (counter != null) return counter;
        for (GradeOrder g : s.gradeOrders) {
            if (!g.orderNo.equals(no)) continue;
            return html("收银台", "<p>订单号：" + esc(g.orderNo) + "</p><p>升级到：" + esc(s.gradeName(g.grade))
                    + "</p><p>应付金额：￥" + esc(g.amount) + "</p><p>订单状态：未支付</p><p>支付服务未接入，订单保持未支付。</p>");
        }
        return new Raw(404, "text/html;charset=UTF-8", page("订单不存在", "<p>订单不存在</p>"));
    }

    /** GET orderNo: the credit card application page of /shopApi/createOrderApi. */
    static Object cardPage(Req r, State s) {
        String no = r.p("orderNo").trim();
        for (CardOrder o : s.cardOrders) {
            if (!o.orderNo.equals(no)) continue;
            Account a = s.accounts.get(o.partnerId);
            return html(o.merCardName, "<p>申请编号：" + esc(o.orderNo) + "</p><p>申请人：" + esc(a == null ? "" : State.displayName(a))
                    + " " + esc(a == null ? "" : a.mobile) + "</p><p>银行审核服务未接入，申请已记录。</p>");
        }
        return new Raw(404, "text/html;charset=UTF-8", page("申请不存在", "<p>申请不存在</p>"));
    }

    static Raw html(String title, String body) {
        return new Raw(200, "text/html;charset=UTF-8", page(title, body));
    }

    static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- helpers --------------------------------------------------------------------------------------------------

    /** "https://host" as the request addressed the stand-in. */
    static String base(Req r) {
        String host = r.headers.getOrDefault("host", "");
        if (host.isEmpty()) host = "api.example:" + StandInServer.PORT;
        return "https://" + host;
    }

    /** 2 decimals: "398.00". */
    static String yuan(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    /** Without trailing zeros: "398", "12.5". */
    static String plain(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    static long epochSeconds(String time) {
        return LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(ZoneId.of("Asia/Shanghai")).toEpochSecond();
    }

    static String md5(String text) throws Exception {
        byte[] h = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : h) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    // ---- test queries ---------------------------------------------------------------------------------------------

    /** The account's orders (money and points), oldest first: "orderNo status title×num[, title×num] 合计sum" with
     *  " 实付pay" after a coupon, "积分" after the total of a points order. */
    static List<String> orderSummaries(State s, Account a) {
        List<String> out = new ArrayList<>();
        for (Order o : s.orders) {
            if (o.partnerId != a.id) continue;
            StringBuilder sb = new StringBuilder(o.orderNo).append(' ').append(statusText(o.status)).append(' ');
            for (int k = 0; k < o.items.size(); k++) {
                if (k > 0) sb.append(", ");
                sb.append(o.items.get(k).title).append('×').append(o.items.get(k).num);
            }
            sb.append(" 合计").append(o.sumAmount).append(o.points ? "积分" : "");
            if (!o.couponAmout.isEmpty()) sb.append(" 实付").append(o.couponAmout);
            out.add(sb.toString());
        }
        return out;
    }

    /** The account's cart, in the order added: "title×num". */
    static List<String> cartSummary(State s, Account a) {
        List<String> out = new ArrayList<>();
        for (CartLine l : s.carts) {
            if (l.partnerId != a.id) continue;
            Commodity c = s.commodity(l.commodityId);
            out.add((c == null ? String.valueOf(l.commodityId) : c.title) + "×" + l.num);
        }
        return out;
    }

    /** The account's coupons: "name ￥reduce 满min status" with status 未使用, 已使用 or 已到期. */
    static List<String> couponSummary(State s, Account a) {
        List<String> out = new ArrayList<>();
        for (Coupon c : s.coupons) {
            if (c.userId != a.id) continue;
            int use = isUse(s, c);
            out.add(c.name + " ￥" + c.reducePrice + " 满" + c.minPrice + " " + (use == 1 ? "已使用" : use == 2 ? "已到期" : "未使用"));
        }
        return out;
    }
}
