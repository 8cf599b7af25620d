/*
 * Holds code, msg and a list of order records.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class JfOrderListBean implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;


    public static class DataBean implements Serializable {

        public int id;
        public String orderNo;
        public String status;
        public String title;
        public int num;
        /**
         * Both amount and sumAmount are strings, so arithmetic on them needs parsing first.
         */
        public String amount;
        public String sumAmount;
        /**
         * Typed Object, like imgUrl, so readers must check the runtime type before casting.
         */
        public Object couponAmout;
        public Object imgUrl;
        public String orderTime;
    }
}
