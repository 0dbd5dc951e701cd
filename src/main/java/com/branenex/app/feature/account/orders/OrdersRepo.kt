/*
 * Fetches orders, returning the API response that wraps the orders payload.
 */
package com.branenex.app.feature.account.orders

import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.network.OrdersResponse

interface OrdersRepo {
    suspend fun getOrders(): ApiResponse<OrdersResponse>
}
