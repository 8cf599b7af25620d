/*
 * A public Serializable holder for a code, a msg and a DataBean whose shopList holds entries with
 * an image URL, a title, content, an id and two amount strings.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class ShopDetail2Bean implements Serializable {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean implements Serializable{

        public List<ShopListBean> shopList;

        public static class ShopListBean implements Serializable{
            public String imgUrl;
            public String distAmount;
            public String content;
            public String title;
            public int id;
            public String amount;
        }
    }
}
