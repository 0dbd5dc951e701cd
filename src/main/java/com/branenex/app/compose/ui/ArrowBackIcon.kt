/*
 * Stores as a value a composable that draws the filled back arrow, tinted onPrimary, so it fits
 * any @Composable () -> Unit slot.
 */
package com.branenex.app.compose.ui

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

val arrowBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "",
        tint = MaterialTheme.colors.onPrimary
    )
}
