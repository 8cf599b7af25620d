/*
 * A public Serializable holder for a code, a msg and a list of DataBean rows holding rokeAmt,
 * transTime, deviceNo and remark strings.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

public class RokePosBean implements Serializable {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String rokeAmt;
        public String transTime;
        public String deviceNo;
        public String remark;
    }
}
