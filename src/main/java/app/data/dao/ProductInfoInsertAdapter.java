package app.data.dao;

import com.branenex.app.common.model.db.ProductInfo;
import com.branenex.app.data.db.LocalDatabase;

import f4.i_2;
import j4.e;

/**
 * Binds a ProductInfo to an insert that replaces any conflicting row.
 */
public final class ProductInfoInsertAdapter extends i_2 {
   public ProductInfoInsertAdapter(LocalDatabase database) {
      super(database);
   }

   @Override
   public String b() {
      // nullif turns an id of 0 into NULL, so a new entity with id 0 gets a generated id.
      return "INSERT OR REPLACE INTO `product_info` (`id`,`productId`,`lastArticleId`) VALUES (nullif(?, 0),?,?)";
   }

   @Override
   public void d(e statement, Object entity) {
      ProductInfo info = (ProductInfo)entity;
      statement.F(info.getId(), 1);
      statement.F(info.getProductId(), 2);
      if (info.getLastArticleId() == null) {
         statement.d0(3);
      } else {
         statement.t(3, info.getLastArticleId());
      }

   }
}
