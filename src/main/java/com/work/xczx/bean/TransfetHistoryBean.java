/*
 * Holds a reply of transfer records as a code, a msg and a list of DataBean rows. Each row
 * describes one transfer to a lower-level partner, with its time and count.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 划拨记录（/transferHistoryApi/transferHistory）
 */
public class TransfetHistoryBean {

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

        private int transferId;       //划拨ID，查看明细用
        private int modelId;          //机具型号ID
        private String partnerName;   //接收的下级
        private String partnerMobile;
        /**
         * The count arrives as a String, so any arithmetic on it needs a parse first, and a
         * non-numeric value fails there.
         */
        private String transferNum;   //划拨台数
        /**
         * Kept as the raw string from the reply; nothing here parses it as a date.
         */
        private String transferTime;

        public int getTransferId() {
            return transferId;
        }

        public int getModelId() {
            return modelId;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public String getPartnerMobile() {
            return partnerMobile;
        }

        public String getTransferNum() {
            return transferNum;
        }

        public String getTransferTime() {
            return transferTime;
        }
    }
}
