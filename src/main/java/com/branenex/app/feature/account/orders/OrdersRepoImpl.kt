/*
 * Fetches orders from ApiService, with apiWrapper turning the suspending call's outcome into an
 * ApiResponse of OrdersResponse for OrdersRepo callers.
 */
package com.branenex.app.feature.account.orders

import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.network.OrdersResponse
import com.branenex.app.network.ApiService
import com.branenex.app.network.ext.apiWrapper

class OrdersRepoImpl(private val api: ApiService): OrdersRepo {

    override suspend fun getOrders(): ApiResponse<OrdersResponse> {
        return apiWrapper { api.getOrders() }
    }

}
