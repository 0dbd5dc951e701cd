package com.branenex.app.common.model.db

import util.ProductCodes

/** A downloaded (or downloading) issue file. */
data class Download(
    val aupFile: String,
    val url: String,
    val title: String,
    val thumb: String?,
    val size: String,
    val createdAt: Long,
    var completed: Boolean
) {
    /** The sku: the file name without its sample suffix and extension. */
    fun sku(): String = ProductCodes.stripSampleSuffix(aupFile)
}
