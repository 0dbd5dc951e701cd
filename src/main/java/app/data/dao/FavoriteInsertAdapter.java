/*
 * Turns a Favorite into the eight parameters of an INSERT OR ABORT on the favorite table, in the
 * column order uid, articleId, title, summary, thumb, aupFile, createdAt, readTime.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.Favorite;
import com.branenex.app.data.db.LocalDatabase;

public final class FavoriteInsertAdapter extends EntityInsertionAdapter<Favorite> {
   public FavoriteInsertAdapter(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // nullif(?, 0) stores NULL for a uid of 0 and the given value otherwise, so 0 becomes NULL
      // and 7 stays 7; OR ABORT makes a conflicting row throw.
      return "INSERT OR ABORT INTO `favorite` (`uid`,`articleId`,`title`,`summary`,`thumb`,`aupFile`,`createdAt`,`readTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Favorite favorite) {
      // uid, createdAt and readTime are bound as longs with no null check.
      statement.bindLong(1, favorite.getUid());
      // Null text fields go through bindNull because Android's bindString rejects null.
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
   }
}
