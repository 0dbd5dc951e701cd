package com.branenex.app.common.model.db

/** A downloaded (or downloading) issue file. */
data class Download(
    val aupFile: String,
    val url: String,
    val title: String,
    val thumb: String?,
    val size: String,
    val createdAt: Long,
    var completed: Boolean
)
