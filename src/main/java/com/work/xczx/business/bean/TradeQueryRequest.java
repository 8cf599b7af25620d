/*
 * Request body with three groups of fields: public snake_case shop fields, private camelCase store
 * and status fields, and private partner and merchant fields. Each constructor fills one group and
 * leaves the others at null or 0, so which fields a request carries depends on the constructor
 * chosen.
 */
package com.work.xczx.business.bean;

public class TradeQueryRequest {

    public String shop_id;//店铺id
    public String pay_type;
    public String start_time;
    public String end_time;
    public String order_status;

    private String storeId;
    private String payType;
    private int payStatusCode;
    private int pageNum;
    private int pageSize;
    private String startTime;
    private String endTime;




    /**
     * Fills storeId, payType, the int payStatusCode, paging and times; partnerId stays 0 and the
     * snake_case fields stay null.
     */
    public TradeQueryRequest(String storeId,String payType, int payStatusCode,
                                int pageNum, int pageSize,
                                String startTime, String endTime) {
        this.storeId = storeId;
        this.payType = payType;
        this.payStatusCode = payStatusCode;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.startTime = startTime;
        this.endTime = endTime;
    }


    private long partnerId;
    private String merchId;
    private String retCode;



    /**
     * Shares payType, paging and the time fields with the constructor above, but takes a long
     * partnerId, a merchId and a String retCode in place of storeId and payStatusCode.
     */
    public TradeQueryRequest(long partnerId, String merchId, String payType, String retCode, int pageNum, int pageSize, String startTime, String endTime) {
        this.partnerId = partnerId;
        this.merchId = merchId;
        this.payType = payType;
        this.retCode = retCode;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public TradeQueryRequest(String shop_id, String pay_type, String start_time, String end_time, String order_status) {
        this.pageNum = pageNum;
        this.shop_id = shop_id;
        this.pay_type = pay_type;
        this.start_time = start_time;
        this.end_time = end_time;
        this.order_status = order_status;
    }

    /**
     * Sets the snake_case fields and stores pageIndex in pageNum.
     */
    public TradeQueryRequest(int pageIndex, String shop_id, String pay_type, String start_time, String end_time, String order_status) {
        this.pageNum = pageIndex;
        this.shop_id = shop_id;
        this.pay_type = pay_type;
        this.start_time = start_time;
        this.end_time = end_time;
        this.order_status = order_status;
    }

}
