/*
 * Pairs a device type string with its numeric type id.
 */
package com.work.xczx.bean

data class ShopTypeData(
    val deviceType: String,
    val typeId: Int
)
