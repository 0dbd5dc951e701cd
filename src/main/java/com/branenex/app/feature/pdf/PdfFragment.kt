package com.branenex.app.feature.pdf

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.ui.BaseBindingFragment
import com.branenex.app.R
import com.branenex.app.feature.reader.ReaderViewModel
import app.binding.PdfViewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import viewmodel.PdfViewModel

/**
 * Displays the PDF document of the current AuPub content.
 */
class PdfFragment : BaseBindingFragment<PdfViewBinding>() {

    /**
     * Both view models are scoped to the activity, so page jumps and the contents list can be
     * shared with the contents dialog.
     */
    private val pdfViewModel: PdfViewModel by sharedViewModel()
    private val readerViewModel: ReaderViewModel by sharedViewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PdfViewBinding {
        return PdfViewBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View) {
        setHasOptionsMenu(true)

        // Assumes the reader session already holds a loader when this screen opens; a null loader
        // throws here.
        val loader = readerViewModel.session.loader!!
        val start = loader.content?.navigation?.start
        val startFile = start?.file

        // Without a start file, the viewer stays empty and no read is logged.
        if (startFile != null) {
            val configurator = binding.pdfViewer
                .fromBytes(loader.readFile(startFile))
                .swipeHorizontal(true)
            // The contents list is only readable after loading, so publishing and the menu refresh
            // wait for this callback.
            configurator.onLoad {
                onDocumentLoaded()
            }
            configurator.load()
        }

        val tvTitleHeader = binding.rootView.findViewById<TextView>(R.id.tvTitleHeader)
        val ivBackHeader = binding.rootView.findViewById<TextView>(R.id.ivBackHeader)

        // Observed with the view lifecycle as owner, so a recreated view does not pile up observers.
        pdfViewModel.jumpToPage.observe(viewLifecycleOwner) {
            binding.pdfViewer.jumpTo(it, true)
        }
        readerViewModel.magazineTitle.observe(viewLifecycleOwner) {
            tvTitleHeader?.text = it
        }

        // Pops to the home screen rather than one step back, keeping home itself on the stack.
        ivBackHeader.setOnClickListener {
            findNavController().popBackStack(R.id.home_fragment, false)
                // Home is the activity under this one: the reader graph has no home_fragment.
                .also { if (!it) requireActivity().finish() }
        }
    }

    /**
     * Called once the PDF has loaded: publishes its table of contents,
     * refreshes the options menu and logs the read.
     */
    private fun onDocumentLoaded() {
        pdfViewModel.contents.value = binding.pdfViewer.tableOfContents
        activity?.invalidateOptionsMenu()
        pdfViewModel.logReadPdf()
    }

    /**
     * The menu item is shown only when the table of contents is not empty.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Runs again after invalidateOptionsMenu, so the item appears only once a non-empty
        // contents list exists.
        if (binding.pdfViewer.tableOfContents.isNotEmpty()) {
            inflater.inflate(R.menu.menu_pdf, menu)
        }
    }

    /**
     * Open a dialog listing all entries from the PDF's table of contents.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_pdf_contents) {
            val dialog = PdfContentsDialog()
            dialog.show(parentFragmentManager, "pdf-contents")
        }
        // Returning false lets the event keep propagating even after the dialog is shown.
        return false
    }

    companion object {
        const val initialPageIndex = 0
    }
}
