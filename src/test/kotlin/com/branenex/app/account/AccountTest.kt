package com.branenex.app.account

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.branenex.app.R
import com.branenex.app.Screen
import com.branenex.app.feature.home.HomeActivity
import com.branenex.app.feature.reader.ReaderActivity
import domain.Preferences
import kotlinx.coroutines.runBlocking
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
import repository.FavoriteRepository

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val reader = "reader@example.com"

    @Before
    fun reset() { Stub.reset() }

    @After
    fun end() = stopKoin()

    /** Signed in with a token from the stub server, the launcher goes home; then the tab is tapped. */
    private fun home(tab: Int, email: String = reader, password: String = "secret123"): Activity {
        GlobalContext.get().get<Preferences>().saveToken(Stub.token(email, password))
        val next = shadowOf(Screen.launch()).nextStartedActivity
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get().also {
            it.findViewById<android.view.View>(tab).performClick()
            Ui.idle()
        }
    }

    private fun account(): Activity = home(R.id.accountFragment).also { a ->
        Ui.waitFor("name and e-mail") { Ui.texts(a).containsAll(listOf("Ann Reader", reader)) }
    }

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    private fun startedReader(a: Activity) =
        assertEquals(ReaderActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)

    @Test
    fun savedArticlesAreListedAndOpen() {
        val home = home(R.id.savedFragment)
        Ui.waitFor("saved articles from the server") { Ui.texts(home).containsAll(listOf("Winter outlook", "Tiny robots")) }
        assertTrue("4 min read" in Ui.texts(home))
        Ui.click(home, "Winter outlook")
        startedReader(home)
    }

    @Test
    fun editedProfileIsKeptOnTheServer() {
        val home = account()
        Ui.click(home, "Profile")
        Ui.waitFor("profile form") { home.findViewById<EditText>(R.id.etNameProfile).text.toString() == "Ann" }
        type(home, R.id.etNameProfile, "Anna")
        Screen.click(home, "Save")
        Ui.waitFor("profile on the server") { Stub.state(reader).getJSONObject("profile").getString("firstname") == "Anna" }
        assertEquals(reader, Stub.state(reader).getJSONObject("profile").getString("email"))
    }

    @Test
    fun passwordChangeRefusesAMismatchThenChanges() {
        val home = account()
        Ui.click(home, "Change password")
        type(home, R.id.etOldPassword, "secret123")
        type(home, R.id.etNewPassword, "newpass1")
        type(home, R.id.etReNewPassword, "newpass2")
        home.findViewById<android.view.View>(R.id.btnChangePassword).performClick()
        Ui.idle()
        val dialog = Screen.dialog() as AlertDialog
        assertTrue("The passwords do not match." in Screen.texts(dialog.window!!.decorView))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        type(home, R.id.etReNewPassword, "newpass1")
        home.findViewById<android.view.View>(R.id.btnChangePassword).performClick()
        Ui.waitFor("new password on the server") { Stub.state(reader).getString("password") == "newpass1" }
    }

    @Test
    fun ordersShowWhatTheUserOwns() {
        Stub.grant(reader, "NEWS-2024-01")
        Stub.grant(reader, "NEWS-2024-02")
        val home = account()
        Ui.click(home, "My orders")
        Ui.waitFor("orders") { "2024 subscription" in Ui.texts(home) }
        assertFalse("Science Special 2024" in Ui.texts(home))
        assertEquals(1, Ui.texts(home).count { it == "News January 2024" })
        Ui.click(home, "2024 subscription")
        Ui.idle(500)
        assertEquals(2, Ui.texts(home).count { it == "News January 2024" })
        Ui.click(home, "News February 2024")
        startedReader(home)
    }

    @Test
    fun shareTheAppAndDownloadOptions() {
        val home = account()
        Ui.click(home, "Share the app")
        val share = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.branenex.app"))
        Ui.click(home, "Download options")
        assertEquals("downloadManagerFragment", Screen.destination(home))
    }

    @Test
    fun logoutClearsEverythingAndReturnsToTheIntro() {
        val saved = home(R.id.savedFragment)
        Ui.waitFor("saved articles") { "Winter outlook" in Ui.texts(saved) }
        saved.findViewById<android.view.View>(R.id.accountFragment).performClick()
        Ui.waitFor("account") { "Log out" in Ui.texts(saved) }
        Ui.click(saved, "Log out")
        (Screen.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Ui.waitFor("home closed") { saved.isFinishing }
        val koin = GlobalContext.get()
        assertEquals("", koin.get<Preferences>().getToken())
        assertTrue(runBlocking { koin.get<FavoriteRepository>().getAll() }.isEmpty())
        val app = saved.application
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component,
            shadowOf(saved).nextStartedActivity.component)
        assertEquals("slideFragment", Screen.destination(Screen.launch()))

        // The sync token went too: the same user gets the whole list again
        val again = home(R.id.savedFragment)
        Ui.waitFor("saved articles again") { "Winter outlook" in Ui.texts(again) }
    }
}
