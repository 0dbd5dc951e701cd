/*
 * Carries the current and the new password as two mutable strings.
 */
package com.branenex.app.common.model.network

data class ChangePasswordRequest(
    var currentPassword: String,
    var newPassword: String
)
