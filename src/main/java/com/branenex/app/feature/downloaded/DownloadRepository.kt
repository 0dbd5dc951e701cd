package repository

import com.branenex.app.common.model.db.Download

/** The downloaded issues: rows of the download table and their files. */
interface DownloadRepository {
    suspend fun deleteAll()
    /**
     * Not suspending, unlike the others; it takes the aupub file name, the same key as
     * Download.aupFile.
     */
    fun deleteFile(aup: String)
    suspend fun delete(download: Download)
    suspend fun deleteAllUnCompletedItems()
    suspend fun deleteThumbnails(aupFile: String)
    suspend fun update(download: Download)
    suspend fun add(download: Download)
    suspend fun getAll(): List<Download>
    suspend fun getAllCompleted(): List<Download>
    suspend fun getByAupubFile(aupub: String): List<Download>
}
