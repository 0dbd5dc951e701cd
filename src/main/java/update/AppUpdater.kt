package update

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object AppUpdater {
    /** Opens the app's store page, in the store app when there is one, else in the browser. */
    @JvmStatic
    fun openStoreImpl(activity: Activity) {
        val id = activity.packageName
        // With no store app, the market link has no handler; startActivity then throws
        // ActivityNotFoundException and the web page opens instead.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            // With no browser either, this throws to the caller.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }
}
