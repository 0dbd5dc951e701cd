package cache

import app.prefs.AppPreferences

/** Keeps the times in the AppPreferences file, so Preferences.clear() on logout resets them too. */
class CachePreferencesImpl(private val pref: AppPreferences) : CachePreferences {
    override fun getCacheTime(key: String) = pref.preferences.getLong(key, -1L)

    /**
     * apply() updates memory at once and writes to disk in the background.
     */
    override fun setCacheTime(time: Long, key: String) = pref.preferences.edit().putLong(key, time).apply()
}
