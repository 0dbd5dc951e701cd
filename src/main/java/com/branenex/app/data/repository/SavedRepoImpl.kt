package com.branenex.app.data.repository

import com.branenex.app.common.ext.withIoDispatcher
import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.db.Favorite
import com.branenex.app.common.model.db.FavoriteQueue
import com.branenex.app.common.model.network.GetSavedArticlesResponse
import com.branenex.app.network.ext.apiWrapper
import app.data.dao.FavoriteDao
import app.data.dao.FavoriteQueueDao
import remote.ApiService
import repo.FavoriteRepository

class SavedRepoImpl(private val dao: FavoriteDao,
                    private val queueDao: FavoriteQueueDao,
                    private val api: ApiService
): FavoriteRepository {
    /**
     * Clears both the favorites table and the pending sync queue, so no queued change outlives the
     * data it refers to.
     */
    override suspend fun deleteAll() =  withIoDispatcher {
        dao.deleteAll()
        queueDao.deleteAll()
    }

    override suspend fun add(favorite: Favorite)  = withIoDispatcher {
         dao.insert(favorite)
    }

    override suspend fun addMultiple(list: ArrayList<Favorite>) = withIoDispatcher {
        // add inserts one row through insert, while this list goes through updateAll.
        dao.updateAll(list)
    }

    override suspend fun update(favorites: List<Favorite>)  = withIoDispatcher {
        // update writes through insertAll, not an update call.
        dao.insertAll(favorites)
    }

    override suspend fun delete(articleId: String) = withIoDispatcher {
        dao.deleteByArticleId(articleId)
    }

    override suspend fun addToSyncQueue(items: List<FavoriteQueue>) = withIoDispatcher {
        queueDao.insertAll(items)
    }

    override suspend fun deleteMultiple(articleIds: ArrayList<String>) = withIoDispatcher {
      // The ids are passed as one comma-joined string, e.g. ["a","b"] becomes "a, b", so matching
      // depends on how the DAO query splits that single value.
      dao.deleteByArticleIds(articleIds.joinToString())
    }

    override suspend fun getByArticleId(articleId: String): Favorite? = withIoDispatcher {
        // Yields null when no row matches and the first row when several do.
        dao.findByArticleId(articleId).firstOrNull()
    }

    override suspend fun isFavorite(articleId: String): Boolean = withIoDispatcher {
        dao.countByArticleId(articleId) > 0
    }

    override suspend fun getByArticleIdList(ids: ArrayList<Int>): List<Favorite> = withIoDispatcher {
        dao.findByArticleIds(ids)
    }

    /**
     * Runs through apiWrapper, not withIoDispatcher, so the result comes back as an ApiResponse.
     */
    override suspend fun syncRemoteArticles(syncToken: String): ApiResponse<GetSavedArticlesResponse> = apiWrapper {
        api.getSavedArticles(syncToken = syncToken)
    }

    override suspend fun getFavoritesLocal(): List<Favorite> = withIoDispatcher {
        dao.getAll()
    }

    override suspend fun getByZeroReadTime(): List<Favorite> = withIoDispatcher {
        dao.getFavorites()
    }
}
