package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import androidx.room.SharedSQLiteStatement;

/**
 * Removes every row from product_info.
 */
public final class ProductInfoDeleteAllQuery extends SharedSQLiteStatement {
   public ProductInfoDeleteAllQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM product_info";
   }
}
