package com.branenex.app.compose.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/** TitleComposable under the name the list screens call it by. */
@Composable
fun TitleBar(title: String, backClickAction: (() -> Unit)? = null) = TitleComposable(title, backClickAction)

/** EmptyListScreen under the name the list screens call it by. */
@Composable
fun emptyList(@StringRes title: Int, @DrawableRes icon: Int? = null) = EmptyListScreen(title, icon)
