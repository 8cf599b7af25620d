/*
 * Unlike most replies here, its fields are public, and data is a single object rather than a list.
 */
package com.work.xczx.bean;

/**
 * 最新版本信息（areaApi/version 返回）
 */
public class VersionBean {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String version;//最新版本号，如 1.1.1

        public String getVersion() {
            return version;
        }
    }
}
