package util

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat

/** Colours the status and navigation bars; on a light colour their icons turn dark. */
fun Activity.setStatusBarColor(@ColorInt color: Int, isLight: Boolean) {
    window.statusBarColor = color
    window.navigationBarColor = color
    WindowCompat.getInsetsController(window, window.decorView).apply {
        // isLight set to true gives dark icons, which stay readable on a light bar colour.
        isAppearanceLightStatusBars = isLight
        isAppearanceLightNavigationBars = isLight
    }
}
