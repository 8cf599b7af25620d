/*
 * Wraps a status code and a list of per-device-type summaries, each with its counts held as
 * strings. Every row field is public and also has a getter and setter, except typeId, which has
 * only its public field.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 机具（终端）按类型汇总
 */
public class DeviceBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, and every field is a String, so the whole row serializes without extra
     * handling.
     */
    public static class DataBean implements Serializable {

        /**
         * Counts are kept as text, so parse them before doing arithmetic; an empty or non-numeric
         * value would make Integer.parseInt throw.
         */
        public String allSum;
        public String bindSum;
        public String deviceNo;
        public String deviceType;
        public String distSum;
        public String modelId;
        public String noDistSum;
        /**
         * No accessor exists for this field, so read or write it directly.
         */
        public String typeId;

        public String getAllSum() {
            return allSum;
        }

        public void setAllSum(String allSum) {
            this.allSum = allSum;
        }

        public String getBindSum() {
            return bindSum;
        }

        public void setBindSum(String bindSum) {
            this.bindSum = bindSum;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public void setDeviceNo(String deviceNo) {
            this.deviceNo = deviceNo;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getDistSum() {
            return distSum;
        }

        public void setDistSum(String distSum) {
            this.distSum = distSum;
        }

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getNoDistSum() {
            return noDistSum;
        }

        public void setNoDistSum(String noDistSum) {
            this.noDistSum = noDistSum;
        }
    }
}
