package repository

import com.branenex.app.common.model.db.ProductInfo

/** The last-read article of each product. */
interface ProductInfoRepo {
    suspend fun saveLastReadArticle(productId: Int, articleId: String)
    suspend fun deleteProductInfo(productId: Int)
    /**
     * Null when nothing is stored for the product.
     */
    suspend fun getProductInfo(productId: Int): ProductInfo?
}
