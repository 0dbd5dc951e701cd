/*
 * Holds a success payload, an error, or neither; both default to null.
 */
package com.branenex.app.common.model

data class ApiResponse<T>(
    val success: T? = null,
    val error: AError? = null
)
