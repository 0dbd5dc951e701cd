/*
 * Turns a ProductInfo into the four parameters of an UPDATE OR ABORT that rewrites id, productId
 * and lastArticleId of the product_info row selected by id.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.ProductInfo;
import com.branenex.app.data.db.LocalDatabase;

public final class ProductInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter<ProductInfo> {
   public ProductInfoUpdateAdapter(LocalDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // OR ABORT makes a constraint conflict throw and undo the statement.
      return "UPDATE OR ABORT `product_info` SET `id` = ?,`productId` = ?,`lastArticleId` = ? WHERE `id` = ?";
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

      // id is bound again for the WHERE clause; an id with no stored row updates nothing.
      statement.bindLong(4, info.getId());
   }
}
