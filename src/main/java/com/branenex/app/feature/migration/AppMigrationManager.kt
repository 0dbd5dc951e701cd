/*
 * Runs each registered migration in ascending version order and skips any whose success flag is
 * already set in preferences. A migration's flag is set only after its prepare and migrate have
 * returned.
 */
package com.branenex.app.feature.migration

import android.content.Context
import app.log.d
import app.migration.Migration
import app.prefs.AppPreferences

internal class AppMigrationManager(
    private val pref: AppPreferences,
    private val appMigration1: AppMigration1,
    private val ctx: Context,
) {
    private class MigrationOrderComparator : Comparator<Migration> {
        override fun compare(first: Migration, second: Migration): Int {
            return compareValues(first.version, second.version)
        }
    }

    /**
     * Holds a single migration, and it is built lazily on first use.
     */
    private val migrations by lazy {
        listOf(
            appMigration1,
        )
    }

    /**
     * A migration with no stored flag counts as not done.
     */
    fun isMigrationDone(migration: Migration): Boolean {
        val key = migration.migrationKey()
        val success = pref.getBoolean(key, false)

        return success
    }

    private fun markMigrationDone(migration: Migration) {
        val key = migration.migrationKey()
        pref.putBoolean(key, true)
    }

    suspend fun migrate() {
        // sortedWith is stable, so migrations with equal versions keep their list order.
        val sorted = migrations.sortedWith(MigrationOrderComparator())
        for (migration in sorted) {
            if (!isMigrationDone(migration)) {
                migration.prepare()
                d("Running migration ${migration.version}")

                // If this throws, the exception leaves migrate, the flag stays unset, later
                // migrations are skipped, and the next call runs this migration again.
                migration.migrate()

                markMigrationDone(migration)
                d("Finished migration ${migration.version}")
            }
        }
    }

    companion object {
        /**
         * The key is built from uid and not from version, so changing a migration's uid makes it
         * run again.
         */
        private fun Migration.migrationKey() = "migration_success_${uid}"
    }
}
