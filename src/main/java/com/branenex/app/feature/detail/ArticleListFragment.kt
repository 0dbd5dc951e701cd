/*
 * Shows a Compose list of the current magazine's articles, fed by the ReaderViewModel shared
 * across the host activity. The view model's LiveData for article contents and magazine title is
 * observed as Compose state, so the screen recomposes when either changes. Each content item is
 * mapped to an Article using the loader's path. A tapped article is handed back to the view model
 * to open.
 */
package com.branenex.app.feature.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.content.ContextCompat
import app.binding.ComposeFragmentBinding
import com.branenex.app.R
import com.branenex.app.common.model.Article
import com.branenex.app.compose.theme.AppTheme
import com.branenex.app.compose.theme.appTheme
import com.branenex.app.feature.reader.ReaderViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ui.BaseBindingFragment
import util.setStatusBarColor

class ArticleListFragment : BaseBindingFragment<ComposeFragmentBinding>() {

    val viewModel: ReaderViewModel by sharedViewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ComposeFragmentBinding.inflate(inflater, container)

    /**
     * Runs on every resume, not only the first, so the status bar colour and hidden action bar are
     * applied again after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        val fragmentActivity = requireActivity()
        fragmentActivity.setStatusBarColor(ContextCompat.getColor(fragmentActivity, R.color.colorPrimary), true)
        baseActivity?.supportActionBar?.hide()
    }

    override fun onViewCreated(view: View) {
        binding.composeView.setContent {
            // Until the LiveData emits, the initial empty list is used, so the screen first draws
            // with no articles; orEmpty also covers a null value.
            val list = viewModel.articleContents.observeAsState(emptyList()).value
            val articles = list.orEmpty().map { it.toArticle(viewModel.loader.path) }
            val bookTitle by viewModel.magazineTitle.observeAsState("")

            appTheme {
                ArticleListScreen(
                    bookTitle,
                    articles,
                    itemClick = ::clickItem,
                    backClick = {
                        requireActivity().onBackPressed()
                    }
                )
            }
        }
    }

    /**
     * An article with no auNavItem is ignored, so tapping it does nothing.
     */
    private fun clickItem(article: Article) {
        val item = article.auNavItem
        if (item != null) {
            viewModel.openArticle(item, true)
        }
    }
}
