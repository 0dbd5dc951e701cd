/*
 * Turns a ProductInfo into the three parameters of an insert into product_info: id, productId and
 * lastArticleId, with a null lastArticleId bound as NULL.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.ProductInfo;
import com.branenex.app.data.db.LocalDatabase;

public final class ProductInfoInsertAdapter extends EntityInsertionAdapter<ProductInfo> {
   public ProductInfoInsertAdapter(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // OR REPLACE deletes any row the new one conflicts with before inserting it; nullif turns an
      // id of 0 into NULL, so 0 becomes NULL and 5 stays 5.
      return "INSERT OR REPLACE INTO `product_info` (`id`,`productId`,`lastArticleId`) VALUES (nullif(?, 0),?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, ProductInfo info) {
      statement.bindLong(1, info.getId());
      statement.bindLong(2, info.getProductId());
      if (info.getLastArticleId() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, info.getLastArticleId());
      }

   }
}
