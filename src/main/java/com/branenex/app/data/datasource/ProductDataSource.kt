/*
 * Stores products in a local database and fetches them from the API, as a cached source for the
 * shared fetch-or-local flow. Each operation reads one category id from the nested argument array,
 * with -1 meaning no id given; that id picks the products read, keys the cache and tags the saved
 * category links.
 */
package com.branenex.app.data.datasource

import android.text.format.DateUtils
import cache.CachedDataSource
import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.db.CategoryProduct
import com.branenex.app.common.model.db.Product
import com.branenex.app.common.model.network.GetProductsResponse
import com.branenex.app.network.ext.apiWrapper
import app.data.dao.CategoryProductDao
import app.data.dao.ProductDao
import com.branenex.app.network.ApiService

class ProductDataSource(
    private val dao: ProductDao, private val categoryProductDao: CategoryProductDao, private val api: ApiService
) : CachedDataSource<GetProductsResponse, Product> {

    // the first argument is the caller's argument array, whose first item is the category id
    private fun toCategoryId(vararg args: Any?): Int =
        (args.firstOrNull() as Array<*>?)?.firstOrNull() as Int? ?: -1

    /**
     * Products cached longer than one hour are fetched again.
     */
    override fun getCacheDuration(): Long = DateUtils.HOUR_IN_MILLIS

    /**
     * Category 5 gives "product5"; no id gives "product-1".
     */
    override fun cacheKey(vararg args: Any?): String = "product" + toCategoryId(args.firstOrNull())

    override fun loadLocal(vararg args: Any?): List<Product> {
        val categoryId = toCategoryId(args.firstOrNull())
        // With no id, every product is read instead of one category.
        return if (categoryId == -1) dao.getAll() else dao.getByCategoryId(categoryId)
    }

    override fun saveLocal(data: List<Product>, vararg args: Any?) {
        val categoryId = toCategoryId(args.firstOrNull())
        dao.insert(data)
        // This category's old links are removed before inserting, so products the API no longer
        // returns leave its list.
        categoryProductDao.deleteByCategoryId(categoryId)
        categoryProductDao.insert(ArrayList(data.map {
            CategoryProduct(categoryId = categoryId, productId = it.pId)
        }))
    }

    override suspend fun fetchRemote(vararg args: Any?): ApiResponse<GetProductsResponse> {
        val categoryId = toCategoryId(args.firstOrNull())
        // When no category was given, -1 is sent as is.
        return apiWrapper {
            api.getProducts(categoryId)
        }
    }
}
