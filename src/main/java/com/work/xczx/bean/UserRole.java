/*
 * Holds a code, message and time, plus one data object giving group and branch strings and an
 * integer rate.
 */
package com.work.xczx.bean;

import java.io.Serializable;

public class UserRole  implements Serializable {

    public int code;
    public String msg;
    public DataBean data;
    public String time;

    public static class DataBean  implements Serializable {
        public String group;
        public String branch;
        public int rate;
    }
}
