/*
 * Response envelope with a status code and one data object holding two counts, a partner count and
 * a device count, both as strings behind getters.
 */
package com.work.xczx.bean;

/**
 * 结算政策的相关畅客和机具数（/settlePolicyApi/settlePartnerNum）
 */
public class SettlePartnerNum {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String partnerNum; //相关畅客数
        private String deviceNum;  //相关机具数

        public String getPartnerNum() {
            return partnerNum;
        }

        public String getDeviceNum() {
            return deviceNum;
        }
    }
}
