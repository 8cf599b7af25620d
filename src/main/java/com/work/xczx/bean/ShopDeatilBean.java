/*
 * Response envelope with a status code and a data object that wraps the list of products. Each
 * product row holds an int id plus title, image, price, original price and description strings; it
 * has a full constructor and read-only getters.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商城商品列表（/shopApi/shopDetail）。ShopListBean 经 Intent 传给 ProDetailActivity，所以可序列化。
 */
public class ShopDeatilBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null unless populated; getShopList() returns the list itself, so changes a caller
         * makes show up here.
         */
        private List<ShopListBean> shopList;

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public static class ShopListBean implements Serializable {

            /**
             * An int, so an absent id reads as 0 rather than null.
             */
            private int id;            //商品 id（加入购物车时的 commodityId）
            private String title;
            private String imgUrl;
            /**
             * Both prices are strings, so comparing them, for example to show a discount, needs
             * parsing; as text "9.9" sorts after "19.9".
             */
            private String amount;     //价格
            private String distAmount; //原价
            private String content;    //商品介绍

            /** 物料采购（MaterialProcurementActivity）把商品的各字段分开传给 ProDetailActivity，由此拼回一个商品。 */
            public ShopListBean(int id, String title, String imgUrl, String amount, String distAmount, String content) {
                this.id = id;
                this.title = title;
                this.imgUrl = imgUrl;
                this.amount = amount;
                this.distAmount = distAmount;
                this.content = content;
            }

            public int getId() {
                return id;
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

            public String getDistAmount() {
                return distAmount;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
