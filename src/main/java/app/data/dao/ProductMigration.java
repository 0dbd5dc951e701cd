package app.data.dao;

import g4.b_2;
import k4.a_2;

public final class ProductMigration extends b_2 {
    public final int startVersion;

    @Override
    public final void a(a_2 database) {
        // Zero adds issueNumber; any other value adds webUrl and the product_info table.
        switch(this.startVersion) {
            case 0:
                database.s("ALTER TABLE product ADD COLUMN issueNumber INTEGER NOT NULL DEFAULT 0;");
                break;
            default:
                // Existing rows get an empty webUrl rather than NULL.
                database.s("ALTER TABLE product ADD COLUMN webUrl TEXT DEFAULT '';");
                database.s("CREATE TABLE product_info (id INTEGER NOT NULL, productId INTEGER NOT NULL, lastArticleId TEXT NOT NULL, PRIMARY KEY(id))");
                break;
        }

    }

    // 1 migrates 6 -> 7, any other value 3 -> 4
    public ProductMigration(int startVersion) {
        super(startVersion == 1 ? 6 : 3,
                startVersion == 1 ? 7 : 4
        );
        this.startVersion = startVersion;
    }
}
