package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.branenex.app.R

/** The device and app version, for a feedback e-mail. */
fun Context.deviceInfo(): String =
    "${Build.MANUFACTURER} ${Build.MODEL}\nAndroid ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})\n" +
        "App ${packageManager.getPackageInfo(packageName, 0).versionName}"

/** Opens an e-mail app with [body] addressed to the feedback address. */
fun Context.sendEmail(body: String) {
    // ACTION_SENDTO with a mailto address limits the choice to e-mail apps.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)))
        .putExtra(Intent.EXTRA_TEXT, body)
    // NEW_TASK lets this start from a context that is not an activity.
    startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
