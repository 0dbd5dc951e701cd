/*
 * Serves magazine data by delegating each request. Issue pages go through the data source's
 * fetchOrLocal, which receives the caller's LiveData and events. Products are read, inserted and
 * updated through the product DAO. Download status comes either from the downloader library's own
 * state or from stored download rows. Login, product and download-URL requests go to the API
 * through apiWrapper and come back as ApiResponse values.
 */
package com.branenex.app.feature.magazines

import app.events.MagazineRepository
import androidx.lifecycle.MutableLiveData
import com.quatetix.downloader.AuDownloader
import com.quatetix.downloader.State
import com.branenex.app.common.ext.withIoDispatcher
import com.branenex.app.common.model.AError
import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.DownloadState
import com.branenex.app.common.model.MagazineIssue
import com.branenex.app.common.model.db.Product
import com.branenex.app.common.model.network.GetDownloadUrlResponse
import com.branenex.app.common.model.network.PasswordlessLoginRequest
import com.branenex.app.common.model.network.PasswordlessLoginResponse
import com.branenex.app.data.datasource.ProductDataSource
import com.branenex.app.data.datasource.fetchOrLocal
import com.branenex.app.data.datasource.getLocal
import com.branenex.app.network.ext.apiWrapper
import app.ui.SingleLiveEvent
import com.branenex.app.network.ApiService
import cache.CachePreferences
import cache.ProductMapper
import app.data.dao.DownloadDao
import app.data.dao.ProductDao
import mapper.toDownloadItem

class MagazineIssuesRepoImpl constructor(
    private val source: ProductDataSource,
    private val mapper: ProductMapper,
    private val dao: ProductDao,
    private val downloadDao: DownloadDao,
    private val api: ApiService,
    private val cachePref: CachePreferences
) : MagazineRepository {

    override suspend fun fetchIssuesPage(
        page: Int,
        products: MutableLiveData<List<Product>>,
        progressEvent: SingleLiveEvent<Boolean>,
        errorEvent: SingleLiveEvent<AError>
    ) {
        source.fetchOrLocal(products, progressEvent, errorEvent, mapper, cachePref, page)
    }

    /**
     * Product.year is compared as text. For example, 2021 matches only products whose year is
     * exactly "2021".
     */
    override suspend fun getProductsForYear(year: Int): List<Product> = source.getLocal().filter { it.year == year.toString() }

    /**
     * The product is inserted as a one-element list, so what happens to an existing row is left to
     * the DAO.
     */
    override fun saveProduct(product: Product) = dao.insert(listOf(product))

    // Maps the downloader's own state onto the app's download state.
    override fun getDownloadState(issue: MagazineIssue): DownloadState =
        when (AuDownloader.getState(issue.toDownloadItem())) {
            // The when has no else branch, so it must cover every downloader State. A new state
            // would stop this from compiling.
            State.NONE -> DownloadState.NONE
            State.DOWNLOADING -> DownloadState.DOWNLOADING
            State.DOWNLOADED -> DownloadState.DOWNLOADED
        }

    /**
     * Unlike getDownloadState, this reads stored download rows keyed by the issue's destination
     * path, and it does so on the IO dispatcher.
     */
    override suspend fun downloadState(issue: MagazineIssue): DownloadState = withIoDispatcher {
        downloadDao.findByAupFile(issue.downloadDestination())
            .let { downloads ->
                when {
                    // No rows means the issue is reported as never downloaded. When several rows
                    // exist, only the first is checked. For example, if the first row is
                    // completed, the result is DOWNLOADED whatever the other rows hold.
                    downloads.isEmpty() -> DownloadState.NONE
                    downloads.first().completed -> DownloadState.DOWNLOADED
                    else -> DownloadState.DOWNLOADING
                }
            }
    }

    override suspend fun passwordlessLogin(url: String): ApiResponse<PasswordlessLoginResponse> = apiWrapper {
        api.passwordlessLogin(PasswordlessLoginRequest(url))
    }

    override suspend fun getProductBySku(sku: String): ApiResponse<Product> = apiWrapper {
        api.getProduct(sku)
    }

    override suspend fun getDownloadUrl(sku: String): ApiResponse<GetDownloadUrlResponse> = apiWrapper {
        api.getDownloadUrl(sku)
    }

    override suspend fun loadProduct(sku: String): Product? = withIoDispatcher {
        // Returns null when no row has this sku. If several rows match, the first one is used.
        dao.getBySku(sku).firstOrNull()
    }

    override suspend fun setProductDownloadUrl(sku: String, url: String) {
        withIoDispatcher {
            // An unknown sku is ignored without error. Otherwise only the first matching product
            // gets the new URL and is written back.
            dao.getBySku(sku).firstOrNull()?.let { product ->
                product.downloadUrl = url
                dao.update(product)
            }
        }
    }
}
