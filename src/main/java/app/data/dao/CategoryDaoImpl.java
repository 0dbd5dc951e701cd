/*
 * Runs category reads and writes against the Room database held in __db. insert goes through
 * CategoryInsertionAdapter and deleteAll through the shared CategoryDeleteAllStatement, each
 * inside its own transaction that commits only if setTransactionSuccessful is reached. getAll runs
 * a pooled query and maps each cursor row to a Category.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.Category;
import com.branenex.app.data.db.LocalDatabase;

import java.util.ArrayList;
import java.util.List;

public final class CategoryDaoImpl implements CategoryDao {
    public final RoomDatabase __db;
    public final CategoryInsertionAdapter __insertionAdapterOfCategory;
    public final CategoryDeleteAllStatement __preparedStmtOfDeleteAll;

    @Override
    public final void insert(List<Category> categories) {
        // Checks that this blocking call is not made from inside a suspending transaction before
        // opening a transaction of its own.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();

        try {
            // The whole list goes in within one transaction, so if any row throws, none of the
            // list is kept.
            __insertionAdapterOfCategory.insert(categories);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally: it commits when setTransactionSuccessful ran and
            // rolls back when an exception skipped it.
            __db.endTransaction();
        }

    }

    @Override
    public final void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The compiled statement is borrowed from the shared holder and has to be handed back; the
        // finally block releases it even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }

    }

    @Override
    public final ArrayList getAll() {
        // Rows come back sorted by categoryOrder ascending; rows that existed before the
        // categoryOrder column was added all hold 0 there.
        String _sql = "Select * from category order by categoryOrder";
        // No bind arguments; the query object comes from a pool and is returned by release in the
        // finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement);

        try {
            // Each lookup throws if the column is missing from the result, so a table without any
            // of these six columns fails before a row is read.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
            int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOrder");
            // Capacity is preset to the row count; an empty table yields an empty list, not null.
            ArrayList _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                int _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                String _tmpTitle;
                // Text columns may be NULL and are passed on to Category as null.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }

                String _tmpSummary;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                }

                String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }

                int _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                int _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
                Category _item = new Category(_tmpUid, _tmpTitle, _tmpSummary, _tmpThumb, _tmpParentId, _tmpCategoryOrder);
                _result.add(_item);
            }

            return _result;
        } finally {
            // The cursor is closed and the query released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The adapter and the delete statement are tied to the same database that the reads use.
     */
    public CategoryDaoImpl(LocalDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategory = new CategoryInsertionAdapter(__db);
        this.__preparedStmtOfDeleteAll = new CategoryDeleteAllStatement(__db);
    }
}
