package base

import android.app.Application
import com.google.firebase.FirebaseApp

/** Starts Firebase first, as its init provider does before the application is created. */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }
}
