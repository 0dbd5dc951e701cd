/*
 * Runs ProductInfo reads and writes on the Room database passed to the constructor, first
 * asserting that no suspending transaction is active. Writes run inside a transaction that is
 * marked successful only after the work returns, so a throw rolls it back. The lookup borrows a
 * pooled query and maps at most one cursor row. Shared statements, cursors and pooled queries are
 * released in finally blocks.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.ProductInfo;
import com.branenex.app.data.db.LocalDatabase;

public final class ProductInfoDaoImpl implements ProductInfoDao {
   public final RoomDatabase database;
   public final ProductInfoDeleteAllQuery deleteAllQuery;
   public final ProductInfoDeleteByProductIdQuery deleteByProductIdQuery;
   public final ProductInfoInsertAdapter insertAdapter;
   public final ProductInfoUpdateAdapter updateAdapter;

   /**
    * Builds every adapter and shared statement on the same database so they all join the
    * transactions begun here.
    */
   public ProductInfoDaoImpl(LocalDatabase database) {
      this.database = database;
      this.insertAdapter = new ProductInfoInsertAdapter(database);
      this.updateAdapter = new ProductInfoUpdateAdapter(database);
      this.deleteByProductIdQuery = new ProductInfoDeleteByProductIdQuery(database);
      this.deleteAllQuery = new ProductInfoDeleteAllQuery(database);
   }

   /**
    * Empties product_info with the shared DELETE statement, acquired before the transaction and
    * released after it ends.
    */
   @Override
   public void deleteAll() {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteAllQuery.acquire();
      db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         // Marking success before the end call commits; a throw in executeUpdateDelete() skips it and
         // the work rolls back.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAllQuery.release(statement);
      }

   }

   /**
    * Deletes every row whose productId equals the argument; zero matches leave the table
    * unchanged.
    */
   @Override
   public void deleteByProductId(int productId) {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteByProductIdQuery.acquire();
      // The acquired statement is shared and reused, so each call binds its parameter again before
      // running it.
      statement.bindLong(1, productId);
      db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // Released after endTransaction, even when the delete throws.
         this.deleteByProductIdQuery.release(statement);
      }

   }

   /**
    * Returns the first row whose productId matches, or null when none does.
    */
   @Override
   public ProductInfo findByProductId(int productId) {
      String sql = "select * from product_info where productId=?";
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
      query.bindLong(1, productId);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = this.database.query(query);

      ProductInfo info;
      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
         int lastArticleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastArticleId");
         // info stays null unless moveToFirst finds a row; any rows after the first are ignored.
         info = null;
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(idIndex);
            // productId is read back from the row rather than reusing the argument.
            int storedProductId = cursor.getInt(productIdIndex);
            String lastArticleId;
            // lastArticleId is the only column checked for NULL; id and productId are read as
            // numbers.
            if (cursor.isNull(lastArticleIdIndex)) {
               lastArticleId = null;
            } else {
               lastArticleId = cursor.getString(lastArticleIdIndex);
            }

            info = new ProductInfo(id, storedProductId, lastArticleId);
         }
      } finally {
         cursor.close();
         query.release();
      }

      return info;
   }

   /**
    * Inserts through INSERT OR REPLACE, so a row that conflicts with an existing one replaces it
    * instead of throwing.
    */
   @Override
   public void insert(ProductInfo productInfo) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.insertAdapter.insert(productInfo);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Rewrites the row whose id matches the given ProductInfo's id; a conflict aborts and throws
    * before setTransactionSuccessful, so the transaction rolls back.
    */
   @Override
   public void update(ProductInfo productInfo) {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      db.beginTransaction();

      try {
         this.updateAdapter.handle(productInfo);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }
}
