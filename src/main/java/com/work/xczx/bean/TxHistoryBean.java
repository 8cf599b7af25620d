/*
 * Holds a reply of policy change records as a code and a list of DataBean rows. Every value in a
 * row is a String, including the fee and tax figures, so comparing an old and a new value as
 * numbers needs parsing first. The fields come in pairs that share a name, one with a trailing 1
 * and one without, across the policy name and five groups of drawfee and taxation: share, dw, ds,
 * do and one unprefixed group. Nothing in the class sets a field, so rows are filled reflectively
 * by a parser.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 提现政策修改记录（/policyApi/updateHistory），不带 1 的是修改前，带 1 的是修改后
 */
public class TxHistoryBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as the server's string, so any ordering by time depends on that string's format.
         */
        private String createTime;
        private String policyName;
        private String policyName1;
        /**
         * Each prefix group pairs a drawfee value with a taxation value, and the same layout
         * repeats for dw, ds, the unprefixed group and do.
         */
        private String shareDrawfee;
        private String shareDrawfee1;
        private String shareTaxation;
        private String shareTaxation1;
        private String dwDrawfee;
        private String dwDrawfee1;
        private String dwTaxation;
        private String dwTaxation1;
        private String dsDrawfee;
        private String dsDrawfee1;
        private String dsTaxation;
        private String dsTaxation1;
        /**
         * This unprefixed pair is a group of its own beside share, dw, ds and do, not a total of
         * them; nothing here sums the groups.
         */
        private String drawfee;
        private String drawfee1;
        private String taxation;
        private String taxation1;
        private String doDrawfee;
        private String doDrawfee1;
        private String doTaxation;
        private String doTaxation1;

        public String getCreateTime() {
            return createTime;
        }

        public String getPolicyName() {
            return policyName;
        }

        public String getPolicyName1() {
            return policyName1;
        }

        public String getShareDrawfee() {
            return shareDrawfee;
        }

        public String getShareDrawfee1() {
            return shareDrawfee1;
        }

        public String getShareTaxation() {
            return shareTaxation;
        }

        public String getShareTaxation1() {
            return shareTaxation1;
        }

        public String getDwDrawfee() {
            return dwDrawfee;
        }

        public String getDwDrawfee1() {
            return dwDrawfee1;
        }

        public String getDwTaxation() {
            return dwTaxation;
        }

        public String getDwTaxation1() {
            return dwTaxation1;
        }

        public String getDsDrawfee() {
            return dsDrawfee;
        }

        public String getDsDrawfee1() {
            return dsDrawfee1;
        }

        public String getDsTaxation() {
            return dsTaxation;
        }

        public String getDsTaxation1() {
            return dsTaxation1;
        }

        public String getDrawfee() {
            return drawfee;
        }

        public String getDrawfee1() {
            return drawfee1;
        }

        public String getTaxation() {
            return taxation;
        }

        public String getTaxation1() {
            return taxation1;
        }

        public String getDoDrawfee() {
            return doDrawfee;
        }

        public String getDoDrawfee1() {
            return doDrawfee1;
        }

        public String getDoTaxation() {
            return doTaxation;
        }

        public String getDoTaxation1() {
            return doTaxation1;
        }
    }
}
