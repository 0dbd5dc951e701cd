package app.data.dao;

import com.branenex.app.common.model.db.CategoryProduct;
import com.branenex.app.data.db.LocalDatabase;

import f4.i_2;
import j4.e;

public final class CategoryProductInsertionAdapter extends i_2 {
    @Override
    public final void d(e statement, Object entity) {
        CategoryProduct value = (CategoryProduct) entity;
        // An id of 0 is turned into NULL by nullif in the SQL, letting SQLite assign a new row id.
        statement.F(value.getId(), 1);
        statement.F(value.getCategoryId(), 2);
        statement.F(value.getProductId(), 3);
    }

    @Override
    public final String b() {
        // IGNORE skips a row that would break the unique categoryId and productId index instead of
        // failing the batch.
        return "INSERT OR IGNORE INTO `category_product` (`id`,`categoryId`,`productId`) VALUES (nullif(?, 0),?,?)";
    }

    public CategoryProductInsertionAdapter(LocalDatabase database) {
        super(database);
    }
}
