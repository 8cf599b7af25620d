/*
 * Response envelope with a status code, a message and a list of activation counts, one per date
 * string.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 机具激活按日（/deviceApi/getWeekNew）或按月（/deviceApi/getYearNew）的台数
 */
public class JJHDBean {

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

        private String bindTime; //日期 yyyy-MM-dd
        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int num;         //激活台数

        public String getBindTime() {
            return bindTime;
        }

        public int getNum() {
            return num;
        }
    }
}
