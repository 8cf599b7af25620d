/*
 * Mirrors a transaction summary response whose code is a String, unlike the int code of most
 * envelopes here. DataBean carries decimal-text totals, an int count, a list of individual
 * transactions and a count list per payment type. TransDetailDTOSBean is one transaction row.
 * CountListBean is one payment type's count, with audit fields that are null in the sample.
 */
package com.work.xczx.business.bean;

import java.io.Serializable;
import java.util.List;

public class TansCountBean implements Serializable {
    /**
     * code : 0
     * msg : 成功
     * data : {"sumAmount":"18200.20","sumFee":"320.00","transDetailDTOS":[{"retCode":"0","payType":"PAYPAL","referNo":"1546506986891088","amount":"850.20","merchName":"测试商户","transTime":"2019-01-03 11:16:26","feeAmount":"0.0000"},{"retCode":"0","payType":"PAYPAL","referNo":"1546590345133018","amount":"950.00","merchName":"测试商户","transTime":"2019-01-04 10:25:45","feeAmount":"0"},{"retCode":"0","payType":"PAYPAL","referNo":"1546816278837841","amount":"950.00","merchName":"测试商户","transTime":"2019-01-07 01:04:38","feeAmount":"0"},{"retCode":"0","payType":"PAYPAL","referNo":"1546817054807697","amount":"950.00","merchName":"测试商户","transTime":"2019-01-07 01:17:35","feeAmount":"0.00"},{"retCode":"0","payType":"PAYPAL","referNo":"1546818204662164","amount":"950.00","merchName":"测试商户","transTime":"2019-01-07 01:36:44","feeAmount":"0"},{"retCode":"0","payType":"PAYPAL","referNo":"1546828968010801","amount":"225.00","merchName":"现场销售","transTime":"2019-01-07 04:36:08","feeAmount":"0"},{"retCode":"0","payType":"PAYPAL","referNo":"1546831711512248","amount":"225.00","merchName":"现场销售","transTime":"2019-01-07 05:21:51","feeAmount":"0.00"},{"retCode":"0","payType":"PAYPAL","referNo":"1546834639419839","amount":"225.00","merchName":"现场销售","transTime":"2019-01-07 06:10:39","feeAmount":"0.00"},{"retCode":"0","payType":"PAYPAL","referNo":"1546836784821599","amount":"225.00","merchName":"现场销售","transTime":"2019-01-07 06:46:24","feeAmount":"0.00"},{"retCode":"0","payType":"PAYPAL","referNo":"1547070803828311","amount":"850.00","merchName":"现场销售","transTime":"2019-01-10 00:00:03","feeAmount":"0.00"},{"retCode":"0","payType":"PAYPAL","referNo":"1547071388765748","amount":"900.00","merchName":"现场销售","transTime":"2019-01-10 00:09:48","feeAmount":"0"},{"retCode":"0","payType":"PAYPAL","referNo":"1547112606918490","amount":"1.00","merchName":"现场销售","transTime":"2019-01-10 11:36:46","feeAmount":"0.00"},{"retCode":"06","payType":"PAYPAL","referNo":"1547178336339978","amount":"1.00","merchName":"现场销售","transTime":"2019-01-11 05:52:16","feeAmount":"0"},{"retCode":"06","payType":"PAYPAL","referNo":"1547178836144907","amount":"1.00","merchName":"现场销售","transTime":"2019-01-11 06:00:36","feeAmount":"0"},{"retCode":"06","payType":"PAYPAL","referNo":"1547179018918505","amount":"1.00","merchName":"现场销售","transTime":"2019-01-11 06:03:38","feeAmount":"0"},{"retCode":"0","payType":"PAYPAL","referNo":"1547179262568719","amount":"1.00","merchName":"现场销售","transTime":"2019-01-11 06:07:42","feeAmount":"0.00"},{"retCode":"0","payType":"PAYPAL","referNo":"1547219203859487","amount":"10.00","merchName":"现场销售","transTime":"2019-01-11 17:13:23","feeAmount":"0.00"},{"retCode":"0","payType":"PAYPAL","referNo":"1547281437880379","amount":"1.00","merchName":"现场销售","transTime":"2019-01-12 10:30:37","feeAmount":"0.00"}],"count":20,"countList":[{"payType":"WECHAT","count":4,"createBy":null,"createTime":null,"updateBy":null,"updateTime":null,"remark":null,"params":{},"searchValue":null},{"payType":"ALIPAY","count":5,"createBy":null,"createTime":null,"updateBy":null,"updateTime":null,"remark":null,"params":{},"searchValue":null},{"payType":"PAYPAL","count":11,"createBy":null,"createTime":null,"updateBy":null,"updateTime":null,"remark":null,"params":{},"searchValue":null}]}
     */

    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        /**
         * sumAmount : 18200.20
         * sumFee : 320.00
         * transDetailDTOS : [{"retCode":"0","payType":"PAYPAL","referNo":"1546506986891088","amount":"850.20","merchName":"测试商户","transTime":"2019-01-03 11:16:26","feeAmount":"0.0000"},{"retCode":"0","payType":"PAYPAL","referNo":"1546590345133018","amount":"950.00","merchName":"测试商户","transTime":"2019-01-04 10:25:45","feeAmount":"0"},{"retCode":"0","payType":"PAYPAL","referNo":"1546816278837841","amount":"950.00","merchName":"测试商户","transTime":"2019-01-07 01:04:38","feeAmount":"0"},{"retCode":"0","payType":"PAYPAL","referNo":"1546817054807697","amount":"950.00","merchName":"测试商户","transTime":"2019-01-07 01:17:35","feeAmount":"0.00"},{"retCode":"0","payType":"PAYPAL","referNo":"1546818204662164","amount":"950.00","merchName":"测试商户","transTime":"2019-01-07 01:36:44","feeAmount":"0"},{"retCode":"0","payType":"PAYPAL","referNo":"1546828968010801","amount":"225.00","merchName":"现场销售","transTime":"2019-01-07 04:36:08","feeAmount":"0"},{"retCode":"0","payType":"PAYPAL","referNo":"1546831711512248","amount":"225.00","merchName":"现场销售","transTime":"2019-01-07 05:21:51","feeAmount":"0.00"},{"retCode":"0","payType":"PAYPAL","referNo":"1546834639419839","amount":"225.00","merchName":"现场销售","transTime":"2019-01-07 06:10:39","feeAmount":"0.00"},{"retCode":"0","payType":"PAYPAL","referNo":"1546836784821599","amount":"225.00","merchName":"现场销售","transTime":"2019-01-07 06:46:24","feeAmount":"0.00"},{"retCode":"0","payType":"PAYPAL","referNo":"1547070803828311","amount":"850.00","merchName":"现场销售","transTime":"2019-01-10 00:00:03","feeAmount":"0.00"},{"retCode":"0","payType":"PAYPAL","referNo":"1547071388765748","amount":"900.00","merchName":"现场销售","transTime":"2019-01-10 00:09:48","feeAmount":"0"},{"retCode":"0","payType":"PAYPAL","referNo":"1547112606918490","amount":"1.00","merchName":"现场销售","transTime":"2019-01-10 11:36:46","feeAmount":"0.00"},{"retCode":"06","payType":"PAYPAL","referNo":"1547178336339978","amount":"1.00","merchName":"现场销售","transTime":"2019-01-11 05:52:16","feeAmount":"0"},{"retCode":"06","payType":"PAYPAL","referNo":"1547178836144907","amount":"1.00","merchName":"现场销售","transTime":"2019-01-11 06:00:36","feeAmount":"0"},{"retCode":"06","payType":"PAYPAL","referNo":"1547179018918505","amount":"1.00","merchName":"现场销售","transTime":"2019-01-11 06:03:38","feeAmount":"0"},{"retCode":"0","payType":"PAYPAL","referNo":"1547179262568719","amount":"1.00","merchName":"现场销售","transTime":"2019-01-11 06:07:42","feeAmount":"0.00"},{"retCode":"0","payType":"PAYPAL","referNo":"1547219203859487","amount":"10.00","merchName":"现场销售","transTime":"2019-01-11 17:13:23","feeAmount":"0.00"},{"retCode":"0","payType":"PAYPAL","referNo":"1547281437880379","amount":"1.00","merchName":"现场销售","transTime":"2019-01-12 10:30:37","feeAmount":"0.00"}]
         * count : 20
         * countList : [{"payType":"WECHAT","count":4,"createBy":null,"createTime":null,"updateBy":null,"updateTime":null,"remark":null,"params":{},"searchValue":null},{"payType":"ALIPAY","count":5,"createBy":null,"createTime":null,"updateBy":null,"updateTime":null,"remark":null,"params":{},"searchValue":null},{"payType":"PAYPAL","count":11,"createBy":null,"createTime":null,"updateBy":null,"updateTime":null,"remark":null,"params":{},"searchValue":null}]
         */

        public String sumAmount;
        /**
         * sumAmount and sumFee stay as decimal text such as "18200.20" and "320.00"; parse them
         * with BigDecimal rather than double to keep the two decimals exact.
         */
        public String sumFee;
        /**
         * In the sample, count is 20 and equals the countList counts 4 + 5 + 11, while
         * transDetailDTOS holds 18 rows, so count should not be taken from the size of the row
         * list.
         */
        public int count;
        /**
         * One TransDetailDTOSBean per transaction row, in the order the response lists them.
         */
        public List<TransDetailDTOSBean> transDetailDTOS;
        /**
         * One CountListBean per payment type; in the sample their count fields add up to the outer
         * count, 4 + 5 + 11 = 20.
         */
        public List<CountListBean> countList;

        /**
         * One transaction row, with every field a String. retCode appears as "0" and "06" in the
         * sample, so it is compared as text and "06" keeps its leading zero.
         */
        public static class TransDetailDTOSBean implements Serializable {
            /**
             * retCode : 0
             * payType : PAYPAL
             * referNo : 1546506986891088
             * amount : 850.20
             * merchName : 测试商户
             * transTime : 2019-01-03 11:16:26
             * feeAmount : 0.0000
             */

            public String retCode;
            /**
             * Uses the same upper-case code strings as CountListBean.payType, so rows can be
             * grouped against that list.
             */
            public String payType;
            /**
             * The sample reference has 16 digits, beyond int's range; as a String it is carried
             * without conversion.
             */
            public String referNo;
            /**
             * Decimal text such as "850.20", handled like sumAmount.
             */
            public String amount;
            public String merchName;
            /**
             * Timestamp text in the form yyyy-MM-dd HH:mm:ss, not parsed here.
             */
            public String transTime;
            /**
             * The sample shows "0", "0.00" and "0.0000" for the same zero fee, so test it
             * numerically rather than by string equality.
             */
            public String feeAmount;
        }

        /**
         * One payment type's transaction count; the audit fields were null in every sample row and
         * are therefore typed Object.
         */
        public static class CountListBean implements Serializable {
            /**
             * payType : WECHAT
             * count : 4
             * createBy : null
             * createTime : null
             * updateBy : null
             * updateTime : null
             * remark : null
             * params : {}
             * searchValue : null
             */

            public String payType;
            public int count;
            public Object createBy;
            public Object createTime;
            public Object updateBy;
            public Object updateTime;
            public Object remark;
            public ParamsBean params;
            public Object searchValue;

            /**
             * Empty class, so the params object carries nothing through this bean.
             */
            public static class ParamsBean implements Serializable {
            }
        }
    }
}
