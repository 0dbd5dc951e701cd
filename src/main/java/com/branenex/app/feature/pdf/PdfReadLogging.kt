package com.branenex.app.feature.pdf

import androidx.lifecycle.viewModelScope
import app.events.ReadArticleEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewmodel.PdfViewModel

/**
 * Logs the read event once the PDF has stayed open for 20 seconds.
 */
fun PdfViewModel.logReadPdf() {
    // Tied to the view model scope, so leaving before the delay ends cancels the log.
    viewModelScope.launch {
        // 20 * 1000 ms = 20 seconds.
        delay(20 * 1000)
        eventLogger.logEvent(ReadArticleEvent.PDF)
    }
}
