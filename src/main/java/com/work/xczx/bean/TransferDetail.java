/*
 * Holds the reply for one transfer's devices as a code and a list of DataBean rows, each with a
 * device number and a type.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 一次划拨的机具明细（/transferHistoryApi/transferDetaile）
 */
public class TransferDetail {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String deviceNo; //机具号
        /**
         * type is public and has no getter, unlike deviceNo, so callers read the field directly.
         */
        public String type;      //机具型号

        public String getDeviceNo() {
            return deviceNo;
        }
    }
}
