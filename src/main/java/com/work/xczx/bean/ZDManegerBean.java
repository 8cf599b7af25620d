/*
 * Holds a code, message, time and a list of entries shaped like those of TypeListBean plus a
 * shop_name field, all as public fields with no accessors or checks.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class ZDManegerBean  implements Serializable {

    public int code;
    public String msg;
    public String time;
    public List<DataBean> data;

    public static class DataBean  implements Serializable {

        public String shop_name;
        public int shop_id;
        public int type;
        public int status;
        public String sn;
        public int uid;
        public int id;
        public String name;
        public String imgUrl;
        public String codeUrl;
        /**
         * An int field, so a value that is never filled reads as 0.
         */
        public int createtime;
    }
}
