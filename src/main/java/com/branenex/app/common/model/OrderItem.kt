/*
 * A dated order entry that carries an optional group or an optional product.
 */
package com.branenex.app.common.model

import java.util.Date

data class OrderItem(
    val createdAt: Date,
    val type: String,
    val group: OrderItemGroup? = null,
    val product: OrderProduct? = null
){
    fun isGroup() = type == "group"
}
