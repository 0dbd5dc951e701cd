/*
 * A product in an order. It is published by default, and its isDownloaded flag can change.
 */
package com.branenex.app.common.model

data class OrderProduct(
    val id: Int,
    val sku: String,
    val name: String,
    val isPublished: Boolean = true,
    val cover: String? = null,
    var isDownloaded: Boolean = false,
)
