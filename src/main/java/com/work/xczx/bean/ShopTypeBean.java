/*
 * A public Serializable holder for a code, a msg, a time and a list of DataBean rows with ids, a
 * pid, a name, an image, a weigh value and int createtime and updatetime.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class ShopTypeBean implements Serializable {

    public int code;
    public String msg;
    public String time;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int weigh;
        public int updatetime;
        public String spacer;
        public int pid;
        public String name;
        public int createtime;
        public int id;
        public String image;
        /**
         * Typed as List<?>, so its elements come out only as Object, and nothing but null can be
         * added through this reference.
         */
        public List<?> childlist;
    }
}
