/*
 * Response envelope carrying a status code and a single data object with two counts for one device
 * model, both held as strings and exposed only through getters.
 */
package com.work.xczx.bean;

/**
 * 某型号的机具数和已绑定机具数（/deviceApi/getDeviceNumByType）
 */
public class DeviceNumByType {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String allSum;  //相关机具数
        private String bindSum; //已绑定机具数

        public String getAllSum() {
            return allSum;
        }

        public String getBindSum() {
            return bindSum;
        }
    }
}
