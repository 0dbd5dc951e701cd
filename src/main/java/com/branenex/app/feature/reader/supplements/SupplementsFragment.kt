/*
 * Hosts a Compose screen that lists supplements inside a view-binding fragment. The fragment
 * shares ReaderViewModel with the host activity. The screen reads the supplement list and magazine
 * title as state and sends selections back to the view model. Its back action goes through the
 * activity.
 */
package com.branenex.app.feature.reader.supplements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.content.ContextCompat
import com.branenex.app.R
import com.branenex.app.compose.theme.AppTheme
import com.branenex.app.compose.theme.appTheme
import com.branenex.app.feature.reader.ReaderViewModel
import app.binding.ComposeFragmentBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ui.BaseBindingFragment
import util.setStatusBarColor

class SupplementsFragment : BaseBindingFragment<ComposeFragmentBinding>() {
    /**
     * sharedViewModel is scoped to the activity, so selections reach the same view model instance
     * the reader screens use.
     */
    private val viewModel: ReaderViewModel by sharedViewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ComposeFragmentBinding =
        ComposeFragmentBinding.inflate(inflater, container)

    override fun onViewCreated(view: View) {
        registerBackCallback()
        binding.composeView.setContent {
            // The initial values let the first composition render an empty list and an empty title
            // before the LiveData emits.
            val items by viewModel.supplementList.observeAsState(initial = emptyList())
            val bookTitle by viewModel.magazineTitle.observeAsState(initial = "")

            appTheme {
                SupplementsScreen(
                    bookTitle,
                    items,
                    viewModel::selectSupplement,
                    viewModel.loader.path
                ) {
                    // The back action is delegated to the activity rather than handled inside the
                    // composable.
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val hostActivity = requireActivity()
        // The status bar colour is set on each resume, so it is applied again after returning from
        // another screen.
        hostActivity.setStatusBarColor(ContextCompat.getColor(hostActivity, R.color.colorPrimary), true)
    }
}
