// Stand-in for Umeng push (com.umeng.message), whose served artifact lacks this API:
// a small working replacement. UmengNotificationClickHandler: opens what a clicked message asks for.
package com.umeng.message;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import java.util.Map;

public class UmengNotificationClickHandler {

    private static final String TAG = "UmengClickHandler";

    public UmengNotificationClickHandler() {
    }

    /**
     * "go_app" starts the app's launch activity, "go_url" views the url, "go_activity" starts the
     * named activity class; the message's extra values are added to app and activity intents.
     */
    public void handleMessage(Context context, UMessage msg) {
        if (context == null || msg == null) {
            return;
        }
        Intent intent = null;
        if ("go_app".equals(msg.afterOpen)) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            putExtras(intent, msg);
        } else if ("go_url".equals(msg.afterOpen)) {
            if (!TextUtils.isEmpty(msg.url)) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url.trim()));
            }
        } else if ("go_activity".equals(msg.afterOpen)) {
            if (!TextUtils.isEmpty(msg.activity)) {
                intent = new Intent().setClassName(context, msg.activity.trim());
                putExtras(intent, msg);
            }
        }
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no activity for " + intent, e);
        }
    }

    private static void putExtras(Intent intent, UMessage msg) {
        if (intent == null) {
            return;
        }
        for (Map.Entry<String, String> e : msg.extra.entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
    }
}
