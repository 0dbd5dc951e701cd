/*
 * Supplies the shared statement that deletes download rows whose completed flag is stored as 0,
 * used by DownloadDaoImpl.deleteIncomplete.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.branenex.app.data.db.LocalDatabase;

public final class DownloadDeleteIncompleteQuery extends SharedSQLiteStatement {
   public DownloadDeleteIncompleteQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "Delete from download where completed=0";
   }
}
