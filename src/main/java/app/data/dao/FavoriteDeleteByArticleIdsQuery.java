package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import f4.s_2;

/**
 * The single placeholder takes one bound value, so this compares articleId to one string.
 */
public final class FavoriteDeleteByArticleIdsQuery extends s_2 {
   public FavoriteDeleteByArticleIdsQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String b() {
      return "DELETE FROM favorite WHERE articleId in (?)";
   }
}
