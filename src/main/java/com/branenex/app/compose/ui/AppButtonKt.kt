/*
 * Draws a clickable row in the primary color that holds an optional icon and a label, both tinted
 * with the theme's onPrimary color so they contrast with that background.
 */
package com.branenex.app.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.branenex.app.compose.theme.padHorizontalDefault
import com.branenex.app.compose.theme.padVerticalSmall
import com.branenex.app.compose.theme.smallSize

@Composable
fun PrimaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit = {}, icon: ImageVector? = null) {
    Row(
        modifier = modifier.background(MaterialTheme.colors.primary).clickable { onClick() }.padHorizontalDefault().padVerticalSmall(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null icon only the text shows; otherwise the icon fills 80% of the row height
        // with a small gap before the text.
        icon?.run {
            Icon(
                icon,
                contentDescription = "",
                modifier = Modifier.fillMaxHeight(0.8f).padding(end = smallSize()),
                tint = MaterialTheme.colors.onPrimary
            )
        }
        // Text color is set directly rather than inherited from content color.
        Text(text, color = MaterialTheme.colors.onPrimary)
    }
}
