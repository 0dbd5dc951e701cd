/*
 * Wraps a list of OrderItem entries under a single items field.
 */
package com.branenex.app.common.model.network

import com.branenex.app.common.model.OrderItem

data class OrdersResponse(val items: List<OrderItem>)
