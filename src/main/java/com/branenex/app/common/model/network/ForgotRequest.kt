/*
 * Carries an email, a template string and a numeric website id together.
 */
package com.branenex.app.common.model.network

data class ForgotRequest(
    var email: String,
    var template: String,
    var websiteId: Int
)
