/*
 * Maps JSON into a code, a message and a list of bank entries with five string fields each. The
 * outer class and each entry offer two static Gson parsers. One maps a whole string; the other
 * first reads the text under a key with org.json and maps that. Gson sets the private fields by
 * reflection, and callers read them through the getters.
 */
package com.work.xczx.bean;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BankTest {

    private int code;
    private String message;
    private List<ResultBean> result;

    /**
     * Gson returns null for a null or empty string, and throws JsonSyntaxException on malformed
     * text instead of returning null.
     */
    public static BankTest objectFromData(String str) {

        return new Gson().fromJson(str, BankTest.class);
    }

    // Parses the object stored under the given key of the JSON string.
    public static BankTest objectFromData(String str, String key) {

        // A JSONException, from bad outer text or a missing key, is printed and falls through to
        // the null return, so callers must check for null.
        try {
            JSONObject jsonObject = new JSONObject(str);

            // The value under key is read as text and parsed a second time, so it must itself hold
            // JSON shaped like BankTest; a Gson syntax error here is not caught.
            return new Gson().fromJson(jsonObject.getString(key), BankTest.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Every one of the five fields is a string, quota included, so any numeric use needs parsing
     * by the caller.
     */
    public static class ResultBean {

        private String bankbg;
        private String bankserial;
        private String bankimage;
        private String quota;
        private String bank_name;

        public static ResultBean objectFromData(String str) {

            return new Gson().fromJson(str, ResultBean.class);
        }

        // Parses the object stored under the given key of the JSON string.
        public static ResultBean objectFromData(String str, String key) {

            // Same two-step parse as the outer class: an org.json error yields null after a
            // printed stack trace.
            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), ResultBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public String getBankserial() {
            return bankserial;
        }

        public void setBankserial(String bankserial) {
            this.bankserial = bankserial;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getQuota() {
            return quota;
        }

        public void setQuota(String quota) {
            this.quota = quota;
        }

        public String getBankimage() {
            return bankimage;
        }

        public void setBankimage(String bankimage) {
            this.bankimage = bankimage;
        }

        public String getBankbg() {
            return bankbg;
        }

        public void setBankbg(String bankbg) {
            this.bankbg = bankbg;
        }
    }
}
