/*
 * Shows the account screen in Compose, with the name and email taken from the view model's
 * nameAndEmail LiveData. Menu taps become navigation directions sent through the view model, and
 * share opens a share popup. Logout asks for confirmation first and logs an analytics event
 * whether the user confirms or cancels. When the view is created, nameAndEmail is filled from
 * stored preferences, or the profile is fetched if either value is empty. A logout success event
 * finishes the activity and starts the app's launch activity again.
 */
package com.branenex.app.feature.account

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.ActionOnlyNavDirections
import androidx.viewbinding.ViewBinding
import com.branenex.app.R
import com.branenex.app.compose.theme.AppTheme
import com.branenex.app.utils.ShowCaseMgr
import analytics.ACCOUNT_PAGE__ACCOUNT_PAGE_LOGOUT_CANCELED
import analytics.ACCOUNT_PAGE__ACCOUNT_PAGE_LOGOUT_CONFIRMED
import app.binding.ComposeFragmentBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ui.BaseBindingFragment
import utils.ActivityUtils
import util.observeEvent

class AccountFragment : BaseBindingFragment<ViewBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Koin's sharedViewModel scopes this to the host activity, so its state outlives this
     * fragment's view.
     */
    private val viewModel by sharedViewModel<AccountViewModel>()
    private val showCaseMgr by inject<ShowCaseMgr>()

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View) {

        bindViewModel(viewModel)

        (binding as ComposeFragmentBinding).composeView.setContent {

            // This is null until nameAndEmail emits, and orEmpty below turns that into empty
            // strings, so the fields render blank meanwhile.
            val info by viewModel.nameAndEmail.observeAsState(null)

            AppTheme {
                // Navigation callbacks pass action ids to viewModel.navigate rather than using a
                // NavController in this fragment.
                AccountScreen(
                    accountName = info?.first.orEmpty(),
                    accountEmail = info?.second.orEmpty(),

                    onBackClick = { requireActivity().onBackPressed() },
                    onEditAccount = { viewModel.navigate(ActionOnlyNavDirections(R.id.action_accountFragment_to_profileFragment)) },
                    onTapSubscriptionsClick = { viewModel.navigate(ActionOnlyNavDirections(R.id.action_accountFragment_to_subscriptionsFragment)) },
                    onEditMyDownloadsClick = { viewModel.navigate(ActionOnlyNavDirections(R.id.action_accountFragment_to_downloadManagerFragment)) },
                    onResetPasswordClick = { viewModel.navigate(ActionOnlyNavDirections(R.id.action_accountFragment_to_resetFragment)) },

                    onShareAppClick = {
                        val activity = requireActivity()
                        ActivityUtils.openSharePopup(
                            activity,
                            "\n\n\n\n" + ActivityUtils.getAppUrl(activity)
                        )
                    },

                    onLogoutAppClick = {

                        getBaseActivity()?.let {
                            // If getBaseActivity returns null, the tap does nothing and no alert
                            // or event is produced.
                            it.showAlert(
                                R.string.title_warning,
                                getString(R.string.logout_confirm_text),
                                R.string.title_ok, {
                                    // Logout and its confirmed event run only after the user
                                    // confirms in the alert.
                                    viewModel.analytics.logEvent(ACCOUNT_PAGE__ACCOUNT_PAGE_LOGOUT_CONFIRMED)
                                    viewModel.logout()
                                },
                                R.string.title_cancel,{
                                    // Cancelling only logs the event, and the user stays on this
                                    // screen.
                                    viewModel.analytics.logEvent(ACCOUNT_PAGE__ACCOUNT_PAGE_LOGOUT_CANCELED)
                                }
                            )
                        }
                    }
                )
            }
        }

        // The cached pair is used only when both values are non-empty; for example, a stored name
        // with an empty email still triggers getProfile. setValue needs the main thread, which
        // onViewCreated runs on.
        with(viewModel) {
            if (preferences.getUserName().isEmpty() || preferences.getUserEmail().isEmpty())
                getProfile()
            else
                viewModel.nameAndEmail.setValue(Pair(preferences.getUserName(), preferences.getUserEmail()))
        }

        // Logged out: back to the start, with the launcher activity
        viewModel.logoutSuccess.observeEvent(viewLifecycleOwner) {
            // This is observed with viewLifecycleOwner, so it stops with this view. The current
            // activity finishes before the launch activity starts.
            requireActivity().finish()
            startActivity(requireActivity().packageManager.getLaunchIntentForPackage(requireActivity().packageName))
        }

        // This runs on every view creation of this screen, after the observers above are set.
        showCaseMgr.markSeen()
    }

    /**
     * The cast in onViewCreated depends on this always returning a ComposeFragmentBinding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ComposeFragmentBinding.inflate(inflater, container)
    }
}
