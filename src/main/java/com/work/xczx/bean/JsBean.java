/*
 * Keeps a code, a msg and a list of DataBean entries in private fields behind getter and setter
 * pairs that read or write each field directly. Each DataBean holds a settle policy id and name,
 * an int partnerNum and a set of rate and limit values stored as strings, so any numeric use needs
 * parsing by the caller. Accessor names follow the fields except for ysCreditRate and ysDebitRate,
 * whose accessors are getYcreditRate/setYcreditRate and getysDebitRate/setysDebitRate.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class JsBean implements Serializable {

    private int code;
    private String msg;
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

    /**
     * Returns the held list itself rather than a copy, and null on a new instance until setData
     * runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Rate and limit values are strings stored as given, with no numeric parsing or range
         * check.
         */
        private String posCreditRate;
        private String posDebitRate;
        private String posDebitMax;
        private String quickRate;
        private String wexinRate;
        private String zfbRate;
        private String unionPayRate;
        private String otherPayRate;
        /**
         * An int, 0 on a new instance, unlike the string-typed rate fields around it.
         */
        private int partnerNum;
        private int settlePolicyId;
        private String settlePolicyName;
        private String ysCreditRate;
        private String ysDebitRate;

        public int getSettlePolicyId() {
            return settlePolicyId;
        }

        public void setSettlePolicyId(int settlePolicyId) {
            this.settlePolicyId = settlePolicyId;
        }

        public String getSettlePolicyName() {
            return settlePolicyName;
        }

        public void setSettlePolicyName(String settlePolicyName) {
            this.settlePolicyName = settlePolicyName;
        }

        public String getPosCreditRate() {
            return posCreditRate;
        }

        public void setPosCreditRate(String posCreditRate) {
            this.posCreditRate = posCreditRate;
        }

        public String getPosDebitRate() {
            return posDebitRate;
        }

        public void setPosDebitRate(String posDebitRate) {
            this.posDebitRate = posDebitRate;
        }

        public String getPosDebitMax() {
            return posDebitMax;
        }

        public void setPosDebitMax(String posDebitMax) {
            this.posDebitMax = posDebitMax;
        }

        public String getWexinRate() {
            return wexinRate;
        }

        public void setWexinRate(String wexinRate) {
            this.wexinRate = wexinRate;
        }

        public String getZfbRate() {
            return zfbRate;
        }

        public void setZfbRate(String zfbRate) {
            this.zfbRate = zfbRate;
        }

        public String getQuickRate() {
            return quickRate;
        }

        public void setQuickRate(String quickRate) {
            this.quickRate = quickRate;
        }

        public String getUnionPayRate() {
            return unionPayRate;
        }

        public void setUnionPayRate(String unionPayRate) {
            this.unionPayRate = unionPayRate;
        }

        public String getOtherPayRate() {
            return otherPayRate;
        }

        public void setOtherPayRate(String otherPayRate) {
            this.otherPayRate = otherPayRate;
        }

        public int getPartnerNum() {
            return partnerNum;
        }

        public void setPartnerNum(int partnerNum) {
            this.partnerNum = partnerNum;
        }

        /**
         * Under JavaBeans naming rules this pair exposes the property as ycreditRate, not
         * ysCreditRate, so name-based property lookups must use that name.
         */
        public String getYcreditRate() {
            return ysCreditRate;
        }

        public void setYcreditRate(String ysCreditRate) {
            this.ysCreditRate = ysCreditRate;
        }

        /**
         * This pair maps to the JavaBeans property ysDebitRate, since the text after get already
         * starts in lowercase.
         */
        public String getysDebitRate() {
            return ysDebitRate;
        }

        public void setysDebitRate(String ysDebitRate) {
            this.ysDebitRate = ysDebitRate;
        }
    }
}
