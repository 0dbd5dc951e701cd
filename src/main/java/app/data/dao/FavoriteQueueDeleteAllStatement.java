package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import f4.s_2;

public final class FavoriteQueueDeleteAllStatement extends s_2 {
    @Override
    public final String b() {
        return "DELETE FROM favorite_queue";
    }

    public FavoriteQueueDeleteAllStatement(LocalDatabase __db) {
        super(__db);
    }
}
