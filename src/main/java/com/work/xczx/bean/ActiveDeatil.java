/*
 * Holds the response of the device activation summary: code, msg and a data block of counts and a
 * rate. It has only getters and no setters or constructor arguments, so its private fields can be
 * filled only by reflection-based parsing.
 */
package com.work.xczx.bean;

/**
 * 机具激活整体情况（/deviceApi/activeDetail）
 */
public class ActiveDeatil {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every figure is kept as a string, so callers parse it before doing any arithmetic.
     */
    public static class DataBean {

        private String newActiveNum; //今日激活
        private String flagNum;      //今日目标
        private String activeRate;   //完成率
        private String activeAllSum; //激活机具
        private String deviceAllSum; //全部机具

        public String getNewActiveNum() {
            return newActiveNum;
        }

        public String getFlagNum() {
            return flagNum;
        }

        public String getActiveRate() {
            return activeRate;
        }

        public String getActiveAllSum() {
            return activeAllSum;
        }

        public String getDeviceAllSum() {
            return deviceAllSum;
        }
    }
}
