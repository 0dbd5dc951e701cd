/*
 * Downloads one url into a file under DownloadState2.filePath and reports its progress as a
 * percentage. doDownload copies AuDownloader.okHttpClient and adds a network interceptor that
 * wraps the response body in ProgressResponseBody, with this object as the listener, so onProgress
 * hears about the bytes read. Download state is shared through DownloadState2. The url's
 * preference flag is cleared when the download starts and set true once the file is written, and
 * the live response is held in activeCalls in between.
 */
package com.quatetix.downloader.core

import app.download.DownloadState2
import app.download.ProgressListener
import app.download.ProgressResponseBody
import app.log.d
import com.quatetix.downloader.AuDownloadItem
import com.quatetix.downloader.AuDownloader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

class Downloader(val url: String, val dest: String) : ProgressListener {
    private lateinit var client: OkHttpClient
    var progressListener: (Float, Boolean) -> Unit = { progress, done -> }
    /**
     * Last reported percentage. Between 2 and 99, a new value must exceed it by at least 2 points
     * to be reported.
     */
    private var progress = 0f
    private var firstCall = true

    override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
        if (done) {
            d("Completed.")
        } else {
            if (firstCall) {
                firstCall = false
                if (contentLength == -1L) {
                    d("Content length not present.")
                } else {
                    d("content-length: $contentLength")
                }
            }
            if (contentLength != -1L) {
                val newProgress = 100f * bytesRead / contentLength
                // Seeds the baseline from the first known value. For example, 10 of 1000 bytes
                // gives 1%, which is stored and, being under 2, reported.
                if (progress == 0f) progress = newProgress
                // Report in steps of at least 2%, but always near the start and the end
                if (newProgress - progress >= 2 && newProgress < 99) {
                    progress = newProgress
                } else if (!(newProgress >= 99) && !(newProgress < 2)) {
                    return
                }
                // done is always false on this path, because completion only logs.
                progressListener(newProgress, done)
            }
        }
    }

    internal suspend fun doDownload() {
        val builder: OkHttpClient.Builder = AuDownloader.okHttpClient.newBuilder()
        // A network interceptor wraps the body as it is read from the wire. newBuilder works on a
        // copy, so the shared client is left unchanged.
        builder.networkInterceptors().add(Interceptor { chain ->
            val originalResponse = chain.proceed(chain.request())
            originalResponse.newBuilder().body(
                ProgressResponseBody(
                    originalResponse.body,
                    this
                )
            ).build()
        })
        for (interceptor in AuDownloader.interceptors) {
            builder.addInterceptor(interceptor)
        }
        client = builder.build()
        val request = Request.Builder().url(url).build()

        withContext(Dispatchers.IO) {

            //Remove if it exists before adding a new download
            DownloadState2.sharedPreferences.edit().remove(url).apply()

            val response = client.newCall(request).execute()
            // The response is closed before throwing so its connection is released, and no
            // download item is recorded.
            if (!response.isSuccessful) throw IOException("Unexpected code $response").also { response.close() }

            val dataItem: AuDownloadItem = AuDownloadItem(url, dest)
            // Keyed by url, so a second concurrent download of the same url replaces this entry.
            DownloadState2.activeCalls[dataItem.url] = response
            val dataItems: MutableList<AuDownloadItem> = DownloadState2.downloads
            dataItems.add(dataItem)

            // The last item with this url is the one just added, so an earlier duplicate entry
            // keeps its own destination.
            val item = dataItems.lastOrNull { it.url == url }
            if (item != null) {
                val path = File(DownloadState2.filePath, item.dest).absolutePath

                // use closes the body even if the copy throws. In that case the url stays in
                // activeCalls and its flag stays unset.
                DownloadState2.activeCalls[url]?.body?.use { resBody: ResponseBody ->
                    val input = resBody.source().inputStream()
                    FileOutputStream(path).use { output ->
                        input.copyTo(output)
                        output.flush()
                        DownloadState2.activeCalls.remove(url)
                        // The true flag marks the url as fully written to disk.
                        DownloadState2.sharedPreferences.edit().putBoolean(url, true).apply()
                    }
                }

            }
        }

    }
}
