/*
 * Drives the reader as a signed-in person uses it, under Robolectric, against the stub server.
 * Each test signs in, reaches HomeActivity through the launcher activity, gets an issue by
 * downloading it, from the Downloads tab or through ReaderActivity.start, and follows
 * ReaderActivity's navigation destinations. Every activity a test builds is recorded in opened,
 * and end destroys them in reverse order, lets pending frames run, then clears memory, issue files
 * and databases so no state reaches the next test. The server is steered through Screen.server and
 * its __test endpoints (grant, slow, revision, state). open waits until the progress screen has
 * passed; start does not, for tests that look at the progress screen or at errors.
 */
package com.branenex.app.reader

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.dao.FavoriteDao
import com.branenex.app.R
import com.branenex.app.Screen
import com.branenex.app.common.model.MagazineIssue
import com.branenex.app.common.model.ReaderBgType
import com.branenex.app.feature.downloaded.DownloadUseCase
import com.branenex.app.feature.home.HomeActivity
import com.branenex.app.feature.intro.MainActivity
import com.branenex.app.feature.reader.ReaderActivity
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import mapper.toDownloadItem
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import readerfont.ReaderConfig
import typography.Fonts

/** The reader as a signed-in person uses it, on the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class ReaderTest {
    private val koin get() = GlobalContext.get()
    /**
     * The issue files live here; tests write, check and delete files in it, and end empties it.
     */
    private val folder get() = koin.get<File>(named("aupub-folder"))

    companion object {
        /** Crashlytics (started by App) passes uncaught exceptions on to this handler; with none it exits the JVM. */
        @JvmStatic
        @BeforeClass
        fun keepJvmOnUncaught() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Before
    fun signIn() = Screen.signIn("NEWS-2024-01")

    /** The activities a test opened: destroyed at its end, so none of them hears the next test's downloads. */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun end() {
        // Reversed, so each activity is destroyed before the one that started it.
        opened.reversed().forEach { it.pause().stop().destroy() }
        // Then the frame already asked for runs: a test that ends with one pending leaves Compose without frames in later tests.
        repeat(10) { Screen.settle(1); Thread.sleep(100) }
        // A new device for the next test: no book in memory, no issue files, no last-read article, no queued download.
        val app = ApplicationProvider.getApplicationContext<Application>().apply { onLowMemory() }
        // listFiles gives null when the folder does not exist, and then nothing is deleted.
        folder.listFiles()?.forEach { it.deleteRecursively() }
        Screen.endApp()
        app.deleteDatabase("app.db")
        app.deleteDatabase("androidx.work.workdb")
    }

    private fun home(): HomeActivity {
        // The launcher activity hands on to home and goes.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The package's launch intent starts MainActivity as a launcher would.
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        Screen.settle()
        // Home's intent is taken before the launch activity is destroyed.
        val next = shadowOf(main.get()).nextStartedActivity
        main.pause().stop().destroy()
        // Home is recorded in opened so end destroys it.
        return Robolectric.buildActivity(HomeActivity::class.java, next).also { opened += it }.setup().get()
    }

    /** Browse takes the category once the list's own copy of the categories has come; until then a tap does nothing. */
    private fun browse(home: HomeActivity) {
        Screen.waitFor { "Browse" in Screen.texts(home.window.decorView) }
        Screen.waitFor {
            // The click is repeated on each poll while the home screen is still shown, and stops
            // once the list screen is there, so one tap never lands after the navigation.
            if (Screen.destination(home) == "home_fragment") Screen.click(home, "Browse")
            Screen.destination(home) == "magazineListFragment"
        }
    }

    /** Browses the News issues, downloads the owned one as the issue screens do, then takes its row in the Downloads tab. */
    private fun downloaded(): Intent {
        val home = home().also(::browse)
        // The February row shows once the News issues have loaded.
        Screen.waitFor { "News February 2024" in Screen.texts(home.window.decorView) }
        val url = Screen.host + "files/NEWS-2024-01.aupub"
        val issue = MagazineIssue(null, "News January 2024", "", "NEWS-2024-01", "3 KB", url, null,
            revision = 1, year = "2024", issueNumber = 1, webUrl = "")
        // The download is started directly, as the issue screens would, and runBlocking waits for
        // the call to return.
        runBlocking { koin.get<DownloadUseCase>().startDownload(issue, issue.toDownloadItem(), false) }
        home.findViewById<View>(R.id.downloadedFragment).performClick()
        Screen.waitFor { "Delete" in Screen.texts(home.window.decorView) }
        home.findViewById<RecyclerView>(R.id.rvDownloaded).getChildAt(0).performClick()
        // Only the intent is returned, so a test can add extras and open the same issue more than
        // once.
        return shadowOf(home).nextStartedActivity
    }

    /** The reader closed (back): its activity is destroyed. */
    private fun close(reader: ReaderActivity) = opened.first { it.get() === reader }.also { opened -= it }.pause().stop().destroy()

    private fun start(intent: Intent): ReaderActivity = Robolectric.buildActivity(ReaderActivity::class.java, intent).also { opened += it }.setup().get()

    /**
     * A reader whose issue is already downloaded moves on from progressFragment; open returns once
     * it has.
     */
    private fun open(intent: Intent): ReaderActivity = start(intent).also { reader -> Screen.waitFor { Screen.destination(reader) != "progressFragment" } }

    /** The page that the reader's web view was given (none before the reader screen shows). */
    private fun article(reader: ReaderActivity) = reader.findViewById<WebView>(R.id.webView)
        ?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }.orEmpty()

    @Test
    fun anIssueOpensOnItsContentsWithReadTimesAndResumesAtTheLastReadArticle() {
        val intent = downloaded()
        val reader = open(intent)
        // With no page extra the issue opens on its contents.
        assertEquals("articleListFragment", Screen.destination(reader))
        Screen.waitFor { Screen.composeTexts(reader.window.decorView).containsAll(listOf("First", "Second", "3 min read", "1 min read")) }
        Screen.tap(reader.window.decorView, "First")
        assertEquals("readerFragment", Screen.destination(reader))
        Screen.waitFor { "<h1>First</h1>" in article(reader) }
        // The read time shown in the list is in the article page too.
        assertTrue("3 min read" in article(reader))

        close(reader)
        // The same intent without a page extra resumes at First, the last article read.
        val again = open(intent)
        Screen.waitFor { "<h1>First</h1>" in article(again) }
        assertEquals("readerFragment", Screen.destination(again))
        close(again)

        // The page extra 102 opens the Second article directly.
        val atSecond = open(Intent(intent).putExtra("page", "102"))
        Screen.waitFor { "<h1>Second</h1>" in article(atSecond) }
        // The article's view made again (the screen living on) adds no second set of observers, and shows the article.
        val (before, after) = Screen.observersAcrossNewView(atSecond)
        assertEquals(before, after)
        Screen.waitFor { "<h1>Second</h1>" in article(atSecond) }
    }

    @Test
    fun theMenuSetsFontLineHeightAndBackgroundAndTheyAreKeptOnReopening() {
        /** The reader's menu, its font list open. */
        fun menu(reader: ReaderActivity) = reader.findViewById<View>(R.id.ivMenu).performClick().let { Screen.settle(); Screen.dialog()!! }
            .also { it.findViewById<View>(R.id.atDropDown).performClick(); Screen.settle() }
        val intent = Intent(downloaded()).putExtra("page", "101")
        val reader = open(intent)
        Screen.waitFor { "<h1>First</h1>" in article(reader) }
        val controls = menu(reader)
        // The font at position 1, FONT_NAMES[1], which the loadDefaults check expects.
        controls.findViewById<RecyclerView>(R.id.rvReadControls).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Line height 3, the last argument of loadDefaults.
        controls.findViewById<View>(R.id.btnLineHeight3).performClick()
        controls.findViewById<View>(R.id.tvDark).performClick()
        Screen.settle()
        close(reader)

        val again = open(intent)
        Screen.waitFor { "<h1>First</h1>" in article(again) }
        val web = shadowOf(again.findViewById<WebView>(R.id.webView))
        // The renderer has laid out the page (Robolectric's web view renders nothing and reports no finish itself).
        web.webViewClient.onPageFinished(again.findViewById(R.id.webView), web.lastLoadDataWithBaseURL.baseUrl)
        Screen.settle()
        val dark = ReaderBgType.DARK
        // The expected tail of the call, for example ",'<font 1>','<dark background>','<dark
        // text>',3)": font, dark background colour, dark text colour and line height 3.
        val defaults = ",'${ReaderConfig.FONT_NAMES[1]}','${ReaderConfig.backgroundColor(dark)}','${ReaderConfig.textColor(dark)}',3)"
        // The evaluated script is the failure message, so a wrong call shows in the report.
        assertTrue(web.lastEvaluatedJavascript, web.lastEvaluatedJavascript.startsWith("loadDefaults(") && web.lastEvaluatedJavascript.endsWith(defaults))

        // Each font is shown in its own typeface.
        val picker = menu(again)
        val fonts = picker.findViewById<RecyclerView>(R.id.rvReadControls)
        val chaparral = ReaderConfig.FONT_NAMES.indexOf("ChaparralPro")
        // RecyclerView binds only rows near the screen; findViewHolderForAdapterPosition gives
        // null for a row that was not scrolled into view.
        fonts.scrollToPosition(chaparral)
        Screen.settle()
        fonts.findViewHolderForAdapterPosition(chaparral)!!.itemView.performClick()
        // assertSame checks that the drop-down uses the very Typeface object for this font.
        assertSame(Fonts.fontChaparralPro, picker.findViewById<TextView>(R.id.atDropDown).typeface)
    }

    @Test
    fun theBookmarkSavesTheArticleOnTheServerAndTakesItOffAgain() {
        val reader = open(Intent(downloaded()).putExtra("page", "101"))
        Screen.waitFor { "<h1>First</h1>" in article(reader) }
        val dao = koin.get<FavoriteDao>()
        // The server's saved ids, as strings, for the signed-in account.
        fun saved() = JSONObject(Screen.server("__test/state?email=reader@example.com")).getJSONArray("saved")
            .let { list -> (0 until list.length()).map { list.getJSONObject(it).get("cmsArticleId").toString() } }
        // The DAO is queried on its own thread and get() blocks until the answer comes.
        fun stored() = Executors.newSingleThreadExecutor().submit<Boolean> { dao.findByArticleId("101").isNotEmpty() }.get()

        // The first tap saves the article on the server and locally; the second tap takes it off
        // both.
        reader.findViewById<View>(R.id.ivBookmark).performClick()
        Screen.waitFor { "101" in saved() }
        assertTrue(stored())
        reader.findViewById<View>(R.id.ivBookmark).performClick()
        Screen.waitFor { "101" !in saved() }
        assertFalse(stored())
    }

    @Test
    fun anIssueWithSupplementsOffersThemBeforeTheContents() {
        val home = home()
        // The test resource is written over the issue file before opening, so the reader uses it
        // and downloads nothing.
        javaClass.getResourceAsStream("/reader/supplements.aupub")!!.use { File(folder, "NEWS-2024-01.aupub").writeBytes(it.readBytes()) }
        ReaderActivity.start(home, "NEWS-2024-01.aupub", "News January 2024")
        // ReaderActivity.start starts the reader from Home; its intent is taken from Home.
        val reader = open(shadowOf(home).nextStartedActivity)
        // An issue with supplements opens on them, before its contents.
        assertEquals("supplementsFragment", Screen.destination(reader))
        Screen.tap(reader.window.decorView, "Extra")
        assertEquals("articleListFragment", Screen.destination(reader))
        assertTrue(Screen.composeTexts(reader.window.decorView).contains("Extra article"))
    }

    @Test
    fun aMissingIssueDownloadsOnTheProgressScreenThenOpensAndCancelStopsIt() {
        // The grant gives the account the February issue, so its download is allowed.
        Screen.server("__test/grant", """{"email":"reader@example.com","sku":"NEWS-2024-02"}""")
        val home = home().also(::browse)
        // Starts the reader from Home and returns the intent, without building the activity.
        fun reading(sku: String, title: String) = ReaderActivity.start(home, "$sku.aupub", title).let { shadowOf(home).nextStartedActivity }

        val reader = open(reading("NEWS-2024-01", "News January 2024"))
        assertEquals("articleListFragment", Screen.destination(reader))
        // The folder is empty at the start of each test, so this file came through the progress
        // screen.
        assertTrue(File(folder, "NEWS-2024-01.aupub").exists())

        // A slow server keeps the February download going long enough to see the progress screen
        // and cancel it.
        Screen.server("__test/slow", """{"slow":true}""")
        val file = File(folder, "NEWS-2024-02.aupub")
        val stopped = start(reading("NEWS-2024-02", "News February 2024"))
        // Waits for both the Cancel control and a partly written file.
        Screen.waitFor { "Cancel" in Screen.composeTexts(stopped.window.decorView) && file.exists() }
        assertEquals("progressFragment", Screen.destination(stopped))
        Screen.tap(stopped.window.decorView, "Cancel")
        assertTrue(stopped.isFinishing)
        close(stopped)
        // Cancelling deletes the partly written file.
        Screen.waitFor { !file.exists() }
    }

    @Test
    fun aFileThatIsNotAnIssueShowsItsError() {
        val intent = downloaded()
        // Text written over the downloaded file makes it something other than an issue.
        File(folder, "NEWS-2024-01.aupub").writeText("not an issue")
        // start, not open, since the test waits for the error dialog rather than a destination.
        val reader = start(intent)
        Screen.waitFor { Screen.dialog() != null }
        assertTrue(reader.getString(R.string.err_not_valid_aupub) in Screen.texts(Screen.dialog()!!.window!!.decorView))
    }

    @Test
    fun aNewerRevisionOnTheServerReplacesTheDownloadedCopy() {
        // The server reports revision 2 while the downloaded issue carries revision 1, so the
        // reader offers the update.
        Screen.server("__test/revision", """{"sku":"NEWS-2024-01","revision":2}""")
        val intent = downloaded()
        val reader = start(intent)
        Screen.waitFor { Screen.dialog() is AlertDialog }
        val dialog = Screen.dialog() as AlertDialog
        assertTrue(reader.getString(R.string.txt_revision_update) in Screen.texts(dialog.window!!.decorView))
        val file = File(folder, "NEWS-2024-01.aupub")
        // Slowed so the old file's removal can be seen before the new copy arrives.
        Screen.server("__test/slow", """{"slow":true}""")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.waitFor { !file.exists() }
        // The newer copy has come and opened: the reader checks its revision again.
        Screen.waitFor { Screen.dialog().let { it is AlertDialog && it !== dialog } }
        assertTrue(file.exists())
    }

    /** The next activity that [from] started and [wanted] takes. */
    private fun started(from: Activity, wanted: (Intent) -> Boolean): Intent {
        var intent: Intent? = null
        // nextStartedActivity takes each started intent once; intents that do not match are
        // dropped, and the first match is kept.
        Screen.waitFor { intent = intent ?: shadowOf(from).nextStartedActivity?.takeIf(wanted); intent != null }
        return intent!!
    }

    @Test
    fun anIssueWithoutAccessOffersItsSamplesAndTheShop() {
        val home = home().also(::browse)
        fun offer(): View {
            Screen.waitFor { "News February 2024" in Screen.texts(home.window.decorView) }
            // The first touch brings the issue to the middle of the pager, the second opens it.
            Screen.press(home, "News February 2024")
            Screen.press(home, "News February 2024")
            Screen.waitFor { Screen.dialog()?.let { "Buy now" in Screen.composeTexts(it.window!!.decorView) } == true }
            return Screen.dialog()!!.window!!.decorView
        }
        // The close button is the dialog's first control.
        offer().let { Screen.semantics(it).first { n -> SemanticsActions.OnClick in n.config }.config[SemanticsActions.OnClick].action!!.invoke() }
        Screen.settle()
        // The close control shuts the offer dialog.
        assertEquals(null, Screen.dialog())

        // A sample from the offer opens the reader on the issue's sample file.
        Screen.tap(offer(), "1 - City budgets")
        val sample = started(home) { it.component?.className == ReaderActivity::class.java.name }
        assertEquals("NEWS-2024-02-sample.aupub", sample.getStringExtra("aupub"))
        val reader = open(sample)
        Screen.waitFor { "<h1>First</h1>" in article(reader) }

        Screen.tap(offer(), "Buy now")
        // Buy now opens the shop page in a browser view intent.
        val shop = started(home) { it.action == Intent.ACTION_VIEW }
        val state = JSONObject(Screen.server("__test/state?email=reader@example.com"))
        assertTrue(shop.dataString!!.startsWith("https://example.com/issues/NEWS-2024-02"))
        // The shop URL ends with the first autologin token the server issued.
        assertTrue(shop.dataString!!.endsWith("autologin=" + state.getJSONArray("autologin").getString(0)))
        // Opening the shop does not make the issue owned.
        assertFalse(state.getJSONObject("owned").has("NEWS-2024-02"))
    }

    @Test
    fun aSampleArticleInTheIssueListDownloadsAndOpensInTheReader() {
        val home = home().also(::browse)
        // "Winter outlook" is a sample article in the issue list.
        Screen.waitFor { "Winter outlook" in Screen.texts(home.window.decorView) }
        Screen.press(home, "Winter outlook")
        val intent = started(home) { it.component?.className == ReaderActivity::class.java.name }
        // Its sample file is the one passed to the reader.
        assertEquals("NEWS-2024-01-sample.aupub", intent.getStringExtra("aupub"))
        val reader = open(intent)
        Screen.waitFor { "<h1>First</h1>" in article(reader) }
    }
}
