/*
 * Turns a Favorite into the nine parameters of an UPDATE that rewrites every column of the
 * favorite row whose uid matches. Parameters 1 to 8 follow the insert adapter's order, but uid is
 * bound as given, without the nullif mapping.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.Favorite;
import com.branenex.app.data.db.LocalDatabase;

public final class FavoriteUpdateAdapter extends EntityDeletionOrUpdateAdapter<Favorite> {
   public FavoriteUpdateAdapter(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // OR ABORT makes a constraint conflict throw and undo this statement; a uid with no matching
      // row changes nothing.
      return "UPDATE OR ABORT `favorite` SET `uid` = ?,`articleId` = ?,`title` = ?,`summary` = ?,`thumb` = ?,`aupFile` = ?,`createdAt` = ?,`readTime` = ? WHERE `uid` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Favorite favorite) {
      statement.bindLong(1, favorite.getUid());
      if (favorite.getArticleId() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, favorite.getArticleId());
      }

      if (favorite.getTitle() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, favorite.getTitle());
      }

      if (favorite.getSummary() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, favorite.getSummary());
      }

      if (favorite.getThumb() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, favorite.getThumb());
      }

      if (favorite.getAupFile() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, favorite.getAupFile());
      }

      statement.bindLong(7, favorite.getCreatedAt());
      statement.bindLong(8, favorite.getReadTime());
      // uid is bound a second time for the WHERE clause, so the row is found by its current uid; a
      // uid of 0 here is matched as 0, not NULL.
      statement.bindLong(9, favorite.getUid());
   }
}
