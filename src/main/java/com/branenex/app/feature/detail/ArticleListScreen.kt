/*
 * Shows a full-screen, titled list of articles whose layout depends on the device orientation. A
 * title bar sits above either an adaptive grid in landscape or a single column in portrait, where
 * the first article gets the header composable. Every item passes its article to itemClick when
 * tapped. Orientation is read from the current configuration, so a rotation recomposes with the
 * other layout.
 */
package com.branenex.app.feature.detail

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.branenex.app.common.model.Article
import com.branenex.app.compose.ui.ArticleComposable
import com.branenex.app.compose.ui.ArticleHeaderComposable
import com.branenex.app.compose.ui.TitleComposable
import com.branenex.app.compose.ui.TitleBar

@Composable
fun ArticleListScreen(
    title: String,
    articles: List<Article>,
    itemClick: (Article) -> Unit = {},
    backClick: (() -> Unit)? = null,
) {
    val configuration = LocalConfiguration.current
    // Any orientation other than landscape, including an undefined one, takes the portrait branch.
    val isLandscape = configuration.orientation == ORIENTATION_LANDSCAPE

    Column(modifier = Modifier.fillMaxSize()) {
        TitleBar(title, backClick)

        if (isLandscape) {
            // Yatay mod: öğeler ızgara düzeninde gösterilir.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(minSize = 160.dp),
            ) {
                // The adaptive grid fits as many columns of at least 160dp as the width allows,
                // e.g. 700dp gives four columns of 175dp.
                items(articles.size) { index ->
                    ArticleComposable(
                        Modifier.clickable { itemClick(articles[index]) },
                        article = articles[index],
                    )
                }
            }
        } else {
            // Dikey mod: ilk öğe başlık olarak, geri kalanlar liste olarak gösterilir.
            LazyColumn {
                // An empty list shows only the title bar, with no header.
                items(articles.size) { index ->
                    if (index == 0) {
                        ArticleHeaderComposable(
                            Modifier.clickable { itemClick(articles[index]) },
                            article = articles[index],
                        )
                    } else {
                        ArticleComposable(
                            Modifier.clickable { itemClick(articles[index]) },
                            article = articles[index],
                        )
                    }
                }
            }
        }
    }
}
