/*
 * Stores and removes links between categories and products. Each operation runs in its own
 * transaction, which rolls back unless it reaches setTransactionSuccessful.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.data.db.LocalDatabase;

import java.util.ArrayList;

public final class CategoryProductDaoImpl implements CategoryProductDao {
    public final RoomDatabase __db;
    public final CategoryProductInsertionAdapter __insertionAdapterOfCategoryProduct;
    public final CategoryProductDeleteByCategoryStatement __preparedStmtOfDeleteByCategoryId;

    @Override
    public final void insert(ArrayList categoryProducts) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // The whole list goes in within one transaction; a link that is already present is
            // skipped by the adapter's OR IGNORE and not reported.
            this.__insertionAdapterOfCategoryProduct.insert(categoryProducts);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public final void deleteByCategoryId(int id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByCategoryId.acquire();
        // The category id fills the statement's single placeholder before the transaction begins;
        // a category with no links deletes nothing and still succeeds.
        _stmt.bindLong(1, id);
        this.__db.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after endTransaction, so the shared statement can be reused even when the
            // delete threw.
            this.__preparedStmtOfDeleteByCategoryId.release(_stmt);
        }

    }

    public CategoryProductDaoImpl(LocalDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCategoryProduct = new CategoryProductInsertionAdapter(database);
        this.__preparedStmtOfDeleteByCategoryId = new CategoryProductDeleteByCategoryStatement(database);
    }
}
