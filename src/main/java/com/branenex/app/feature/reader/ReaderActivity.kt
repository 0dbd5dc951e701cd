/*
 * Runs the reader screen. It builds reader parameters from the launching intent and opens the book
 * with a ContentLoader inside the view model's coroutine scope. It then turns view model events
 * into dialogs, reloads and navigation. The book is loaded again after a delete event or a
 * finished download. Download progress reaches the view model through a ProgressObserver tied to
 * this activity's lifecycle. The companion object builds the intent that starts the screen.
 */
package com.branenex.app.feature.reader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.quatetix.aupubreader.core.AuPubException
import com.quatetix.downloader.ProgressObserver
import com.branenex.app.R
import com.branenex.app.base.BaseActivity
import com.branenex.app.common.model.ProgressHolder
import com.branenex.app.common.model.ReaderParams
import com.branenex.app.feature.downloaded.DownloadUseCase
import app.nav.SupplementsToReaderDirections
import readerfont.ContentLoader
import readerfont.ProgressToReaderDirections
import nav.CurrentDestination
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import reader.aup.BookCache
import util.flattenNavigation
import util.trigger
import util.observeEvent
import articlelist.ArticleListToReaderDirections

class ReaderActivity : BaseActivity() {

    // region | delegates

    val viewModel by viewModel<ReaderViewModel>()

    private val bookCache by inject<BookCache>()

    /**
     * The File bound under the "aupub-folder" qualifier is passed both to ReaderParams.fromIntent
     * and to every ContentLoader, so parameters and loading use the same folder.
     */
    private val aupubFolder by inject<File>(qualifier = named("aupub-folder"))

    // endregion

    private var readerParams: ReaderParams? = null

    /**
     * Assigned in onCreate before any observer or loadAupub can use it; as a lateinit property,
     * reading it earlier throws.
     */
    lateinit var navController: NavController

    lateinit var controlsDialog: ReadControlsDialog

    // region | lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_read)

        readerParams = ReaderParams.fromIntent(intent, aupubFolder)

        controlsDialog = ReadControlsDialog(viewModel)

        navController = findNavController(R.id.nav_host_reader)
        bindViewModel(viewModel, navController)
        // CurrentDestination keeps the current destination id for loadReaderWithPage, which reads it instead
        // of the controller.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            CurrentDestination.id = destination.id
        }

        loadAupub()

        viewModel.alertMessage.observeEvent(this) {
            showAlert(
                titleRes = R.string.title_warning,
                message = getString(it),
                positiveButtonAction = ::finish,
            )
        }

        viewModel.articleIdEvent.observeEvent(this) {
            loadReaderWithPage(it)
        }

        viewModel.newerRevisionEvent.observeEvent(this) {
            showRevisionUpdateDialog(it)
        }

        viewModel.errorEvent.observeEvent(this) {
            showAupVersionNotSupportedDialog()
        }

        // The outdated copy is gone: opening it again downloads the newer revision.
        viewModel.deleteEvent.observeEvent(this) {
            loadAupub()
        }

        // When a download completes, the book is reloaded and the view model is told. Until then
        // each update is published as a ProgressHolder of url, progress and tag. Errors go to
        // DownloadUseCase.postError with the view model's error holder, and the third callback
        // ignores its input.
        lifecycle.addObserver(ProgressObserver(
            { url, _, tag, progress, complete ->
                if (complete) {
                    loadAupub()
                    viewModel.downloadComplete()
                } else {
                    viewModel.progressState.value = ProgressHolder(url, progress, tag)
                }
            },
            { _, _, _, error ->
                DownloadUseCase.postError(error, viewModel.error)
            },
            { _, _, _ -> },
        ))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the reader held by the loader. If no reader was opened, the safe call skips the
        // close.
        viewModel.loader.reader?.close()
    }

    // endregion

    // region | loading & initialize content

    private fun loadAupub() {
        // The parameters are read again from the intent on every call, including reloads after a
        // delete or download. With no file name, the method returns without loading and without
        // showing any message.
        readerParams = ReaderParams.fromIntent(intent, aupubFolder)
        if (readerParams?.auPubFileName == null) {
            return
        }
        // Launched in the view model's scope, so the job belongs to the view model rather than to
        // this activity instance.
        viewModel.viewModelScope.launch {
            try {
                viewModel.loading.trigger()
                val loader = ContentLoader(bookCache, aupubFolder)
                // The loader is stored before loadBook runs, so onDestroy and loadReaderWithPage
                // reach this instance even when loading throws.
                viewModel.loader = loader
                loader.loadBook(readerParams?.auPubFileName ?: "", readerParams?.selectedArticleId)
                viewModel.initialize(readerParams!!)
                // With no article id, the view model moves to the last read article. With an id,
                // only the action bar is hidden here.
                if (readerParams?.selectedArticleId == null) {
                    viewModel.navigateToLastReadArticle()
                } else {
                    supportActionBar?.hide()
                }
                viewModel.loading.value = false
            } catch (e: Exception) {
                // Each failure is routed differently. An unsupported version triggers the dialog
                // that finishes the activity. An invalid format shows an alert whose button
                // finishes. A missing file starts a download by sku. Anything else shows a generic
                // alert and is logged.
                when (e) {
                    is AuPubException.VersionNotSupported -> viewModel.errorEvent.trigger()
                    is AuPubException.NotValidAuPubFormat -> {
                        viewModel.alertMessage.value = R.string.err_not_valid_aupub
                    }
                    is FileNotFoundException -> viewModel.downloadMissingFileBySku()
                    else -> {
                        viewModel.alertMessage.value = R.string.aupub_unknown_error
                        viewModel.analyticsRepository.logError(e)
                    }
                }
            }
        }
    }

    /**
     * Returns silently if no content is loaded yet or if no entry in the flattened navigation tree
     * has this id.
     */
    private fun loadReaderWithPage(articleId: String) {
        val navigation = viewModel.loader.content?.navigation ?: return
        val article = flattenNavigation(navigation).find { it.id == articleId } ?: return
        // Acts only while the controller shows the progress fragment. It loads the article
        // content, with false as the second argument, before asking the view model to navigate.
        if (navController.currentDestination?.id == R.id.progressFragment) {
            viewModel.loadArticleContent(article, false)
            // The direction is picked from CurrentDestination.id, which the destination
            // listener updates on every change; an unknown destination passes null to navigate.
            viewModel.navigate(when (CurrentDestination.id) {
                R.id.articleListFragment -> ArticleListToReaderDirections(article)
                R.id.progressFragment -> ProgressToReaderDirections(article)
                R.id.supplementsFragment -> SupplementsToReaderDirections(article)
                else -> null
            })
        }
    }

    /**
     * Confirming deletes the downloaded copy, which leads to deleteEvent and a fresh load.
     * Cancelling closes the reader.
     */
    private fun showRevisionUpdateDialog(aupub: String) {
        showAlert(
            titleRes = R.string.title_warning,
            message = getString(R.string.txt_revision_update),
            positiveButtonAction = { viewModel.deleteDownloaded(aupub) },
            negativeButtonTextRes = R.string.title_cancel,
            negativeButtonAction = { finish() },
        )
    }

    private fun showAupVersionNotSupportedDialog() {
        showAlert(
            titleRes = R.string.title_warning,
            message = getString(R.string.err_aupub_version_not_supported),
            positiveButtonAction = { finish() },
        )
    }

    // endregion

    // region | options menu cycle

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow acts as a back press. The item is still passed to super, and
        // super's result is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // endregion

    companion object {

        /**
         * The page extra is written only when a page is given, so "page" is absent from the intent
         * rather than null.
         */
        fun startReader(
            context: Context,
            aupub: String,
            title: String = "",
            page: String? = null,
            sample: Boolean? = false,
        ) {
            context.startActivity(Intent(context, ReaderActivity::class.java).apply {
                putExtra("aupub", aupub)
                putExtra("title", title)
                putExtra("sample", sample)
                page?.let { putExtra("page", it) }
            })
        }

        /** Opens a purchased issue by its file name, with its title. */
        fun start(context: Context, aupub: String, title: String) = startReader(context, aupub, title)

    }

}
