/*
 * Groups a registration's email, first and last names and password, all mutable.
 */
package com.branenex.app.common.model.network

data class RegisterRequest(
    var email: String,
    var firstname: String,
    var lastname: String,
    var password: String
)
