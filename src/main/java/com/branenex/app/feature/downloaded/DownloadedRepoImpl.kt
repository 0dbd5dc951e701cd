/*
 * Stores and removes downloads through a DAO, running each suspending call inside
 * withIoDispatcher. Deletion also touches the shared DownloadState2 state: its active calls,
 * preferences, file path and file removal. Thumbnail cleanup goes through the thumbs folder under
 * the injected folder. Reads return the DAO's lists unchanged.
 */
package com.branenex.app.feature.downloaded

import com.branenex.app.common.ext.withIoDispatcher
import com.branenex.app.common.model.db.Download
import app.data.dao.DownloadDao
import logging.Logger
import reader.aup.BookCache
import repository.DownloadRepository
import app.download.DownloadState2
import java.io.File

class DownloadedRepoImpl(
    private val dao: DownloadDao,
    private val folder: File
) : DownloadRepository {

    /**
     * A failure while closing a call or rebuilding the folder does not stop the later steps. An
     * exception from dao.deleteAll still ends the method before any cleanup runs.
     */
    override suspend fun deleteAll() {
        withIoDispatcher {
            dao.deleteAll()
            // Failures while closing open responses are ignored
            for (entry in DownloadState2.activeCalls.entries) {
                try {
                    entry.value.close()
                } catch (e: Exception) {
                }
            }
            DownloadState2.sharedPreferences.edit().clear().apply()
            // Empty the download folder and recreate it; failures are ignored
            try {
                DownloadState2.filePath.deleteRecursively()
                DownloadState2.filePath.mkdir()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * This method is not suspending, so it runs on the caller's thread rather than the IO
     * dispatcher.
     */
    override fun deleteFile(aup: String) {
        DownloadState2.deleteFile(aup)
    }

    override suspend fun delete(download: Download) {
        withIoDispatcher {
            // The file goes first, so if deleteFile throws, the database row stays.
            DownloadState2.deleteFile(download.aupFile)
            dao.delete(download)
        }
    }

    override suspend fun deleteAllUnCompletedItems() {
        withIoDispatcher {
            dao.deleteIncomplete()
        }
    }

    /**
     * Delete the cached preview images for the file
     */
    override suspend fun deleteThumbnails(aupFile: String) {
        withIoDispatcher {
            // list() returns null when thumbs is missing or is not a directory, and the safe calls
            // then skip deletion.
            val thumbs = File(folder, "thumbs").list()
            // Matching is by substring. For aupFile "x.aup", any name containing "x.aup" followed
            // by the separator matches.
            thumbs?.filter { it.contains("$aupFile${BookCache.keySeparator}") }?.forEach {
                try {
                    // Each failure is logged and the loop continues with the next name.
                    File("${folder.absolutePath}/thumbs", it).deleteRecursively()
                } catch (e: Exception) {
                    Logger.log(e)
                }
            }
        }
    }

    override suspend fun update(download: Download) {
        withIoDispatcher {
            dao.update(download)
        }
    }

    override suspend fun add(download: Download) {
        withIoDispatcher {
            dao.insert(download)
        }
    }

    override suspend fun getAll(): List<Download> {
        return withIoDispatcher {
            dao.all
        }
    }

    override suspend fun getAllCompleted(): List<Download> {
        return withIoDispatcher {
            dao.completed
        }
    }

    override suspend fun getByAupubFile(aupub: String): List<Download> {
        return withIoDispatcher {
            dao.findByAupFile(aupub)
        }
    }
}
