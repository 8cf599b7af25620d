/*
 * Holds a code, a message and one data object whose result code and list are both plain strings.
 */
package com.work.xczx.bean;

import java.io.Serializable;

public class UpimgBean implements Serializable {

    public DataBean data;
    public String msg;
    public int code;

    public static class DataBean  implements Serializable {

        public String result_code;
        public String list;
    }
}
