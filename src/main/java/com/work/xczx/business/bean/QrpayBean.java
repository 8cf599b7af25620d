package com.work.xczx.business.bean;

import java.io.Serializable;

/**
 * Every field, even the codes and total_fee, is a String, so numeric checks need parsing. key_sign
 * and qr_url can arrive empty.
 */
public class QrpayBean implements Serializable{

    /**
     * return_code : 0
     * return_msg : 二维码申请成功
     * result_code : 1
     * key_sign :
     * merchant_no : 28337
     * merchant_name : 测试s
     * total_fee : 1
     * terminal_id : 10000119
     * terminal_trace : 2e752994a758i699
     * terminal_time : 20210513103232
     * qr_url :
     */

    public String return_code;
    public String return_msg;
    public String result_code;
    public String key_sign;
    public String merchant_no;
    public String merchant_name;
    public String total_fee;
    public String terminal_id;
    public String terminal_trace;
    public String terminal_time;
    public String qr_url;
}
