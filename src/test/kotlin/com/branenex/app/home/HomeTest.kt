/*
 * Checks the home tabs under Robolectric against the stub server after Screen.signIn, stopping
 * Koin after each test. home builds HomeActivity from what the launcher starts; tap works on
 * Compose semantics and press on classic views, each climbing from the matching text to its
 * nearest clickable ancestor. started polls an activity's started intents until one names a
 * component or carries a VIEW action, and browse waits for the category list before opening
 * "Browse". The tests cover the one-time showcase, the notification permission request, the
 * category list, and an owned issue downloaded behind the Wi-Fi warning.
 */
package com.branenex.app.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.data.dao.DownloadDao
import app.prefs.AppPreferences
import com.branenex.app.R
import com.branenex.app.Screen
import com.branenex.app.Screen.waitFor
import com.branenex.app.feature.detail.ProductDetailActivity
import com.branenex.app.feature.home.HomeActivity
import com.branenex.app.feature.reader.ReaderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.Executors

/** The home tabs as a signed-in person uses them, on the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class HomeTest {
    @Before
    fun signIn() = Screen.signIn()

    @After
    fun end() = stopKoin()

    private fun home(): HomeActivity {
        val main = Screen.launch()
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }


    /**
     * Collects every Compose semantics node under root level by level, stopping when a level has
     * no children; plain views contribute nothing.
     */
    private fun semantics(root: View): List<SemanticsNode> = when (root) {
        is RootForTest -> generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until root.childCount).flatMap { semantics(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * All Compose text strings under root, used to read and match what a Compose screen shows.
     */
    private fun composeTexts(root: View) = semantics(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the compose text [text] (its nearest clickable node). */
    private fun tap(root: View, text: String) {
        var node = semantics(root).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // Climbs parents until a node has OnClick; parent!! fails the test if the root is reached
        // without one.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle()
    }

    /** A touch on the shown text [text]: its nearest clickable view (a pager page, a list row) gets the click. */
    private fun press(activity: Activity, text: String) {
        // Matches only shown TextViews with exactly this text, depth first, so the first match in
        // child order wins.
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = find(activity.window.decorView)
        // Walks up the view parents to the first one with click listeners, as a real touch would
        // be handled.
        while (!view!!.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        Screen.settle()
    }

    private fun started(activity: Activity): Intent {
        var intent: Intent? = null
        // Each nextStartedActivity call removes the intent it returns, so intents with neither a
        // component nor a VIEW action are dropped and polling goes on; intent keeps the first
        // match.
        waitFor { intent = intent ?: shadowOf(activity).nextStartedActivity.takeIf { it?.component != null || it?.action == Intent.ACTION_VIEW }; intent != null }
        return intent!!
    }

    private fun browse(home: HomeActivity) {
        // This category text showing means the categories have loaded before Browse is clicked.
        waitFor { "Monthly news issues" in Screen.texts(home.window.decorView) }
        Screen.click(home, "Browse")
        waitFor { "News February 2024" in Screen.texts(home.window.decorView) }
    }

    @Test
    fun categoriesShowWithTheShowcaseOnceAndBrowseOpensTheirIssues() {
        val home = home()
        waitFor { Screen.texts(home.window.decorView).containsAll(listOf("News", "Monthly news issues", "Science specials", "Browse")) }
        val showcase = home.findViewById<View>(R.id.composeView)
        assertTrue(showcase.isShown)
        // The showcase holds exactly one text and single fails if that changes; tapping it
        // dismisses the showcase.
        tap(showcase, composeTexts(showcase).single())
        assertFalse(showcase.isShown)
        // The latest permission request asks for the notification permission and nothing else.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(home).lastRequestedPermission.requestedPermissions.single())

        browse(home)
        assertEquals("magazineListFragment", Screen.destination(home))
        assertTrue(Screen.texts(home.window.decorView).containsAll(listOf("2024", "2025", "News January 2025")))
        // The list's view made again (the screen living on) adds no second set of observers.
        val (before, after) = Screen.observersAcrossNewView(home)
        assertEquals(before, after)
        // A second home started afterwards does not show the showcase, so it appears only once.
        assertFalse(home().findViewById<View>(R.id.composeView).isShown)
    }

        @Test
    fun anOwnedIssueDownloadsAfterTheWifiWarningAndOpensInTheReader() {
        // Grants the issue to the test account on the stub server so the app treats it as owned.
        Screen.server("__test/grant", """{"email":"reader@example.com","sku":"NEWS-2024-01"}""")
        // With Wi-Fi only on, Download raises the warning dialog, and its positive button goes
        // ahead.
        GlobalContext.get().get<AppPreferences>().downloadWifiOnly = true
        val home = home().also(::browse)
        Screen.click(home, "Download and read")
        val intent = started(home)
        assertEquals(ProductDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        waitFor { composeTexts(detail.window.decorView).containsAll(listOf("News January 2024", "Winter outlook")) }

        tap(detail.window.decorView, "Download")
        waitFor { Screen.dialog() is AlertDialog }
        (Screen.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val dao = GlobalContext.get().get<DownloadDao>()
        // Each poll runs the DAO query on a new single-thread executor, off the main thread, and
        // blocks for its result.
        waitFor { Executors.newSingleThreadExecutor().submit<Boolean> { dao.findByAupFile("NEWS-2024-01.aupub").any { it.completed } }.get() }

        // Once the file is complete, the same Download button opens the reader instead.
        tap(detail.window.decorView, "Download")
        val reader = started(detail)
        assertEquals(ReaderActivity::class.java.name, reader.component!!.className)
        assertEquals("NEWS-2024-01.aupub", reader.getStringExtra("aupub"))
    }
}
