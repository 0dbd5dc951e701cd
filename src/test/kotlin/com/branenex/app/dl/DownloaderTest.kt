/*
 * Runs real downloads from the stub server through DownloadUseCase and the AuDownloader library.
 * It checks progress callbacks, files in the aupub folder, download rows and cancel from a
 * notification. setUp resets the server and builds a Koin container from dbModule, networkModule
 * and the bindings the download path needs. It then repeats the app's start-up steps with
 * WorkManager on a direct executor. Finally it attaches a ProgressObserver, under a started
 * lifecycle, that records its callbacks into four lists. Each test starts a download, polls those
 * lists with waitFor, then checks the folder, the repository and AuDownloader's state.
 */
package com.branenex.app.dl

import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import analytics.Analytics
import analytics.AnalyticsImpl
import app.downloader.DownloaderConfiguration
import app.events.MagazineRepository
import cache.CachePreferences
import cache.CachePreferencesImpl
import cache.ProductMapper
import com.branenex.app.Screen
import com.branenex.app.Screen.waitFor
import com.branenex.app.data.datasource.ProductDataSource
import com.branenex.app.feature.downloaded.DownloadedRepoImpl
import com.branenex.app.feature.magazines.MagazineIssuesRepoImpl
import com.google.firebase.analytics.FirebaseAnalytics
import domain.PreferencesImpl
import app.prefs.AppPreferences
import app.ui.SingleLiveEvent
import com.branenex.app.R
import com.branenex.app.common.model.AError
import com.branenex.app.common.model.MagazineIssue
import com.branenex.app.data.db.dbModule
import com.branenex.app.di.networkModule
import com.branenex.app.feature.downloaded.DownloadUseCase
import com.branenex.app.feature.downloaded.FailAction
import com.branenex.app.feature.downloaded.SaveAction
import com.quatetix.downloader.AuDownloader
import com.quatetix.downloader.ProgressObserver
import com.quatetix.downloader.State
import domain.Preferences
import http.AppHttpClient
import kotlinx.coroutines.runBlocking
import mapper.toDownloadItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reader.aup.BookCache
import reader.aup.ImageDiskCache
import repository.DownloadRepository
import settings.AppSettings
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloaderTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Base URL of the stub server. Issue URLs and the api-url binding are built from it.
     */
    private val host = Screen.host
    /**
     * Filled by the observer: progress fractions here, then finished file names, errors and
     * cancelled file names.
     */
    private val progress = mutableListOf<Float>()
    private val finished = mutableListOf<String>()
    private val errors = mutableListOf<Exception>()
    private val cancelled = mutableListOf<String>()
    private lateinit var folder: File
    /**
     * A getter, so every read resolves from the container of the current test.
     */
    private val repo get() = GlobalContext.get().get<DownloadRepository>()

    @Before
    fun setUp() {
        // Clears server state, so grants made by another test do not carry over.
        Screen.server("__test/reset", "{}")
        // The bindings of appModule, dataModule and analyticsModule the downloads use, as they make
        // them (those modules wait for classes of other areas), with the database and network modules.
        startKoin {
            androidContext(app)
            modules(dbModule, networkModule, module {
                singleOf(::AppPreferences)
                single { BookCache.instance }
                // The folder downloads are saved to, under filesDir. mkdir leaves an existing
                // folder as it is.
                single(qualifier("aupub-folder")) { File(androidContext().filesDir, "aupub").also { it.mkdir() } }
                // The API base the network module reads, pointed at the stub server.
                single(qualifier("api-url")) { host + "api/" }
                singleOf(::SaveAction)
                singleOf(::FailAction)
                singleOf(::AppSettings)
                single<Preferences> { PreferencesImpl(get()) }
                single<CachePreferences> { CachePreferencesImpl(get()) }
                single<MagazineRepository> { MagazineIssuesRepoImpl(get(), get(), get(), get(), get(), get()) }
                single<DownloadRepository> { DownloadedRepoImpl(get(), get(qualifier("aupub-folder"))) }
                single { ProductDataSource(get(), get(), get()) }
                single { ProductMapper() }
                single { DownloadUseCase(get()) }
                single { FirebaseAnalytics.getInstance(androidContext()) }
                single<Analytics> { AnalyticsImpl(firebaseAnalytics = get()) }
            })
        }
        val koin = GlobalContext.get()
        folder = koin.get(qualifier("aupub-folder"))
        // What App.onCreate does, with WorkManager on a direct executor.
        koin.get<Preferences>().init(app)
        // BookCache keeps its cache in the same folder, which is where the thumbnail checked below
        // appears.
        BookCache.instance.also { it.cacheDir = folder; it.diskCache = ImageDiskCache(it.memory, folder) }
        // With this executor, WorkManager runs work on the calling thread instead of a background
        // pool.
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        DownloaderConfiguration(folder).also {
            // The downloader is given the folder configuration, the HTTP client, the settings and
            // the save and fail actions from the container.
            AuDownloader.init(app, it, AppHttpClient(), listOf(koin.get<AppSettings>()), koin.get<SaveAction>(), koin.get<FailAction>())
        }
        // A screen's observer, started as its lifecycle is.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        // A callback with done set records the destination file name. Otherwise its fraction goes
        // to progress.
        owner.lifecycle.addObserver(ProgressObserver(
            { _: String, dest: String, _: String?, p: Float, done: Boolean -> if (done) finished += dest else progress += p },
            { _: String, _: String, _: String?, e: Exception -> errors += e },
            { _: String, dest: String, _: String? -> cancelled += dest },
        ))
        // The observer follows the lifecycle, so it is moved to STARTED as a visible screen's
        // would be.
        owner.lifecycle.currentState = Lifecycle.State.STARTED
    }

    @After
    fun tearDown() {
        Screen.endApp()
    }

    /**
     * By default the issue has an empty full download URL, so only the sample URL under files/
     * applies. With full set, the full URL points at files/ too.
     */
    private fun issue(sku: String, full: Boolean = false) = MagazineIssue(
        null, sku, "", sku, "3 KB", if (full) "${host}files/$sku.aupub" else "",
        "${host}files/$sku-sample.aupub", revision = 1, year = "2024", issueNumber = 1, webUrl = ""
    )

    /**
     * Blocks only until startDownload returns. The file arrives later and is reported through the
     * observer.
     */
    private fun download(issue: MagazineIssue) = runBlocking {
        GlobalContext.get().get<DownloadUseCase>().startDownload(issue, issue.toDownloadItem(), false)
    }

    @Test
    fun downloadsSampleWithProgressAndMarksItsRowComplete() = runBlocking {
        val issue = issue("NEWS-2024-01")
        download(issue)
        waitFor { finished.isNotEmpty() }

        // A sample is saved as the SKU plus -sample.aupub, and it is the only finished file.
        assertEquals(listOf("NEWS-2024-01-sample.aupub"), finished)
        assertTrue(progress.isNotEmpty())
        assertEquals(3240L, File(folder, "NEWS-2024-01-sample.aupub").length())
        assertTrue(repo.getByAupubFile("NEWS-2024-01-sample.aupub").single().completed)
        assertEquals(State.DOWNLOADED, AuDownloader.getState(issue.toDownloadItem()))
        // A thumbnail of the sample's first page is written under thumbs in the same folder.
        assertTrue(File(folder, "thumbs/NEWS-2024-01-sample.aupub-__-t1.png").exists())

        // Logout wipes rows, files and the completion flags.
        repo.deleteAll()
        assertTrue(repo.getAll().isEmpty() && folder.list()!!.isEmpty())
        assertEquals(State.NONE, AuDownloader.getState(issue.toDownloadItem()))
    }

    @Test
    fun ownedIssueIsFetchedWithTheUsersTokenAndReplacesItsSample() = runBlocking {
        // Signs in as a user who owns NEWS-2024-02, so the full file can be fetched with that
        // user's token.
        Screen.signIn("NEWS-2024-02")
        // A stale sample on disk, which the full download must delete.
        File(folder, "NEWS-2024-02-sample.aupub").writeText("old sample")

        download(issue("NEWS-2024-02", full = true))
        // Waits on errors as well, so a refused fetch fails the assertions below instead of
        // waiting out the timeout.
        waitFor { finished.isNotEmpty() || errors.isNotEmpty() }

        assertEquals(listOf("NEWS-2024-02.aupub"), finished)
        assertTrue(repo.getByAupubFile("NEWS-2024-02.aupub").single().completed)
        assertFalse(File(folder, "NEWS-2024-02-sample.aupub").exists())
    }

    @Test
    fun failedDownloadDropsItsRowAndReportsTheError() = runBlocking {
        // A SKU the stub server does not serve, so the sample request fails.
        val issue = issue("NOPE-1")
        download(issue)
        waitFor { errors.isNotEmpty() }

        assertTrue(repo.getByAupubFile("NOPE-1-sample.aupub").isEmpty())
        assertEquals(State.NONE, AuDownloader.getState(issue.toDownloadItem()))
        val live = SingleLiveEvent<AError>()
        // postError turns the caught exception into an AError on the live event. The looper is
        // idled so the posted value lands.
        DownloadUseCase.postError(errors.single(), live)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.string.download_fail_text, (live.value as AError.StringResError).msgRes)
    }

    @Test
    fun cancelFromTheNotificationStopsTheDownload() = runBlocking {
        // The slow flag keeps the transfer running long enough for the cancel to arrive
        // mid-download.
        val issue = issue("SCI-2024-01").apply { sampleDownloadUrl += "?slow=1" }
        download(issue)
        waitFor { progress.any { it > 0f } }

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The single download notification has one action, and its PendingIntent is sent as a tap
        // on it would.
        manager.allNotifications.single().actions.single().actionIntent.send()
        waitFor { cancelled.isNotEmpty() }

        assertEquals(listOf("SCI-2024-01-sample.aupub"), cancelled)
        // A cancel reports neither a finish nor an error, and leaves no file, no row and no
        // notification.
        assertTrue(finished.isEmpty() && errors.isEmpty())
        assertFalse(File(folder, "SCI-2024-01-sample.aupub").exists())
        assertTrue(repo.getByAupubFile("SCI-2024-01-sample.aupub").isEmpty())
        assertTrue(manager.allNotifications.isEmpty())
    }
}
