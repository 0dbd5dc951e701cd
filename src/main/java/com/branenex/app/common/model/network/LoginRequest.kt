/*
 * Immutable username and password pair; both values are non-null strings.
 */
package com.branenex.app.common.model.network

data class LoginRequest(val username: String, val password: String)
