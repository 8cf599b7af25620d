/*
 * Writes a push opt-in flag into its own private SharedPreferences file. Each getInstance call
 * builds a fresh wrapper around the application Context's preferences. The write uses apply, so it
 * lands in memory at once and on disk later.
 */
package com.work.xczx.umeng;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 推送相关的本地设置（SharedPreferences 文件 "umeng_push_setting"）
 */
public class MyPreferences {

    private static final String PREFS_NAME = "umeng_push_setting";
    private static final String KEY_AGREE_PRIVACY = "key_agree_privacy_agreement";

    private final SharedPreferences preferences;

    private MyPreferences(Context context) {
        // getApplicationContext keeps the wrapper from holding on to an Activity that was passed
        // in as the context.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 不缓存实例：SharedPreferences 本身由系统按文件名缓存，这里每次按传入的 Context 取，
     * 不会拿着已经销毁的 Application 的 Context。
     */
    public static MyPreferences getInstance(Context context) {
        return new MyPreferences(context);
    }

    /**
     * 是否同意（开启）推送，关闭推送时存 false
     */
    public void setAgreePrivacyAgreement(boolean agree) {
        preferences.edit().putBoolean(KEY_AGREE_PRIVACY, agree).apply();
    }
}
