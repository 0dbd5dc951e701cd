/*
 * Registers Koin factory definitions for a set of view models, each built from repositories, use
 * cases, analytics and preference objects looked up in the container with get(). A block runs only
 * when its view model is requested through Koin's Android view model APIs. Every type requested
 * here must be declared in another loaded module, or resolution fails at that moment rather than
 * at startup.
 */
package com.branenex.app.di

import com.branenex.app.feature.account.AccountViewModel
import com.branenex.app.feature.downloaded.DownloadUseCase
import com.branenex.app.feature.downloaded.DownloadedViewModel
import com.branenex.app.feature.login.LoginViewModel
import com.branenex.app.feature.magazines.MagazineListViewModel
import com.branenex.app.feature.reader.ReaderViewModel
import com.branenex.app.feature.saved.FavoriteSyncUseCase
import com.branenex.app.feature.saved.SavedViewModel
import app.events.MagazineRepository
import app.events.SuspendTrigger
import app.intro.AnalyticsHolder
import app.intro.PrefsHolder
import readerfont.ReaderConfig
import app.readerfont.WordCountCalculator
import repository.AccountRepository
import repository.LoginRepository
import repository.CategoryRepository
import repository.FavoriteQueueRepository
import repository.FavoriteRepository
import domain.Preferences
import repository.ProductInfoRepo
import domain.UserSettingsRepo
import com.branenex.app.feature.account.orders.OrdersRepo
import com.branenex.app.feature.account.orders.OrdersViewModel
import repository.DownloadRepository
import downloads.DownloadOptionsViewModel
import app.prefs.AppPreferences
import product.ProductViewModel
import subscription.SubscriptionViewModel
import settings.SettingsViewModel
import analytics.Analytics
import viewmodel.PdfViewModel
import com.branenex.app.feature.forgot.ForgotPasswordViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Definitions are resolved lazily, so their order inside this module has no effect on construction
 * order.
 */
val viewModelModule = module {
    // Registered with viewModel, so one instance lives per view model store owner and survives
    // configuration changes like the others here.
    viewModel {
        PrefsHolder(get<Preferences>())
    }
    viewModel {
        MagazineListViewModel(
            magazineRepository = get<MagazineRepository>(),
            categoryRepository = get<CategoryRepository>(),
            downloadRepo = get<DownloadRepository>(),
            analytics = get<Analytics>(),
            downloadUseCase = get<DownloadUseCase>()
        )
    }
    viewModel {
        LoginViewModel(
            repository = get<LoginRepository>(),
            preferences = get<Preferences>(),
            contextRepository = get<UserSettingsRepo>(),
            analytics = get<Analytics>()
        )
    }
    viewModel {
        // Arguments are matched by type, not by parameter name, so productRepository receives
        // whatever is bound to SuspendTrigger.
        ProductViewModel(
            productRepository = get<SuspendTrigger>(),
            analytics = get<Analytics>()
        )
    }
    viewModel {
        SavedViewModel(
            repo = get<FavoriteRepository>(),
            favoriteQueueRepo = get<FavoriteQueueRepository>(),
            favoriteSyncUseCase = get<FavoriteSyncUseCase>(),
            wordCalculator = get<WordCountCalculator>()
        )
    }
    viewModel {
        DownloadedViewModel(
            repo = get<DownloadRepository>(),
            issueRepo = get<MagazineRepository>(),
            analytics = get<Analytics>(),
            productInfoRepo = get<ProductInfoRepo>()
        )
    }
    viewModel {
        OrdersViewModel(
            ordersRepo = get<OrdersRepo>(),
            downloadRepository = get<DownloadRepository>()
        )
    }
    viewModel {
        // productRepo is likewise filled from the SuspendTrigger binding, the same binding
        // ProductViewModel uses.
        AccountViewModel(
            pref = get<Preferences>(),
            repo = get<AccountRepository>(),
            savedRepo = get<FavoriteRepository>(),
            downloadRepo = get<DownloadRepository>(),
            productRepo = get<SuspendTrigger>(),
            categoryRepo = get<CategoryRepository>(),
            analytics = get<Analytics>()
        )
    }
    viewModel {
        // analytics and analyticsRepository both resolve Analytics. Under a single definition they
        // share one instance, while under a factory definition each gets its own.
        ReaderViewModel(
            repository = get<FavoriteRepository>(),
            analytics = get<Analytics>(),
            productInfoRepository = get<ProductInfoRepo>(),
            magazineRepository = get<MagazineRepository>(),
            favoriteSyncUseCase = get<FavoriteSyncUseCase>(),
            downloadUseCase = get<DownloadUseCase>(),
            analyticsRepository = get<Analytics>(),
            downloadRepository = get<DownloadRepository>(),
            wordCalculator = get<WordCountCalculator>(),
            readerConfig = get<ReaderConfig>()
        )
    }
    viewModel {
        // Only Analytics is needed, so a missing Analytics binding would be the single point of
        // failure for this screen.
        SettingsViewModel(analytics = get<Analytics>())
    }
    viewModel {
        AnalyticsHolder(get<Analytics>())
    }
    viewModel {
        // AppPreferences and Preferences are separate bindings, and both must be declared for this
        // view model to build.
        DownloadOptionsViewModel(settings = get<AppPreferences>(), preferences = get<Preferences>())
    }
    viewModel {
        SubscriptionViewModel(
            preferences = get<Preferences>(),
            analytics = get<Analytics>()
        )
    }
    // get() with no type argument takes its type from the constructor parameter, so the
    // constructor signature alone decides what is injected.
    viewModel { ForgotPasswordViewModel(get()) }
    // The same inference applies here, so changing PdfViewModel's parameter type silently changes
    // the lookup.
    viewModel { PdfViewModel(get()) }
}
