/*
 * Room's generated implementation supplies one DAO for each abstract property here. The companion
 * keeps a slot for a shared instance, but nothing in this class creates or assigns it.
 */
package com.branenex.app.data.db

import androidx.room.RoomDatabase
import app.data.dao.CategoryDao
import app.data.dao.CategoryProductDao
import app.data.dao.DownloadDao
import app.data.dao.FavoriteDao
import app.data.dao.FavoriteQueueDao
import app.data.dao.ProductDao
import app.data.dao.ProductInfoDao

/**
 * The app's database (schema version 8); LocalDatabase_Impl creates and validates it and overrides
 * Room's abstract methods.
 */
abstract class LocalDatabase : RoomDatabase() {
    abstract val favoriteDao: FavoriteDao
    abstract val categoryDao: CategoryDao
    abstract val productDao: ProductDao
    abstract val downloadDao: DownloadDao
    abstract val categoryProductDao: CategoryProductDao
    abstract val productInfoDao: ProductInfoDao
    abstract val favoriteQueueDao: FavoriteQueueDao

    companion object {
        /**
         * This stays null until a caller assigns it, so readers must handle null.
         */
        var instance: LocalDatabase? = null
    }
}
