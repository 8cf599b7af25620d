/*
 * Builds MD5 hex digests and a sorted key=value string. paraFilter drops blank values and any sign
 * key. createlinkString sorts the remaining keys and joins the pairs with "&". getMD5 hashes a
 * string's UTF-8 bytes into 32 lowercase hex characters.
 */
package com.work.xczx.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MD5Utils {
    /**
     * 获取md5值
     * @param string
     * @return
     */
    public static String getMD5(String string) {
        try {
            MessageDigest md5 =MessageDigest.getInstance("MD5");
            md5.update(string.getBytes("UTF-8"));
            byte[] b =md5.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < b.length; i++) {
                // The mask & 0xFF turns signed bytes into 0–255, and bytes below 0x10 get a
                // leading zero so every byte yields two characters, e.g. 0x0A gives "0a" and 0xFF
                // gives "ff".
                if (Integer.toHexString(b[i] & 0xFF).length() == 1) {
                    sb.append("0").append(Integer.toHexString(b[i] & 0xFF));
                } else {
                    sb.append(Integer.toHexString(b[i] & 0xFF));
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Failures return an empty string, not null; a null string is not caught here.
            return "";
        }
    }

    /**
     * 拼装签名字符串
     * @param params
     * @return
     */
    public static String createlinkString(Map<String, ?> params) {
        // A null or empty map returns null rather than an empty string.
        if(params != null && params.size() > 0){
            // The unchecked cast is safe to read through because paraFilter stores only String
            // values, which is why the (String) cast below holds.
            Map<String, Object> map = paraFilter((Map<String, Object>) params);
            List<String> keyset = new ArrayList<>(map.keySet());
            Collections.sort(keyset);
            StringBuffer linkStr = new StringBuffer();
            for (int i = 0; i < keyset.size(); i++) {
                String key = keyset.get(i);
                String value = (String) map.get(key);
                // Only the last pair omits the trailing "&": for example {b=2, a=1, sign=x} gives
                // "a=1&b=2".
                if (i == keyset.size() - 1) {
                    linkStr.append(key).append("=").append(value);
                } else {
                    linkStr.append(key).append("=").append(value).append("&");
                }
            }
            return linkStr.toString();
        }
        return null;
    }

    /**
     * 除去数组中的空值和签名参数
     * @param sArray 签名参数组
     * @return 去掉空值与签名参数后的新签名参数组
     */
    public static Map<String, Object> paraFilter(Map<String, Object> sArray) {

        Map<String, Object> result = new HashMap<> ();

        if (sArray == null || sArray.size() <= 0) {
            return result;
        }

        for (Map.Entry<String, Object> entry : sArray.entrySet()) {
            // Non-String values are converted to their String form; null stays null.
            String resName = entry.getValue() == null ? null : String.valueOf(entry.getValue());
            // The sign key is matched ignoring case, so "SIGN" is dropped too. isBlank treats
            // null, "" and all-whitespace values alike, so none of them reach the result.
            if (StringUtils.isBlank(resName) || entry.getKey().equalsIgnoreCase("sign")) {
                continue;
            }
            result.put(entry.getKey(), resName);
        }
        return result;
    }
}
