/*
 * Supplies Room a parameterless statement that empties favorite_queue. As a shared statement, it
 * can be reused across deleteAll calls.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.branenex.app.data.db.LocalDatabase;

public final class FavoriteQueueDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM favorite_queue";
    }

    public FavoriteQueueDeleteAllStatement(LocalDatabase __db) {
        super(__db);
    }
}
