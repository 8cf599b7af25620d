/*
 * Response with public code and list fields; each row pairs a model name with a boxed Integer id
 * that can be null.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 设备型号列表（/deviceApi/getDeviceType），调用方直接读公有字段
 */
public class DeviceTypeBean {

    public int code;
    public List<DataBean> data;

    public static class DataBean {
        public String deviceType; //型号名称
        public Integer typeId;    //型号ID
    }
}
