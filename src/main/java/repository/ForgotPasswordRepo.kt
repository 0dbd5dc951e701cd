/*
 * One suspending call that takes an email address for a password reset.
 */
package repository

import com.branenex.app.common.model.ApiResponse

interface ForgotPasswordRepo {
    suspend fun forgotPassword(email: String): ApiResponse<Boolean>
}
