package app.data.dao;

import com.branenex.app.common.model.db.Favorite;
import com.branenex.app.data.db.LocalDatabase;

import f4.h_2;
import j4.e;

/**
 * Updates every favorite column, matching the row by uid.
 */
public final class FavoriteUpdateAdapter extends h_2 {
   public FavoriteUpdateAdapter(LocalDatabase database) {
      super(database);
   }

   @Override
   public String b() {
      return "UPDATE OR ABORT `favorite` SET `uid` = ?,`articleId` = ?,`title` = ?,`summary` = ?,`thumb` = ?,`aupFile` = ?,`createdAt` = ?,`readTime` = ? WHERE `uid` = ?";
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

      statement.F(favorite.getCreatedAt(), 7);
      statement.F(favorite.getReadTime(), 8);
      statement.F(favorite.getUid(), 9);
   }
}
