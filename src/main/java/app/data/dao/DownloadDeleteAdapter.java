package app.data.dao;

import com.branenex.app.common.model.db.Download;
import com.branenex.app.data.db.LocalDatabase;

import f4.h_2;
import j4.e;

/**
 * Deletes a single download row matched by aupFile.
 */
public final class DownloadDeleteAdapter extends h_2 {
   public DownloadDeleteAdapter(LocalDatabase database) {
      super(database);
   }

   @Override
   public String b() {
      return "DELETE FROM `download` WHERE `aupFile` = ?";
   }

   @Override
   public void d(e statement, Object entity) {
      Download download = (Download)entity;
      if (download.getAupFile() == null) {
         statement.d0(1);
      } else {
         statement.t(1, download.getAupFile());
      }

   }
}
