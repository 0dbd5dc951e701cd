/*
 * Drives the magazine reader screens from a content package held by `loader`, which must be
 * assigned before `initialize` or any other method that reads it. `initialize` checks the content
 * type and revision, then routes by content type to either the PDF screen or a content list. From
 * the list, `openArticle` navigates to the reader and loads the article's favorite state,
 * last-read record and word count. Each navigation step picks its action from
 * `CurrentDestination.id` and does nothing from an unlisted screen. Results reach the UI through
 * the LiveData fields, and one-shot signals go through the `SingleLiveEvent` fields.
 */
package com.branenex.app.feature.reader

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import articlelist.ArticleListToReaderDirections
import com.quatetix.aupubreader.core.AuNavItem
import com.quatetix.aupubreader.core.AuNavigation
import com.quatetix.aupubreader.core.AuPubContent
import com.quatetix.aupubreader.core.AuPubFile
import com.branenex.app.R
import com.branenex.app.base.BaseViewModel
import com.branenex.app.common.ext.withIoDispatcher
import com.branenex.app.common.model.AuNavItemHolder
import com.branenex.app.common.model.MagazineContent
import com.branenex.app.common.model.MagazineIssue
import com.branenex.app.common.model.ProgressHolder
import com.branenex.app.common.model.ReaderParams
import com.branenex.app.common.model.db.Favorite
import com.branenex.app.common.model.db.Product
import com.branenex.app.feature.downloaded.DownloadUseCase
import com.branenex.app.feature.saved.FavoriteSyncUseCase
import androidx.navigation.ActionOnlyNavDirections
import repository.DownloadRepository
import app.events.MagazineRepository
import app.events.SaveArticleEvent
import util.ProductCodes
import kotlinx.coroutines.launch
import mapper.toDownloadItem
import mapper.toMagazineIssue
import nav.CurrentDestination
import readerfont.ContentLoader
import readerfont.ProgressToReaderDirections
import readerfont.ReaderConfig
import readerfont.ReaderSession
import app.readerfont.WordCountCalculator
import repository.FavoriteRepository
import repository.ProductInfoRepo
import app.nav.SupplementsToReaderDirections
import app.ui.SingleLiveEvent
import util.flattenNavigation
import util.trigger
import kotlin.math.ceil

class ReaderViewModel(
    private val repository: FavoriteRepository,
    private val analytics: Analytics,
    private val productInfoRepository: ProductInfoRepo,
    private val magazineRepository: MagazineRepository,
    private val favoriteSyncUseCase: FavoriteSyncUseCase,
    private val downloadUseCase: DownloadUseCase,
    val analyticsRepository: Analytics,
    private val downloadRepository: DownloadRepository,
    private val wordCalculator: WordCountCalculator,
    val readerConfig: ReaderConfig,
) : BaseViewModel() {

    val isFavorite = MutableLiveData<Boolean>()
    val selectedProduct = MutableLiveData<Product>()
    val magazineTitle = MutableLiveData<String>()
    val supplementList = MutableLiveData<List<AuNavigation>>()
    val articleContents = MutableLiveData<List<MagazineContent>?>()
    val articleHolder = MutableLiveData<AuNavItemHolder>()
    val alertMessage = MutableLiveData<Int>()
    val progressState = MutableLiveData<ProgressHolder>()
    val tapEvent = SingleLiveEvent<Boolean>()
    val scrollEvent = SingleLiveEvent<Boolean>()
    val newerRevisionEvent = SingleLiveEvent<String>()
    val errorEvent = SingleLiveEvent<Boolean>()
    val articleIdEvent = SingleLiveEvent<String>()
    val deleteEvent = SingleLiveEvent<Boolean>()


    /**
     * Set only when a preselected article id skips the content list.
     */
    var navigatedToArticle = false

    /**
     * Lateinit, so reading it before assignment throws; `session` and nearly every method read it.
     */
    lateinit var loader : ContentLoader

    /** The loaded book as the PDF screen reads it. */
    val session get() = ReaderSession().also { it.loader = loader }

    /**
     * Taken from `ReaderParams` in `initialize`; any non-empty value makes `navigateToContentList`
     * open that article instead of a list.
     */
    var selectedArticleId : String? = null

    /**
     * Set synchronously by `loadArticleContent`, and read later by `addToFavorites`, which does
     * nothing while it is null.
     */
    private var currentNavItem: AuNavItem? = null

    /**
     * `loader.content` must be non-null here or the `!!` throws. The type check and revision
     * lookup run in a coroutine, but the routing call at the end runs right away on the calling
     * thread.
     */
    fun initialize(params: ReaderParams) {
        val content = loader.content!!
        val path = loader.path
        val contentType = content.contentType
        val revision = content.revision

        viewModelScope.launch {

            if (contentType !in supportedContentTypes) {
                errorEvent.trigger()
                return@launch
            }

            val sku = ProductCodes.stripSampleSuffix(path)
            val product = magazineRepository.loadProduct(sku)
            // A stored product whose revision is higher than the loaded package's, for example 4
            // against 3, signals that a newer edition exists.
            if (product != null && product.revision > revision)
                newerRevisionEvent.value = path
        }

        magazineTitle.value = params.magazineTitle
        selectedArticleId = params.selectedArticleId

        navigateByContentType(content)
    }

    fun navigateToContentList() {
        val content = loader.content
        val selectedArticleId = selectedArticleId

        // A preselected article is opened directly instead of listing the contents
        if (!selectedArticleId.isNullOrEmpty()) {
            navigatedToArticle = true
            articleIdEvent.value = selectedArticleId
            return
        }

        // A null navigation or supplements list counts as empty, so the main contents are listed
        // directly.
        val supplements = content?.navigation?.supplements
        val direction = if (supplements.isNullOrEmpty()) {
            viewModelScope.launch {
                // Read times are computed off the main thread, so `articleContents` may update
                // after the navigation below has already happened.
                articleContents.value = addReadTime(content!!.navigation.contents)
            }
            when (CurrentDestination.id) {
                R.id.progressFragment -> ActionOnlyNavDirections(
                    R.id.action_progressFragment_to_articleListFragment
                )

                R.id.supplementsFragment -> ActionOnlyNavDirections(
                    R.id.action_supplementsFragment_to_articleListFragment
                )

                else -> null
            }
        } else {
            // The main navigation goes first, followed by each supplement, so the supplements
            // screen lists the issue itself before its extras.
            val list = arrayListOf<AuNavigation>()
            list += content!!.navigation
            content.navigation.supplements?.let { list.addAll(it) }
            supplementList.value = list.toList()

            // The supplements screen is reachable only from the progress screen; from any other
            // destination the list is published but no navigation occurs.
            when (CurrentDestination.id) {
                R.id.progressFragment -> ActionOnlyNavDirections(
                    R.id.action_progressFragment_to_supplementsFragment
                )

                else -> null
            }
        }

        direction?.let { navigate(it) }
    }

    fun navigateToPdf() {
        val direction = when (CurrentDestination.id) {
            R.id.progressFragment -> ActionOnlyNavDirections(
                R.id.action_progressFragment_to_pdfFragment
            )

            else -> null
        }

        direction?.let { navigate(it) }
    }

    /**
     * Navigation and content loading are independent, so the article data loads even when the
     * current destination has no reader action.
     */
    fun openArticle(data: AuNavItem, setLastReadArticle: Boolean) {
        val direction = when (CurrentDestination.id) {
            R.id.progressFragment -> ProgressToReaderDirections(data)
            R.id.articleListFragment -> ArticleListToReaderDirections(data)
            R.id.supplementsFragment -> SupplementsToReaderDirections(data)
            else -> null
        }

        direction?.let { navigate(it) }

        loadArticleContent(data, setLastReadArticle)
    }

    /**
     * Prefers the article recorded in `loader.selectedArticleId` and searches the flattened
     * navigation, which covers nested items. If no item matches, it falls back to content-type
     * routing.
     */
    fun downloadComplete() {
        viewModelScope.launch {
            val content = loader.content
            val selected = flattenNavigation(content?.navigation)
                .firstOrNull { it.id == loader.selectedArticleId }

            if (selected != null) {
                openArticle(data = selected, setLastReadArticle = false)
            } else {
                navigateByContentType(loader.content)
            }
        }
    }

    fun selectSupplement(navigation: AuNavigation) {
        viewModelScope.launch {
            articleContents.value = addReadTime(navigation.contents)
        }

        val direction = when (CurrentDestination.id) {
            R.id.progressFragment -> ActionOnlyNavDirections(
                R.id.action_progressFragment_to_articleListFragment
            )

            R.id.supplementsFragment -> ActionOnlyNavDirections(
                R.id.action_supplementsFragment_to_articleListFragment
            )

            else -> null
        }

        direction?.let { navigate(it) }
    }

    /**
     * Toggles rather than only adding: the use case returns the resulting state, and analytics
     * records only transitions into the saved state.
     */
    fun addToFavorites() {
        viewModelScope.launch {
            val navItem = currentNavItem ?: return@launch
            val favorite = Favorite.fromNavItem(navItem, loader.path) ?: return@launch
            val newState = favoriteSyncUseCase.addOrDeleteFavorite(favorite)
            isFavorite.value = newState

            if (newState) {
                analytics.track(SaveArticleEvent.instance)
            }
        }
    }

    // The reader page reports a tap (show or hide the controls) and a scroll (full screen).
    fun handleJsAction(action: String) {
        // Any other action string is ignored.
        when (action) {
            "tap" -> tapEvent.trigger()
            "scroll" -> scrollEvent.trigger()
        }
    }

    fun loadArticleContent(item: AuNavItem, setLastReadArticle: Boolean) {
        currentNavItem = item

        viewModelScope.launch {
            // A null id becomes an empty string, which is still passed to the favorite check and
            // the word counter.
            val articleId = item.id ?: ""
            val result = repository.isFavorite(articleId)
            isFavorite.value = result

            // The last-read article is saved only when a stored product matches the package's SKU
            // and the item id is non-empty.
            if (setLastReadArticle) {
                val sku = ProductCodes.stripSampleSuffix(loader.path)
                val product = magazineRepository.loadProduct(sku)

                if (product != null) {
                    val articleId = item.id

                    if (!articleId.isNullOrEmpty())
                        productInfoRepository.saveLastReadArticle(
                            product.pId,
                            articleId
                        )
                }
            }

            // The counter's result travels with the item in `AuNavItemHolder` for the reader
            // screen.
            val count = wordCalculator.calculate(loader.path, articleId)
            articleHolder.value = AuNavItemHolder(item, count)
        }
    }

    fun navigateByContentType(content: AuPubContent?) {
        // Type 0 is mixed: it opens the PDF screen when any package file is a PDF and the article
        // list otherwise. Type 1 always lists, and type 5 always opens the PDF. A null content or
        // any other type does nothing.
        when (content?.contentType?.toInt()) {
            0 -> {
                val containsPdf = containsPdf(content!!.files)
                if (containsPdf)
                    navigateToPdf()
                else
                    navigateToContentList()
            }

            1 -> navigateToContentList()

            5 -> navigateToPdf()

            else -> return
        }
    }

    /**
     * The suffix match is case-sensitive, so a file named `issue.PDF` does not count.
     */
    private fun containsPdf(list: List<AuPubFile>) = list.any { it.name.endsWith(".pdf") }

    /**
     * `deleteEvent` fires whether or not a stored record was found, so the UI can close in both
     * cases. When a record exists, it is removed before the file.
     */
    fun deleteDownloaded(aupub: String) {
        viewModelScope.launch {
            val downloadedMagazine = downloadRepository.getByAupubFile(aupub).firstOrNull()
            if (downloadedMagazine == null) {
                deleteEvent.trigger()
                return@launch
            }

            downloadRepository.delete(downloadedMagazine)
            downloadRepository.deleteFile(aupub)

            deleteEvent.trigger()
        }
    }

    /**
     * Looks up the product by the SKU without its sample suffix. It then saves the product on the
     * IO dispatcher, starts the download, and only then publishes it to `selectedProduct`. A null
     * product stops the chain.
     */
    fun downloadMissingFileBySku() {
        viewModelScope.launch {
            request(
                call = { magazineRepository.getProductBySku(ProductCodes.stripSampleSuffix(loader.path)) },
                onSuccess = { product ->
                    product ?: return@request
                    viewModelScope.launch {
                        withIoDispatcher { magazineRepository.saveProduct(product) }

                        // Whether the path ends with the sample suffix decides if the issue is
                        // built as a sample.
                        val issue = product.toMagazineIssue(ProductCodes.endsWithSampleSuffix(loader.path))
                        startDownload(issue)

                        selectedProduct.value = product
                    }
                }
            )
        }
    }

    private fun startDownload(issue: MagazineIssue) {
        viewModelScope.launch {
            // Issues without a download URL are fetched as AuPub packages
            val isDownloadAuPub = issue.downloadUrl == null
            val item = issue.toDownloadItem()
            downloadUseCase.startDownload(issue, item, isDownloadAuPub)
        }
    }

    /**
     * Returns silently if there is no stored product, no stored product info, or no navigation
     * item matching the saved last article id. Because `setLastReadArticle` is false, opening the
     * article does not rewrite the record.
     */
    fun navigateToLastReadArticle() {
        viewModelScope.launch {
            val path = loader.path
            val sku = ProductCodes.stripSampleSuffix(path)
            val magProduct = magazineRepository.loadProduct(sku) ?: return@launch
            val info = productInfoRepository.getProductInfo(magProduct.pId) ?: return@launch
            val selectedItem = flattenNavigation(loader.content?.navigation)
                .firstOrNull { it.id == info.lastArticleId }

            if (selectedItem != null) {
                openArticle(data = selectedItem, setLastReadArticle = false)
            }
        }
    }

    /**
     * Sorts the items by `order` and reads each item's file through `loader.reader`, which must be
     * non-null. The word count comes from splitting on single spaces, at 200 words per minute with
     * a minimum of one minute. For example, 450 words gives ceil(2.25) = 3 minutes, 150 words
     * gives 1, and an unreadable file counts as 0 words, which also gives 1.
     */
    private suspend fun addReadTime(list: List<AuNavItem>) = withIoDispatcher {
        list.sortedBy { it.order }.map { item ->
            val text = loader.reader!!.readFile(item.href.file)?.toString(Charsets.UTF_8)
            val wordCount = text?.split(" ")?.size ?: 0
            val wordsPerMinute = 200
            val minutes = if (wordCount < wordsPerMinute) 1 else ceil(wordCount.toDouble() / wordsPerMinute).toInt()

            MagazineContent(item, null, minutes)
        }
    }

    companion object {
        /**
         * `initialize` checks against this list, which matches the three types
         * `navigateByContentType` routes.
         */
        val supportedContentTypes = listOf(0, 1, 5)
    }
}
