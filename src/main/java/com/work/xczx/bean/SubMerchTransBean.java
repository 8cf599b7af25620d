/*
 * A public Serializable holder for a code, a msg and a DataBean with six int merchant counters.
 * These come as All and ByType variants of standard, res and active, alongside a merchList of
 * merchant rows.
 */
package com.work.xczx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商户交易详情
 */
public class SubMerchTransBean implements Serializable {

    public DataBean data;
    public int code;
    public String msg;

    public static class DataBean implements Serializable {

        public int merchStandardAll;
        public int merchResAll;
        public int merchActiveAll;
        public int merchActiveByType;
        public int merchStandardByType;
        public int merchResByType;
        public List<MerchListBean> merchList;

        public static class MerchListBean implements Serializable {

            public int merchId;
            public String merchName;
            public String mobile;
            /**
             * sumAmount is a double while merchId is an int; both read as zero when never
             * assigned.
             */
            public double sumAmount;
            public String merchantType;
        }
    }
}
