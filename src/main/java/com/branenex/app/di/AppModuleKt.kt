/*
 * Declares the Koin dependency graph: every binding except ReaderSession is a single, built once
 * on first lookup and then shared, while ReaderSession is a factory built anew for each injection.
 * The book folder and API URL are a plain File and a String, so named qualifiers keep them apart.
 */
package com.branenex.app.di

import reader.aup.BookCache
import com.branenex.app.feature.downloaded.FailAction
import com.branenex.app.feature.downloaded.SaveAction
import com.branenex.app.feature.reader.WordCalculatorImpl
import com.branenex.app.firebase.PushDeepLinkHandler
import com.branenex.app.utils.ShowCaseMgr
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import app.prefs.AppPreferences
import readerfont.ReaderSession
import settings.AppSettings
import app.readerfont.WordCountCalculator
import java.io.File

val appModule: Module = module {
    singleOf(::AppPreferences)
    singleOf(::ShowCaseMgr)
    // Koin shares whatever BookCache.instance holds at first lookup.
    single { BookCache.instance }

    single(qualifier("aupub-folder")) {
        val folder = File(androidContext().filesDir, "aupub")
        // mkdir returns false when the folder already exists, and the same File is still provided.
        folder.mkdir()
        folder
    }

    // The api.url system property, when set, overrides the fallback URL.
    single(qualifier("api-url")) { System.getProperty("api.url") ?: "https://api.library.example/api/" }

    singleOf(::SaveAction)

    singleOf(::FailAction)

    // The downloads' request interceptor (App.kt hands it to the downloader).
    singleOf(::AppSettings)

    singleOf(::PushDeepLinkHandler)

    // The book folder is only registered under its qualifier, so it is resolved explicitly.
    single<WordCountCalculator> { WordCalculatorImpl(get(), get(qualifier("aupub-folder"))) }

    factoryOf(::ReaderSession)
}
