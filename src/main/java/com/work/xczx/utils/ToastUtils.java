/*
 * Shows a short or long Toast through JsbApplication.getAppContext(), so callers need no Context
 * of their own.
 */
package com.work.xczx.utils;

import android.widget.Toast;

import com.work.xczx.JsbApplication;

/**
 * 不需要传 Context 的 Toast 工具
 */
public class ToastUtils {

    public static void showShort(CharSequence msg) {
        Toast.makeText(JsbApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence msg) {
        Toast.makeText(JsbApplication.getAppContext(), msg, Toast.LENGTH_LONG).show();
    }
}
