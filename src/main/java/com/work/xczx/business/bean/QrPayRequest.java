/*
 * Every field is a public String, and under default field naming its underscore name becomes its
 * JSON key, so renaming a field changes what is sent.
 */
package com.work.xczx.business.bean;

import java.io.Serializable;

/**
 * 扫码支付请求（/pay/110/qrpay、/pay/110/barcodepay、/pay/110/query），用 Gson 转成 JSON 上传；
 * 也经 Intent 的 "databean" 在收银台、二维码页和扫码页之间传递。
 */
public class QrPayRequest implements Serializable {

    public String pay_ver;
    public String pay_type;
    public String service_id;
    public String merchant_no;
    public String terminal_id;
    public String terminal_trace;
    public String terminal_time;
    public String total_fee;
    public String auth_no;
    public String pay_trace;
    public String pay_time;
    public String key_sign;
}
