/*
 * Shows a short Toast; it must run on a thread with a Looper, normally the main thread.
 */
package com.work.xczx.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class T {

    public static void showShort(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
