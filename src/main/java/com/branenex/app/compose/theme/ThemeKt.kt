/*
 * Picks one of two Material color palettes and wraps content in MaterialTheme with the app's
 * typography and shapes.
 */
package com.branenex.app.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Dark palette sets no surface, so surface keeps the darkColors default; primary and
 * primaryVariant share one color.
 */
private val darkColorPalette: Colors = darkColors(
    primary = primaryLight,
    primaryVariant = primaryLight,
    secondary = secondaryLight,
    onPrimary = onPrimaryColor
)

private val lightColorPalette: Colors = lightColors(
    primary = primaryLight,
    primaryVariant = primaryLight,
    secondary = secondaryLight,
    surface = surfaceLight,
    onPrimary = onPrimaryColor
)

@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(colors = if (darkTheme) darkColorPalette else lightColorPalette, typography = AppTypography, shapes = AppShapes, content = content)
}
