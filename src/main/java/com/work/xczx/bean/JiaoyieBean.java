/*
 * Holds code, msg, time and a list of date/amount pairs, both strings, so summing or sorting needs
 * parsing.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class JiaoyieBean implements Serializable {

    public int code;
    public String msg;
    public String time;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String date;
        public String amount;
    }
}
