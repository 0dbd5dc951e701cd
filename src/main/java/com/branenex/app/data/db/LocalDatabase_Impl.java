package com.branenex.app.data.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import f4.l_2;

import androidx.sqlite.db.SupportSQLiteDatabase;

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
 * Room database implementation: builds the open helper that creates, drops and validates seven
 * tables, and hands out one DAO instance per type, created lazily.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
    public volatile FavoriteDaoImpl _favoriteDao;
    public volatile CategoryDaoImpl _categoryDao;
    public volatile ProductDaoImpl _productDao;
    public volatile DownloadDaoImpl _downloadDao;
    public volatile CategoryProductDaoImpl _categoryProductDao;
    public volatile ProductInfoDaoImpl _productInfoDao;
    public volatile FavoriteQueueDaoImpl _favoriteQueueDao;

    @Override
    public final j4.b_2 e(final androidx.room.a_2 config) {
        // The 8 passed to the callback is the schema version. Opening a file stored at another
        // version goes through migration or the drop-and-create path in b, so this number and the
        // table definitions below must change together.
        final androidx.room.d_2 _openCallback = new androidx.room.d_2(config, new androidx.room.d_2.a_2(8) {
            @Override
            public final void a(final k4.a_2 db) {
                // favorite.uid is AUTOINCREMENT, so SQLite never reuses a deleted uid. Rows
                // inserted with uid 0 get a fresh id.
                db.s("CREATE TABLE IF NOT EXISTS `favorite` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT, `title` TEXT NOT NULL, `summary` TEXT, `thumb` TEXT, `aupFile` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `readTime` INTEGER NOT NULL)");
                // category.uid has no AUTOINCREMENT, so callers must supply the id, and a
                // duplicate uid collides with an existing row.
                db.s("CREATE TABLE IF NOT EXISTS `category` (`uid` INTEGER NOT NULL, `title` TEXT NOT NULL, `summary` TEXT, `thumb` TEXT, `parentId` INTEGER NOT NULL, `categoryOrder` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                db.s("CREATE TABLE IF NOT EXISTS `product` (`pId` INTEGER NOT NULL, `sku` TEXT NOT NULL, `name` TEXT NOT NULL, `pImage` TEXT, `categoryId` TEXT NOT NULL, `downloadUrl` TEXT, `sampleDownloadUrl` TEXT, `size` TEXT, `revision` INTEGER NOT NULL, `year` TEXT, `samples` TEXT NOT NULL, `issueNumber` INTEGER NOT NULL, `webUrl` TEXT, PRIMARY KEY(`pId`))");
                db.s("CREATE TABLE IF NOT EXISTS `download` (`aupFile` TEXT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `thumb` TEXT, `size` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`aupFile`))");
                db.s("CREATE TABLE IF NOT EXISTS `category_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `productId` INTEGER NOT NULL)");
                // The unique index makes a second link between the same category and product a
                // constraint conflict. The result then depends on the conflict strategy the
                // inserting DAO uses.
                db.s("CREATE UNIQUE INDEX IF NOT EXISTS `index_category_product_categoryId_productId` ON `category_product` (`categoryId`, `productId`)");
                db.s("CREATE TABLE IF NOT EXISTS `product_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `lastArticleId` TEXT NOT NULL)");
                db.s("CREATE TABLE IF NOT EXISTS `favorite_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` INTEGER NOT NULL, `actionType` INTEGER NOT NULL)");
                // Only one pending queue row can exist per articleId. A newer action for the same
                // article conflicts with the older one instead of queuing behind it.
                db.s("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_queue_articleId` ON `favorite_queue` (`articleId`)");
                db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 stores the identity hash. It must equal the first hash passed
                // after the callback, or later opens treat the file as a different schema.
                db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '06383ac35c19390d8c9ecb1e09c3e5a0')");
            }

            @Override
            public final void b(final k4.a_2 db) {
                // Drops every table and leaves room_master_table alone. On the next create, a
                // overwrites the hash row through INSERT OR REPLACE.
                db.s("DROP TABLE IF EXISTS `favorite`");
                db.s("DROP TABLE IF EXISTS `category`");
                db.s("DROP TABLE IF EXISTS `product`");
                db.s("DROP TABLE IF EXISTS `download`");
                db.s("DROP TABLE IF EXISTS `category_product`");
                db.s("DROP TABLE IF EXISTS `product_info`");
                db.s("DROP TABLE IF EXISTS `favorite_queue`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // Each registered callback is only null-checked through getClass; none of
                        // them is notified of the destructive reset.
                        _callback.getClass();
                    }
                }
            }

            @Override
            public final void c() {
            }

            @Override
            public final void d(final k4.a_2 db) {
                // The open database must be stored before j runs and before the callbacks fire,
                // because they may query through this instance.
                LocalDatabase_Impl.this.a = db;
                LocalDatabase_Impl.this.j(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db.database);
                    }
                }
            }

            @Override
            public final void f(final k4.a_2 db) {
                // Runs once the schema has been validated, right before the open completes.
                h4.c_2.a(db);
            }

            @Override
            public final void e() {
            }

            // Compares each table's expected columns and indices with what the file actually has.
            // It returns at the first mismatch with a false result that carries both descriptions.
            // Tables are checked in declaration order, so only the first bad table is reported.
            @Override
            public final androidx.room.d_2.b_2 g(final k4.a_2 db) {
                final HashMap<String, h4.d_2.a_2> _columnsFavorite = new HashMap<String, h4.d_2.a_2>(8);
                // In each column entry, the boolean is NOT NULL, and a value of 1 for the next
                // number marks the primary-key position; 0 means the column is not part of the
                // key. A column declared NOT NULL in a but false here, or the reverse, makes
                // validation fail on every open.
                _columnsFavorite.put("uid", new h4.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
                _columnsFavorite.put("articleId", new h4.d_2.a_2("articleId", "TEXT", false, 0, null, 1));
                _columnsFavorite.put("title", new h4.d_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsFavorite.put("summary", new h4.d_2.a_2("summary", "TEXT", false, 0, null, 1));
                _columnsFavorite.put("thumb", new h4.d_2.a_2("thumb", "TEXT", false, 0, null, 1));
                _columnsFavorite.put("aupFile", new h4.d_2.a_2("aupFile", "TEXT", true, 0, null, 1));
                _columnsFavorite.put("createdAt", new h4.d_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
                _columnsFavorite.put("readTime", new h4.d_2.a_2("readTime", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysFavorite = new HashSet<>(0);
                final HashSet<h4.d_2.d_3> _indicesFavorite = new HashSet<h4.d_2.d_3>(0);
                final h4.d_2 _infoFavorite = new h4.d_2("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
                final h4.d_2 _existingFavorite = h4.d_2.a(db, "favorite");
                if (!_infoFavorite.equals(_existingFavorite)) {
                    return new androidx.room.d_2.b_2("favorite(com.branenex.app.common.model.db.Favorite).\n"
                            + " Expected:\n" + _infoFavorite + "\n"
                            + " Found:\n" + _existingFavorite, false);
                }
                final HashMap<String, h4.d_2.a_2> _columnsCategory = new HashMap<String, h4.d_2.a_2>(6);
                _columnsCategory.put("uid", new h4.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
                _columnsCategory.put("title", new h4.d_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsCategory.put("summary", new h4.d_2.a_2("summary", "TEXT", false, 0, null, 1));
                _columnsCategory.put("thumb", new h4.d_2.a_2("thumb", "TEXT", false, 0, null, 1));
                _columnsCategory.put("parentId", new h4.d_2.a_2("parentId", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("categoryOrder", new h4.d_2.a_2("categoryOrder", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysCategory = new HashSet<>(0);
                final HashSet<h4.d_2.d_3> _indicesCategory = new HashSet<h4.d_2.d_3>(0);
                final h4.d_2 _infoCategory = new h4.d_2("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final h4.d_2 _existingCategory = h4.d_2.a(db, "category");
                if (!_infoCategory.equals(_existingCategory)) {
                    return new androidx.room.d_2.b_2("category(com.branenex.app.common.model.db.Category).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory, false);
                }
                final HashMap<String, h4.d_2.a_2> _columnsProduct = new HashMap<String, h4.d_2.a_2>(13);
                _columnsProduct.put("pId", new h4.d_2.a_2("pId", "INTEGER", true, 1, null, 1));
                _columnsProduct.put("sku", new h4.d_2.a_2("sku", "TEXT", true, 0, null, 1));
                _columnsProduct.put("name", new h4.d_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsProduct.put("pImage", new h4.d_2.a_2("pImage", "TEXT", false, 0, null, 1));
                // product.categoryId is TEXT, while category_product.categoryId is INTEGER.
                // Changing either one changes the expected schema and the identity hash.
                _columnsProduct.put("categoryId", new h4.d_2.a_2("categoryId", "TEXT", true, 0, null, 1));
                _columnsProduct.put("downloadUrl", new h4.d_2.a_2("downloadUrl", "TEXT", false, 0, null, 1));
                _columnsProduct.put("sampleDownloadUrl", new h4.d_2.a_2("sampleDownloadUrl", "TEXT", false, 0, null, 1));
                _columnsProduct.put("size", new h4.d_2.a_2("size", "TEXT", false, 0, null, 1));
                _columnsProduct.put("revision", new h4.d_2.a_2("revision", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("year", new h4.d_2.a_2("year", "TEXT", false, 0, null, 1));
                _columnsProduct.put("samples", new h4.d_2.a_2("samples", "TEXT", true, 0, null, 1));
                _columnsProduct.put("issueNumber", new h4.d_2.a_2("issueNumber", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("webUrl", new h4.d_2.a_2("webUrl", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysProduct = new HashSet<>(0);
                final HashSet<h4.d_2.d_3> _indicesProduct = new HashSet<h4.d_2.d_3>(0);
                final h4.d_2 _infoProduct = new h4.d_2("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
                final h4.d_2 _existingProduct = h4.d_2.a(db, "product");
                if (!_infoProduct.equals(_existingProduct)) {
                    return new androidx.room.d_2.b_2("product(com.branenex.app.common.model.db.Product).\n"
                            + " Expected:\n" + _infoProduct + "\n"
                            + " Found:\n" + _existingProduct, false);
                }
                final HashMap<String, h4.d_2.a_2> _columnsDownload = new HashMap<String, h4.d_2.a_2>(7);
                _columnsDownload.put("aupFile", new h4.d_2.a_2("aupFile", "TEXT", true, 1, null, 1));
                _columnsDownload.put("url", new h4.d_2.a_2("url", "TEXT", true, 0, null, 1));
                _columnsDownload.put("title", new h4.d_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsDownload.put("thumb", new h4.d_2.a_2("thumb", "TEXT", false, 0, null, 1));
                _columnsDownload.put("size", new h4.d_2.a_2("size", "TEXT", true, 0, null, 1));
                _columnsDownload.put("createdAt", new h4.d_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
                _columnsDownload.put("completed", new h4.d_2.a_2("completed", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysDownload = new HashSet<>(0);
                final HashSet<h4.d_2.d_3> _indicesDownload = new HashSet<h4.d_2.d_3>(0);
                final h4.d_2 _infoDownload = new h4.d_2("download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
                final h4.d_2 _existingDownload = h4.d_2.a(db, "download");
                if (!_infoDownload.equals(_existingDownload)) {
                    return new androidx.room.d_2.b_2("download(com.branenex.app.common.model.db.Download).\n"
                            + " Expected:\n" + _infoDownload + "\n"
                            + " Found:\n" + _existingDownload, false);
                }
                final HashMap<String, h4.d_2.a_2> _columnsCategoryProduct = new HashMap<String, h4.d_2.a_2>(3);
                _columnsCategoryProduct.put("id", new h4.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsCategoryProduct.put("categoryId", new h4.d_2.a_2("categoryId", "INTEGER", true, 0, null, 1));
                _columnsCategoryProduct.put("productId", new h4.d_2.a_2("productId", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysCategoryProduct = new HashSet<>(0);
                final HashSet<h4.d_2.d_3> _indicesCategoryProduct = new HashSet<h4.d_2.d_3>(1);
                // Index columns and their orders must match the CREATE INDEX in a exactly,
                // including the column order (categoryId, productId). Otherwise the equality check
                // fails.
                _indicesCategoryProduct.add(new h4.d_2.d_3("index_category_product_categoryId_productId", true, Arrays.asList("categoryId", "productId"), Arrays.asList("ASC", "ASC")));
                final h4.d_2 _infoCategoryProduct = new h4.d_2("category_product", _columnsCategoryProduct, _foreignKeysCategoryProduct, _indicesCategoryProduct);
                final h4.d_2 _existingCategoryProduct = h4.d_2.a(db, "category_product");
                if (!_infoCategoryProduct.equals(_existingCategoryProduct)) {
                    return new androidx.room.d_2.b_2("category_product(com.branenex.app.common.model.db.CategoryProduct).\n"
                            + " Expected:\n" + _infoCategoryProduct + "\n"
                            + " Found:\n" + _existingCategoryProduct, false);
                }
                final HashMap<String, h4.d_2.a_2> _columnsProductInfo = new HashMap<String, h4.d_2.a_2>(3);
                _columnsProductInfo.put("id", new h4.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsProductInfo.put("productId", new h4.d_2.a_2("productId", "INTEGER", true, 0, null, 1));
                _columnsProductInfo.put("lastArticleId", new h4.d_2.a_2("lastArticleId", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysProductInfo = new HashSet<>(0);
                final HashSet<h4.d_2.d_3> _indicesProductInfo = new HashSet<h4.d_2.d_3>(0);
                final h4.d_2 _infoProductInfo = new h4.d_2("product_info", _columnsProductInfo, _foreignKeysProductInfo, _indicesProductInfo);
                final h4.d_2 _existingProductInfo = h4.d_2.a(db, "product_info");
                if (!_infoProductInfo.equals(_existingProductInfo)) {
                    return new androidx.room.d_2.b_2("product_info(com.branenex.app.common.model.db.ProductInfo).\n"
                            + " Expected:\n" + _infoProductInfo + "\n"
                            + " Found:\n" + _existingProductInfo, false);
                }
                final HashMap<String, h4.d_2.a_2> _columnsFavoriteQueue = new HashMap<String, h4.d_2.a_2>(3);
                _columnsFavoriteQueue.put("id", new h4.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsFavoriteQueue.put("articleId", new h4.d_2.a_2("articleId", "INTEGER", true, 0, null, 1));
                _columnsFavoriteQueue.put("actionType", new h4.d_2.a_2("actionType", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysFavoriteQueue = new HashSet<>(0);
                final HashSet<h4.d_2.d_3> _indicesFavoriteQueue = new HashSet<h4.d_2.d_3>(1);
                _indicesFavoriteQueue.add(new h4.d_2.d_3("index_favorite_queue_articleId", true, Arrays.asList("articleId"), Arrays.asList("ASC")));
                final h4.d_2 _infoFavoriteQueue = new h4.d_2("favorite_queue", _columnsFavoriteQueue, _foreignKeysFavoriteQueue, _indicesFavoriteQueue);
                final h4.d_2 _existingFavoriteQueue = h4.d_2.a(db, "favorite_queue");
                if (!_infoFavoriteQueue.equals(_existingFavoriteQueue)) {
                    return new androidx.room.d_2.b_2("favorite_queue(com.branenex.app.common.model.db.FavoriteQueue).\n"
                            + " Expected:\n" + _infoFavoriteQueue + "\n"
                            + " Found:\n" + _existingFavoriteQueue, false);
                }
                return new androidx.room.d_2.b_2(null, true);
            }
        }, "06383ac35c19390d8c9ecb1e09c3e5a0", "f8d835ccf57676a96e2ccee2c1adf30c");
        final Context _context = config.b;
        final String _name = config.c;
        // A null context is rejected here, before the helper is built. A null name is passed
        // through unchanged.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The final false is passed as a flag to the helper configuration that the factory in
        // config.a receives.
        final j4.b_2.b_3 _sqliteConfig = new j4.b_2.b_3(_context, _name, _openCallback, false);
        final j4.b_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final l_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Registers all seven tables for invalidation tracking. A table created in a but missing
        // from this list never notifies observers when it changes.
        return new l_2(this, _shadowTablesMap, _viewTables, "favorite","category","product","download","category_product","product_info","favorite_queue");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        // Every DAO maps to an empty list, so none of them needs a type converter.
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
    public final Set<Class<? extends g4.a_2>> g() {
        // Empty: no auto-migration specs are declared.
        final HashSet<Class<? extends g4.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends g4.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List f() {
        // Empty: version changes rely only on migrations configured elsewhere or on the
        // destructive path in b.
        final List<g4.b_2> _autoMigrations = Arrays.asList(new g4.b_2[0]);
        return _autoMigrations;
    }

    @Override
    public final void clearAllTables() {
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            for (String _table : new String[]{"favorite", "category", "product", "download", "category_product", "product_info", "favorite_queue"}) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * Double-checked lazy creation. The field is volatile, so a thread reading it outside the lock
     * sees a fully built DAO. The lock on this ensures only one instance is created per database,
     * even under concurrent first calls. The other getters below follow the same pattern.
     */
    @Override
    public final FavoriteDao getFavoriteDao() {
        if (_favoriteDao != null) {
            return _favoriteDao;
        } else {
            synchronized(this) {
                if(_favoriteDao == null) {
                    _favoriteDao = new FavoriteDaoImpl(this);
                }
                return _favoriteDao;
            }
        }
    }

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
