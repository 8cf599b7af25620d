/*
 * Wraps one order_no string in a public field set by the constructor.
 */
package com.work.xczx.requestBean;

public class OrderNoBean {
    public String order_no;

    public OrderNoBean(String order_no) {
        this.order_no = order_no;
    }
}
