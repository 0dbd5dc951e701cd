package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import f4.s_2;

/**
 * Removes every row from favorite.
 */
public final class FavoriteDeleteAllQuery extends s_2 {
   public FavoriteDeleteAllQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String b() {
      return "Delete from favorite";
   }
}
