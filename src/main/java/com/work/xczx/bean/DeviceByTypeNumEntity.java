/*
 * Response holder listing devices with a string id, number, type and status, plus a long deviceId
 * that can hold ids beyond the int range.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceByTypeNumEntity implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String id;
        public String deviceNo;
        public String deviceType;
        public String deviceStatus;
        public long deviceId;
    }
}
