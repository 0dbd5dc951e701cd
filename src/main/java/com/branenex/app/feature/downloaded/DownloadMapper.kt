package mapper

import com.branenex.app.common.model.MagazineIssue
import com.branenex.app.common.model.db.Download
import com.quatetix.downloader.AuDownloadItem

/** The full issue when the user has access to it, otherwise its sample. */
fun MagazineIssue.toDownloadItem(): AuDownloadItem =
    if (hasAccess()) AuDownloadItem(downloadUrl!!, downloadDestination()!!)
    else AuDownloadItem(sampleDownloadUrl ?: "", sampleDownloadDestination()!!)

/**
 * The row's aupFile is the download destination; it starts as not completed, stamped with the
 * current time.
 */
fun MagazineIssue.toModel(): Download = toDownloadItem().let {
    Download(it.dest, it.url, title, image, size, System.currentTimeMillis(), false)
}
