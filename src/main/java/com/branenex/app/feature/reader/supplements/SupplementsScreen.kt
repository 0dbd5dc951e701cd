/*
 * Shows a title bar over a horizontal row of product tiles, one for each navigation entry, with
 * the row centered on the screen. Each tile splits the row width equally and passes its entry to
 * itemClick when tapped. Every cover is loaded from the same aupFile through the AuPub image
 * strategy.
 */
package com.branenex.app.feature.reader.supplements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.quatetix.aupubreader.core.AuNavigation
import com.branenex.app.R
import com.branenex.app.common.model.ImageLoadStrategy
import com.branenex.app.compose.ui.ProductUi
import com.branenex.app.compose.ui.TitleComposable
import com.branenex.app.compose.ui.TitleBar

@Composable
fun SupplementsScreen(
    title: String,
    items: List<AuNavigation> = listOf(),
    itemClick: (AuNavigation) -> Unit = {},
    aupFile: String = "",
    backClick: (() -> Unit)? = null
) {
    // A Box draws its children on top of each other, so the title bar and the centering Box
    // overlap, and the row is centered on the whole screen.
    Box(modifier = Modifier.fillMaxSize()) {
        TitleBar(title, backClick)
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.size_default))) {
                // Each entry gets weight 1f, so three entries each take a third of the padded
                // width; an empty list leaves the row empty.
                items.map {
                    // A null title shows as empty text, and a null cover passes an empty path to
                    // AuPub.
                    ProductUi(
                        Modifier
                            .weight(1f)
                            .clickable { itemClick(it) },
                        it.title ?: "",
                        ImageLoadStrategy.AuPub(aupFile, it.cover ?: "")
                    )
                }
            }
        }
    }
}
