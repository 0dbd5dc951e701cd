/*
 * Keeps the screen's download list and handles removing one download. loadAll posts the
 * repository's list, and displayedDownloads shows it in reverse order. delete removes the file,
 * the row and the thumbnails, then reloads the list. It clears product info and tracks the removal
 * only when a product is found.
 */
package com.branenex.app.feature.downloaded

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.branenex.app.base.BaseViewModel
import com.branenex.app.common.model.db.Download
import app.events.MagazineRepository
import app.events.RemoveFromDeviceEvent
import kotlinx.coroutines.launch
import repository.ProductInfoRepo
import repository.DownloadRepository

class DownloadedViewModel(
    private val repo: DownloadRepository,
    private val issueRepo: MagazineRepository,
    private val analytics: Analytics,
    private val productInfoRepo: ProductInfoRepo
) : BaseViewModel() {

    val downloads = MutableLiveData<List<Download>>()

    /**
     * reversed() builds a new list, so downloads keeps its original order.
     */
    val displayedDownloads = downloads.map { it.reversed() }

    fun loadAll() {
        viewModelScope.launch {
            // postValue lets the value be set from whatever thread the coroutine resumes on.
            downloads.postValue(repo.getAll())
        }
    }

    fun delete(download: Download) {
        viewModelScope.launch {
            repo.delete(download)
            repo.deleteThumbnails(download.aupFile)
            // loadAll starts its own coroutine, so the reload is not awaited before the product
            // lookup.
            loadAll()
            // With no product, the product info and the analytics event are skipped.
            val product = issueRepo.loadProduct(download.sku()) ?: return@launch
            productInfoRepo.deleteProductInfo(product.pId)
            analytics.track(RemoveFromDeviceEvent(product.sku))
        }
    }
}
