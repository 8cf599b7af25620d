/*
 * Response envelope with a status code and one order: number, title, image, unit price, quantity,
 * total, time, status, and the recipient's name, phone and address, all as strings behind getters.
 */
package com.work.xczx.bean;

/**
 * 订单详情（/shopApi/orderDetail）
 */
public class OrderDetail2 {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderNo;
        private String title;
        private String imgUrl;
        /**
         * Unit price, quantity and total arrive separately and the total is not recomputed here;
         * amount "10.00" with num "2" would be expected beside sumAmount "20.00", but nothing
         * checks it.
         */
        private String amount;    //单价
        private String num;       //数量
        private String sumAmount; //总价
        private String orderTime;
        /**
         * These status codes differ from the ones in OrderListBean, so do not share one mapping
         * table between the two.
         */
        private String status;    //1 成功，2 失败，3 已发货，4 处理中
        private String name;      //收货人
        private String mobile;
        private String address;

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

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }
}
