/*
 * Renders one scrolling page for an issue the user cannot open: a close button, the cover and
 * title, a purchase button with explanatory text, and an optional numbered list of sample
 * contents. Every interaction goes back to the caller through the three callback parameters. The
 * composable keeps no state of its own and only reads the given issue, so what it shows changes
 * only when the caller passes a different issue.
 */
package com.branenex.app.feature.unsubscribed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.branenex.app.compose.theme.ScreenBackground
import com.branenex.app.R
import com.branenex.app.common.model.MagazineIssue
import com.branenex.app.common.model.db.SampleContent
import com.branenex.app.compose.theme.padVerticalSmall
import com.branenex.app.compose.theme.defaultSize
import com.branenex.app.compose.theme.smallSize
import com.branenex.app.compose.theme.padVerticalMedium
import com.branenex.app.compose.theme.padDefault
import com.branenex.app.compose.theme.padVerticalDefault
import com.branenex.app.compose.ui.PrimaryButton

/**
 * Shows a magazine issue the user cannot open, with a purchase button and any free sample
 * contents. A null issue still renders: the cover falls back to the placeholder and the title is
 * empty.
 */
@Composable
fun UnsubscribedScreen(
    issue: MagazineIssue?,
    onClose: () -> Unit = {},
    onWebUrlClicked: () -> Unit = {},
    onSampleClicked: (SampleContent) -> Unit = {}
) {
    // The LazyColumn supplies scrolling for content that grows with the number of samples. It has
    // exactly one item, so all sample rows are composed together with the header.
    LazyColumn(
        Modifier
            .fillMaxWidth()
            .background(ScreenBackground)
            .padDefault()) {
        // This single item wraps the whole page, so cover, buttons and samples scroll together as
        // one block.
        item {
            // The height is set to the children's minimum intrinsic height, which gives the column
            // a definite height for the weighted row below to fill.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The End arrangement pushes the close button to the right edge, above the cover.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Tapping only calls onClose; leaving the screen is up to the caller.
                    IconButton(onClose) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = ""
                        )
                    }
                }
                // This is the only weighted child of the column, so it takes all the height left
                // after the close-button row, whatever the weight value.
                Row(
                    modifier = Modifier
                        .weight(4f)
                        .fillMaxWidth()
                ) {
                    // The cover, title, button, note and samples are centred horizontally; the
                    // sample header sets its own full width and left alignment.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Until issue.image loads, or when it is null, the placeholder drawable is
                        // shown at the fixed cover height and half the row width.
                        Image(
                            painter = rememberImagePainter(
                                data = issue?.image,
                                builder = { placeholder(R.drawable.placeholder) }),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(horizontal = 0.dp)
                                .height(dimensionResource(R.dimen.cover_height))
                                .fillMaxWidth(fraction = 0.5f)
                        )
                        // A null issue or a null title gives an empty string, so the Text is still
                        // laid out with its padding.
                        Text(
                            modifier = padVerticalDefault(),
                            text = issue?.title.orEmpty(),
                            style = MaterialTheme.typography.h6,
                            textAlign = TextAlign.Center,
                        )
                        // The purchase button is not given the issue, so onWebUrlClicked must
                        // already know which issue to open.
                        PrimaryButton(
                            text = stringResource(R.string.purchase_now),
                            onClick = onWebUrlClicked,
                            icon = Icons.Default.ShoppingCart
                        )
                        // This padding reads the size_default dimension resource directly, while
                        // the title uses the padVerticalDefault helper.
                        Text(
                            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.size_default)),
                            text = stringResource(R.string.text_unsubscribed),
                            textAlign = TextAlign.Center,
                        )

                        // This gap of defaultSize() follows the explanatory text and is present
                        // even when no samples come after it.
                        Spacer(modifier = Modifier.height(defaultSize()))

                        // The sample header and list appear only when issue is non-null and has at
                        // least one sample, so an empty list shows no stray header.
                        if (issue?.samples.isNullOrEmpty().not()) {
                            // The header spans the full width with left-aligned text, unlike the
                            // centred content above it.
                            Text(
                                text = stringResource(R.string.home_feature_contents),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padVerticalSmall(),
                                style = MaterialTheme.typography.h6,
                                textAlign = TextAlign.Left,
                            )
                            // A gap of smallSize() separates the header from the first sample row.
                            Spacer(modifier = Modifier.height(smallSize()))
                            // Inside this branch samples is already known to be non-null and
                            // non-empty, so the null-safe let always runs here.
                            issue?.samples?.let {
                                // mapIndexed is used as an indexed loop and its returned list is
                                // not used. Each sample emits one clickable row and then one
                                // divider, in list order.
                                it.mapIndexed { index, sample ->
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable { onSampleClicked(sample) }
                                            .padVerticalMedium(),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        // index starts at zero, so a sample titled Editorial at
                                        // index 0 reads "1 - Editorial". Weight 1f gives the title
                                        // all the width the icon does not take, so long titles
                                        // wrap before the icon.
                                        Text(
                                            modifier = Modifier.weight(1f),
                                            text = "${index + 1} - ${sample.title}",
                                        )

                                        // The sample title doubles as the icon's content
                                        // description.
                                        Icon(
                                            imageVector = Icons.Filled.Menu,
                                            contentDescription = sample.title,
                                        )
                                    }
                                    // A 0.7 dp divider follows every sample row, including the
                                    // last one.
                                    Divider(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(0.7.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
