/*
 * Walks the sign-in screens under Robolectric against a stub server whose base URL comes from the
 * api.url system property without its "api/" suffix. call hits the server directly, to reset it
 * before each test and to check whether an account exists, while the activity helpers type into
 * fields, click buttons and settle the looper. await polls until the server's answer shows on
 * screen as a dialog or a started home. The tests cover login, refusal of bad input before any
 * request, registration, forgotten password and the privacy link.
 */
package com.branenex.app.login

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.branenex.app.R
import com.branenex.app.Screen
import com.branenex.app.feature.home.HomeActivity
import domain.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import span.ClickSpan
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = System.getProperty("api.url", "http://127.0.0.1:8089/api/").removeSuffix("api/")

    /**
     * Gives back only the HTTP status, and reading responseCode is what sends the request; a POST
     * carries "{}" as its body.
     */
    private fun call(path: String, post: Boolean = false) = (URL(server + path).openConnection() as HttpURLConnection).run {
        if (post) { requestMethod = "POST"; doOutput = true; outputStream.write("{}".toByteArray()) }
        responseCode
    }

    @Before
    fun reset() { call("__test/reset", post = true) }

    @After
    fun end() = stopKoin()

    /** From the start, through intro and welcome, to the screen behind [button]. */
    private fun open(button: String) = Screen.launch().also { Screen.click(it, "Skip"); Screen.click(it, button) }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { Screen.settle() }

    /** Lets the server answer: runs the main looper until [done]. */
    private fun await(done: () -> Boolean) {
        // Up to 200 tries 25 ms apart, about 5 s, idling the main looper each time so callbacks
        // posted for the server's answer can run.
        repeat(200) { if (done()) return; Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() }
        throw AssertionError("timed out")
    }

    /**
     * False when no dialog is showing.
     */
    private fun dialogShows(text: String) = Screen.dialog()?.let { text in Screen.texts(it.window!!.decorView) } == true

    /**
     * peek leaves the intent in place, so repeated polls keep seeing the same home start.
     */
    private fun Activity.startedHome() = shadowOf(this).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name

    private fun Activity.login(email: String, password: String) {
        type(R.id.etMailLogin, email); type(R.id.etPasswordLogin, password); tap(R.id.btnLogin)
    }

    @Test
    fun registeredUserLogsInAndReachesHome() {
        val main = open("Log in")
        assertEquals("loginFragment", Screen.destination(main))
        main.login("reader@example.com", "secret123")
        await { main.startedHome() }
        // A signed-in session leaves a non-empty token in Preferences.
        assertTrue(GlobalContext.get().get<Preferences>().getToken().isNotEmpty())
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val main = open("Log in")
        main.login("reader@example.com", "wrong-pass")
        await { dialogShows("Invalid email or password") }
        // After the server's error the login screen stays.
        assertEquals("loginFragment", Screen.destination(main))
    }

    @Test
    fun emptyOrMalformedEmailIsRefusedBeforeAnyCall() {
        val main = open("Log in")
        main.login("", "secret123")
        // Checked right after the tap with no await, so the refusal has to appear without waiting
        // on the server.
        assertTrue(dialogShows("Please enter a valid e-mail address."))
        // Dismissed so the next check reads the second dialog and not this one.
        Screen.dialog()!!.dismiss()
        main.login("reader@example", "secret123")
        assertTrue(dialogShows("Please enter a valid e-mail address."))
    }

    private fun Activity.register(email: String, password: String, again: String) {
        type(R.id.etFirstNameRegister, "Nora"); type(R.id.etLastNameRegister, "New"); type(R.id.etMailRegister, email)
        type(R.id.etPasswordRegister, password); type(R.id.etRePasswordRegister, again); tap(R.id.btnRegister)
    }

    @Test
    fun newUserRegistersAndReachesHome() {
        val main = open("Register")
        main.register("nora@example.com", "secret789", "secret789")
        await { main.startedHome() }
        // Registration shows exactly one toast, with this text.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("Your account has been created.", ShadowToast.getTextOfLatestToast())
        // A 200 for the new address shows the server now holds the account; the 404 in the next
        // test shows a refused registration created none.
        assertEquals(200, call("__test/state?email=nora@example.com"))
    }

    @Test
    fun registerWithPasswordsThatDifferIsRefused() {
        val main = open("Register")
        main.register("nora@example.com", "secret789", "secret780")
        assertTrue(dialogShows("The passwords do not match."))
        assertEquals(404, call("__test/state?email=nora@example.com"))
    }

    private fun forgot(email: String) = open("Log in").apply {
        tap(R.id.btnForgotPass)
        assertEquals("forgotPasswordFragment", Screen.destination(this))
        type(R.id.etMailForgotPass, email); tap(R.id.btnForgot)
    }

    @Test
    fun forgotPasswordForAKnownEmailSendsTheMailAndGoesBackOnce() {
        val main = forgot("reader@example.com")
        // Waits until the screen leaves forgot password, then settles once more and checks it went
        // back to login and no further.
        await { Screen.destination(main) != "forgotPasswordFragment" }
        Screen.settle()
        assertEquals("loginFragment", Screen.destination(main))
        assertEquals("We have sent you an e-mail to reset your password.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun forgotPasswordForAnUnknownEmailShowsTheServersMessage() {
        val main = forgot("nobody@example.com")
        await { dialogShows("No account found for this email") }
        assertEquals("forgotPasswordFragment", Screen.destination(main))
    }

    @Test
    fun privacyLinkOpensItsPage() {
        val main = open("Register")
        val text = main.findViewById<TextView>(R.id.tvPrivacyPolicy)
        val spanned = text.text as Spanned
        val start = spanned.indexOf("Privacy Policy")
        // The span under the first character of "Privacy Policy" is clicked directly, as a touch
        // on the link would be.
        spanned.getSpans(start, start + 1, ClickSpan::class.java).single().onClick(text)
        Screen.settle()
        assertEquals("privacyPolicyFragment", Screen.destination(main))
        assertTrue("Privacy Policy" in Screen.texts(main.window.decorView))
        // The URL the WebView last loaded is read from its shadow.
        assertEquals("https://publisher.example/gizlilik-politikasi", shadowOf(main.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
