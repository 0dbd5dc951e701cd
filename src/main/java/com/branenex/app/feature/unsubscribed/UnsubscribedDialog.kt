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
import product.ProductCodes
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The issue is passed to the constructor and never saved to arguments, so a recreated fragment
 * cannot get it back.
 */
class UnsubscribedDialog(magazineIssue: MagazineIssue?) : BindingDialogFragment(R.style.DialogStyleEmpty) {

    val magazineIssue: MagazineIssue? = magazineIssue
    /**
     * Shares the activity's view model, so the login request outlives this dialog.
     */
    private val viewModel: MagazineListViewModel by sharedViewModel()

    override val layoutId: Int
        @LayoutRes
        get() {
            return R.layout.dialog_unsubscribed
        }

    override val isFullScreen: Boolean
        get() {
            return false
        }

    override fun onBindingReady(binding: ViewDataBinding) {
        (binding as ComposeBinding).composeView.setContent {
            appTheme {
                UnsubscribedScreen(magazineIssue, onClickedBack = {
                    dismiss()
                }, onClickedBuy = {
                    viewModel.passwordlessLogin(magazineIssue?.webUrl ?: "")
                    dismiss()
                }, onClickedSampleArticle = { it1 ->
                    val mi = magazineIssue
                    val cleanSku = mi?.sku?.let {
                        // The SKU is normalized before it opens the reader. A null issue gives an
                        // empty SKU.
                        ProductCodes.normalizeSku(it, true)
                    }
                    ReaderActivity.startReader(requireActivity(), cleanSku ?: "", articleId = it1.articleId, isSample = true)
                })
            }
        }
    }
}
