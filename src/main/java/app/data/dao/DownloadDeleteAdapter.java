/*
 * Binds a Download's aupFile as the single parameter of a DELETE on the download table, removing
 * the row with that aupFile when DownloadDaoImpl.delete calls handle.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.Download;
import com.branenex.app.data.db.LocalDatabase;

public final class DownloadDeleteAdapter extends EntityDeletionOrUpdateAdapter<Download> {
   public DownloadDeleteAdapter(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM `download` WHERE `aupFile` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Download download) {
      // A null aupFile binds NULL, which matches no row.
      if (download.getAupFile() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, download.getAupFile());
      }

   }
}
