/*
 * Holds code, msg and a list of notice records, each an int notice_id with four strings; data
 * stays null on a new instance until assigned.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class InformationBean implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;


    public static class DataBean implements Serializable {

        public int notice_id;
        public String notice_title;
        public String img_url;
        public String create_time;
        public String remark;
    }
}
