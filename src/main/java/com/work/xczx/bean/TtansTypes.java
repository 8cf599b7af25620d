/*
 * Holds a list of transaction types in which each DataBean pairs a label for display with the
 * value sent back in requests.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 交易类型（/transApi/getTtansTypes）：name 显示，value 作为 transType 参数
 */
public class TtansTypes {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String value;

        /**
         * The no-argument constructor lets a reflective parser create rows. The two-argument one
         * lets code build a row directly from a name and a value.
         */
        public DataBean() {
        }

        public DataBean(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
