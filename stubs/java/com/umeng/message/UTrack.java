// Stand-in for Umeng push (com.umeng.message), whose served artifact lacks this API:
// a small working replacement. UTrack: records message clicks in the log (no statistics upload).
package com.umeng.message;

import android.util.Log;

import com.umeng.message.entity.UMessage;

public final class UTrack {

    private static final String TAG = "UTrack";
    private static final UTrack INSTANCE = new UTrack();

    private UTrack() {
    }

    public static UTrack getInstance() {
        return INSTANCE;
    }

    public void trackMsgClick(UMessage msg) {
        Log.i(TAG, "message click: " + msg);
    }
}
