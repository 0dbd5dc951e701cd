package com.branenex.app.data.repository

import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.network.ForgotRequest
import network.ApiService
import com.branenex.app.network.ext.apiWrapper

class ForgotPasswordRepoImpl(
    private val api: ApiService
) {

    /**
     * The reminder type is always "email_reminder"; only the email and websiteId come from the
     * caller.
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
