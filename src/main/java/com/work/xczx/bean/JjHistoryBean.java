/*
 * Response envelope with a status code and a list of change records for device policies. Each
 * record holds a creation time and a device type, then carries every policy attribute twice, once
 * under its plain name and once under the same name ending in 1. The paired attributes cover the
 * policy name, activation end time, reward and term, the active draw fee, and the standard end
 * time, reward and term. Every field is a String read through a getter.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 机具政策修改记录（/devicePolicyApi/updateHistory），不带 1 的是修改前，带 1 的是修改后
 */
public class JjHistoryBean {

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
         * createTime and deviceType have no twin; they are single values shared by both sides of
         * the change.
         */
        private String createTime;
        private String deviceType;
        private String devicePolicyName;
        private String devicePolicyName1;
        /**
         * To show a change, compare each field with its twin; equal strings mean that attribute
         * did not change.
         */
        private String activateEndTime;
        private String activateEndTime1;
        private String activateReward;
        private String activateReward1;
        private String activateTerm;
        private String activateTerm1;
        /**
         * Times, rewards and fees are all plain strings, so compare them as text or parse them
         * first.
         */
        private String activeDrawfee;
        private String activeDrawfee1;
        private String standardEndTime;
        private String standardEndTime1;
        private String standardReward;
        private String standardReward1;
        private String standardTerm;
        private String standardTerm1;

        public String getCreateTime() {
            return createTime;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getDevicePolicyName() {
            return devicePolicyName;
        }

        public String getDevicePolicyName1() {
            return devicePolicyName1;
        }

        public String getActivateEndTime() {
            return activateEndTime;
        }

        public String getActivateEndTime1() {
            return activateEndTime1;
        }

        public String getActivateReward() {
            return activateReward;
        }

        public String getActivateReward1() {
            return activateReward1;
        }

        public String getActivateTerm() {
            return activateTerm;
        }

        public String getActivateTerm1() {
            return activateTerm1;
        }

        public String getActiveDrawfee() {
            return activeDrawfee;
        }

        public String getActiveDrawfee1() {
            return activeDrawfee1;
        }

        public String getStandardEndTime() {
            return standardEndTime;
        }

        public String getStandardEndTime1() {
            return standardEndTime1;
        }

        public String getStandardReward() {
            return standardReward;
        }

        public String getStandardReward1() {
            return standardReward1;
        }

        public String getStandardTerm() {
            return standardTerm;
        }

        public String getStandardTerm1() {
            return standardTerm1;
        }
    }
}
