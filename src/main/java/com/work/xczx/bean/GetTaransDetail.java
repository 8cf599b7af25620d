/*
 * Response envelope with a status code, a message and a list of transaction rows, each with an
 * order number, time, amount, fee and merchant name as strings.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 交易明细（/transApi/getTransDetail）
 */
public class GetTaransDetail {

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

        private String referNo;   //订单号
        private String transTime; //交易时间
        /**
         * Amount and fee arrive as separate strings; any net figure must be computed by the caller
         * after parsing both.
         */
        private String amount;    //交易金额
        private String feeAmount; //手续费
        private String merchName; //商户名

        public String getReferNo() {
            return referNo;
        }

        public String getTransTime() {
            return transTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getFeeAmount() {
            return feeAmount;
        }

        public String getMerchName() {
            return merchName;
        }
    }
}
