/*
 * Checks the shared error, loading and session handling of BaseActivity through a bare TestScreen
 * bound to a plain BaseViewModel. It also covers one data-binding inflation. Each test pushes an
 * error, a loading flag or a request into the view model, then idles the main looper so the
 * observers run. It then reads the latest AlertDialog or the progress dialog. Koin is started per
 * test with only a Preferences binding over a real PreferencesImpl, so the token it holds can be
 * read back.
 */
package com.branenex.app.base

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.binding.HomeBinding
import app.prefs.AppPreferences
import com.branenex.app.R
import com.branenex.app.common.model.AError
import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.MagazineContainer
import domain.Preferences
import domain.PreferencesImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A BaseActivity with nothing but the base wiring: the app theme and vm bound so its errors and
 * loading flag reach the base dialogs.
 */
class TestScreen : BaseActivity() {
    val vm = BaseViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, since the activity and its AppCompat dialogs
        // take their styling from it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        bindViewModel(vm, null)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseScreenTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    /**
     * A real preferences store initialised with the app context, so token writes and clears can be
     * read back in the tests.
     */
    private val prefs = PreferencesImpl(AppPreferences()).apply { init(app) }
    /**
     * Built when the test instance is constructed, which is before koin starts Koin.
     */
    private val screen = Robolectric.buildActivity(TestScreen::class.java).setup().get()

    @Before
    fun koin() {
        // Only Preferences is bound, the one binding these paths are seen to use.
        startKoin { modules(module { single<Preferences> { prefs } }) }
    }

    @After
    fun end() = stopKoin()

    private fun shownMessage(): String {
        // Dialogs appear through main-looper posts, so the looper is idled before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun errorDialogByKind() {
        // An active network with no transport type makes a Network error show the no-network
        // message.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        screen.vm.emitError(AError.Network)
        assertEquals(app.getString(R.string.error_network), shownMessage())

        // Once a Wi-Fi transport is added, the same error shows the generic message with code -2.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        screen.vm.emitError(AError.Network)
        assertEquals(app.getString(R.string.error_generic) + "\n" + app.getString(R.string.error_code, -2), shownMessage())

        screen.vm.emitError(AError.Business("Card declined"))
        assertEquals("Card declined", shownMessage())

        // A response carrying only an error takes the error path and leaves the progress dialog
        // hidden.
        screen.vm.request({ ApiResponse<String>(error = AError.Timeout) }, {})
        assertEquals(app.getString(R.string.error_timeout), shownMessage())
        assertFalse(screen.progressBar.isShowing)

        // A response with neither a success value nor an error shows the generic message with code
        // -1.
        screen.vm.request({ ApiResponse<String>() }, {})
        assertEquals(app.getString(R.string.error_generic) + "\n" + app.getString(R.string.error_code, -1), shownMessage())
    }

    @Test
    fun authorizationClearsSessionAndRestartsTheApp() {
        // The token is cleared as soon as the authorization dialog shows, before the user confirms
        // it.
        prefs.saveToken("abc")
        screen.vm.emitError(AError.Authorization(null))
        assertEquals(app.getString(R.string.error_authorization), shownMessage())
        assertEquals("", prefs.getToken())

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming the dialog finishes the screen and starts the intro MainActivity.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertEquals("com.branenex.app.feature.intro.MainActivity",
            shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun loadingDialogFollowsIsLoading() {
        var result = ""
        // Setting loading shows the progress dialog. A successful request then passes its value to
        // the callback and hides the dialog.
        screen.vm.loading.value = true
        assertTrue(screen.progressBar.isShowing)
        screen.vm.request({ ApiResponse(success = "done") }, { result = it })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("done", result)
        assertFalse(screen.progressBar.isShowing)
    }

    @Test
    fun bindingInflatedThroughDataBindingUtil() {
        // Inflates the header layout as a HomeBinding through DataBindingUtil. setVariable returns
        // true only when the layout declares a variable with that id.
        val binding = DataBindingUtil.inflate<HomeBinding>(LayoutInflater.from(screen), R.layout.header_magazine_list, null, false)
        assertTrue(binding.setVariable(5, MagazineContainer(title = "Science", categoryId = 3)))
        binding.executePendingBindings()
        assertEquals("Science", binding.tvTitle.text.toString())
        assertEquals(R.id.vpIssues, binding.vpIssues.id)
        assertEquals(R.id.rlFeature3, binding.rlFeature3.id)
        // getBinding on the root returns the very same instance, so the binding is attached to its
        // view.
        assertTrue(DataBindingUtil.getBinding<HomeBinding>(binding.root) === binding)
    }
}
