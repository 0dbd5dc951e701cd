/*
 * Drives the account screen: it loads and edits the user's profile, changes the password and logs
 * out. Network calls go through the base class's request helper, and their results are pushed into
 * LiveData and one-shot events that the screen observes. Preferences keeps a local copy of the
 * website id, full name and e-mail from the last profile fetch. A successful profile update
 * fetches the profile again, so profile is posted twice. Logout wipes the local stores before
 * telling the screen it succeeded.
 */
package com.branenex.app.feature.account

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.branenex.app.R
import com.branenex.app.base.BaseViewModel
import com.branenex.app.common.model.AError
import com.branenex.app.common.model.network.ChangePasswordRequest
import com.branenex.app.common.model.network.Profile
import repository.AccountRepository
import repository.CategoryRepository
import repository.FavoriteRepository
import domain.Preferences
import repository.DownloadRepository
import events.LogoutEvent
import events.PasswordChangeFailedEvent
import events.PasswordChangedEvent
import events.ProfileUpdatedEvent
import util.trigger
import kotlinx.coroutines.launch
import app.ui.SingleLiveEvent
import app.events.SuspendTrigger

class AccountViewModel(
    private val pref: Preferences,
    private val repo: AccountRepository,
    private val savedRepo: FavoriteRepository,
    private val downloadRepo: DownloadRepository,
    private val productRepo: SuspendTrigger,
    private val categoryRepo: CategoryRepository,
    val analytics: Analytics
) : BaseViewModel() {

    val logoutSuccess = SingleLiveEvent<Boolean>()
    val profileUpdated = SingleLiveEvent<Boolean>()
    val profile = MutableLiveData<Profile>()

    /**
     * Holds the display name (first and last name joined by a space) together with the e-mail, and
     * is filled only by getProfile.
     */
    val nameAndEmail = MutableLiveData<Pair<String, String>>()

    /** The stored name and e-mail the account screen shows before asking the server. */
    val preferences get() = pref

    fun updatePassword(oldPassword: String, newPass: String, rePassword: String) =
        changePassword(oldPassword, newPass, rePassword)

    /** Only the names change; the e-mail sent is the one the profile already has. */
    fun updateAccount(firstName: String, lastName: String) =
        updateProfile(firstName, lastName, profile.value?.email ?: pref.getUserEmail())

    fun changePassword(
        oldPassword: String,
        newPass: String,
        rePassword: String
    ) {
        // The checks run in this order: all fields present, then new and repeated passwords match,
        // then length. Each failure emits one error, logs PasswordChangeFailedEvent and sends
        // nothing. For example, new "abc" repeated as "abc" passes the match but fails the length
        // check, since 3 < 6.
        if (oldPassword.isNotEmpty() && newPass.isNotEmpty() && rePassword.isNotEmpty()) {
            if (newPass != rePassword) {
                emitError(AError.StringResError(R.string.passwords_mismatch))
                analytics.log(PasswordChangeFailedEvent)
                return
            }
            // new password must be at least 6 characters long
            if (newPass.length < 6) {
                emitError(AError.StringResError(R.string.password_policy_error))
                analytics.log(PasswordChangeFailedEvent)
                return
            }

            request(
                call = {
                    repo.changePassword(
                        ChangePasswordRequest(
                            currentPassword = oldPassword,
                            newPassword = newPass
                        )
                    )
                },
                onSuccess = {
                    if (it) {
                        // Nothing is triggered or logged when the repository returns false.
                        passwordChanged.trigger()
                        analytics.log(PasswordChangedEvent)
                    }
                },
                errorCallback = {
                    if (it is AError.Authorization) {
                        // An authorization error is passed on as a Business error carrying the
                        // server message, or an empty string when the message is null. Every other
                        // error is emitted unchanged.
                        emitError(AError.Business(it.msg ?: ""))
                    } else {
                        emitError(it)
                    }
                    analytics.log(PasswordChangeFailedEvent)
                }
            )
        } else {
            emitError(AError.StringResError(R.string.password_required_error))
            analytics.log(PasswordChangeFailedEvent)
        }
    }

    /**
     * Saves the fetched values to Preferences before posting them. For first name "Ann" and last
     * name "Lee", the stored name and nameAndEmail both hold "Ann Lee".
     */
    fun getProfile() {
        request(
            call = {
                repo.getProfile()
            },
            onSuccess = {
                pref.setWebsiteId(it.websiteId)
                val name = it.firstName + " " + it.lastName
                pref.setName(name)
                pref.setEmail(it.email)
                profile.postValue(it)
                nameAndEmail.postValue(name to it.email)
            }
        )
    }

    /**
     * Fired by changePassword only when the server reports success.
     */
    val passwordChanged = SingleLiveEvent<Boolean>()

    /**
     * websiteId comes from Preferences, which holds the value saved by the last getProfile call.
     */
    fun updateProfile(name: String, surname: String, email: String) {

        // On success, posts the returned profile and fires profileUpdated, then calls getProfile
        // to refresh Preferences and nameAndEmail.
        request(
            call = {
                repo.updateProfile(
                    Profile(
                        email = email,
                        firstName = name,
                        lastName = surname,
                        websiteId = pref.getWebsiteId()
                    )
                )
            },
            onSuccess = {
                profile.postValue(it)
                profileUpdated.trigger()
                getProfile()
                analytics.log(ProfileUpdatedEvent)
            }
        )
    }

    fun logout() {
        // The stores are cleared one after another in a single coroutine. logoutSuccess, the
        // analytics event and loading follow only after pref.clear() returns.
        viewModelScope.launch {
            downloadRepo.deleteAll()
            savedRepo.clear()
            productRepo.clear()
            categoryRepo.clear()
            pref.clear()
            logoutSuccess.trigger()
            analytics.log(LogoutEvent)
            loading.trigger()
        }
    }
}
