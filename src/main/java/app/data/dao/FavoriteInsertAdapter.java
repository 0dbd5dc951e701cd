package app.data.dao;

import com.branenex.app.common.model.db.Favorite;
import com.branenex.app.data.db.LocalDatabase;

import f4.i_2;
import j4.e;

/**
 * Inserts a favorite, throwing on a constraint conflict instead of ignoring or replacing it.
 */
public final class FavoriteInsertAdapter extends i_2 {
   public FavoriteInsertAdapter(LocalDatabase database) {
      super(database);
   }

   @Override
   public String b() {
      // nullif makes a uid of 0 NULL so the database assigns a new uid.
      return "INSERT OR ABORT INTO `favorite` (`uid`,`articleId`,`title`,`summary`,`thumb`,`aupFile`,`createdAt`,`readTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
   }

   @Override
   public void d(e statement, Object entity) {
      Favorite favorite = (Favorite)entity;
      statement.F(favorite.getUid(), 1);
      if (favorite.getArticleId() == null) {
         statement.d0(2);
      } else {
         statement.t(2, favorite.getArticleId());
      }

      if (favorite.getTitle() == null) {
         statement.d0(3);
      } else {
         statement.t(3, favorite.getTitle());
      }

      if (favorite.getSummary() == null) {
         statement.d0(4);
      } else {
         statement.t(4, favorite.getSummary());
      }

      if (favorite.getThumb() == null) {
         statement.d0(5);
      } else {
         statement.t(5, favorite.getThumb());
      }

      if (favorite.getAupFile() == null) {
         statement.d0(6);
      } else {
         statement.t(6, favorite.getAupFile());
      }

      // createdAt and readTime are numeric and bound without null checks.
      statement.F(favorite.getCreatedAt(), 7);
      statement.F(favorite.getReadTime(), 8);
   }
}
