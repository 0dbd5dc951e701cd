/*
 * Shows a product tile: an image loaded through MyImage sits above a centered title of at most two
 * lines, in a padded column that fills the box the caller sizes. When progress is positive, a
 * fixed-size panel holding the download progress bar is drawn over the center of the tile.
 */
package com.branenex.app.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.branenex.app.common.model.ImageLoadStrategy
import com.branenex.app.compose.theme.AppColors

@Composable
fun ProductUi(
    modifier: Modifier = Modifier,
    title: String,
    image: ImageLoadStrategy,
    progress: Float = 0f,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The caller's modifier is applied to the box alone; the column fills it.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The height is fixed at 200 dp, with MyImage's default Fit scaling and no tint. The
            // zero horizontal padding adds no inset beyond the column's 10 dp.
            MyImage(
                modifier = Modifier.padding(horizontal = 0.dp).height(200.dp),
                loader = image
            )
            // The title takes the height left in the column below the image.
            Text(
                modifier = Modifier.fillMaxSize(),
                text = title,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = MaterialTheme.typography.body1
            )
        }
        // A progress of zero or less, including the default 0f, hides the overlay. For example,
        // 0.35f shows it.
        if (progress > 0f) {
            // This panel is declared after the column, so the Box draws it on top of the image and
            // title, centered by contentAlignment.
            Box(
                modifier = Modifier
                    .background(color = AppColors.barBackground)
                    .width(120.dp)
                    .height(180.dp),
                contentAlignment = Alignment.Center
            ) {
                // Download progress
                DownloadProgressBar(
                    modifier = Modifier.width(120.dp),
                    progress = progress
                )
            }
        }
    }
}
