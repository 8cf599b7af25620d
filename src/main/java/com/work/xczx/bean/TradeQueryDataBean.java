/*
 * A public Serializable holder for a code, a msg, a time and a DataBean with int totalCount and
 * totalFee, plus double totalAmount and settleAmount.
 */
package com.work.xczx.bean;

import java.io.Serializable;

public class TradeQueryDataBean implements Serializable {

    public String msg;
    public int code;
    public DataBean data;
    public String time;

    public static class DataBean implements Serializable {

        public int totalCount;
        public int totalFee;
        public double totalAmount;
        public double settleAmount;
    }
}
