/*
 * Response holder listing coupons with names, start and end times as strings, int prices, use and
 * expiry flags, and ids.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class CouponEntity implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String createBy;
        public String createTime;
        public String updateBy;
        public String updateTime;
        public String remark;
        public ParamsBean params;
        public String searchValue;
        public int isUse;
        /**
         * reducePrice and minPrice are ints, so fractional amounts cannot be held here.
         */
        public int reducePrice;
        public int minPrice;
        public String name;
        public String startTime;
        public String endTime;
        public int isExpire;
        public String expireType;
        public int couponId;
        public int userCouponId;
        public int userId;

        /**
         * Has no fields, so nothing inside params is kept beyond the object itself.
         */
        public static class ParamsBean implements Serializable {
        }
    }
}
