/*
 * A public Serializable holder for a code, a msg, a time and a list of DataBean rows, each with an
 * amount, a name, a count and a date.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class PayTypeInfoBean implements Serializable {

    public String msg;
    public int code;
    public String time;
    public List<DataBean> data;

    public static class DataBean implements Serializable{

        public double amount;
        public String name;
        public int count;
        public String date;
    }
}
