/*
 * Exposes the saved favorites as LiveData and does all of its work in viewModelScope coroutines.
 * Reads come from the local repository, remote syncing goes through the sync use case, and read
 * times are filled in with the word calculator. getFavorites publishes the local list first. It
 * syncs and publishes again only when the favorite queue is empty.
 */
package com.branenex.app.feature.saved

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.branenex.app.base.BaseViewModel
import com.branenex.app.common.model.db.Favorite
import repository.FavoriteQueueRepository
import repository.FavoriteRepository
import logging.Logger
import app.readerfont.WordCountCalculator
import kotlinx.coroutines.launch

class SavedViewModel(
    private val repo: FavoriteRepository,
    private val favoriteQueueRepo: FavoriteQueueRepository,
    private val favoriteSyncUseCase: FavoriteSyncUseCase,
    private val wordCalculator: WordCountCalculator
) : BaseViewModel() {
    val favorites = MutableLiveData<List<Favorite>>()

    fun getFavorites() {
        viewModelScope.launch {
            favorites.value = repo.getAll()
            // When the queue has any entry, both the sync and the second load are skipped, so
            // observers get only the first local list.
            if (favoriteQueueRepo.getAll().isNotEmpty()) return@launch
            favoriteSyncUseCase.sync()
            // Loads again after the sync, so observers get a second value.
            favorites.value = repo.getAll()
        }
    }

    /**
     * Son senkronizasyonun üzerinden 24 saat geçtiyse favorileri sunucuyla senkronize eder.
     */
    fun fetchRemoteFavoritesIfNeeded() {
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            // 1000 * 60 * 60 * 24 = 86,400,000 ms, one day.
            val oneDayMs = 1000 * 60 * 60 * 24
            // The last sync time is read from the use case's queueRepo. For example, a last sync
            // at 1,000 ms and a now of 86,401,001 ms gives 86,400,001, which is more than one day,
            // so the sync runs; exactly one day does not.
            val shouldSync = now - favoriteSyncUseCase.queueRepo.lastSyncTime() > oneDayMs
            if (!shouldSync) {
                return@launch
            } else {
                favoriteSyncUseCase.sync()
            }
        }
    }

    fun addReadTimeIfNotExists() {
        viewModelScope.launch {
            // readTime değeri olmayan favorilerin okuma süresini hesaplayıp kaydeder
            val allItems = repo.getAllWithoutReadTime()
            val updatedItems = allItems.map { favorite ->
                val readTime = wordCalculator.calculate(favorite.aupFile, favorite.articleId)
                // apply sets readTime on each Favorite object in place and returns it, so
                // updatedItems holds the same objects the repository returned.
                favorite.apply {
                    this.readTime = readTime
                }
            }
            // When the list is empty, the database write and the log are both skipped.
            if (updatedItems.isNotEmpty()) {
                repo.updateReadTimes(updatedItems)
                Logger.log("readTime updated for ${updatedItems.size} items. ${Thread.currentThread()}")
            }
        }
    }
}
