package utils

import android.app.Activity
import android.content.Intent
import com.branenex.app.R

object ActivityUtils {
    /** The app's store page. */
    fun getAppUrl(activity: Activity) = "https://play.google.com/store/apps/details?id=" + activity.packageName

    /** The system share sheet with [text] as plain text. */
    fun openSharePopup(activity: Activity, text: String) {
        // The text/plain type is what lets apps offer themselves for the share.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // The chooser appears every time, even when a default app is set.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_app_title)))
    }
}
