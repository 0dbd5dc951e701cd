package context

import android.content.Context

/** The application context, set when the application starts. */
object ContextHolder {
    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var context: Context
}
