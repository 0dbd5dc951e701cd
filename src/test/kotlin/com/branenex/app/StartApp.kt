package com.branenex.app

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.branenex.app.data.db.LocalDatabase
import domain.Preferences
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What a person sees: the activity, its navigation destination, the texts shown, an open dialog. */
object Screen {
    fun launch(): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The launch intent's component names the launcher activity; !! fails the test if there is
        // none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup drives the activity through create, start and resume; settle then lets the
        // splash's delayed steps run.
        return Robolectric.buildActivity(cls, intent).setup().get().also { settle() }
    }

    /** The stub server's root: the api.url property (or the default port) without its "api/". */
    val host get() = (System.getProperty("api.url") ?: "http://127.0.0.1:8089/api/").removeSuffix("api/")

    /** A call to the stub server (a POST when [json] is given): the text of its answer. */
    fun server(path: String, json: String? = null): String = OkHttpClient().newCall(Request.Builder().url(host + path)
        .apply { json?.let { post(it.toRequestBody("application/json".toMediaType())) } }.build()).execute().use { it.body!!.string() }

    /** A fresh stub server on which the reader owns [skus], and the reader signed in on the App just started. */
    fun signIn(vararg skus: String) {
        // Reset first, so that grants and users from an earlier test don't carry over.
        server("__test/reset", "{}")
        skus.forEach { server("__test/grant", """{"email":"reader@example.com","sku":"$it"}""") }
        val login = server("api/auth/login", """{"username":"reader@example.com","password":"secret123"}""")
        // GlobalContext.get throws unless the launched App has started Koin.
        GlobalContext.get().get<Preferences>().saveToken(JSONObject(login).getString("data"))
    }

    /** WorkManager and the database are one per JVM and outlive each test's App: the next App must build its own. */
    fun endApp() {
        // WorkManager and the database are let go before Koin is stopped.
        WorkManagerImpl.setDelegate(null)
        LocalDatabase.instance?.close()
        // Set to null after closing, so the next App opens a new database instead of reusing the
        // closed one.
        LocalDatabase.instance = null
        // Without this, starting Koin in the next App throws because one is already running.
        stopKoin()
    }

    /** Lets the main looper run for a while (the splash waits before it moves on). */
    fun settle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Null when there is no NavHostFragment or no destination yet.
     */
    fun destination(activity: Activity): String? = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
        ?.filterIsInstance<NavHostFragment>()?.firstOrNull()?.navController?.currentDestination
        ?.let { activity.resources.getResourceEntryName(it.id) }

    /** The observers on the lifecycle of the screen [activity] shows, before and after its view is made again while the screen lives on. */
    fun observersAcrossNewView(activity: Activity): Pair<Int, Int> {
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager
        val screen = host.primaryNavigationFragment!!
        // The cast assumes the fragment's lifecycle is a LifecycleRegistry.
        val before = (screen.lifecycle as LifecycleRegistry).observerCount
        // Detaching and then attaching destroys and recreates only the view, while the fragment
        // lives on; commitNow makes each step finish before the next.
        host.beginTransaction().detach(screen).commitNow()
        host.beginTransaction().attach(screen).commitNow()
        return before to (screen.lifecycle as LifecycleRegistry).observerCount
    }

    /** Clicks the shown view whose text is [text], then lets the looper run. */
    fun click(activity: Activity, text: String) {
        // The search is depth-first, and the first shown TextView with exactly this text wins.
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Throws NullPointerException when no shown view has the text.
        find(activity.window.decorView)!!.performClick()
        settle()
    }

    /** Runs the main looper until [done] holds (the server, the database and the downloader answer on their own threads). */
    fun waitFor(done: () -> Boolean) {
        // Counted in sleeps, at least 20 s of real time: the test's own clocks are Robolectric's, which idling moves on.
        var tries = 1000
        // Each try moves Robolectric's clock 100 ms, so 1000 tries advance it by 100 s.
        while (!done() && tries-- > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // It is checked again after the loop, so a timeout fails the test here.
        assertTrue(done())
    }

    fun semantics(root: View): List<SemanticsNode> = when {
        // Hidden views are skipped together with everything under them.
        !root.isShown -> emptyList()
        // Laid out first: under Robolectric nothing draws, and a lazy list composes its rows when it is measured.
        root is RootForTest -> root.measureAndLayoutForTest().let { _ -> generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList() }
        // Plain view groups are walked to reach the Compose roots nested inside them.
        root is ViewGroup -> (0 until root.childCount).flatMap { semantics(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts that the Compose screens under [root] show. */
    fun composeTexts(root: View) = semantics(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the Compose text [text] under [root] (its nearest clickable node), then lets the looper run. */
    fun tap(root: View, text: String) {
        // Throws NoSuchElementException when no node has exactly this text.
        val node = semantics(root).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // Climbs from the text to the first ancestor that has an OnClick action; action!! fails if
        // that action has no lambda.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** A touch on the shown text [text]: its nearest clickable view (a pager page, a list row) gets the click. */
    fun press(activity: Activity, text: String) {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The TextView itself counts if it has a listener. If the text isn't found or nothing up
        // to the root is clickable, first throws.
        generateSequence(find(activity.window.decorView)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        settle()
    }

    /**
     * Only a dialog that is still showing; a dismissed latest dialog gives null.
     */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        // Blank texts are left out.
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun describe(activity: Activity) = buildString {
        append("activity: ${activity.javaClass.name}\ndestination: ${destination(activity)}\n")
        texts(activity.window.decorView).forEach { append("  text: $it\n") }
        // Dialog texts are listed separately, because the dialog's window is not under the
        // activity's decor view.
        dialog()?.let { d -> texts(d.window!!.decorView).forEach { append("  dialog: $it\n") } }
        // nextStartedActivity consumes the intent, so a second describe won't show it.
        shadowOf(activity).nextStartedActivity?.let { append("started: ${it.component?.className}\n") }
    }
}

/** Not a test (surefire skips the name): `mvn -q test-compile exec:java@start` runs it through JUnitCore. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    /**
     * Nothing is asserted; the printed description is the whole result.
     */
    @Test
    fun start() = print(Screen.describe(Screen.launch()))
}
