// Stand-in for Umeng push (com.umeng.message), whose served artifact lacks this API:
// a small working replacement. UMessage: a push message parsed from its JSON payload.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class UMessage {

    /** The JSON the message was built from. */
    public final JSONObject raw;
    /** "go_app", "go_url", "go_activity" or another action; "" when absent. */
    public final String afterOpen;
    public final String url;
    public final String activity;
    public final String custom;
    public final Map<String, String> extra;

    /**
     * Each field is read from the "body" object when it has it, otherwise from the top level
     * (the Umeng payload keeps "extra" beside "body").
     */
    public UMessage(JSONObject json) throws JSONException {
        if (json == null) {
            throw new JSONException("UMessage: null JSON");
        }
        this.raw = json;
        JSONObject body = json.optJSONObject("body");
        this.afterOpen = readString(body, json, "after_open");
        this.url = readString(body, json, "url");
        this.activity = readString(body, json, "activity");
        this.custom = readString(body, json, "custom");
        JSONObject extraJson = body != null && body.has("extra") ? body.optJSONObject("extra") : null;
        if (extraJson == null) {
            extraJson = json.optJSONObject("extra");
        }
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (extraJson != null) {
            Iterator<String> keys = extraJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, extraJson.optString(key));
            }
        }
        this.extra = Collections.unmodifiableMap(map);
    }

    private static String readString(JSONObject body, JSONObject top, String key) {
        if (body != null && body.has(key)) {
            return body.optString(key, "");
        }
        return top.optString(key, "");
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
