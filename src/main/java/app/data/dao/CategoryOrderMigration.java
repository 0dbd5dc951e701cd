package app.data.dao;

import g4.b_2;
import k4.a_2;

public final class CategoryOrderMigration extends b_2 {
    @Override
    public final void a(a_2 database) {
        // Existing categories default to order 0 until refreshed.
        database.s("ALTER TABLE category ADD COLUMN categoryOrder INTEGER NOT NULL DEFAULT 0;");
    }

    public CategoryOrderMigration() {
        // Moves the schema from version 4 to 5.
        super(4, 5);
    }
}
