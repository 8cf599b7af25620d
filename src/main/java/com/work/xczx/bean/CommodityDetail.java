/*
 * Keeps only the response code of the product detail request.
 */
package com.work.xczx.bean;

/**
 * 商城商品详情（/shopApi/commodityDetail），调用处只看 code
 */
public class CommodityDetail {

    private int code;

    public int getCode() {
        return code;
    }
}
