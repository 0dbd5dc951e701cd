/*
 * Maps Product objects to and from the product table through Room. Writes go through
 * ProductInsertionAdapter, ProductUpdateAdapter and the shared ProductDeleteAllStatement, each
 * wrapped in a transaction that commits only when setTransactionSuccessful is reached. The three
 * read methods apply the same row mapping to different queries and use the two converters held
 * here to turn the categoryId and samples text columns back into lists. Both adapters reach those
 * same converters through their reference to this object, so reads and writes share one pair of
 * converter instances.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.Product;
import com.branenex.app.data.db.LocalDatabase;

import converters.CategoryIdsConverter;
import converters.SamplesConverter;

import java.util.ArrayList;
import java.util.List;

public final class ProductDaoImpl implements ProductDao {
    public final RoomDatabase __db;
    public final ProductInsertionAdapter __insertionAdapterOfProduct;
    public final ProductUpdateAdapter __updateAdapterOfProduct;
    public final ProductDeleteAllStatement __preparedStmtOfDeleteAll;
    /**
     * Field initializers run before the constructor body, so this converter exists by the time the
     * adapters that read it are built. On reads it turns the stored categoryId text into a list,
     * and the adapters use it to turn the list back into text.
     */
    public final CategoryIdsConverter categoryIdsConverter = new CategoryIdsConverter();
    /**
     * Shared the same way: toSamples parses the stored samples text on reads, and the adapters
     * write that column with this converter's serializer.
     */
    public final SamplesConverter samplesConverter = new SamplesConverter();

    @Override
    public final void insert(List<Product> products) {
        // Checks that this blocking call is not made from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // All products in the list go in within one transaction; if binding or inserting any of
        // them throws, none are kept.
        this.__db.beginTransaction();

        try {
            // A product that clashes with a stored row replaces that row, because the adapter
            // inserts with OR REPLACE.
            this.__insertionAdapterOfProduct.insert(products);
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
            // handle runs the adapter's UPDATE for this product's pId and returns the number of
            // rows changed, which is dropped here. If no row has that pId, nothing changes and no
            // error is raised.
            this.__updateAdapterOfProduct.handle(product);
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits normally, or rolls back if the UPDATE OR ABORT hit a constraint and threw.
            this.__db.endTransaction();
        }

    }

    @Override
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The compiled DELETE is borrowed from the shared holder and is released in finally once
        // the transaction ends, even on failure.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();

        try {
            // Removes every product row; this statement does not touch the rows in
            // category_product.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }

    }

    @Override
    public final ArrayList getByCategoryId(int id) {
        // The inner join through category_product returns only products linked to the given
        // category, highest issueNumber first. The unique categoryId and productId index keeps a
        // product from appearing twice for one category. The product's own categoryId column plays
        // no part in the match.
        String _sql = "Select product.* from product join category_product cp on product.pId = cp.productId  where cp.categoryId=? order by product.issueNumber desc";
        // One bind argument; the pooled query is returned by release in the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The id fills the only placeholder, which is compared with the link table's categoryId.
        _statement.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement);

        try {
            // Columns are looked up by name. Only product.* is selected, so categoryId below is
            // the product table's own column, not the join table's.
            int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
            int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pImage");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            int _cursorIndexOfSampleDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleDownloadUrl");
            int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
            int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            int _cursorIndexOfSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "samples");
            int _cursorIndexOfIssueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "issueNumber");
            int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
            // Sized to the row count; a category with no links yields an empty list.
            ArrayList _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                // pId, revision and issueNumber are read as ints without a null check; every other
                // column may be NULL and is mapped to null.
                int _tmpPId = _cursor.getInt(_cursorIndexOfPId);
                String _tmpSku;
                if (_cursor.isNull(_cursorIndexOfSku)) {
                    _tmpSku = null;
                } else {
                    _tmpSku = _cursor.getString(_cursorIndexOfSku);
                }

                String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                String _tmpPImage;
                if (_cursor.isNull(_cursorIndexOfPImage)) {
                    _tmpPImage = null;
                } else {
                    _tmpPImage = _cursor.getString(_cursorIndexOfPImage);
                }

                String _categoryIdsText;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _categoryIdsText = null;
                } else {
                    _categoryIdsText = _cursor.getString(_cursorIndexOfCategoryId);
                }

                // The stored text is handed to splitIds even when it is null, so the converter
                // decides what list a NULL column becomes.
                ArrayList _tmpCategoryId = ProductDaoImpl.this.categoryIdsConverter.splitIds(_categoryIdsText);
                String _tmpDownloadUrl;
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _tmpDownloadUrl = null;
                } else {
                    _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                }

                String _tmpSampleDownloadUrl;
                if (_cursor.isNull(_cursorIndexOfSampleDownloadUrl)) {
                    _tmpSampleDownloadUrl = null;
                } else {
                    _tmpSampleDownloadUrl = _cursor.getString(_cursorIndexOfSampleDownloadUrl);
                }

                String _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getString(_cursorIndexOfSize);
                }

                int _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
                String _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getString(_cursorIndexOfYear);
                }

                String _samplesJson;
                if (_cursor.isNull(_cursorIndexOfSamples)) {
                    _samplesJson = null;
                } else {
                    _samplesJson = _cursor.getString(_cursorIndexOfSamples);
                }

                // samples is stored as serialized text and turned back into a list here. Writes
                // use the same converter's serializer, so the two directions must agree on the
                // format.
                List _tmpSamples = ProductDaoImpl.this.samplesConverter.toSamples(_samplesJson);
                int _tmpIssueNumber = _cursor.getInt(_cursorIndexOfIssueNumber);
                String _tmpWebUrl;
                if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                    _tmpWebUrl = null;
                } else {
                    _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
                }

                // The thirteen arguments follow the product column order that both adapters write,
                // so adding or moving a column means changing this call, the other two reads and
                // both adapters.
                Product _item = new Product(_tmpPId, _tmpSku, _tmpName, _tmpPImage, _tmpCategoryId, _tmpDownloadUrl, _tmpSampleDownloadUrl, _tmpSize, _tmpRevision, _tmpYear, _tmpSamples, _tmpIssueNumber, _tmpWebUrl);
                _result.add(_item);
            }

            return _result;
        } finally {
            // The cursor and the pooled query are freed even if a converter throws partway through
            // a row.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList getBySku(String sku) {
        // Returns every row whose sku matches as a list, which is empty when none match.
        String _sql = "Select * from product where sku=?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null sku is bound as NULL. In SQL, sku = NULL is never true, so a null argument always
        // returns an empty list.
        if (sku == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sku);
        }

        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement);

        try {
            // Same column lookups as getByCategoryId; any change to the product columns has to be
            // made in all three reads.
            int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
            int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pImage");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            int _cursorIndexOfSampleDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleDownloadUrl");
            int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
            int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            int _cursorIndexOfSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "samples");
            int _cursorIndexOfIssueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "issueNumber");
            int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
            ArrayList _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                int _tmpPId = _cursor.getInt(_cursorIndexOfPId);
                String _tmpSku;
                if (_cursor.isNull(_cursorIndexOfSku)) {
                    _tmpSku = null;
                } else {
                    _tmpSku = _cursor.getString(_cursorIndexOfSku);
                }

                String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                String _tmpPImage;
                if (_cursor.isNull(_cursorIndexOfPImage)) {
                    _tmpPImage = null;
                } else {
                    _tmpPImage = _cursor.getString(_cursorIndexOfPImage);
                }

                String _categoryIdsText;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _categoryIdsText = null;
                } else {
                    _categoryIdsText = _cursor.getString(_cursorIndexOfCategoryId);
                }

                // Category ids are decoded the same way as in the other two reads.
                ArrayList _tmpCategoryId = ProductDaoImpl.this.categoryIdsConverter.splitIds(_categoryIdsText);
                String _tmpDownloadUrl;
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _tmpDownloadUrl = null;
                } else {
                    _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                }

                String _tmpSampleDownloadUrl;
                if (_cursor.isNull(_cursorIndexOfSampleDownloadUrl)) {
                    _tmpSampleDownloadUrl = null;
                } else {
                    _tmpSampleDownloadUrl = _cursor.getString(_cursorIndexOfSampleDownloadUrl);
                }

                String _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getString(_cursorIndexOfSize);
                }

                int _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
                String _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getString(_cursorIndexOfYear);
                }

                String _samplesJson;
                if (_cursor.isNull(_cursorIndexOfSamples)) {
                    _samplesJson = null;
                } else {
                    _samplesJson = _cursor.getString(_cursorIndexOfSamples);
                }

                // The samples text is parsed by the same converter as in getByCategoryId.
                List _tmpSamples = ProductDaoImpl.this.samplesConverter.toSamples(_samplesJson);
                int _tmpIssueNumber = _cursor.getInt(_cursorIndexOfIssueNumber);
                String _tmpWebUrl;
                if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                    _tmpWebUrl = null;
                } else {
                    _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
                }

                Product _item = new Product(_tmpPId, _tmpSku, _tmpName, _tmpPImage, _tmpCategoryId, _tmpDownloadUrl, _tmpSampleDownloadUrl, _tmpSize, _tmpRevision, _tmpYear, _tmpSamples, _tmpIssueNumber, _tmpWebUrl);
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList getAll() {
        // Every product, ordered by pId ascending.
        String _sql = "Select * from product order by pId";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement);

        try {
            int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
            int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pImage");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            int _cursorIndexOfSampleDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleDownloadUrl");
            int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
            int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            int _cursorIndexOfSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "samples");
            int _cursorIndexOfIssueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "issueNumber");
            int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
            // An empty table gives an empty list.
            ArrayList _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                int _tmpPId = _cursor.getInt(_cursorIndexOfPId);
                String _tmpSku;
                if (_cursor.isNull(_cursorIndexOfSku)) {
                    _tmpSku = null;
                } else {
                    _tmpSku = _cursor.getString(_cursorIndexOfSku);
                }

                String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                String _tmpPImage;
                if (_cursor.isNull(_cursorIndexOfPImage)) {
                    _tmpPImage = null;
                } else {
                    _tmpPImage = _cursor.getString(_cursorIndexOfPImage);
                }

                String _categoryIdsText;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _categoryIdsText = null;
                } else {
                    _categoryIdsText = _cursor.getString(_cursorIndexOfCategoryId);
                }

                // Same category id conversion as in the other reads.
                ArrayList _tmpCategoryId = ProductDaoImpl.this.categoryIdsConverter.splitIds(_categoryIdsText);
                String _tmpDownloadUrl;
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _tmpDownloadUrl = null;
                } else {
                    _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                }

                String _tmpSampleDownloadUrl;
                if (_cursor.isNull(_cursorIndexOfSampleDownloadUrl)) {
                    _tmpSampleDownloadUrl = null;
                } else {
                    _tmpSampleDownloadUrl = _cursor.getString(_cursorIndexOfSampleDownloadUrl);
                }

                String _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getString(_cursorIndexOfSize);
                }

                int _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
                String _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getString(_cursorIndexOfYear);
                }

                String _samplesJson;
                if (_cursor.isNull(_cursorIndexOfSamples)) {
                    _samplesJson = null;
                } else {
                    _samplesJson = _cursor.getString(_cursorIndexOfSamples);
                }

                // Same samples parsing as in the other reads.
                List _tmpSamples = ProductDaoImpl.this.samplesConverter.toSamples(_samplesJson);
                int _tmpIssueNumber = _cursor.getInt(_cursorIndexOfIssueNumber);
                String _tmpWebUrl;
                if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                    _tmpWebUrl = null;
                } else {
                    _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
                }

                // Built with the same thirteen arguments, in the same order, as the other two
                // reads.
                Product _item = new Product(_tmpPId, _tmpSku, _tmpName, _tmpPImage, _tmpCategoryId, _tmpDownloadUrl, _tmpSampleDownloadUrl, _tmpSize, _tmpRevision, _tmpYear, _tmpSamples, _tmpIssueNumber, _tmpWebUrl);
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Passing this lets the insert and update adapters reach the converter fields, which are
     * already set because field initializers run first. The delete statement needs only the
     * database.
     */
    public ProductDaoImpl(LocalDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProduct = new ProductInsertionAdapter(this, __db);
        this.__updateAdapterOfProduct = new ProductUpdateAdapter(this, __db);
        this.__preparedStmtOfDeleteAll = new ProductDeleteAllStatement(__db);
    }
}
