package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import f4.s_2;

public final class ProductDeleteAllStatement extends s_2 {
    @Override
    public final String b() {
        // Removes every product row in one statement.
        return "DELETE FROM product";
    }

    public ProductDeleteAllStatement(LocalDatabase __db) {
        super(__db);
    }
}
