/*
 * An access flag plus two nullable links, one full and one sample.
 */
package com.branenex.app.common.model.network

data class GetDownloadUrlResponse(
    val hasAccess: Boolean,
    val downloadLink: String?,
    val sampleDownloadLink: String?
)
