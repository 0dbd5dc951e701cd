@file:JvmName("BindingAdapters")

package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load

/** The binding classes' image adapter: loads [url] into the view, or clears it when null. */
fun loadImage(view: ImageView, url: String?) {
    view.load(url)
}

/** Shows [text], or hides the view when it is null or empty. */
fun setTextOrHide(view: TextView, text: String?) {
    view.text = text
    // Empty text hides the view as well as null; any other text makes it visible again.
    view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
