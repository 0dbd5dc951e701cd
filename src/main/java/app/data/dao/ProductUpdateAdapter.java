/*
 * Binds a Product into an UPDATE that rewrites all thirteen columns of the row whose pId matches.
 * Placeholders 1 to 13 take the new values in the same order and with the same conversions as
 * ProductInsertionAdapter. Placeholder 14 takes the pId for the WHERE clause.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.Product;
import com.branenex.app.common.model.db.SampleContent;
import com.branenex.app.data.db.LocalDatabase;

import converters.SamplesConverter;

import java.util.List;

public final class ProductUpdateAdapter extends EntityDeletionOrUpdateAdapter<Product> {
    /**
     * Gives access to the DAO's converters.
     */
    public final ProductDaoImpl productDao;

    @Override
    public final void bind(SupportSQLiteStatement statement, Product value) {
        // pId is bound here for the SET clause and again at the end for the WHERE clause, so the
        // key is set to its own value.
        statement.bindLong(1, value.getPId());
        if (value.getSku() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getSku());
        }

        if (value.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getName());
        }

        if (value.getPImage() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getPImage());
        }

        // Category ids pass through the DAO's joinIds just as on insert, so both writers store the
        // same text.
        String _tmp = productDao.categoryIdsConverter.joinIds(value.getCategoryId());
        if (_tmp == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, _tmp);
        }

        if (value.getDownloadUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getDownloadUrl());
        }

        if (value.getSampleDownloadUrl() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getSampleDownloadUrl());
        }

        if (value.getSize() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getSize());
        }

        statement.bindLong(9, value.getRevision());
        if (value.getYear() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.getYear());
        }

        final SamplesConverter samplesConverter = productDao.samplesConverter;
        final List<SampleContent> samples = value.getSamples();
        String json = null;
        // samples that fail to serialize are stored as NULL
        try {
            json = samplesConverter.serializer.toJson(samples);
        } catch (Exception ignored) {
        }
        // A null returned by toJson is bound as NULL as well.
        if (json == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, json);
        }
        // issueNumber is always bound as an integer.
        statement.bindLong(12, value.getIssueNumber());
        if (value.getWebUrl() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, value.getWebUrl());
        }
        // Placeholder 14 belongs to WHERE pId; when no row matches, the UPDATE changes nothing.
        statement.bindLong(14, value.getPId());
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw, and
        // ProductDaoImpl.update then rolls its transaction back.
        return "UPDATE OR ABORT `product` SET `pId` = ?,`sku` = ?,`name` = ?,`pImage` = ?,`categoryId` = ?,`downloadUrl` = ?,`sampleDownloadUrl` = ?,`size` = ?,`revision` = ?,`year` = ?,`samples` = ?,`issueNumber` = ?,`webUrl` = ? WHERE `pId` = ?";
    }

    /**
     * The DAO reference is kept only for its converters.
     */
    public ProductUpdateAdapter(ProductDaoImpl productDao, LocalDatabase database) {
        super(database);
        this.productDao = productDao;
    }
}
