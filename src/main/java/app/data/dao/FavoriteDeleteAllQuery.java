/*
 * Supplies the shared, reusable statement that deletes every row of the favorite table; it binds
 * no parameters.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.branenex.app.data.db.LocalDatabase;

public final class FavoriteDeleteAllQuery extends SharedSQLiteStatement {
   public FavoriteDeleteAllQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "Delete from favorite";
   }
}
