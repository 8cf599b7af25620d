/*
 * Response holder with a time string and data giving an int total and a double totalAmount.
 */
package com.work.xczx.bean;

import java.io.Serializable;

public class HomeDataBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;
    public String time;

    public static class DataBean implements Serializable {

        public int total;
        public double totalAmount;
    }
}
