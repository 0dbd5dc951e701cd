/*
 * Holds the app's settings as properties delegated to preference helpers under fixed keys, plus
 * getBoolean and putBoolean for reading and writing any boolean key directly on the shared
 * preferences object.
 */
package app.prefs

import android.content.SharedPreferences
import java.util.Locale

class AppPreferences {
  /**
   * Must be assigned before getBoolean or putBoolean is used, or Kotlin throws
   * UninitializedPropertyAccessException.
   */
  lateinit var preferences: SharedPreferences

  var token by StringPreference("token")

  var introSeen by BooleanPreference("intro")

  var websiteId by IntPreference("website_id", -1)

  var fullName by StringPreference("name")

  var email by StringPreference("email")

  var readerFontSize by IntPreference("reader_font_size", 100)

  var readerFont by IntPreference("reader_font", 0)

  var readerBackgroundType by IntPreference("reader_bg", -1)

  var readerLineHeight by IntPreference("reader_line_height", -1)

  var downloadWifiOnly by BooleanPreference("download_wifi_only")

  /**
   * Read once when the instance is built and never stored, so a later locale change is not picked
   * up.
   */
  val language: String = Locale.getDefault().language

  var favoritesSyncToken by StringPreference("favorites_sync_token")

  var favoritesLastFetchTime by FetchTimePreference()

  fun getBoolean(key: String, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)

  /**
   * apply() writes to disk in the background, but getBoolean sees the new value at once.
   */
  fun putBoolean(key: String, value: Boolean) =
    preferences.edit().putBoolean(key, value).apply()
}
