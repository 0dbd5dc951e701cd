package helpers

import android.view.View
import androidx.compose.ui.platform.ComposeView

/** Shows the overlay compose view before content is set on it. */
fun ComposeView.prepareComposeView() {
    visibility = View.VISIBLE
}

/** Takes the overlay away again. */
fun ComposeView.removeComposeView() {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    visibility = View.GONE
}
