/*
 * Shows a non-fullscreen dialog whose Compose content renders the unsubscribed screen for an
 * optional issue inside the app theme. Closing dismisses it. The web action requests a
 * passwordless login through the shared view model using the issue's web URL, then dismisses.
 * Choosing a sample opens the reader on that sample's article.
 */
package com.branenex.app.feature.unsubscribed

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.binding.ComposeBinding
import app.ui.BindingDialogFragment
import com.branenex.app.R
import com.branenex.app.common.model.MagazineIssue
import com.branenex.app.compose.theme.appTheme
import com.branenex.app.feature.magazines.MagazineListViewModel
import com.branenex.app.feature.reader.ReaderActivity
import util.ProductCodes
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UnsubscribedDialog(magazineIssue: MagazineIssue?) : BindingDialogFragment<ViewDataBinding>(R.style.DialogStyleEmpty) {

    val magazineIssue: MagazineIssue? = magazineIssue
    private val viewModel: MagazineListViewModel by sharedViewModel()

    @LayoutRes
    override fun getLayoutId(): Int {
            return R.layout.dialog_unsubscribed
        }

    override fun isFullScreen(): Boolean {
            return false
        }

    override fun onBindingReady(binding: ViewDataBinding) {
        (binding as ComposeBinding).composeView.setContent {
            appTheme {
                UnsubscribedScreen(magazineIssue, onClose = {
                    dismiss()
                }, onWebUrlClicked = {
                    viewModel.passwordlessLogin(magazineIssue?.webUrl ?: "")
                    dismiss()
                }, onSampleClicked = { sample ->
                    val sampleSku = magazineIssue?.sku?.let {
                        // With no issue or no SKU, the reader gets an empty SKU, and the dialog
                        // stays open after the reader starts.
                        ProductCodes.appendSampleSuffix(it, true)
                    }
                    ReaderActivity.startReader(requireActivity(), sampleSku ?: "", page = sample.articleId, sample = true)
                })
            }
        }
    }
}
