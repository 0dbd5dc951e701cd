/*
 * Supplies the shared, reusable statement that deletes every row of the download table, used by
 * DownloadDaoImpl.deleteAll.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.branenex.app.data.db.LocalDatabase;

public final class DownloadDeleteAllQuery extends SharedSQLiteStatement {
   public DownloadDeleteAllQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "Delete from download";
   }
}
