/*
 * Toggles an article's saved state locally, records each toggle as an add or remove entry in a
 * queue, and immediately tries to push that queue to the server. Queue entries are cleared only
 * after the server reports success, so failed pushes stay queued for the next processQueue call.
 * sync pulls a server delta using the stored sync token, applies its adds and removes to local
 * storage, then stores the new token and sync time.
 */
package com.branenex.app.feature.saved

import com.branenex.app.common.model.db.Favorite
import com.branenex.app.common.model.db.FavoriteQueue
import repository.FavoriteQueueRepository
import repository.FavoriteRepository
import app.readerfont.WordCountCalculator

class FavoriteSyncUseCase(
    val queueRepo: FavoriteQueueRepository,
    private val favoriteRepo: FavoriteRepository,
    private val wordCalculator: WordCountCalculator,
) {
    /**
     * Returns true when the article became saved and false when it was removed.
     */
    suspend fun addOrDeleteFavorite(favorite: Favorite): Boolean {
        val saved = favoriteRepo.getFavorite(favorite.articleId ?: "")

        if (saved == null) {
            // Read time is set before saving so the stored record carries it.
            favorite.readTime = wordCalculator.calculate(favorite.aupFile, favorite.articleId)
            favoriteRepo.updateFavorite(favorite)
            // The queue entry is built from the stored row; if no row is found, nothing is queued
            // but processQueue still runs.
            val queueItem = favoriteRepo.getFavorite(favorite.articleId ?: "")
            queueItem?.let {
                favoriteRepo.insertQueue(listOf(it.toQueueAdd()))
            }
            processQueue()
            return true
        }
        favoriteRepo.deleteFavorite(saved.articleId ?: "")
        favoriteRepo.insertQueue(listOf(saved.toQueueRemove()))
        processQueue()
        return false
    }

    suspend fun processQueue() {
        val queue = queueRepo.getAll()

        // Action type 1 queues an add, 2 queues a delete
        val addQueue = queue.filter { it.actionType == FavoriteQueue.ACTION_ADD }
        val deleteQueue = queue.filter { it.actionType == FavoriteQueue.ACTION_REMOVE }
        // Deletes are sent before adds; queue rows are removed only when the response has a
        // success value.
        if (deleteQueue.isNotEmpty()) {
            val deleteResult = queueRepo.sendDelete(deleteQueue.map { it.articleId })
            if (deleteResult?.success != null) {
                queueRepo.removeQueueItems(deleteQueue)
            }
        }
        if (addQueue.isEmpty()) {
            return
        }
        val favorites = favoriteRepo.getFavoritesByIds(addQueue.map { it.articleId }) ?: return
        // Favorites with a null or empty article id are not uploaded.
        val validFavorites = favorites.filter { it.articleId.isNullOrEmpty().not() }
        val uploadResult = queueRepo.uploadFavorites(validFavorites)

        if (uploadResult?.success != null) {
            queueRepo.removeQueueItems(addQueue)
        }
    }

    suspend fun sync() {
        val response = favoriteRepo.fetchSavedArticles(queueRepo.getSyncToken())
        val articles = response.success ?: return
        val add = articles.delta.articles.add.takeIf { it.isNotEmpty() }
        add?.let {
            val favorites = it.map { article -> article.toFavorite() }
            // Ids are parsed to Int, and non-numeric ones become -1, so "12" gives 12 and "abc"
            // gives -1.
            val ids = favorites.map { favorite -> favorite.articleId?.toIntOrNull() ?: -1 }
            val existingIds = favoriteRepo.getFavoritesByIds(ids).map { saved ->
                saved.articleId
            }
            // Articles already stored locally are skipped, so rows are not inserted twice.
            val savedFavorites = favorites.filter { favorite -> favorite.articleId !in existingIds }
            favoriteRepo.insertFavorites(savedFavorites)
        }

        val remove = articles.delta.articles.remove.takeIf { it.isNotEmpty() }
        remove?.let {
            favoriteRepo.deleteByArticleIds(it.map { id -> id.toString() })
        }

        // Reached only when the fetch returned a success value.
        queueRepo.setSyncToken(articles.syncToken)
        queueRepo.setLastSyncTime(System.currentTimeMillis())
    }
}
