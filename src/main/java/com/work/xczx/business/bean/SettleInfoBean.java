/*
 * Mirrors a response envelope whose data is a list of settlement records.
 */
package com.work.xczx.business.bean;

import java.io.Serializable;
import java.util.List;

public class SettleInfoBean implements Serializable {
//    "code": 200,
//            "msg": "操作成功",
//            "data": [
//    {
//        "amount": "0.09",
//            "recFeeAmtTotal": "0.0",
//            "settleBankNm": "中国银行",
//            "settleStatus": "04"
//    }
//    ]
public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable{
        /**
         * Amounts are Strings with varying decimals, such as "0.09" and "0.0" in the sample, so
         * compare them numerically and not as text.
         */
        public String amount;
        public String recFeeAmtTotal;
        public String settleAccountNm;
        public String settleBankNm;
        public String settleBnkNo;
        /**
         * Status code is kept as text such as "04", so its leading zero is preserved.
         */
        public String settleStatus;
        public String refReason;
    }

}
