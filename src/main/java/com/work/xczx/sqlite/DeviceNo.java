/*
 * Holds one selected device number with an id. No method here sets deviceId, so it is null for
 * objects built with either constructor.
 */
package com.work.xczx.sqlite;

/**
 * 已选机具号
 */
public class DeviceNo {

    private String deviceNo;
    private String deviceId;

    public DeviceNo() {
    }

    public DeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
