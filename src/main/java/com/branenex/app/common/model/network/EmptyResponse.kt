/*
 * Wraps one nullable Boolean success flag, so callers must handle null.
 */
package com.branenex.app.common.model.network

data class EmptyResponse(val success: Boolean?)
