/*
 * Lays out the download screen in one top-aligned, horizontally centred column: a "downloading"
 * label, the title, the cover, the size text, a progress bar and a cancel button. Everything sits
 * inside title?.let, so a null title leaves an empty column, and coverUrl, downloadSize and
 * progress only show once a title is present. The cancel button just invokes the supplied
 * callback. The parameter defaults exist so the preview can render the screen with sample values.
 */
package com.branenex.app.feature.reader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.branenex.app.R
import com.branenex.app.common.model.ImageLoadStrategy
import com.branenex.app.compose.theme.defaultSize
import com.branenex.app.compose.ui.MyImage
import com.branenex.app.compose.ui.DownloadProgressBar
import com.branenex.app.compose.ui.PrimaryButton

/**
 * The preview uses the defaults: title "Preview", size "1.1MB", progress 0 and an empty cover URL.
 */
@Preview(
    showBackground = true,
    name = "Preview",
    widthDp = 360,
    heightDp = 800,
)
@Composable
fun ProgressScreen(
    title: String? = "Preview",
    coverUrl: String = "",
    downloadSize: String? = "1.1MB",
    progress: Float = 0.0F,
    cancelClick: () -> Unit = {}) {

    Column(
        Modifier
            .fillMaxSize(),
        Arrangement.Top,
        Alignment.CenterHorizontally,
    ) {
        title?.let {
            Text(
                stringResource(R.string.downloading),
                style = MaterialTheme.typography.body1,
            )
            // The spacer of defaultSize separates the small label from the larger title below it.
            Spacer(Modifier.height(defaultSize()))
            Text(
                it,
                style = MaterialTheme.typography.h6,
            )
            // The cover takes half the column width, a fixed height from cover_height and small
            // vertical padding. An empty coverUrl is still handed to the loader as a URL strategy.
            MyImage(
                loader = ImageLoadStrategy.Url(coverUrl),
                modifier = Modifier
                    .height(dimensionResource(R.dimen.cover_height))
                    .fillMaxWidth(0.5f)
                    .padding(
                        vertical = dimensionResource(R.dimen.size_small)
                    ),
            )

            // A null size is shown as empty text rather than skipping the Text.
            Text(
                downloadSize ?: "",
                style = MaterialTheme.typography.h6,
            )
            // The progress value is passed through unchanged; any range checks are up to
            // DownloadProgressBar.
            DownloadProgressBar(progress = progress,
                modifier = Modifier
                    .padding(
                        dimensionResource(R.dimen.size_default)
                    )
            )
            // The click is forwarded unchanged, so the caller decides what cancelling does.
            // ProgressFragment uses it to remove the download and close the activity.
            PrimaryButton(
                text = stringResource(R.string.title_cancel),
                modifier = Modifier
                    .padding(
                        vertical = dimensionResource(R.dimen.size_default)
                    ),
                onClick = cancelClick,
            )
        }
    }
}
