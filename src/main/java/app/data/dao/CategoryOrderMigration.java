/*
 * Moves the schema from version 4 to 5 by adding a categoryOrder integer column to category;
 * existing rows get 0.
 */
package app.data.dao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CategoryOrderMigration extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE category ADD COLUMN categoryOrder INTEGER NOT NULL DEFAULT 0;");
    }

    public CategoryOrderMigration() {
        super(4, 5);
    }
}
