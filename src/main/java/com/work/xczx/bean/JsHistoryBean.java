/*
 * Response envelope with a status code and a list of settlement-policy change records. Apart from
 * the creation time, every field comes as a pair with a twin whose name ends in 1. The pairs cover
 * the policy name, the pos credit and debit rates, posDebitMax, the zfb and wexin rates, and the
 * ycredit and ydebit rates. All values are strings behind getters.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 结算政策修改记录（/settlePolicyApi/updateHistory），不带 1 的是修改前，带 1 的是修改后；费率为小数
 */
public class JsHistoryBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String createTime;
        private String settlePolicyName;
        private String settlePolicyName1;
        /**
         * Rates are decimal fractions held as text, so showing them in percent means parsing and
         * multiplying by 100, for example "0.006" becomes 0.6.
         */
        private String posCreditRate;
        private String posCreditRate1;
        private String posDebitRate;
        private String posDebitRate1;
        /**
         * posDebitMax is not one of the Rate fields, so keep it out of any percent conversion
         * applied to them.
         */
        private String posDebitMax;
        private String posDebitMax1;
        private String zfbRate;
        private String zfbRate1;
        private String wexinRate;
        private String wexinRate1;
        private String ycreditRate;
        private String ycreditRate1;
        private String ydebitRate;
        private String ydebitRate1;

        public String getCreateTime() {
            return createTime;
        }

        public String getSettlePolicyName() {
            return settlePolicyName;
        }

        public String getSettlePolicyName1() {
            return settlePolicyName1;
        }

        public String getPosCreditRate() {
            return posCreditRate;
        }

        public String getPosCreditRate1() {
            return posCreditRate1;
        }

        public String getPosDebitRate() {
            return posDebitRate;
        }

        public String getPosDebitRate1() {
            return posDebitRate1;
        }

        public String getPosDebitMax() {
            return posDebitMax;
        }

        public String getPosDebitMax1() {
            return posDebitMax1;
        }

        public String getZfbRate() {
            return zfbRate;
        }

        public String getZfbRate1() {
            return zfbRate1;
        }

        public String getWexinRate() {
            return wexinRate;
        }

        public String getWexinRate1() {
            return wexinRate1;
        }

        public String getYcreditRate() {
            return ycreditRate;
        }

        public String getYcreditRate1() {
            return ycreditRate1;
        }

        public String getYdebitRate() {
            return ydebitRate;
        }

        public String getYdebitRate1() {
            return ydebitRate1;
        }
    }
}
