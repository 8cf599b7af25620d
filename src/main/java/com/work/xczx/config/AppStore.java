/*
 * Process-wide shared state and constants held in static fields: login, customer, device and
 * business data cached after API calls, the token that requests send as a header, payment type
 * codes and list load and refresh codes. Nothing here is saved to storage, so the mutable values
 * reset when the process restarts until calls such as ApiUtils.login fill them again.
 */
package com.work.xczx.config;

import com.lzy.okgo.model.HttpHeaders;
import com.work.xczx.bean.CustomerInfo;
import com.work.xczx.bean.DeviceBean;
import com.work.xczx.bean.LoginData;
import com.work.xczx.business.bean.TansCountBean;
import com.work.xczx.business.bean.UserInfoBean;

public class AppStore {
    public static int REGIST_TYPE=1;
    public static String storeId = "";
    public static String storeName = "";
    public static final String mediaType_aj = "application/json";
    /**
     * One shared mutable headers instance for the whole process.
     */
    public static HttpHeaders headers = new HttpHeaders();
    public static final String WIFI_DOWN_AOK = "wifi_down_apk";//wifi下载
    public static int net_connect = -1;//网络检测结果
    public static boolean isShow = false;
    public static int shopType;//店铺类型
    public static final String version_url = "url";
    public static final int WXPAY = 1;//微信
    public static final int ALIPAY = 2;//支付宝
    public static final int JFPAY = 3;
    public static final String APK_VERSION = "APK_VERSION";
    public static UserInfoBean userInfoBean;
    public static DeviceBean.DataBean deviceBean;
    public static TansCountBean.DataBean businessData;
    public static String deviceToken;
    public static String nextDLSname;
    public static int LOGIN_TYPE=2;
    public static double CATCHMONEY;
    public static  String token = "";
    public static final int LOAD=101;
    public static final int REFRESH=100;
    //默认微信支付
    public static int PAY_TYPE=WXPAY;
    //公钥加密密码
    public static final String PWD_PUBLIC_KEY="MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApVIcqLHYGJ0d1ZeGPDBL4cfutgumlk6CeIFTzXjY5NLyEMl9hcnL4ji3bay4iqIZe203p3wpU6JTZO9LR/o8X1NyV0kQn+SSYuSTCWtKN5YgbjIu0nlK6Fuu518+XlxRtcSufgJUkWmc1NbEcxNagQTSibIRHSMpQLJFheZlnl5sIzD3OeENqW7MMawLAu9s9aIl/FqB4VURO2YNDYiXcLFfyIoiIwe4HlIw5LX8aFP104A5QfbTXyvVPhrsKMWMmIpgcep/qucoU+46QQZw2H9XRNFgnuujg0cgva38TPOtfzrz176ePdVarQjZn3m6oOrls0qwJlOolU7gwAz5JwIDAQAB";
    /**
     * Null until a login succeeds; createOrder reads its id without a null check.
     */
    public static LoginData loginData;
    public static CustomerInfo customerInfo;
}
