package base

import android.app.Application
import com.google.firebase.FirebaseApp
import context.ContextHolder

/** Keeps the application context for the code that has none, and starts Firebase first, as its init provider does before the application is created. */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Set right after super.onCreate, so later startup code can already read ContextHolder.
        ContextHolder.context = this
        FirebaseApp.initializeApp(this)
    }
}
