/*
 * The storage, upload and delete calls suspend, while the sync token and last sync time are read
 * and written synchronously. That lets those four be called outside a coroutine.
 */
package repository

import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.db.Favorite
import com.branenex.app.common.model.db.FavoriteQueue
import com.branenex.app.common.model.network.EmptyResponse

/** Queued favorite adds/removes, their upload, and the sync token and time. */
interface FavoriteQueueRepository {
    suspend fun insertAll(items: List<FavoriteQueue>)
    suspend fun removeQueueItems(items: List<FavoriteQueue>)
    suspend fun getAll(): List<FavoriteQueue>
    suspend fun uploadFavorites(items: List<Favorite>): ApiResponse<EmptyResponse>
    /**
     * Deletes are sent with numeric article ids.
     */
    suspend fun sendDelete(articleIds: List<Int>): ApiResponse<EmptyResponse>
    fun getSyncToken(): String
    fun setSyncToken(syncToken: String)
    fun setLastSyncTime(time: Long)
    fun lastSyncTime(): Long
}
