package com.branenex.app.common.model

/** Body of the update-ref call made for an `applink?a=uref&ref=` link. */
data class UpdateRefRequest(val ref: String)
