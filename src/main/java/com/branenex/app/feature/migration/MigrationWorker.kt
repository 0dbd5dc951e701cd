/*
 * Runs the app migration as a background coroutine job and reports its outcome to WorkManager.
 */
package com.branenex.app.feature.migration

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class MigrationWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, because WorkManager constructs this worker itself.
     */
    private val migrationManager: AppMigrationManager by inject()

    override suspend fun doWork(): Result {
        return try {
            migrationManager.migrate()
            Result.success()
        } catch (e: Exception) {
            Timber.d("Migration failed ${e.message}")
            Result.failure()
        }
    }
}
