/*
 * Turns a Download into the eight parameters of an UPDATE on the download table that rewrites all
 * seven columns of the row whose aupFile matches. Parameters 1 to 7 follow the same order and null
 * handling as the insert adapter, and parameter 8 selects the row.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.Download;
import com.branenex.app.data.db.LocalDatabase;

public final class DownloadUpdateAdapter extends EntityDeletionOrUpdateAdapter<Download> {
   public DownloadUpdateAdapter(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // OR ABORT makes a constraint conflict throw and undo this statement's changes; a key with
      // no stored row updates nothing and does not throw.
      return "UPDATE OR ABORT `download` SET `aupFile` = ?,`url` = ?,`title` = ?,`thumb` = ?,`size` = ?,`createdAt` = ?,`completed` = ? WHERE `aupFile` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Download download) {
      // Null text values go through bindNull because Android's bindString rejects null.
      if (download.getAupFile() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, download.getAupFile());
      }

      if (download.getUrl() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, download.getUrl());
      }

      if (download.getTitle() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, download.getTitle());
      }

      if (download.getThumb() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, download.getThumb());
      }

      if (download.getSize() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, download.getSize());
      }

      statement.bindLong(6, download.getCreatedAt());
      int completed;
      // true binds 1 and false binds 0, matching the insert adapter.
      if (download.getCompleted()) {
         completed = 1;
      } else {
         completed = 0;
      }

      long completedValue = (long)completed;
      statement.bindLong(7, completedValue);
      // The primary key is bound again for the WHERE clause.
      if (download.getAupFile() == null) {
         // A null aupFile binds NULL here, so the WHERE clause matches no row and nothing is
         // updated.
         statement.bindNull(8);
      } else {
         statement.bindString(8, download.getAupFile());
      }

   }
}
