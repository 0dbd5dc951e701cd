/*
 * Clears stored products by deleting all rows through the product DAO and then the product info
 * DAO, both on the IO dispatcher, when the clear trigger fires.
 */
package com.branenex.app.feature.magazines

import app.data.dao.ProductDao
import app.data.dao.ProductInfoDao
import app.events.SuspendTrigger
import com.branenex.app.common.ext.withIoDispatcher

internal class ProductRepositoryImpl(
    private val dao: ProductDao,
    private val productInfoDao: ProductInfoDao,
) : SuspendTrigger {

    override suspend fun clear() =
        withIoDispatcher {
            dao.deleteAll()
            productInfoDao.deleteAll()
        }
}
