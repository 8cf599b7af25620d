/*
 * Holds a code, a msg, a time and a DataBean of four int counters; only the nested DataBean
 * implements Serializable.
 */
package com.work.xczx.bean;

import java.io.Serializable;

public class ShopCount {

    public String msg;
    public int code;
    public DataBean data;
    public String time;

    public static class DataBean implements Serializable {

        public int success;
        public int fail;
        public int verifying;
        public int draft;
    }
}
