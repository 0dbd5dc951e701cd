package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import f4.s_2;

public final class CategoryDeleteAllStatement extends s_2 {
    @Override
    public final String b() {
        // Removes every category row in one statement.
        return "DELETE FROM category";
    }

    public CategoryDeleteAllStatement(LocalDatabase __db) {
        super(__db);
    }
}
