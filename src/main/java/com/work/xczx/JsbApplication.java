/*
 * Sets up process-wide services once at startup and keeps the application context and the
 * registered WeChat API in static fields, so other code can reach them without an Activity.
 */
package com.work.xczx;

import android.app.Application;
import android.content.Context;

import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.work.xczx.config.Constant;

/**
 * 应用入口：初始化网络请求、微信 SDK 和侧滑返回
 */
public class JsbApplication extends Application {

    public static Context context;
    public static IWXAPI api;

    /**
     * Returns null if read before onCreate has assigned the context.
     */
    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        OkGo.getInstance().init(this);
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APPID, true);
        api.registerApp(Constant.WX_APPID);
        registerActivityLifecycleCallbacks(ParallaxHelper.getInstance());
    }
}
