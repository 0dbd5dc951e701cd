package com.branenex.app.common.model.db

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so instances can be passed between components; thumb may be null.
 */
@Parcelize
data class SampleContent(val thumb: String?, val title: String, val articleId: String) :
    Parcelable, Comparable<SampleContent> {

    // Orders by thumb (a null one first), then title, then articleId; 0 only when all three match.
    override fun compareTo(other: SampleContent): Int {
        // Fields are checked as thumb, then title, then articleId; the first mismatch decides.
        return when {
            thumb != other.thumb -> compareValues(thumb, other.thumb)
            title != other.title -> title.compareTo(other.title)
            articleId != other.articleId -> articleId.compareTo(other.articleId)
            else -> 0
        }
    }

}
