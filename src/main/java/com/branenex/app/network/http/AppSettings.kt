package settings

import app.prefs.AppPreferences
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the app's language with each download request. */
class AppSettings(private val preferences: AppPreferences) : Interceptor {
    /**
     * The language is read per request, so a change applies to the next download.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept-Language", preferences.language).build())
}
