/*
 * Carries a code, a message, a time string and a list of entries whose public fields give shop,
 * type, status, serial, ids, name, two URLs and a creation time.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class TypeListBean implements Serializable {

    public int code;
    public List<DataBean> data;
    public String msg;
    public String time;

    public static class DataBean implements Serializable {

        public int shop_id;
        public int type;
        public int status;
        public String sn;
        public int uid;
        public int id;
        public String name;
        public String imgUrl;
        public String codeUrl;
        public int createtime;
    }
}
