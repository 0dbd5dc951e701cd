/*
 * Shows orders as a Compose screen inside a view-binding fragment. The view model comes from Koin
 * scoped to the host activity, so its orders LiveData is shared with other fragments there. The
 * fragment renders that LiveData, asks the view model to load, goes back on the back click, and
 * opens the reader when an item is tapped.
 */
package com.branenex.app.feature.account.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.fragment.findNavController
import app.binding.ComposeFragmentBinding
import app.ui.BaseBindingFragment
import util.ProductCodes
import com.branenex.app.common.model.OrderProduct
import com.branenex.app.compose.theme.appTheme
import com.branenex.app.feature.reader.ReaderActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OrdersFragment : BaseBindingFragment<ComposeFragmentBinding>() {

    companion object

    private val viewModel: OrdersViewModel by sharedViewModel()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ComposeFragmentBinding {
        return ComposeFragmentBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View) {
        bindViewModel(viewModel)

        binding.composeView.setContent {
            // observeAsState yields null until the LiveData first emits, so OrdersScreen receives
            // null orders before anything has loaded.
            val orders by viewModel.orders.observeAsState()

            appTheme {
                OrdersScreen(
                    orders = orders,
                    backClick = { findNavController().navigateUp() },
                    itemClick = ::clickItem
                )
            }
        }

        // Shows the loading indicator only when no orders have been loaded yet
        viewModel.getOrders()
    }

    fun clickItem(product: OrderProduct) {
        // The SKU passes through ProductCodes.appendSampleSuffix with false before ReaderActivity
        // starts, alongside the product name.
        ReaderActivity.start(requireContext(), ProductCodes.appendSampleSuffix(product.sku, false), product.name)
    }

}
