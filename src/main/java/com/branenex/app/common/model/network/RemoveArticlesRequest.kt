/*
 * Wraps the integer entries of articles to remove in one items list.
 */
package com.branenex.app.common.model.network

data class RemoveArticlesRequest(
    val items: List<Int>
)
