/*
 * Holds the income and expense summary response: code, msg and a data block with the withdrawable
 * balance and total expense and income.
 */
package com.work.xczx.bean;

/**
 * 收支汇总（/partnerApi/allExpInc）：可提现余额、总支出、总收入
 */
public class AllExpIncBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Amounts are doubles here, unlike most other responses, which carry money as strings.
         */
        private double balance;   //可提现余额
        private double expAmount; //总支出
        private double incAmount; //总收入

        public double getBalance() {
            return balance;
        }

        public double getExpAmount() {
            return expAmount;
        }

        public double getIncAmount() {
            return incAmount;
        }
    }
}
