package com.branenex.app.data.datasource

import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.db.Category
import com.branenex.app.data.cache.CachedDataSource
import app.data.dao.CategoryDao
import com.branenex.app.network.api.ApiService
import com.branenex.app.network.ext.apiWrapper
import kotlin.time.Duration.Companion.hours

class CategoryDataSource(
    private val categoryDao: CategoryDao,
    private val categoryApi: ApiService,
) : CachedDataSource<Category, Category> {

    /**
     * Replaces the whole table; each category's order is set from its position in the list, so the
     * server order survives later reads.
     */
    override fun saveLocal(list: List<Category>, vararg params: Any) {
        categoryDao.deleteAll()
        // Example: a list of three gets categoryOrder 0, 1, 2.
        list.forEachIndexed { index, category -> category.categoryOrder = index }
        categoryDao.insert(list)
    }
    /**
     * Six hours as milliseconds, 21,600,000.
     */
    override fun cacheDuration() = 6.hours.inWholeMilliseconds

    override suspend fun remoteSource(vararg params: Any): ApiResponse<Category> = apiWrapper<Category> {
        categoryApi.getCategories()
    }

    /**
     * One fixed key, since the category list takes no parameters.
     */
    override fun cacheKey(vararg params: Any) = "category"

    override fun getLocal(vararg params: Any): List<Category> = categoryDao.getAll()
}
