/*
 * Binds each Product's thirteen fields to the placeholders of an insert into product that replaces
 * clashing rows. List fields are turned into text first: category ids go through the DAO's
 * categoryIdsConverter, and samples go through its SamplesConverter serializer. These are the same
 * converters the DAO uses to read the values back.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.Product;
import com.branenex.app.common.model.db.SampleContent;
import com.branenex.app.data.db.LocalDatabase;

import converters.SamplesConverter;

import java.util.List;

public final class ProductInsertionAdapter extends EntityInsertionAdapter<Product> {
    /**
     * Source of the shared converters; the adapter holds none of its own.
     */
    public final ProductDaoImpl productDao;

    @Override
    public final void bind(SupportSQLiteStatement statement, Product value) {
        // Placeholder numbers follow the column list in createQuery; changing either one means
        // changing the other.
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

        // joinIds turns the category id list into the text stored in the categoryId column; a null
        // result is bound as SQL NULL.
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
        // A null returned by toJson also ends up bound as NULL.
        if (json == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, json);
        }
        // revision and issueNumber are always bound as integers, never as NULL.
        statement.bindLong(12, value.getIssueNumber());
        if (value.getWebUrl() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, value.getWebUrl());
        }

    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a product that clashes with a stored row on a unique or primary key
        // replaces that row instead of failing the batch.
        return "INSERT OR REPLACE INTO `product` (`pId`,`sku`,`name`,`pImage`,`categoryId`,`downloadUrl`,`sampleDownloadUrl`,`size`,`revision`,`year`,`samples`,`issueNumber`,`webUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Receives the DAO only to reach its converters.
     */
    public ProductInsertionAdapter(ProductDaoImpl productDao, LocalDatabase database) {
        super(database);
        this.productDao = productDao;
    }
}
