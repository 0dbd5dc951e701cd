package com.branenex.app.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.dao.CategoryDao
import app.data.dao.CategoryProductDao
import app.data.dao.DownloadDao
import app.data.dao.FavoriteDao
import app.data.dao.FavoriteQueueDao
import app.data.dao.ProductDao
import app.data.dao.ProductInfoDao
import f4.l_2
import j4.b_2

/**
 * The app's database (schema version 8); LocalDatabase_Impl creates and validates it. Room's own
 * abstract methods are handed on to the names LocalDatabase_Impl overrides.
 */
abstract class LocalDatabase : RoomDatabase() {
    abstract val favoriteDao: FavoriteDao
    abstract val categoryDao: CategoryDao
    abstract val productDao: ProductDao
    abstract val downloadDao: DownloadDao
    abstract val categoryProductDao: CategoryProductDao
    abstract val productInfoDao: ProductInfoDao
    abstract val favoriteQueueDao: FavoriteQueueDao

    /** The open database, set by LocalDatabase_Impl when it opens. */
    @JvmField
    var a: k4.a_2? = null

    abstract fun e(config: androidx.room.a_2): b_2
    abstract fun d(): l_2
    abstract fun h(): Map<Class<*>, List<Class<*>>>
    abstract fun g(): Set<Class<out g4.a_2>>
    abstract fun f(): List<*>

    fun j(db: k4.a_2) {
        mDatabase = db.database
        internalInitInvalidationTracker(db.database)
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        e(androidx.room.a_2(config)).helper

    override fun createInvalidationTracker(): InvalidationTracker = d()

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = h()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = g()

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = f().filterIsInstance<Migration>()

    companion object {
        var instance: LocalDatabase? = null
    }
}
