/*
 * Renders the favorites page as a title bar above either an empty-state placeholder or a scrolling
 * list. Each favorite is drawn as an article row, and a tap hands the favorite back through the
 * itemClick callback. With the default arguments, the screen shows only the title and the empty
 * placeholder.
 */
package com.branenex.app.feature.saved

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.branenex.app.R
import com.branenex.app.common.model.db.Favorite
import com.branenex.app.compose.ui.ArticleComposable
import com.branenex.app.compose.ui.TitleBar
import com.branenex.app.compose.ui.emptyList

@Composable
fun FavoritesScreen(
    favorites: List<Favorite> = emptyList(),
    itemClick: (Favorite) -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TitleBar(
            stringResource(R.string.menu_saved)
        )
        // An empty list shows the placeholder message and icon instead of an empty scrolling area.
        if (favorites.isEmpty()) {
            emptyList(
                title = R.string.no_saved_content,
                icon = R.drawable.empty_photo,
            )
        } else {
            LazyColumn {
                // Rows are built by index, and each favorite is converted with toArticle as it is
                // drawn, so only visible rows pay for the conversion.
                items(favorites.size) { index ->
                    ArticleComposable(
                        Modifier.clickable { itemClick(favorites[index]) },
                        favorites[index].toArticle()
                    )
                }
            }
        }
    }
}
