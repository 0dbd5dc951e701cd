/*
 * When a download finishes, marks the first record for that destination completed, deletes its
 * sample file, tracks an analytics event for the matching product, and then opens the book to
 * cache its thumbnails before releasing it. All of this runs on the IO dispatcher.
 */
package com.branenex.app.feature.downloaded

import analytics.Analytics
import app.downloader.TokenSource
import app.events.DownloadEvent
import app.events.MagazineRepository
import com.branenex.app.common.ext.withIoDispatcher
import reader.aup.BookCache
import repository.DownloadRepository

class SaveAction(
    private val downloadRepo: DownloadRepository,
    private val issueRepo: MagazineRepository,
    private val analytics: Analytics,
    private val bookCache: BookCache
) : TokenSource {
    override suspend fun onDownloaded(dest: String) = withIoDispatcher {

        val downloads = downloadRepo.getByAupubFile(dest)
        // Only the first matching record is updated; any other records for the same file stay as
        // they are.
        if (downloads.firstOrNull() != null) {
            downloads[0].completed = true
            downloadRepo.update(downloads[0])
            // For example, "mag.aupub" becomes "mag-sample.aupub"; if the name has no ".aupub",
            // the result is unchanged and the check below skips the delete, so the downloaded file
            // itself is kept.
            val sampleFile = downloads[0].aupFile.replace(".aupub", "-sample.aupub")
            if (sampleFile != downloads[0].aupFile) downloadRepo.deleteFile(sampleFile)
            // The product key is dest without ".aupub", so "mag.aupub" looks up "mag".
            val issue = issueRepo.loadProduct(dest.replace(".aupub", ""))
            if (issue != null) analytics.track(DownloadEvent(issue.sku))
        }

        // Any failure here is swallowed, so the completion already saved above stands.
        try {
            val book = bookCache.openBook(dest)
            // A failed caching still lets the book's source be closed below.
            runCatching { bookCache.cacheThumbnails() }
            book.content = null
            try {
                book.source.close()
            } catch (e: Exception) {
                // Close errors are printed only when debug logging is on, and the offset is reset
                // either way.
                if (BookCache.debugLogging) e.printStackTrace()
            }
            book.offset = 0
        } catch (e: Exception) {
        }
    }

}
