package com.branenex.app.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The sizes of DimenKt read as values, for the screens that use them so. */
val smallerSize: Dp @Composable get() = smallerSize()

/**
 * Composable getters: read them only inside a composition; each read calls the function again.
 */
val smallSize: Dp @Composable get() = smallSize()

val defaultSize: Dp @Composable get() = defaultSize()

val padVerticalDefault: Modifier get() = padVerticalDefault()

/** Spacing inside an order card, its inner padding and the gap between cards. */
@Composable
fun contentPadding() = mediumSize()

/**
 * defaultPadding and itemSpacing are aliases, so changing defaultSize or smallSize moves them too.
 */
@Composable
fun defaultPadding() = defaultSize()

@Composable
fun itemSpacing() = smallSize()

/** The app theme under the name some screens call it by. */
@Composable
fun appTheme(content: @Composable () -> Unit) = AppTheme(content = content)
