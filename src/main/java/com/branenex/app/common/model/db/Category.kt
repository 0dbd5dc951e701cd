package com.branenex.app.common.model.db

/** A magazine category; categoryOrder keeps the server's order locally. */
data class Category(
    val uid: Int,
    val title: String?,
    val summary: String?,
    val thumb: String?,
    val parentId: Int,
    var categoryOrder: Int = 0
) : Comparable<Category> {
    // Like Product: 0 when the server fields are equal, 1 otherwise.
    override fun compareTo(other: Category): Int =
        if (uid == other.uid && title == other.title && summary == other.summary &&
            thumb == other.thumb && parentId == other.parentId) 0 else 1
}
