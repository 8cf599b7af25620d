/*
 * Holds an access token plus merchant and terminal numbers. There are no setters or constructor
 * arguments, so the fields are filled reflectively, for example by a JSON parser.
 */
package com.work.xczx.business.bean;

/**
 * 商户收款签名用的账户信息
 */
public class UserInfoBean {

    private String accessToken;
    private String merchantNo;
    private String terminalNo;

    public String getAccessToken() {
        return accessToken;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getTerminalNo() {
        return terminalNo;
    }
}
