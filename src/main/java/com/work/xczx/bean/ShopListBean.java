/*
 * A public Serializable holder for a code, a time, a msg and a list of DataBean goods rows. Prices
 * are held as strings, while minBuy, goods_sales and id are ints.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class ShopListBean implements Serializable {

    public int code;
    public String time;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String goods_max_price;
        public int minBuy;
        public int goods_sales;
        public String image;
        public String goods_min_price;
        public int id;
        public String goods_name;
    }
}
