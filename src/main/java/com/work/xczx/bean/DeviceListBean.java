/*
 * Response envelope whose data is a plain list of device number strings, with a status code and
 * message beside it; data stays null until populated.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 可划拨的机具号列表（/deviceApi/getTransDeviceList）
 */
public class DeviceListBean {

    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
