/*
 * Keeps a local queue of favorite changes in the DAO and sends favorite uploads and deletions to
 * the API. DAO calls run inside withIoDispatcher, and API calls go through apiWrapper. The
 * favorites sync token and last fetch time are read from and written to AppPreferences, so they
 * outlive this object.
 */
package com.branenex.app.data.repository

import com.branenex.app.common.model.db.Favorite
import com.branenex.app.common.model.db.FavoriteQueue
import com.branenex.app.common.model.network.RemoveArticlesRequest
import com.branenex.app.common.model.network.SaveArticleRequest
import com.branenex.app.common.ext.withIoDispatcher
import app.data.dao.FavoriteQueueDao
import com.branenex.app.network.ApiService
import com.branenex.app.network.ext.apiWrapper
import app.prefs.AppPreferences
import repository.FavoriteQueueRepository

class FavoriteQueueRepoImpl(
    private val dao: FavoriteQueueDao,
    private val pref: AppPreferences,
    val api: ApiService
) : FavoriteQueueRepository {

    override suspend fun insertAll(items: List<FavoriteQueue>) = withIoDispatcher {
        dao.insert(items)
    }

    override suspend fun removeQueueItems(items: List<FavoriteQueue>) = withIoDispatcher {
        dao.delete(items)
    }

    override suspend fun getAll(): List<FavoriteQueue> = withIoDispatcher {
        dao.getAll()
    }

    /**
     * Each Favorite is turned into an article with toArticle, and the whole list goes out in one
     * SaveArticleRequest, so an empty list still makes one call.
     */
    override suspend fun uploadFavorites(items: List<Favorite>) = apiWrapper {
        api.saveArticles(
            SaveArticleRequest(items.map { it.toArticle() })
        )
    }

    /**
     * The ids are copied in the same order into one RemoveArticlesRequest, so every id is sent in
     * a single call.
     */
    override suspend fun sendDelete(articleIds: List<Int>) = apiWrapper {
        api.removeArticles(
            RemoveArticlesRequest(articleIds.map { it })
        )
    }

    /**
     * The token is plain preference storage, so this getter and setToken are synchronous rather
     * than suspend.
     */
    override fun getSyncToken(): String = pref.favoritesSyncToken

    override fun setSyncToken(syncToken: String) {
        pref.favoritesSyncToken = syncToken
    }

    /**
     * The time is stored under favoritesLastFetchTime, the same key lastSyncTime reads.
     */
    override fun setLastSyncTime(time: Long) {
        pref.favoritesLastFetchTime = time
    }

    override fun lastSyncTime(): Long = pref.favoritesLastFetchTime
}
