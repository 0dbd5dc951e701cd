/*
 * Draws the purchased-orders list: a title bar with a back action, then each order as either a
 * collapsible group or a single dated product row, with dividers between rows. The only local
 * state is the index of the one expanded group, kept across recompositions by remember. Product
 * clicks from plain rows and from inside groups all go to the same itemClick callback.
 */
package com.branenex.app.feature.account.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import colors.screenBackground

import com.branenex.app.R
import com.branenex.app.common.model.OrderItem
import com.branenex.app.common.model.OrderProduct
import com.branenex.app.compose.theme.defaultSize
import com.branenex.app.compose.theme.padDefault
import com.branenex.app.compose.theme.padVerticalDefault
import com.branenex.app.compose.theme.smallSize
import com.branenex.app.compose.ui.DefaultDivider
import com.branenex.app.compose.ui.emptyList
import com.branenex.app.compose.ui.TitleBar

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The default names kotlin.collections explicitly because the imported emptyList composable has
 * the same name. A null list draws only the title bar, and an empty list draws the no-orders
 * message.
 */
@Composable
fun OrdersScreen(
    orders : List<OrderItem>? = kotlin.collections.emptyList(),
    backClick: () -> Unit = {},
    itemClick: (OrderProduct) -> Unit = {}
) {
    // Index of the expanded group, -1 when none is expanded
    var expandedIndex by remember { mutableStateOf(-1) }

    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(screenBackground),
        Arrangement.Top,
        Alignment.Start
    ) {
        TitleBar(
            title = stringResource(id = R.string.account_subscriptions_purchased),
            backClickAction = backClick
        )

        orders?.let {
            if (it.isNotEmpty()) {
                Column(modifier = Modifier.padDefault()) {
                    it.forEachIndexed { index, orderItem ->
                        val isLast = it.size == index + 1
                        if (orderItem.isGroup) {
                            // Only one group can be open at a time. If expandedIndex is 2,
                            // clicking group 2 sets it to -1 and collapses it, while clicking
                            // group 4 sets it to 4, which closes group 2.
                            OrderItemGroupComposable(
                                order = orderItem,
                                expanded = expandedIndex == index,
                                expandClicked = { clicked ->
                                    val clickedIndex = it.indexOf(clicked)
                                    expandedIndex =
                                        if (expandedIndex == clickedIndex) -1 else clickedIndex
                                }, productClick = itemClick
                            )
                        } else {
                            // Non-group items must carry a product, because a null product throws
                            // here.
                            val orderProduct = orderItem.product!!
                            // The date is shown as day, month and four-digit year, separated by
                            // dots, in the device's default locale.
                            val date = SimpleDateFormat(
                                "dd.MM.yyyy",
                                Locale.getDefault()
                            ).format(orderItem.createdAt)
                            OrderItemProductComposable(
                                product = orderProduct,
                                date = date,
                                padding = smallSize,
                                onClick = itemClick
                            )
                        }
                        // With three orders, dividers are drawn after indexes 0 and 1 only, so
                        // none follows the last row.
                        if (!isLast)
                            DefaultDivider(Modifier.padding(start = defaultSize))
                    }
                }

            } else {
                Spacer(modifier = padVerticalDefault)
                emptyList(R.string.no_orders)
            }
        }
    }
}
