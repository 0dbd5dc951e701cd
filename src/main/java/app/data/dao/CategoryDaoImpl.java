package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.branenex.app.common.model.db.Category;
import com.branenex.app.data.db.LocalDatabase;

import f4.q_2;
import h4.b_2;
import j4.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for the category table, with writes wrapped in single transactions.
 */
public final class CategoryDaoImpl implements CategoryDao {
    public final RoomDatabase __db;
    public final CategoryInsertionAdapter __insertionAdapterOfCategory;
    public final CategoryDeleteAllStatement __preparedStmtOfDeleteAll;

    @Override
    public final void insert(List<Category> categories) {
        // Room's pre-write check runs before the transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();

        try {
            __insertionAdapterOfCategory.g(categories);
            // Reached only when the whole batch inserted; otherwise ending the transaction rolls
            // it back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }

    }

    @Override
    public final void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared delete statement is taken before the transaction and always released in
        // finally.
        e _stmt = this.__preparedStmtOfDeleteAll.a();
        __db.beginTransaction();

        try {
            _stmt.y();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returned after the transaction ends, even on failure, so the pooled statement stays
            // usable.
            __preparedStmtOfDeleteAll.c(_stmt);
        }

    }

    @Override
    public final ArrayList getAll() {
        // Ties in categoryOrder, such as rows migrated with the default 0, come back in no set
        // order.
        String _sql = "Select * from category order by categoryOrder";
        q_2 _statement = q_2.c(0, _sql);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement);

        try {
            int _cursorIndexOfUid = b_2.a(_cursor, "uid");
            int _cursorIndexOfTitle = b_2.a(_cursor, "title");
            int _cursorIndexOfSummary = b_2.a(_cursor, "summary");
            int _cursorIndexOfThumb = b_2.a(_cursor, "thumb");
            int _cursorIndexOfParentId = b_2.a(_cursor, "parentId");
            int _cursorIndexOfCategoryOrder = b_2.a(_cursor, "categoryOrder");
            // An empty table returns an empty list.
            ArrayList _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                int _item1 = _cursor.getInt(_cursorIndexOfUid);
                String _item2;
                // NULL columns map to null fields rather than empty strings.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item2 = null;
                } else {
                    _item2 = _cursor.getString(_cursorIndexOfTitle);
                }

                String _item3;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _item3 = null;
                } else {
                    _item3 = _cursor.getString(_cursorIndexOfSummary);
                }

                String _item4;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _item4 = null;
                } else {
                    _item4 = _cursor.getString(_cursorIndexOfThumb);
                }

                int _item5 = _cursor.getInt(_cursorIndexOfParentId);
                int _item6 = _cursor.getInt(_cursorIndexOfCategoryOrder);
                Category _item = new Category(_item1, _item2, _item3, _item4, _item5, _item6);
                _result.add(_item);
            }

            return _result;
        } finally {
            // Cursor and query are released even when a row fails to read.
            _cursor.close();
            _statement.d();
        }
    }

    public CategoryDaoImpl(LocalDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategory = new CategoryInsertionAdapter(__db);
        this.__preparedStmtOfDeleteAll = new CategoryDeleteAllStatement(__db);
    }
}
