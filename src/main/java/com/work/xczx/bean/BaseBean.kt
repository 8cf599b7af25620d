/*
 * Generic response wrapper that pairs a status code and message with typed data.
 */
package com.work.xczx.bean

data class BaseBean<T>(val code: Int, val msg: String, val data: T)
