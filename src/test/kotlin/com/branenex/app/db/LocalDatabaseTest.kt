/*
 * Exercises the Room DAOs of the local database through the real dbModule. It checks conflict
 * rules on insert, result ordering, queries, updates and deletes, and a migration from a version 7
 * file. Each test body runs inside db, which starts Koin with the database module on the IO
 * dispatcher. DAOs are then pulled from the container by type. tearDown closes and clears the
 * database singleton and stops Koin, so each test opens its own database.
 */
package com.branenex.app.db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.data.dao.CategoryDao
import app.data.dao.CategoryProductDao
import app.data.dao.DownloadDao
import app.data.dao.FavoriteDao
import app.data.dao.FavoriteQueueDao
import app.data.dao.ProductDao
import com.branenex.app.common.model.db.Category
import com.branenex.app.common.model.db.CategoryProduct
import com.branenex.app.common.model.db.Download
import com.branenex.app.common.model.db.Favorite
import com.branenex.app.common.model.db.FavoriteQueue
import com.branenex.app.common.model.db.Product
import com.branenex.app.common.model.db.SampleContent
import com.branenex.app.data.db.LocalDatabase
import com.branenex.app.data.db.dbModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDatabaseTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    // Room refuses the main thread, as the app's repositories do through withIoDispatcher.
    private fun db(block: () -> Unit) = runBlocking(Dispatchers.IO) {
        // Koin starts inside the IO block, so every DAO is first built and used off the main
        // thread.
        startKoin { androidContext(app); modules(dbModule) }
        block()
    }

    /**
     * Resolves a DAO by its reified type from the running container, so it works only inside db
     * after startKoin.
     */
    private inline fun <reified T : Any> dao(): T = GlobalContext.get().get()

    @After
    fun tearDown() {
        // Closes the open instance and clears the reference, so no closed connection is kept for
        // the next test.
        LocalDatabase.instance?.close()
        LocalDatabase.instance = null
        stopKoin()
    }

    /**
     * A product whose fields vary with id so rows differ, with issue as the issue number. For id
     * 3: name "Name 3", size "30 MB", revision 6 and year "203".
     */
    private fun product(id: Int, issue: Int) = Product(
        id, "SKU-$id", "Name $id", "cover$id", listOf(1, 2), "dl$id", "sample$id", "${id}0 MB", 3 + id,
        "20$id", listOf(SampleContent(null, "Title $id", "a$id"), SampleContent("t", "T2", "b$id")), issue, "web$id"
    )

    @Test
    fun productsAndCategoriesRoundTrip() = db {
        val categories = dao<CategoryDao>()
        categories.insert(listOf(Category(1, "News", "s", "th", 0, 1), Category(2, "Science", null, null, 1, 0)))
        // getAll returns uid 2 before uid 1, so its order is not by uid. The full equality below
        // shows all six category fields round-trip.
        assertEquals(listOf(2, 1), categories.getAll().map { it.uid })
        assertEquals(Category(1, "News", "s", "th", 0, 1), categories.getAll()[1])

        val products = dao<ProductDao>()
        val links = dao<CategoryProductDao>()
        products.insert(listOf(product(1, 10), product(2, 20), product(3, 30)))
        // Links are unique per category and product pair, as the index in the migration test
        // shows. A repeated pair is dropped without an error.
        links.insert(arrayListOf(CategoryProduct(categoryId = 1, productId = 1), CategoryProduct(categoryId = 1, productId = 2)))
        links.insert(arrayListOf(CategoryProduct(categoryId = 1, productId = 2))) // a second link is ignored
        // Category 1's products come back as 2 then 1. The full equality shows that list fields
        // such as category ids and samples round-trip.
        assertEquals(listOf(product(2, 20), product(1, 10)), products.getByCategoryId(1))
        assertEquals(listOf(product(3, 30)), products.getBySku("SKU-3"))
        // A product's samples sort the same whatever order they come in.
        val samples = product(3, 30).samples
        // Sorting the reversed list gives the same result, so SampleContent orders these two
        // samples consistently.
        assertEquals(samples.sorted(), samples.reversed().sorted())

        // update matches on the primary key. Product 3 is the third row of getAll here.
        products.update(product(3, 30).copy(downloadUrl = null, name = "Renamed"))
        assertEquals("Renamed", products.getAll()[2].name)
        // Removing the links empties the category query, though the product rows remain.
        links.deleteByCategoryId(1)
        assertEquals(emptyList<Product>(), products.getByCategoryId(1))
    }

    @Test
    fun downloadsCompleteAndIncomplete() = db {
        val downloads = dao<DownloadDao>()
        // Downloads are keyed by file name, and the last argument is the completion flag.
        val done = Download("A.aupub", "http://x/A", "Issue A", null, "12 MB", 100L, true)
        val pending = Download("B.aupub", "http://x/B", "Issue B", "thumbB", "3 MB", 200L, false)
        downloads.insert(done)
        downloads.insert(pending)
        // A second insert with the same file name is ignored, so the title stays "Issue A".
        downloads.insert(done.copy(title = "ignored"))
        // getAll lists the row created at 200 before the one at 100. getCompleted keeps only the
        // flagged row.
        assertEquals(listOf(pending, done), downloads.getAll())
        assertEquals(listOf(done), downloads.getCompleted())

        // Only the pending row is removed.
        downloads.deleteIncomplete()
        assertEquals(listOf(done), downloads.getAll())
        downloads.insert(pending)
        // Updating by key turns the re-inserted pending row complete.
        downloads.update(pending.copy(completed = true))
        assertEquals(listOf(pending.copy(completed = true)), downloads.findByAupFile("B.aupub"))
        downloads.delete(done)
        assertEquals(1, downloads.getAll().size)
    }

    @Test
    fun favoritesAndQueue() = db {
        val favorites = dao<FavoriteDao>()
        // uid 0 lets the auto-increment key assign an id, so the real uid is read back before
        // comparing.
        favorites.insertAll(listOf(Favorite(0, "5", "T5", "s", "th", "SKU-1.aupub", 10L, 0), Favorite(0, "6", "T6", null, null, "SKU-1.aupub", 11L, 4)))
        val five = favorites.findByArticleId("5").single()
        assertEquals(Favorite(five.uid, "5", "T5", "s", "th", "SKU-1.aupub", 10L, 0), five)
        assertEquals(1, favorites.countByArticleId("6"))
        // getFavorites returns only article 5, with readTime 0. Once 5's readTime becomes 3 it
        // returns nothing, so only rows with readTime 0 are listed.
        assertEquals(listOf("5"), favorites.getFavorites().map { it.articleId })
        favorites.updateAll(listOf(five.copy(readTime = 3)))
        assertEquals(emptyList<Favorite>(), favorites.getFavorites())
        // Ids go in as ints though the column is text. Id 7 has no row and is simply absent.
        assertEquals(listOf("5", "6"), favorites.findByArticleIds(listOf(5, 6, 7)).map { it.articleId })
        favorites.deleteByArticleId("5")
        assertEquals(listOf("6"), favorites.getAll().map { it.articleId })

        val queue = dao<FavoriteQueueDao>()
        queue.insert(listOf(FavoriteQueue(articleId = 5, actionType = FavoriteQueue.ACTION_ADD)))
        // A second queued action for the same article replaces the first, leaving one REMOVE row.
        queue.insert(listOf(FavoriteQueue(articleId = 5, actionType = FavoriteQueue.ACTION_REMOVE)))
        val pending = queue.getAll()
        assertEquals(listOf(5 to FavoriteQueue.ACTION_REMOVE), pending.map { it.articleId to it.actionType })
        queue.delete(pending)
        assertEquals(0, queue.getAll().size)
    }

    @Test
    fun version7FileMigratesAndKeepsRows() {
        // Writes app.db by hand with the older schema and one product before the database is first
        // opened, so opening it must migrate up from 7.
        app.openOrCreateDatabase("app.db", 0, null).apply {
            execSQL("CREATE TABLE favorite (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, articleId TEXT, title TEXT NOT NULL, summary TEXT, thumb TEXT, aupFile TEXT NOT NULL, createdAt INTEGER NOT NULL, readTime INTEGER NOT NULL DEFAULT 0)")
            execSQL("CREATE TABLE category (uid INTEGER NOT NULL, title TEXT NOT NULL, summary TEXT, thumb TEXT, parentId INTEGER NOT NULL, categoryOrder INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(uid))")
            execSQL("CREATE TABLE product (pId INTEGER NOT NULL, sku TEXT NOT NULL, name TEXT NOT NULL, pImage TEXT, categoryId TEXT NOT NULL, downloadUrl TEXT, sampleDownloadUrl TEXT, size TEXT, revision INTEGER NOT NULL, year TEXT, samples TEXT NOT NULL, issueNumber INTEGER NOT NULL DEFAULT 0, webUrl TEXT DEFAULT '', PRIMARY KEY(pId))")
            execSQL("CREATE TABLE download (aupFile TEXT NOT NULL, url TEXT NOT NULL, title TEXT NOT NULL, thumb TEXT, size TEXT NOT NULL, createdAt INTEGER NOT NULL, completed INTEGER NOT NULL, PRIMARY KEY(aupFile))")
            execSQL("CREATE TABLE category_product (id INTEGER NOT NULL, categoryId INTEGER NOT NULL, productId INTEGER NOT NULL,  PRIMARY KEY(id))")
            execSQL("CREATE UNIQUE INDEX index_category_product_categoryId_productId ON  category_product(categoryId, productId)")
            execSQL("CREATE TABLE product_info (id INTEGER NOT NULL, productId INTEGER NOT NULL, lastArticleId TEXT NOT NULL, PRIMARY KEY(id))")
            // categoryId is stored as the text '4,', which the migrated row must read back as the
            // list [4].
            execSQL("INSERT INTO product VALUES (9, 'SKU-9', 'Old', NULL, '4,', NULL, NULL, NULL, 1, NULL, '[]', 2, NULL)")
            // Sets the file's user version, which is the version the migration starts from.
            version = 7
            close()
        }
        // Opening through dbModule migrates the file. The product row survives, and the favorite
        // queue table accepts rows afterward.
        db {
            assertEquals(listOf("SKU-9"), dao<ProductDao>().getAll().map { it.sku })
            assertEquals(listOf(4), dao<ProductDao>().getAll()[0].categoryId)
            dao<FavoriteQueueDao>().insert(listOf(FavoriteQueue(articleId = 1, actionType = FavoriteQueue.ACTION_ADD)))
            assertEquals(1, dao<FavoriteQueueDao>().getAll().size)
        }
    }
}
