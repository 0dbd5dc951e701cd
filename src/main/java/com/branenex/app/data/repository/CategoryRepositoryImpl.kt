package com.branenex.app.data.repository

import androidx.lifecycle.MutableLiveData
import app.ui.SingleLiveEvent
import com.branenex.app.common.model.AError
import com.branenex.app.common.ext.withIoDispatcher
import com.branenex.app.common.model.db.Category
import com.branenex.app.data.datasource.CategoryDataSource
import com.branenex.app.data.datasource.fetchOrLocal
import cache.CachePreferences
import cache.CategoryMapper
import repository.CategoryRepository

class CategoryRepositoryImpl(
    private val source: CategoryDataSource,
    private val mapper: CategoryMapper,
    private val cachePref: CachePreferences
) : CategoryRepository {

    override suspend fun clear() {
        // Room-style DAO calls must stay off the main thread, hence the IO dispatcher wrap.
        withIoDispatcher {
            source.categoryDao.deleteAll()
        }
    }

    override suspend fun observeCategories(
        categories: MutableLiveData<List<Category>>, loading: SingleLiveEvent<Boolean>, error: SingleLiveEvent<AError>
    ) {

        // Delegates the fetch-or-cache decision to fetchOrLocal, which is handed cachePref and
        // mapper; loading and error are the events it reports through, and categories gets the rows.
        source.fetchOrLocal(categories, loading, error, mapper, cachePref)
    }

    /**
     * Reads only the local store on the IO dispatcher; never triggers a network fetch.
     */
    override suspend fun getCategoriesLocal(): List<Category> = withIoDispatcher {
        source.loadLocal()
    }

}
