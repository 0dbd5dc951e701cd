/*
 * Saves a product's last read article through the DAO by updating the found record or inserting a
 * new one, and reads or deletes it by product id, each call wrapped in withIoDispatcher.
 */
package com.branenex.app.data.repository

import com.branenex.app.common.ext.withIoDispatcher
import com.branenex.app.common.model.db.ProductInfo
import app.data.dao.ProductInfoDao
import repository.ProductInfoRepo

class ProductInfoRepoImpl(private val dao: ProductInfoDao) : ProductInfoRepo {
    override suspend fun saveLastReadArticle(productId: Int, articleId: String): Unit = withIoDispatcher {
        // An existing record is changed in place and updated; the insert below runs when the
        // lookup returns null.
        dao.findByProductId(productId)?.let {
            it.lastArticleId = articleId
            dao.update(it)
        } ?: run {
            dao.insert(ProductInfo(productId = productId, lastArticleId = articleId))
        }
    }

    override suspend fun deleteProductInfo(productId: Int): Unit = withIoDispatcher {
        dao.deleteByProductId(productId)
    }

    override suspend fun getProductInfo(productId: Int): ProductInfo? = withIoDispatcher {
        dao.findByProductId(productId)
    }

}
