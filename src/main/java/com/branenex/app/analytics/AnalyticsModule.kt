/*
 * Registers Koin singletons: one FirebaseAnalytics instance built from the application context,
 * which is injected into the Analytics binding, plus a single remote-config fetcher.
 */
package com.branenex.app.analytics

import android.annotation.SuppressLint
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.Analytics
import analytics.AnalyticsImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import update.RemoteConfigFetcher

@SuppressLint("MissingPermission")
val analyticsModule = module {
    single { FirebaseAnalytics.getInstance(androidContext()) }
    single<Analytics> { AnalyticsImpl(firebaseAnalytics = get()) }
    // Remote Config, which MainActivity fetches at start-up.
    single { RemoteConfigFetcher() }
}
