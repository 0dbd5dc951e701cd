package com.branenex.app.analytics

import android.annotation.SuppressLint
import com.google.firebase.analytics.FirebaseAnalytics
import d6.Analytics
import d6.AnalyticsImpl
import oa.appContext
import t8.module

@SuppressLint("MissingPermission")
val analyticsModule = module {
    // One FirebaseAnalytics instance is shared app-wide and handed to the Analytics
    // implementation.
    single { FirebaseAnalytics.getInstance(appContext) }
    single<Analytics> { AnalyticsImpl(firebaseAnalytics = get()) }
}
