/*
 * Compose colors: plain white and the theme's primaryLight, under feature names.
 */
package palette

import androidx.compose.ui.graphics.Color
import com.branenex.app.compose.theme.primaryLight

val orderItemBackground = Color.White
val downloadIconTint = primaryLight
