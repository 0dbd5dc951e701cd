/*
 * Two composable lambdas kept as top-level values, each created once: a sample unsubscribed screen
 * and a close icon.
 */
package com.branenex.app.feature.unsubscribed

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.branenex.app.R
import app.sample.SampleData

internal val sampleScreenLambda: @Composable () -> Unit = {
    val issue = SampleData.sampleIssue
    UnsubscribedScreen(issue)
}

/**
 * The localized string is passed as the icon's content description for accessibility.
 */
internal val closeIconLambda: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, stringResource(R.string.close))
}
