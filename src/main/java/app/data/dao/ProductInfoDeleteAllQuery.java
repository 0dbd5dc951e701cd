/*
 * Supplies the shared, reusable statement that deletes every row of the product_info table, used
 * by ProductInfoDaoImpl.deleteAll.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.branenex.app.data.db.LocalDatabase;

public final class ProductInfoDeleteAllQuery extends SharedSQLiteStatement {
   public ProductInfoDeleteAllQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM product_info";
   }
}
