/*
 * Supplies the SQL for a reusable statement that removes every row of the category table and takes
 * no arguments.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.branenex.app.data.db.LocalDatabase;

public final class CategoryDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM category";
    }

    public CategoryDeleteAllStatement(LocalDatabase __db) {
        super(__db);
    }
}
