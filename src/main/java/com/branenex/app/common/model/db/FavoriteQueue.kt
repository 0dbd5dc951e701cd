/*
 * Records a pending favorite add or remove for a numeric article.
 */
package com.branenex.app.common.model.db

data class FavoriteQueue(
    var id: Long = 0,
    val articleId: Int,
    val actionType: Int
) {
    companion object {
        const val ACTION_ADD = 1
        const val ACTION_REMOVE = 2
    }
}
