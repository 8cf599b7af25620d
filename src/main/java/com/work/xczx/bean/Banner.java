/*
 * Holds the home banner response: code, msg and a list of image address strings.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 首页广告图（/areaApi/queryImgList）：data 为广告图片地址
 */
public class Banner {

    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
