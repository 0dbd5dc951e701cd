package app.data.dao;

import com.branenex.app.common.model.db.Download;
import com.branenex.app.data.db.LocalDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes a single download row matched by aupFile.
 */
public final class DownloadDeleteAdapter extends EntityDeletionOrUpdateAdapter {
   public DownloadDeleteAdapter(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM `download` WHERE `aupFile` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object entity) {
      Download download = (Download)entity;
      if (download.getAupFile() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, download.getAupFile());
      }

   }
}
