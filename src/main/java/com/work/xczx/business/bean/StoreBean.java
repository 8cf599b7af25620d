/*
 * Mirrors a per-shop summary response with a server time string in the envelope. Each DataBean
 * pairs a shop id and name with an int total amount and a transaction count.
 */
package com.work.xczx.business.bean;

import java.io.Serializable;
import java.util.List;

public class StoreBean implements Serializable {

    /**
     * code : 200
     * msg : success
     * time : 2022-03-30 16:21:33
     * data : [{"totalAmount":300,"shop_name":"iOS111","totalCount":1,"shop_id":1},{"totalAmount":880,"shop_name":"つ你好ps:天气不错 ","totalCount":4,"shop_id":7}]
     */

    public int code;
    public String msg;
    public String time;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * totalAmount : 300
         * shop_name : iOS111
         * totalCount : 1
         * shop_id : 1
         */

        public int totalAmount;
        public String shop_name;
        public int totalCount;
        public int shop_id;
    }
}
