package fonts

import android.view.View
import android.view.animation.Animation

/** Hides the font list once it has slid out. */
class FontAnimationListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // GONE once the slide ends, so the list takes no space and receives no touches.
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
