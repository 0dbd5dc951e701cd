package app.data.dao;

import com.branenex.app.common.model.db.FavoriteQueue;
import com.branenex.app.data.db.LocalDatabase;

import f4.h_2;
import j4.e;

public final class FavoriteQueueDeleteAdapter extends h_2 {
    @Override
    public final void d(e statement, Object entity) {
        statement.F(((FavoriteQueue) entity).getId(), 1);
    }

    @Override
    public final String b() {
        return "DELETE FROM `favorite_queue` WHERE `id` = ?";
    }

    public FavoriteQueueDeleteAdapter(LocalDatabase database) {
        super(database);
    }
}
