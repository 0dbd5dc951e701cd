/*
 * Passes login and registration requests unchanged to the API. Each result comes back as the
 * ApiResponse<String> that apiWrapper builds, and the class keeps no state of its own.
 */
package com.branenex.app.data.repository

import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.network.LoginRequest
import com.branenex.app.common.model.network.RegisterRequest
import com.branenex.app.network.ApiService
import com.branenex.app.network.ext.apiWrapper
import repository.LoginRepository

class LoginRepoImpl(
    private val api: ApiService
) : LoginRepository {

    /**
     * The caller builds the request, and it is sent without any checks here.
     */
    override suspend fun login(loginRequest: LoginRequest): ApiResponse<String> = apiWrapper {
        api.login(loginRequest)
    }

    override suspend fun register(regReq: RegisterRequest): ApiResponse<String> = apiWrapper {
        api.register(regReq)
    }
}
