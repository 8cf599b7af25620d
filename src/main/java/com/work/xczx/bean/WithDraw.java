/*
 * Holds a withdrawal reply as a bare code and msg, with no data payload.
 */
package com.work.xczx.bean;

/**
 * 提现结果（/customerApi/withdraw）
 */
public class WithDraw {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
