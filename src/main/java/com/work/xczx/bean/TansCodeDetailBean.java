/*
 * A public Serializable holder for a code, a msg and a list of DataBean rows whose merchant name,
 * amount, rakeAmt, fee, time and referNo are all strings.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 扫码交易记录的详情
 */
public class TansCodeDetailBean implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String merchName;
        public String amount;
        public String rakeAmt;
        public String feeAmount;
        public String transTime;
        public String referNo;
    }
}
