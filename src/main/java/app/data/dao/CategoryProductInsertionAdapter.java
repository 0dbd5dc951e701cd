/*
 * Binds the id, category id and product id of a CategoryProduct into an insert on
 * category_product.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.CategoryProduct;
import com.branenex.app.data.db.LocalDatabase;

public final class CategoryProductInsertionAdapter extends EntityInsertionAdapter<CategoryProduct> {
    @Override
    public final void bind(SupportSQLiteStatement statement, CategoryProduct value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getCategoryId());
        statement.bindLong(3, value.getProductId());
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL so the database picks the key. OR IGNORE skips a row
        // that would repeat an existing key or an existing categoryId and productId pair.
        return "INSERT OR IGNORE INTO `category_product` (`id`,`categoryId`,`productId`) VALUES (nullif(?, 0),?,?)";
    }

    public CategoryProductInsertionAdapter(LocalDatabase database) {
        super(database);
    }
}
