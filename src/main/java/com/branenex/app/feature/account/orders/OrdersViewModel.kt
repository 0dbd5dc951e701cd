/*
 * Loads the user's orders, marks each product that is already in the local download store, and
 * exposes the result as LiveData for the orders screen. getOrders must be called to fill it, and
 * until then orders holds no value.
 */
package com.branenex.app.feature.account.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.branenex.app.base.BaseViewModel
import com.branenex.app.common.model.OrderItem

import repository.DownloadRepository

import kotlinx.coroutines.launch

class OrdersViewModel(
    private val ordersRepo: OrdersRepo,
    private val downloadRepository: DownloadRepository
) : BaseViewModel() {

    val ordersState = MutableLiveData<List<OrderItem>>()

    /** The orders as the screen reads them. */
    val orders: LiveData<List<OrderItem>> get() = ordersState

    fun getOrders() {
        request({ ordersRepo.getOrders() }, onSuccess = {
            val items = it.items
            viewModelScope.launch {
                // Mark every product that has already been downloaded
                val downloads = downloadRepository.getAll()
                // Group items check every product inside the group, and single items check their
                // one product. A product counts as downloaded when any stored download's sku()
                // equals its sku, so an empty download list leaves every flag false.
                items.forEach {
                    if (it.isGroup) {
                        it.group?.products?.forEach {
                            it.downloaded = downloads.any { download -> download.sku() == it.sku }
                        }
                    } else {
                        it.product?.downloaded =
                            downloads.any { download -> download.sku() == it.product?.sku }
                    }
                }
                // The list is published only after all flags are set, so observers never see
                // unmarked items. viewModelScope runs on the main dispatcher, which lets value be
                // set directly.
                ordersState.value = items
            }
        })
    }
}
