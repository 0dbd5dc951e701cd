/*
 * Holds one favorited article and converts it into the app's other shapes: an Article for display,
 * a FavoriteQueue entry for a pending add or remove, and a Parcel for passing between components.
 * fromNavItem builds a new favorite from a reader navigation item and stamps it with the current
 * time and a readTime of 0. writeToParcel and Creator.createFromParcel must handle the same fields
 * in the same order.
 */
package com.branenex.app.common.model.db

import android.os.Parcel
import android.os.Parcelable
import com.quatetix.aupubreader.core.AuNavItem
import com.branenex.app.common.model.Article
import com.branenex.app.common.model.Diffable
import util.ProductCodes
import java.util.Date

data class Favorite(
    var uid: Int = 0,
    val articleId: String?,
    val title: String,
    val summary: String?,
    val thumb: String?,
    val aupFile: String,
    val createdAt: Long,
    var readTime: Int
) : Parcelable, Diffable {
    /**
     * The String articleId becomes Article's Int id, and a null or non-numeric id becomes -1, so
     * "42" gives 42 and "abc" gives -1. sku and isSample are both taken from aupFile through
     * ProductCodes.
     */
    fun toArticle(): Article {
        return Article(
            articleId = articleId?.toIntOrNull() ?: -1,
            title = title,
            summary = summary,
            readTime = readTime,
            thumb = thumb,
            sku = ProductCodes.stripSampleSuffix(aupFile),
            createdAt = Date(createdAt),
            isSample = ProductCodes.endsWithSampleSuffix(aupFile)
        )
    }

    override fun uniqueId(): Int = uid

    /**
     * This uses the same -1 fallback as toArticle, so every favorite whose id fails to parse
     * queues against article -1.
     */
    fun toQueueAdd(): FavoriteQueue {
        return FavoriteQueue(articleId = articleId?.toIntOrNull() ?: -1, actionType = FavoriteQueue.ACTION_ADD)
    }

    fun toQueueRemove(): FavoriteQueue {
        return FavoriteQueue(articleId = articleId?.toIntOrNull() ?: -1, actionType = FavoriteQueue.ACTION_REMOVE)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and Creator.createFromParcel reads them back
     * positionally. Reordering one side without the other misreads every later field.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.run {
            writeInt(uid)
            writeString(articleId)
            writeString(title)
            writeString(summary)
            writeString(thumb)
            writeString(aupFile)
            writeLong(createdAt)
            writeInt(readTime)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Favorite> = Creator()

        /**
         * This returns null when the item id is null or empty. Otherwise uid keeps its default of
         * 0.
         */
        fun fromNavItem(navItem: AuNavItem, aupFile: String): Favorite? {
            return if (navItem.id.isNullOrEmpty())
                null
            else
                Favorite(
                    articleId = navItem.id!!,
                    title = navItem.title,
                    summary = navItem.summary,
                    thumb = navItem.thumb,
                    aupFile = aupFile,
                    createdAt = System.currentTimeMillis(),
                    readTime = 0
                )
        }
    }

    class Creator : Parcelable.Creator<Favorite> {
        override fun newArray(size: Int): Array<Favorite?> {
            return arrayOfNulls(size)
        }

        /**
         * title and aupFile are asserted non-null here, which matches writeToParcel, since both
         * are non-null properties.
         */
        override fun createFromParcel(input: Parcel): Favorite {
            input.run {
                return Favorite(
                    readInt(),
                    readString(),
                    readString()!!,
                    readString(),
                    readString(),
                    readString()!!,
                    readLong(),
                    readInt()
                )
            }
        }

    }
}
