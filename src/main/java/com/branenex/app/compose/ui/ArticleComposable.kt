/*
 * Draws one article as a list row, with title, summary and read time stacked on the left, a
 * cropped thumbnail on the right and a divider below. The thumbnail comes from loadAupubImage, fed
 * with article.aupFile() and the thumb name. When that returns null, a drawable placeholder fills
 * the same box. The image slot therefore keeps one size whether or not a picture loads.
 */
package com.branenex.app.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.branenex.app.R
import com.branenex.app.common.model.Article

import com.branenex.app.compose.theme.BrandSecondary
import com.branenex.app.compose.theme.SecondaryTextColor

@Composable
fun ArticleComposable(
    modifier: Modifier = Modifier,
    article: Article,
) {
    // This runs on every recomposition of the row, and a null thumb is passed as an empty string
    // rather than skipping the call.
    val image = loadAupubImage(
        aupFile = article.aupFile(),
        img = article.thumb.orEmpty()
    )

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(10.dp)
        ) {
            // weight(3f) is the only weight in the Row, so this column takes all the width left
            // after the unweighted 80 dp image, and the value 3 only matters against other
            // weights.
            Column(
                modifier = Modifier.weight(3f),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = article.title,
                    style = MaterialTheme.typography.caption,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.size_small))
                )
                // A null summary renders as an empty Text, which still adds its bottom and end
                // padding.
                Text(
                    text = article.summary.orEmpty(),
                    style = MaterialTheme.typography.caption,
                    maxLines = 3,
                    modifier = Modifier.padding(
                        bottom = dimensionResource(R.dimen.size_small),
                        end = dimensionResource(R.dimen.size_smaller)
                    )
                )
                // read_time is a format string that takes article.readTime as its argument, and
                // the gray color and 11 sp mark it as secondary.
                Text(
                    text = stringResource(id = R.string.read_time, article.readTime),
                    style = MaterialTheme.typography.caption,
                    color = SecondaryTextColor,
                    fontSize = 11.sp
                )
            }

            // Both branches share this modifier, so the loaded thumbnail and the placeholder
            // occupy the same 80 by 70 dp box, and RoundedCornerShape(4) means 4 percent corners,
            // not 4 dp.
            val imageModifier = Modifier
                .width(80.dp)
                .height(70.dp)
                .clip(RoundedCornerShape(4))
            if (image != null) {
                // Crop with TopCenter fills the box and trims overflow from the bottom and sides,
                // keeping the top of the picture.
                Image(
                    bitmap = image.asImageBitmap(),
                    contentDescription = "",
                    modifier = imageModifier,
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop
                )
            } else {
                // Placeholder when no thumbnail could be loaded
                Image(
                    painter = painterResource(id = R.drawable.empty_photo),
                    contentDescription = "",
                    modifier = imageModifier,
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop
                )
            }
        }

        // The divider sits outside the padded Row, so it spans the full width of the outer column.
        Divider(
            color = BrandSecondary,
            thickness = 0.7.dp
        )
    }
}
