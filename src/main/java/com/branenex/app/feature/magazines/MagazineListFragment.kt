/*
 * Shows the magazine issues held by an activity-scoped view model, sends row taps back to that
 * model, and turns the model's one-shot events into screens, dialogs, opened links and queued
 * downloads. The list flows from categoryProducts into the adapter, while the adapter's three
 * callbacks come back through the private methods at the end to the view model or AuDownloader.
 * Download progress flows the other way, from a ProgressObserver into the adapter or the view
 * model. onViewCreated must build the adapter before any observer can fire, because each of them
 * uses it.
 */
package com.branenex.app.feature.magazines

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quatetix.downloader.AuDownloadItem
import com.quatetix.downloader.AuDownloader
import com.quatetix.downloader.ProgressObserver
import com.branenex.app.common.model.MagazineIssue
import com.branenex.app.common.model.ProgressHolder
import com.branenex.app.common.model.db.Download
import app.binding.MagazineListBinding
import com.branenex.app.feature.detail.ProductDetailActivity
import com.branenex.app.feature.reader.ReaderActivity
import com.branenex.app.feature.unsubscribed.UnsubscribedDialog
import com.branenex.app.ext.visibilityGone
import logging.Logger
import mapper.toDownloadItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.qualifier.StringQualifier
import app.prefs.AppPreferences
import app.ui.BaseBindingFragment
import util.openUrl

class MagazineListFragment : BaseBindingFragment<MagazineListBinding>() {

    /**
     * sharedViewModel scopes the model to the host activity, so its state outlives this fragment
     * and is shared with other fragments of the same activity.
     */
    private val viewModel: MagazineListViewModel by sharedViewModel()
    private val preferences by inject<AppPreferences> ()
    /**
     * This is assigned only in onViewCreated, and reading it before then throws.
     */
    private lateinit var adapter: MagazineListContainerAdapter
    private val apiUrl: String by inject(qualifier = StringQualifier("api-url"))

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MagazineListBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        // This runs each time the fragment returns to the foreground, so local issues are reloaded
        // on every return and reach the list through categoryProducts.
        this.viewModel.loadIssuesFromLocal()
    }

    override fun onViewCreated(view: View) {
        // The function references pass row taps back to this fragment, so the adapter never
        // touches the view model itself.
        adapter= MagazineListContainerAdapter(requireActivity(),
            apiUrl, ::magazineClicked, ::sampleContentClicked, ::cancelDownload
        )
        val magazineContainer  = binding.magazineListContainer

        // The container is switched with visibilityGone(false) here and with visibilityGone(true)
        // once a list arrives.
        magazineContainer.visibilityGone(false)
        binding.rvMagazineList.apply {
            adapter = this@MagazineListFragment.adapter
            // views of type 1 are never kept for reuse
            recycledViewPool.setMaxRecycledViews(1, 0)
        }


        viewModel.categoryProducts.observe(viewLifecycleOwner) {
            // Each emission replaces the whole list, and the view is then scrolled back to the
            // first row.
            adapter.submitList(it)
            this.binding.rvMagazineList.scrollToPosition(0)
            magazineContainer.visibilityGone(true)

        }


        // This observer is tied to the view, so a recreated view does not add a second one; an
        // event sent while the view is destroyed waits for the next view.
        viewModel.sampleRequestedEvent.observe(viewLifecycleOwner){
            Logger.d("Download will start $it")

            // The requested sample becomes a queued download, and its progress returns through the
            // ProgressObserver below.
            AuDownloader.enqueue(it.toDownloadItem(), "")
        }



        // The event pair is destructured so that the order id becomes the starting page of a
        // sample reading.
        viewModel.readerOpenEvent.observe(viewLifecycleOwner) {(issueId, orderId) ->
            ReaderActivity.startReader(requireActivity(), issueId, page = orderId, sample = true)
        }

        viewModel.issueOpenedEvent.observe(viewLifecycleOwner) {
            // The selected issue travels to the detail screen under the extra key "issue".
            startActivity(Intent(requireActivity(), ProductDetailActivity::class.java).putExtra("issue", it))
        }
        // Using childFragmentManager ties the dialog to this fragment rather than to the activity.
        viewModel.unsubscribedEvent.observe(viewLifecycleOwner) { UnsubscribedDialog(it).show(childFragmentManager, null) }
        viewModel.webUrlEvent.observe(viewLifecycleOwner) { openUrl(requireActivity(), it) }


        // Registering on the view lifecycle gives each recreated view its own observer, whose
        // three lambdas handle progress or completion, errors and stops.
        viewLifecycleOwner.lifecycle.addObserver(
            ProgressObserver(
                { url: String, path: String, tag: String?, progress: Float, isComplete: Boolean ->
                    if (isComplete) {
                        viewModel.onDownloadComplete(path ?: "")
                    } else {


                        val holder= ProgressHolder(url, progress, tag)
                        // Only position 0 is notified, and the holder with url, progress and tag
                        // is its payload, so that row can update without a full rebind.
                        adapter.notifyItemRangeChanged(0, 1, holder)
                    }

                },
                { _: String, _: String, _: String?, e: Exception ->
                    viewModel.onDownloadError(e)
                },
                { _: String, _: String, _: String? ->
                    viewModel.onDownloadStopped()
                }
            ))


        }

    private fun magazineClicked(issue: MagazineIssue, title: String) {
        viewModel.onMagazineSelected(issue, title)
    }

    private fun sampleContentClicked(issue: MagazineIssue, index: Int) {
        viewModel.sampleContentClicked(issue, index)
    }

    private fun cancelDownload(download: Download) {
        // The item is rebuilt from the stored url and aupFile so the downloader can find and
        // remove the matching entry.
        AuDownloader.removeDownload(AuDownloadItem(download.url, download.aupFile))
    }

}
