package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import f4.s_2;

/**
 * Removes all favorites with the given articleId; the caller binds index 1.
 */
public final class FavoriteDeleteByArticleIdQuery extends s_2 {
   public FavoriteDeleteByArticleIdQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String b() {
      return "DELETE FROM favorite WHERE articleId = ?";
   }
}
