package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import f4.s_2;

/**
 * Removes every row from product_info.
 */
public final class ProductInfoDeleteAllQuery extends s_2 {
   public ProductInfoDeleteAllQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String b() {
      return "DELETE FROM product_info";
   }
}
