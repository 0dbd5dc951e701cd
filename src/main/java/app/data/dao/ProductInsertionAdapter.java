package app.data.dao;

import com.branenex.app.common.model.db.Product;
import com.branenex.app.common.model.db.SampleContent;
import com.branenex.app.data.db.LocalDatabase;

import converters.SamplesConverter;
import f4.i_2;
import j4.e;

import java.util.List;

public final class ProductInsertionAdapter extends i_2 {
    public final ProductDaoImpl productDao;

    @Override
    public final void d(e statement, Object entity) {
        final Product value = (Product) entity;
        // Bind positions 1 to 13 must match the column list in the INSERT text.
        statement.F(value.getPId(), 1);
        if (value.getSku() == null) {
            statement.d0(2);
        } else {
            statement.t(2, value.getSku());
        }

        if (value.getName() == null) {
            statement.d0(3);
        } else {
            statement.t(3, value.getName());
        }

        if (value.getPImage() == null) {
            statement.d0(4);
        } else {
            statement.t(4, value.getPImage());
        }

        // The category id list is stored as one joined string and split again when read.
        String _tmp = productDao.categoryIdsConverter.joinIds(value.getCategoryId());
        if (_tmp == null) {
            statement.d0(5);
        } else {
            statement.t(5, _tmp);
        }

        if (value.getDownloadUrl() == null) {
            statement.d0(6);
        } else {
            statement.t(6, value.getDownloadUrl());
        }

        if (value.getSampleDownloadUrl() == null) {
            statement.d0(7);
        } else {
            statement.t(7, value.getSampleDownloadUrl());
        }

        if (value.getSize() == null) {
            statement.d0(8);
        } else {
            statement.t(8, value.getSize());
        }

        statement.F(value.getRevision(), 9);
        if (value.getYear() == null) {
            statement.d0(10);
        } else {
            statement.t(10, value.getYear());
        }

        final SamplesConverter samplesConverter = productDao.samplesConverter;
        final List<SampleContent> samples = value.getSamples();
        // Starts null so a failed serialization falls through to the NULL binding below.
        String json = null;
        // samples that fail to serialize are stored as NULL
        try {
            json = samplesConverter.serializer.toJson(samples);
        } catch (Exception ignored) {
        }
        if (json == null) {
            statement.d0(11);
        } else {
            statement.t(11, json);
        }
        // Stored in column 12 after samples to match the INSERT column order.
        statement.F(value.getIssueNumber(), 12);
        if (value.getWebUrl() == null) {
            statement.d0(13);
        } else {
            statement.t(13, value.getWebUrl());
        }

    }

    @Override
    public final String b() {
        // REPLACE overwrites any product already stored under the same pId.
        return "INSERT OR REPLACE INTO `product` (`pId`,`sku`,`name`,`pImage`,`categoryId`,`downloadUrl`,`sampleDownloadUrl`,`size`,`revision`,`year`,`samples`,`issueNumber`,`webUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public ProductInsertionAdapter(ProductDaoImpl productDao, LocalDatabase database) {
        super(database);
        this.productDao = productDao;
    }
}
