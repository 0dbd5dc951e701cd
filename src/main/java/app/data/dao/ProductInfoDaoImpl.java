package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.branenex.app.common.model.db.ProductInfo;
import com.branenex.app.data.db.LocalDatabase;

import f4.q_2;
import h4.b_2;
import j4.e;

/**
 * Each write runs in its own transaction; reads build entities from a cursor.
 */
public final class ProductInfoDaoImpl implements ProductInfoDao {
   public final RoomDatabase database;
   public final ProductInfoDeleteAllQuery deleteAllQuery;
   public final ProductInfoDeleteByProductIdQuery deleteByProductIdQuery;
   public final ProductInfoInsertAdapter insertAdapter;
   public final ProductInfoUpdateAdapter updateAdapter;

   /**
    * The statement helpers are built once and reused for every call.
    */
   public ProductInfoDaoImpl(LocalDatabase database) {
      this.database = database;
      this.insertAdapter = new ProductInfoInsertAdapter(database);
      this.updateAdapter = new ProductInfoUpdateAdapter(database);
      this.deleteByProductIdQuery = new ProductInfoDeleteByProductIdQuery(database);
      this.deleteAllQuery = new ProductInfoDeleteAllQuery(database);
   }

   @Override
   public void deleteAll() {
      RoomDatabase db = this.database;
      // The statement is taken before the transaction begins and handed back in finally so it can
      // be reused.
      db.assertNotSuspendingTransaction();
      e statement = this.deleteAllQuery.a();
      db.beginTransaction();

      try {
         statement.y();
         // Marking success before the end call is what commits; an exception in y() skips it and
         // the work rolls back.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAllQuery.c(statement);
      }

   }

   @Override
   public void deleteByProductId(int productId) {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      e statement = this.deleteByProductIdQuery.a();
      // The value is bound before the transaction starts; the same statement is released
      // afterwards.
      statement.F(productId, 1);
      db.beginTransaction();

      try {
         statement.y();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteByProductIdQuery.c(statement);
      }

   }

   @Override
   public ProductInfo findByProductId(int productId) {
      String sql = "select * from product_info where productId=?";
      // The query has one argument, which is bound right after.
      q_2 query = q_2.c(1, sql);
      query.F(productId, 1);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = this.database.query(query);

      ProductInfo info;
      try {
         int idIndex = b_2.a(cursor, "id");
         int productIdIndex = b_2.a(cursor, "productId");
         int lastArticleIdIndex = b_2.a(cursor, "lastArticleId");
         info = null;
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(idIndex);
            int storedProductId = cursor.getInt(productIdIndex);
            String lastArticleId;
            // lastArticleId is the only nullable column read here.
            if (cursor.isNull(lastArticleIdIndex)) {
               lastArticleId = null;
            } else {
               lastArticleId = cursor.getString(lastArticleIdIndex);
            }

            info = new ProductInfo(id, storedProductId, lastArticleId);
         }
      } finally {
         // Cursor and query are released even if reading throws.
         cursor.close();
         query.d();
      }

      return info;
   }

   @Override
   public void insert(ProductInfo productInfo) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.insertAdapter.h(productInfo);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void update(ProductInfo productInfo) {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      db.beginTransaction();

      try {
         this.updateAdapter.e(productInfo);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }
}
