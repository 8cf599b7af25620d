/*
 * Response envelope with a status code and a list of policy rows, one per device. Each row gives a
 * device name, a grade name, a profit figure and two separate rate strings, rate and ysfRate,
 * neither derived from the other. All values are strings exposed through getters.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 我的政策，按机具类型（/partnerApi/getPolicy2）
 */
public class GetPolicy2 {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String deviceName;
        private String gradeName;
        private String profit;
        private String rate;
        private String ysfRate;

        public String getDeviceName() {
            return deviceName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getProfit() {
            return profit;
        }

        public String getRate() {
            return rate;
        }

        public String getYsfRate() {
            return ysfRate;
        }
    }
}
