/*
 * A public Serializable holder for a code, a message, and a DataBean that pairs a nextAmt double
 * with a list of ResultBean entries, each holding a transTime string and a sumAmount double.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class NewWeekBean implements Serializable {

    public DataBean data;
    public int code;
    public String msg;

    public static class DataBean implements Serializable {
        public double nextAmt;
        public List<ResultBean> result;

        public static class ResultBean implements Serializable{

            public String transTime;
            public double sumAmount;
        }
    }
}
