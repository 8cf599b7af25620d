/*
 * Response holder listing entries with an int id and grade, the amount and show flag as strings,
 * and several audit fields typed Object.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class GradesEntity implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public Object createBy;
        public String createTime;
        public Object updateBy;
        public Object updateTime;
        public Object remark;
        public Object searchValue;
        public ParamsBean params;
        public int id;
        public String amount;
        public String isShow;
        public int grade;

        /**
         * Declares no fields, so params holds nothing beyond the object itself.
         */
        public static class ParamsBean implements Serializable {
        }
    }
}
