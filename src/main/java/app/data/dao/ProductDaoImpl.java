package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.branenex.app.common.model.db.Product;
import com.branenex.app.data.db.LocalDatabase;

import converters.CategoryIdsConverter;
import converters.SamplesConverter;
import f4.q_2;
import h4.b_2;
import j4.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for the product table; the two converters are shared by the adapters and the
 * read methods.
 */
public final class ProductDaoImpl implements ProductDao {
    public final RoomDatabase __db;
    public final ProductInsertionAdapter __insertionAdapterOfProduct;
    public final ProductUpdateAdapter __updateAdapterOfProduct;
    public final ProductDeleteAllStatement __preparedStmtOfDeleteAll;
    /**
     * Joins and splits the categoryId list column; the adapters reach it through this DAO.
     */
    public final CategoryIdsConverter categoryIdsConverter = new CategoryIdsConverter();
    /**
     * Turns the samples column to and from JSON; the adapters reach it through this DAO.
     */
    public final SamplesConverter samplesConverter = new SamplesConverter();

    @Override
    public final void insert(List<Product> products) {
        // Room's pre-write check runs before the transaction opens.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfProduct.g(products);
            // Only reached when every product bound and inserted; otherwise the whole batch is
            // rolled back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public final void update(Product product) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // Updates the row whose pId matches; a product with no stored row changes nothing.
            this.__updateAdapterOfProduct.e(product);
            // Reached only if the update did not throw, so a constraint abort leaves the
            // transaction to roll back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The shared delete statement is taken before the transaction and always returned in
        // finally.
        e _stmt = this.__preparedStmtOfDeleteAll.a();
        this.__db.beginTransaction();

        try {
            _stmt.y();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Returned after ending the transaction so the pooled statement survives a failed
            // delete.
            this.__preparedStmtOfDeleteAll.c(_stmt);
        }

    }

    @Override
    public final ArrayList getByCategoryId(int id) {
        // Products come through the link table, so one linked to the category twice would appear
        // twice, though the unique index prevents such pairs.
        String _sql = "Select product.* from product join category_product cp on product.pId = cp.productId  where cp.categoryId=? order by product.issueNumber desc";
        // One parameter slot, filled with the category id below.
        q_2 _statement = q_2.c(1, _sql);
        _statement.F(id, 1);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement);

        try {
            int _cursorIndexOfPId = b_2.a(_cursor, "pId");
            int _cursorIndexOfSku = b_2.a(_cursor, "sku");
            int _cursorIndexOfName = b_2.a(_cursor, "name");
            int _cursorIndexOfPImage = b_2.a(_cursor, "pImage");
            int _cursorIndexOfCategoryId = b_2.a(_cursor, "categoryId");
            int _cursorIndexOfDownloadUrl = b_2.a(_cursor, "downloadUrl");
            int _cursorIndexOfSampleDownloadUrl = b_2.a(_cursor, "sampleDownloadUrl");
            int _cursorIndexOfSize = b_2.a(_cursor, "size");
            int _cursorIndexOfRevision = b_2.a(_cursor, "revision");
            int _cursorIndexOfYear = b_2.a(_cursor, "year");
            int _cursorIndexOfSamples = b_2.a(_cursor, "samples");
            int _cursorIndexOfIssueNumber = b_2.a(_cursor, "issueNumber");
            int _cursorIndexOfWebUrl = b_2.a(_cursor, "webUrl");
            // Column indexes are looked up once by name, so the SELECT column order does not
            // matter.
            ArrayList _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                int _item1 = _cursor.getInt(_cursorIndexOfPId);
                String _item2;
                if (_cursor.isNull(_cursorIndexOfSku)) {
                    _item2 = null;
                } else {
                    _item2 = _cursor.getString(_cursorIndexOfSku);
                }

                String _item3;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item3 = null;
                } else {
                    _item3 = _cursor.getString(_cursorIndexOfName);
                }

                String _item4;
                if (_cursor.isNull(_cursorIndexOfPImage)) {
                    _item4 = null;
                } else {
                    _item4 = _cursor.getString(_cursorIndexOfPImage);
                }

                String _tmp;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCategoryId);
                }

                // The stored id string is split back into a list; a NULL column is passed through
                // to the converter as null.
                ArrayList _item5 = ProductDaoImpl.this.categoryIdsConverter.splitIds(_tmp);
                String _item6;
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _item6 = null;
                } else {
                    _item6 = _cursor.getString(_cursorIndexOfDownloadUrl);
                }

                String _item7;
                if (_cursor.isNull(_cursorIndexOfSampleDownloadUrl)) {
                    _item7 = null;
                } else {
                    _item7 = _cursor.getString(_cursorIndexOfSampleDownloadUrl);
                }

                String _item8;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _item8 = null;
                } else {
                    _item8 = _cursor.getString(_cursorIndexOfSize);
                }

                int _item9 = _cursor.getInt(_cursorIndexOfRevision);
                String _item10;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _item10 = null;
                } else {
                    _item10 = _cursor.getString(_cursorIndexOfYear);
                }

                String _tmp2;
                if (_cursor.isNull(_cursorIndexOfSamples)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfSamples);
                }

                // The samples JSON is parsed back to a list; a NULL column, as left by a failed
                // serialization on write, is passed as null.
                List _item11 = ProductDaoImpl.this.samplesConverter.toSamples(_tmp2);
                int _item12 = _cursor.getInt(_cursorIndexOfIssueNumber);
                String _item13;
                if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                    _item13 = null;
                } else {
                    _item13 = _cursor.getString(_cursorIndexOfWebUrl);
                }

                Product _item = new Product(_item1, _item2, _item3, _item4, _item5, _item6, _item7, _item8, _item9, _item10, _item11, _item12, _item13);
                _result.add(_item);
            }

            return _result;
        } finally {
            // Cursor and query are released even if converting a row throws.
            _cursor.close();
            _statement.d();
        }
    }

    @Override
    public final ArrayList getBySku(String sku) {
        String _sql = "Select * from product where sku=?";
        q_2 _statement = q_2.c(1, _sql);
        // A null sku is bound as NULL, which matches no row.
        if (sku == null) {
            _statement.d0(1);
        } else {
            _statement.t(1, sku);
        }

        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement);

        try {
            int _cursorIndexOfPId = b_2.a(_cursor, "pId");
            int _cursorIndexOfSku = b_2.a(_cursor, "sku");
            int _cursorIndexOfName = b_2.a(_cursor, "name");
            int _cursorIndexOfPImage = b_2.a(_cursor, "pImage");
            int _cursorIndexOfCategoryId = b_2.a(_cursor, "categoryId");
            int _cursorIndexOfDownloadUrl = b_2.a(_cursor, "downloadUrl");
            int _cursorIndexOfSampleDownloadUrl = b_2.a(_cursor, "sampleDownloadUrl");
            int _cursorIndexOfSize = b_2.a(_cursor, "size");
            int _cursorIndexOfRevision = b_2.a(_cursor, "revision");
            int _cursorIndexOfYear = b_2.a(_cursor, "year");
            int _cursorIndexOfSamples = b_2.a(_cursor, "samples");
            int _cursorIndexOfIssueNumber = b_2.a(_cursor, "issueNumber");
            int _cursorIndexOfWebUrl = b_2.a(_cursor, "webUrl");
            // Several rows can come back, since sku has no unique constraint here.
            ArrayList _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                int _item1 = _cursor.getInt(_cursorIndexOfPId);
                String _item2;
                if (_cursor.isNull(_cursorIndexOfSku)) {
                    _item2 = null;
                } else {
                    _item2 = _cursor.getString(_cursorIndexOfSku);
                }

                String _item3;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item3 = null;
                } else {
                    _item3 = _cursor.getString(_cursorIndexOfName);
                }

                String _item4;
                if (_cursor.isNull(_cursorIndexOfPImage)) {
                    _item4 = null;
                } else {
                    _item4 = _cursor.getString(_cursorIndexOfPImage);
                }

                String _tmp;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCategoryId);
                }

                // Split the joined category ids back into a list.
                ArrayList _item5 = ProductDaoImpl.this.categoryIdsConverter.splitIds(_tmp);
                String _item6;
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _item6 = null;
                } else {
                    _item6 = _cursor.getString(_cursorIndexOfDownloadUrl);
                }

                String _item7;
                if (_cursor.isNull(_cursorIndexOfSampleDownloadUrl)) {
                    _item7 = null;
                } else {
                    _item7 = _cursor.getString(_cursorIndexOfSampleDownloadUrl);
                }

                String _item8;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _item8 = null;
                } else {
                    _item8 = _cursor.getString(_cursorIndexOfSize);
                }

                int _item9 = _cursor.getInt(_cursorIndexOfRevision);
                String _item10;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _item10 = null;
                } else {
                    _item10 = _cursor.getString(_cursorIndexOfYear);
                }

                String _tmp2;
                if (_cursor.isNull(_cursorIndexOfSamples)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfSamples);
                }

                // Parse the stored samples JSON, which may be NULL.
                List _item11 = ProductDaoImpl.this.samplesConverter.toSamples(_tmp2);
                int _item12 = _cursor.getInt(_cursorIndexOfIssueNumber);
                String _item13;
                if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                    _item13 = null;
                } else {
                    _item13 = _cursor.getString(_cursorIndexOfWebUrl);
                }

                Product _item = new Product(_item1, _item2, _item3, _item4, _item5, _item6, _item7, _item8, _item9, _item10, _item11, _item12, _item13);
                _result.add(_item);
            }

            return _result;
        } finally {
            // Cursor and query are released even on failure.
            _cursor.close();
            _statement.d();
        }
    }

    @Override
    public final ArrayList getAll() {
        // Ordered by pId so the list order is stable across calls.
        String _sql = "Select * from product order by pId";
        q_2 _statement = q_2.c(0, _sql);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement);

        try {
            int _cursorIndexOfPId = b_2.a(_cursor, "pId");
            int _cursorIndexOfSku = b_2.a(_cursor, "sku");
            int _cursorIndexOfName = b_2.a(_cursor, "name");
            int _cursorIndexOfPImage = b_2.a(_cursor, "pImage");
            int _cursorIndexOfCategoryId = b_2.a(_cursor, "categoryId");
            int _cursorIndexOfDownloadUrl = b_2.a(_cursor, "downloadUrl");
            int _cursorIndexOfSampleDownloadUrl = b_2.a(_cursor, "sampleDownloadUrl");
            int _cursorIndexOfSize = b_2.a(_cursor, "size");
            int _cursorIndexOfRevision = b_2.a(_cursor, "revision");
            int _cursorIndexOfYear = b_2.a(_cursor, "year");
            int _cursorIndexOfSamples = b_2.a(_cursor, "samples");
            int _cursorIndexOfIssueNumber = b_2.a(_cursor, "issueNumber");
            int _cursorIndexOfWebUrl = b_2.a(_cursor, "webUrl");
            ArrayList _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                int _item1 = _cursor.getInt(_cursorIndexOfPId);
                String _item2;
                if (_cursor.isNull(_cursorIndexOfSku)) {
                    _item2 = null;
                } else {
                    _item2 = _cursor.getString(_cursorIndexOfSku);
                }

                String _item3;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item3 = null;
                } else {
                    _item3 = _cursor.getString(_cursorIndexOfName);
                }

                String _item4;
                if (_cursor.isNull(_cursorIndexOfPImage)) {
                    _item4 = null;
                } else {
                    _item4 = _cursor.getString(_cursorIndexOfPImage);
                }

                String _tmp;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCategoryId);
                }

                // Split the joined category ids back into a list.
                ArrayList _item5 = ProductDaoImpl.this.categoryIdsConverter.splitIds(_tmp);
                String _item6;
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _item6 = null;
                } else {
                    _item6 = _cursor.getString(_cursorIndexOfDownloadUrl);
                }

                String _item7;
                if (_cursor.isNull(_cursorIndexOfSampleDownloadUrl)) {
                    _item7 = null;
                } else {
                    _item7 = _cursor.getString(_cursorIndexOfSampleDownloadUrl);
                }

                String _item8;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _item8 = null;
                } else {
                    _item8 = _cursor.getString(_cursorIndexOfSize);
                }

                int _item9 = _cursor.getInt(_cursorIndexOfRevision);
                String _item10;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _item10 = null;
                } else {
                    _item10 = _cursor.getString(_cursorIndexOfYear);
                }

                String _tmp2;
                if (_cursor.isNull(_cursorIndexOfSamples)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfSamples);
                }

                // Parse the stored samples JSON, which may be NULL.
                List _item11 = ProductDaoImpl.this.samplesConverter.toSamples(_tmp2);
                int _item12 = _cursor.getInt(_cursorIndexOfIssueNumber);
                String _item13;
                if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                    _item13 = null;
                } else {
                    _item13 = _cursor.getString(_cursorIndexOfWebUrl);
                }

                Product _item = new Product(_item1, _item2, _item3, _item4, _item5, _item6, _item7, _item8, _item9, _item10, _item11, _item12, _item13);
                _result.add(_item);
            }

            return _result;
        } finally {
            // Cursor and query are released even on failure.
            _cursor.close();
            _statement.d();
        }
    }

    public ProductDaoImpl(LocalDatabase __db) {
        this.__db = __db;
        // The adapters get this DAO so they can use its converters; both fields are set in their
        // declarations before this constructor body runs.
        this.__insertionAdapterOfProduct = new ProductInsertionAdapter(this, __db);
        this.__updateAdapterOfProduct = new ProductUpdateAdapter(this, __db);
        this.__preparedStmtOfDeleteAll = new ProductDeleteAllStatement(__db);
    }
}
