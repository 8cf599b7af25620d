/*
 * DatasBean has no fields of its own, so it serves only as a row type.
 */
package com.work.xczx.business.bean;

import java.io.Serializable;

/**
 * 交易查询结果。只用到了列表的行类型 DatasBean（AdapterTransactionInquiry 的数据类型，每行里嵌一个交易明细列表）
 */
public class TradeQueryBean implements Serializable {

    public static class DatasBean implements Serializable {
    }
}
