/*
 * Exposes the filled Material keyboard-arrow-down icon as chevron.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

val chevron: ImageVector = Icons.Filled.KeyboardArrowDown
