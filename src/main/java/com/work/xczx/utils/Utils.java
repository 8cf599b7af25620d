/*
 * Masks bank card numbers for display.
 */
package com.work.xczx.utils;

import android.text.TextUtils;

/**
 * 通用小工具
 */
public class Utils {

    /**
     * 银行卡号脱敏显示：保留前 4 位和后 4 位，中间用 * 代替，如 "6222 **** **** 1234"；
     * 8 位及以下的号码原样返回（去掉空格），null 返回 ""
     */
    public static String getCardNumber(String bankNo) {
        if (TextUtils.isEmpty(bankNo)) {
            return "";
        }
        String no = bankNo.replace(" ", "").trim();
        if (no.length() <= 8) {
            return no;
        }
        // The mask is fixed whatever the length: "6222021234" (10 digits) gives "6222 **** ****
        // 1234".
        return no.substring(0, 4) + " **** **** " + no.substring(no.length() - 4);
    }
}
