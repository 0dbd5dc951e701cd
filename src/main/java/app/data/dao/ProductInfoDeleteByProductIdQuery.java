package app.data.dao;

import com.branenex.app.data.db.LocalDatabase;

import f4.s_2;

/**
 * Removes every product_info row with the given productId; the caller binds index 1.
 */
public final class ProductInfoDeleteByProductIdQuery extends s_2 {
   public ProductInfoDeleteByProductIdQuery(LocalDatabase database) {
      super(database);
   }

   @Override
   public String b() {
      return "delete from product_info where productId=?";
   }
}
