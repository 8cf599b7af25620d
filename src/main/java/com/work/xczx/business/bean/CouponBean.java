/*
 * Mirrors a response whose data is a list of coupon records, with one DataBean per element of the
 * array in the comment below. Each record repeats the stock identifiers and adds status, amount,
 * limit, validity and audit fields. Keys that are null in the sample are typed as Object.
 */
package com.work.xczx.business.bean;

import java.io.Serializable;
import java.util.List;

public class CouponBean implements Serializable {
    /**
     * code : 200
     * msg : 操作成功
     * data : [{"id":76,"stockId":"12570000107020852","partnerId":1257,"stockName":"62a1a153ab634434a50be9911443d7c1","couponStatus":0,"couponAmount":1,"transactionMinimum":1,"maxCoupons":10001,"beginTime":"2024-03-18","endTime":"2024-03-21","createBy":null,"createTime":"2024-03-14 17:15:18","updateBy":null,"updateTime":null,"remark":null,"params":{},"searchValue":null},{"id":75,"stockId":"12570000107020852","partnerId":1257,"stockName":"e31e045f642c4213aa2ed070d00f3716","couponStatus":2,"couponAmount":1,"transactionMinimum":1,"maxCoupons":10001,"beginTime":"2024-03-16","endTime":"2024-03-19","createBy":null,"createTime":"2024-03-14 17:15:06","updateBy":null,"updateTime":null,"remark":null,"params":{},"searchValue":null},{"id":74,"stockId":"12570000107020852","partnerId":1257,"stockName":"095485d268cb4176ba32078c9f1e2b83","couponStatus":0,"couponAmount":1,"transactionMinimum":1,"maxCoupons":10000,"beginTime":"2024-03-16","endTime":"2024-03-19","createBy":null,"createTime":"2024-03-14 16:27:54","updateBy":null,"updateTime":null,"remark":null,"params":{},"searchValue":null}]
     */

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * id : 76
         * stockId : 12570000107020852
         * partnerId : 1257
         * stockName : 62a1a153ab634434a50be9911443d7c1
         * couponStatus : 0
         * couponAmount : 1
         * transactionMinimum : 1
         * maxCoupons : 10001
         * beginTime : 2024-03-18
         * endTime : 2024-03-21
         * createBy : null
         * createTime : 2024-03-14 17:15:18
         * updateBy : null
         * updateTime : null
         * remark : null
         * params : {}
         * searchValue : null
         */

        public int id;
        /**
         * Kept as a String: the sample value has 17 digits, beyond int's 2147483647, and as text
         * it needs no numeric conversion.
         */
        public String stockId;
        public int partnerId;
        public String stockName;
        /**
         * Plain int code that takes values such as 0 and 2 in the sample; its meaning is not
         * defined here.
         */
        public int couponStatus;
        public int couponAmount;
        public int transactionMinimum;
        public int maxCoupons;
        /**
         * Begin and end times are date text and are not parsed here.
         */
        public String beginTime;
        public String endTime;
        /**
         * Object because every sample value for these audit fields was null, so no concrete type
         * was known.
         */
        public Object createBy;
        public String createTime;
        public Object updateBy;
        public Object updateTime;
        public Object remark;
        public ParamsBean params;
        public Object searchValue;

        /**
         * Has no fields, so it holds none of the content of params; the sample's params is an
         * empty object.
         */
        public static class ParamsBean implements Serializable {
        }
    }



}
