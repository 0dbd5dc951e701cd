package com.branenex.app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.ui.SingleLiveEvent
import com.branenex.app.common.model.AError
import com.branenex.app.common.model.ApiResponse
import kotlinx.coroutines.launch

/**
 * What every screen's view model offers its BaseActivity: loading, errors, toasts, navigation and
 * closing, plus [request] to run a backend call with them.
 */
open class BaseViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    /**
     * Read-only view of [loading] for observers; only the view model writes it.
     */
    val isLoading: LiveData<Boolean> = loading
    val error = SingleLiveEvent<AError>()
    val closeScreen = SingleLiveEvent<Boolean>()
    val toastMessage = SingleLiveEvent<String>()
    val navigation = SingleLiveEvent<NavDirections>()

    @JvmField
    val event = SingleLiveEvent<Boolean>()

    /** A null direction (no way from the current screen) is dropped. */
    fun navigate(directions: NavDirections?) {
        // The elvis return leaves the last direction in place instead of posting null.
        navigation.value = directions ?: return
    }

    fun emitError(err: AError) {
        error.value = err
    }

    /**
     * Runs [call] in the view model's scope, showing the loading dialog meanwhile when [showLoading];
     * its result goes to [onSuccess], its failure to [errorCallback] (by default the error dialog).
     */
    @JvmOverloads
    fun <T> request(
        call: suspend () -> ApiResponse<T>,
        onSuccess: (T) -> Unit,
        errorCallback: (AError) -> Unit = CallServiceFailure(this),
        showLoading: Boolean = true
    ) {
        // Set synchronously before the launch, so this must run on the main thread.
        if (showLoading) loading.value = true
        // The call is cancelled along with viewModelScope when the view model is cleared.
        viewModelScope.launch { callServiceCoroutine(this@BaseViewModel, call, onSuccess, errorCallback) }
    }
}
