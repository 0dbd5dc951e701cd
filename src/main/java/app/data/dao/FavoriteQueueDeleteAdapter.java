/*
 * Deletes favorite_queue rows by primary key for Room. createQuery supplies the statement, and
 * bind fills its one placeholder with each entity's id. Only the id is bound, so the entity's
 * other fields play no part in which row goes.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.FavoriteQueue;
import com.branenex.app.data.db.LocalDatabase;

public final class FavoriteQueueDeleteAdapter extends EntityDeletionOrUpdateAdapter<FavoriteQueue> {
    @Override
    public final void bind(SupportSQLiteStatement statement, FavoriteQueue entity) {
        // Index 1 is the only placeholder. An id not present in the table deletes nothing.
        statement.bindLong(1, entity.getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `favorite_queue` WHERE `id` = ?";
    }

    public FavoriteQueueDeleteAdapter(LocalDatabase database) {
        super(database);
    }
}
