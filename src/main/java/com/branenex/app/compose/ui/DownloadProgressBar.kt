/*
 * Draws a download's progress as a themed linear indicator inside a colored box, converting the
 * caller's percent value into the fraction the Material indicator takes.
 */
package com.branenex.app.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.branenex.app.compose.theme.AppColors

/**
 * Progress bar for a running download; [progress] is given in percent (0..100).
 */
@Composable
fun DownloadProgressBar(
    modifier: Modifier = Modifier,
    progress: Float = 0.0f,
) {
    // The caller's modifier comes first in the chain, so its settings are applied before the fixed
    // backgrounds and size added after it.
    Box(
        modifier = modifier
            .background(AppColors.barBackground)
            .size(4.dp)
            .padding(0.dp)
            .background(AppColors.trackBackground)
    ) {
        // Dividing by 100 maps percent to a 0..1 fraction, so 45f is passed on as 0.45; this code
        // does not clamp values outside 0..100.
        LinearProgressIndicator(
            progress = progress / 100f,
            modifier = Modifier
                .width(200.dp)
                .size(20.dp)
                .background(AppColors.barBackground),
            color = AppColors.progress,
            backgroundColor = AppColors.trackBackground
        )
    }
}
