/*
 * Joins the BindingAdapters Java class; openUrl starts whichever activity handles viewing the
 * parsed url.
 */
@file:JvmMultifileClass
@file:JvmName("BindingAdapters")

package util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens [url] in the browser. */
fun openUrl(activity: Activity, url: String) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
