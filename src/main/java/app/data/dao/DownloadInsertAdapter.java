/*
 * Turns a Download into the seven parameters of an INSERT OR IGNORE on the download table. Room
 * compiles createQuery once, and bind fills one parameter per column, in the listed column order,
 * before each insert.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.Download;
import com.branenex.app.data.db.LocalDatabase;

public final class DownloadInsertAdapter extends EntityInsertionAdapter<Download> {
   public DownloadInsertAdapter(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // OR IGNORE skips a row that breaks a constraint without raising an error, so insert gives
      // no signal that a row was dropped.
      return "INSERT OR IGNORE INTO `download` (`aupFile`,`url`,`title`,`thumb`,`size`,`createdAt`,`completed`) VALUES (?,?,?,?,?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Download download) {
      // Null text fields go through bindNull because Android's bindString rejects a null value.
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

      // createdAt is bound as a long with no null check.
      statement.bindLong(6, download.getCreatedAt());
      int completed;
      // The boolean is stored as an integer: true binds 1 and false binds 0, the exact values
      // getCompleted and deleteIncomplete filter on.
      if (download.getCompleted()) {
         completed = 1;
      } else {
         completed = 0;
      }

      long completedValue = (long)completed;
      statement.bindLong(7, completedValue);
   }
}
