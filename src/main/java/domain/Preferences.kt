/*
 * Contract for the session token, the profile name and email, the website id and the reader
 * display settings. PreferencesImpl backs each call with one AppPreferences field.
 */
package domain

import android.content.Context

/** The app's stored settings and session, kept in [app.prefs.AppPreferences]. */
interface Preferences {
    /**
     * In PreferencesImpl, this sets the SharedPreferences that clear edits.
     */
    fun init(ctx: Context)
    fun getToken(): String
    fun saveToken(token: String)
    fun clear()
    fun clearSession()
    fun getWebsiteId(): Int
    fun setWebsiteId(websiteId: Int)
    fun setName(name: String)
    fun setEmail(email: String)
    fun getUserName(): String
    fun getUserEmail(): String
    fun getFontIndex(): Int
    fun saveFontIndex(index: Int)
    fun saveLightHeightLevel(level: Int)
    fun saveBackgroundType(type: Int)
    fun getBackgroundType(): Int
    fun getLineSpacing(): Int
    fun getFontStyle(): Int
    fun putValue(key: String, value: Boolean)
}
