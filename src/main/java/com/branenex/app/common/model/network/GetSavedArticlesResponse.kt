/*
 * Pairs a non-null sync token string with a SyncDelta value.
 */
package com.branenex.app.common.model.network

data class GetSavedArticlesResponse(val syncToken: String, val delta: SyncDelta)
