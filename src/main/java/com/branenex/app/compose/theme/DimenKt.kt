/*
 * Padding modifiers and size getters that read spacing from Android dimension resources, so
 * spacing can change with resource qualifiers. Each pad modifier wraps its padding in composed,
 * because the size getters are @Composable and can only be read during composition.
 */
package com.branenex.app.compose.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.dimensionResource
import com.branenex.app.R

/**
 * composed runs the resource lookup when the modified element composes, per use site.
 */
fun Modifier.padDefault(): Modifier = composed { padding(defaultSize()) }

fun Modifier.padHorizontalDefault(): Modifier = composed { padding(horizontal = defaultSize()) }

// Always starts a new modifier chain
fun padVerticalDefault(): Modifier = Modifier.composed { padding(vertical = defaultSize()) }

fun Modifier.padVerticalMedium(): Modifier = composed { padding(vertical = mediumSize()) }

fun Modifier.padVerticalSmall(): Modifier = composed { padding(vertical = smallSize()) }

fun Modifier.padVerticalSmaller(): Modifier = composed { padding(vertical = smallerSize()) }

/**
 * Smallest size; the four getters differ only by resource.
 */
@Composable
fun smallerSize() = dimensionResource(R.dimen.size_smaller)

@Composable
fun smallSize() = dimensionResource(R.dimen.size_small)

@Composable
fun mediumSize() = dimensionResource(R.dimen.size_medium)

@Composable
fun defaultSize() = dimensionResource(R.dimen.size_default)
