package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import androidx.room.SharedSQLiteStatement;

public final class FavoriteQueueDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM favorite_queue";
    }

    public FavoriteQueueDeleteAllStatement(LocalDatabase __db) {
        super(__db);
    }
}
