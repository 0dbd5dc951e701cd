/*
 * Supplies the SQL for a reusable statement that removes every row of the product table and takes
 * no arguments.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.branenex.app.data.db.LocalDatabase;

public final class ProductDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM product";
    }

    public ProductDeleteAllStatement(LocalDatabase __db) {
        super(__db);
    }
}
