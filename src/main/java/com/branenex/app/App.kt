package com.branenex.app

import android.graphics.Typeface
import base.BaseApplication
import reader.aup.BookCache
import reader.aup.ImageDiskCache
import coil.Coil
import coil.ImageLoader
import coil.util.CoilUtils
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.quatetix.downloader.AuDownloader
import com.branenex.app.common.model.BuildConfiguration
import com.branenex.app.feature.downloaded.FailAction
import com.branenex.app.feature.downloaded.SaveAction
import com.branenex.app.feature.migration.MigrationWorker
import com.branenex.app.firebase.FirebaseRemoteUpdateManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import di.AppModules
import app.downloader.DownloaderConfiguration
import extensions.applyClientConfig
import http.AppHttpClient
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.qualifier.named
import java.io.File
import domain.Preferences
import settings.AppSettings
import typography.Fonts
import update.AppUpdateConfig

/** The application entry point. */
class App : BaseApplication() {

    /** The application [Preferences]. */
    private val preferences: Preferences by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /** The application [BookCache]. */
    private val imageCache: BookCache by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /** The download [File] directory. */
    private val downloadDirectory: File by inject(named("aupub-folder"), LazyThreadSafetyMode.SYNCHRONIZED)

    /** The downloader's success callback. */
    private val saveAction: SaveAction by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /** The downloader's failure callback. */
    private val failAction: FailAction by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /** The application [AppSettings]. */
    private val settings: AppSettings by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /** Sets up dependency injection, caches, the downloader, fonts, crash reporting, image loading and the updater. */
    override fun onCreate() {
        super.onCreate()

        // Sets the build type.
        BuildConfiguration.buildType = getString(R.string.build_type)

        // Koin must start before any injected property is read, because the `by inject` delegates
        // resolve from the running container on first access.
        startKoin { // Starts Koin.
            androidLogger(Level.INFO) // Logs at INFO level.
            androidContext(this@App) // Provides the application context.
            modules(AppModules.modules) // Loads the application modules.
        }

        // This is the first injected property to be touched, so Preferences is created here, after
        // Koin has started.
        preferences.init(this)

        // Enables cache logging and points the image cache at the download directory.
        BookCache.debugLogging = true
        // The disk cache shares the memory cache of the same BookCache and stores files in the
        // download directory, so both tiers point at one location.
        imageCache.also {
            it.cacheDir = downloadDirectory
            it.diskCache = ImageDiskCache(it.memory, downloadDirectory)
        }

        // Initialises the downloader.
        DownloaderConfiguration(downloadDirectory).also {
            // Touching settings, saveAction and failAction here creates them on
            // this call.
            AuDownloader.init(
                this, it, AppHttpClient(), listOf(settings), saveAction, failAction,
            )
        }

        // The app data of an older version is migrated in the background (each migration once);
        // WorkManager is set up by the downloader above.
        WorkManager.getInstance(this).enqueueUniqueWork(
            "migration", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(MigrationWorker::class.java),
        )


        assets.apply {

            with(Fonts) {

                // createFromAsset throws if the asset path is missing, which stops startup, so
                // these paths must match the bundled asset files.
                fontPoppins = Typeface.createFromAsset(this@apply, "reader/css/fonts/Poppins/Poppins-Regular.ttf")
                fontOpenSans = Typeface.createFromAsset(this@apply, "reader/css/fonts/OpenSans/OpenSans-Regular.ttf")
                fontMontserrat = Typeface.createFromAsset(this@apply, "reader/css/fonts/Monsterrat/Montserrat-Regular.ttf")
                fontMerriweather = Typeface.createFromAsset(this@apply, "reader/css/fonts/Merriweather/Merriweather-Regular.ttf")
                fontLora = Typeface.createFromAsset(this@apply, "reader/css/fonts/lora/Lora-VariableFont_wght.ttf")
                fontChaparralPro = Typeface.createFromAsset(this@apply, "reader/css/fonts/ChaparralPro/ChaparralProRegular.otf")


                // These keys are the names used to look up a typeface, so renaming a key breaks
                // lookups that use the old name.
                fonts["Poppins"] = fontPoppins
                fonts["OpenSans"] = fontOpenSans
                fonts["Monsterrat"] = fontMontserrat
                fonts["Merriweather"] = fontMerriweather
                fonts["Lora"] = fontLora
                fonts["ChaparralPro"] = fontChaparralPro


            }
        }

        // Enables Firebase Crashlytics collection and sends pending reports.
        FirebaseCrashlytics.getInstance().apply {
            // Collection is switched on before sending so that reports held from earlier runs are
            // uploaded.
            setCrashlyticsCollectionEnabled(true)
            sendUnsentReports()
        }

        // Sets the Coil configuration.
        val okHttpBuilder = OkHttpClient.Builder()
            .cache(CoilUtils.createDefaultCache(this))
        // The shared client config goes onto the builder before build(), so Coil's client gets it
        // along with the default disk cache.
        okHttpBuilder.applyClientConfig()
        val imageLoader = ImageLoader.Builder(this)
            .crossfade(false)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .okHttpClient(okHttpBuilder.build())
            .build()

        // Registers the loader as Coil's singleton.
        Coil.setImageLoader(imageLoader)

        // The update prompts are read from string resources here, so they follow the locale at
        // startup.
        FirebaseRemoteUpdateManager.init(
            this,
            AppUpdateConfig(getString(R.string.text_optional_update), getString(R.string.text_force_update)),
        )



    }

    /** A low memory cleanup of the application. */
    override fun onLowMemory() {
        super.onLowMemory()
        // Only the in-memory tier is emptied, and the files under the download directory stay.
        imageCache.memory.evictAll()
    }
}
