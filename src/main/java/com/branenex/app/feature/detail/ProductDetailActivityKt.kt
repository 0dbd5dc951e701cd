/*
 * Shows a detail page for one magazine issue: a header tile with its title, download progress and
 * a download button, a row of its sample thumbnails, and a horizontal strip sized by the first
 * product category's magazines. ProductDetailContainer reads the view model's LiveData as Compose
 * state and passes plain values to ProductDetailScreen, so the screen holds no view model
 * reference. Each new emission of categoryProducts or downloadProgress recomposes the screen.
 * Pressing the button sends the issue back through onMagazineSelected.
 */
package com.branenex.app.feature.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.rememberImagePainter

import com.branenex.app.R
import com.branenex.app.common.model.ImageLoadStrategy
import com.branenex.app.common.model.MagazineIssue
import com.branenex.app.common.model.db.SampleContent
import com.branenex.app.compose.ui.ProductUi
import com.branenex.app.feature.magazines.MagazineListViewModel

/**
 * Bridges MagazineListViewModel to the stateless screen; the button lambda passes the issue and an
 * empty string to onMagazineSelected.
 */
@Composable
fun ProductDetailContainer(
    viewModel: MagazineListViewModel,
    issue: MagazineIssue?,
) {
    // Starts from an empty list so the first composition, before the LiveData holds a value,
    // renders an empty strip.
    val products by viewModel.categoryProducts.observeAsState(initial = listOf())
    // Stays null until a download reports, and the screen then shows zero progress.
    val download by viewModel.downloadProgress.observeAsState(null)

    // Only the first category's magazines are used; with no categories this falls back to an empty
    // list.
    val items = products.firstOrNull()?.magazines ?: listOf<MagazineIssue>()

    ProductDetailScreen(
        mags = items,
        issue = issue,
        samples = issue?.samples ?: listOf(),
        progress = download,
        buttonClick = {
            viewModel.onMagazineSelected(issue!!, "")
        }
    )
}

/**
 * Stacks the header, contents row, strip title and strip top to bottom in one Column; the defaults
 * let callers omit samples and the click handler.
 */
@Composable
fun ProductDetailScreen(
    mags: List<MagazineIssue>,
    issue: MagazineIssue?,
    samples: List<SampleContent> = listOf(),
    progress: Pair<String, Float>?,
    buttonClick: () -> Unit = {},
) = Column {
    // Progress only applies when the running download belongs to this issue.
    val currentProgress = if (progress?.first == issue?.downloadUrl) progress?.second else 0f
    // IntrinsicSize.Max makes the row as tall as its tallest child.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {


        Column {

            // currentProgress can still be null here, for example when progress is null and issue
            // is null: null == null selects progress?.second, which is null, so 0f is shown; with
            // progress ("a", 0.4f) and a downloadUrl of "a" the tile shows 0.4f.
            ProductUi(
                title = issue?.title ?: "",
                image = ImageLoadStrategy.Resource(R.drawable.placeholder),
                progress = currentProgress ?: 0f
            )


            Button(
                modifier = Modifier
                    .padding(10.dp)
                , onClick = { buttonClick() },
                content = {
                    Text(stringResource(id = R.string.home_feature_download))
                }
            )
        }


    }

    Text(stringResource(id = R.string.home_feature_contents))
    Row(
        modifier = Modifier.height(IntrinsicSize.Max).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Emits one column per sample, spaced evenly; an empty list leaves the row empty.
        samples.map { sample ->
            Column {
                // Coil loads the thumb value, and if loading fails the placeholder drawable is
                // drawn instead.
                Image(
                    painter = rememberImagePainter(
                        data = sample.thumb,
                        builder = {
                            error(R.drawable.placeholder)
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .width(80.dp)
                        .fillMaxHeight()
                        .padding(horizontal = 0.dp),
                )
                // Titles are centered and cut to two lines so long sample names do not stretch the
                // row.
                Text(
                    sample.title,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }


    // The Box stacks its children, so the first label sits at the start while the full-width Row
    // pushes its text to the end edge on the same line.
    Box(
        modifier = Modifier
            .padding(10.dp)
    ) {
        Text(text = "\u00dccretsiz Dergiler")
        Row(
            modifier = Modifier
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.End
        ) {
            Text(text = "T\u00fcm\u00fc ->")
        }
    }
    LazyRow(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Draws one fixed 100 dp placeholder tile with an empty title and zero progress per entry
        // in mags; the entries' own fields are not read.
        items(mags.size) {
            ProductUi(
                modifier = Modifier.size(100.dp),
                title = "",
                image = ImageLoadStrategy.Resource(R.drawable.placeholder),
                progress = 0f
            )
        }
    }
}
