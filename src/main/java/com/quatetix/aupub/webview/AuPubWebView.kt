package com.quatetix.aupub.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quatetix.aupubreader.core.AuNavItem
import mvp.AuPubView
import reader.aup.AupReader
import java.io.ByteArrayInputStream

/**
 * The reader's web view: shows an article of an open issue inside the page in assets/reader, serves
 * the entries (images) to it, and passes flings, taps and scrolls on.
 */
@SuppressLint("SetJavaScriptEnabled")
class AuPubWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs), AuPubView {
    var flingListener: (Boolean) -> Unit = {}
    private var pageFinishListener: () -> Unit = {}
    private var reader: AupReader? = null

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // An upward fling reads on, so the controls make room.
            flingListener(velocityY < 0)
            return false
        }
    })

    init {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) = pageFinishListener()

            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                val name = request.url.toString().substringBefore('#').removePrefix(BASE_URL)
                val file = reader?.content?.files?.find { it.name == name } ?: return null
                val bytes = reader?.readFile(name) ?: return null
                return WebResourceResponse(file.meta.mimeType, file.meta.encoding, ByteArrayInputStream(bytes))
            }
        }
    }

    fun setPageFinishListener(listener: () -> Unit) {
        pageFinishListener = listener
    }

    fun setJsActionHandler(handler: (String) -> Unit) {
        addJavascriptInterface(object {
            @JavascriptInterface
            fun action(name: String) {
                post { handler(name) }
            }
        }, "AuPub")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestures.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    /** Shows [item] of [reader]'s issue under its read time; [reset] starts it at the top. */
    fun showArticle(item: AuNavItem, reader: AupReader, reset: Boolean, readTime: String) {
        this.reader = reader
        val meta = reader.content?.files?.find { it.name == item.href.file }?.meta
        val article = reader.readFile(item.href.file)?.toString(charset(meta?.encoding?.ifEmpty { null } ?: "utf-8")) ?: ""
        val page = context.assets.open("reader/index.html").reader().readText()
            .replace("{{readTime}}", readTime).replace("{{article}}", article)
        if (reset) scrollTo(0, 0)
        val anchor = item.href.hash?.let { "#$it" } ?: ""
        loadDataWithBaseURL(BASE_URL + item.href.file + anchor, page, "text/html", "utf-8", null)
    }

    companion object {
        const val BASE_URL = "file:///android_asset/reader/"
    }
}
