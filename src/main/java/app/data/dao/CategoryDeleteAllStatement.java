package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import androidx.room.SharedSQLiteStatement;

public final class CategoryDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // Removes every category row in one statement.
        return "DELETE FROM category";
    }

    public CategoryDeleteAllStatement(LocalDatabase __db) {
        super(__db);
    }
}
