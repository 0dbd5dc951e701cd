package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import f4.s_2;

public final class CategoryProductDeleteByCategoryStatement extends s_2 {
    @Override
    public final String b() {
        // The single parameter is the category id to clear.
        return "Delete  from category_product where categoryId= ?";
    }

    public CategoryProductDeleteByCategoryStatement(LocalDatabase __db) {
        super(__db);
    }
}
