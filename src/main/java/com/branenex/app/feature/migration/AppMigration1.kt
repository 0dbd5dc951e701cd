/*
 * Turns every stored favorite into a queue-add entry, inserts them together, and then has the sync
 * use case process the queue. prepare does nothing.
 */
package com.branenex.app.feature.migration

import repository.FavoriteQueueRepository
import repository.FavoriteRepository
import app.log.d
import app.migration.Migration
import com.branenex.app.feature.saved.FavoriteSyncUseCase

class AppMigration1(
    private val favRepo: FavoriteRepository,
    private val favoriteQueueRepo: FavoriteQueueRepository,
    private val favoriteSyncUseCase: FavoriteSyncUseCase,
) : Migration() {

    override suspend fun migrate() {
        val list = ArrayList(favRepo.getAll().map { it.toQueueAdd() })
        favoriteQueueRepo.insertAll(list)
        favoriteSyncUseCase.processQueue()

        // Reads the queue back after processing so the log shows what is left.
        d("AppMigration only upgrade done, ${favoriteQueueRepo.getAll()}")
    }

    override fun prepare() {}
}
