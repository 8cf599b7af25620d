/*
 * A public Serializable holder for a code, a msg, a time and a DataBean carrying orderNo and
 * payUrl strings.
 */
package com.work.xczx.bean;

import java.io.Serializable;

public class OrderByCodeEntity implements Serializable {

    public String msg;
    public int code;
    public DataBean data;
    public String time;

    public static class DataBean implements Serializable {

        public String orderNo;
        public String payUrl;
    }
}
