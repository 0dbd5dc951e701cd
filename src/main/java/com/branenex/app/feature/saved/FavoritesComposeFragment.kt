/*
 * Hosts a Compose screen of saved favorites inside a view-binding fragment. The favorites come
 * from a view model shared with the rest of the host activity. The list is re-requested on every
 * start, and its LiveData is collected into Compose state that drives FavoritesScreen. Tapping an
 * entry opens the reader at that favorite's article.
 */
package com.branenex.app.feature.saved

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.viewbinding.ViewBinding
import app.binding.ComposeFragmentBinding
import app.ui.BaseBindingFragment
import com.branenex.app.compose.theme.appTheme
import com.branenex.app.feature.reader.ReaderActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FavoritesComposeFragment : BaseBindingFragment<ViewBinding>() {

    companion object {
        const val INDEX = 0
    }

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments there
     * see the same favorites data.
     */
    val viewModel by sharedViewModel<SavedViewModel>()

    override fun onStart() {
        super.onStart()
        // Reloading in onStart rather than once refreshes the list each time the fragment becomes
        // visible again.
        viewModel.getFavorites()
    }

    override fun onViewCreated(view: View) {
        bindViewModel(viewModel)
        (binding as ComposeFragmentBinding).composeView.setContent {
            // Starting from an empty list makes the screen show its empty placeholder until the
            // LiveData first emits.
            val items by viewModel.favorites.observeAsState(emptyList())
            appTheme {
                FavoritesScreen(
                    items,
                ) { favorite ->
                    ReaderActivity.startReader(
                        requireActivity(),
                        favorite.aupFile,
                        page = favorite.articleId,
                    )
                }
            }
        }
        viewModel.addReadTimeIfNotExists()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ComposeFragmentBinding.inflate(inflater, container)
    }
}
