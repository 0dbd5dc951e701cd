package com.branenex.app.feature.account.orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.branenex.app.common.model.OrderItem
import com.branenex.app.common.model.OrderProduct

/** [OrderItem.isGroup] read as a property. */
val OrderItem.isGroup get() = isGroup()

/** The one downloaded flag: what OrdersViewModel writes is what the product row reads. */
var OrderProduct.downloaded: Boolean
    get() = isDownloaded
    set(value) { isDownloaded = value }

/** A product row as the orders list draws it: with its order date and a gap below. */
@Composable
fun OrderItemProductComposable(product: OrderProduct, date: String?, padding: Dp, onClick: (OrderProduct) -> Unit) =
    OrderItemProductComposable(product, orderDate = date, paddingBottom = padding.value, click = onClick)
