/*
 * A titled list of order products, referenced by an order entry's group field.
 */
package com.branenex.app.common.model

data class OrderItemGroup(
    val title: String,
    val products: List<OrderProduct>
)
