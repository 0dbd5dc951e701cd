/*
 * Pairs Article objects to add with integer entries to remove from saved articles.
 */
package com.branenex.app.common.model.network

import com.branenex.app.common.model.Article

data class SavedArticlesDelta(
    val add: List<Article>,
    val remove: List<Int>
)
