/*
 * Wraps the Article objects to save in a single items list.
 */
package com.branenex.app.common.model.network

import com.branenex.app.common.model.Article

data class SaveArticleRequest(
    val items: List<Article>
)
