package com.branenex.app.common.model.network

/** Envelope of every API answer; a call counts as a success only when [data] is present. */
data class BaseResponse<T>(val data: T?)
