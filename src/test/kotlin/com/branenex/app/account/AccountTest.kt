/*
 * Drives the real launcher and home activities under Robolectric against a stub server. A session
 * is signed in before each test, and each test checks both what the screens show and what the
 * server or local storage holds afterward. A test reaches a tab through home, which replays the
 * launcher's hand-off into HomeActivity. It then reads text from classic views and from the
 * compose semantics tree, and taps compose nodes by invoking their click actions. Server state is
 * read back as JSON for the signed-in reader. end drains pending main-thread work before Koin is
 * stopped.
 */
package com.branenex.app.account

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.prefs.AppPreferences
import com.branenex.app.R
import com.branenex.app.Screen
import com.branenex.app.Screen.waitFor
import com.branenex.app.feature.home.HomeActivity
import com.branenex.app.feature.intro.MainActivity
import com.branenex.app.feature.reader.ReaderActivity
import domain.Preferences
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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
import repository.FavoriteRepository
import java.time.Duration

/** The Saved and Account tabs as a signed-in person uses them, on the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class AccountTest {
    /**
     * The signed-in reader's email. It keys the server state query and must match the email the
     * account screen shows.
     */
    private val reader = "reader@example.com"
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Fetches and parses the stub server's stored state for the reader on every call, so each read
     * sees the latest writes. Tests poll it with waitFor because saves reach the server
     * asynchronously.
     */
    private fun server() = JSONObject(Screen.server("__test/state?email=$reader"))

    /**
     * Runs before each test, so every screen below starts with a signed-in session.
     */
    @Before
    fun signIn() = Screen.signIn()

    /** Lets the screen finish what it started (compose's dispatcher waits for its own posts, which a later test would not run). */
    @After
    fun end() {
        // Ten rounds of settling with a 100 ms sleep between them, about a second in all. This
        // gives work that posts back to the main thread time to run inside this test.
        repeat(10) { Screen.settle(1); Thread.sleep(100) }
        // Stopped only after the settling, so work that completes while settling still runs with
        // the Koin context started.
        stopKoin()
    }

    /** From the launcher to the home screen (the launcher activity finishes itself and goes), then a tap on the bottom tab [tab]. */
    private fun home(tab: Int): HomeActivity {
        // The intent a launcher would send. The !! fails the test at once if the package has no
        // launcher intent.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup takes the launcher through its start-up lifecycle, and settle lets it decide where
        // to go next.
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().also { Screen.settle() }
        // Robolectric records started activities instead of launching them, so the recorded intent
        // is replayed into HomeActivity below.
        val next = shadowOf(main.get()).nextStartedActivity
        // A launcher that finished itself is taken through the rest of its lifecycle, as the
        // system would do. One that stays open is left alone.
        if (main.get().isFinishing) main.pause().stop().destroy()
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get().also {
            // tab is a bottom navigation item id such as R.id.accountFragment, and clicking its
            // view switches the tab.
            it.findViewById<View>(tab).performClick()
            Screen.settle()
        }
    }

    /**
     * Waits until the account tab shows both the reader's name and email, meaning the profile has
     * loaded, before a test taps anything.
     */
    private fun account() = home(R.id.accountFragment).also { a -> waitFor { texts(a).containsAll(listOf("Ann Reader", reader)) } }


    /** The compose nodes under [root], laid out first (under Robolectric nothing draws, and a lazy list composes its rows when it is measured). */
    private fun semantics(root: View): List<SemanticsNode> = when (root) {
        is RootForTest -> root.measureAndLayoutForTest().let { generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList() }
        is ViewGroup -> (0 until root.childCount).flatMap { semantics(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A node's own texts only, read from the unmerged tree, so neighbouring labels come back as
     * separate strings. A node with no Text property yields an empty list.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts shown: views and compose. */
    private fun texts(a: Activity) = Screen.texts(a.window.decorView) + semantics(a.window.decorView).flatMap { it.texts() }

    /** Taps the compose text [text] (its nearest clickable node). */
    private fun tap(a: Activity, text: String) {
        // The first node, in level-by-level order, whose own text equals text exactly. first
        // throws if no such text is shown, which fails the test.
        var node = semantics(a.window.decorView).first { text in it.texts() }
        // Text nodes are often not clickable themselves, so the walk climbs to parents until one
        // has an OnClick action. If it reaches the root without finding one, parent!! throws.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        // Invokes the click action directly, since no pointer input is simulated.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle()
    }

    /**
     * Replaces the field's text in one step, with no key events. It throws if no EditText has that
     * id.
     */
    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    @Test
    fun aSavedArticleIsListedAndOpensInTheReader() {
        // Waits for two saved article titles and a read-time label from the stub server's
        // favorites before tapping.
        val home = home(R.id.savedFragment)
        waitFor { texts(home).containsAll(listOf("Winter outlook", "Tiny robots", "4 min read")) }
        tap(home, "Winter outlook")
        // The reader start is only recorded, so its extras can be checked: the issue's sample file
        // and the page to open.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, intent.component!!.className)
        assertEquals("NEWS-2024-01-sample.aupub", intent.getStringExtra("aupub"))
        assertEquals("1001", intent.getStringExtra("page"))
    }

    @Test
    fun anEditedProfileIsKeptOnTheServer() {
        val home = account()
        tap(home, "Profile")
        // Waits for the form to fill from the server's profile before typing, so a late load
        // cannot overwrite the edit.
        waitFor { home.findViewById<EditText>(R.id.etNameProfile)?.text.toString() == "Ann" }
        type(home, R.id.etNameProfile, "Anna")
        Screen.click(home, "Save")
        // The server is polled until the new first name lands. The email check then shows the rest
        // of the profile was sent along unchanged.
        waitFor { server().getJSONObject("profile").getString("firstname") == "Anna" }
        assertEquals(reader, server().getJSONObject("profile").getString("email"))
    }

    @Test
    fun aPasswordMismatchIsRefusedThenThePasswordChanges() {
        val home = account()
        tap(home, "Change password")
        type(home, R.id.etOldPassword, "secret123")
        type(home, R.id.etNewPassword, "newpass1")
        type(home, R.id.etReNewPassword, "newpass2")
        // With mismatched new passwords, the refusal is a dialog on the device, and the server
        // password below stays secret123.
        home.findViewById<View>(R.id.btnChangePassword).performClick()
        Screen.settle()
        val dialog = Screen.dialog() as AlertDialog
        assertTrue(home.getString(R.string.passwords_mismatch) in Screen.texts(dialog.window!!.decorView))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("secret123", server().getString("password"))

        // Only the repeat field changes. The other two keep their typed values, so both new
        // passwords now match.
        type(home, R.id.etReNewPassword, "newpass1")
        home.findViewById<View>(R.id.btnChangePassword).performClick()
        waitFor { server().getString("password") == "newpass1" }
    }

    @Test
    fun ordersShowWhatTheUserOwnsAndATapReadsIt() {
        // Grants two issues to the reader before the account screen loads them. The title checked
        // as absent below was not granted.
        Screen.server("__test/grant", """{"email":"$reader","sku":"NEWS-2024-01"}""")
        Screen.server("__test/grant", """{"email":"$reader","sku":"NEWS-2024-02"}""")
        val home = account()
        tap(home, "My orders")
        waitFor { "2024 subscription" in texts(home) }
        assertFalse("Science Special 2024" in texts(home))
        // January shows once while the subscription group is collapsed. Tapping the group adds a
        // second copy among its issues.
        assertEquals(1, texts(home).count { it == "News January 2024" })
        tap(home, "2024 subscription")
        assertEquals(2, texts(home).count { it == "News January 2024" })
        tap(home, "News February 2024")
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, intent.component!!.className)
        // The full file name with no -sample suffix, since the reader owns this issue.
        assertEquals("NEWS-2024-02.aupub", intent.getStringExtra("aupub"))
    }

    @Test
    fun shareTheAppOffersItsStorePage() {
        val home = account()
        tap(home, "Share the app")
        // The share goes through a chooser, whose wrapped intent is in EXTRA_INTENT. Its text must
        // end with the store details path for this package.
        val share = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.branenex.app"))
    }

    @Test
    fun logOutClearsTheDataAndReturnsToTheIntro() {
        val home = home(R.id.savedFragment)
        // Opens the Saved tab first, so favorites are stored locally before logout wipes them.
        waitFor { "Winter outlook" in texts(home) }
        home.findViewById<View>(R.id.accountFragment).performClick()
        waitFor { "Log out" in texts(home) }
        tap(home, "Log out")
        (Screen.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The confirmed logout ends with the home activity finishing, so the checks below wait for
        // that.
        waitFor { home.isFinishing }
        val koin = GlobalContext.get()
        // Logout leaves the session token and the favorites sync token as empty strings, and the
        // favorites table empty.
        assertEquals("", koin.get<Preferences>().getToken())
        assertEquals("", koin.get<AppPreferences>().favoritesSyncToken)
        assertTrue(runBlocking { koin.get<FavoriteRepository>().getAll() }.isEmpty())
        val start = shadowOf(home).nextStartedActivity
        // The restart targets the package's launcher activity.
        assertEquals(home.packageManager.getLaunchIntentForPackage(home.packageName)!!.component, start.component)
        // A fresh launch after logout lands on the intro slides.
        val intro = Screen.launch()
        waitFor { Screen.destination(intro) == "slideFragment" }
    }
}
