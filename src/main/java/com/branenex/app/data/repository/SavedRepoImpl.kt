/*
 * Stores saved articles locally through two DAOs, one for favorites and one for the queue, and
 * fetches the server's saved list through ApiService. Every local operation runs inside
 * withIoDispatcher. The network fetch is wrapped by apiWrapper and returns an ApiResponse.
 */
package com.branenex.app.data.repository

import com.branenex.app.common.ext.withIoDispatcher
import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.db.Favorite
import com.branenex.app.common.model.db.FavoriteQueue
import com.branenex.app.common.model.network.GetSavedArticlesResponse
import com.branenex.app.network.ext.apiWrapper
import app.data.dao.FavoriteDao
import app.data.dao.FavoriteQueueDao
import com.branenex.app.network.ApiService
import repository.FavoriteRepository

class SavedRepoImpl(private val dao: FavoriteDao,
                    private val queueDao: FavoriteQueueDao,
                    private val api: ApiService
): FavoriteRepository {
    /**
     * Empties both the favorites and the queue tables, so a reset leaves no rows in either.
     */
    override suspend fun clear() =  withIoDispatcher {
        dao.deleteAll()
        queueDao.deleteAll()
    }

    /**
     * Goes through dao.insert rather than an update call.
     */
    override suspend fun updateFavorite(favorite: Favorite)  = withIoDispatcher {
         dao.insert(favorite)
    }

    override suspend fun insertFavorites(list: List<Favorite>) = withIoDispatcher {
        dao.insertAll(list)
    }

    override suspend fun updateReadTimes(favorites: List<Favorite>)  = withIoDispatcher {
        dao.updateAll(favorites)
    }

    override suspend fun deleteFavorite(articleId: String) = withIoDispatcher {
        dao.deleteByArticleId(articleId)
    }

    override suspend fun insertQueue(items: List<FavoriteQueue>) = withIoDispatcher {
        queueDao.insert(items)
    }

    /**
     * Makes one DAO delete call per id, one after another; an empty list deletes nothing.
     */
    override suspend fun deleteByArticleIds(articleIds: List<String>) = withIoDispatcher {
      articleIds.forEach { dao.deleteByArticleId(it) }
    }

    /**
     * If several rows share the id, only the first is returned; null when none match.
     */
    override suspend fun getFavorite(articleId: String): Favorite? = withIoDispatcher {
        dao.findByArticleId(articleId).firstOrNull()
    }

    override suspend fun isFavorite(articleId: String): Boolean = withIoDispatcher {
        // True for any count of one or more, so duplicate rows still read as favorite.
        dao.countByArticleId(articleId) > 0
    }

    /**
     * Takes Int ids, unlike the String articleId used by the other lookups.
     */
    override suspend fun getFavoritesByIds(ids: List<Int>): List<Favorite> = withIoDispatcher {
        dao.findByArticleIds(ids)
    }

    override suspend fun fetchSavedArticles(syncToken: String): ApiResponse<GetSavedArticlesResponse> = apiWrapper {
        api.getSavedArticles(syncToken = syncToken)
    }

    override suspend fun getAll(): List<Favorite> = withIoDispatcher {
        dao.getAll()
    }

    override suspend fun getAllWithoutReadTime(): List<Favorite> = withIoDispatcher {
        dao.getFavorites()
    }
}
