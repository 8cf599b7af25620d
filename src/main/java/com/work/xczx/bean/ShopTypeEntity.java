/*
 * Response envelope with a status code and a list of category rows, each pairing an int typeId
 * with a display name; both are read through getters only.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 物料采购的商品分类（/shopApi/shopType）
 */
public class ShopTypeEntity {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int typeId;
        private String deviceType; //分类名称

        public int getTypeId() {
            return typeId;
        }

        public String getDeviceType() {
            return deviceType;
        }
    }
}
