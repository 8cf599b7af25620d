package com.work.xczx.business.bean;

/**
 * Every field starts empty or false, so unfilled values go out as blanks rather than null. Amounts
 * and counts are kept as text.
 */
public class KaquanBean {
    public String stockName = "";
    //开始日期：
    public String beginTimestamp = "";
    //结束日期：
    public String endTimestamp = "";
    /**
     * 	券可发放总个数
     */
    public String maxCoupons = "";
    public String maxAmount = "";
    /**
     * 每个微信用户限领
     */
    public String maxCouponsPerUser = "";
    /**
     * 防止用户构造请求刷券
     */
    public boolean naturalPersonLimit = false;
    /**
     * 防止API被滥用
     */
    public boolean preventApiAbuse = false;
    /**
     * 券面额
     */
    public String couponAmount = "";
    /**
     * 使用门槛（最低消费金额）
     */
    public String transactionMinimum = "";
    public boolean noCash = false;
}
