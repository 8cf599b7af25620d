/*
 * Response holder with an int code, a message and a nested data object that carries a single
 * status string.
 */
package com.work.xczx.bean;

import java.io.Serializable;

public class ANDapiStatus implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {

        public String status;
    }
}
