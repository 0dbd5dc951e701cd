// Obfuscated name of Compose's Color.toArgb (androidx.compose.ui.graphics.ColorKt): S0 hands the
// packed colour on to it.
package t8

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object a_2 {
    @JvmStatic
    fun S0(color: Long): Int = Color(color.toULong()).toArgb()
}
