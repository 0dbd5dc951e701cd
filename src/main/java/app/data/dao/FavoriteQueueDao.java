package app.data.dao;

import com.branenex.app.common.model.db.FavoriteQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the favorite_queue table: pending favorite changes, one per articleId.
 */
public interface FavoriteQueueDao {
    void insert(List<FavoriteQueue> favorites);

    void delete(List<FavoriteQueue> favorites);

    /**
     * Clears the whole queue, unlike delete, which removes only the given entries.
     */
    void deleteAll();

    ArrayList<FavoriteQueue> getAll();
}
