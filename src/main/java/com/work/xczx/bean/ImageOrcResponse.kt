/*
 * Immutable data class pairing nullable ImageOrcData with domain, exist and name strings.
 */
package com.work.xczx.bean

data class ImageOrcResponse(
    val data: ImageOrcData?,
    val domain: String,
    val exist: String,
    val name: String
)
