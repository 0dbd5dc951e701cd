/*
 * Declares inserting category-product links and deleting every link of one category.
 */
package app.data.dao;

import java.util.ArrayList;

public interface CategoryProductDao {
    void insert(ArrayList categoryProducts);

    void deleteByCategoryId(int id);
}
