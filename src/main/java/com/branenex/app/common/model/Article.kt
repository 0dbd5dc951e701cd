/*
 * Describes a readable article and converts it into a Favorite record, taking the stored file name
 * from the sku and the sample flag.
 */
package com.branenex.app.common.model

import com.quatetix.aupubreader.core.AuNavItem
import com.branenex.app.common.model.db.Favorite
import util.ProductCodes
import java.util.Date
import com.google.gson.annotations.SerializedName

data class Article(
    @field:SerializedName("cmsArticleId")
    val articleId: Int,
    val title: String,
    val summary: String?,
    val readTime: Int,
    val thumb: String?,
    val sku: String,
    val createdAt: Date,
    val isSample: Boolean = false,
    val auNavItem: AuNavItem? = null,
) {

    /**
     * Passes sku and isSample to ProductCodes to build the file name that favorites store.
     */
    fun aupFile() = ProductCodes.appendSampleSuffix(sku, isSample)

    /**
     * The Int id becomes a string and createdAt becomes epoch milliseconds to fit the Favorite
     * fields.
     */
    fun toFavorite(): Favorite {
        return Favorite(
            title = title,
            summary = summary,
            articleId = articleId.toString(),
            aupFile = aupFile(),
            thumb = thumb,
            readTime = readTime,
            createdAt = createdAt.time,
        )
    }
}
