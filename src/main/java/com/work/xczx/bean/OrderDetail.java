/*
 * The outer classes only serve as namespaces around an immutable item row: title, amount, quantity
 * and image address, set once in the constructor and read through getters.
 */
package com.work.xczx.bean;

/**
 * 订单详情里的商品行（由 OrderDetail2 的数据构造，见 OrderDetailActivity）
 */
public class OrderDetail {

    public static class DataBean {

        public static class OrderListDTOListBean {

            private String title;
            private String amount;
            private String num;
            private String imgUrl;

            /**
             * The only way to fill a row; the outer classes have no fields, so each row has to be
             * built explicitly from other data.
             */
            public OrderListDTOListBean(String title, String amount, String num, String imgUrl) {
                this.title = title;
                this.amount = amount;
                this.num = num;
                this.imgUrl = imgUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getAmount() {
                return amount;
            }

            public String getNum() {
                return num;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
