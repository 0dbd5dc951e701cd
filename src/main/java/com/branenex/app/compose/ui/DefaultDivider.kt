/*
 * Provides brand-colored divider styling: a shared 5 percent rounded shape, a Modifier extension
 * that draws a 1 dp border in that shape, and a plain themed divider line.
 */
package com.branenex.app.compose.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.branenex.app.compose.theme.BrandSecondary

val dividerShape = RoundedCornerShape(5)

fun Modifier.dividerBorder() =
    this.border(
        width = 1.dp,
        color = BrandSecondary,
        shape = dividerShape
    )

@Composable
fun DefaultDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier,
        color = BrandSecondary
    )
}
