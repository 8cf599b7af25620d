/*
 * Response holder listing entries with an id, version, url, remark and is_update flag; create_time
 * and createTime are two separate fields, so a value in one is not seen in the other.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class CouponMsg implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String create_time;
        public String createTime;
        public String version;
        public int id;
        public String remark;
        public String is_update;
        public String url;
        public String expireType;
    }
}
