/*
 * Gives every screen a shared base: onCreate creates the progress indicator, the alert helpers
 * build Material dialogs, and bindViewModel subscribes to a view model's loading, error, close,
 * toast and navigation streams. Each stream becomes a UI effect: progress shown or hidden, a
 * dialog, finish(), a toast, or a navigation call. bindViewModel reads progressBar, so it must run
 * after onCreate.
 */
package com.branenex.app.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.navigation.NavController
import com.branenex.app.R
import com.branenex.app.common.model.AError
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import domain.Preferences
import org.koin.android.ext.android.inject
import util.observe

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var progressBar: ProgressBar
    /**
     * Koin resolves this on first access; only the authorization error path uses it here.
     */
    val session: Preferences by inject()

    companion object {
        const val DEFAULT_CODE = 0

        // A title of 0 or less gives an empty title. The negative button is added only when
        // negativeText is non-null. Each button just runs its callback, and the dialog closes
        // itself after the click.
        fun showAlert(
            activity: BaseActivity,
            @StringRes title: Int = 0,
            msg: String,
            @StringRes positiveText: Int = R.string.title_ok,
            positiveClick: () -> Unit = {},
            @StringRes negativeText: Int? = null,
            negativeClick: () -> Unit = {},
            cancelable: Boolean = true
        ) {
            val builder = MaterialAlertDialogBuilder(activity).apply {
                setTitle(if (title > 0) activity.getString(title) else "")
                setMessage(msg)
                setCancelable(cancelable)
                setPositiveButton(positiveText) { _, _ -> positiveClick.invoke() }
                if (negativeText != null) {
                    setNegativeButton(negativeText) { _, _ -> negativeClick.invoke() }
                }
            }

            builder.show()
        }
    }

    /**
     * Forwards to the companion version, so cancelable always keeps its default of true.
     */
    fun showAlert(
        @StringRes titleRes: Int,
        message: String,
        @StringRes positiveButtonTextRes: Int = R.string.title_ok,
        positiveButtonAction: () -> Unit = {},
        @StringRes negativeButtonTextRes: Int? = null,
        negativeButtonAction: () -> Unit = {}
    ) = showAlert(this, titleRes, message, positiveButtonTextRes, positiveButtonAction, negativeButtonTextRes, negativeButtonAction)

    /**
     * vm is the receiver, so isLoading, error and the other streams below are its members, each
     * observed with this activity as lifecycle owner.
     */
    fun bindViewModel(vm: BaseViewModel, controller: NavController?) = with(vm) {
        observe(isLoading, this@BaseActivity) { loading ->
            if (isFinishing) {
                return@observe
            }
            if (loading) {
                progressBar.show()
            } else {
                progressBar.hide()
            }
        }

        // Each branch either shows its own dialog and returns, or yields an Int code for the
        // trailing let. For example, Generic with code 500 shows the generic message, a newline,
        // then error_code formatted with 500.
        observe(error, this@BaseActivity) { throwable ->
            when (throwable) {
                AError.Network -> {
                    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val isConnected : Boolean
                    // On Q and later, the device counts as online only if the active network has
                    // cellular, Wi-Fi or Ethernet transport. Null capabilities mean offline. Older
                    // versions check NetworkInfo.isConnected instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        isConnected = networkCapabilities?.run { hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET) } ?: false
                    } else {
                        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                        isConnected = activeNetwork?.isConnected == true
                    }
                    if (!isConnected) {
                        showAlert(this@BaseActivity, R.string.error_title, getString(R.string.error_network), positiveClick = {})
                        return@observe
                    }

                    // Device is online, so report it as a generic error with code -2
                    -2
                }

                is AError.SSLError -> throwable.code
                is AError.Generic -> throwable.code
                AError.Timeout -> {
                    showAlert(this@BaseActivity, R.string.error_title, getString(R.string.error_timeout), positiveClick = {})
                    return@observe
                }

                is AError.Business -> {
                    showAlert(this@BaseActivity, R.string.error_title, throwable.msg ?: "", positiveClick = {})
                    return@observe
                }

                is AError.Authorization -> {
                    val msg = getString(R.string.error_authorization)
                    // The session is cleared before the dialog appears, so it is gone even if the
                    // user cancels the dialog. OK finishes this screen and starts the app's launch
                    // intent.
                    this@BaseActivity.session.clearSession()

                    showAlert(this@BaseActivity, R.string.error_title, msg, positiveClick = {
                        finish()
                        startActivity(packageManager.getLaunchIntentForPackage(packageName))
                    })
                    return@observe
                }

                is AError.StringResError -> {
                    showAlert(this@BaseActivity, R.string.error_title, getString(throwable.msgRes), positiveClick = {})
                    return@observe
                }

                else -> return@observe
            }.let {
                val msg =
                    this@BaseActivity.getString(R.string.error_generic) + "\n" + getString(R.string.error_code, it)
                showAlert(this@BaseActivity, R.string.error_title, msg, positiveClick = {},)
            }
        }

        // Any emission closes the screen, whatever its value.
        observe(closeScreen, this@BaseActivity) {
            finish()
        }

        observe(toastMessage, this@BaseActivity) { msg ->
            Toast.makeText(this@BaseActivity, msg, Toast.LENGTH_SHORT).show()
        }

        // Navigation events are dropped when no controller was passed.
        observe(navigation, this@BaseActivity) { directions ->
            controller?.navigate(directions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressBar = ProgressBar(this)
    }
}
