/*
 * Holds two product schema steps in one Migration class, selected by variant.
 */
package app.data.dao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ProductMigration extends Migration {
    /**
     * Chooses the version pair in the constructor and the SQL branch in migrate.
     */
    public final int variant;

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        switch(this.variant) {
            case 0:
                // Variant 0 adds issueNumber, and existing rows get 0.
                database.execSQL("ALTER TABLE product ADD COLUMN issueNumber INTEGER NOT NULL DEFAULT 0;");
                break;
            default:
                // Every other variant adds a webUrl text column with a default and creates the
                // product_info table.
                database.execSQL("ALTER TABLE product ADD COLUMN webUrl TEXT DEFAULT '';");
                database.execSQL("CREATE TABLE product_info (id INTEGER NOT NULL, productId INTEGER NOT NULL, lastArticleId TEXT NOT NULL, PRIMARY KEY(id))");
                break;
        }

    }

    // 1 migrates 6 -> 7, any other value 3 -> 4
    public ProductMigration(int variant) {
        super(variant == 1 ? 6 : 3,
                variant == 1 ? 7 : 4
        );
        this.variant = variant;
    }
}
