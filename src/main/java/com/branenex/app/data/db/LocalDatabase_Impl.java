/*
 * Creates and checks the SQLite schema for seven tables, tracks changes to those tables for
 * observers, and hands out one DAO per table group. Room drives the flow. createOpenHelper wraps a
 * RoomOpenHelper delegate and passes it as the callback of the helper that the configured factory
 * builds. Once a connection is opened, the delegate's createAllTables, dropAllTables,
 * onValidateSchema and onOpen run as the file is created, migrated or reopened. The DAO getters
 * build their instances on first use from this database, under a lock on this object.
 * clearAllTables empties all seven tables in one transaction.
 */
package com.branenex.app.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.dao.CategoryDao;
import app.data.dao.CategoryDaoImpl;
import app.data.dao.CategoryProductDao;
import app.data.dao.CategoryProductDaoImpl;
import app.data.dao.DownloadDao;
import app.data.dao.DownloadDaoImpl;
import app.data.dao.FavoriteDao;
import dao.FavoriteDaoImpl;
import app.data.dao.FavoriteQueueDao;
import app.data.dao.FavoriteQueueDaoImpl;
import app.data.dao.ProductDao;
import app.data.dao.ProductDaoImpl;
import app.data.dao.ProductInfoDao;
import app.data.dao.ProductInfoDaoImpl;

/**
 * Fills in the abstract parts of LocalDatabase. The same seven table names appear in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * and a table added to one list has to be added to all of them.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
    /**
     * Each DAO field starts null and its getter sets it at most once. Being volatile, the getter's
     * unlocked first check sees an instance that another thread has fully published.
     */
    public volatile FavoriteDaoImpl _favoriteDao;
    public volatile CategoryDaoImpl _categoryDao;
    public volatile ProductDaoImpl _productDao;
    public volatile DownloadDaoImpl _downloadDao;
    public volatile CategoryProductDaoImpl _categoryProductDao;
    public volatile ProductInfoDaoImpl _productInfoDao;
    public volatile FavoriteQueueDaoImpl _favoriteQueueDao;

    /**
     * Room calls this with the builder's configuration. The returned helper does not touch the
     * file yet; the delegate callbacks below run when a connection is first opened.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The 8 passed to the callback is the schema version. Opening a file stored at another
        // version goes through migration or the drop-and-create path in dropAllTables, so this
        // number and the table definitions below must change together.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            // Runs when the database file is new, and again after dropAllTables on the destructive
            // path. IF NOT EXISTS turns each statement into a no-op for a table or index that is
            // already present. Each unique index is created right after its table.
            @Override
            public final void createAllTables(final SupportSQLiteDatabase db) {
                // AUTOINCREMENT on uid makes SQLite hand out ever-increasing ids that are never
                // reused after a delete. Inserting a null uid lets SQLite pick the next value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT, `title` TEXT NOT NULL, `summary` TEXT, `thumb` TEXT, `aupFile` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `readTime` INTEGER NOT NULL)");
                // Unlike favorite, category and product declare no AUTOINCREMENT. Their ids are
                // supplied by the inserted rows, so two rows with the same uid collide on the
                // primary key, and the DAO's insert conflict strategy decides the outcome.
                db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`uid` INTEGER NOT NULL, `title` TEXT NOT NULL, `summary` TEXT, `thumb` TEXT, `parentId` INTEGER NOT NULL, `categoryOrder` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                // Here categoryId is TEXT NOT NULL, while the categoryId column of
                // category_product is INTEGER. No foreign key ties either one to category.uid.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`pId` INTEGER NOT NULL, `sku` TEXT NOT NULL, `name` TEXT NOT NULL, `pImage` TEXT, `categoryId` TEXT NOT NULL, `downloadUrl` TEXT, `sampleDownloadUrl` TEXT, `size` TEXT, `revision` INTEGER NOT NULL, `year` TEXT, `samples` TEXT NOT NULL, `issueNumber` INTEGER NOT NULL, `webUrl` TEXT, PRIMARY KEY(`pId`))");
                // The table is keyed by the aupFile text itself, so it holds at most one row per
                // aupFile value. SQLite has no boolean type, so completed is stored as an INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`aupFile` TEXT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `thumb` TEXT, `size` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`aupFile`))");
                // Each link row gets its own autoincrement id. Duplicate category/product pairs
                // are prevented only by the unique index that follows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `category_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `productId` INTEGER NOT NULL)");
                // Inserting the pair (3, 10) twice violates this index on the second insert,
                // unless the statement carries a conflict clause such as IGNORE or REPLACE.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_category_product_categoryId_productId` ON `category_product` (`categoryId`, `productId`)");
                // productId has no index or unique constraint here, so nothing in the schema stops
                // two product_info rows for the same productId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `lastArticleId` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` INTEGER NOT NULL, `actionType` INTEGER NOT NULL)");
                // Allows at most one queued row per articleId. articleId is INTEGER in this table
                // but TEXT in favorite.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_queue_articleId` ON `favorite_queue` (`articleId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the schema identity hash. It is the same literal passed as the
                // first hash when the delegate is built. On open, Room compares the stored value
                // with it and refuses a database whose hash differs, so the literal here and the
                // constructor argument must change together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '06383ac35c19390d8c9ecb1e09c3e5a0')");
            }

            @Override
            public final void dropAllTables(final SupportSQLiteDatabase db) {
                // Drops every table and leaves room_master_table alone. On the next create, createAllTables
                // overwrites the hash row through INSERT OR REPLACE.
                db.execSQL("DROP TABLE IF EXISTS `favorite`");
                db.execSQL("DROP TABLE IF EXISTS `category`");
                db.execSQL("DROP TABLE IF EXISTS `product`");
                db.execSQL("DROP TABLE IF EXISTS `download`");
                db.execSQL("DROP TABLE IF EXISTS `category_product`");
                db.execSQL("DROP TABLE IF EXISTS `product_info`");
                db.execSQL("DROP TABLE IF EXISTS `favorite_queue`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.getClass();
                    }
                }
            }

            // Left empty, so no registered RoomDatabase.Callback receives onCreate from here. Only
            // onOpen forwards to the callbacks.
            @Override
            public final void onCreate(final SupportSQLiteDatabase db) {
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase db) {
                // The open database must be stored before internalInitInvalidationTracker runs and
                // before the callbacks fire, because they may query through this instance.
                LocalDatabase_Impl.this.mDatabase = db;
                LocalDatabase_Impl.this.internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(final SupportSQLiteDatabase db) {
                // Runs before the migrations of an upgrade, while the old schema is still in place.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            // Builds the expected TableInfo for each table, reads the live one from disk and
            // compares them. Tables are checked in a fixed order and the method returns at the
            // first mismatch, so the message names only one table even when several differ.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(8);
                // In each column entry, the boolean is NOT NULL, and a value of 1 for the next
                // number marks the primary-key position; 0 means the column is not part of the
                // key. A column declared NOT NULL in createAllTables but false here, or the reverse, makes
                // validation fail on every open.
                _columnsFavorite.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                // The null argument is the expected DEFAULT value. No CREATE TABLE statement above
                // declares a default, so every column entry passes null.
                _columnsFavorite.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, 1));
                _columnsFavorite.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsFavorite.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
                _columnsFavorite.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, 1));
                _columnsFavorite.put("aupFile", new TableInfo.Column("aupFile", "TEXT", true, 0, null, 1));
                _columnsFavorite.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsFavorite.put("readTime", new TableInfo.Column("readTime", "INTEGER", true, 0, null, 1));
                // No foreign keys are expected. A table that had gained a FOREIGN KEY clause on
                // disk would compare unequal and fail validation.
                final HashSet _foreignKeysFavorite = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
                // Reads the columns, foreign keys and indices of the table as it exists in the
                // open database. The comparison therefore checks the real file, not the statements
                // in createAllTables.
                final TableInfo _existingFavorite = TableInfo.read(db, "favorite");
                if (!_infoFavorite.equals(_existingFavorite)) {
                    // The message places the expected and found descriptions side by side, so the
                    // resulting error shows which column, type, nullability or key position
                    // differs.
                    return new RoomOpenHelper.ValidationResult(false, "favorite(com.branenex.app.common.model.db.Favorite).\n"
                            + " Expected:\n" + _infoFavorite + "\n"
                            + " Found:\n" + _existingFavorite);
                }
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(6);
                _columnsCategory.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsCategory.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
                _columnsCategory.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, 1));
                _columnsCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("categoryOrder", new TableInfo.Column("categoryOrder", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysCategory = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final TableInfo _existingCategory = TableInfo.read(db, "category");
                if (!_infoCategory.equals(_existingCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "category(com.branenex.app.common.model.db.Category).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(13);
                _columnsProduct.put("pId", new TableInfo.Column("pId", "INTEGER", true, 1, null, 1));
                _columnsProduct.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
                _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsProduct.put("pImage", new TableInfo.Column("pImage", "TEXT", false, 0, null, 1));
                _columnsProduct.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
                _columnsProduct.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
                _columnsProduct.put("sampleDownloadUrl", new TableInfo.Column("sampleDownloadUrl", "TEXT", false, 0, null, 1));
                _columnsProduct.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, 1));
                _columnsProduct.put("revision", new TableInfo.Column("revision", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
                _columnsProduct.put("samples", new TableInfo.Column("samples", "TEXT", true, 0, null, 1));
                _columnsProduct.put("issueNumber", new TableInfo.Column("issueNumber", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysProduct = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
                final TableInfo _existingProduct = TableInfo.read(db, "product");
                if (!_infoProduct.equals(_existingProduct)) {
                    return new RoomOpenHelper.ValidationResult(false, "product(com.branenex.app.common.model.db.Product).\n"
                            + " Expected:\n" + _infoProduct + "\n"
                            + " Found:\n" + _existingProduct);
                }
                final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(7);
                // aupFile holds key position 1 although it is TEXT, which matches the PRIMARY
                // KEY(`aupFile`) clause of the download table.
                _columnsDownload.put("aupFile", new TableInfo.Column("aupFile", "TEXT", true, 1, null, 1));
                _columnsDownload.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsDownload.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsDownload.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, 1));
                _columnsDownload.put("size", new TableInfo.Column("size", "TEXT", true, 0, null, 1));
                _columnsDownload.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsDownload.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysDownload = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDownload = new TableInfo("download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
                final TableInfo _existingDownload = TableInfo.read(db, "download");
                if (!_infoDownload.equals(_existingDownload)) {
                    return new RoomOpenHelper.ValidationResult(false, "download(com.branenex.app.common.model.db.Download).\n"
                            + " Expected:\n" + _infoDownload + "\n"
                            + " Found:\n" + _existingDownload);
                }
                final HashMap<String, TableInfo.Column> _columnsCategoryProduct = new HashMap<String, TableInfo.Column>(3);
                // Only id is part of the primary key. Uniqueness of categoryId and productId
                // together is checked through the index entry below, not through the column flags.
                _columnsCategoryProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCategoryProduct.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                _columnsCategoryProduct.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysCategoryProduct = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesCategoryProduct = new HashSet<TableInfo.Index>(1);
                // Index columns and their orders must match the CREATE INDEX in createAllTables exactly,
                // including the column order (categoryId, productId). Otherwise the equality check
                // fails.
                _indicesCategoryProduct.add(new TableInfo.Index("index_category_product_categoryId_productId", true, Arrays.asList("categoryId", "productId"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoCategoryProduct = new TableInfo("category_product", _columnsCategoryProduct, _foreignKeysCategoryProduct, _indicesCategoryProduct);
                final TableInfo _existingCategoryProduct = TableInfo.read(db, "category_product");
                if (!_infoCategoryProduct.equals(_existingCategoryProduct)) {
                    return new RoomOpenHelper.ValidationResult(false, "category_product(com.branenex.app.common.model.db.CategoryProduct).\n"
                            + " Expected:\n" + _infoCategoryProduct + "\n"
                            + " Found:\n" + _existingCategoryProduct);
                }
                final HashMap<String, TableInfo.Column> _columnsProductInfo = new HashMap<String, TableInfo.Column>(3);
                _columnsProductInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsProductInfo.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
                _columnsProductInfo.put("lastArticleId", new TableInfo.Column("lastArticleId", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysProductInfo = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesProductInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductInfo = new TableInfo("product_info", _columnsProductInfo, _foreignKeysProductInfo, _indicesProductInfo);
                final TableInfo _existingProductInfo = TableInfo.read(db, "product_info");
                if (!_infoProductInfo.equals(_existingProductInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_info(com.branenex.app.common.model.db.ProductInfo).\n"
                            + " Expected:\n" + _infoProductInfo + "\n"
                            + " Found:\n" + _existingProductInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsFavoriteQueue = new HashMap<String, TableInfo.Column>(3);
                _columnsFavoriteQueue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // articleId is expected as INTEGER NOT NULL. An on-disk table that still stored it
                // as TEXT would fail here.
                _columnsFavoriteQueue.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 0, null, 1));
                _columnsFavoriteQueue.put("actionType", new TableInfo.Column("actionType", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysFavoriteQueue = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesFavoriteQueue = new HashSet<TableInfo.Index>(1);
                // The true flag matches CREATE UNIQUE INDEX. ASC is expected because the CREATE
                // INDEX statement gives no direction, and SQLite defaults to ascending.
                _indicesFavoriteQueue.add(new TableInfo.Index("index_favorite_queue_articleId", true, Arrays.asList("articleId"), Arrays.asList("ASC")));
                final TableInfo _infoFavoriteQueue = new TableInfo("favorite_queue", _columnsFavoriteQueue, _foreignKeysFavoriteQueue, _indicesFavoriteQueue);
                final TableInfo _existingFavoriteQueue = TableInfo.read(db, "favorite_queue");
                if (!_infoFavoriteQueue.equals(_existingFavoriteQueue)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorite_queue(com.branenex.app.common.model.db.FavoriteQueue).\n"
                            + " Expected:\n" + _infoFavoriteQueue + "\n"
                            + " Found:\n" + _existingFavoriteQueue);
                }
                // Reached only when all seven tables matched their expected columns, foreign keys
                // and indices.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "06383ac35c19390d8c9ecb1e09c3e5a0", "f8d835ccf57676a96e2ccee2c1adf30c");
        // Only the context is checked. A null name is passed on unchanged, and
        // SupportSQLiteOpenHelper treats a null name as an in-memory database.
        final Context _context = config.context;
        final String _name = config.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Neither the no-backup directory nor data loss on recovery is allowed in the configuration
        // that config.sqliteOpenHelperFactory receives.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        // The factory comes from the configuration, so the concrete helper type is chosen by the
        // caller. This method only supplies the name, the context and the callback.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views for the
        // tracker to resolve.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Registers all seven tables for invalidation tracking. A table created in createAllTables
        // but missing from this list never notifies observers when it changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite","category","product","download","category_product","product_info","favorite_queue");
    }

    /**
     * Maps each DAO interface to the converter classes it needs supplied through the builder.
     * Every list is empty, so no DAO requires a type converter.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FavoriteDao.class, Collections.emptyList());
        _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(ProductDao.class, Collections.emptyList());
        _typeConvertersMap.put(DownloadDao.class, Collections.emptyList());
        _typeConvertersMap.put(CategoryProductDao.class, Collections.emptyList());
        _typeConvertersMap.put(ProductInfoDao.class, Collections.emptyList());
        _typeConvertersMap.put(FavoriteQueueDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, because no auto-migration here needs a spec class supplied at build time.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Empty: version changes rely only on migrations configured elsewhere or on the
        // destructive path in dropAllTables.
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    /**
     * assertNotMainThread throws when called on the main thread, unless main-thread queries were
     * allowed on the builder.
     */
    @Override
    public final void clearAllTables() {
        assertNotMainThread();
        // Getting the writable database first opens the file, and creates, migrates or validates
        // it if needed, before the transaction starts.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        // All seven deletes commit together. If one DELETE throws, setTransactionSuccessful is
        // skipped and endTransaction in the finally block rolls back every delete.
        beginTransaction();
        try {
            // Rows are deleted but the tables, indexes and room_master_table stay. AUTOINCREMENT
            // counters are not reset, so if favorite last used uid 57, the next insert after
            // clearing gets 58.
            for (String _table : new String[]{"favorite", "category", "product", "download", "category_product", "product_info", "favorite_queue"}) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * Double-checked lazy creation. The unlocked read returns an existing instance cheaply, and
     * the second check inside the lock stops two threads from each constructing a FavoriteDaoImpl.
     * Each DAO receives this database as its owner.
     */
    @Override
    public final FavoriteDao getFavoriteDao() {
        if (_favoriteDao != null) {
            return _favoriteDao;
        } else {
            // The lock is this database object, which every DAO getter shares, so building one DAO
            // briefly blocks threads building any other.
            synchronized(this) {
                if(_favoriteDao == null) {
                    _favoriteDao = new FavoriteDaoImpl(this);
                }
                return _favoriteDao;
            }
        }
    }

    /**
     * Same lazy pattern as getFavoriteDao. After the first call, every caller gets the same
     * CategoryDaoImpl.
     */
    @Override
    public final CategoryDao getCategoryDao() {
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized(this) {
                if(_categoryDao == null) {
                    _categoryDao = new CategoryDaoImpl(this);
                }
                return _categoryDao;
            }
        }
    }

    /**
     * Same lazy pattern. The ProductDaoImpl is created once, on the first call from any thread.
     */
    @Override
    public final ProductDao getProductDao() {
        if (_productDao != null) {
            return _productDao;
        } else {
            synchronized(this) {
                if(_productDao == null) {
                    _productDao = new ProductDaoImpl(this);
                }
                return _productDao;
            }
        }
    }

    /**
     * Same lazy pattern. Concurrent first calls create at most one DownloadDaoImpl.
     */
    @Override
    public final DownloadDao getDownloadDao() {
        if (_downloadDao != null) {
            return _downloadDao;
        } else {
            synchronized(this) {
                if(_downloadDao == null) {
                    _downloadDao = new DownloadDaoImpl(this);
                }
                return _downloadDao;
            }
        }
    }

    /**
     * Same lazy pattern, for the DAO over the category_product link table.
     */
    @Override
    public final CategoryProductDao getCategoryProductDao() {
        if (_categoryProductDao != null) {
            return _categoryProductDao;
        } else {
            synchronized(this) {
                if(_categoryProductDao == null) {
                    _categoryProductDao = new CategoryProductDaoImpl(this);
                }
                return _categoryProductDao;
            }
        }
    }

    /**
     * Same lazy pattern. The ProductInfoDaoImpl is built once and then returned without locking.
     */
    @Override
    public final ProductInfoDao getProductInfoDao() {
        if (_productInfoDao != null) {
            return _productInfoDao;
        } else {
            synchronized(this) {
                if(_productInfoDao == null) {
                    _productInfoDao = new ProductInfoDaoImpl(this);
                }
                return _productInfoDao;
            }
        }
    }

    /**
     * Same lazy pattern, for the DAO over favorite_queue. Its returned instance lives as long as
     * this database object.
     */
    @Override
    public final FavoriteQueueDao getFavoriteQueueDao() {
        if (_favoriteQueueDao != null) {
            return _favoriteQueueDao;
        } else {
            synchronized(this) {
                if(_favoriteQueueDao == null) {
                    _favoriteQueueDao = new FavoriteQueueDaoImpl(this);
                }
                return _favoriteQueueDao;
            }
        }
    }
}
