/*
 * Declares insert, update, lookup, count and delete operations on stored Favorite records,
 * addressed by articleId strings, except that findByArticleIds takes a list of integers.
 */
package app.data.dao;

import com.branenex.app.common.model.db.Favorite;

import java.util.ArrayList;
import java.util.List;

public interface FavoriteDao {
    void insert(Favorite favorite);

    void insertAll(List<Favorite> favorites);

    void updateAll(List<Favorite> favorites);

    ArrayList<Favorite> getAll();

    ArrayList<Favorite> getFavorites();

    ArrayList<Favorite> findByArticleId(final String articleId);

    ArrayList<Favorite> findByArticleIds(List<Integer> articleIds);

    int countByArticleId(final String articleId);

    void deleteByArticleId(final String articleId);

    void deleteByArticleIds(String articleIds);

    void deleteAll();
}
