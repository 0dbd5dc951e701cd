/*
 * Supplies the SQL for a reusable statement that deletes all category_product rows whose
 * categoryId matches its one bound argument.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.branenex.app.data.db.LocalDatabase;

public final class CategoryProductDeleteByCategoryStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "Delete  from category_product where categoryId= ?";
    }

    public CategoryProductDeleteByCategoryStatement(LocalDatabase __db) {
        super(__db);
    }
}
