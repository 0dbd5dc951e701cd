/*
 * Holds an error response whose code, params and messageData may each be null.
 */
package com.branenex.app.common.model.network

data class ResponseError(
    val code: String?,
    val params: List<String>?,
    val messageData: String?
)
