/*
 * Response holder for a payment order: data has an order number and a result block of string
 * fields, from prepay id and app id through signatures, nonce, timestamp and QR code.
 */
package com.work.xczx.bean;

import java.io.Serializable;

public class GradePay implements Serializable {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean implements Serializable {

        public String orderNo;
        public ResultBean result;

        public static class ResultBean implements Serializable {

            public String prepay_id;
            public String appid;
            public String sign;
            public String trade_type;
            public String result_code;
            public String return_code;
            public String return_msg;
            public String mch_id;
            public String nonce_str;
            public String timestamp;
            public String signApp;
            public String qrCode;
        }
    }
}
