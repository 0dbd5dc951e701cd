package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import androidx.room.SharedSQLiteStatement;

/**
 * Removes every row from download.
 */
public final class DownloadDeleteAllQuery extends SharedSQLiteStatement {
   public DownloadDeleteAllQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "Delete from download";
   }
}
