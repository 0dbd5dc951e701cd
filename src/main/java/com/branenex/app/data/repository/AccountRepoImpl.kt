/*
 * Forwards password change, profile update and profile read calls to ApiService, running each
 * inside apiWrapper so callers get an ApiResponse rather than the raw result.
 */
package com.branenex.app.data.repository

import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.network.ChangePasswordRequest
import com.branenex.app.common.model.network.Profile
import com.branenex.app.network.ext.apiWrapper
import com.branenex.app.network.ApiService
import repository.AccountRepository

class AccountRepoImpl(private val api: ApiService): AccountRepository {

    override suspend fun changePassword(request: ChangePasswordRequest): ApiResponse<Boolean> =
        apiWrapper { api.changePassword(request) }

    /**
     * The given Profile is passed through as is; the returned Profile comes from
     * api.updateProfile, not from the argument.
     */
    override suspend fun updateProfile(profileUpdate: Profile): ApiResponse<Profile> =
        apiWrapper { api.updateProfile(profileUpdate) }

    override suspend fun getProfile(): ApiResponse<Profile> = apiWrapper { api.getProfile() }

}
