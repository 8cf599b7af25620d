/*
 * Fixed app-wide values: page size and list load states, HTTP status codes, default image resource
 * ids, network state codes, payment type codes and external page addresses.
 */
package com.work.xczx.config;

import android.os.Environment;

import com.work.xczx.R;

import java.io.File;

public class Constant {
    public static final int PAGE_SIZE = 10;
    public static final int LOAD = 1;
    /**
     * These payment codes differ from AppStore's (WXPAY is 2 here, 1 there), so values from the
     * two classes must not be mixed.
     */
    public static int WXPAY = 2;
    /**
     * Computed once when the class loads, from the external storage root; the directory is not
     * created here.
     */
    public static final File CACHE_FILE = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/fzfCach");

    public static final int REFRESH = 0;
    public static final int EMPTY = 2;
    public static final int STATUS_1 = 0;
    public static final int STATUS_ERROR = 0;
    public static final int STATUS_401 = 401;//token 过期
    public static final int STATUS_500 = 500;
    public static final int DEFAULT_HEAD = R.mipmap.default_head;
    public static final int DEFAULT_BG = R.mipmap.default_bg;
    public static final int ERROR_ICON = R.mipmap.error_icon;
    public static final int ERROR_ICON_PRESS = R.mipmap.error_icon_press;


    //网络状态
    public static int WIFI_AND_NET = 1001;//有wifi和网络
    public static int ONLY_WIFI = 1002;//只有wifi
    public static int ONLY_NET = 1003;//只有网络
    public static int NO_WIFI_AND_NET = 1004;//无wifi无网络

    public static String WX_APPID="YOUR_WX_APPID";

    public static String ALI_SECRET="";
    public static String ALI_ID="";
    public static int ALIPAY=1;
    public static int HONGBAO=3;
    public static int PAY_TYPE=2;
    public static final String DSTY="https://shop1.example/";
    public static final String PLUME="https://shop2.example/";
    public static final String TEACH_URL="https://teach.example/s/guide";
}
