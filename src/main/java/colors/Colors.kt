package colors

import androidx.compose.ui.graphics.Color
import com.branenex.app.compose.theme.ScreenBackground

/** The screens' background (the theme's ScreenBackground). */
val screenBackground = ScreenBackground
/**
 * Color takes ARGB, so the top byte of each value is the alpha.
 */
val lightOnPrimary = Color(0xB3FFFFFF)
val opaqueDark = Color(0x99000000)
