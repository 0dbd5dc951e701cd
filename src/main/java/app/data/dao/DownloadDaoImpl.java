package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.branenex.app.common.model.db.Download;
import com.branenex.app.data.db.LocalDatabase;

import java.util.ArrayList;

import f4.q_2;
import h4.b_2;
import j4.e;

/**
 * Each write runs in its own transaction; the three read methods share the same row mapping.
 */
public final class DownloadDaoImpl implements DownloadDao {
   public final RoomDatabase database;
   public final DownloadDeleteAdapter deleteAdapter;
   public final DownloadDeleteAllQuery deleteAllQuery;
   public final DownloadDeleteIncompleteQuery deleteIncompleteQuery;
   public final DownloadInsertAdapter insertAdapter;
   public final DownloadUpdateAdapter updateAdapter;

   /**
    * Helpers are created once per DAO and reused.
    */
   public DownloadDaoImpl(LocalDatabase database) {
      this.database = database;
      this.insertAdapter = new DownloadInsertAdapter(database);
      this.deleteAdapter = new DownloadDeleteAdapter(database);
      this.updateAdapter = new DownloadUpdateAdapter(database);
      this.deleteIncompleteQuery = new DownloadDeleteIncompleteQuery(database);
      this.deleteAllQuery = new DownloadDeleteAllQuery(database);
   }

   @Override
   public void delete(Download download) {
      // The adapter deletes by aupFile; nothing is removed if the key is absent.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.deleteAdapter.e(download);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void deleteAll() {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      e statement = this.deleteAllQuery.a();
      // The statement is acquired first, run inside the transaction, and released in finally.
      db.beginTransaction();

      try {
         statement.y();
         // Only reached when y() succeeds, so a failed delete rolls back.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAllQuery.c(statement);
      }

   }

   @Override
   public void deleteIncomplete() {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      e statement = this.deleteIncompleteQuery.a();
      // Same order as deleteAll: acquire, run in transaction, mark success, end, release.
      db.beginTransaction();

      try {
         statement.y();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteIncompleteQuery.c(statement);
      }

   }

   @Override
   public ArrayList findByAupFile(String aupFile) {
      String sql = "Select * from download where aupFile=?";
      q_2 query = q_2.c(1, sql);
      // A null aupFile binds NULL; "= NULL" matches no row, so the result is empty.
      if (aupFile == null) {
         query.d0(1);
      } else {
         query.t(1, aupFile);
      }

      this.database.assertNotSuspendingTransaction();
      // The column indexes are looked up by name, so the mapping does not depend on the select *
      // column order.
      Cursor cursor = this.database.query(query);

      ArrayList list;
      try {
         int aupFileIndex = b_2.a(cursor, "aupFile");
         int urlIndex = b_2.a(cursor, "url");
         int titleIndex = b_2.a(cursor, "title");
         int thumbIndex = b_2.a(cursor, "thumb");
         int sizeIndex = b_2.a(cursor, "size");
         int createdAtIndex = b_2.a(cursor, "createdAt");
         int completedIndex = b_2.a(cursor, "completed");
         // The cursor row count is used as the starting capacity.
         list = new ArrayList(cursor.getCount());

         while (cursor.moveToNext()) {
            String storedAupFile;
            if (cursor.isNull(aupFileIndex)) {
               storedAupFile = null;
            } else {
               storedAupFile = cursor.getString(aupFileIndex);
            }

            String url;
            if (cursor.isNull(urlIndex)) {
               url = null;
            } else {
               url = cursor.getString(urlIndex);
            }

            String title;
            if (cursor.isNull(titleIndex)) {
               title = null;
            } else {
               title = cursor.getString(titleIndex);
            }

            String thumb;
            if (cursor.isNull(thumbIndex)) {
               thumb = null;
            } else {
               thumb = cursor.getString(thumbIndex);
            }

            String size;
            if (cursor.isNull(sizeIndex)) {
               size = null;
            } else {
               size = cursor.getString(sizeIndex);
            }

            long createdAt = cursor.getLong(createdAtIndex);
            boolean completed;
            // Any nonzero stored value reads as completed, not only 1.
            if (cursor.getInt(completedIndex) != 0) {
               completed = true;
            } else {
               completed = false;
            }

            list.add(new Download(storedAupFile, url, title, thumb, size, createdAt, completed));
         }
      } finally {
         // Always closed, even when a row fails to map.
         cursor.close();
         query.d();
      }

      return list;
   }

   @Override
   public ArrayList getAll() {
      String sql = "Select * from download order by createdAt DESC";
      q_2 query = q_2.c(0, sql);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = this.database.query(query);

      ArrayList list;
      try {
         int aupFileIndex = b_2.a(cursor, "aupFile");
         int urlIndex = b_2.a(cursor, "url");
         int titleIndex = b_2.a(cursor, "title");
         int thumbIndex = b_2.a(cursor, "thumb");
         int sizeIndex = b_2.a(cursor, "size");
         int createdAtIndex = b_2.a(cursor, "createdAt");
         int completedIndex = b_2.a(cursor, "completed");
         list = new ArrayList(cursor.getCount());

         while (cursor.moveToNext()) {
            String aupFile;
            if (cursor.isNull(aupFileIndex)) {
               aupFile = null;
            } else {
               aupFile = cursor.getString(aupFileIndex);
            }

            String url;
            if (cursor.isNull(urlIndex)) {
               url = null;
            } else {
               url = cursor.getString(urlIndex);
            }

            String title;
            if (cursor.isNull(titleIndex)) {
               title = null;
            } else {
               title = cursor.getString(titleIndex);
            }

            String thumb;
            if (cursor.isNull(thumbIndex)) {
               thumb = null;
            } else {
               thumb = cursor.getString(thumbIndex);
            }

            String size;
            if (cursor.isNull(sizeIndex)) {
               size = null;
            } else {
               size = cursor.getString(sizeIndex);
            }

            long createdAt = cursor.getLong(createdAtIndex);
            boolean completed;
            if (cursor.getInt(completedIndex) != 0) {
               completed = true;
            } else {
               completed = false;
            }

            list.add(new Download(aupFile, url, title, thumb, size, createdAt, completed));
         }
      } finally {
         cursor.close();
         query.d();
      }

      return list;
   }

   @Override
   public ArrayList getCompleted() {
      String sql = "Select * from download where completed=1";
      q_2 query = q_2.c(0, sql);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = this.database.query(query);

      ArrayList list;
      try {
         int aupFileIndex = b_2.a(cursor, "aupFile");
         int urlIndex = b_2.a(cursor, "url");
         int titleIndex = b_2.a(cursor, "title");
         int thumbIndex = b_2.a(cursor, "thumb");
         int sizeIndex = b_2.a(cursor, "size");
         int createdAtIndex = b_2.a(cursor, "createdAt");
         int completedIndex = b_2.a(cursor, "completed");
         list = new ArrayList(cursor.getCount());

         while (cursor.moveToNext()) {
            String aupFile;
            if (cursor.isNull(aupFileIndex)) {
               aupFile = null;
            } else {
               aupFile = cursor.getString(aupFileIndex);
            }

            String url;
            if (cursor.isNull(urlIndex)) {
               url = null;
            } else {
               url = cursor.getString(urlIndex);
            }

            String title;
            if (cursor.isNull(titleIndex)) {
               title = null;
            } else {
               title = cursor.getString(titleIndex);
            }

            String thumb;
            if (cursor.isNull(thumbIndex)) {
               thumb = null;
            } else {
               thumb = cursor.getString(thumbIndex);
            }

            String size;
            if (cursor.isNull(sizeIndex)) {
               size = null;
            } else {
               size = cursor.getString(sizeIndex);
            }

            long createdAt = cursor.getLong(createdAtIndex);
            boolean completed;
            if (cursor.getInt(completedIndex) != 0) {
               completed = true;
            } else {
               completed = false;
            }

            list.add(new Download(aupFile, url, title, thumb, size, createdAt, completed));
         }
      } finally {
         cursor.close();
         query.d();
      }

      return list;
   }

   @Override
   public void insert(Download download) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.insertAdapter.h(download);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void update(Download download) {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      db.beginTransaction();

      try {
         this.updateAdapter.e(download);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }
}
