/*
 * Parses the result map returned by a payment SDK authorization call. It picks out resultStatus,
 * result and memo, then pulls result_code from the ampersand-separated result string, optionally
 * stripping its quotes.
 */
package com.work.xczx.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果（AuthTask.authV2 返回的 Map）：resultStatus 为 "9000" 且 result 里的 result_code 为 "200" 表示授权成功。
 * removeBrackets 为 true 时去掉 result 里各个值两边的双引号。
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        // Any keys other than the three known ones are ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        // Without a result string there is no result_code to extract, and resultCode stays null.
        if (result == null) {
            return;
        }
        // result 形如 success="true"&auth_code="..."&result_code="200"&alipay_open_id="..."
        for (String value : result.split("&")) {
            // Matches by prefix: result_code="200" yields the substring "200" with its quotes,
            // which become 200 when removeBrackets is true. If the key repeats, the last one wins.
            if (value.startsWith("result_code=")) {
                resultCode = removeBrackets(value.substring("result_code=".length()), removeBrackets);
            }
        }
    }

    /**
     * Strips at most one quote from each end, and each side independently; null or empty input is
     * returned unchanged.
     */
    private String removeBrackets(String str, boolean remove) {
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith("\"")) {
                str = str.substring(1);
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        // Debug text that leaves out resultCode.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
