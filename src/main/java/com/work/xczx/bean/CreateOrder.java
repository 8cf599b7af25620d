/*
 * Holds the create-order response, whose data.result block carries the parameters needed to launch
 * payment.
 */
package com.work.xczx.bean;

/**
 * 创建订单返回（微信支付参数）
 */
public class CreateOrder {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        /**
         * Field names use the server's own keys, underscores included, so renaming one breaks its
         * mapping.
         */
        public static class ResultBean {

            private String appid;
            private String mch_id;
            private String nonce_str;
            private String prepay_id;
            private String signApp;
            /**
             * The timestamp arrives as a string and is passed on as is.
             */
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public String getMch_id() {
                return mch_id;
            }

            public String getNonce_str() {
                return nonce_str;
            }

            public String getPrepay_id() {
                return prepay_id;
            }

            public String getSignApp() {
                return signApp;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
