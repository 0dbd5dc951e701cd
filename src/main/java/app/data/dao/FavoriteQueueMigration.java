/*
 * One Migration class covers three schema steps, chosen by variant. The constructor maps the
 * variant to its from and to versions, and migrate runs the SQL for the same variant.
 */
package app.data.dao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import logging.MigrationLogger;

public final class FavoriteQueueMigration extends Migration {
    /**
     * Fixed at construction; it chooses both the version pair and the SQL branch.
     */
    public final int variant;

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        switch(this.variant) {
            case 1:
                // Case 1 creates category_product, then adds a unique index on categoryId and
                // productId and empties product, so the product table starts empty after this
                // step.
                database.execSQL("CREATE TABLE category_product (id INTEGER NOT NULL, categoryId INTEGER NOT NULL, productId INTEGER NOT NULL,  PRIMARY KEY(id))");
                database.execSQL("CREATE UNIQUE INDEX index_category_product_categoryId_productId ON  category_product(categoryId, productId)");
                database.execSQL("DELETE FROM product");
                break;
            case 0:
                // Existing favorite rows get readTime 0.
                database.execSQL("ALTER TABLE favorite ADD COLUMN readTime INTEGER NOT NULL DEFAULT 0;");
                MigrationLogger.log("Migrated from 2 to 3");
                break;
            default:
                // Every variant other than 0 and 1 creates favorite_queue; its unique index on
                // articleId allows at most one queued entry per article.
                database.execSQL("CREATE TABLE favorite_queue (id INTEGER NOT NULL, articleId INTEGER NOT NULL, actionType INTEGER NOT NULL,  PRIMARY KEY(id))");
                database.execSQL("CREATE UNIQUE INDEX index_favorite_queue_articleId ON favorite_queue(articleId)");
                break;
        }

    }

    // 1 migrates 5 -> 6, 2 migrates 7 -> 8, any other value 2 -> 3
    public FavoriteQueueMigration(int variant) {
        super(variant == 1
                ? 5
                : (variant == 2 ? 7 : 2),
                variant == 1
                        ? 6
                        : (variant == 2 ? 8 : 3)
        );
        this.variant = variant;
    }
}
