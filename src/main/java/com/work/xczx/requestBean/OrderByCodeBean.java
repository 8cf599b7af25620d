/*
 * Pairs a shop_id with an amount held as a boxed Float, which may therefore be null.
 */
package com.work.xczx.requestBean;

public class OrderByCodeBean {
   public String shop_id;
   public Float amount;

    public OrderByCodeBean(String shop_id, Float amount) {
        this.shop_id = shop_id;
        this.amount = amount;
    }
}
