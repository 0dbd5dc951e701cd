package app.data.dao;

import com.branenex.app.common.model.db.Category;
import com.branenex.app.data.db.LocalDatabase;

import f4.i_2;
import j4.e;

public final class CategoryInsertionAdapter extends i_2 {
    @Override
    public final void d(e statement, Object entity) {
        // Binding indexes are 1-based and must match the column order in the INSERT text below.
        Category value = (Category) entity;
        statement.F(value.getUid(), 1);
        // Nullable text columns are bound as SQL NULL rather than an empty string.
        if (value.getTitle() == null) {
            statement.d0(2);
        } else {
            statement.t(2, value.getTitle());
        }

        if (value.getSummary() == null) {
            statement.d0(3);
        } else {
            statement.t(3, value.getSummary());
        }

        if (value.getThumb() == null) {
            statement.d0(4);
        } else {
            statement.t(4, value.getThumb());
        }

        statement.F(value.getParentId(), 5);
        statement.F(value.getCategoryOrder(), 6);
    }

    @Override
    public final String b() {
        // REPLACE means a category with an existing uid overwrites the stored row.
        return "INSERT OR REPLACE INTO `category` (`uid`,`title`,`summary`,`thumb`,`parentId`,`categoryOrder`) VALUES (?,?,?,?,?,?)";
    }

    public CategoryInsertionAdapter(LocalDatabase database) {
        super(database);
    }
}
