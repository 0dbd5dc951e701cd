/*
 * Validates login and registration input, reporting the first failing rule as a string-resource
 * error, and only then calls the repository through the base class's request helper. On success
 * both flows save the returned token, navigate to the home activity, set event to false and log a
 * success event; registration also fires registered. Login turns authorization failures into
 * business errors and clears stored preferences on any other failure. Registration logs a failure
 * analytics event with a step name whenever validation fails.
 */
package com.branenex.app.feature.login

import analytics.Analytics
import com.branenex.app.R
import com.branenex.app.base.BaseViewModel
import com.branenex.app.common.model.AError
import com.branenex.app.common.model.network.LoginRequest
import com.branenex.app.common.model.network.RegisterRequest
import util.ProductCodes
import repository.LoginRepository
import domain.UserSettingsRepo
import domain.Preferences
import androidx.navigation.ActionOnlyNavDirections
import tracking.FailureEvent
import app.ui.SingleLiveEvent
import util.trigger
import tracking.LoginSuccessEvent
import tracking.RegisterSuccessEvent

class LoginViewModel(
    val repository: LoginRepository,
    val preferences: Preferences,
    val contextRepository: UserSettingsRepo,
    val analytics: Analytics,
): BaseViewModel() {

    /** Fires once when a registration succeeds. */
    val registered = SingleLiveEvent<Boolean>()

    fun login(email: String, password: String){
        // Checks run in this order and the first hit wins. With email "abc" and password "123",
        // the short-password error is shown rather than the email format error.
        val errorMessage = when {
            email.isEmpty() -> AError.StringResError(R.string.err_email_validation)
            password.length < 6  -> AError.StringResError(R.string.password_policy_error)
            !ProductCodes.EMAIL_PATTERN.matcher(email).matches() -> AError.StringResError(R.string.err_email_validation)
            else -> null
        }

        // The return exits login itself, so no request is made while any input is invalid.
        errorMessage?.also {
            emitError(it)
            return
        }

        request(
            call = { repository.login(LoginRequest(email, password)) },
            onSuccess = {
                preferences.saveToken(it)
                navigate(ActionOnlyNavDirections(R.id.action_loginFragment_to_homeActivity))
                event.value = false
                analytics.track(LoginSuccessEvent)
            },
            errorCallback = {
                if (it is AError.Authorization) {
                    // A missing message becomes an empty string, and stored preferences are left
                    // untouched in this case.
                    emitError(AError.Business(it.msg ?: ""))
                } else {
                    // Any other failure clears the stored preferences before the error is emitted.
                    preferences.clear()
                    emitError(it)
                }
            }
        )


    }

    fun register(name: String, surname: String, email: String, password: String, rePassword: String){
        // Each branch logs a FailureEvent with its step before yielding the error, and because
        // when stops at the first match, only one event is logged per call. For example, name "A",
        // surname "B" and email "x" give the email error with step invalid_email. A valid email
        // with password "abc123" and rePassword "abc124" gives passwords_mismatch with step
        // invalid_pass.
        val errorMessage = when {
            name.isEmpty() -> AError.StringResError(R.string.register_your_name_required_error).also {
                analytics.track(FailureEvent(errorStep = "other"))
            }
            surname.isEmpty() -> AError.StringResError(R.string.register_your_surname_required_error).also {
                analytics.track(FailureEvent(errorStep = "other"))
            }
            email.isEmpty() -> AError.StringResError(R.string.err_email_validation).also {
                analytics.track(FailureEvent(errorStep = "other"))
            }
            email.isNotEmpty() && !ProductCodes.EMAIL_PATTERN.matcher(email).matches() -> AError.StringResError(R.string.err_email_validation).also {
                analytics.track(FailureEvent(errorStep = "invalid_email"))
            }
            password.isEmpty() -> AError.StringResError(R.string.password_required_error).also {
                analytics.track(FailureEvent(errorStep = "other"))
            }
            password.length < 6 -> AError.StringResError(R.string.password_policy_error).also {
                analytics.track(FailureEvent(errorStep = "invalid_pass"))
            }
            password != rePassword -> AError.StringResError(R.string.passwords_mismatch).also {
                analytics.track(FailureEvent(errorStep = "invalid_pass"))
            }
            else -> null
        }

        errorMessage?.also {
            emitError(it)
            return
        }

        // Unlike login, no errorCallback is passed here, so request failures are left to request's
        // own handling.
        request(
            call = {repository.register(RegisterRequest(email, name, surname, password))},
            onSuccess = {
                preferences.saveToken(it)
                navigate(ActionOnlyNavDirections(R.id.action_registerFragment_to_homeActivity))
                event.value = false
                registered.trigger()
                analytics.track(RegisterSuccessEvent)
            }
        )
    }

}
