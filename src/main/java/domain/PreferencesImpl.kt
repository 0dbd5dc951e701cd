/*
 * Implements Preferences by reading and writing fields of one AppPreferences. It also uses a
 * private SharedPreferences file named app_preferences, which init attaches.
 */
package domain

import android.content.Context
import app.prefs.AppPreferences

class PreferencesImpl(private val pref: AppPreferences) : Preferences {
    override fun init(ctx: Context) {
        pref.preferences = ctx.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    }

    override fun getToken() = pref.token
    override fun saveToken(token: String) { pref.token = token }

    /** Wipes the whole file, cache times and the favorites sync token included. */
    override fun clear() = pref.preferences.edit().clear().apply()
    /**
     * Only the token is blanked. Unlike clear, it keeps the name, email, website id and reader
     * settings.
     */
    override fun clearSession() { pref.token = "" }
    override fun getWebsiteId() = pref.websiteId
    override fun setWebsiteId(websiteId: Int) { pref.websiteId = websiteId }
    override fun setName(name: String) { pref.fullName = name }
    override fun setEmail(email: String) { pref.email = email }
    override fun getUserName() = pref.fullName
    override fun getUserEmail() = pref.email
    override fun getFontIndex() = pref.readerFont
    override fun saveFontIndex(index: Int) { pref.readerFont = index }
    /**
     * Writes readerLineHeight, the same field that getLineSpacing reads back.
     */
    override fun saveLightHeightLevel(level: Int) { pref.readerLineHeight = level }
    override fun saveBackgroundType(type: Int) { pref.readerBackgroundType = type }
    override fun getBackgroundType() = pref.readerBackgroundType
    override fun getLineSpacing() = pref.readerLineHeight
    /**
     * Returns readerFontSize; getFontIndex reads readerFont, which is a separate field.
     */
    override fun getFontStyle() = pref.readerFontSize
    /**
     * Stores a flag under a key the caller chooses, outside the named fields above.
     */
    override fun putValue(key: String, value: Boolean) = pref.putBoolean(key, value)
}
