/*
 * Looks texts up through the Context it was built with.
 */
package domain

import android.content.Context

class UserSettingsRepoImpl(private val context: Context) : UserSettingsRepo {
    override fun getString(resId: Int): String = context.getString(resId)
}
