package com.branenex.app.feature.downloaded

import repository.DownloadRepository

class FailAction(
    private val downloadRepo: DownloadRepository
) {
    suspend fun run(dest: String) {
        // Only the first unfinished download for this destination is cancelled; finished ones are
        // kept.
        val download = (downloadRepo.getDownloadsForDest(dest)).firstOrNull { !it.completed }
        if (download != null) downloadRepo.cancelDownload(download)
    }

}
