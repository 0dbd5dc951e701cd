package app.data.dao;

import com.branenex.app.common.model.db.ProductInfo;
import com.branenex.app.data.db.LocalDatabase;

import f4.h_2;
import j4.e;

/**
 * Updates a product_info row in place, matched by its id.
 */
public final class ProductInfoUpdateAdapter extends h_2 {
   public ProductInfoUpdateAdapter(LocalDatabase database) {
      super(database);
   }

   @Override
   public String b() {
      return "UPDATE OR ABORT `product_info` SET `id` = ?,`productId` = ?,`lastArticleId` = ? WHERE `id` = ?";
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

      statement.F(info.getId(), 4);
   }
}
