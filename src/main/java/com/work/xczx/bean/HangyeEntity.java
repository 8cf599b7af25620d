package com.work.xczx.bean;

/**
 * 行业（经营范围）选择结果。AddMerChantActivity 只声明了这个类型的字段，
 * 行业列表本身由 assets/hangyeType.json 按 HangyeTypeBean 解析。
 */
public class HangyeEntity {
}
