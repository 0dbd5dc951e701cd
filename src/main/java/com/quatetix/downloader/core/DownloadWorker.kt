/*
 * Runs one download as WorkManager background work, using the input keys written by
 * AuDownloader.enqueue. doWork connects the Downloader's progress callback to publishProgress,
 * which updates a notification, sends an action_progress local broadcast and calls
 * AuDownloader.progressListener. When the download returns, downloadSuccess runs; any exception
 * goes to downloadFail instead. Both clear the notification and the DownloadState2 entry before
 * telling listeners and receivers.
 */
package com.quatetix.downloader.core

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.quatetix.downloader.AuDownloader
import app.download.DownloadNotifications
import app.download.DownloadState2
import java.io.IOException
import kotlin.random.Random

class DownloadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context,params) {

    private val localBroadcastManager = LocalBroadcastManager.getInstance(context)
    private val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
    /**
     * Random per worker instance, so each run posts under its own notification id, which the
     * success and failure paths cancel.
     */
    private val notificationId = Random.nextInt()
    lateinit var url: String
    lateinit var destination: String

    override suspend fun doWork(): Result {
        // A missing url or destination becomes an empty string rather than an error. url must be
        // set here before publishProgress reads the field.
        url = inputData.getString("url") ?: ""
        destination = inputData.getString("destination") ?: ""
        val title = inputData.getString("title") ?: ""
        val tag = inputData.getString("tag")
        // Any exception, from the download or from a progress callback, ends in downloadFail and
        // Result.failure, which WorkManager does not retry.
        try{
            Downloader(url,destination).apply {
                progressListener = { progress, isFinished ->
                    publishProgress(title,destination, tag,progress,isFinished)
                }
                // update initial to show notification
                publishProgress(title,destination,tag,0f,false)
                doDownload()
            }
        }catch (e: Exception) {
            downloadFail(url,destination, tag,e)
            return Result.failure()
        }
        downloadSuccess(url,destination, tag)
        return Result.success()
    }

    private fun publishProgress(title: String,destination: String, tag: String?,progress: Float,isFinished: Boolean) {
        DownloadNotifications.showDownloadNotification(
            applicationContext,
            notificationManager,
            notificationId,
            title,
            progress,
            url,
            destination
        )
        // Receivers tell outcomes apart by extras: progress broadcasts carry progress and
        // dl_success, while downloadFail sends the same action with cancelled or failed instead.
        val intent = Intent()
        intent.action = "action_progress"
        intent.putExtra("url",url)
        intent.putExtra("destination",destination)
        intent.putExtra("progress",progress)
        intent.putExtra("dl_success",isFinished)
        tag?.let {
            intent.putExtra("tag",it)
        }

        localBroadcastManager.sendBroadcast(intent)
        // This always passes false; the finished signal reaches this listener only from
        // downloadSuccess.
        AuDownloader.progressListener.invoke(url, destination, tag,progress,false)
    }

    private suspend fun downloadSuccess(downloadId: String,destination: String,tag: String?) {
        notificationManager?.cancel(notificationId)
        DownloadState2.removeDownload(downloadId)
        AuDownloader.successListener?.onDownloaded(destination)
        // Empty title and 100 with isFinished true make this broadcast carry dl_success; it can
        // re-post a notification just cancelled above.
        publishProgress("",destination, tag,100f,true)
        AuDownloader.progressListener.invoke(downloadId,destination, tag,100f,true)
    }

    suspend fun downloadFail(downloadId: String,destination: String,tag: String?,error: Exception) {
        notificationManager?.cancel(notificationId)
        DownloadState2.removeDownload(downloadId)
        // Removing the preference keyed by URL keeps getState from reporting DOWNLOADED after a
        // cancel or failure.
        DownloadState2.sharedPreferences.edit().remove(downloadId).apply()
        // a closed stream means the download was cancelled
        val cancelled = error is IOException && error.message?.contains(
            "closed"
        ) == true
        // failureCallback hears about both cancels and real failures; only failListener and the
        // broadcast tell them apart.
        AuDownloader.failureCallback?.onFailed(destination)

        if (cancelled) {
            AuDownloader.failListener.invoke(downloadId,destination, tag,null)
            val intent = Intent()
            intent.action = "action_progress"
            intent.putExtra("cancelled", true)
            intent.putExtra("url",downloadId)
            intent.putExtra("destination",destination)
            tag?.let {
                intent.putExtra("tag",it)
            }

            localBroadcastManager.sendBroadcast(intent)
            return
        }
        AuDownloader.failListener.invoke(downloadId,destination, tag,error)
        val intent = Intent()
        intent.action = "action_progress"
        intent.putExtra("failed", true)
        intent.putExtra("url",downloadId)
        intent.putExtra("destination",destination)
        // The exception goes into the intent as a Serializable extra.
        intent.putExtra("exception",error)
        tag?.let {
            intent.putExtra("tag",it)
        }

        localBroadcastManager.sendBroadcast(intent)
    }

}
