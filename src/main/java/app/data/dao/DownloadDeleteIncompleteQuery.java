package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import f4.s_2;

/**
 * Removes rows marked not completed, matching the 0 written for false.
 */
public final class DownloadDeleteIncompleteQuery extends s_2 {
   public DownloadDeleteIncompleteQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String b() {
      return "Delete from download where completed=0";
   }
}
