/*
 * Holds a reply of new-member counts as a code, a msg and a list of DataBean rows, each pairing a
 * date string with an integer count.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 新增伙伴 / 商户按日（getWeekNew）或按月（getYearNew）的人数
 */
public class WeekNew {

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

        private String registerDate; //日期 yyyy-MM-dd
        /**
         * The bean fills in no missing dates; a date that is absent from the list has no row at
         * all.
         */
        private int num;             //新增人数

        public String getRegisterDate() {
            return registerDate;
        }

        public int getNum() {
            return num;
        }
    }
}
