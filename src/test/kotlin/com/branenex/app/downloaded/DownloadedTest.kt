/*
 * Drives the Downloads tab end to end under Robolectric against a stub server, with Screen signing
 * in with "NEWS-2024-01" before each test and ending the app after it. Helpers start that issue's
 * download through DownloadUseCase, build HomeActivity from the launcher's next started activity,
 * and read texts, progress and Compose semantics off the live view tree. waitFor and Screen.settle
 * let background work and the main looper catch up between steps. The tests cover listing and
 * opening, deletion after confirmation, cancelling from the row or from the notification, and the
 * Wi-Fi-only switch across a restart.
 */
package com.branenex.app.downloaded

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.branenex.app.R
import com.branenex.app.Screen
import com.branenex.app.Screen.waitFor
import com.branenex.app.common.model.MagazineIssue
import com.branenex.app.feature.detail.ProductDetailActivity
import com.branenex.app.feature.downloaded.DownloadUseCase
import com.branenex.app.feature.home.HomeActivity
import com.branenex.app.feature.reader.ReaderActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import di.AppModules
import domain.Preferences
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
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/** The Downloads tab as a signed-in person uses it, on the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class DownloadedTest {
    /**
     * The Robolectric application context; restart reuses it so the new graph sees the same stored
     * files and preferences.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter rather than a stored value because restart replaces the Koin context, so each use
     * resolves the one currently running.
     */
    private val koin get() = GlobalContext.get()
    /**
     * Also a getter, so the folder is looked up in whichever graph is live.
     */
    private val file get() = File(koin.get<File>(named("aupub-folder")), "NEWS-2024-01.aupub")
    /**
     * The empty-list message; tests tell whether any row is listed by whether this text shows.
     */
    private val empty = "No downloaded issues yet."

    @Before
    fun signIn() = Screen.signIn("NEWS-2024-01")

    @After
    fun end() = Screen.endApp()

    /** Starts the owned issue's download as the issue screens do ([slow]ly: the server streams it over ~3 s). */
    private fun download(slow: Boolean = false) = runBlocking {
        // With slow set, "?slow=1" is added so the stub server streams the file over about 3 s,
        // leaving time to see progress and cancel.
        val url = Screen.host + "files/NEWS-2024-01.aupub" + if (slow) "?slow=1" else ""
        // The sku is the one passed to Screen.signIn, and the url points at the stub server's copy
        // of the file.
        val issue = MagazineIssue(null, "News January 2024", "", "NEWS-2024-01", "3 KB", url, null,
            revision = 1, year = "2024", issueNumber = 1, webUrl = "")
        koin.get<DownloadUseCase>().startDownload(issue, issue.toDownloadItem(), false)
    }

    /** From the launcher, signed in, to the Downloads tab. */
    private fun downloads(): HomeActivity {
        val main = Screen.launch()
        // HomeActivity is built from the intent the launcher actually started, so it gets whatever
        // extras the app passes.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Clicking the bottom navigation item switches to the Downloads screen; settle lets the
        // navigation finish before texts are read.
        home.findViewById<View>(R.id.downloadedFragment).performClick()
        Screen.settle()
        return home
    }

    private fun texts(home: HomeActivity) = Screen.texts(home.window.decorView)

    /**
     * Reads the first row's progress bar and gives 0 when there is no row, no bar, or the bar is
     * hidden, so a wait for a value above 0 only passes while a download visibly runs.
     */
    private fun progress(home: HomeActivity) = home.findViewById<RecyclerView>(R.id.rvDownloaded).getChildAt(0)
        ?.findViewById<ProgressBar>(R.id.pbDownload)?.takeIf { it.isShown }?.progress ?: 0


    /**
     * Collects the Compose semantics nodes under root: generateSequence starts from a list holding
     * the unmerged root, maps each level to all its children and stops when a level is empty,
     * since ifEmpty returns null. For example a root with two children, each with one child, gives
     * levels of 1, 2 and 2 nodes, flattened to 5; plain views add nothing.
     */
    private fun semantics(root: View): List<SemanticsNode> = when (root) {
        is RootForTest -> generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until root.childCount).flatMap { semantics(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the compose text [text] (its nearest clickable node). */
    private fun tap(activity: Activity, text: String) {
        // Matches the first node whose Text list holds text exactly; first throws if there is
        // none, failing the test.
        val node = semantics(activity.window.decorView).first { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // Climbs from that node, itself included, through its parents to the first one with an
        // OnClick action, since text nodes usually sit inside a clickable container.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle()
    }

    /** Account tab, then its download options (the account screen's row takes this action; AccountFragment is not in the build yet). */
    private fun options(): HomeActivity = downloads().also {
        it.findViewById<View>(R.id.accountFragment).performClick()
        Screen.settle()
        // This action only exists from the account destination, so the click above has to settle
        // first.
        Navigation.findNavController(it, R.id.nav_host_home).navigate(R.id.action_accountFragment_to_downloadManagerFragment)
        Screen.settle()
    }

    /** The app started again: a new object graph over what the device stores. */
    private fun restart() {
        // Koin has to be stopped first, because startKoin throws while a context is already
        // started.
        stopKoin()
        startKoin { androidContext(app); modules(AppModules.modules) }
        // Preferences is initialised with the app again, so values saved before the restart are
        // read from storage.
        koin.get<Preferences>().init(app)
    }

    @Test
    fun aDownloadedIssueIsListedAndOpensInTheReader() {
        // The tab is opened once before any download to confirm the empty state.
        downloads().also { waitFor { empty in texts(it) } }
        download()
        // A fresh home is opened so the list is built after the download has started.
        val home = downloads()
        waitFor { "Delete" in texts(home) }
        assertTrue("News January 2024" in texts(home))
        assertFalse(empty in texts(home))
        home.findViewById<RecyclerView>(R.id.rvDownloaded).getChildAt(0).performClick()
        val reader = shadowOf(home).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, reader.component!!.className)
        assertEquals("NEWS-2024-01.aupub", reader.getStringExtra("aupub"))
        // The list's view made again (the screen living on) adds no second progress observer.
        val (before, after) = Screen.observersAcrossNewView(home)
        assertEquals(before, after)
    }

    @Test
    fun deletingAnIssueAfterConfirmingRemovesItsFileRowAndThumbnails() {
        download()
        val home = downloads()
        waitFor { "Delete" in texts(home) }
        val thumbs = File(file.parentFile, "thumbs")
        // Thumbnails are stored under thumbs with the book's file name as prefix, so this proves
        // they exist before the delete.
        assertTrue(thumbs.list()!!.any { it.startsWith("NEWS-2024-01.aupub") })
        // Delete asks for confirmation first; the positive button of that dialog confirms.
        Screen.click(home, "Delete")
        (Screen.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { empty in texts(home) }
        assertFalse(file.exists())
        assertFalse(thumbs.list()!!.any { it.startsWith("NEWS-2024-01.aupub") })
    }

    @Test
    fun aRunningDownloadShowsProgressAndIsCancelledFromItsRow() {
        download(slow = true)
        val home = downloads()
        // Progress above 0 shows the slow transfer is running, so the cancel hits a live download.
        waitFor { progress(home) > 0 }
        Screen.click(home, "Cancel")
        waitFor { empty in texts(home) }
        // Cancelling removes the partial file as well as the row.
        assertFalse(file.exists())
    }

    @Test
    fun aRunningDownloadIsCancelledFromItsNotification() {
        download(slow = true)
        val home = downloads()
        val notifications = shadowOf(home.getSystemService(NotificationManager::class.java))
        waitFor { progress(home) > 0 }
        // The single notification's first action is used as its cancel action; send fires its
        // PendingIntent as a tap would.
        notifications.allNotifications.single().actions[0].actionIntent.send()
        waitFor { empty in texts(home) }
        assertFalse(file.exists())
        // Cancelling also removes the notification.
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun theWifiOnlySwitchSurvivesARestartAndStopsADownloadOnAMobileConnection() {
        val switch = options().findViewById<SwitchMaterial>(R.id.swWifi)
        // The switch starts off on a fresh install.
        assertFalse(switch.isChecked)
        switch.performClick()
        // After the restart the checked state can only come from what was stored.
        restart()
        assertTrue(options().findViewById<SwitchMaterial>(R.id.swWifi).isChecked)

        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Marks the active network as cellular so the app sees a mobile connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        })
        val home = downloads()
        home.findViewById<View>(R.id.home_fragment).performClick()
        waitFor { "Browse" in texts(home) }
        Screen.click(home, "Browse")
        waitFor { "Download and read" in texts(home) }
        Screen.click(home, "Download and read")
        var issue: Intent? = null
        // Each nextStartedActivity call removes one intent, so issue keeps the first
        // product-detail intent seen and other started intents are passed over.
        waitFor { issue = issue ?: shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == ProductDetailActivity::class.java.name }; issue != null }
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java, issue).setup().get()
        Screen.settle()
        // The detail screen is Compose, so the tap goes through semantics rather than views.
        tap(detail, "Download")
        waitFor { Screen.dialog() is AlertDialog }
        val warning = Screen.dialog() as AlertDialog
        assertTrue(app.getString(R.string.wifi_warning) in Screen.texts(warning.window!!.decorView))
        // The negative button declines the warning, and the empty list that follows shows no
        // download was started.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        downloads().also { waitFor { empty in texts(it) } }
    }
}
