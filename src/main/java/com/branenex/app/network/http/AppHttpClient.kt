package http

import app.downloader.DownloadClientProvider
import extensions.applyClientConfig
import okhttp3.OkHttpClient

/** The downloader's HTTP client, configured like the app's own. */
class AppHttpClient : DownloadClientProvider {
    /**
     * A new builder per call, so each caller can add its own settings on top.
     */
    override fun createClient(): OkHttpClient.Builder = OkHttpClient.Builder().applyClientConfig()
}
