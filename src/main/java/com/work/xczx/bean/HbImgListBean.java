/*
 * Response with public code, message and list fields, read directly.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 邀请海报图片列表（/areaApi/hbImgList）：data 为海报图片地址
 */
public class HbImgListBean {

    public int code;
    public String msg;
    public List<String> data;
}
