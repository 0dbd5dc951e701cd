/*
 * When a download fails, deletes the first record for that destination file that is not completed,
 * on the IO dispatcher; completed records are kept.
 */
package com.branenex.app.feature.downloaded

import app.downloader.TokenProvider
import com.branenex.app.common.ext.withIoDispatcher
import repository.DownloadRepository

class FailAction(
    private val downloadRepo: DownloadRepository
) : TokenProvider {
    override suspend fun onFailed(dest: String) = withIoDispatcher {
        val download = downloadRepo.getByAupubFile(dest).firstOrNull { !it.completed }
        if (download != null) downloadRepo.delete(download)
    }

}
