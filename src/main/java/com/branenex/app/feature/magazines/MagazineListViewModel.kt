package com.branenex.app.feature.magazines

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.events.MagazineRepository
import app.ui.SingleLiveEvent
import com.branenex.app.R
import com.branenex.app.base.BaseViewModel
import com.branenex.app.common.model.AError
import com.branenex.app.common.model.DownloadState
import com.branenex.app.common.model.MagazineContainer
import com.branenex.app.common.model.MagazineIssue
import com.branenex.app.common.model.db.Category
import com.branenex.app.common.model.db.Product
import com.branenex.app.feature.downloaded.DownloadUseCase
import kotlinx.coroutines.launch
import mapper.toMagazineIssue
import repository.CategoryRepository
import repository.DownloadRepository

/**
 * The home's categories and the issues of the selected one: a featured row with every issue, then
 * one row per year; opening issues, their samples and their downloads.
 */
class MagazineListViewModel(
    private val magazineRepository: MagazineRepository,
    private val categoryRepository: CategoryRepository,
    private val downloadRepo: DownloadRepository,
    private val analytics: Analytics,
    val downloadUseCase: DownloadUseCase,
) : BaseViewModel() {

    val categoriesLiveData = MutableLiveData<List<Category>>()
    val categoryProducts = MutableLiveData<List<MagazineContainer>>()
    val downloadProgress = MutableLiveData<Pair<String, Float>>()
    val errorEvent = SingleLiveEvent<AError>()
    val sampleRequestedEvent = SingleLiveEvent<MagazineIssue>()
    /** The file to read and the article to open in it. */
    val readerOpenEvent = SingleLiveEvent<Pair<String, String?>>()
    val issueOpenedEvent = SingleLiveEvent<MagazineIssue>()
    val unsubscribedEvent = SingleLiveEvent<MagazineIssue>()
    val webUrlEvent = SingleLiveEvent<String>()
    /** [openReader]'s outcome, which HomeActivity opens: the file and article to read, or the issue. */
    val linkReaderEvent = SingleLiveEvent<Pair<String, String?>>()
    val linkIssueEvent = SingleLiveEvent<MagazineIssue>()

    private val products = MutableLiveData<List<Product>>()
    private val fetching = SingleLiveEvent<Boolean>()
    private val productsObserver = Observer<List<Product>> { loadIssuesFromLocal() }
    private var category: Category? = null
    private var sampleArticleId: String? = null

    init {
        // A view model has no lifecycle owner, so it observes forever, and each new product list
        // rebuilds the rows; onCleared removes the observer.
        products.observeForever(productsObserver)
        viewModelScope.launch { categoryRepository.observeCategories(categoriesLiveData, fetching, errorEvent) }
    }

    override fun onCleared() = products.removeObserver(productsObserver)

    fun selectCategory(index: Int) {
        // An out-of-range index, or no categories loaded yet, leaves the selection unchanged and
        // does nothing.
        val selected = categoriesLiveData.value?.getOrNull(index) ?: return
        category = selected
        viewModelScope.launch {
            navigate(ActionOnlyNavDirections(R.id.action_home_fragment_to_magazineListFragment))
            // The fetched page lands in products, whose observer then builds the rows for this
            // category.
            magazineRepository.fetchIssuesPage(selected.uid, products, fetching, errorEvent)
        }
    }

    /** Rebuilds the rows from the products already loaded, with each issue's current download state. */
    fun loadIssuesFromLocal() {
        val list = products.value ?: return
        // Rows need a category: products arriving before any selectCategory show nothing.
        val selected = category ?: return
        viewModelScope.launch {
            val issues = list.map { product ->
                product.toMagazineIssue(false).also { it.downloadState = magazineRepository.downloadState(it) }
            }
            // groupBy keeps the order in which each year first appears; issues from 2021, 2021,
            // 2022 give three rows: the featured one with all three, "2021" with two, "2022" with
            // one.
            categoryProducts.value = listOf(MagazineContainer(ArrayList(issues), selected.title ?: "", selected.uid)) +
                issues.groupBy { it.year }.map { (year, byYear) -> MagazineContainer(ArrayList(byYear), year, selected.uid) }
        }
    }

    /** A downloaded issue opens in the reader; any other one is offered for download. */
    fun onMagazineSelected(issue: MagazineIssue, title: String) {
        // The purchase check: without access the not-subscribed dialog shows instead.
        request({ magazineRepository.getDownloadUrl(issue.sku) }, { access ->
            if (!access.hasAccess) unsubscribedEvent.value = issue
            else viewModelScope.launch {
                issue.downloadUrl = access.downloadLink
                // The link is kept on the stored product too, with an empty string for none, so
                // later loads find it.
                magazineRepository.setProductDownloadUrl(issue.sku, access.downloadLink ?: "")
                issue.downloadState = magazineRepository.downloadState(issue)
                issueOpenedEvent.value = issue
            }
        })
    }

    /** Opens the issue's sample at the given article, downloading the sample first. */
    fun sampleContentClicked(issue: MagazineIssue, index: Int) {
        // An index outside the samples leaves no article, so the finished download opens no
        // reader.
        sampleArticleId = issue.samples.getOrNull(index)?.articleId
        // A copy without downloadUrl is a sample, as toMagazineIssue(true) builds it; the listed
        // issue keeps its full URL.
        sampleRequestedEvent.value = issue.copy(downloadUrl = null)
    }

    fun onDownloadComplete(path: String) {
        loadIssuesFromLocal()
        // Only a sample request has set an article, so only that download opens the reader;
        // clearing it keeps later downloads from reopening it.
        sampleArticleId?.let { readerOpenEvent.value = path to it }
        sampleArticleId = null
    }

    fun onDownloadError(e: Exception) {
        DownloadUseCase.postError(e, errorEvent)
        loadIssuesFromLocal()
    }

    fun onDownloadStopped() = loadIssuesFromLocal()

    /** The issue's web page, signed in, opens in the browser. */
    fun passwordlessLogin(webUrl: String) = request({ magazineRepository.passwordlessLogin(webUrl) }, { webUrlEvent.value = it.url })

    /**
     * Opens an issue by sku (a pushed link; the product from the server when none is stored yet): in
     * the reader at [articleId] when downloaded, else on its issue screen.
     */
    fun openReader(sku: String, articleId: String?) {
        viewModelScope.launch {
            // The stored product wins; the server is asked only when none is stored, and a failed
            // call opens nothing.
            val product = magazineRepository.loadProduct(sku) ?: magazineRepository.getProductBySku(sku).success
            val issue = product?.toMagazineIssue(false) ?: return@launch
            issue.downloadState = magazineRepository.downloadState(issue)
            // A DOWNLOADED state is taken to have a destination; a null one throws here.
            if (issue.downloadState == DownloadState.DOWNLOADED) linkReaderEvent.value = issue.downloadDestination()!! to articleId
            else linkIssueEvent.value = issue
        }
    }
}
