/*
 * Response holder with a code, a message, a time string and a list of entries pairing a date
 * string with an int count.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class BishuBean implements Serializable {

    public int code;
    public String msg;
    public String time;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String date;
        public int count;
    }
}
