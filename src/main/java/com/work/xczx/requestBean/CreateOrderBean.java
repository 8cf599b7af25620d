/*
 * Carries four values for an order (good_id, skuId, num and payType) as public strings, so even
 * num is held as text.
 */
package com.work.xczx.requestBean;

public class CreateOrderBean {
   public String good_id,skuId,num,payType;

    public CreateOrderBean(String good_id, String skuId, String num, String payType) {
        this.good_id = good_id;
        this.skuId = skuId;
        this.num = num;
        this.payType = payType;
    }
}
