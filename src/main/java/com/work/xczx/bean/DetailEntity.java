/*
 * Response holder for one order record with its price, status, shop, agent, region ids and payment
 * fields.
 */
package com.work.xczx.bean;

import java.io.Serializable;

public class DetailEntity implements Serializable {

    public int code;
    public String msg;
    public DataBean data;
    public String time;

    public static class DataBean implements Serializable {

        /**
         * mark is typed Object, so its runtime type depends on whatever filled it, and callers
         * must check before casting.
         */
        public Object mark;
        public int id;
        public String order_no;
        public double order_price;
        public int order_status;
        public int shop_id;
        public String shop_name;
        public String from_type;
        public int is_do;
        public double agent_profit;

        public int agent_id;
        public double rate;
        public int user_id;
        public int city_id;
        public int province_id;
        public int area_id;
        public String username;
        public String device;
        /**
         * paytime and createtime are ints kept apart from the text paytime_text; nothing here
         * keeps them consistent.
         */
        public int paytime;
        public int paytype;
        public double fee;
        public String transactionId;
        public String paytime_text;
        public int createtime;
    }
}
