package context

import android.content.Context

/** The application context, for code that has no other way to reach it. */
object ContextHolder {
    @JvmStatic
    lateinit var context: Context
}
