/*
 * Defines analytics events as a name plus string parameters and sends them to Firebase.
 * AnalyticsImpl.track copies each parameter into a Bundle and logs it under the event's name. User
 * properties go to Firebase Analytics and errors go to Crashlytics. Because log and logEvent both
 * forward to track, an implementation only needs to override track.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

interface AnalyticsEvent {
    val name: String
    val params: HashMap<String, String>
}

open class NamedEvent(override val name: String) : AnalyticsEvent {
    /**
     * The map is built anew on each read, so a named event always sends an empty parameter set.
     */
    override val params get() = HashMap<String, String>()
}

val ACCOUNT_PAGE__ACCOUNT_PAGE_LOGOUT_CONFIRMED = NamedEvent("account_page_logout_confirmed")
val ACCOUNT_PAGE__ACCOUNT_PAGE_LOGOUT_CANCELED = NamedEvent("account_page_logout_canceled")

interface Analytics {
    fun track(event: AnalyticsEvent)
    fun setProperty(name: String, value: String)
    fun logError(error: Throwable)

    /** The callers' other names for [track]. */
    fun log(event: AnalyticsEvent) = track(event)
    fun logEvent(event: AnalyticsEvent) = track(event)
}

/** Sends the app's events and user properties to Firebase Analytics. */
class AnalyticsImpl(private val firebaseAnalytics: FirebaseAnalytics) : Analytics {
    override fun track(event: AnalyticsEvent) {
        firebaseAnalytics.logEvent(event.name, Bundle().apply { event.params.forEach { (k, v) -> putString(k, v) } })
    }

    override fun setProperty(name: String, value: String) = firebaseAnalytics.setUserProperty(name, value)

    override fun logError(error: Throwable) = FirebaseCrashlytics.getInstance().recordException(error)
}
