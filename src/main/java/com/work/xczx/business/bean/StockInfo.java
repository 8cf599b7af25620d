/*
 * Mirrors a stock-detail response envelope whose data is declared as a String.
 */
package com.work.xczx.business.bean;

import java.io.Serializable;

public class StockInfo implements Serializable {

    /**
     * code : 200
     * msg : 操作成功
     * data : {"stock_id":"12560000067001450","create_time":"2024-03-09T14:04:36+08:00","status":"running","description":"该描述仅商户可见","stock_type":"NORMAL","stock_use_rule":{"max_coupons":100000,"max_amount":900000000,"max_coupons_per_user":100000,"coupon_type":"FIXED_NORMAL_COUPON","fixed_normal_coupon":{"transaction_minimum":0,"coupon_amount":1},"combine_use":false,"trade_type":[],"goods_tag":[],"max_amount_by_day":900000000},"available_begin_time":"2024-03-09T14:08:57+08:00","available_end_time":"2024-04-09T14:08:57+08:00","no_cash":false,"singleitem":false,"distributed_coupons":0}
     */

    public int code;
    public String msg;
    /**
     * Typed String rather than an object; StockInfoData declares fields that match the keys of the
     * data object in the sample above.
     */
    public String data;

}
