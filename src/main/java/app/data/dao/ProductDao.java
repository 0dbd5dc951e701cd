/*
 * Declares product storage: bulk insert, single update, delete all, and lookups that return lists
 * by SKU, by category id, or of every product.
 */
package app.data.dao;

import com.branenex.app.common.model.db.Product;

import java.util.ArrayList;
import java.util.List;

public interface ProductDao {
    void insert(List<Product> products);

    void update(Product product);

    void deleteAll();

    ArrayList<Product> getBySku(String sku);

    ArrayList<Product> getByCategoryId(int id);

    ArrayList<Product> getAll();
}
