/*
 * Holds the user's bank card list response: code, msg and a list of cards with a default flag.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 我的银行卡（结算卡）列表（bankApi/myBank 返回）
 */
public class BankList {

    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Has no getter, so read it through the public field.
         */
        public String id;
        public String bankId;
        public String bankName;
        public String bankNo;
        /**
         * Kept as a string; compare it against "1" as text, not as a number.
         */
        public String isDefault;//是否默认卡,1默认

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getIsDefault() {
            return isDefault;
        }
    }
}
