/*
 * Process-wide entry point for downloads: init stores the configuration, client factory,
 * interceptors and callbacks in singleton fields and sets up WorkManager, the local broadcast
 * manager and DownloadState2's directory and preferences. enqueue turns an AuDownloadItem into
 * unique one-time work run by DownloadWorker, which reads these fields back to report progress and
 * results. getState and removeDownload use the same DownloadState2 data.
 */
package com.quatetix.downloader

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.quatetix.downloader.core.DownloadWorker
import app.downloader.DownloadClientProvider
import app.downloader.DownloaderConfiguration
import app.downloader.TokenProvider
import app.downloader.TokenSource
import app.download.DownloadState2
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.io.File
import java.util.HashMap

/**
 * init must run before enqueue is called, or the lateinit access throws.
 */
object AuDownloader {

    lateinit var configuration : DownloaderConfiguration

    @JvmField
    var httpClientFactory: DownloadClientProvider = DownloadClientProvider { OkHttpClient.Builder() }

    var successListener: TokenSource? = null
    var failureCallback: TokenProvider? = null
    var interceptors = emptyList<Interceptor>()
    internal lateinit var workManager: WorkManager
    lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * This is a getter, so each access asks the factory for a fresh builder and builds a new
     * client rather than caching one.
     */
    val okHttpClient: OkHttpClient get() = httpClientFactory.createClient().build()

    /**
     * DownloadWorker calls this on each progress step with isFinished false, and once more with
     * 100 and true on success; the default does nothing.
     */
    var progressListener: (
        (url: String, dest: String, tag: String?, progress: Float, isFinished: Boolean) -> Unit
    ) = { _, _, _, _, _ -> }

    /**
     * Gets a null exception when the worker judges the failure to be a cancel, and the exception
     * otherwise.
     */
    var failListener: ((url: String, dest: String, tag: String?, exception: Exception?) -> Unit) =
        { _, _, _, _ -> }

    @JvmStatic
    fun init(
        context: Context,
        configuration: DownloaderConfiguration,
        httpClientFactory: DownloadClientProvider,
        interceptors: List<Interceptor>,
        successListener: TokenSource?,
        failureCallback: TokenProvider?,
    ) {
        this.configuration = configuration
        this.httpClientFactory = httpClientFactory
        this.interceptors = interceptors
        this.successListener = successListener
        this.failureCallback = failureCallback
        // No library manifest is merged, so no start-up provider has initialised WorkManager.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        workManager = WorkManager.getInstance(context)
        localBroadcastManager = LocalBroadcastManager.getInstance(context)
        DownloadState2.filePath = configuration.downloadDirectory
        DownloadState2.sharedPreferences = context.getSharedPreferences("au_downloads", Context.MODE_PRIVATE)
    }

    /**
     * Running work wins over saved state: an item whose URL is in the in-memory downloads list
     * reports DOWNLOADING even if its file exists. DOWNLOADED needs both a true preference under
     * the URL and the file under the download directory.
     */
    @JvmStatic
    fun getState(item: AuDownloadItem): State = when {
        DownloadState2.downloads.any { it.url == item.url } -> State.DOWNLOADING
        DownloadState2.sharedPreferences.getBoolean(item.url, false) &&
            File(DownloadState2.filePath, item.dest).exists() -> State.DOWNLOADED
        else -> State.NONE
    }

    @JvmStatic
    fun enqueue(item: AuDownloadItem, notificationTitle: String) {
        val inputData = HashMap<String, Any>()
        inputData["url"] = item.url
        inputData["destination"] = item.dest
        inputData["title"] = notificationTitle
        inputData["icon"] = configuration.notificationIcon
        item.tag?.let {
            inputData["tag"] = it
        }

        // The unique work name is the URL. With KEEP, a second enqueue of the same URL is dropped,
        // not queued, while earlier work with that name is unfinished. The URL tag also lets
        // callers look the work up by tag.
        val oneTimeWork =
            OneTimeWorkRequest.Builder(DownloadWorker::class.java).apply {
                setInputData(Data.Builder().putAll(inputData).build())
                addTag(item.url)
            }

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
            // Errors from closing are swallowed so the preference and file are still cleared.
            // DownloadWorker reports an IOException whose message contains "closed" as a cancel
            // rather than a failure.
            DownloadState2.activeCalls[item.url]?.close()
        }catch (e: Exception) {}
        //Remove from shared prefs
        DownloadState2.sharedPreferences.edit().remove(item.url).apply()
        //Remove from storage
        DownloadState2.deleteFile(item.dest)
    }



}
