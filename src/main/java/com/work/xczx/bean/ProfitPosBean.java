/*
 * A public Serializable holder for a code, a msg and a list of DataBean rows, each carrying a
 * device id and number, merchant fields, an order count and several amount strings.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 个人中心/分润统计/pos
 */
public class ProfitPosBean implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int deviceId;
        public String deviceNo;
        public String name;
        public int orderNum;
        /**
         * The amounts are strings while orderNum is an int, so any total across rows requires
         * parsing each string first.
         */
        public String orderAmt;
        public String bsAmt;
        public String merchAmt;
        public String posAmt;
        public String merchName;
        public String merchId;
        public String rokeAmt;
        public String merchNo;
    }
}
