/*
 * Supplies the shared statement that deletes favorite rows whose articleId equals its one
 * parameter, which the caller binds before running it.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.branenex.app.data.db.LocalDatabase;

public final class FavoriteDeleteByArticleIdQuery extends SharedSQLiteStatement {
   public FavoriteDeleteByArticleIdQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM favorite WHERE articleId = ?";
   }
}
