@file:JvmName("ViewUtils")

package com.branenex.app.ext

import android.view.View

/** Shows the view, or removes it from the layout (GONE). */
fun View.visibilityGone(visible: Boolean) {
    // GONE, not INVISIBLE: the hidden view frees its space in the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}
