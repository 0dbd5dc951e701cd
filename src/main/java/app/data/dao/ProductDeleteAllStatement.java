package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ProductDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // Removes every product row in one statement.
        return "DELETE FROM product";
    }

    public ProductDeleteAllStatement(LocalDatabase __db) {
        super(__db);
    }
}
