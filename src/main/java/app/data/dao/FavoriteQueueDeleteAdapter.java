package app.data.dao;

import com.branenex.app.common.model.db.FavoriteQueue;
import com.branenex.app.data.db.LocalDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavoriteQueueDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((FavoriteQueue) entity).getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `favorite_queue` WHERE `id` = ?";
    }

    public FavoriteQueueDeleteAdapter(LocalDatabase database) {
        super(database);
    }
}
