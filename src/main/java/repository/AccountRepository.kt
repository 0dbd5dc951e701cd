/*
 * Suspending account calls that change the password, update the profile and read it, each result
 * wrapped in ApiResponse.
 */
package repository

import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.network.ChangePasswordRequest
import com.branenex.app.common.model.network.Profile

interface AccountRepository {
    suspend fun changePassword(request: ChangePasswordRequest): ApiResponse<Boolean>
    suspend fun updateProfile(profileUpdate: Profile): ApiResponse<Profile>
    suspend fun getProfile(): ApiResponse<Profile>
}
