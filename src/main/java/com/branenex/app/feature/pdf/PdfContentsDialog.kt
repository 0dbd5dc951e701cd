/*
 * Shows the PDF contents as a full-screen list; picking an entry asks the shared view model to
 * jump to that page and closes the dialog.
 */
package com.branenex.app.feature.pdf

import androidx.databinding.ViewDataBinding
import app.binding.ListBinding
import com.branenex.app.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import reader.BookmarksAdapter
import viewmodel.PdfViewModel
import app.ui.BindingDialogFragment
import util.observe

class PdfContentsDialog : BindingDialogFragment<ViewDataBinding>(R.style.DialogStyleFullScreenTransparent) {

    /**
     * Scoped to the host activity, so the jump request is seen outside this dialog.
     */
    private val viewModel: PdfViewModel by sharedViewModel()

    override fun getLayoutId(): Int = R.layout.dialog_pdf_contents

    override fun isFullScreen() = true

    override fun onBindingReady(binding: ViewDataBinding) {
        // Smart-casts the binding, throwing ClassCastException if the layout does not produce a
        // ListBinding.
        binding as ListBinding

        val adapter = BookmarksAdapter().apply {
            // The page index is narrowed to Int before it is posted.
            onBookmarkClick = {
                viewModel.jumpToPage.value = it.pageIdx.toInt()
                dismiss()
            }
        }
        binding.list.adapter = adapter

        // Each new contents value replaces the adapter list while this dialog observes.
        observe(viewModel.contents, this) {
            adapter.submitList(it)
        }
    }
}
