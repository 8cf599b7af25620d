/*
 * Holds a reply of a code, a msg and a list of dated totals. Each DataBean pairs a transTime label
 * with a sum stored as a double, so cents may carry binary rounding until they are formatted.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 流水/分润统计（transApi、rakeRecordApi 的 getWeekNew / getYearNew）：按日或按月的合计
 */
public class TWeekNew {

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

        private String transTime; //日期（按周为日，按年为月）
        private double sumAmount; //合计金额

        public String getTransTime() {
            return transTime;
        }

        public double getSumAmount() {
            return sumAmount;
        }
    }
}
