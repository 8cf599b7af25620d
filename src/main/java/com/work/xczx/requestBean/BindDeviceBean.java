/*
 * Pairs an sn with a shop_id in private fields that have no getters or setters.
 */
package com.work.xczx.requestBean;

public class BindDeviceBean {
    private String sn;
    private String shop_id;

    public BindDeviceBean(String sn, String shop_id) {
        this.sn = sn;
        this.shop_id = shop_id;
    }
}
