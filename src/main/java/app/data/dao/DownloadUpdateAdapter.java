package app.data.dao;

import com.branenex.app.common.model.db.Download;
import com.branenex.app.data.db.LocalDatabase;

import f4.h_2;
import j4.e;

/**
 * Updates every column of a download row, matched by aupFile.
 */
public final class DownloadUpdateAdapter extends h_2 {
   public DownloadUpdateAdapter(LocalDatabase database) {
      super(database);
   }

   @Override
   public String b() {
      return "UPDATE OR ABORT `download` SET `aupFile` = ?,`url` = ?,`title` = ?,`thumb` = ?,`size` = ?,`createdAt` = ?,`completed` = ? WHERE `aupFile` = ?";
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

      statement.F(download.getCreatedAt(), 6);
      int completed;
      // Same 1/0 encoding as the insert, so completed filters agree for both paths.
      if (download.getCompleted()) {
         completed = 1;
      } else {
         completed = 0;
      }

      long completedValue = (long)completed;
      statement.F(completedValue, 7);
      // The primary key is bound again for the WHERE clause.
      if (download.getAupFile() == null) {
         statement.d0(8);
      } else {
         statement.t(8, download.getAupFile());
      }

   }
}
