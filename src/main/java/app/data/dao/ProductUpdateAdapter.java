package app.data.dao;

import com.branenex.app.common.model.db.Product;
import com.branenex.app.common.model.db.SampleContent;
import com.branenex.app.data.db.LocalDatabase;

import converters.SamplesConverter;
import f4.h_2;
import j4.e;

import java.util.List;

public final class ProductUpdateAdapter extends h_2 {
    public final ProductDaoImpl productDao;

    @Override
    public final void d(e statement, Object entity) {
        final Product value = (Product) entity;
        // Positions 1 to 13 fill the SET list; position 14 is the WHERE key.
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

        // The category list is joined into one string, as on insert.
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
        // Starts null so a failed serialization stores NULL.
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
        statement.F(value.getIssueNumber(), 12);
        if (value.getWebUrl() == null) {
            statement.d0(13);
        } else {
            statement.t(13, value.getWebUrl());
        }
        // The same pId selects the row, so an update never moves a product to another key.
        statement.F(value.getPId(), 14);
    }

    @Override
    public final String b() {
        // ABORT makes a constraint clash fail the update instead of replacing rows.
        return "UPDATE OR ABORT `product` SET `pId` = ?,`sku` = ?,`name` = ?,`pImage` = ?,`categoryId` = ?,`downloadUrl` = ?,`sampleDownloadUrl` = ?,`size` = ?,`revision` = ?,`year` = ?,`samples` = ?,`issueNumber` = ?,`webUrl` = ? WHERE `pId` = ?";
    }

    public ProductUpdateAdapter(ProductDaoImpl productDao, LocalDatabase database) {
        super(database);
        this.productDao = productDao;
    }
}
