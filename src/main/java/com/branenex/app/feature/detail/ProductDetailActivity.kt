/*
 * Shows the detail screen for one magazine issue in Compose, backed by the shared magazine list
 * view model. onCreate reads the issue from the intent and starts a coroutine that picks a
 * category and later reloads the locally stored issues. It also observes open events, which
 * download, read or report on an issue according to its download state. A lifecycle-bound download
 * observer feeds progress, completion and errors back into the same view model, and the screen
 * redraws from that state.
 */
package com.branenex.app.feature.detail

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding.ComposeFragmentBinding
import util.observeEvent
import mapper.toDownloadItem
import app.network.isWifiConnected
import app.prefs.AppPreferences
import app.toast.Toaster
import com.quatetix.downloader.AuDownloader
import com.quatetix.downloader.ProgressObserver
import com.branenex.app.R
import com.branenex.app.base.BaseActivity
import com.branenex.app.common.model.DownloadState
import com.branenex.app.common.model.MagazineIssue
import com.branenex.app.compose.theme.appTheme
import com.branenex.app.feature.downloaded.DownloadUseCase
import com.branenex.app.feature.magazines.MagazineListViewModel
import com.branenex.app.feature.reader.ReaderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductDetailActivity : BaseActivity() {

    private lateinit var binding: ComposeFragmentBinding
    private val viewModel: MagazineListViewModel by viewModel()
    private var issue: MagazineIssue? = null

    private val appPreferences: AppPreferences by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ComposeFragmentBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        // This must run before setContent so the composable receives it; it stays null if the
        // intent has no "issue" extra.
        issue = intent.getParcelableExtra("issue")

        // Select the default category, then reload the local issues after a short delay
        GlobalScope.launch(Dispatchers.Main) {
            viewModel.selectCategory(DEFAULT_INDEX)
            // This suspends the coroutine for three seconds instead of blocking the main thread,
            // so the UI keeps drawing while the reload waits.
            delay(3000)
            viewModel.loadIssuesFromLocal()
        }
        binding.composeView.setContent {
            appTheme {
                ProductDetailContainer(
                    viewModel = viewModel,
                    issue = issue,
                )
            }
        }
        // Each open event is handled once. States other than the three listed are ignored.
        viewModel.issueOpenedEvent.observeEvent(this) { issue ->
            when (issue.downloadState) {
                DownloadState.NONE -> {
                    // When downloads are limited to Wi-Fi and there is none, an alert appears and
                    // the download starts only from its positive button. Otherwise it starts at
                    // once.
                    if (appPreferences.downloadWifiOnly && !isWifiConnected()) {
                        showAlert(
                            R.string.title_warning, getString(R.string.wifi_warning),
                            R.string.download_and_read,
                            {
                                lifecycleScope.launch { viewModel.downloadUseCase.startDownload(issue, issue.toDownloadItem(), false) }
                            },
                            R.string.title_cancel
                        )
                    } else {
                        lifecycleScope.launch { viewModel.downloadUseCase.startDownload(issue, issue.toDownloadItem(), false) }
                    }
                }

                DownloadState.DOWNLOADED -> {
                    // This assumes a downloaded issue always has a destination; the !! throws if
                    // it is null.
                    ReaderActivity.startReader(
                        this,
                        issue.downloadDestination()!!,
                        issue.title
                    )
                }

                DownloadState.DOWNLOADING -> {
                    Toaster.show("Currently downloading...")
                }

                else -> {}
            }
        }

        // The observer follows the activity lifecycle. Progress updates publish a (url, progress)
        // pair, and the final callback marks that url complete instead.
        lifecycle.addObserver(
            ProgressObserver(
                { url, _, _, progress, isDone ->
                    if (isDone)
                        viewModel.onDownloadComplete(url)
                    else
                        viewModel.downloadProgress.value = Pair(url, progress)
                },
                { _, _, _, error ->
                    DownloadUseCase.postError(error, viewModel.errorEvent)
                    // The error path and the path below both refresh the local list and clear the
                    // loading flag, so the spinner never sticks.
                    viewModel.loadIssuesFromLocal()
                    viewModel.loading.value = false
                },
                { _, _, _ ->
                    viewModel.loadIssuesFromLocal()
                    viewModel.loading.value = false
                }
            )
        )
    }

    companion object {
        /**
         * This index is passed to selectCategory, so the first category is selected by default.
         */
        const val DEFAULT_INDEX = 0
    }
}
