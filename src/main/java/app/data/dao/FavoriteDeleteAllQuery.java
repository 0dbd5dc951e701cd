package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import androidx.room.SharedSQLiteStatement;

/**
 * Removes every row from favorite.
 */
public final class FavoriteDeleteAllQuery extends SharedSQLiteStatement {
   public FavoriteDeleteAllQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "Delete from favorite";
   }
}
