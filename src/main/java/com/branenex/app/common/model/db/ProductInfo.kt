/*
 * Parcelable product id and last article id; the row id defaults to 0.
 */
package com.branenex.app.common.model.db

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductInfo(var id: Long = 0L, val productId: Int, var lastArticleId: String) : Parcelable
