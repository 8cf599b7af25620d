/*
 * Response envelope with a status code and a list of order rows. Three row fields are public with
 * no getters; the rest are private and read through getters. Every field is a string.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 我的订单（/shopApi/orderList）
 */
public class OrderListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Read these three directly as fields, since they have no getters.
         */
        public String id;            //订单 id（确认收货时上传）
        public String expressNumber; //快递单号
        /**
         * Check for null or empty before use; an empty value means no coupon, so fall back to the
         * normal amount.
         */
        public String couponAmout;   //用券后的金额，没用券时为空
        private String orderNo;
        private String title;
        private String imgUrl;
        private String amount;       //单价
        private String num;          //数量
        private String sumAmount;    //总价
        private String orderTime;
        private String status;       //0 未支付，1 待发货，2 已发货，3 退换中，4 已关闭

        public String getOrderNo() {
            return orderNo;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getAmount() {
            return amount;
        }

        public String getNum() {
            return num;
        }

        public String getSumAmount() {
            return sumAmount;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
