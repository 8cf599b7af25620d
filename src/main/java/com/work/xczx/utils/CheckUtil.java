/*
 * Accepts exactly 11 digits: 1, then 3 to 9, then nine more. matches tests the whole string, so
 * any space or prefix makes it fail.
 */
package com.work.xczx.utils;

import android.text.TextUtils;

/**
 * 输入校验
 */
public class CheckUtil {

    /**
     * 是否为 11 位大陆手机号
     */
    public static boolean isMobile(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1[3-9]\\d{9}");
    }
}
