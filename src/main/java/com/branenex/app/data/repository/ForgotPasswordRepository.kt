/*
 * Sends a forgot-password request for an email address to the API and returns the result that
 * apiWrapper builds as an ApiResponse<Boolean>.
 */
package com.branenex.app.data.repository

import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.network.ForgotRequest
import com.branenex.app.network.ApiService
import com.branenex.app.network.ext.apiWrapper
import repository.ForgotPasswordRepo

class ForgotPasswordRepository(
    private val api: ApiService
) : ForgotPasswordRepo {

    // The websiteId is always 1 here.
    override suspend fun forgotPassword(email: String): ApiResponse<Boolean> = forgotPass(email, 1)

    /**
     * The request carries the email, the fixed type "email_reminder" and the given websiteId.
     */
    suspend fun forgotPass(email: String, websiteId: Int): ApiResponse<Boolean> = apiWrapper {
        api.forgotPassword(
            ForgotRequest(
                email,
                "email_reminder",
                websiteId
            )
        )
    }
}
