/*
 * Runs the data layer's repositories, data sources and sync use case against a stub HTTP server,
 * with Koin started fresh for each test from the app bindings, dbModule, networkModule and the
 * data bindings below. setUp points the api.url property at the server, resets the server's state
 * through its __test/reset endpoint, and only then starts Koin and initialises Preferences.
 * tearDown closes and clears LocalDatabase.instance before stopping Koin, so the next start gets a
 * new database. Tests resolve bindings through get on the global Koin context, and read or change
 * the server's own state through stub, which uses its own client rather than the app's.
 */
package com.branenex.app.net

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.data.dao.CategoryDao
import app.prefs.AppPreferences
import app.readerfont.WordCountCalculator
import app.data.dao.ProductDao
import app.events.MagazineRepository
import app.ui.SingleLiveEvent
import cache.CachePreferences
import cache.CachePreferencesImpl
import cache.CategoryMapper
import cache.ProductMapper
import com.branenex.app.common.model.AError
import com.branenex.app.common.model.db.Category
import com.branenex.app.common.model.db.Favorite
import com.branenex.app.common.model.db.FavoriteQueue
import com.branenex.app.common.model.db.Product
import com.branenex.app.common.model.network.LoginRequest
import com.branenex.app.common.model.network.RegisterRequest
import com.branenex.app.common.model.network.RemoveArticlesRequest
import com.branenex.app.data.datasource.CategoryDataSource
import com.branenex.app.data.datasource.ProductDataSource
import com.branenex.app.data.db.LocalDatabase
import com.branenex.app.data.repository.AccountRepoImpl
import com.branenex.app.data.repository.CategoryRepositoryImpl
import com.branenex.app.data.repository.FavoriteQueueRepoImpl
import com.branenex.app.data.repository.LoginRepoImpl
import com.branenex.app.data.repository.SavedRepoImpl
import com.branenex.app.data.db.dbModule
import com.branenex.app.di.networkModule
import com.branenex.app.feature.magazines.MagazineIssuesRepoImpl
import com.branenex.app.feature.reader.WordCalculatorImpl
import com.branenex.app.feature.saved.FavoriteSyncUseCase
import com.branenex.app.network.ApiService
import domain.Preferences
import domain.PreferencesImpl
import extensions.applyClientConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.AccountRepository
import repository.CategoryRepository
import repository.FavoriteQueueRepository
import repository.FavoriteRepository
import repository.LoginRepository
import reader.aup.BookCache
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/** Login, error mapping, the cached lists and favorites sync, through dbModule, networkModule and the data bindings, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    /**
     * The api.url system property wins when set; otherwise the tests use the local stub on port
     * 8089.
     */
    private val apiUrl = System.getProperty("api.url") ?: "http://127.0.0.1:8089/api/"
    /**
     * Only stub uses this client, for the server's control endpoints, so it does not depend on the
     * Koin graph.
     */
    private val http = OkHttpClient()

    /**
     * Resolves from the global Koin context that start opens, so it works only between start and
     * stopKoin.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    private fun stub(path: String, body: String? = null): JSONObject = http.newCall(
        Request.Builder().url(apiUrl.removeSuffix("api/") + path)
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }.build()
    ).execute().use { JSONObject(it.body!!.string()) }

    /** The appModule bindings the data layer uses (api-url from the system property, as in appModule). */
    private val appBindings = module {
        single { AppPreferences() }
        // The property is read when the binding is first resolved, after setUp has set it, so it
        // matches apiUrl.
        single(named("api-url")) { System.getProperty("api.url") }
        single(named("aupub-folder")) { File(androidContext().filesDir, "aupub") }
        single<WordCountCalculator> { WordCalculatorImpl(BookCache.instance, get(named("aupub-folder"))) }
    }

    /** dataModule's bindings these tests use, as RepositoryModule.kt makes them (it waits for readerfont.ReaderConfig). */
    private val dataModule = module {
        single<Preferences> { PreferencesImpl(get()) }
        single<CachePreferences> { CachePreferencesImpl(get()) }
        // Each get() is resolved by type from the modules that start combines.
        single<MagazineRepository> { MagazineIssuesRepoImpl(get(), get(), get(), get(), get(), get()) }
        single<LoginRepository> { LoginRepoImpl(get()) }
        single<CategoryRepository> { CategoryRepositoryImpl(get(), get(), get()) }
        single<FavoriteRepository> { SavedRepoImpl(get(), get(), get()) }
        single<AccountRepository> { AccountRepoImpl(get()) }
        single<FavoriteQueueRepository> { FavoriteQueueRepoImpl(get(), get(), get()) }
        single { CategoryDataSource(get(), get()) }
        single { CategoryMapper() }
        single { ProductDataSource(get(), get(), get()) }
        single { ProductMapper() }
        single { FavoriteSyncUseCase(get(), get(), get()) }
    }

    /**
     * The extra modules come last in the list, so a test relies on their definitions taking the
     * place of the standard ones with the same type and qualifier.
     */
    private fun start(vararg extra: Module) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startKoin { androidContext(app); modules(listOf(appBindings, dbModule, networkModule, dataModule) + extra) }
        // Preferences is initialised with the application right after Koin starts, before any test
        // resolves a repository.
        get<Preferences>().init(app)
    }

    @Before
    fun setUp() {
        // Set before start so the api-url binding reads this value.
        System.setProperty("api.url", apiUrl)
        // Each test starts against fresh server state, since earlier tests register users and
        // change saved lists.
        stub("__test/reset", "{}")
        start()
    }

    @After
    fun tearDown() {
        // Clearing the instance keeps the next test's start from reusing the database closed here.
        LocalDatabase.instance?.close()
        LocalDatabase.instance = null
        // Koin must be stopped before the next test's startKoin can run.
        stopKoin()
    }

    /**
     * success!! throws when the login fails, so a test stops here rather than at a later call that
     * has no token.
     */
    private suspend fun logIn(email: String, password: String) =
        get<Preferences>().saveToken(get<LoginRepository>().login(LoginRequest(email, password)).success!!)

    @Test
    fun loginChecksThePasswordAndTheTokenIsSent() = runBlocking {
        // A wrong password comes back as an AError.Business carrying the server's message; the
        // cast fails on any other error kind.
        val wrong = get<LoginRepository>().login(LoginRequest("reader@example.com", "secret999"))
        assertEquals("Invalid email or password", (wrong.error as AError.Business).msg)
        logIn("reader@example.com", "secret123")
        assertEquals("Ann", get<AccountRepository>().getProfile().success!!.firstName)
    }

    @Test
    fun registerThenLogIn() = runBlocking {
        val repo = get<LoginRepository>()
        // Registering stores no token, so the account is reached only through the login that
        // follows.
        assertNotNull(repo.register(RegisterRequest("new@example.com", "Nora", "New", "pass1234")).success)
        logIn("new@example.com", "pass1234")
        assertEquals("new@example.com", get<AccountRepository>().getProfile().success!!.email)
    }

    @Test
    fun errorsAreMappedToTheirKind() = runBlocking {
        // No token has been saved yet, so the profile call maps to an Authorization error.
        assertTrue(get<AccountRepository>().getProfile().error is AError.Authorization)
        // The socket binds a free port but never accepts, so a request gets no response and the 1
        // s read timeout maps to AError.Timeout. use closes the socket at the end of the block.
        ServerSocket(0).use { silent ->
            stopKoin()
            // Only the URL and the client are replaced; all other bindings are the standard ones.
            start(module {
                single(named("api-url")) { "http://127.0.0.1:${silent.localPort}/api/" }
                single { OkHttpClient.Builder().applyClientConfig().readTimeout(1, TimeUnit.SECONDS).build() }
            })
            assertEquals(AError.Timeout, get<AccountRepository>().getProfile().error)
        }
    }

    @Test
    fun categoriesComeFromTheDatabaseInsideTheCacheWindow() = runBlocking {
        val repo = get<CategoryRepository>()
        val live = MutableLiveData<List<Category>>()
        // The first observe fills the database from the server with its three categories.
        repo.observeCategories(live, SingleLiveEvent(), SingleLiveEvent())
        assertEquals(listOf("News", "Science", "Travel"), repo.getCategoriesLocal().map { it.title })
        // The DAO runs off the test thread; the row with uid 1 is written over with the title
        // "Edited".
        withContext(Dispatchers.IO) { get<CategoryDao>().insert(listOf(Category(1, "Edited", null, null, 0))) }
        repo.observeCategories(live, SingleLiveEvent(), SingleLiveEvent())
        // The edited title is still there after a second observe, so within the cache window the
        // list is not refetched.
        assertEquals("Edited", repo.getCategoriesLocal().first { it.uid == 1 }.title)
        // A cache time seven hours back lies outside the category window, so the next observe
        // fetches from the server again.
        get<CachePreferences>().setCacheTime(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(7), "local_db_cache_category")
        repo.observeCategories(live, SingleLiveEvent(), SingleLiveEvent())
        // Runs the main looper's pending work so the posted value reaches live.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("News", "Science", "Travel"), live.value!!.map { it.title })
        get<Preferences>().clear() // logout: the next login refetches
        assertEquals(-1L, get<CachePreferences>().getCacheTime("local_db_cache_category"))
    }

    @Test
    fun productsComeFromTheDatabaseInsideTheCacheWindow() = runBlocking {
        val repo = get<MagazineRepository>()
        val live = MutableLiveData<List<Product>>()
        val name = suspend { repo.loadProduct("NEWS-2024-01")!!.name }
        repo.fetchIssuesPage(1, live, SingleLiveEvent(), SingleLiveEvent())
        assertEquals(setOf(101, 102, 104), withContext(Dispatchers.IO) { get<ProductDao>().getByCategoryId(1).map { it.pId }.toSet() })
        withContext(Dispatchers.IO) { get<ProductDao>().update(get<ProductDao>().getBySku("NEWS-2024-01")[0].copy(name = "Edited")) }
        // Inside the window the edited row is kept.
        repo.fetchIssuesPage(1, live, SingleLiveEvent(), SingleLiveEvent())
        assertEquals("Edited", name())
        // Two hours back is outside the window for this product list, whose cache key carries the
        // suffix 1, so the next fetch restores the server's name.
        get<CachePreferences>().setCacheTime(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2), "local_db_cache_product1")
        repo.fetchIssuesPage(1, live, SingleLiveEvent(), SingleLiveEvent())
        assertEquals("News January 2024", name())
    }

    @Test
    fun favoritesSyncPushesTheQueueAndStoresTheServerDelta() = runBlocking {
        logIn("reader@example.com", "secret123")
        val favorites = get<FavoriteRepository>()
        val sync = get<FavoriteSyncUseCase>()
        // The favorite is stored locally first; the queue entry built from it carries the add to
        // the server.
        val added = Favorite(articleId = "2001", title = "Queued", summary = null, thumb = null,
            aupFile = "NEWS-2024-01-sample.aupub", createdAt = 0L, readTime = 2)
        favorites.updateFavorite(added)
        // The queue holds an add for 2001 and a remove for 1001.
        favorites.insertQueue(listOf(added.toQueueAdd(), FavoriteQueue(articleId = 1001, actionType = FavoriteQueue.ACTION_REMOVE)))
        // After the push the server's saved list is 1003, which was already there, and 2001; 1001
        // is gone.
        sync.processQueue()
        val saved = stub("__test/state?email=reader@example.com").getJSONArray("saved")
        assertEquals(setOf(1003, 2001), (0 until saved.length()).map { saved.getJSONObject(it).getInt("cmsArticleId") }.toSet())
        // Each pushed entry leaves the queue.
        assertTrue(get<FavoriteQueueRepository>().getAll().isEmpty())

        // sync stores the server's delta, so local favorites match the server's list.
        sync.sync()
        assertEquals(setOf("1003", "2001"), favorites.getAll().map { it.articleId }.toSet())
        // The removal goes straight through ApiService, not the queue, so only the server delta
        // can take the local rows away.
        get<ApiService>().removeArticles(RemoveArticlesRequest(listOf(1003, 2001)))
        sync.sync()
        assertTrue(favorites.getAll().isEmpty())
    }
}
