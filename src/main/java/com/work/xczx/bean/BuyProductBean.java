/*
 * Response holder for a created order: data carries order numbers, pay channel, amount and status
 * as strings, so pay_amt must be parsed before any arithmetic.
 */
package com.work.xczx.bean;

import java.io.Serializable;

public class BuyProductBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {

        public String app_id;
        public String prod_mode;
        public String order_no;
        public String party_order_id;
        public String object;
        public String pay_channel;
        public String pay_amt;
        public String status;
        public ExpendBean expend;
        public String created_time;
        public String id;
        public String query_url;

        /**
         * Wraps the single pay_info string kept under expend.
         */
        public static class ExpendBean implements Serializable {

            public String pay_info;
        }
    }
}
