package com.quatetix.aupub.webview

import com.quatetix.aupubreader.core.AuPubContent

/**
 * Supplies the presenter's current reader content lazily, reading it on every invoke.
 */
internal class AuPubWebViewPresenterAuPubContent(
    private val presenter: AuPubWebViewPresenter
) : Function0<AuPubContent> {
    override fun invoke(): AuPubContent {
        // lateinit property: throws if the reader has not been set yet
        val reader = this.presenter.reader
        // Fails with NullPointerException when the reader has no content; callers never receive a
        // null AuPubContent.
        return reader.content!!
    }
}
