/*
 * Supplies the shared statement that deletes favorite rows whose articleId is in an IN list
 * holding one bound parameter.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.branenex.app.data.db.LocalDatabase;

public final class FavoriteDeleteByArticleIdsQuery extends SharedSQLiteStatement {
   public FavoriteDeleteByArticleIdsQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM favorite WHERE articleId in (?)";
   }
}
