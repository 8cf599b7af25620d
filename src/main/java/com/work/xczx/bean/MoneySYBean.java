/*
 * Holds code, msg and a DataBean of four double amounts, each 0.0 until set; doubles can carry
 * binary rounding in sums.
 */
package com.work.xczx.bean;

import java.io.Serializable;

public class MoneySYBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {

        public double dbAmt;
        public double jhAmt;
        public double frAmt;
        public double zyAmt;
    }
}
