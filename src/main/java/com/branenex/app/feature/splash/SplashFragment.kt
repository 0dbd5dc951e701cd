/*
 * Splash screen that binds the shared PrefsHolder view model to navigation, waits for the remote
 * update values, and then chooses a force-update dialog, an optional-update dialog or normal
 * startup. Normal startup waits 500 ms and goes to home when a stored token is non-empty;
 * otherwise it goes to the slide screen. The choice is made again on each emission of fetched
 * while the view lifecycle is active. The force dialog has only an update button and is not
 * cancelable, so startup never continues from it here.
 */
package com.branenex.app.feature.splash

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.branenex.app.R
import com.branenex.app.base.BaseActivity
import util.trigger
import com.branenex.app.firebase.FirebaseRemoteUpdateManager
import com.branenex.app.firebase.UpdateType
import app.intro.PrefsHolder
import app.ui.ResourceFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import update.ConfirmClickListener
import update.OpenStoreClickListener
import update.UpdateClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SplashFragment : ResourceFragment(R.layout.fragment_splash) {
    private val viewModel by sharedViewModel<PrefsHolder>()

    override fun onViewCreated(view: View) {
        // Only a BaseActivity host gets the view model bound to this fragment's NavController.
        if (activity is BaseActivity) {
            (activity as BaseActivity).bindViewModel(viewModel, controller = findNavController())
        }

        // A false argument does nothing, so only true moves startup on. The delay runs in the view
        // model's scope, not in the fragment's view lifecycle.
        fun continueStartup(updated: Boolean) {
            if (updated) {
                viewModel.viewModelScope.launch {
                    delay(500)
                    if (viewModel.prefs.getToken().isNotEmpty()) {
                        viewModel.navigate(ActionOnlyNavDirections(R.id.action_splashFragment_to_homeActivity))
                        // Only the home route triggers closeScreen; the slide route leaves it
                        // untouched.
                        viewModel.closeScreen.trigger()
                    } else {
                        viewModel.navigate(ActionOnlyNavDirections(R.id.action_splashFragment_to_slideFragment))
                    }
                }
            }
        }

        val hostActivity = requireActivity()
        // The function reference lets the same local function be handed to ConfirmClickListener
        // and also called directly in the NONE case.
        val callback: (Boolean) -> Unit = ::continueStartup

        // The remote values are compared once the start-up fetch has put them in place.
        FirebaseRemoteUpdateManager.fetched.observe(viewLifecycleOwner) {
            // Uzak yapılandırmadaki sürüm numaraları ile uygulamanın sürümü karşılaştırılır
            val forceVersion = FirebaseRemoteUpdateManager.pref.getInt("android_last_force_version", 0)
            // A missing key reads as 0, which never exceeds a positive versionCode, so it leads to
            // NONE.
            val optionalVersion = FirebaseRemoteUpdateManager.pref.getInt("android_last_optional_version", 0)
            val versionCode = FirebaseRemoteUpdateManager.versionCode
            // A versionCode of 0 or less always gives NONE. Force is checked first: with
            // versionCode 40, force 42 and optional 45, the result is FORCE; with force 38 and
            // optional 41, it is OPTIONAL.
            val type = if (versionCode > 0) {
                when {
                    forceVersion > versionCode -> UpdateType.FORCE
                    optionalVersion > versionCode -> UpdateType.OPTIONAL
                    else -> UpdateType.NONE
                }
            } else {
                UpdateType.NONE
            }

            when (type) {
                UpdateType.OPTIONAL -> {
                    val config = FirebaseRemoteUpdateManager.config
                    // Uses the activity captured before observing as the dialog context.
                    MaterialAlertDialogBuilder(hostActivity)
                        .setMessage(config.optionalMessage)
                        .setPositiveButton(config.updateButtonTextRes, OpenStoreClickListener(hostActivity))
                        .setNeutralButton(
                            FirebaseRemoteUpdateManager.config.cancelButtonTextRes,
                            ConfirmClickListener(callback)
                        )
                        .setCancelable(false)
                        .create()
                        .show()
                }
                UpdateType.FORCE -> {
                    val config = FirebaseRemoteUpdateManager.config
                    MaterialAlertDialogBuilder(hostActivity)
                        .setMessage(config.forceMessage)
                        .setPositiveButton(config.updateButtonTextRes, UpdateClickListener(hostActivity))
                        .setCancelable(false)
                        .create()
                        .show()
                }
                // No dialog is shown, and startup continues straight away.
                UpdateType.NONE -> callback(true)
            }
        }
    }
}
