/*
 * Shows download progress for the product selected in the shared ReaderViewModel on a Compose
 * screen. onViewCreated binds the view model, then observes progressState and selectedProduct as
 * Compose state, so ProgressScreen recomposes whenever either changes. The cancel callback removes
 * the download through AuDownloader and finishes the host activity.
 */
package com.branenex.app.feature.reader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.binding.ComposeFragmentBinding
import app.ui.BaseBindingFragment
import com.quatetix.downloader.AuDownloader
import com.branenex.app.common.model.ProgressHolder
import com.branenex.app.compose.theme.AppTheme
import com.branenex.app.compose.theme.appTheme
import mapper.toDownloadItem
import mapper.toMagazineIssue
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import util.ProductCodes

class ProgressFragment : BaseBindingFragment<ComposeFragmentBinding>() {

    /**
     * sharedViewModel scopes the view model to the activity, so this fragment sees the same
     * progress and selection as the activity's other fragments.
     */
    private val viewModel: ReaderViewModel by sharedViewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ComposeFragmentBinding.inflate(inflater, container)

    override fun onViewCreated(view: View) {
        bindViewModel(viewModel)

        with(binding) {
            composeView.setContent {
                // Until progressState emits, an empty holder with progress 0 is shown, so the bar
                // starts empty.
                val progressHolder by viewModel.progressState.observeAsState(
                    initial = ProgressHolder(
                        "",
                        0.0F,
                        tag = ""
                    )
                )
                // This has no initial value, so product stays null until a selection exists, and
                // ProgressScreen then gets a null title and draws nothing.
                val product by viewModel.selectedProduct.observeAsState()

                appTheme {
                    ProgressScreen(
                        product?.name,
                        product?.pImage ?: "",
                        ProductCodes.formatFileSize(product?.size ?: ""),
                        progressHolder.progress,
                    ) {
                        // Does nothing when no product is selected, so the screen stays open.
                        // Removal works from the product as a download request built with
                        // toMagazineIssue(false).
                        viewModel.selectedProduct.value?.let {
                            AuDownloader.removeDownload(it.toMagazineIssue(false).toDownloadItem())
                            // Finishing the activity closes this screen once the download is
                            // removed.
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
    }
}
