/*
 * Serializable value holding a download's URL, destination name and optional tag.
 */
package com.quatetix.downloader

import java.io.Serializable

data class AuDownloadItem(
    val url: String,
    val dest: String,
    val tag: String? = null
) : Serializable
