package app.toast

import android.content.Context
import android.widget.Toast
import org.koin.core.context.GlobalContext

/** Short toasts from the application context. */
object Toaster {
    /**
     * Koin must already provide a Context. Call this from a thread with a Looper, usually the main
     * one.
     */
    fun show(text: String) = Toast.makeText(GlobalContext.get().get<Context>(), text, Toast.LENGTH_SHORT).show()
}
