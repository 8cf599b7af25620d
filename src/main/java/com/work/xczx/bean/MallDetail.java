/*
 * Holds a code, msg and time around a DataBean whose detail describes one goods item: ids and
 * counts as ints, status, tag and text fields as strings, a nested category and freight record,
 * image lists and a list of SpecBean entries. specData and spec_rel carry no fixed element type,
 * so their content is only known at runtime. Every class implements Serializable, so Java
 * serialization of the whole tree also needs the runtime values in the Object and List fields to
 * be serializable.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class MallDetail implements Serializable {

    public int code;
    public String msg;
    public DataBean data;
    public String time;

    public static class DataBean implements Serializable {

        public DetailBean detail;
        /**
         * Typed Object, so readers must check the runtime type before casting.
         */
        public Object specData;

        public static class DetailBean implements Serializable {

            public int goods_id;
            public String goods_name;
            public int goods_sort;
            public int category_id;
            public int delivery_id;
            public String image;
            public String goods_status;
            public String deduct_stock_type;
            public int goods_sales;
            public int sales_initial;
            public int sales_actual;
            /**
             * Timestamps in this tree are int fields, so they cannot hold values above
             * Integer.MAX_VALUE.
             */
            public int createtime;
            public int updatetime;
            public String spec_type;
            public String is_delete;
            public String tag;
            public int minBuy;
            public String content;
            public CategoryBean category;
            public FreightBean freight;
            /**
             * Two independent string lists; filling one leaves the other unchanged.
             */
            public List<String> images;
            public List<String> imgs_url;
            public List<SpecBean> spec;
            public List<?> spec_rel;

            public static class CategoryBean implements Serializable {

                public int id;
                public String name;
                public int pid;
                public String image;
                public int weigh;
                public int createtime;
                public int updatetime;
            }

            public static class FreightBean implements Serializable {

                public int id;
                public String name;
                public String method;
                public int createtime;
                public int updatetime;
                public String method_text;
                public int weigh;
            }

            public static class SpecBean implements Serializable {

                public int goods_spec_id;
                public String spec_sku_id;
                public int goods_id;
                public String goods_no;
                /**
                 * Prices are strings, so comparisons or totals need parsing first.
                 */
                public String goods_price;
                public String line_price;
                public int stock_num;
                public int goods_sales;
                public int goods_weight;
                public String spec_image;
                public int create_time;
                public int update_time;
            }
        }
    }
}
