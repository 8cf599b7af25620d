/*
 * Response holder whose nested data repeats a code and a message, this time as strings, beside a
 * stock id and a creation time.
 */
package com.work.xczx.bean;

import java.io.Serializable;

public class AddCouponEntity implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {

        public String code;
        public String message;
        public String stock_id;
        public String create_time;
    }
}
