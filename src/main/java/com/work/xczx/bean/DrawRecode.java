/*
 * Response envelope holding a status code, a message and a list of withdrawal rows, each with the
 * destination bank, card number, amount, fee and a numeric status. Rows are read-only through
 * getters.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 提现记录（/customerApi/withdrawRecord）
 */
public class DrawRecode {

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

        private String bankName;    //到账银行
        private String bankNo;      //到账卡号
        /**
         * Amount and fee are kept as text exactly as received, so any sum or comparison needs
         * parsing first.
         */
        private String amount;      //提现金额
        private String handlingFee; //手续费
        private int status;         //处理状态：0处理失败，1处理成功，2处理中

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getAmount() {
            return amount;
        }

        public String getHandlingFee() {
            return handlingFee;
        }

        public int getStatus() {
            return status;
        }
    }
}
