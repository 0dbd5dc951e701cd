/*
 * Draws an article as a header card: an optional full-width banner image, then title, summary and
 * read time, with a divider underneath. It calls the same loadAupubImage as the list row but
 * passes fullSize = true. Unlike the list row, a null image shows nothing, so the text moves up
 * and the header becomes shorter.
 */
package com.branenex.app.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.branenex.app.R
import com.branenex.app.common.model.Article

import com.branenex.app.compose.theme.BrandSecondary
import com.branenex.app.compose.theme.SecondaryTextColor

@Composable
fun ArticleHeaderComposable(
    modifier: Modifier = Modifier,
    article: Article,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The 10 dp padding wraps the image and text but not the divider, which therefore runs
        // edge to edge.
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // Same loader as the list row, but with fullSize set to true.
            val bitmap = loadAupubImage(
                aupFile = article.aupFile(),
                img = article.thumb.orEmpty(),
                fullSize = true
            )
            // There is no placeholder here, so when the loader returns null the image slot is left
            // out entirely.
            if (bitmap != null) {
                // Order matters: height(170.dp) comes before the padding, so the 5 dp bottom gap
                // is taken out of the 170 dp, leaving 165 dp of picture, and clip after the
                // padding rounds only that picture area.
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(170.dp)
                        .padding(bottom = 5.dp)
                        .clip(RoundedCornerShape(4)),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop
                )
            }
            // The title overrides the caption size with 15 sp and is still capped at two lines.
            Text(
                text = article.title,
                style = MaterialTheme.typography.caption,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.size_small))
            )
            Text(
                text = article.summary.orEmpty(),
                style = MaterialTheme.typography.caption,
                maxLines = 3,
                modifier = Modifier.padding(
                    bottom = dimensionResource(R.dimen.size_small),
                    end = dimensionResource(R.dimen.size_smaller)
                )
            )
            // The 3 dp bottom padding keeps the read time off the divider below it.
            Text(
                text = stringResource(id = R.string.read_time, article.readTime),
                style = MaterialTheme.typography.caption,
                color = SecondaryTextColor,
                fontSize = 11.sp,
                modifier = Modifier.padding(bottom = 3.dp)
            )
        }

        Divider(
            color = BrandSecondary,
            thickness = 0.7.dp
        )
    }
}
