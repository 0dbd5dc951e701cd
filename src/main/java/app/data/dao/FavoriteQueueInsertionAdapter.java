package app.data.dao;

import com.branenex.app.common.model.db.FavoriteQueue;
import com.branenex.app.data.db.LocalDatabase;

import f4.i_2;
import j4.e;

public final class FavoriteQueueInsertionAdapter extends i_2 {
    @Override
    public final void d(e statement, Object entity) {
        FavoriteQueue value = (FavoriteQueue) entity;
        statement.F(value.getId(), 1);
        statement.F(value.getArticleId(), 2);
        statement.F(value.getActionType(), 3);
    }

    @Override
    public final String b() {
        // REPLACE: a newer action for an article takes the place of its pending one.
        return "INSERT OR REPLACE INTO `favorite_queue` (`id`,`articleId`,`actionType`) VALUES (nullif(?, 0),?,?)";
    }

    public FavoriteQueueInsertionAdapter(LocalDatabase database) {
        super(database);
    }
}
