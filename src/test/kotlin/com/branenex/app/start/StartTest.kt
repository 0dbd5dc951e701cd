/*
 * Robolectric tests of the app's start flow, driven through the Screen helpers, with each test
 * launching a fresh main activity and reading the navigation destination and the visible texts.
 * They cover a fresh install going from the intro slides to the welcome screen, a saved token
 * handing off to HomeActivity, and the optional and forced update dialogs. The update values
 * travel through the "remote.config" system property, which FirebaseRemoteConfig's fetch() reads
 * as a JSON file. remoteValues must therefore run before Screen.launch, and end() clears the
 * property so one test's values never reach the next.
 */
package com.branenex.app.start

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.branenex.app.R
import com.branenex.app.Screen
import com.branenex.app.feature.home.HomeActivity
import domain.Preferences
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        /** Crashlytics (started by App) passes uncaught exceptions on to this handler; with none it exits the JVM. */
        @JvmStatic
        @BeforeClass
        fun keepJvmOnUncaught() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @After
    fun end() {
        Screen.endApp()
        // Without this, a later test that never calls remoteValues would still fetch the previous
        // test's update versions.
        System.clearProperty("remote.config")
    }

    /**
     * Writes the JSON to a temp file deleted when the JVM exits, and points "remote.config" at
     * that file's path.
     */
    private fun remoteValues(json: String) = System.setProperty("remote.config",
        File.createTempFile("remote", ".json").apply { writeText(json); deleteOnExit() }.path)

    @Test
    fun freshInstallGoesFromSplashThroughIntroToWelcome() {
        val main = Screen.launch()
        assertEquals("slideFragment", Screen.destination(main))
        assertTrue("Welcome to Branenex" in Screen.texts(main.window.decorView))
        Screen.click(main, "Skip")
        assertEquals("welcomeFragment", Screen.destination(main))
        assertTrue(Screen.texts(main.window.decorView).containsAll(listOf("Log in", "Register")))
    }

    @Test
    fun lastSlideShowsStartWhichLeadsToWelcome() {
        val main = Screen.launch()
        val start = main.findViewById<View>(R.id.btnIntro)
        assertFalse(start.isShown)
        // Page 3 is the last slide here. The start button stays hidden until the pager reaches it,
        // and settle() lets the page change run before the check.
        main.findViewById<ViewPager2>(R.id.introViewPager).currentItem = 3
        Screen.settle()
        assertTrue(start.isShown)
        Screen.click(main, "Get started")
        assertEquals("welcomeFragment", Screen.destination(main))
    }

    @Test
    fun storedTokenGoesHome() {
        GlobalContext.get().get<Preferences>().saveToken("token-1")
        val main = Screen.launch()
        // With a token saved, the main activity starts HomeActivity and finishes itself. Its
        // started intent is then rebuilt into a real HomeActivity so its first destination can be
        // checked.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertTrue(main.isFinishing)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        Screen.settle()
        assertEquals("home_fragment", Screen.destination(home))
    }

    @Test
    fun optionalUpdateCanBeLeftForLater() {
        remoteValues("""{"android_last_optional_version": 99}""")
        val main = Screen.launch()
        val dialog = Screen.dialog() as AlertDialog
        assertEquals("splashFragment", Screen.destination(main))
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        Screen.settle()
        assertEquals("slideFragment", Screen.destination(main))
    }

    @Test
    fun forcedUpdateWinsAndHasNoWayOn() {
        // With both keys set, the forced dialog wins. It has no neutral button, and back press
        // leaves it open with navigation still on splash, so the positive button's store intent is
        // the only way forward.
        remoteValues("""{"android_last_force_version": 99, "android_last_optional_version": 99}""")
        val main = Screen.launch()
        val dialog = Screen.dialog() as AlertDialog
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEUTRAL).isShown)
        dialog.onBackPressed()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.settle()
        assertTrue(shadowOf(main).nextStartedActivity.data.toString().startsWith("market://details?id=com.branenex.app"))
        assertEquals("splashFragment", Screen.destination(main))
    }
}
