package helpers

import android.view.View
import androidx.compose.ui.platform.ComposeView

/** Shows the compose view above its siblings, ready for an overlay. */
fun ComposeView.prepareComposeView() {
    visibility = View.VISIBLE
    bringToFront()
}

/** Drops the overlay's content and hides the view. */
fun ComposeView.removeComposeView() {
    disposeComposition()
    visibility = View.GONE
}
