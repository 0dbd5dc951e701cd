/*
 * Starts the app from outside under Robolectric: links resolved through the manifest as a tapped
 * link would be, push payload URLs handed to the launcher, a push delivered to the messaging
 * service, and a restart over stored data. Each test resets the stub server and ends the app;
 * state reads the account's stored refs and saved articles from the server, so tests check what
 * the app actually sent. launch requires the entry activity to be MainActivity, and home builds
 * the HomeActivity it goes on to, where pending links run. restart builds a new App on the same
 * base context to rerun startup work such as the migration.
 */
package com.branenex.app.links

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.data.dao.DownloadDao
import app.data.dao.FavoriteDao
import app.prefs.AppPreferences
import com.branenex.app.App
import com.branenex.app.Screen
import com.branenex.app.Screen.waitFor
import com.branenex.app.common.model.MagazineIssue
import com.branenex.app.common.model.db.Favorite
import com.branenex.app.feature.downloaded.DownloadUseCase
import com.branenex.app.feature.home.HomeActivity
import com.branenex.app.feature.reader.ReaderActivity
import com.branenex.app.firebase.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import domain.Preferences
import kotlinx.coroutines.runBlocking
import mapper.toDownloadItem
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration
import java.util.concurrent.Executors

/** Links from an intent (app scheme, https app link, a push's "url"), push messages and the data migration, from the start. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    companion object {
        /** Crashlytics (started by App) passes uncaught exceptions on to this handler; with none it exits the JVM. */
        @JvmStatic
        @BeforeClass
        fun keepJvmOnUncaught() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    private val app: Application = androidx.test.core.app.ApplicationProvider.getApplicationContext()
    private val koin get() = GlobalContext.get()

    /**
     * The stub server's stored state for the test account, as JSON.
     */
    private fun state() = JSONObject(Screen.server("__test/state?email=reader@example.com"))
    private fun refs() = state().getJSONArray("refs").toString()
    /**
     * Maps the saved entries to their cmsArticleId values, e.g. [{"cmsArticleId":101}] gives
     * [101].
     */
    private fun savedIds() = state().getJSONArray("saved").let { a -> (0 until a.length()).map { a.getJSONObject(it).getInt("cmsArticleId") } }

    @Before
    fun reset() { Screen.server("__test/reset", "{}") }

    @After
    fun end() {
        Screen.endApp()
    }


    /** A link tapped elsewhere: Android resolves it through the manifest's filters and starts that activity. */
    private fun tap(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).let {
        // resolveActivity picks the activity whose manifest filters match, and !! fails the test
        // if none does; the explicit class name then lets Robolectric build exactly that activity.
        val target = app.packageManager.resolveActivity(it, 0)!!.activityInfo
        start(it.setClassName(target.packageName, target.name))
    }

    /** A push's notification tapped: the launcher gets the payload's "url" extra. */
    private fun pushed(url: String) = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("url", url))

    private fun start(intent: Intent) = launch(intent).get()

    private fun launch(intent: Intent): ActivityController<Activity> {
        // Every entry point here must land on MainActivity, so a filter resolving elsewhere fails
        // at once.
        assertEquals("com.branenex.app.feature.intro.MainActivity", intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().also { Screen.settle() }
    }

    /** The signed-in start goes on to the home, where the pending link runs. */
    private fun home(main: Activity): HomeActivity {
        val next = started(main)
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get().also { Screen.settle() }
    }

    /** The next activity [activity] opens (the notification permission prompt aside). */
    private fun started(activity: Activity): Intent {
        var intent: Intent? = null
        // Keeps polling past intents with neither a component nor a VIEW action; each read removes
        // an intent.
        waitFor { intent = intent ?: shadowOf(activity).nextStartedActivity?.takeIf { it.component != null || it.action == Intent.ACTION_VIEW }; intent != null }
        return intent!!
    }

    @Test
    fun signedOutTheAppLinksAreDroppedAndTheStartGoesOn() {
        val uref = tap("exampleapp://applink?a=uref&ref=spring")
        val read = tap("https://publisher.example/applink?a=read&sku=NEWS-2024-01&aid=2")
        for (main in listOf(uref, read)) {
            // Signed out, nothing more is started and the intro slide stays, so the link is
            // dropped.
            assertNull(shadowOf(main).nextStartedActivity)
            assertEquals("slideFragment", Screen.destination(main))
        }
        // No referral reached the server either.
        assertEquals("[]", refs())
    }

    @Test
    fun signedInEachLinkRunsOnTheHome() {
        Screen.signIn()
        home(tap("https://publisher.example/applink?a=uref&ref=spring"))
        // The ref is sent once the home runs the pending link; waitFor polls the server until it
        // lists it.
        waitFor { refs() == """["spring"]""" }

        Screen.server("__test/grant", """{"email":"reader@example.com","sku":"NEWS-2024-01"}""")
        val issue = MagazineIssue(null, "News January 2024", "", "NEWS-2024-01", "3 KB", Screen.host + "files/NEWS-2024-01.aupub",
            null, revision = 1, year = "2024", issueNumber = 1, webUrl = "")
        // The issue is downloaded first so the read link has a local file to open.
        runBlocking { koin.get<DownloadUseCase>().startDownload(issue, issue.toDownloadItem(), false) }
        val downloads = koin.get<DownloadDao>()
        waitFor { Executors.newSingleThreadExecutor().submit<Boolean> { downloads.findByAupFile("NEWS-2024-01.aupub").any { it.completed } }.get() }
        // The read link's sku becomes the book's file name and its aid the "page" extra, as
        // asserted below.
        val reader = started(home(pushed("exampleapp://applink?a=read&sku=NEWS-2024-01&aid=2")))
        assertEquals(ReaderActivity::class.java.name, reader.component!!.className)
        assertEquals("NEWS-2024-01.aupub", reader.getStringExtra("aupub"))
        assertEquals("2", reader.getStringExtra("page"))

        // A URL that is not an app link is handed on as ACTION_VIEW with the same address.
        val browser = started(home(pushed("https://publisher.example/offers")))
        assertEquals(Intent.ACTION_VIEW to "https://publisher.example/offers", browser.action to browser.dataString)
    }

    @Test
    fun aPushShowsItsNotificationWhoseTapOpensItsUrlOnce() {
        // The manifest must declare exactly one service for the messaging event in this package,
        // and it must be MyFirebaseMessagingService.
        val service = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .single().serviceInfo.name
        assertEquals(MyFirebaseMessagingService::class.java.name, service)
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m1").addData("url", "https://publisher.example/offers")
                .addData("gcm.n.e", "1").addData("gcm.n.title", "Spring offers").addData("gcm.n.body", "Half price").build())
        // The push must post exactly one notification, titled from the payload.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Spring offers", shadowOf(notification).contentTitle)

        // Sending the content intent starts the launcher, which Robolectric records on the
        // application.
        notification.contentIntent.send()
        val main = launch(shadowOf(app).nextStartedActivity)
        val browser = shadowOf(main.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://publisher.example/offers", browser.action to browser.dataString)
        // recreate rebuilds MainActivity with the same intent; no second browser start shows the
        // url is handled only once.
        main.recreate()
        Screen.settle()
        assertNull(shadowOf(main.get()).nextStartedActivity)
    }

    @Test
    fun theSavedArticlesOfAnOlderInstallAreQueuedOnceAtStart() {
        Screen.signIn()
        val token = koin.get<Preferences>().getToken()
        val work = WorkManager.getInstance(app)
        // Counts as done only when the unique "migration" work has at least one entry and all of
        // them have SUCCEEDED; an empty list is not done.
        val migrated = { work.getWorkInfosForUniqueWork("migration").get().let { it.isNotEmpty() && it.all { w -> w.state == WorkInfo.State.SUCCEEDED } } }
        // This first wait lets the sign-in's own migration finish before the stored state is
        // rewritten.
        waitFor(migrated)
        // What an install from before the migration holds: a token but no migration mark, and saved articles.
        koin.get<AppPreferences>().preferences.edit().clear().commit()
        koin.get<Preferences>().saveToken(token)
        // Inserts off the main thread and waits for it; every favorite points at the same book
        // with fixed field values.
        fun save(id: String) = Executors.newSingleThreadExecutor().submit { koin.get<FavoriteDao>().insert(
            Favorite(articleId = id, title = "Article $id", summary = null, thumb = null, aupFile = "NEWS-2024-01.aupub", createdAt = 0, readTime = 1)) }.get()
        // Saved ids on the server before the migration, so later checks compare against them.
        val before = savedIds()
        save("101")
        restart()
        waitFor(migrated)
        // The single local favorite, 101, was uploaded.
        assertEquals(before + 101, savedIds())

        save("102")
        // The migration mark is stored by now, so this restart does not migrate again and 102 is
        // never uploaded.
        restart()
        waitFor(migrated)
        assertEquals(before + 101, savedIds())
    }

    /** The app started again over what the device stores: a new App on the same files. */
    private fun restart() {
        stopKoin()
        // attach is called by reflection with the app's base context, so the new App reads the
        // same files and preferences; onCreate then starts Koin and the startup work again.
        App().also { ReflectionHelpers.callInstanceMethod<Any>(it, "attach", ClassParameter.from(Context::class.java, app.baseContext)) }.onCreate()
    }
}
