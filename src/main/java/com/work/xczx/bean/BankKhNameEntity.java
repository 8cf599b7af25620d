/*
 * Holds a bank or bank branch list response: code, msg and a list of code/name pairs used for
 * selection.
 */
package com.work.xczx.bean;

import java.util.List;

/**
 * 银行 / 开户行列表（areaApi/queryBank、areaApi/queryBankBranch 返回）
 */
public class BankKhNameEntity {

    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * code is the value to submit, and name is the label shown.
     */
    public static class DataBean {
        public String code;//银行编码或开户行联行号
        public String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
