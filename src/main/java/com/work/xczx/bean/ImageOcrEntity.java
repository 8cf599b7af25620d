/*
 * Holds an int code, a msg string and one DataBean whose fields are mostly strings, plus two
 * boolean flags, an int angle and several nested box objects. The five box types (stamp, emblem,
 * qrcode, title and each stamps entry) declare the same four int fields top, left, width and
 * height, yet are distinct classes, so a value of one cannot be assigned to a field typed as
 * another. Each class in the tree implements Serializable, so a whole instance can go through Java
 * serialization provided the runtime list held in stamps is serializable too.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class ImageOcrEntity implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {

        public StampBean stamp;
        public EmblemBean emblem;
        public String name;
        public String person;
        public String capital;
        public String business;
        public boolean is_gray;
        public String type;
        public String reg_num;
        /**
         * A separate field from capital; each keeps its own value.
         */
        public String captial;
        public String establish_date;
        public String valid_period;
        public String address;
        public QrcodeBean qrcode;
        public String request_id;
        public boolean success;
        public int angle;
        public String config_str;
        public String companyForm;
        public TitleBean title;
        public List<StampsBean> stamps;

        public static class StampsBean implements Serializable  {

            public int top;
            public int left;
            public int width;
            public int height;
        }

        public static class TitleBean implements Serializable  {

            public int top;
            public int left;
            public int width;
            public int height;
        }

        public static class QrcodeBean implements Serializable  {

            public int top;
            public int left;
            public int width;
            public int height;
        }

        public static class EmblemBean implements Serializable  {

            public int top;
            public int left;
            public int width;
            public int height;
        }

        public static class StampBean implements Serializable  {

            public int top;
            public int left;
            public int width;
            public int height;
        }
    }
}
