/*
 * One merchant entry in GetSubMerchTransResponse's list, including its summed amount.
 */
package com.work.xczx.activity.kotlin

data class Merch(
    val merchId: Int,
    val merchName: String,
    val merchantType: String,
    val mobile: String,
    val sumAmount: Double
)
