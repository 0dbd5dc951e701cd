package animation

import android.view.View
import android.view.animation.AlphaAnimation

/** Shows or hides the view at once, fading it in or out while it goes. */
fun View.setVisibleAnimated(visible: Boolean) {
    startAnimation(AlphaAnimation(if (visible) 0f else 1f, if (visible) 1f else 0f).apply { duration = 250 })
    // Visibility changes at once; the animation only draws the fade over that change.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.fadeIn() = setVisibleAnimated(true)

fun View.fadeOut() = setVisibleAnimated(false)
