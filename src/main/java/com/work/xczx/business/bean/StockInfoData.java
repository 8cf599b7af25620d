/*
 * Mirrors one coupon stock: its identifiers, status, description, an availability window and a
 * nested usage rule. StockUseRuleBean holds the issuance limits. FixedNormalCouponBean holds the
 * face value and minimum spend for the fixed coupon type.
 */
package com.work.xczx.business.bean;

import java.io.Serializable;
import java.util.List;

public class StockInfoData implements Serializable {
    /**
     * stock_creator_mchid :
     * stock_id : 12560000067001450
     * stock_name :
     * create_time : 2024-03-09T14:04:36+08:00
     * status : running
     * description : 该描述仅商户可见
     * stock_type : NORMAL
     * stock_use_rule : {"max_coupons":100000,"max_amount":900000000,"max_coupons_per_user":100000,"coupon_type":"FIXED_NORMAL_COUPON","fixed_normal_coupon":{"transaction_minimum":0,"coupon_amount":1},"combine_use":false,"trade_type":[],"goods_tag":[],"max_amount_by_day":900000000}
     * available_begin_time : 2024-03-09T14:08:57+08:00
     * available_end_time : 2024-04-09T14:08:57+08:00
     * no_cash : false
     * singleitem : false
     * distributed_coupons : 0
     */

    public String stock_creator_mchid;
    public String stock_id;
    public String stock_name;
    public String create_time;
    public String status;
    public String description;
    public String stock_type;
    public StockUseRuleBean stock_use_rule;
    /**
     * Availability times are ISO-8601 text with a UTC offset and are not parsed here.
     */
    public String available_begin_time;
    public String available_end_time;
    public boolean no_cash;
    public boolean singleitem;
    public int distributed_coupons;

    /**
     * Limits are ints; the sample's max_amount and max_amount_by_day of 900000000 sit below int's
     * 2147483647 ceiling, and anything above that ceiling would not fit.
     */
    public static class StockUseRuleBean implements Serializable{
        /**
         * max_coupons : 100000
         * max_amount : 900000000
         * max_coupons_per_user : 100000
         * coupon_type : FIXED_NORMAL_COUPON
         * fixed_normal_coupon : {"transaction_minimum":0,"coupon_amount":1}
         * combine_use : false
         * trade_type : []
         * goods_tag : []
         * max_amount_by_day : 900000000
         */

        public int max_coupons;
        public int max_amount;
        public int max_coupons_per_user;
        public String coupon_type;
        public FixedNormalCouponBean fixed_normal_coupon;
        public boolean combine_use;
        public int max_amount_by_day;
        /**
         * Wildcard lists because the sample arrays were empty, which leaves the element types
         * open.
         */
        public List<?> trade_type;
        public List<?> goods_tag;

        /**
         * The sample has transaction_minimum 0 and coupon_amount 1; no unit is stated.
         */
        public static class FixedNormalCouponBean implements Serializable{
            /**
             * transaction_minimum : 0
             * coupon_amount : 1
             */

            public int transaction_minimum;
            public int coupon_amount;
        }
    }
}
