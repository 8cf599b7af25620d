/*
 * Response envelope with a status code, a message and a list of rows; the row fields are public
 * and have no accessors, so callers read them directly.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 分润明细（/rakeRecordApi/getRakeRecord）
 */
public class GetRakeRecord {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String partnerName; //交易所属伙伴
        public String time;        //时间
        public String transAmount; //交易额
        public String rakeAmt;     //分润
    }
}
