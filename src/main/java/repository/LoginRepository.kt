package repository

import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.network.LoginRequest
import com.branenex.app.common.model.network.RegisterRequest

/** Login and register; the success value is the session token. */
interface LoginRepository {
    suspend fun login(loginRequest: LoginRequest): ApiResponse<String>
    /**
     * register shares login's result type, so a new account also yields a token.
     */
    suspend fun register(regReq: RegisterRequest): ApiResponse<String>
}
