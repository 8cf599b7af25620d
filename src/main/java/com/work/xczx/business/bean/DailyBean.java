/*
 * Mirrors a statistics response that uses an errcode, errmsg and datas envelope rather than code,
 * msg and data. Each DatasBean holds one period's totals with a breakdown by payment type.
 * PrePeriodBean holds the same totals for a previous period, so the two can be compared field by
 * field.
 */
package com.work.xczx.business.bean;

import java.io.Serializable;
import java.util.List;

public class DailyBean implements Serializable{

    /**
     * errcode : 0
     * errmsg :
     * datas : [{"date":"2018-12-01","prePeriod":{},"effectnum":1,"tradenum":1,"effectamt":1,"refund_fee":300,"balance":0,"profit":2,"poundage":0,"payTypes":[{"name":"微信支付宝活码收款","count":1}]}]
     */

    public int errcode;
    public String errmsg;
    public List<DatasBean> datas;

    public static class DatasBean implements Serializable {
        /**
         * date : 2018-12-01
         * prePeriod : {}
         * effectnum : 1
         * tradenum : 1
         * effectamt : 1
         * refund_fee : 300
         * balance : 0
         * profit : 2
         * poundage : 0
         * payTypes : [{"name":"微信支付宝活码收款","count":1}]
         */

        public String date;
        public PrePeriodBean prePeriod;
        /**
         * All count and amount fields are ints; the sample has refund_fee 300 beside effectamt 1,
         * and no unit is stated.
         */
        public int effectnum;
        public int tradenum;
        public int effectamt;
        public int refund_fee;
        public int balance;
        public int profit;
        public int poundage;
        public List<PayTypesBean> payTypes;

        /**
         * Has the same numeric fields as DatasBean, but its payTypes is an untyped list and its
         * date is empty in the sample.
         */
        public static class PrePeriodBean implements Serializable {
            /**
             * date :
             * effectnum : 1
             * tradenum : 1
             * effectamt : 1
             * refund_fee : 300
             * balance : 0
             * profit : 2
             * poundage : 0
             * payTypes : []
             */

            public String date;
            public int effectnum;
            public int tradenum;
            public int effectamt;
            public int refund_fee;
            public int balance;
            public int profit;
            public int poundage;
            /**
             * Wildcard list because the sample array was empty, so the element type is left open.
             */
            public List<?> payTypes;
        }

        public static class PayTypesBean implements Serializable {
            /**
             * name : 微信支付宝活码收款
             * count : 1
             */

            public String name;
            public int count;
        }
    }
}
