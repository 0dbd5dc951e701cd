/*
 * Draws a full-screen translucent dark overlay; tapping anywhere on it calls click. At the bottom,
 * a column stacks two rows that both split the width into quarters by weight. The upper row holds
 * a white rounded text bubble over the right three quarters. The lower row holds a white
 * down-arrow in its rightmost quarter, so the arrow sits under the bubble like a tail.
 */
package com.branenex.app.feature.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.branenex.app.compose.theme.padDefault
import com.branenex.app.compose.theme.defaultSize

/**
 * click defaults to an empty lambda, but the overlay is still clickable, so taps do not reach
 * content beneath it.
 */
@Composable
fun CategoryShowCaseComposable(click: () -> Unit = {}) {
    // Color(0x99000000) is ARGB with alpha 0x99 (153 of 255, about 60%), so the screen behind
    // stays dimly visible.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0x99000000))
            .clickable { click() },
        contentAlignment = Alignment.BottomCenter
    ) {
        // The offset draws the column 10dp lower without changing its measured size, pushing it
        // toward the bottom edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = 10.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Weights 1 and 3 give the spacer a quarter and the bubble three quarters; on a 400dp
            // width that is 100dp and 300dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                )
                // Padding comes before clip and background, so it is an outer margin;
                // padDefault comes after them, so it is inner spacing on white.
                Box(
                    modifier = Modifier
                        .weight(3f)
                        .padding(end = defaultSize())
                        .clip(RoundedCornerShape(6.dp))
                        .background(color = Color.White)
                        .padDefault(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Sat\u0131n ald\u0131\u011f\u0131n\u0131z i\u00e7erikleri hesab\u0131n\u0131zdan g\u00f6rebilirsiniz.",
                    )
                }
            }
            // Four equal weights match the upper row's quarters, so the last box lies under the
            // bubble's right end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                )
                Box(
                    modifier = Modifier
                        .weight(1f)
                )
                Box(
                    modifier = Modifier
                        .weight(1f)
                )

                // Arrow under the fourth column, pointing down from the bubble above
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // Scaling by 2 enlarges only the drawing, not the layout slot, and the
                    // negative offset lifts the arrow toward the bubble. A null contentDescription
                    // marks the icon as decorative for accessibility.
                    Icon(
                        Icons.Filled.ArrowDropDown,
                        contentDescription = null,
                        modifier = Modifier
                            .scale(2f)
                            .offset(y = (-5f).dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}
