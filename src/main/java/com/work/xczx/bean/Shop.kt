/*
 * Immutable data class where amount and distAmount are strings; only id is numeric.
 */
package com.work.xczx.bean

data class Shop(
    val amount: String,
    val content: String,
    val distAmount: String,
    val id: Int,
    val imgUrl: String,
    val title: String
)
