/*
 * Reads and writes Favorite rows through Room. The constructor builds one insert, update and
 * delete helper per database. The write methods wrap those helpers in transactions, and every
 * query goes through read or countByArticleId, which turn a cursor into results. Single-string
 * lookups share withArticleId for binding, and the three delete methods share execute. Every
 * public method asserts there is no suspending transaction before it touches the database, and all
 * of them are synchronous.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.Favorite;
import com.branenex.app.data.db.LocalDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.dao.FavoriteDao;
import app.data.dao.FavoriteDeleteAllQuery;
import app.data.dao.FavoriteDeleteByArticleIdQuery;
import app.data.dao.FavoriteDeleteByArticleIdsQuery;
import app.data.dao.FavoriteInsertAdapter;
import app.data.dao.FavoriteUpdateAdapter;

/**
 * Room data access for the favorite table; every write runs in its own transaction.
 */
public final class FavoriteDaoImpl implements FavoriteDao {
    public final RoomDatabase __db;
    public final FavoriteInsertAdapter __insertionAdapterOfFavorite;
    public final FavoriteUpdateAdapter __updateAdapterOfFavorite;
    public final FavoriteDeleteByArticleIdQuery __preparedStmtOfDeleteByArticleId;
    public final FavoriteDeleteByArticleIdsQuery __preparedStmtOfDeleteByArticleIds;
    public final FavoriteDeleteAllQuery __preparedStmtOfDeleteAll;

    /**
     * Each helper is built once against this database and reused by every later call.
     */
    public FavoriteDaoImpl(LocalDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavorite = new FavoriteInsertAdapter(__db);
        this.__updateAdapterOfFavorite = new FavoriteUpdateAdapter(__db);
        this.__preparedStmtOfDeleteByArticleId = new FavoriteDeleteByArticleIdQuery(__db);
        this.__preparedStmtOfDeleteByArticleIds = new FavoriteDeleteByArticleIdsQuery(__db);
        this.__preparedStmtOfDeleteAll = new FavoriteDeleteAllQuery(__db);
    }

    @Override
    public void insert(Favorite favorite) {
        // This is Room's check that no suspending transaction is in progress; the call fails here
        // rather than running inside one.
        __db.assertNotSuspendingTransaction();
        // runInTransaction commits when the lambda returns and rolls back if it throws.
        __db.runInTransaction(() -> __insertionAdapterOfFavorite.insert(favorite));
    }

    @Override
    public void insertAll(List<Favorite> favorites) {
        __db.assertNotSuspendingTransaction();
        // The whole list goes in one transaction, so a failure on any row leaves none of the list
        // written.
        __db.runInTransaction(() -> __insertionAdapterOfFavorite.insert(favorites));
    }

    @Override
    public void updateAll(List<Favorite> favorites) {
        __db.assertNotSuspendingTransaction();
        // handleMultiple updates each entity in turn, and inside one transaction they commit or
        // roll back together.
        __db.runInTransaction(() -> { __updateAdapterOfFavorite.handleMultiple(favorites); });
    }

    @Override
    public ArrayList<Favorite> getAll() {
        return read(RoomSQLiteQuery.acquire("SELECT * FROM favorite", 0));
    }

    @Override
    public ArrayList<Favorite> getFavorites() {
        // Only rows whose readTime is exactly 0 are returned.
        return read(RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE readTime = 0", 0));
    }

    @Override
    public ArrayList<Favorite> findByArticleId(String articleId) {
        return read(withArticleId("SELECT * FROM favorite WHERE articleId = ?", articleId));
    }

    @Override
    public ArrayList<Favorite> findByArticleIds(List<Integer> articleIds) {
        StringBuilder _sql = StringUtil.newStringBuilder().append("SELECT * FROM favorite WHERE articleId IN (");
        // For three ids this appends "?,?,?", which gives IN (?,?,?) and three bind slots.
        StringUtil.appendPlaceholders(_sql, articleIds.size());
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql.append(")").toString(), articleIds.size());
        int _argIndex = 1;
        for (Integer _item : articleIds) {
            // Slots are 1-based, so the ids bind at 1 to n in list order. Elements must be
            // non-null, since each is unboxed to a long.
            _statement.bindLong(_argIndex++, _item);
        }
        return read(_statement);
    }

    @Override
    public int countByArticleId(String articleId) {
        RoomSQLiteQuery _statement = withArticleId("SELECT COUNT(*) FROM favorite WHERE articleId = ?", articleId);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = __db.query(_statement);
        try {
            // COUNT(*) yields one row, so the 0 fallback only covers an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            // The cursor is closed and the pooled query released even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByArticleId(String articleId) {
        execute(__preparedStmtOfDeleteByArticleId, articleId);
    }

    @Override
    public void deleteByArticleIds(String articleIds) {
        // The whole string is bound as the statement's single argument, because execute does not
        // split it.
        execute(__preparedStmtOfDeleteByArticleIds, articleIds);
    }

    @Override
    public void deleteAll() {
        // With no arguments the varargs array is empty, so nothing is bound.
        execute(__preparedStmtOfDeleteAll);
    }

    /**
     * Acquires a pooled query with one bind slot and binds articleId to it. A null id binds SQL
     * NULL, and since "= NULL" is never true in SQL, such a lookup finds nothing.
     */
    private static RoomSQLiteQuery withArticleId(String sql, String articleId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        if (articleId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, articleId);
        }
        return _statement;
    }

    /**
     * This is the shared delete path. It binds each argument at positions 1 to n, a null one as
     * SQL NULL, runs the statement in a transaction and hands the statement back to its owner.
     */
    private void execute(SharedSQLiteStatement shared, String... args) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = shared.acquire();
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                _stmt.bindNull(i + 1);
            } else {
                _stmt.bindString(i + 1, args[i]);
            }
        }
        // The transaction starts after binding. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing lets the SharedSQLiteStatement hand the same compiled statement to the
            // next caller.
            shared.release(_stmt);
        }
    }

    /**
     * Maps every row of the query to a Favorite. The caller's statement is released here, so it
     * must not be used after the call.
     */
    private ArrayList<Favorite> read(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws instead of reading the wrong field.
            int _uid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _articleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
            int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _summary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            int _thumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
            int _aupFile = CursorUtil.getColumnIndexOrThrow(_cursor, "aupFile");
            int _createdAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _readTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
            // The list is sized from the row count so it does not grow while filling.
            ArrayList<Favorite> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The argument order must match Favorite's constructor: uid, articleId, title,
                // summary, thumb, aupFile, createdAt, readTime.
                _result.add(new Favorite(_cursor.getInt(_uid), _cursor.getString(_articleId), _cursor.getString(_title),
                        _cursor.getString(_summary), _cursor.getString(_thumb), _cursor.getString(_aupFile),
                        _cursor.getLong(_createdAt), _cursor.getInt(_readTime)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
