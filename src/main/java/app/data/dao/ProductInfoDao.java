/*
 * Declares insert, update, single-row lookup and delete operations on ProductInfo records
 * addressed by an integer productId.
 */
package app.data.dao;

import com.branenex.app.common.model.db.ProductInfo;

public interface ProductInfoDao {
    void insert(ProductInfo productInfo);

    void update(ProductInfo productInfo);

    ProductInfo findByProductId(int productId);

    void deleteByProductId(int productId);

    void deleteAll();
}
