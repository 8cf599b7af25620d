/*
 * Keeps a code, a msg and a list of DataBean entries in private fields, reached only through
 * getter and setter pairs that read or write the field directly with no checks or copying. Each
 * DataBean groups a device policy id and name, a deviceType string with a separate int typeId, an
 * int partnerNum, and matching standard and activate values for term, end time and reward, plus
 * activeDrawfee. Every term, end time and reward is a string, so comparing dates or adding rewards
 * needs parsing by the caller.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class JjBean implements Serializable {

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
     * Returns the held list itself, so changes made to it through this reference alter this bean's
     * data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference passed in, including null, without copying.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * On a new instance the int fields are 0 and the string fields null until their setters run.
     */
    public static class DataBean implements Serializable {

        private String deviceType;
        /**
         * Kept apart from deviceType; setting one never updates the other.
         */
        private int typeId;
        private String standardTerm;
        private String activateTerm;
        private String standardEndTime;
        private String activateEndTime;
        private int partnerNum;
        private int devicePolicyId;
        /**
         * Reward strings are stored exactly as given; no format or range check happens here.
         */
        private String standardReward;
        private String activateReward;
        private String activeDrawfee;
        private String devicePolicyName;


        public int getDevicePolicyId() {
            return devicePolicyId;
        }

        public void setDevicePolicyId(int devicePolicyId) {
            this.devicePolicyId = devicePolicyId;
        }

        public String getDevicePolicyName() {
            return devicePolicyName;
        }

        public void setDevicePolicyName(String devicePolicyName) {
            this.devicePolicyName = devicePolicyName;
        }

        public String getActivateTerm() {
            return activateTerm;
        }

        public void setActivateTerm(String activateTerm) {
            this.activateTerm = activateTerm;
        }

        public String getActivateReward() {
            return activateReward;
        }

        public void setActivateReward(String activateReward) {
            this.activateReward = activateReward;
        }

        public String getActivateEndTime() {
            return activateEndTime;
        }

        public void setActivateEndTime(String activateEndTime) {
            this.activateEndTime = activateEndTime;
        }

        public String getStandardTerm() {
            return standardTerm;
        }

        public void setStandardTerm(String standardTerm) {
            this.standardTerm = standardTerm;
        }

        public String getStandardReward() {
            return standardReward;
        }

        public void setStandardReward(String standardReward) {
            this.standardReward = standardReward;
        }

        public String getStandardEndTime() {
            return standardEndTime;
        }

        public void setStandardEndTime(String standardEndTime) {
            this.standardEndTime = standardEndTime;
        }

        public int getPartnerNum() {
            return partnerNum;
        }

        public void setPartnerNum(int partnerNum) {
            this.partnerNum = partnerNum;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getActiveDrawfee() {
            return activeDrawfee;
        }

        public void setActiveDrawfee(String activeDrawfee) {
            this.activeDrawfee = activeDrawfee;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
    }
}
