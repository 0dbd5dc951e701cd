/*
 * Supplies the shared statement that deletes product_info rows whose productId equals its one
 * parameter, bound by ProductInfoDaoImpl.deleteByProductId before execution.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.branenex.app.data.db.LocalDatabase;

public final class ProductInfoDeleteByProductIdQuery extends SharedSQLiteStatement {
   public ProductInfoDeleteByProductIdQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "delete from product_info where productId=?";
   }
}
