/*
 * Response envelope with a status code, a message and a list of account rows, each giving a type,
 * a name and a balance.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 各账户余额（/partnerApi/getBalance）：每个账户一行，balanceType "1" 为可用余额
 */
public class GetBalance {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String balanceType; //账户类型
        private String balanceName; //账户名称
        /**
         * A double rather than text, so it can carry binary rounding error; format it before
         * display.
         */
        private double balance;     //余额

        public String getBalanceType() {
            return balanceType;
        }

        public String getBalanceName() {
            return balanceName;
        }

        public double getBalance() {
            return balance;
        }
    }
}
