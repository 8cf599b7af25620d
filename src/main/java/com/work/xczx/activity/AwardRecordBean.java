/*
 * Holds a response with a message, a numeric code and a list of award entries whose fields are all
 * strings; both classes are Serializable.
 */
package com.work.xczx.activity;

import java.io.Serializable;
import java.util.List;

public class AwardRecordBean implements Serializable {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String create_time;
        public String merchName;
        public String amount;
        public String remark;
        public String device_no;
    }
}
