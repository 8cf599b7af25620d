/*
 * Builds the absolute web addresses the app uses as public string constants and holds no other
 * state or behaviour. BASE_URL is BASE_XY plus a port, and nearly every endpoint appends a
 * slash-led path to BASE_URL. A few pages (registration and the xieyi pages) hang directly off
 * BASE_XY with no port. TZSH_URL and CODE_URL are written out in full and do not follow either
 * base. Nothing needs to be called in any order, since every value is fixed when the class is
 * compiled.
 */
package com.work.xczx.config;

/**
 * Every field is a public static final String made only from literals and other such fields, so
 * each is a compile-time constant that Java copies into any class that reads it; after editing a
 * value here, the classes that read it must be recompiled or they keep the old text.
 */
public class Api {

    /**
     * Root without a port. BASE_URL, REGIST_URL and the three xieyi pages are all built from it,
     * so changing it here moves all of them at once.
     */
    public static final String BASE_XY = "https://app-host.example";
    /**
     * Appends port 9797 to BASE_XY. The paths added later all begin with a slash, so this value
     * must not end in one or the addresses get a double slash. For example, login resolves to
     * BASE_XY + ":9797" + "/customerApi/login".
     */
    public static final String BASE_URL = BASE_XY + ":9797";

    /**
     * Built on BASE_XY rather than BASE_URL, so the registration page carries no :9797 port,
     * unlike the API endpoints.
     */
    public static final String REGIST_URL = BASE_XY + "/xczx/register.html";


    //用户相关
    public static final String checkRole = BASE_URL + "/api/v2/common/checkRole";//检查用户名是否可用
    /**
     * checkRole above sits under /api/v2/common, while register and the next three sit under
     * /customerApi, the same prefix as login, logOut and updatePwd further down.
     */
    public static final String register = BASE_URL + "/customerApi/register";//注册
    public static final String realNameAuth = BASE_URL + "/customerApi/realNameAuth";//实名认证
    /**
     * sendCode and retrievePwd are separate addresses from reset, sendAuth and resetPassword under
     * /wap, so changing one password flow's address leaves the others untouched.
     */
    public static final String sendCode = BASE_URL + "/customerApi/sendCode";//重置发送验证码
    public static final String retrievePwd = BASE_URL + "/customerApi/retrievePwd";//重置
    public static final String queryWechatVerify = BASE_URL + "/api/shop/merchant/queryWechatVerify";//用户实名信息

    /**
     * Unlike the other constants, this one ends in a question mark, so a query string appended
     * directly becomes its parameters. For example, appending "a=1" gives the path
     * /wap/bankInfo?a=1.
     */
    public static final String bankInfo = BASE_URL + "/wap/bankInfo?";


    /**
     * This is one of three upload addresses, each under a different prefix: /api/v2/common here,
     * uploadV2 under /api/v2/agent/merchant, and uploadImg under /merchApi. They are separate
     * strings, so editing one does not change the others.
     */
    public static final String uploadImgOcr = BASE_URL + "/api/v2/common/upload";//上传
    public static final String imageOcr = BASE_URL + "/merchApi/imageOcr";//ocr图片解析

    /**
     * Written as a full absolute address, so changing BASE_XY or the port has no effect on it.
     */
    public static final String TZSH_URL = "https://b-m.jlpay.com/epass/login";
    /**
     * Also absolute, not derived from BASE_XY, and it uses the http scheme. Its trailing slash
     * means an appended path segment needs no leading slash; for example, appending "x" yields the
     * root followed directly by x.
     */
    public static final String CODE_URL = "http://scan.51fenpay.com/";

    public static final String searchCardProduct = BASE_URL + "/shopApi/searchCardProduct";////信用卡还款产品

    public static final String shopType = BASE_URL + "/shopApi/shopType";//商品分类
    public static final String getDeviceType = BASE_URL + "/deviceApi/getDeviceType";//获取设备类型


    public static final String createOrderApi = BASE_URL + "/shopApi/createOrderApi";//创建订单

    public static final String userInfo = BASE_URL + "/api/v2/agent/user/info";//用户信息
    public static final String area = BASE_URL + "/api/v2/agent/merchant/area";//上送地区
    public static final String merchApply = BASE_URL + "/merchApi/merchApply";//新版上送商户
    public static final String uploadV2 = BASE_URL + "/api/v2/agent/merchant/upload";//上传
    /**
     * The field name does not match the path: queryOne resolves to /api/v2/agent/merchant/cate.
     * Match it to the server by the path string, not by the name.
     */
    public static final String queryOne = BASE_URL + "/api/v2/agent/merchant/cate";//商户类目
    public static final String newMerchInfo = BASE_URL + "/merchApi/newMerchInfo";//查询商户基本信息并返回商户文档类型
    public static final String indexProfit = BASE_URL + "/api/v2/agent/profit/index";//用户今日收益
    public static final String getMerchDetail = BASE_URL + "/merchApi/getMerchDetail";//商户详情
    /**
     * Same /merchApi prefix as getMerchDetail above, with Apply added to the last segment, so the
     * two are separate endpoints.
     */
    public static final String getMerchDetailApply = BASE_URL + "/merchApi/getMerchDetailApply";//商户详情
    public static final String getMerchList = BASE_URL + "/api/v2/agent/shops/getList";//商户列表
    public static final String countList = BASE_URL + "/api/v2/agent/shops/countList";//商户数量
    public static final String userRank = BASE_URL + "/api/v2/agent/user/userRank";//推广等级
    public static final String merchantImg = BASE_URL + "/merchApi/merchantImg";//商户照片
    public static final String storeQuery = BASE_URL + "/wap/storeQuery";//门店查询
    public static final String terminal = BASE_URL + "/wap/list/terminal";//终端列表
    public static final String updateStoreInfo = BASE_URL + "/wap/updateStoreInfo";//修改门店信息
    /**
     * The field name and the path segment use the same spelling, udpateTerminalOfStore, so the
     * name can be matched to the path as it stands.
     */
    public static final String udpateTerminalOfStore = BASE_URL + "/wap/udpateTerminalOfStore";//修改门店终端
    public static final String daily = BASE_URL + "/wap/daily";//交易日报接口
    public static final String weekly = BASE_URL + "/wap/weekly";////商户周详情
    public static final String settlement_query = BASE_URL + "/wap/settlement/query";//商户结算


    public static final String typeList = BASE_URL + "/api/v2/shop/device/typeList";//设备类型列表
    public static final String getDeviceByType = BASE_URL + "/deviceApi/getDeviceByType";//获取机具列表
    public static final String createOrder = BASE_URL + "/shopApi/createOrder";//创建订单
    public static final String detail = BASE_URL + "/api/v2/shop/order/detail";//订单详情
    public static final String data = BASE_URL + "/api/v2/shop/order/data";//订单数据统计
    public static final String shopTrade = BASE_URL + "/api/v2/shop/statistics/shopTrade";//交易统计
    public static final String payTypeInfo = BASE_URL + "/api/v2/shop/statistics/pay";//支付信息
    public static final String mallDetail = BASE_URL + "/api/v2/agent/mall/detail";//商品详情
    /**
     * This line and the next two share the /api/v2/shop/order prefix and differ only in the last
     * segment.
     */
    public static final String orderStatus = BASE_URL + "/api/v2/shop/order/orderStatus";//黑白名单订单详情
    public static final String orderByScan = BASE_URL + "/api/v2/shop/order/orderByScan";//黑白名单扫码
    public static final String orderByCode = BASE_URL + "/api/v2/shop/order/orderByCode";//黑白名单手查询



    public static final String addressList = BASE_URL + "/api/v2/agent/mall/addressList";//收货地址
    public static final String addressAdd = BASE_URL + "/api/v2/agent/mall/addressAdd";//新增收货地址
    public static final String pushSetting = BASE_URL + "/api/v2/common/pushSetting";//极光推送
    /**
     * pushGet is pushSet's path with "/get" appended: /wap/config/push/get against
     * /wap/config/push. pushSetting above lives under /api/v2/common instead.
     */
    public static final String pushGet = BASE_URL + "/wap/config/push/get";//获取推送设置
    public static final String pushSet = BASE_URL + "/wap/config/push";//修改推送设置
    public static final String reset = BASE_URL + "/wap/config/pwd/reset";//重置密码
    /**
     * sendAuth is reset's path plus "/sendAuth", so moving the reset route on the server means
     * editing both lines.
     */
    public static final String sendAuth = BASE_URL + "/wap/config/pwd/reset/sendAuth";//重置密码发送验证码
    public static final String logout = BASE_URL + "/api/v2/user/logout";//退出登录
    public static final String verify = BASE_URL + "/api/v2/agent/userverify/verify";//手机验证码验证
    public static final String dataIndex = BASE_URL + "/api/v2/agent/index/data";//首页月度，周度累计交易

    /**
     * version and versionList share the /areaApi prefix with the province, city, bank and banner
     * lookups below.
     */
    public static final String version = BASE_URL + "/areaApi/version";//版本信息
    public static final String versionList = BASE_URL + "/areaApi/versionList";//版本列表



    /**
     * The three xieyi pages are html files built on BASE_XY with no port, like REGIST_URL.
     */
    public static final String xieyi1 = BASE_XY + "/xieyi1.html";
    public static final String xieyi2 = BASE_XY + "/xieyi2.html";
    public static final String xieyi3 = BASE_XY + "/xieyi3.html";



    public static final String queryProvince = BASE_URL + "/areaApi/queryProvince";//查询省
    public static final String queryCity = BASE_URL + "/areaApi/queryCity";//查询市
    public static final String queryBank = BASE_URL + "/areaApi/queryBank";//查询银行
    public static final String queryGradeList = BASE_URL + "/areaApi/queryGradeList";//查询等级列表
    public static final String queryBankBranch = BASE_URL + "/areaApi/queryBankBranch";//查询支行
    public static final String queryImgList = BASE_URL + "/areaApi/queryImgList";//查询首页轮播图
    /**
     * queryImgList, hbImgList and zyImgList are three separate banner-list paths under /areaApi.
     */
    public static final String hbImgList = BASE_URL + "/areaApi/hbImgList";//查询鸿邦首页轮播图
    public static final String zyImgList = BASE_URL + "/areaApi/zyImgList";//查询中云首页轮播图

    public static final String uploadImg = BASE_URL + "/merchApi/upload";//上传


    public static final String rateInfo = BASE_URL + "/wap/rateInfo";//费率信息
    public static final String activeDetail = BASE_URL + "/deviceApi/activeDetail";//激活信息
    public static final String getCoupon = BASE_URL + "/partnerApi/getCoupon";//领取优惠券
    //个人中心接口
    public static final String getMyMerchTeam = BASE_URL + "/merchApi/getMyMerchTeam";//获取我的商户团队
    public static final String transferMerch = BASE_URL + "/merchApi/transferMerch";//商户转让
    /**
     * transferMerch uses /merchApi and transferDevice uses /deviceApi, so the two transfer actions
     * go to different server groups.
     */
    public static final String transferDevice = BASE_URL + "/deviceApi/transferDevice";//终端调拨
    public static final String getDeviceNumByType = BASE_URL + "/deviceApi/getDeviceNumByType";//获取机具数量
    public static final String bindDevice = BASE_URL + "/deviceApi/bindDevice";//绑定终端
    public static final String getMyDevice = BASE_URL + "/deviceApi/getMyDevice";//获取机具列表
    public static final String bindHorn = BASE_URL + "/deviceApi/bindHorn";//绑定音柱
    public static final String getTransDeviceList = BASE_URL + "/deviceApi/getTransDeviceList";//获取交易设备
    public static final String getPosTransDetail = BASE_URL + "/deviceApi/getPosTransDetail";//获取pos设备详情
    public static final String rokePos = BASE_URL + "/deviceApi/rokePos";//Pos返佣详情
    public static final String profitPos = BASE_URL + "/deviceApi/profitPos";//获取pos总收益等信息
    public static final String profitCard = BASE_URL + "/transApi/profitCard";//卡交易收益
    public static final String getRakeSumPOS = BASE_URL + "/partnerApi/getRakeSumPOS";//获取pos昨日，本周，本月收益
    public static final String getRakeRecord = BASE_URL + "/rakeRecordApi/getRakeRecord";//获取收益列表
    public static final String getTransCount = BASE_URL + "/transApi/getTransCount";//交易途径数量
    public static final String getTransCodeDetail = BASE_URL + "/transApi/getTransCodeDetail";//获取码交易详情
    public static final String getMonth = BASE_URL + "/rakeRecordApi/getMonth";//获取总收益和今年每个月收益
    public static final String getAwardRecord = BASE_URL + "/rakeRecordApi/getAwardRecord";//获取奖励列表
    public static final String getTransDetail = BASE_URL + "/transApi/getTransDetail";//交易收益详情
    public static final String getRakeSum = BASE_URL + "/partnerApi/getRakeSum";//获取家兄弟、他行、收益分成、我的店铺各自的收益
    /**
     * The identifier and the path both read getTtansTypes, so the name matches the path text as it
     * stands.
     */
    public static final String getTtansTypes = BASE_URL + "/transApi/getTtansTypes";//获取推广交易
    public static final String getTransNumAward = BASE_URL + "/transApi/getTransNumAward";//推广二维码达标量
    public static final String getMyTeam = BASE_URL + "/partnerApi/getMyTeam";//获取我的团队
    public static final String getDeviceAward = BASE_URL + "/transApi/getDeviceAward";//获取pos达标奖励
    public static final String getSubPartnerDetail = BASE_URL + "/partnerApi/getSubPartnerDetail";//获取子合伙人信息详情
    public static final String getCustomerInfo = BASE_URL + "/customerApi/getCustomerInfo";//获取合伙人信息
    public static final String getSubPartner = BASE_URL + "/partnerApi/getSubPartner";//获取我的所有子合伙人
    public static final String getDirectlyProfit = BASE_URL + "/partnerApi/getDirectlyProfit";//获取合伙人数量
    public static final String getBalance = BASE_URL + "/partnerApi/getBalance";//获取提现余额
    public static final String getBalanceDetail = BASE_URL + "/partnerApi/getBalanceDetail";//获取余额明细
    public static final String setFlag = BASE_URL + "/partnerApi/setFlag";//修改合伙人的团队标题
    public static final String getPolicy = BASE_URL + "/partnerApi/getPolicy";//收益分成政策
    public static final String getPolicy2 = BASE_URL + "/partnerApi/getPolicy2";//获取收益分成政策
    public static final String updateGrade = BASE_URL + "/partnerApi/updateGrade";//修改等级
    public static final String addGrade = BASE_URL + "/partnerApi/addGrade";//增加等级
    public static final String allExpInc = BASE_URL + "/partnerApi/allExpInc";//今日收益与我的团队
    public static final String todayTeam = BASE_URL + "/partnerApi/todayTeam";//今日团队数据
    public static final String posTodayTeam = BASE_URL + "/partnerApi/posTodayTeam";//今日团队pos数据
    public static final String getCouponList = BASE_URL + "/partnerApi/getCouponList";//查询优惠券列表
    public static final String getWeekNew = BASE_URL + "/partnerApi/getWeekNew";//我的收益(柱状图)
    /**
     * A trailing d marks the /deviceApi version of a chart path. getWeekNew and getYearNew use
     * /partnerApi, while getWeekNewd and getYearNewd reuse the same final segment under
     * /deviceApi.
     */
    public static final String getWeekNewd = BASE_URL + "/deviceApi/getWeekNew";//本周各终端业绩排名(柱状图)
    public static final String getYearNew = BASE_URL + "/partnerApi/getYearNew";//我的收益年(柱状图)
    public static final String getYearNewd = BASE_URL + "/deviceApi/getYearNew";//本年各终端业绩排名(柱状图)

    /**
     * The letter before the underscore picks the prefix: m_ is /merchApi, t_ is /transApi and r_
     * is /rakeRecordApi, each followed by the shared getWeekNew or getYearNew segment.
     */
    public static final String m_getWeekNew = BASE_URL + "/merchApi/getWeekNew";//商户流水月（柱状图）
    public static final String m_getYearNew = BASE_URL + "/merchApi/getYearNew";//商户流水年（柱状图）
    public static final String t_getWeekNew = BASE_URL + "/transApi/getWeekNew";//交易收益月（柱状图）
    public static final String t_getYearNew = BASE_URL + "/transApi/getYearNew";//交易收益年（柱状图）
    public static final String t_getWeek = BASE_URL + "/transApi/getWeek";//交易周详情
    public static final String r_getWeekNew = BASE_URL + "/rakeRecordApi/getWeekNew";//收益周数据
    public static final String r_getYearNew = BASE_URL + "/rakeRecordApi/getYearNew";//收益年数据

    public static final String s_getPrePolicy = BASE_URL + "/settlePolicyApi/getPrePolicy";//获取原有模板列表
    public static final String s_updatePolicy = BASE_URL + "/settlePolicyApi/updatePolicy";//修改自定义结算分成详情
    public static final String s_updateHistory = BASE_URL + "/settlePolicyApi/updateHistory";//查询修改政策的历史记录
    public static final String s_myPolicy = BASE_URL + "/settlePolicyApi/myPolicy";//查询我的自定义结算分成政策
    public static final String s_deletePolicy = BASE_URL + "/settlePolicyApi/deletePolicy";//删除自定义结算分成政策接口
    public static final String s_addPolicy = BASE_URL + "/settlePolicyApi/addPolicy";//设置商户分成政策管理
    public static final String s_settlePartnerNum = BASE_URL + "/settlePolicyApi/settlePartnerNum";//查询结算团队人数

    public static final String d_getPrePolicy = BASE_URL + "/devicePolicyApi/getPrePolicy";//获取原有模板列表
    public static final String d_updatePolicy = BASE_URL + "/devicePolicyApi/updatePolicy";//修改自定义激活分成详情
    public static final String d_updateHistory = BASE_URL + "/devicePolicyApi/updateHistory";//查询修改政策的历史记录
    public static final String d_myPolicy = BASE_URL + "/devicePolicyApi/myPolicy";//查询我的自定义激活分成政策
    public static final String d_deletePolicy = BASE_URL + "/devicePolicyApi/deletePolicy";//删除自定义激活分成政策接口
    /**
     * d_addPolicy follows the same pattern as s_addPolicy and addPolicy, differing only in its
     * /devicePolicyApi prefix.
     */
    public static final String d_addPolicy = BASE_URL + "/devicePolicyApi/addPolicy";//设置商户分成政策管理


    public static final String getCouponByPartnerId = BASE_URL + "/wxCouponApi/getCouponByPartnerId";//查询用户拥有的优惠券
    public static final String getNewMessageById = BASE_URL + "/areaApi/getNewMessageById";//根据用户id查询消息
    public static final String getNewMessage = BASE_URL + "/areaApi/getNewMessage";//查询全部消息


    public static final String getPrePolicy = BASE_URL + "/policyApi/getPrePolicy";//获取原有模板列表
    public static final String updatePolicy = BASE_URL + "/policyApi/updatePolicy";//修改自定义分成详情
    public static final String updateHistory = BASE_URL + "/policyApi/updateHistory";//查询修改政策的历史记录
    public static final String myPolicy = BASE_URL + "/policyApi/myPolicy";//查询我的自定义分成政策
    public static final String deletePolicy = BASE_URL + "/policyApi/deletePolicy";//删除自定义的分成政策
    public static final String addPolicy = BASE_URL + "/policyApi/addPolicy";//设置商户分成政策管理


    public static final String getMerchBank = BASE_URL + "/merchApi/getMerchBank";//商户银行信息


    /**
     * Another /areaApi path, built like the others as BASE_URL plus a fixed path.
     */
    public static final String ANDapiStatus = BASE_URL + "/areaApi/ANDapiStatus";


    /*------------------------优惠券相关接口-------------------------*/
    public static final String activeCoupon = BASE_URL + "/wxCouponApi/activeCoupon";//优惠券激活
    public static final String createCoupon = BASE_URL + "/wxCouponApi/createCoupon";//发布优惠券
    public static final String getStocksInfo = BASE_URL + "/wxCouponApi/getStocksInfo";//查询优惠券信息
    /*------------------------结束-------------------------------*/


    /*--------------------------收货地址相关接口---------------------------*/
    public static final String myAddress = BASE_URL + "/addressApi/myAddress";//个人地址列表
    public static final String addAddress = BASE_URL + "/addressApi/addAddress";//添加个人地址
    public static final String updateAddress = BASE_URL + "/addressApi/updateAddress";//修改个人地址
    public static final String deleteAddress = BASE_URL + "/addressApi/deleteAddress";//删除个人地址
    /*-----------------------------结束--------------------------------*/


    /*---------------------------个人银行相关接口--------------------------*/
    public static final String myBank = BASE_URL + "/bankApi/myBank";//个人银行列表
    /**
     * This line and the next two share /bankApi with myBank, separate from bankInfo, queryBank and
     * getMerchBank.
     */
    public static final String addBank = BASE_URL + "/bankApi/addBank";//添加银行卡信息
    public static final String updateBank = BASE_URL + "/bankApi/updateBank";//修改银行卡信息
    public static final String deleteBank = BASE_URL + "/bankApi/deleteBank";//删除银行卡信息
    /*-----------------------------结束---------------------------------*/


    /*---------------------商城相关接口-----------------*/
    public static final String commodityDetail = BASE_URL + "/shopApi/commodityDetail";//商品详情
    public static final String cartDetail = BASE_URL + "/shopApi/cartDetail";//购物车商品列表
    /**
     * createOrderJF and orderJFList end their path segments in JF, separating them from
     * createOrder and orderList under the same /shopApi prefix.
     */
    public static final String createOrderJF = BASE_URL + "/shopApi/createOrderJF";//创建积分订单
    public static final String addCart = BASE_URL + "/shopApi/addCart";//添加到选购列表
    public static final String upgradeOrder = BASE_URL + "/shopApi/upgradeOrder";//创建升级订单
    public static final String shopDetail = BASE_URL + "/shopApi/shopDetail";//商品详情
    public static final String orderDetail = BASE_URL + "/shopApi/orderDetail";//订单详情
    /**
     * upOrder and addCart are both /shopApi paths, and each resolves to its own endpoint.
     */
    public static final String upOrder = BASE_URL + "/shopApi/upOrder";//删除到选购列表
    public static final String orderJFList = BASE_URL + "/shopApi/orderJFList";//订单列表
    public static final String orderList = BASE_URL + "/shopApi/orderList";//订单列表
    /*----------------- 结束 --------------*/


    //登录
    public static final String login = BASE_URL + "/customerApi/login";//登录
    public static final String logOut = BASE_URL + "/customerApi/logOut";//登出
    public static final String updatePwd = BASE_URL + "/customerApi/updatePwd";//修改密码
    public static final String withdrawRecord = BASE_URL + "/customerApi/withdrawRecord";//查询提现记录
    public static final String withdraw = BASE_URL + "/customerApi/withdraw";//发起提现

    //分配终端
    public static final String getSubMerch = BASE_URL + "/merchApi/getSubMerch";//查询商户列表
    /**
     * getSubMerch and getSubMerchTrans share /merchApi and differ only in the Trans suffix.
     */
    public static final String getSubMerchTrans = BASE_URL + "/merchApi/getSubMerchTrans";//查询交易商户列表

    /**
     * barcodepay, qrpay and query all share the /pay/110/ segment, so changing it on the server
     * means editing all three.
     */
    public static final String barcodepay = BASE_URL + "/pay/110/barcodepay";//被扫
    public static final String qrpay = BASE_URL + "/pay/110/qrpay";//主扫
    public static final String query = BASE_URL + "/pay/110/query";//查询

    //历史记录
    public static final String transferHistory = BASE_URL + "/transferHistoryApi/transferHistory";//交易历史列表 包括流水记录
    /**
     * The identifier and the path both read transferDetaile, so it pairs with transferHistory
     * under /transferHistoryApi.
     */
    public static final String transferDetaile = BASE_URL + "/transferHistoryApi/transferDetaile";//交易历史详情

    /**
     * resetPassword and tradeQuery sit under /wap directly, not under /wap/config like reset and
     * sendAuth.
     */
    public static final String resetPassword = BASE_URL + "/wap/resetPassword";//重置密码
    public static final String tradeQuery = BASE_URL + "/wap/tradeQuery";//交易查询


}
