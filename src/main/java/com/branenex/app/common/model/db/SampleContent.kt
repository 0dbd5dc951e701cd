package com.branenex.app.common.model.db

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so instances can be passed between components; thumb may be null.
 */
@Parcelize
data class SampleContent(val thumb: String?, val title: String, val articleId: String) :
    Parcelable, Comparable<SampleContent> {

    // Only tells equal (0) from different (1); no ordering is defined.
    override fun compareTo(other: SampleContent): Int {
        // Fields are checked as thumb, then title, then articleId; any mismatch returns 1.
        return when {
            thumb != other.thumb -> 1
            title != other.title -> 1
            articleId != other.articleId -> 1
            else -> 0
        }
    }

}
