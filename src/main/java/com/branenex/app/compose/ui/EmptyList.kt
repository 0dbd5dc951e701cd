/*
 * Shows a full-screen, centered placeholder for an empty list: a message with an optional drawable
 * above it. The caller passes resource ids rather than text, so both are resolved from resources
 * when composed.
 */
package com.branenex.app.compose.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.branenex.app.R
import com.branenex.app.compose.theme.AppColors

// Placeholder screen for an empty list: an optional image above a message.
@Composable
fun EmptyListScreen(
    @StringRes msgRes: Int,
    @DrawableRes drawableRes: Int? = null
) {
    // Filling the maximum size with centered alignment and arrangement keeps the content in the
    // middle of the space the parent gives.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier.fillMaxSize()
    ) {
        // With no drawable id no image is composed, so the message alone is centered.
        if (drawableRes != null) {
            Image(
                painter = painterResource(id = drawableRes),
                contentDescription = ""
            )
        }
        // The message is padded on every side by the size_default dimension resource.
        Text(
            stringResource(id = msgRes),
            modifier = Modifier.padding(dimensionResource(id = R.dimen.size_default)),
            color = AppColors.defaultText,
            style = MaterialTheme.typography.body2
        )
    }
}
