/*
 * Holds a pay code, amount, shop_id and mark as public strings. The amount is text here, unlike
 * the Float in OrderByCodeBean.
 */
package com.work.xczx.requestBean;

public class OrderByScanBean {
    public String payCode,amount,shop_id,mark;

    public OrderByScanBean(String payCode, String amount, String shop_id, String mark) {
        this.payCode = payCode;
        this.amount = amount;
        this.shop_id = shop_id;
        this.mark = mark;
    }
}
