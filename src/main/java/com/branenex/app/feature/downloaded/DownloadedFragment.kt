/*
 * Shows the user's downloads from the view model, reloads the list on every resume, and sends each
 * row action to the reader, deletion, cancellation or a feedback email. A ProgressObserver tied to
 * the view lifecycle keeps the rows current. A progress update for a download still running
 * changes only the row whose file path matches. A completion, or either of the other two
 * callbacks, reloads the whole list.
 */
package com.branenex.app.feature.downloaded

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentDownloadedBinding
import com.quatetix.downloader.AuDownloadItem
import com.quatetix.downloader.AuDownloader
import com.quatetix.downloader.ProgressObserver
import com.branenex.app.R
import com.branenex.app.common.model.db.Download
import com.branenex.app.ext.LiveDataViewExtKt.asAdapterItems
import com.branenex.app.ext.LiveDataViewExtKt.asVisibility
import androidx.lifecycle.map
import com.branenex.app.feature.reader.ReaderActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.BaseBindingFragment
import util.deviceInfo
import util.sendEmail

class DownloadedFragment : BaseBindingFragment<FragmentDownloadedBinding>() {

    /**
     * Assigned in onViewCreated before the progress observer that reads it is registered.
     */
    private lateinit var adapter: DownloadsAdapter

    private val viewModel: DownloadedViewModel by viewModel()

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onResume() {
        super.onResume()
        // Reloading here picks up changes made while the fragment was not in the foreground.
        viewModel.loadAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bindViewModel(viewModel)

        adapter = DownloadsAdapter()

        binding.rvDownloaded.adapter = adapter

        // Only completed downloads open in the reader; tapping an unfinished row does nothing.
        adapter.onItemClick = { download ->
            if (download.completed)
                ReaderActivity.startReader(
                    requireActivity(),
                    download.aupFile,
                    download.title
                )
        }

        adapter.onDeleteClick = ::delete

        adapter.onCancelClick = ::cancel

        adapter.onFeedBackClick = ::feedback

        binding.headerDownloads.tvTitle.setText(R.string.menu_downloaded)
        // INVISIBLE, unlike GONE, keeps the button's space in the layout, so the header title does
        // not shift.
        binding.headerDownloads.btnBack.visibility = View.INVISIBLE

        // The adapter shows displayedDownloads.
        asAdapterItems(viewModel.displayedDownloads, viewLifecycleOwner, adapter)

        // The empty-state image and text follow downloads, not displayedDownloads. Each map call
        // builds its own derived LiveData.
        asVisibility(viewModel.downloads.map { it.isEmpty() }, viewLifecycleOwner, binding.ivEmptyDownloads)
        asVisibility(viewModel.downloads.map { it.isEmpty() }, viewLifecycleOwner, binding.tvEmptyDownloads)

        // Reload the list when a download finishes, fails or is cancelled; otherwise update the item's progress
        viewLifecycleOwner.lifecycle.addObserver(
            ProgressObserver(
                { _, dest, _, progress, isCompleted ->
                    if (isCompleted) {
                        // A finished download needs a full reload so its row gets the stored
                        // completed state.
                        viewModel.loadAll()
                    } else {
                        // Rows are matched by destination path. items can be null before the first
                        // list arrives. indexOfFirst returns -1 when no row matches, and takeIf
                        // drops that value.
                        adapter.items?.indexOfFirst {
                            it.aupFile == dest
                        }?.takeIf { it >= 0 }?.let {
                            // progress is passed as the change payload, so the adapter receives it
                            // in the payload list for this position.
                            adapter.notifyItemChanged(it, progress)
                        }
                    }
                },
                { _, _, _, _ ->
                    viewModel.loadAll()
                },
                { _, _, _ ->
                    viewModel.loadAll()
                }
            )
        )
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) =
        FragmentDownloadedBinding.inflate(inflater, group, false)

    private fun delete(download: Download) {
        // If baseActivity is null, no dialog is shown and nothing is deleted.
        baseActivity?.let {
            val message = getString(R.string.remove_from_device_confirm_text)

            it.showAlert(
                R.string.title_warning,
                message,
                R.string.btn_delete,
                {
                    // The download is removed only after the user confirms.
                    viewModel.delete(download)
                },
                R.string.title_cancel
            )
        }
    }

    private fun cancel(download: Download) {
        // The download is identified by an item rebuilt from the stored url and file path.
        AuDownloader.removeDownload(
            item = AuDownloadItem(
                url = download.url,
                dest = download.aupFile
            )
        )
    }

    private fun feedback(download: Download) {
        requireActivity().let {
            // The leading blank lines leave room for the user's message above the issue title and
            // device info.
            val emailBody = "\n\n\n\nDergi: ${download.title}\n${it.deviceInfo()}"
            it.sendEmail(emailBody)
        }
    }
}
