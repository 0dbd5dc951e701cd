package app.data.dao;

import com.branenex.app.common.model.db.Category;
import com.branenex.app.data.db.LocalDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Binding indexes are 1-based and must match the column order in the INSERT text below.
        Category value = (Category) entity;
        statement.bindLong(1, value.getUid());
        // Nullable text columns are bound as SQL NULL rather than an empty string.
        if (value.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getTitle());
        }

        if (value.getSummary() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getSummary());
        }

        if (value.getThumb() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getThumb());
        }

        statement.bindLong(5, value.getParentId());
        statement.bindLong(6, value.getCategoryOrder());
    }

    @Override
    public final String createQuery() {
        // REPLACE means a category with an existing uid overwrites the stored row.
        return "INSERT OR REPLACE INTO `category` (`uid`,`title`,`summary`,`thumb`,`parentId`,`categoryOrder`) VALUES (?,?,?,?,?,?)";
    }

    public CategoryInsertionAdapter(LocalDatabase database) {
        super(database);
    }
}
