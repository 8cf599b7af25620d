/*
 * Response holder whose nested data keeps its own success flag apart from the outer int code,
 * along with an is_fake flag and the card number, type, bank name and validity date as strings.
 */
package com.work.xczx.bean;

import java.io.Serializable;

public class BankCardSB implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {

        public String request_id;
        public boolean is_fake;
        public String card_num;
        public String card_type;
        public String bank_name;
        public String valid_date;
        public boolean success;
    }
}
