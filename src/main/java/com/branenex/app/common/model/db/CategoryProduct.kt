package com.branenex.app.common.model.db

/** Link row between a category and a product. */
data class CategoryProduct(val id: Int = 0, val categoryId: Int, val productId: Int)
