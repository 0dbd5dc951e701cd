/*
 * Koin module that opens the app's Room database and exposes each of its DAOs as an app-wide
 * singleton. The database binding comes first, and each DAO binding resolves it through get, so
 * every DAO shares one database object.
 */
package com.branenex.app.data.db

import androidx.room.Room
import app.data.dao.CategoryDao
import app.data.dao.CategoryOrderMigration
import app.data.dao.CategoryProductDao
import app.data.dao.DownloadDao
import app.data.dao.FavoriteDao
import app.data.dao.FavoriteQueueDao
import app.data.dao.FavoriteQueueMigration
import app.data.dao.ProductDao
import app.data.dao.ProductInfoDao
import app.data.dao.ProductMigration
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dbModule = module {
    single<LocalDatabase> {
        val context = androidContext()
        // The static LocalDatabase.instance is reused when already set, even if something outside
        // this module set it.
        if (LocalDatabase.instance == null) {
            synchronized(LocalDatabase::class) {
                // The builder uses the application context rather than the caller's, so the
                // database does not hold a shorter-lived context.
                LocalDatabase.instance = Room.databaseBuilder(
                    context.applicationContext,
                    LocalDatabase::class.java,
                    "app.db"
                )
                    .addMigrations(CategoryOrderMigration())
                    .addMigrations(FavoriteQueueMigration(0))
                    .addMigrations(ProductMigration(0))
                    .addMigrations(ProductMigration(1))
                    .addMigrations(FavoriteQueueMigration(1))
                    .addMigrations(FavoriteQueueMigration(2))
                    // Databases still at version 1 are recreated instead of migrated
                    .fallbackToDestructiveMigrationFrom(1)
                    .build()
            }
        }
        // Non-null here because the branch above assigns it whenever it was null.
        LocalDatabase.instance!!
    }
    // Lazily resolved, so the database is built on the first DAO request.
    single<FavoriteDao> { get<LocalDatabase>().favoriteDao }
    single<CategoryDao> { get<LocalDatabase>().categoryDao }
    single<ProductDao> { get<LocalDatabase>().productDao }
    single<DownloadDao> { get<LocalDatabase>().downloadDao }
    single<CategoryProductDao> { get<LocalDatabase>().categoryProductDao }
    single<ProductInfoDao> { get<LocalDatabase>().productInfoDao }
    single<FavoriteQueueDao> { get<LocalDatabase>().favoriteQueueDao }
}
