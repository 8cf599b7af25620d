/*
 * Holds code, msg, time and a DataBean of four double amounts; being doubles, they can carry
 * binary rounding error in sums.
 */
package com.work.xczx.bean;

import java.io.Serializable;

public class IndexProfitBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;
    public String time;

    public static class DataBean implements Serializable {

        public double totalProfit;
        public double monthProfit;
        public double balance;
        public double yesterdayProfit;
    }
}
