/*
 * Wraps one goods_id string in a private field with no accessors.
 */
package com.work.xczx.requestBean;

public class OrderNoRequest {

    /**
     * goods_id : 99999
     */

    private String goods_id;

    public OrderNoRequest(String goods_id) {
        this.goods_id = goods_id;
    }
}
