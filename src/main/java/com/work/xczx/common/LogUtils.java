/*
 * Wraps Log.e. String.valueOf turns a null msg into the text "null" instead of passing null to
 * Log.
 */
package com.work.xczx.common;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
