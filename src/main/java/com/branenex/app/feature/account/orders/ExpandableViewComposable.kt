/*
 * Shows the given content only while expanded is true, sliding it open and shut vertically over
 * 300 ms.
 */
package com.branenex.app.feature.account.orders

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun ExpandableViewComposable(expanded: Boolean, content: @Composable () -> Unit) {
    // Remembering the transitions keeps the same objects across recompositions instead of building
    // new ones each time.
    val enterTransition = remember { expandVertically(animationSpec = tween(300))}
    val exitTransition = remember { shrinkVertically(animationSpec = tween(300))}

    AnimatedVisibility(
        visible = expanded,
        enter = enterTransition,
        exit = exitTransition
    ) {
        content.invoke()
    }
}
