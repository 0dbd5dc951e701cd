/*
 * Wraps a SavedArticlesDelta as the articles part of a sync change.
 */
package com.branenex.app.common.model.network

data class SyncDelta(
    val articles: SavedArticlesDelta
)
