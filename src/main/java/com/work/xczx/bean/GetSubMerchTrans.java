/*
 * Response envelope with a status code, a message and a list of merchant rows. Each row pairs
 * month-to-date figures with cumulative figures for both volume and contributed share, all as
 * strings read through getters.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 直推商户的流水与贡献分润（/merchApi/getSubMerchTrans）
 */
public class GetSubMerchTrans {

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

        private String merchName;        //商户名
        private String mobile;           //手机号
        /**
         * Monthly and cumulative values are separate fields; nothing here adds one to the other or
         * checks that they agree.
         */
        private String monthAmount;      //本月流水
        private String monthShareAmount; //本月贡献分润
        private String sumAmount;        //累计流水
        private String sumShareAmount;   //累计贡献分润

        public String getMerchName() {
            return merchName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMonthAmount() {
            return monthAmount;
        }

        public String getMonthShareAmount() {
            return monthShareAmount;
        }

        public String getSumAmount() {
            return sumAmount;
        }

        public String getSumShareAmount() {
            return sumShareAmount;
        }
    }
}
