/*
 * Holds a policy list result as an int code, a message and a list of policy entries, each entry
 * giving a policy id and name plus several tax and fee figures. Every field goes through a plain
 * getter and setter with no checks, so null, empty or out-of-range values pass through as given.
 * Both the outer class and its nested entry class implement Serializable, so a whole instance can
 * go through Java serialization as one object graph.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class TxPolicy  implements Serializable {

    private String msg;
    private int code;
    /**
     * Null until setData is called; getData hands back this same list reference, so a caller that
     * changes the list changes this object's contents.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so an entry needs no outer TxPolicy instance; it must stay Serializable for the
     * outer object's list to serialize.
     */
    public static class DataBean implements Serializable{

        private int policyId;
        private String policyName;
        /**
         * The tax and fee values are kept as strings, so any arithmetic on them needs parsing
         * first, and a null or non-numeric value only shows up at that point.
         */
        private String shareTaxation;
        private String shareDrawfee;
        private String taxation;
        private String drawfee;
        /**
         * The only count in an entry; as an int it reads 0 when never set, so 0 cannot be told
         * apart from a missing value.
         */
        private int partnerNum;
        /**
         * The dw, ds and do pairs each repeat the taxation and drawfee shape as independent
         * fields, with no link between them enforced here.
         */
        private String dwTaxation;
        private String dwDrawfee;
        private String dsTaxation;
        private String dsDrawfee;
        private String doTaxation;
        private String doDrawfee;

        public int getPolicyId() {
            return policyId;
        }

        public void setPolicyId(int policyId) {
            this.policyId = policyId;
        }

        public String getPolicyName() {
            return policyName;
        }

        public void setPolicyName(String policyName) {
            this.policyName = policyName;
        }

        public String getShareTaxation() {
            return shareTaxation;
        }

        public void setShareTaxation(String shareTaxation) {
            this.shareTaxation = shareTaxation;
        }

        public String getShareDrawfee() {
            return shareDrawfee;
        }

        public void setShareDrawfee(String shareDrawfee) {
            this.shareDrawfee = shareDrawfee;
        }

        public String getTaxation() {
            return taxation;
        }

        public void setTaxation(String taxation) {
            this.taxation = taxation;
        }

        public String getDrawfee() {
            return drawfee;
        }

        public void setDrawfee(String drawfee) {
            this.drawfee = drawfee;
        }

        public int getPartnerNum() {
            return partnerNum;
        }

        public void setPartnerNum(int partnerNum) {
            this.partnerNum = partnerNum;
        }

        public String getDwTaxation() {
            return dwTaxation;
        }

        public void setDwTaxation(String dwTaxation) {
            this.dwTaxation = dwTaxation;
        }

        public String getDwDrawfee() {
            return dwDrawfee;
        }

        public void setDwDrawfee(String dwDrawfee) {
            this.dwDrawfee = dwDrawfee;
        }

        public String getDsTaxation() {
            return dsTaxation;
        }

        public void setDsTaxation(String dsTaxation) {
            this.dsTaxation = dsTaxation;
        }

        public String getDsDrawfee() {
            return dsDrawfee;
        }

        public void setDsDrawfee(String dsDrawfee) {
            this.dsDrawfee = dsDrawfee;
        }

        public String getDoTaxation() {
            return doTaxation;
        }

        public void setDoTaxation(String doTaxation) {
            this.doTaxation = doTaxation;
        }

        public String getDoDrawfee() {
            return doDrawfee;
        }

        public void setDoDrawfee(String doDrawfee) {
            this.doDrawfee = doDrawfee;
        }
    }
}
