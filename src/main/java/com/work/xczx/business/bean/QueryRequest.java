/*
 * Request body for a date and shop query; the two-argument constructor leaves page at int's
 * default of 0.
 */
package com.work.xczx.business.bean;

public class QueryRequest {

    public String date;//当前时间
    public String shop_id;//店铺id
    public int page;//当前页数

    public QueryRequest(String date, String shop_id) {
        this.date = date;
        this.shop_id = shop_id;
    }

    public QueryRequest(String date, String shop_id, int page) {
        this.date = date;
        this.shop_id = shop_id;
        this.page = page;
    }

}
