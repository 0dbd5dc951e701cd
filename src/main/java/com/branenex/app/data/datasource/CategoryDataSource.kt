/*
 * Caches the category list: it fetches through apiWrapper, replaces the local table on save and
 * reads it back from the DAO.
 */
package com.branenex.app.data.datasource

import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.db.Category
import cache.CachedDataSource
import app.data.dao.CategoryDao
import com.branenex.app.network.ApiService
import com.branenex.app.network.ext.apiWrapper
import kotlin.time.Duration.Companion.hours

class CategoryDataSource(
    val categoryDao: CategoryDao,
    private val categoryApi: ApiService,
) : CachedDataSource<List<Category>, Category> {

    override fun saveLocal(data: List<Category>, vararg args: Any?) {
        // Deleting first means categories missing from the new list do not linger.
        categoryDao.deleteAll()
        // Stores list position as the order, so the third category gets 2.
        data.forEachIndexed { index, category -> category.categoryOrder = index }
        categoryDao.insert(data)
    }
    /**
     * 6 hours is 21,600,000 ms.
     */
    override fun getCacheDuration() = 6.hours.inWholeMilliseconds

    override suspend fun fetchRemote(vararg args: Any?): ApiResponse<List<Category>> = apiWrapper {
        categoryApi.getCategories()
    }

    /**
     * Args are ignored, so every call shares one cache entry.
     */
    override fun cacheKey(vararg args: Any?) = "category"

    override fun loadLocal(vararg args: Any?): List<Category> = categoryDao.getAll()
}
