/*
 * Sets up the main screen, starts a remote config fetch whose result goes to onFetchComplete, and
 * works out any deep link from the launching intent. The link from the intent's data URI is stored
 * on the injected PushDeepLinkHandler first. A url extra, if present, then replaces it. The
 * handler is asked to handle the link only while the stored token is empty.
 */
package com.branenex.app.feature.intro

import android.net.Uri
import android.os.Bundle
import com.branenex.app.R
import com.branenex.app.base.BaseActivity
import com.branenex.app.common.model.DeepLinkData
import com.branenex.app.feature.login.LoginViewModel
import com.branenex.app.firebase.PushDeepLinkHandler
import deeplink.parseDeepLink
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import update.RemoteConfigFetcher

internal class MainActivity : BaseActivity() {

    private val remoteConfigFetcher: RemoteConfigFetcher by inject()
    private val pushDeepLinkHandler: PushDeepLinkHandler by inject()
    private val loginViewModel: LoginViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        with(remoteConfigFetcher) {
            // The fetch runs asynchronously; onFetchComplete receives the finished Task,
            // successful or not, after onCreate has returned.
            remoteConfig.fetch()
                .addOnCompleteListener { onFetchComplete(it) }
        }

        with(pushDeepLinkHandler) {
            val extras = intent?.extras

            // A null intent or a missing data URI leaves deepLinkData null.
            deepLinkData = intent?.data?.parseDeepLink()

            // A push payload may carry its link in the "url" extra
            extras?.getString("url", null)?.let { deepLink ->
                deepLinkData = when {
                    // Links with the app scheme are parsed as URIs; any other non-empty text is
                    // kept as the URL to browse as it is.
                    deepLink.startsWith("exampleapp://") -> Uri.parse(deepLink).parseDeepLink()
                    // Example: an empty url extra falls to the else branch and sets deepLinkData
                    // to null, dropping any link taken from the data URI.
                    deepLink.isNotEmpty() -> DeepLinkData(urlToBrowse = deepLink)
                    else -> null
                }
                // Removing the extra keeps a later read of the same intent from applying the link
                // again.
                intent.removeExtra("url")
            }
            if (prefs.token.isEmpty()) {
                // this@MainActivity is needed because inside with, this refers to the handler.
                handle(this@MainActivity, loginViewModel)
            }
        }
    }
}
