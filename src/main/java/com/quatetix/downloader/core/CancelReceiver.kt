/*
 * Handles the Cancel action on a download notification: it removes the download named by the url
 * and destination extras from AuDownloader, then dismisses the notification by its id.
 */
package com.quatetix.downloader.core

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.quatetix.downloader.AuDownloadItem
import com.quatetix.downloader.AuDownloader

/** Receives the Cancel action of a download notification. */
class CancelReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Without a url, nothing is cancelled or dismissed.
        val url = intent.getStringExtra("url") ?: return
        AuDownloader.removeDownload(AuDownloadItem(url, intent.getStringExtra("destination") ?: ""))
        ContextCompat.getSystemService(context, NotificationManager::class.java)
            ?.cancel(intent.getIntExtra("notification_id", 0))
    }
}
