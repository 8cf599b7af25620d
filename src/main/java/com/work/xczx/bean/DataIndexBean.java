/*
 * Response holder with a time string and data carrying a banner list of strings and a month block
 * of int team and shop counts with a double amount.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class DataIndexBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;
    public String time;

    public static class DataBean implements Serializable {

        public MonthBean month;
        public List<String> banner;

        public static class MonthBean implements Serializable {

            public int team;
            public int shop;
            public double amount;
        }
    }
}
