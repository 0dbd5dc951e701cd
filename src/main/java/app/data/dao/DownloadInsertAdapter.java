package app.data.dao;

import com.branenex.app.common.model.db.Download;
import com.branenex.app.data.db.LocalDatabase;

import f4.i_2;
import j4.e;

/**
 * Binds a Download to an insert; a row whose aupFile already exists is skipped, not replaced.
 */
public final class DownloadInsertAdapter extends i_2 {
   public DownloadInsertAdapter(LocalDatabase database) {
      super(database);
   }

   @Override
   public String b() {
      // OR IGNORE means a second insert for the same key leaves the first row unchanged.
      return "INSERT OR IGNORE INTO `download` (`aupFile`,`url`,`title`,`thumb`,`size`,`createdAt`,`completed`) VALUES (?,?,?,?,?,?,?)";
   }

   @Override
   public void d(e statement, Object entity) {
      Download download = (Download)entity;
      if (download.getAupFile() == null) {
         statement.d0(1);
      } else {
         statement.t(1, download.getAupFile());
      }

      if (download.getUrl() == null) {
         statement.d0(2);
      } else {
         statement.t(2, download.getUrl());
      }

      if (download.getTitle() == null) {
         statement.d0(3);
      } else {
         statement.t(3, download.getTitle());
      }

      if (download.getThumb() == null) {
         statement.d0(4);
      } else {
         statement.t(4, download.getThumb());
      }

      if (download.getSize() == null) {
         statement.d0(5);
      } else {
         statement.t(5, download.getSize());
      }

      // The setter takes the value first and the index second.
      statement.F(download.getCreatedAt(), 6);
      int completed;
      // completed is stored as an integer, 1 for true and 0 for false, which the completed=0 and
      // completed=1 queries rely on.
      if (download.getCompleted()) {
         completed = 1;
      } else {
         completed = 0;
      }

      long completedValue = (long)completed;
      statement.F(completedValue, 7);
   }
}
