/*
 * Wraps a list of Shop records as a single data value.
 */
package com.work.xczx.bean

data class ShopDetailData(
    val shopList: List<Shop>
)
