/*
 * Runs Download reads and writes on the Room database passed to the constructor. Each write begins
 * a transaction, runs one adapter or shared statement, marks the transaction successful and ends
 * it in a finally block, so an exception rolls the work back. Each read borrows a pooled
 * RoomSQLiteQuery, runs it on the calling thread, and maps every cursor row to a new Download. It
 * then closes the cursor and releases the query in finally. Every method first asserts that it is
 * not inside a suspending transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.Download;
import com.branenex.app.data.db.LocalDatabase;

import java.util.ArrayList;

public final class DownloadDaoImpl implements DownloadDao {
   /**
    * The database that all statements and transactions run on; the adapters and queries below are
    * built on this same instance, so their work joins the transactions opened here.
    */
   public final RoomDatabase database;
   public final DownloadDeleteAdapter deleteAdapter;
   public final DownloadDeleteAllQuery deleteAllQuery;
   public final DownloadDeleteIncompleteQuery deleteIncompleteQuery;
   /**
    * Uses INSERT OR IGNORE, so inserting a Download that conflicts with a stored row leaves the
    * stored row as it was.
    */
   public final DownloadInsertAdapter insertAdapter;
   public final DownloadUpdateAdapter updateAdapter;

   /**
    * Builds every adapter and shared statement from the one database passed in, so each of them
    * runs inside the transactions this class begins.
    */
   public DownloadDaoImpl(LocalDatabase database) {
      this.database = database;
      this.insertAdapter = new DownloadInsertAdapter(database);
      this.deleteAdapter = new DownloadDeleteAdapter(database);
      this.updateAdapter = new DownloadUpdateAdapter(database);
      this.deleteIncompleteQuery = new DownloadDeleteIncompleteQuery(database);
      this.deleteAllQuery = new DownloadDeleteAllQuery(database);
   }

   /**
    * Deletes the row whose aupFile equals the given Download's aupFile; the adapter's handle binds
    * that value and runs the DELETE, and nothing changes if no row matches.
    */
   @Override
   public void delete(Download download) {
      // Room throws here when called from within a suspending transaction, where this synchronous
      // access would run outside that transaction.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.deleteAdapter.handle(download);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Empties the download table with one shared DELETE statement, which is borrowed before the
    * transaction and handed back after it ends.
    */
   @Override
   public void deleteAll() {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      // acquire hands out the compiled shared statement; every acquire must be matched by the
      // release in finally so the statement can be reused by later calls.
      SupportSQLiteStatement statement = this.deleteAllQuery.acquire();
      db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         // Only reached when executeUpdateDelete() succeeds, so a failed delete rolls back.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // Runs after endTransaction, even when the delete throws.
         this.deleteAllQuery.release(statement);
      }

   }

   /**
    * Removes each row stored with completed=0, which is how insert and update write a false flag;
    * rows written with true (1) stay.
    */
   @Override
   public void deleteIncomplete() {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteIncompleteQuery.acquire();
      db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteIncompleteQuery.release(statement);
      }

   }

   /**
    * Returns a new list of every row whose aupFile equals the argument; the list is empty when
    * nothing matches.
    */
   @Override
   public ArrayList findByAupFile(String aupFile) {
      String sql = "Select * from download where aupFile=?";
      // Borrows a pooled query sized for one argument; it must be released in finally to go back
      // to the pool.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
      // A null argument binds SQL NULL, and aupFile=NULL is never true in SQL, so a null argument
      // yields an empty list.
      if (aupFile == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, aupFile);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = this.database.query(query);

      ArrayList list;
      try {
         // Column positions are looked up once by name before the loop; a missing column throws
         // here, before any row is read.
         int aupFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aupFile");
         int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
         int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
         int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
         int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
         // getCount sizes the list up front so it does not grow while rows are added.
         list = new ArrayList(cursor.getCount());

         while (cursor.moveToNext()) {
            String storedAupFile;
            // Each text column is checked with isNull first so an SQL NULL becomes a Java null in
            // the Download.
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

            // createdAt and completed are read as numbers with no isNull check, unlike the text
            // columns.
            long createdAt = cursor.getLong(createdAtIndex);
            boolean completed;
            // completed is stored as an integer; any non-zero value reads as true, so 1 gives true
            // and 0 gives false.
            if (cursor.getInt(completedIndex) != 0) {
               completed = true;
            } else {
               completed = false;
            }

            // Argument order must match the Download constructor: aupFile, url, title, thumb,
            // size, createdAt, completed.
            list.add(new Download(storedAupFile, url, title, thumb, size, createdAt, completed));
         }
      } finally {
         // The cursor is closed and the query returned to the pool even when mapping a row throws.
         cursor.close();
         query.release();
      }

      return list;
   }

   /**
    * Returns every row, newest createdAt first; each row is mapped column by column exactly as in
    * findByAupFile.
    */
   @Override
   public ArrayList getAll() {
      String sql = "Select * from download order by createdAt DESC";
      // The query is sized for zero arguments because the SQL has no placeholder.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = this.database.query(query);

      ArrayList list;
      try {
         int aupFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aupFile");
         int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
         int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
         int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
         int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
         // Presized from getCount, as in findByAupFile.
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
            // Any non-zero stored value maps to true.
            if (cursor.getInt(completedIndex) != 0) {
               completed = true;
            } else {
               completed = false;
            }

            list.add(new Download(aupFile, url, title, thumb, size, createdAt, completed));
         }
      } finally {
         // Released in finally so an exception while mapping still frees the cursor and the pooled
         // query.
         cursor.close();
         query.release();
      }

      return list;
   }

   /**
    * Returns rows stored with completed=1, the value insert and update write for true; with no
    * ORDER BY, row order is left to SQLite.
    */
   @Override
   public ArrayList getCompleted() {
      String sql = "Select * from download where completed=1";
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = this.database.query(query);

      ArrayList list;
      try {
         int aupFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aupFile");
         int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
         int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
         int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
         int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
         // Presized from getCount; stays empty when no row is completed.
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
            // Every row here has completed=1, so this branch always yields true for rows this
            // query returns.
            if (cursor.getInt(completedIndex) != 0) {
               completed = true;
            } else {
               completed = false;
            }

            list.add(new Download(aupFile, url, title, thumb, size, createdAt, completed));
         }
      } finally {
         // Closed and released even when mapping throws.
         cursor.close();
         query.release();
      }

      return list;
   }

   /**
    * Inserts through the adapter's INSERT OR IGNORE; a Download that hits a constraint conflict is
    * dropped without error and the transaction still commits.
    */
   @Override
   public void insert(Download download) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.insertAdapter.insert(download);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Rewrites every column of the row whose aupFile matches the given Download; with no matching
    * row nothing changes.
    */
   @Override
   public void update(Download download) {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      db.beginTransaction();

      try {
         // UPDATE OR ABORT makes a constraint conflict throw here, which skips
         // setTransactionSuccessful so endTransaction rolls back.
         this.updateAdapter.handle(download);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }
}
