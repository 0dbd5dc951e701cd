/*
 * Holds one url string, the same shape as PasswordlessLoginRequest.
 */
package com.branenex.app.common.model.network

data class PasswordlessLoginResponse(val url: String)
