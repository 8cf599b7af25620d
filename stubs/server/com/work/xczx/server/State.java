// Stand-in back end: its in-memory state (accounts, SMS codes, login tokens, addresses, banks and branches, provinces
// and cities, the app version; merchant applications, uploaded photos, terminal types, terminals and their
// transfers, the clock; shop, cart, orders, coupons, credit cards, transactions and profit
// shares, grades, posters; bank cards, withdrawals, transaction types, award and withdrawal rules; the
// merchant's stores and store terminals, WeChat vouchers (代金券批次), settlement failures, contracts (签约信息),
// featured-merchant packages and their orders, notices and FAQ, version history; the home banner images and the
// quick-card switch; an account's daily activation target, the grades' trading targets, policy templates
// (政策模板) with their partners and change history, counter payment orders (收款订单)), built afresh from seed.json on
// each reset().
package com.work.xczx.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class State {

    /** One login account: an agent (isAgent "1") or a merchant-mode store account (isAgent "2"), with its customer info. */
    static final class Account {
        int id;
        String isAgent, mobile, password, username, nickname, avatar, user_id, showIndex;
        String customerName, gradeName, group, integral, isAuth, partnerNo, verify, branchName;
        int grade;
        Integer parentId;
        String storeId, storeName;
        /** When the account was registered ("yyyy-MM-dd HH:mm:ss"; the data screen's 今日新增伙伴). */
        String registerTime;
        /** Closed by /customerApi/logOut (账户注销): login and the account's calls are refused afterwards. */
        boolean closed;
        /** What /customerApi/realNameAuth stored (null before). */
        RealName realName;
        /** What /api/v2/common/pushSetting stored (null before). */
        PushSetting push;
        /** The daily activation target (今日目标, terminals) /partnerApi/setFlag stored; null: none set. */
        Integer flagNum;

        boolean isStore() { return "2".equals(isAgent); }
    }

    static final class RealName {
        String name, cardNo, certStartDate, certExpireDate, bankName, bankNo, bankBranch, bankMobile;
    }

    static final class PushSetting {
        int is_on;
        String times;
    }

    /** A delivery address of an account (partnerId); isDefault "1" for the account's default address, else "0". */
    static final class Address {
        int addressId, partnerId;
        String name, mobile, province, city, area, address, isDefault;
    }

    /** A bank: code (bank code) and name. */
    static final class Bank {
        String code, name;
        /** The card number prefixes (BIN) of the bank's cards, by which an added card gets its bank. */
        List<String> bins = new ArrayList<>();
    }

    /** A bank branch: code (its 12-digit interbank number), name, and the bank, province and city it belongs to. */
    static final class Branch { String code, name, bankCode, provinceCode, cityCode; }

    /** A province with its cities (areaCode: the 6-digit administrative code). */
    static final class Area {
        String areaCode, areaName;
        /** a province's cities, a city's districts */
        List<Area> cities = new ArrayList<>();
    }

    /** A terminal type (机具型号): typeId and its name as the app shows it. */
    static final class DeviceType {
        int typeId;
        String name;
        /** The activation reward (激活奖励, yuan) the owner of a terminal of this type earns when it is bound. */
        String activationReward;
    }

    /** A terminal: deviceId (numeric, what the serial picker hands back), serial number sn, type, owning account; bound
     *  to the merchant shopId (an approved application's merchId) since bindTime, or not bound (shopId null). */
    static final class Terminal {
        long deviceId;
        String sn, bindTime;
        int typeId, ownerId;
        Integer shopId;
        /** The code of the store (门店, e.g. "S2001") of its merchant it stands in; null: the merchant's first. */
        String storeId;

        /** deviceStatus as the app reads it: "2" activated (bound to a merchant), "0" not activated. */
        String status() { return shopId == null ? "0" : "2"; }
    }

    /** Terminals moved from the account fromId to its downline toId at time (one type per transfer). */
    static final class Transfer {
        int transferId, fromId, toId, typeId;
        String time;
        List<String> serials = new ArrayList<>();
    }

    /** A merchant application (商户进件) of the agent partnerId: the form fields as /merchApi/newMerchInfo received them,
     *  the photo URLs by their /merchApi/merchantImg names; status "1" under review, "2" approved, "3" rejected (with
     *  remark); merchNo its merchant number, merchId the merchant's id once approved (else 0). */
    static final class Application {
        int applyId, partnerId, merchId;
        String status, remark, merchNo, createTime, updateTime;
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, String> photos = new LinkedHashMap<>();
    }

    /** An uploaded photo: the file name it was sent under, its type and bytes. */
    static final class Upload {
        String name, contentType;
        byte[] bytes;
    }

    // ---- shop, cart, orders, coupons, credit cards, transactions and profit share, grades, posters ------------------

    /** An agent grade: its name, the price of upgrading to it (addGrade) and the share of a transaction's amount an
     *  agent of that grade earns (rate, e.g. "0.0008"; an upline earns the difference to the grade below it). */
    static final class Grade {
        int grade;
        String name, price, rate;
        /** The team trading volume (yuan, whole) at which an agent reaches this grade ("距离下一等级还需交易"). */
        String tradeTarget;
    }

    /** A card transaction on terminal sn at merchant merchId (an approved application's merchId): amount and fee in
     *  yuan ("1280.00"), the reference number, the time. It belongs to the terminal's owner. Its transType is a
     *  value of the transTypes table ("1" POS刷卡, the default; "2" 微信, "3" 支付宝, "4" 云闪付: a payment through the
     *  merchant's aggregated code (聚合码/码牌), which has no sn and belongs to the merchant's agent). */
    static final class Transaction {
        int transId, merchId;
        String sn, amount, fee, referNo, time, transType;
        /** The code of the merchant's store it was made at, fixed when it is recorded (BusinessApi.storeOf);
         *  null for a merchant without stores. */
        String storeId;

        /** True for a POS (card) transaction, false for a payment through the merchant's aggregated code. */
        boolean isPos() { return transType == null || transType.isEmpty() || "1".equals(transType); }
    }

    /** A profit share (分润) computed from a transaction: what the account partnerId earned from the transaction of
     *  sourceId (itself, or an agent of its downline). */
    static final class Rake {
        int partnerId, sourceId, transId;
        String transAmount, rakeAmt, time;
    }

    /** A shop type (商品分类): typeId, name; points true for the points shop (prices in 积分). */
    static final class ShopType {
        int typeId;
        String name;
        boolean points;
    }

    /** A product of shop type typeId: amount its price (yuan, or 积分 in the points shop; whole numbers), distAmount
     *  the struck-through list price. */
    static final class Commodity {
        int id, typeId;
        String title, amount, distAmount, content, imgUrl;
    }

    /** A line of an account's cart (选购列表). */
    static final class CartLine {
        int cartId, partnerId, commodityId, num;
    }

    /** A line of an order: the product as it was when ordered (title, imgUrl, unit amount) and the count. */
    static final class OrderItem {
        int commodityId, num;
        String title, imgUrl, amount;
    }

    /** An order of an account. status as the app's order tabs read it: "0" 未支付, "1" 待发货, "2" 已发货, "3" 退换中,
     *  "4" 已关闭 (also where a confirmed receipt goes). sumAmount the items' total; couponAmout what is left to pay
     *  after the coupon (userCouponId) or "" without one; points true for a points order (paid in 积分 at once). */
    static final class Order {
        int id, partnerId, addressId;
        Integer userCouponId;
        String orderNo, status, sumAmount, couponAmout, expressNumber, orderTime, payType;
        String receiverName, receiverMobile, receiverAddress;
        boolean points;
        List<OrderItem> items = new ArrayList<>();
    }

    /** A coupon held by account userId: reducePrice off an order of at least minPrice, valid startTime..endTime;
     *  used once an order took it (usedOrder its orderNo). */
    static final class Coupon {
        int userCouponId, couponId, userId, reducePrice, minPrice;
        String name, remark, startTime, endTime, createTime, usedOrder;
        boolean used;
    }

    /** A credit card product of the quick application (快速办卡): single ones show under the second tab. */
    static final class CardProduct {
        int merCardId, bankId, gatewayId, sort;
        double cardAmount;
        String merCardName, merCardImg, littleFlag, labelTitle, cardTitle, cardContent, cardType, settlementRules,
                supportCity;
        boolean single;
    }

    /** A credit card application started by /shopApi/createOrderApi (its page is under the stand-in). */
    static final class CardOrder {
        String orderNo, time, merCardName;
        int partnerId, merCardId, bankId;
    }

    /** An upgrade order started by /partnerApi/addGrade: unpaid (payment is not rebuilt), so the grade stays. */
    static final class GradeOrder {
        String orderNo, amount, time, status;
        int partnerId, grade;
    }

    // ---- bank cards, withdrawals, transaction types, rules ------------------------------------------------------------

    /** A settlement card (结算卡) of account partnerId: bankName found from the number's prefix; isDefault "1" for the
     *  account's default card (its first), else "0". */
    static final class BankCard {
        int cardId, partnerId;
        String bankName, bankNo, bankPhone, isDefault, createTime;
    }

    /** A withdrawal of account partnerId: amount leaves the balance (fee is taken from what arrives), to a card
     *  (pubOrPri "1": bankName, bankNo as they were then) or to Alipay (pubOrPri "0": bankName "支付宝", bankNo the
     *  Alipay account). status "0" 失败 (the amount stays in the balance), "1" 成功, "2" 处理中. shareAmt and
     *  rewardAmt: the parts drawn from the profit-share balance (分润) and the reward balance (奖励), computed when it
     *  is made (分润 first). */
    static final class Withdrawal {
        int withdrawId, partnerId;
        String amount, fee, status, pubOrPri, bankName, bankNo, time, shareAmt, rewardAmt;
        Integer cardId;
    }

    /** A transaction type of the data screen's filter (getTtansTypes): value as Transaction.transType, name. */
    static final class TransType { String value, name; }

    /** The reward rules. A bound POS terminal is 达标 when standardNum of its transactions of at least standardMin
     *  fall in the standardDays from its binding day: its owner earns standardReward (满额奖) with the one that makes
     *  it. A merchant whose aggregated-code payments of at least codeStandardMin reach codeStandardNum in a month earns
     *  its agent codeStandardReward (开拓商户奖) with the one that makes it. */
    static final class AwardRule {
        int standardDays = 60, standardNum = 10, codeStandardNum = 5;
        String standardMin = "100.00", standardReward = "100.00", codeStandardMin = "10.00", codeStandardReward = "20.00";
    }

    /** Withdrawals: fee per withdrawal, allowed from openHour:00 until closeHour:00 by the stand-in's clock. */
    static final class WithdrawRule {
        String fee = "2.00";
        int openHour = 9, closeHour = 18;
    }

    // ---- the merchant ("business") mode --------------------------------------------------------------------------

    /** A store (门店) of merchant merchId: numeric id (what the app passes around), code ("S2001", what a store account's
     *  storeId names), the fields the store screens edit, and the store's cashier password (set by /wap/resetPassword,
     *  null before). */
    static final class Store {
        int id, merchId;
        String code, name, contacts, phone, address, email, password, pwdResetTime;
    }

    /** A terminal of the merchant's own (not an agent's machine: those are Terminals bound to the merchant) as the
     *  merchant's terminal list names them: type (1 POS, 4 手机, 5 台卡, 6 第三方, 7 收银台, 10 收银中间件, ...), the store
     *  it stands in, createdate ("yyyy-MM-dd"). The aggregated-code payments of its merchant come in through its first
     *  such terminal. */
    static final class StoreTerminal {
        String terminalno, storeId, payname, terminalbrand, terminalmodel, terminalver, terminalmac, qrcodeno, createdate;
        int merchId, type;
    }

    /** A WeChat voucher batch (代金券批次) created by account partnerId: amounts in cents as WeChat takes them
     *  (couponAmount, transactionMinimum, maxAmount); couponStatus 0 未激活, 1 已激活; times "yyyy-MM-dd HH:mm:ss". */
    static final class Stock {
        int id, partnerId, maxCoupons, maxCouponsPerUser;
        long couponAmount, transactionMinimum, maxAmount;
        String stockId, stockName, beginTime, endTime, createTime, activeTime;
        int couponStatus;
        boolean naturalPersonLimit, preventApiAbuse, noCash;
    }

    /** A settlement (清算) of merchant merchId that failed: the one of the trades of tradeDate, with the reason. */
    static final class SettleFailure {
        int merchId;
        String tradeDate, reason;
    }

    /** A signed product (签约信息) of merchant merchId: its rates, each a fixed rate or the application field it is
     *  taken from (rateWx, rateAlipay, rateUnionpay). */
    static final class Contract {
        int merchId;
        String name, signTime, settleCycle, status;
        List<ContractRate> rates = new ArrayList<>();
    }

    static final class ContractRate { String name, rate, field, cap; }

    /** A service package a merchant can buy (精选商家): its price in whole yuan. */
    static final class ServicePackage {
        int id, days;
        String name, price, remark;
    }

    /** An order of a service package by account partnerId: payment is not rebuilt, so it stays "0" 未支付. */
    static final class ServiceOrder {
        int id, partnerId, packageId;
        String orderNo, amount, payType, time, status;
    }

    /** A notice (typeId 1 平台公告) or an FAQ entry (typeId 2 常见问题): content is its HTML. */
    static final class Notice {
        int noticeId, typeId;
        String title, imgUrl, createTime, remark, content;
    }

    /** A released app version of the version history (系统消息). */
    static final class VersionNote {
        int id;
        String version, remark, createTime, isUpdate, url;
    }

    // ---- policy templates, counter payment ---------------------------------------------------------------------------

    /** A policy template (政策模板) of kind "settle" (结算政策: rates as fractions, "0.0055" is 0.55%), "device" (机具政策:
     *  rewards for terminals of typeId) or "draw" (提现政策), owned by the account partnerId, or a platform preset
     *  (partnerId 0: what getPrePolicy offers). fields holds its values under the names the app sends and reads
     *  (posCreditRate, activateReward, shareDrawfee, ...). partners: the accounts it applies to (相关伙伴) — their own
     *  policy of that kind (我的政策) — set in the seed, and for a settlement template by the terminal transfer that
     *  picks it (SelectFPActivity). */
    static final class Policy {
        int policyId, partnerId;
        Integer typeId;
        String kind, name, createTime, updateTime;
        Map<String, String> fields = new LinkedHashMap<>();
        List<Integer> partners = new ArrayList<>();
    }

    /** A change of a policy template (修改政策记录): its name and values before and after, the accounts it applied to
     *  then (appliedTo: whose policy changed), when. */
    static final class PolicyChange {
        int changeId, policyId, partnerId;
        Integer typeId;
        String kind, time, nameBefore, nameAfter;
        Map<String, String> before = new LinkedHashMap<>(), after = new LinkedHashMap<>();
        List<Integer> appliedTo = new ArrayList<>();
    }

    /** Who stands above an account without an upline in 我的政策 (政策开通): the platform, with its service number. */
    static final class Platform { String name = "平台", mobile = ""; }

    /** A counter payment order (收款订单) of merchant merchId at its store storeId (code): amount in yuan; channel "qr"
     *  (a QR code the payer scans: /api/v2/shop/order/orderByCode, /pay/110/qrpay) or "scan" (the payer's code scanned:
     *  orderByScan, /pay/110/barcodepay) with payCode and payType ("1" 微信, "2" 支付宝, "3" 银联; "0" not known yet);
     *  terminalId/terminalTrace/terminalTime as a /pay/110 call sent them. Payment is not rebuilt: status stays "0"
     *  未支付. */
    static final class CounterOrder {
        int id, merchId, accountId;
        String orderNo, storeId, amount, channel, payCode, payType, mark, terminalId, terminalTrace, terminalTime,
                createTime, status;
    }

    private static final class Seed {
        List<Account> accounts = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<Bank> banks = new ArrayList<>();
        List<Branch> branches = new ArrayList<>();
        List<Area> provinces = new ArrayList<>();
        String version = "1.1.1";
        List<DeviceType> deviceTypes = new ArrayList<>();
        List<Terminal> terminals = new ArrayList<>();
        List<Transfer> transfers = new ArrayList<>();
        List<Application> applications = new ArrayList<>();
        String now = "2024-06-18 10:00:00";
        List<Grade> grades = new ArrayList<>();
        List<Transaction> transactions = new ArrayList<>();
        List<ShopType> shopTypes = new ArrayList<>();
        List<Commodity> commodities = new ArrayList<>();
        List<CartLine> carts = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<CardProduct> cardProducts = new ArrayList<>();
        List<String> posters = new ArrayList<>();
        List<BankCard> bankCards = new ArrayList<>();
        List<Withdrawal> withdrawals = new ArrayList<>();
        List<TransType> transTypes = new ArrayList<>();
        AwardRule awardRule = new AwardRule();
        WithdrawRule withdrawRule = new WithdrawRule();
        List<Store> stores = new ArrayList<>();
        List<StoreTerminal> storeTerminals = new ArrayList<>();
        List<Stock> stocks = new ArrayList<>();
        List<SettleFailure> settleFailures = new ArrayList<>();
        List<Contract> contracts = new ArrayList<>();
        List<ServicePackage> servicePackages = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        List<VersionNote> versions = new ArrayList<>();
        List<String> banners = new ArrayList<>();
        String andStatus = "1";
        List<Policy> policies = new ArrayList<>();
        List<PolicyChange> policyChanges = new ArrayList<>();
        Platform platform = new Platform();
    }

    static final Gson GSON = new Gson();
    private static String seedText;

    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> sentCodes = new HashMap<>();
    final Map<String, String> pendingCodes = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    final List<Address> addresses = new ArrayList<>();
    final List<Bank> banks;
    final List<Branch> branches;
    final List<Area> provinces;
    /** The latest app version answered by /areaApi/version. */
    String version;
    final List<DeviceType> deviceTypes;
    final List<Terminal> terminals;
    final List<Transfer> transfers;
    final List<Application> applications;
    /** Uploaded photos by number (the n of /static/upload/n.jpg). */
    final Map<Integer, Upload> uploads = new LinkedHashMap<>();
    /** The stand-in's clock ("yyyy-MM-dd HH:mm:ss"): stamped on what is created or changed; from the seed, tests may set it. */
    String now;
    // shop, cart, orders, coupons, credit cards, transactions and profit share, grades, posters
    final List<Grade> grades;
    final List<Transaction> transactions;
    /** Profit shares, computed from the transactions when the state is built (grades as they are then). */
    final List<Rake> rakes = new ArrayList<>();
    final List<ShopType> shopTypes;
    final List<Commodity> commodities;
    final List<CartLine> carts;
    final List<Order> orders;
    final List<Coupon> coupons;
    final List<CardProduct> cardProducts;
    final List<CardOrder> cardOrders = new ArrayList<>();
    final List<GradeOrder> gradeOrders = new ArrayList<>();
    /** Poster image URLs of the invitation screen (邀请合伙人). */
    final List<String> posters;
    // bank cards, withdrawals, transaction types, rules
    final List<BankCard> bankCards;
    final List<Withdrawal> withdrawals;
    final List<TransType> transTypes;
    final AwardRule awardRule;
    final WithdrawRule withdrawRule;
    // the merchant ("business") mode
    final List<Store> stores;
    final List<StoreTerminal> storeTerminals;
    final List<Stock> stocks;
    final List<SettleFailure> settleFailures;
    final List<Contract> contracts;
    final List<ServicePackage> servicePackages;
    final List<ServiceOrder> serviceOrders = new ArrayList<>();
    final List<Notice> notices;
    final List<VersionNote> versions;
    // the agent's home
    /** Banner image URLs of the agent's home (/areaApi/queryImgList). */
    final List<String> banners;
    /** The feature switch answered by /areaApi/ANDapiStatus as data.status: "1" shows the home's quick-card (快速办卡)
     *  entry and the section below it, anything else hides them; null answers data without a status (the app then
     *  leaves the home as it is). From the seed ("1"); tests may set it. */
    String andStatus;
    // policy templates, counter payment
    final List<Policy> policies;
    final List<PolicyChange> policyChanges;
    final Platform platform;
    final List<CounterOrder> counterOrders = new ArrayList<>();

    State() {
        Seed seed = GSON.fromJson(seedText(), Seed.class);
        for (Account a : seed.accounts) accounts.put(a.id, a);
        addresses.addAll(seed.addresses);
        banks = seed.banks;
        branches = seed.branches;
        provinces = seed.provinces;
        version = seed.version;
        deviceTypes = seed.deviceTypes;
        terminals = seed.terminals;
        transfers = seed.transfers;
        applications = seed.applications;
        now = seed.now;
        grades = seed.grades;
        transactions = seed.transactions;
        shopTypes = seed.shopTypes;
        commodities = seed.commodities;
        carts = seed.carts;
        orders = seed.orders;
        coupons = seed.coupons;
        cardProducts = seed.cardProducts;
        posters = seed.posters;
        bankCards = seed.bankCards;
        withdrawals = seed.withdrawals;
        transTypes = seed.transTypes;
        awardRule = seed.awardRule;
        withdrawRule = seed.withdrawRule;
        stores = seed.stores;
        storeTerminals = seed.storeTerminals;
        stocks = seed.stocks;
        settleFailures = seed.settleFailures;
        contracts = seed.contracts;
        servicePackages = seed.servicePackages;
        notices = seed.notices;
        versions = seed.versions;
        banners = seed.banners;
        andStatus = seed.andStatus;
        policies = seed.policies;
        policyChanges = seed.policyChanges;
        platform = seed.platform;
        for (Transaction t : transactions) BusinessApi.storeOf(this, t);
        for (Order o : orders) ShopApi.complete(this, o);
        for (Transaction t : transactions) TradeApi.share(this, t);
        EarningsApi.splitSeedWithdrawals(this);
    }

    void setNow(String time) {
        String t = time == null ? "" : time.trim();
        if (t.matches("\\d{4}-\\d{2}-\\d{2}")) t += " 10:00:00";
        if (!t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) throw new IllegalArgumentException("not yyyy-MM-dd[ HH:mm:ss]: " + time);
        now = t;
    }

    /** Moves the clock to that day ("yyyy-MM-dd", same hour) and every transaction, profit share, terminal binding and
     *  settlement failure by as many days, so that screens that take their dates from the device's clock find the
     *  seed's recent trades and rewards. */
    void setToday(String day) {
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(now.substring(0, 10)), java.time.LocalDate.parse(day));
        now = day + now.substring(10);
        for (Transaction t : transactions) t.time = java.time.LocalDate.parse(t.time.substring(0, 10)).plusDays(days) + t.time.substring(10);
        for (Rake k : rakes) k.time = java.time.LocalDate.parse(k.time.substring(0, 10)).plusDays(days) + k.time.substring(10);
        for (Terminal d : terminals) if (d.bindTime != null) d.bindTime = java.time.LocalDate.parse(d.bindTime.substring(0, 10)).plusDays(days) + d.bindTime.substring(10);
        for (SettleFailure f : settleFailures) f.tradeDate = java.time.LocalDate.parse(f.tradeDate).plusDays(days).toString();
    }

    DeviceType deviceType(int typeId) {
        for (DeviceType t : deviceTypes) if (t.typeId == typeId) return t;
        return null;
    }

    String typeName(int typeId) {
        DeviceType t = deviceType(typeId);
        return t == null ? "" : t.name;
    }

    Terminal terminalBySn(String sn) {
        for (Terminal t : terminals) if (t.sn.equalsIgnoreCase(sn)) return t;
        return null;
    }

    Application application(int applyId) {
        for (Application a : applications) if (a.applyId == applyId) return a;
        return null;
    }

    /** The approved application whose merchant has that id, or null. */
    Application merchant(int merchId) {
        for (Application a : applications) if (merchId != 0 && a.merchId == merchId && "2".equals(a.status)) return a;
        return null;
    }

    int nextApplyId() {
        int max = 500;
        for (Application a : applications) max = Math.max(max, a.applyId);
        return max + 1;
    }

    int nextTransferId() {
        int max = 800;
        for (Transfer t : transfers) max = Math.max(max, t.transferId);
        return max + 1;
    }

    /** The open agent accounts (not store accounts) whose parent is partnerId, in id order. */
    List<Account> downline(int partnerId) {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (!a.closed && !a.isStore() && a.parentId != null && a.parentId == partnerId) out.add(a);
        }
        return out;
    }

    /** The name an account goes by in lists: its real name, else its nickname, else its mobile. */
    static String displayName(Account a) {
        if (a.customerName != null && !a.customerName.isEmpty()) return a.customerName;
        if (a.nickname != null && !a.nickname.isEmpty()) return a.nickname;
        return a.mobile;
    }

    /** The open (not closed) account with that id, or null. */
    Account open(int id) {
        Account a = accounts.get(id);
        return a == null || a.closed ? null : a;
    }

    /** The account's addresses, its default first, then in the order they were added. */
    List<Address> addressesOf(int partnerId) {
        List<Address> out = new ArrayList<>();
        for (Address d : addresses) if (d.partnerId == partnerId && "1".equals(d.isDefault)) out.add(d);
        for (Address d : addresses) if (d.partnerId == partnerId && !"1".equals(d.isDefault)) out.add(d);
        return out;
    }

    Address address(int addressId) {
        for (Address d : addresses) if (d.addressId == addressId) return d;
        return null;
    }

    int nextAddressId() {
        int max = 3000;
        for (Address d : addresses) max = Math.max(max, d.addressId);
        return max + 1;
    }

    Account byMobile(String mobile) {
        for (Account a : accounts.values()) if (Objects.equals(a.mobile, mobile)) return a;
        return null;
    }

    Account byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : accounts.get(id);
    }

    int nextId() {
        int max = 0;
        for (int id : accounts.keySet()) max = Math.max(max, id);
        return max + 1;
    }

    String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        sentCodes.put(mobile, code);
        pendingCodes.put(mobile, code);
        return code;
    }

    /** True if code is the pending one for mobile; a matching code is used up. */
    boolean useCode(String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(pendingCodes.get(mobile))) return false;
        pendingCodes.remove(mobile);
        return true;
    }

    String newToken(Account a) {
        tokens.values().removeIf(id -> id == a.id);
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), a.id);
        return sb.toString();
    }

    String tokenOf(Account a) {
        for (Map.Entry<String, Integer> e : tokens.entrySet()) if (e.getValue() == a.id) return e.getKey();
        return null;
    }

    // ---- look-ups: grades, the shop, orders, the downline, a transaction's owner ----------------------------------

    Grade grade(int grade) {
        for (Grade g : grades) if (g.grade == grade) return g;
        return null;
    }

    /** The grade's name as the lists show it ("V2 银牌代理"); "V0 普通代理" below the table. */
    String gradeName(int grade) {
        Grade g = grade(grade);
        return g == null ? "V" + grade + " 普通代理" : g.name;
    }

    ShopType shopType(int typeId) {
        for (ShopType t : shopTypes) if (t.typeId == typeId) return t;
        return null;
    }

    Commodity commodity(int id) {
        for (Commodity c : commodities) if (c.id == id) return c;
        return null;
    }

    /** True if the product is sold in the points shop (priced in 积分). */
    boolean isPoints(Commodity c) {
        ShopType t = shopType(c.typeId);
        return t != null && t.points;
    }

    Order order(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    /** The agent accounts below partnerId at any depth (downline of downline, ...), nearest first. */
    List<Account> descendants(int partnerId) {
        List<Account> out = new ArrayList<>();
        List<Account> level = downline(partnerId);
        while (!level.isEmpty()) {
            out.addAll(level);
            List<Account> next = new ArrayList<>();
            for (Account a : level) next.addAll(downline(a.id));
            level = next;
        }
        return out;
    }

    /** The account a transaction belongs to: its terminal's owner (0 if the terminal is unknown); for an
     *  aggregated-code payment the agent of its merchant. */
    int ownerOf(Transaction t) {
        if (!t.isPos()) {
            Application m = merchant(t.merchId);
            return m == null ? 0 : m.partnerId;
        }
        Terminal d = t.sn == null ? null : terminalBySn(t.sn);
        return d == null ? 0 : d.ownerId;
    }

    static boolean isMobile(String s) { return s != null && s.matches("1\\d{10}"); }

    private static synchronized String seedText() {
        if (seedText != null) return seedText;
        List<Path> tried = new ArrayList<>();
        String prop = System.getProperty("standin.seed");
        if (prop != null) tried.add(Paths.get(prop));
        tried.add(Paths.get(System.getProperty("user.dir"), "stubs", "server", "seed.json"));
        try {
            Path classes = Paths.get(State.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            tried.add(classes.resolve("../../stubs/server/seed.json").normalize());
        } catch (Exception ignored) {
        }
        for (Path p : tried) {
            if (Files.isRegularFile(p)) {
                try {
                    return seedText = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    throw new IllegalStateException("stand-in seed unreadable: " + p, e);
                }
            }
        }
        throw new IllegalStateException("stand-in seed.json not found; tried " + tried + " (set -Dstandin.seed=...)");
    }
}
