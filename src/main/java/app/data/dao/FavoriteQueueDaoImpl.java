/*
 * Reads and writes favorite_queue rows through Room. Inserting a list, deleting given entries and
 * deleting the whole table each run in their own transaction, which commits only when
 * setTransactionSuccessful is reached. getAll returns every row mapped to a FavoriteQueue, in
 * whatever order the database yields.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.FavoriteQueue;
import com.branenex.app.data.db.LocalDatabase;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteQueueDaoImpl implements FavoriteQueueDao {
    public final RoomDatabase __db;
    public final FavoriteQueueInsertionAdapter __insertionAdapterOfFavoriteQueue;
    public final FavoriteQueueDeleteAdapter __deleteAdapterOfFavoriteQueue;
    public final FavoriteQueueDeleteAllStatement __preparedStmtOfDeleteAll;

    @Override
    public final void insert(List<FavoriteQueue> favorites) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // The whole list is inserted inside one transaction, so a failure on any entry keeps
            // none of them.
            this.__insertionAdapterOfFavoriteQueue.insert(favorites);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public final void delete(List<FavoriteQueue> favorites) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // handleMultiple runs the deletion adapter's statement once per entry, all inside this
            // one transaction, so a failure part way leaves every row in place.
            this.__deleteAdapterOfFavoriteQueue.handleMultiple(favorites);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Borrowed from the shared holder; the release in finally returns it for reuse even if the
        // delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }

    }

    @Override
    public final ArrayList getAll() {
        // The query has no ORDER BY, so callers cannot rely on row order.
        String _sql = "Select * from favorite_queue";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement);

        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
            int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            // Sized to the row count; an empty table gives an empty list.
            ArrayList _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                // The migration that creates favorite_queue declares all three columns NOT NULL,
                // which is why none of them is checked for null here.
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                int _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
                int _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
                FavoriteQueue _item = new FavoriteQueue(_tmpId, _tmpArticleId, _tmpActionType);
                _result.add(_item);
            }

            return _result;
        } finally {
            // The cursor and the pooled query are freed even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Every helper shares the database passed in here.
     */
    public FavoriteQueueDaoImpl(LocalDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfFavoriteQueue = new FavoriteQueueInsertionAdapter(database);
        this.__deleteAdapterOfFavoriteQueue = new FavoriteQueueDeleteAdapter(database);
        this.__preparedStmtOfDeleteAll = new FavoriteQueueDeleteAllStatement(database);
    }
}
