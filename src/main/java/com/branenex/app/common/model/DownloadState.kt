/*
 * A download's state: none, downloading, or downloaded.
 */
package com.branenex.app.common.model

enum class DownloadState { NONE, DOWNLOADING, DOWNLOADED }
