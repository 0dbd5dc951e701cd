/*
 * Every member suspends. Articles are looked up and deleted by string ids, but getFavoritesByIds
 * takes ints, the same split as FavoriteDao's findByArticleIds.
 */
package repository

import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.db.Favorite
import com.branenex.app.common.model.db.FavoriteQueue
import com.branenex.app.common.model.network.GetSavedArticlesResponse

/** Saved articles: the local table, the sync queue entries and the server's delta. */
interface FavoriteRepository {
    suspend fun clear()
    suspend fun updateFavorite(favorite: Favorite)
    suspend fun insertFavorites(list: List<Favorite>)
    suspend fun updateReadTimes(favorites: List<Favorite>)
    suspend fun deleteFavorite(articleId: String)
    suspend fun insertQueue(items: List<FavoriteQueue>)
    suspend fun deleteByArticleIds(articleIds: List<String>)
    /**
     * Null when no row has this article id.
     */
    suspend fun getFavorite(articleId: String): Favorite?
    suspend fun isFavorite(articleId: String): Boolean
    suspend fun getFavoritesByIds(ids: List<Int>): List<Favorite>
    /**
     * The sync token is passed in by the caller; FavoriteQueueRepository holds getSyncToken and
     * setSyncToken.
     */
    suspend fun fetchSavedArticles(syncToken: String): ApiResponse<GetSavedArticlesResponse>
    suspend fun getAll(): List<Favorite>
    suspend fun getAllWithoutReadTime(): List<Favorite>
}
