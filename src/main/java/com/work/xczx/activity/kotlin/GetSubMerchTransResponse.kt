/*
 * Response body fields: overall and per-type merchant counts, plus the merchant list.
 */
package com.work.xczx.activity.kotlin

data class GetSubMerchTransResponse(
    val merchActiveAll: Int,
    val merchActiveByType: Int,
    val merchList: List<Merch>,
    val merchResAll: Int,
    val merchResByType: Int,
    val merchStandardAll: Int,
    val merchStandardByType: Int
)
