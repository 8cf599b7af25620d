/*
 * Holds one sub-merchant record from the list response; its status codes arrive as strings such as
 * "0".
 */
package com.work.xczx.activity.kotlin

data class MerchDetail(
    val applyId: Int,
    val merchId: Int,
    val merchName: String,
    val merchNo: String,
    val status: String,
    val time: String,
    val standardRate: String, // 标准费率
    val remark: String, // 备注
    val merchStatus: String    //0 未绑定
)
