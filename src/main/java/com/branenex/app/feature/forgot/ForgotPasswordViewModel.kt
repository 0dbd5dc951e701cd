package com.branenex.app.feature.forgot

import app.ui.SingleLiveEvent
import com.branenex.app.base.BaseViewModel
import repository.ForgotPasswordRepo

/**
 * Loading, errors and navigation come from BaseViewModel; this adds only the reset-mail event.
 */
class ForgotPasswordViewModel(val repository: ForgotPasswordRepo) : BaseViewModel() {
    /** Fires when the reset mail was accepted. */
    val resetMailSent = SingleLiveEvent<Boolean>()
}
