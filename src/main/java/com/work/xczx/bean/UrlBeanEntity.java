/*
 * Has no data field, only code and msg, so any payload of this reply has to travel inside the msg
 * string.
 */
package com.work.xczx.bean;

/**
 * 快速办卡下单（/shopApi/createOrderApi）：成功时 msg 里是办卡页面的地址
 */
public class UrlBeanEntity {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
