/*
 * Inserts favorite_queue rows for Room, binding id, articleId and actionType to the query's three
 * placeholders in that order.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.FavoriteQueue;
import com.branenex.app.data.db.LocalDatabase;

public final class FavoriteQueueInsertionAdapter extends EntityInsertionAdapter<FavoriteQueue> {
    @Override
    public final void bind(SupportSQLiteStatement statement, FavoriteQueue value) {
        // An entity whose id is 0 reaches the query's nullif and is stored with a NULL id, leaving
        // the id to the database. A nonzero id such as 5 goes in as 5.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getArticleId());
        // Indexes 1 to 3 must follow the column list in createQuery.
        statement.bindLong(3, value.getActionType());
    }

    @Override
    public final String createQuery() {
        // REPLACE: a newer action for an article takes the place of its pending one.
        return "INSERT OR REPLACE INTO `favorite_queue` (`id`,`articleId`,`actionType`) VALUES (nullif(?, 0),?,?)";
    }

    public FavoriteQueueInsertionAdapter(LocalDatabase database) {
        super(database);
    }
}
