/*
 * Draws a full-width, 48dp single-line title bar with the title centred and an optional back
 * button. A Box stacks two Rows: the first holds the text clipped to TitleBarShape. The second is
 * added only when backClick is non-null and lays the button over the start edge. The nullable
 * callback both decides whether the button exists and widens the title's start padding.
 */
package com.branenex.app.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.branenex.app.compose.theme.TitleBarShape

@Composable
fun TitleComposable(title: String, backClick: (() -> Unit)? = null) {
    // Box places the back-button Row on top of the title Row rather than beside it, so the title
    // stays centred across the full width.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(TitleBarShape),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(
                        start = if (backClick != null) {
                            // The wider start inset keeps a long title from running under the
                            // overlaid back button; with no button, 10dp matches the end inset.
                            40.dp
                        } else {
                            10.dp
                        },
                        end = 10.dp,
                    ),
                color = MaterialTheme.colors.onPrimary,
                maxLines = 1,
                style = MaterialTheme.typography.h6,
            )
        }
        if (backClick != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = { backClick() }) {
                    arrowBackIcon()
                }
            }
        }
    }
}
