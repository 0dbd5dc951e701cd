/*
 * Wraps an optional navigation item and its read time, and builds an Article from them.
 */
package com.branenex.app.common.model

import com.quatetix.aupubreader.core.AuFeatured
import com.quatetix.aupubreader.core.AuNavItem
import util.ProductCodes
import java.util.Date

data class MagazineContent(
    val navItem: AuNavItem?,
    val featured: AuFeatured? = null,
    val readTime: Int,
) {

    /**
     * A missing or non-numeric id gives -1, and a missing title gives an empty string. The sku and
     * isSample both come from aupFile, and createdAt is set to now.
     */
    fun toArticle(aupFile: String): Article {
        return Article(
            articleId = navItem?.id?.toIntOrNull() ?: -1,
            title = navItem?.title ?: "",
            summary = navItem?.summary,
            readTime = readTime,
            thumb = navItem?.thumb,
            sku = ProductCodes.stripSampleSuffix(aupFile),
            createdAt = Date(),
            isSample = ProductCodes.endsWithSampleSuffix(aupFile),
            auNavItem = navItem
        )
    }
}
