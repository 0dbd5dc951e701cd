/*
 * Carries a single non-null url string in one immutable field.
 */
package com.branenex.app.common.model.network

data class PasswordlessLoginRequest(val url: String)
