package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import androidx.room.SharedSQLiteStatement;

/**
 * The single placeholder takes one bound value, so this compares articleId to one string.
 */
public final class FavoriteDeleteByArticleIdsQuery extends SharedSQLiteStatement {
   public FavoriteDeleteByArticleIdsQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM favorite WHERE articleId in (?)";
   }
}
