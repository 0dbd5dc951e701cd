package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import androidx.room.SharedSQLiteStatement;

/**
 * Removes rows marked not completed, matching the 0 written for false.
 */
public final class DownloadDeleteIncompleteQuery extends SharedSQLiteStatement {
   public DownloadDeleteIncompleteQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "Delete from download where completed=0";
   }
}
