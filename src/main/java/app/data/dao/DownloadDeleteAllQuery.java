package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import f4.s_2;

/**
 * Removes every row from download.
 */
public final class DownloadDeleteAllQuery extends s_2 {
   public DownloadDeleteAllQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String b() {
      return "Delete from download";
   }
}
