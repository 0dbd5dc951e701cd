package com.branenex.app.firebase

import android.content.Context
import android.content.SharedPreferences
import app.ui.SingleLiveEvent
import update.AppUpdateConfig

/** Holds the update-prompt texts, the app's version and the remote version values the splash compares. */
object FirebaseRemoteUpdateManager {
    /**
     * Both lateinit: calling save before init throws.
     */
    lateinit var pref: SharedPreferences
    lateinit var config: AppUpdateConfig
    var versionCode = 0

    /** Fires once the fetched values are in [pref] (one per application start). */
    var fetched = SingleLiveEvent<Boolean>()
        private set

    fun init(context: Context, config: AppUpdateConfig) {
        pref = context.getSharedPreferences("remote_update", Context.MODE_PRIVATE)
        this.config = config
        fetched = SingleLiveEvent()
        @Suppress("DEPRECATION")
        versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }

    fun save(forceVersion: Int, optionalVersion: Int) {
        // apply writes asynchronously; the in-memory values are already visible when fetched
        // fires.
        pref.edit().putInt("android_last_force_version", forceVersion)
            .putInt("android_last_optional_version", optionalVersion).apply()
        fetched.value = true
    }
}
