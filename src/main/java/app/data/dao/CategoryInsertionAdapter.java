/*
 * Writes Category objects into the category table by binding each field to the matching
 * placeholder of an insert that replaces any row it clashes with.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branenex.app.common.model.db.Category;
import com.branenex.app.data.db.LocalDatabase;

public final class CategoryInsertionAdapter extends EntityInsertionAdapter<Category> {
    @Override
    public final void bind(SupportSQLiteStatement statement, Category value) {
        // Placeholders 1 to 6 follow the column list in createQuery; uid, parentId and
        // categoryOrder are always bound as integers.
        statement.bindLong(1, value.getUid());
        // A null text field is bound as SQL NULL instead of a string.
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
        // With OR REPLACE, a category that clashes with a stored row on a unique or primary key
        // overwrites that row instead of failing the batch.
        return "INSERT OR REPLACE INTO `category` (`uid`,`title`,`summary`,`thumb`,`parentId`,`categoryOrder`) VALUES (?,?,?,?,?,?)";
    }

    public CategoryInsertionAdapter(LocalDatabase database) {
        super(database);
    }
}
