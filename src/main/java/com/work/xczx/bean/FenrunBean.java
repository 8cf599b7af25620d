/*
 * Response holder with a time string and a list of date entries whose profit is kept as text, not
 * as a number.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class FenrunBean implements Serializable {

    public int code;
    public String msg;
    public String time;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String profit;
        public String date;
    }
}
