/*
 * Wraps a single amount in a public field, kept as a string rather than a number.
 */
package com.work.xczx.requestBean;

public class AmountBean {
    public String amount;

    public AmountBean(String amount) {
        this.amount = amount;
    }
}
