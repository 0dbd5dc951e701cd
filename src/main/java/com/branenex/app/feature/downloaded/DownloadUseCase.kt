/*
 * Adds a magazine issue to the download repository unless the caller skips saving, then queues the
 * download item with AuDownloader under the issue title. A shared helper turns download exceptions
 * into user-facing errors.
 */
package com.branenex.app.feature.downloaded

import com.quatetix.downloader.AuDownloadItem
import com.quatetix.downloader.AuDownloader
import com.branenex.app.R
import com.branenex.app.common.model.AError
import com.branenex.app.common.model.MagazineIssue
import java.net.UnknownHostException
import mapper.toModel
import repository.DownloadRepository
import app.ui.SingleLiveEvent

class DownloadUseCase(
    private val repo: DownloadRepository,
) {

    companion object {

        fun postError(
            e: Exception,
            errorLive: SingleLiveEvent<AError>
        ) {
            // UnknownHostException, raised when a host name cannot be resolved, maps to the
            // network error; every other exception falls back to the generic download-failure
            // string.
            val error = when (e) {
                is UnknownHostException -> AError.Network
                else -> AError.StringResError(R.string.download_fail_text)
            }
            // postValue lets callers report the error from a background thread.
            errorLive.postValue(error)
        }
    }

    suspend fun startDownload(
        issue: MagazineIssue,
        item: AuDownloadItem,
        skipSave: Boolean
    ) {
        // The repository write finishes before the item is queued, because both calls run in order
        // in this suspend function.
        if (!skipSave) {
            repo.add(issue.toModel())
        }
        AuDownloader.enqueue(item, issue.title)
    }
}
