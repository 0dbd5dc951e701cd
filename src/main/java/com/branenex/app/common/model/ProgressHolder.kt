/*
 * Pairs a URL with its progress value and an optional tag.
 */
package com.branenex.app.common.model

data class ProgressHolder(
    val url: String,
    val progress: Float,
    val tag: String?
)
