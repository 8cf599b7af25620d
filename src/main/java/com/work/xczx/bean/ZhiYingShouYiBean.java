/*
 * Holds a code, a message and one data object carrying two separate lists, one of per-transaction
 * records and one of balance detail records, each entry exposing public fields.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class ZhiYingShouYiBean implements Serializable {

    public DataBean data;
    public String msg;
    public int code;

    public static class DataBean implements Serializable {
        public List<RakeRecordDTOSBean> rakeRecordDTOS;
        public List<BalanceDetailDTOSBean> balanceDetailDTOS;

        public static class RakeRecordDTOSBean implements Serializable {

            public double transAmount;
            public double rakeAmt;
            public String referNo;
            public String time;
            public String partnerName;
            /**
             * Typed as Object, so its runtime type depends on whatever fills it, and readers must
             * check the type before casting.
             */
            public Object subPartnerName;
            public String merchName;
        }

        public static class BalanceDetailDTOSBean implements Serializable {

            public double amount;
            public String remark;
            public String time;
            public String type;
        }
    }
}
