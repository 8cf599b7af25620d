/*
 * Holds one page of the monthly balance detail: code, msg, the month's income and expense totals,
 * and a list of entries.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 月度收支明细（/partnerApi/getBalanceDetail）：本月收入、本月支出和当页明细
 */
public class BalanceDetail {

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

        private String monthIncAmount; //本月收入
        private String monthExpAmount; //本月支出
        /**
         * May be null when the server sends no entries, so check before iterating.
         */
        private List<BalanceDetailDTOSBean> balanceDetailDTOS;

        public String getMonthIncAmount() {
            return monthIncAmount;
        }

        public String getMonthExpAmount() {
            return monthExpAmount;
        }

        public List<BalanceDetailDTOSBean> getBalanceDetailDTOS() {
            return balanceDetailDTOS;
        }

        /**
         * One ledger entry; all its values are strings as sent by the server.
         */
        public static class BalanceDetailDTOSBean {

            private String type;   //1收入，其他为支出
            private String amount; //金额
            private String remark; //说明
            private String time;   //时间

            public String getType() {
                return type;
            }

            public String getAmount() {
                return amount;
            }

            public String getRemark() {
                return remark;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
