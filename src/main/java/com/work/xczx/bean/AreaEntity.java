/*
 * Holds a province or city list response: code, msg and a list of entries, each pairing an area
 * code with its display name.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 省 / 市列表（areaApi/queryProvince、areaApi/queryCity 返回）
 */
public class AreaEntity {

    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One selectable area; areaCode identifies it, and areaName is the text shown.
     */
    public static class DataBean {
        public String areaCode;//行政区划代码
        public String areaName;

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
