package com.quatetix.downloader

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.quatetix.downloader.core.DownloadWorker
import app.downloader.DownloadClientProvider
import app.downloader.DownloaderConfiguration
import app.downloader.TokenProvider
import app.downloader.TokenSource
import defaults.SingletonListKt
import pf.r_2
import util.DownloadState2
import java.util.HashMap

/**
 * configuration and workManager must be set before enqueue is called, or the lateinit access
 * throws.
 */
object AuDownloader {

    lateinit var configuration : DownloaderConfiguration

    @JvmField
    var httpClientFactory: DownloadClientProvider = SingletonListKt()

    var successListener: TokenSource? = null
    var failureCallback: TokenProvider? = null
    var downloads = emptyList<r_2>()
    internal lateinit var workManager: WorkManager
    internal lateinit var localBroadcastManager: LocalBroadcastManager

    var progressListener: (
        (url: String, dest: String, tag: String?, progress: Float, isFinished: Boolean) -> Unit
    ) = { _, _, _, _, _ -> }

    var failListener: ((url: String, dest: String, tag: String?, exception: Exception?) -> Unit) =
        { _, _, _, _ -> }

    @JvmStatic
    fun enqueue(item: AuDownloadItem, notificationTitle: String) {
        val inputData = HashMap<String, Any>()
        inputData["url"] = item.url
        inputData["destination"] = item.dest
        inputData["title"] = notificationTitle
        inputData["icon"] = configuration.notificationIcon
        // A null tag is left out of the input data rather than stored, so the worker reads it back
        // as null.
        item.tag?.let {
            inputData["tag"] = it
        }

        val oneTimeWork =
            OneTimeWorkRequest.Builder(DownloadWorker::class.java).apply {
                setInputData(Data.Builder().putAll(inputData).build())
                // Tagging by url lets callers look up or cancel the work by url.
                addTag(item.url)
            }

        // The url names the unique work, and KEEP ignores a second enqueue of the same url while
        // the first is still pending or running.
        workManager.enqueueUniqueWork(
            item.url,
            ExistingWorkPolicy.KEEP,
            listOf(oneTimeWork.build())
        )
    }

    @JvmStatic
    fun removeDownload(item: AuDownloadItem) {
        //Cancel download
        try {
            // Closing the active stream makes the worker's read fail with a "closed" IOException,
            // which the worker reports as a cancel, not a failure.
            DownloadState2.activeDownloads[item.url]?.close()
        }catch (e: Exception) {}
        //Remove from shared prefs
        DownloadState2.pref.edit().remove(item.url).apply()
        //Remove from storage
        DownloadState2.removeFile(item.dest)
    }



}
